/*
 * Filters the terminal that the sh runner would reuse. The parent's candidate is kept only when
 * the current client session is local, or when its tty connector is a BackendTtyConnector whose
 * session id is already bound in that client's BackendTerminalHost. Otherwise the method returns
 * null.
 */
package com.jetbrains.rdserver.terminal

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Pair
import com.intellij.sh.run.terminal.ShTerminalRunner
import com.intellij.terminal.ui.TerminalWidget
import com.intellij.ui.content.Content

internal class BackendShTerminalRunner : ShTerminalRunner() {
  override fun getSuitableProcess(project: Project, content: Content, workingDirectory: String): Pair<Content, TerminalWidget>? {
    return super.getSuitableProcess(project, content, workingDirectory)?.takeIf { pair ->
      val currentSession = ClientSessionsUtil.getCurrentSession(project)
      currentSession.isLocal ||
      pair.getSecond()?.ttyConnector.let { it as? BackendTtyConnector }?.sessionId?.let {
        BackendTerminalHost.getInstance(currentSession).isSessionBound(it)
      } == true
    }
  }
}
