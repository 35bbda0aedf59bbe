package com.intellij.ide.J.J;

/** What a request entry ({@link JJ}) is matched against when there is no value. */
public class JZ {
}
