package com.intellij.ide.J.S;

/** The options of the licence dialog ({@link Je}); the pages listen for its updates. */
public class f {
}
