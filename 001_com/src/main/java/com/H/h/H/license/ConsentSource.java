package com.H.h.H.license;

// Where a licence request comes from.
public enum ConsentSource {
    OTHER
}
