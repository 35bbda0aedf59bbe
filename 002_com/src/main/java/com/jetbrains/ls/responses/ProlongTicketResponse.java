/*
 * The answer to a prolong request; it adds nothing to the inherited code and message.
 */
package com.jetbrains.ls.responses;

public class ProlongTicketResponse extends AbstractFloatingResponse {
}
