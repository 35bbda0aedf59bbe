/*
 * A request naming a ticket by id, with a base64Key string, on top of the common fields that are
 * passed to AbstractRequest.
 */
package com.jetbrains.ls.requests;

public class ProlongTicketRequest extends AbstractRequest {
  private final String base64Key;
  private final String ticketId;

  public ProlongTicketRequest(long timestamp, String base64Key, String ticketId,
                              String derivedKey, String firstValue, String secondValue, String thirdValue) {
    super(timestamp, derivedKey, firstValue, secondValue, thirdValue);
    this.base64Key = base64Key;
    this.ticketId = ticketId;
  }
}
