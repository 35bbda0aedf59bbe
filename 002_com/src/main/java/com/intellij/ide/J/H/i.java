package com.intellij.ide.J.H;

/** The item a licence page's handle shows. */
public interface i {
}
