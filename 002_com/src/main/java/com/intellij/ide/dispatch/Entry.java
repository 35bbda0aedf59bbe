package com.intellij.ide.dispatch;

/** One entry of a sharing dialog's flow (a step, the licence, the session, the survey); the controllers look them up by kind. */
public interface Entry {
}
