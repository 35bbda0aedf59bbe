package com.H.h.H.license;

import java.io.IOException;

// The JSON did not have the shape the walk expects.
public class JsonWalkException extends IOException {
    JsonWalkException(String reason) {
        super(reason);
    }
}
