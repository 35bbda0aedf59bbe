package com.H.h.H.license;

// A licence task could not be prepared or failed.
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
