package com.product.plugin.core.ui.model;

// A named entry of the licence dialog's shared UI state, holding a T.
public final class StateKey<T> {
    private final String name;

    public StateKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
