package com.intellij.ide.remote;

/** The product the remote facade is made for. */
public class ProjectRef {
}
