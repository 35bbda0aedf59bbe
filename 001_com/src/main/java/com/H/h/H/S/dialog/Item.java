package com.H.h.H.S.dialog;

// A value that may be absent (see ProjectKeys.of).
public final class Item<T> {
    private final T value;

    Item(T value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    // A value still being loaded.
    public boolean isLoading() {
        return value instanceof AsyncValue<?> && ((AsyncValue<?>) value).isPending();
    }

    public boolean hasItems() {
        return value != null;
    }

    public T getValue() {
        return value;
    }
}
