/*
 * The answer to a ticket request; it adds nothing to the inherited code and message.
 */
package com.jetbrains.ls.responses;

public class ObtainTicketResponse extends AbstractFloatingResponse {
}
