/*
 * Wraps a value in an Item; null gives an empty Item.
 */
package com.H.h.H.S.dialog;

// Makes Items.
public final class ProjectKeys {
    public static <T> Item<T> of(T value) {
        return new Item<>(value);
    }
}
