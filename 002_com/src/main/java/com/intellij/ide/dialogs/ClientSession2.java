package com.intellij.ide.dialogs;

/**
 * Which licence dialog a model belongs to. Its callers only compare it with constants read through the reflective
 * table and switch on its ordinal; the constants' names are not known here.
 */
public enum ClientSession2 {
}
