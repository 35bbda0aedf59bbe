package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider

/** Deletes what a client selected in its project view. */
object BackendProjectViewDeleteElementProvider : DeleteProvider
