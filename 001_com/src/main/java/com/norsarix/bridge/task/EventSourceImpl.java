package com.norsarix.bridge.task;

import com.H.h.H.license.ConsentSource;

import java.util.concurrent.Executor;

// Runs the licence tasks of one place in the UI on its executor.
public class EventSourceImpl {
    final Executor executor;
    final ConsentSource source;

    public EventSourceImpl(Executor executor, ConsentSource source) {
        this.executor = executor;
        this.source = source;
    }
}
