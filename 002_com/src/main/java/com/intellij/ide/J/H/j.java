package com.intellij.ide.J.H;

/** A change a licence page's handle reports. */
public interface j {
}
