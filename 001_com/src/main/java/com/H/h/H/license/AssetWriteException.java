package com.H.h.H.license;

// The licence could not be stored.
public class AssetWriteException extends Exception {
    public AssetWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
