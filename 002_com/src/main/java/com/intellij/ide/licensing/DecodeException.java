package com.intellij.ide.licensing;

/** A stored licence that could not be decoded. */
public class DecodeException extends Exception {
}
