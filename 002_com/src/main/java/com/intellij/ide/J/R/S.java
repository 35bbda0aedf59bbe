package com.intellij.ide.J.R;

/** A listener {@link W} keeps (added by {@code J(S, long)}, removed by {@code H(long, S)}). */
public interface S {
}
