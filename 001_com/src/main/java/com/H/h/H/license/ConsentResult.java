package com.H.h.H.license;

// The outcome of a licence task: a failure, a cancellation, or still pending.
public final class ConsentResult<T> {
    private final TaskException error;
    private final boolean pending;

    private ConsentResult(TaskException error, boolean pending) {
        this.error = error;
        this.pending = pending;
    }

    public static <T> ConsentResult<T> failure(TaskException error) {
        return new ConsentResult<>(error, false);
    }

    public static <T> ConsentResult<T> cancelled() {
        return new ConsentResult<>(null, false);
    }

    public boolean isPending() {
        return pending;
    }

    public TaskException getError() {
        return error;
    }
}
