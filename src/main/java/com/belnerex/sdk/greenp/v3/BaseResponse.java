/*
 * Holds the "rst" status and "msg" text common to server responses; JsonMapper also reads these
 * fields for direct subclasses.
 */
package com.belnerex.sdk.greenp.v3;

/**
 * 응답 공통부분
 */
public class BaseResponse {
    @JsonField("rst")
    public String status;
    @JsonField("msg")
    public String msg;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
