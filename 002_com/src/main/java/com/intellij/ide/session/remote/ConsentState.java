package com.intellij.ide.session.remote;

/** The consent state an entry's attach ends in. */
public class ConsentState {
}
