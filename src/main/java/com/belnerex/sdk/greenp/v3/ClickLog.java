/*
 * A BaseResponse subclass carrying a url, the grp_key value stored in key, and an int time, each
 * with a plain getter and setter.
 */
package com.belnerex.sdk.greenp.v3;

public class ClickLog extends BaseResponse{

    @JsonField("url")
    public String url;

    @JsonField("grp_key")
    public String key;
    
    @JsonField("time")
    public int time;

    public String getKey() {
        
        return key;
    }

    public void setKey(String key) {
        
        this.key = key;
    }

    public int getTime() {
        
        return time;
    }

    public void setTime(int time) {
        
        this.time = time;
    }

    public String getUrl() {
        
        return url;
    }

    public void setUrl(String url) {
        
        this.url = url;
    }
}
