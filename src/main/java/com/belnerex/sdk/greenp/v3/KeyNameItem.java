/*
 * Serializable key and name pair read from JSON. Its code accessors read and write the key field.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

public class KeyNameItem implements Serializable {

    @JsonField("key")
    public String key;
    @JsonField("name")
    public String name;

    public String getCode() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setCode(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
