package com.intellij.ide.licensing;

/** The owner an asset store keeps its licence file for. */
public class ProjectRef {
}
