package com.H.h.H.dialog;

import java.util.concurrent.Executor;

// What a licence dialog belongs to; licence tasks run on it.
public interface Owner extends Executor {
}
