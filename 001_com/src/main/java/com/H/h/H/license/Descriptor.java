package com.H.h.H.license;

import java.util.concurrent.Callable;

// Describes a licence task: its name, and the work to run for the text the user entered.
public interface Descriptor<T> {
    String getName();

    boolean hasResult();

    Callable<ConsentResult<T>> prepare(String text) throws TaskException;
}
