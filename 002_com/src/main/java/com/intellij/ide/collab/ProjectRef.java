package com.intellij.ide.collab;

/**
 * A project as the sharing dialogs refer to it: their client context names the one it belongs to, and the dialogs
 * compare and pass it on, never looking inside.
 */
public final class ProjectRef {
}
