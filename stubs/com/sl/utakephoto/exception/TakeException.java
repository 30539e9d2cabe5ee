// Stand-in for UTakePhoto's TakeException: the members this app calls.
package com.sl.utakephoto.exception;

/** Why taking or picking a photo failed. */
public class TakeException extends Exception {

    public TakeException(String message) {
        super(message);
    }

    public TakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
