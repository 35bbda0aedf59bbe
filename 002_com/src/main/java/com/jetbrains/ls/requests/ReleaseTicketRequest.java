/*
 * A request naming a ticket by id with a duration; unlike ObtainTicketRequest, this duration is
 * kept as a string.
 */
package com.jetbrains.ls.requests;

public class ReleaseTicketRequest extends AbstractRequest {
  private final String duration;
  private final String ticketId;

  public ReleaseTicketRequest(long timestamp, String duration, String ticketId,
                              String derivedKey, String firstValue, String secondValue, String thirdValue) {
    super(timestamp, derivedKey, firstValue, secondValue, thirdValue);
    this.duration = duration;
    this.ticketId = ticketId;
  }
}
