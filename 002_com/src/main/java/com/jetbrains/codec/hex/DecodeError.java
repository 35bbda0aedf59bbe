/*
 * Checked error carrying its Handle; fillInStackTrace returns this, so no stack trace is recorded.
 */
package com.jetbrains.codec.hex;

class DecodeError extends Exception {

  final Handle handle;

  DecodeError(Handle handle, String message) {
    super(message);
    this.handle = handle;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
