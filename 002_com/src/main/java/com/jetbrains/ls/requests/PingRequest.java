/*
 * Adds no fields; its implicit constructor leaves AbstractRequest's fields at their defaults.
 */
package com.jetbrains.ls.requests;

public class PingRequest extends AbstractRequest {
}
