/*
 * A ticket request: adds a base64Key string, a projects limit, a ticket duration and a throwPSCE
 * flag to the common fields, all fixed at construction.
 */
package com.jetbrains.ls.requests;

public class ObtainTicketRequest extends AbstractRequest {
  private final String base64Key;
  private final int projectsLimit;
  private final int ticketDuration;
  private final boolean throwPSCE;

  public ObtainTicketRequest(long timestamp, String base64Key, int projectsLimit, int ticketDuration, boolean throwPSCE,
                             String derivedKey, String firstValue, String secondValue, String thirdValue) {
    // The common fields go to AbstractRequest, since super must run before this class's own fields
    // are set.
    super(timestamp, derivedKey, firstValue, secondValue, thirdValue);
    this.base64Key = base64Key;
    this.projectsLimit = projectsLimit;
    this.ticketDuration = ticketDuration;
    this.throwPSCE = throwPSCE;
  }
}
