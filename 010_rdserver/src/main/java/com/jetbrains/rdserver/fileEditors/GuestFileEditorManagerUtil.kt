package com.jetbrains.rdserver.fileEditors

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.vfs.VirtualFile

internal val LOG: Logger = Logger.getInstance(GuestFileEditorManager::class.java)

/** Tells the session's project that the file could not be opened for its client, and why when known. */
internal fun showUnableToOpenFileNotification(session: ClientProjectSession, file: VirtualFile, reason: String? = null) {
  val text = "Cannot open ${file.presentableUrl} for ${session.clientId.value}" + (reason?.let { ": $it" } ?: "")
  Notification("Code With Me", text, NotificationType.WARNING).notify(session.project)
}

/** Runs the action; there is no undo history of commands here, so running it as a command changes nothing. */
@Suppress("UNUSED_PARAMETER")
internal fun executeAsCommandIf(asCommand: Boolean, action: () -> Unit) = action()
