/*
 * A filter over ReflectiveBinding values, with a shared AcceptAllFilter default instance.
 */
package com.jetbrains.reflect;

public interface Matcher {
    Matcher INSTANCE = new AcceptAllFilter();

    boolean accept(ReflectiveBinding binding);
}
