/*
 * The answer to a release request; it carries only the inherited code and message.
 */
package com.jetbrains.ls.responses;

public class ReleaseTicketResponse extends AbstractFloatingResponse {
}
