/*
 * Checked error carrying its Handle; fillInStackTrace returns this, so no stack trace is recorded.
 */
package com.jetbrains.codec.hex;

class EncodeError extends Exception {

  final Handle handle;

  EncodeError(Handle handle, String message) {
    super(message);
    this.handle = handle;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
