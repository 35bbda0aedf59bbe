package com.intellij.ide.licensing;

/** The licence model a licence panel is built for; the dialog presenter reads its value. */
public final class ProjectRef {
}
