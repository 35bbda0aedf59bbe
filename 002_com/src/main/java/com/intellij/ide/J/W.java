package com.intellij.ide.J;

/** What a licence session ({@code J.J.JS#J_9}) keeps of its product's state. */
public interface W {
}
