package com.H.h.H.S.dialog;

// A value being loaded: pending until it is there (it may be there as null).
public final class AsyncValue<T> {
    private final T value;
    private final boolean pending;

    private AsyncValue(T value, boolean pending) {
        this.value = value;
        this.pending = pending;
    }

    public static <T> AsyncValue<T> of(T value) {
        return new AsyncValue<>(value, false);
    }

    public boolean isPending() {
        return pending;
    }

    public T getValue() {
        return value;
    }
}
