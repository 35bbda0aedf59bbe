package com.intellij.ide.J;

/** A receiver a licence session ({@code J.J.JS}) reports its plug-ins to. */
public interface G {
}
