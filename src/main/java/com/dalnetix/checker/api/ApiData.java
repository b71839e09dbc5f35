/*
 * Gson fills the fields by name, so client_id, client_name and user_name must match the JSON keys.
 * A missing key leaves its string null and code 0, which AdsChecker turns into empty text and, for
 * the code, a failure.
 */
package com.dalnetix.checker.api;

/**
 * The server's answer to a page event check. code 200 means the event was done.
 */
public class ApiData {
    private int code;
    private String type;
    private String name;
    private String message;
    private String client_id;
    private String client_name;
    private String user_name;
    private String command;

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getClientId() {
        return client_id;
    }

    public String getClientName() {
        return client_name;
    }

    public String getUserName() {
        return user_name;
    }

    public String getCommand() {
        return command;
    }
}
