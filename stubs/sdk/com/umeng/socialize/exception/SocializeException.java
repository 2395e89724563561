// Stand-in for the Umeng social SDK: the error a failed sign-in reports.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {

    public SocializeException(String message) {
        super(message);
    }
}
