package com.app.client.base.flow.dialog;

// A value a dialog shows in place of its account's own (an override, or the fallback).
public interface DialogValue {
}
