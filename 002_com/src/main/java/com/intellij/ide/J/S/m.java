package com.intellij.ide.J.S;

/** What a session controller reports of its session ({@link com.intellij.ide.J.R.m#J(long)}). */
public interface m {
}
