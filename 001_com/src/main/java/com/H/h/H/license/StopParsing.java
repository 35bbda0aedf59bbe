package com.H.h.H.license;

// Thrown when a visitor ends the JSON walk early.
class StopParsing extends RuntimeException {
    StopParsing() {
        super(null, null, false, false);
    }
}
