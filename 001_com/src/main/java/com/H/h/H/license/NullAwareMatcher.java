package com.H.h.H.license;

import java.util.function.Predicate;

// Accepts property names of the licence JSON.
@FunctionalInterface
public interface NullAwareMatcher extends Predicate<String> {
}
