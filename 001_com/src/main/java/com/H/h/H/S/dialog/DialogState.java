package com.H.h.H.S.dialog;

// A state a notice of the licence dialog applies in.
public final class DialogState {
}
