package com.intellij.ide.session;

/** A project a client session keeps entries for. */
public class ProjectRef {
}
