package com.jetbrains.codec.security;

// Thrown for a character that is not part of the encoding.
public class InvalidEncodingException extends Exception {
  public InvalidEncodingException(String message) {
    super(message);
  }
}
