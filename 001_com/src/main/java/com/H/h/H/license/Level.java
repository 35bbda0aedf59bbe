package com.H.h.H.license;

// How urgent a licence notice is.
public enum Level {
  INFO, WARN
}
