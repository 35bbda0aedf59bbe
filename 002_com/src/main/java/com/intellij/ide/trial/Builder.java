package com.intellij.ide.trial;

/** Builds the trial survey's web address for a project (its methods are reached through the reflective table). */
public final class Builder {
}
