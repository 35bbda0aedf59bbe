/*
 * Supplies a status bar for an action's data context, keyed by the platform status-bar data key
 * name and carrying an optional file editor id in its model. On each lookup it builds a backend
 * status bar for the session's project, tied to the editor that the session's file editor host
 * resolves from that id.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.wm.StatusBar
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.ide.model.StatusBarTimestampModel
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampKey
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost

internal class StatusBarTimestamp(private val session: ClientProjectSession, fileEditorId: RdFileEditorId?) : ActionTimestamp<StatusBarTimestampModel>(
  key = NAME,
  model = StatusBarTimestampModel(fileEditorId)
) {
  override fun getData(): StatusBar? {
    val timestamps = ProjectTimestamp.currentEventTimestamp()

    // The editor is only resolved while there are current timestamps; otherwise the status bar has no editor
    val editor = if (timestamps == null) null else model.fileEditorId?.let { BackendFileEditorHost.getInstance(session).getEditor(it) }
    // A new status bar is built on every call, even when the editor is null, so callers never get
    // a null result here.
    return BackendMockStatusBar(session.project, editor)
  }

  companion object {
    val NAME = ActionTimestampKey<StatusBarTimestamp, StatusBarTimestampModel>(PlatformDataKeys.STATUS_BAR.name)
  }
}
