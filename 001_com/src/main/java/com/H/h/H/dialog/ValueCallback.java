package com.H.h.H.dialog;

/**
 * Callback that receives a single long value through onValue.
 */
public interface ValueCallback {
    void onValue(long value);
}
