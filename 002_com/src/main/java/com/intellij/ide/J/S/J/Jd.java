package com.intellij.ide.J.S.J;

/** A target a licence item is offered for (the first of the pairs the panel is told of). */
public interface Jd {
}
