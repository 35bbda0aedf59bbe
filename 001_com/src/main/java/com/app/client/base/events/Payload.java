package com.app.client.base.events;

// What an event sent to a licence dialog carries.
public interface Payload {
}
