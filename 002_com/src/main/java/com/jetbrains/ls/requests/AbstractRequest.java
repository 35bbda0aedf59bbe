/*
 * Base of the licence-server requests: a timestamp, a derived key and three string values, which
 * subclasses set through the protected constructor.
 */
package com.jetbrains.ls.requests;

/** What every request to the licence server carries. */
public abstract class AbstractRequest {
  private long timestamp;
  private String derivedKey;
  private String firstValue;
  private String secondValue;
  private String thirdValue;

  /**
   * Leaves the timestamp at zero and every string null.
   */
  protected AbstractRequest() {
  }

  protected AbstractRequest(long timestamp, String derivedKey, String firstValue, String secondValue, String thirdValue) {
    this.timestamp = timestamp;
    this.derivedKey = derivedKey;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }
}
