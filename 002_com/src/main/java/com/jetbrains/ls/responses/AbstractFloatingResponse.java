package com.jetbrains.ls.responses;

/** A response to a floating-licence (ticket) request. */
public abstract class AbstractFloatingResponse extends AbstractResponse {
}
