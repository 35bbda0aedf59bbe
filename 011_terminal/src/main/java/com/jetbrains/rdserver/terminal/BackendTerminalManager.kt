/*
 * Project service that connects terminal widgets to remote client sessions through each client's
 * BackendTerminalHost. createWidgetForSpecificId opens a tool-window session and hands it to
 * bindTerminal. bindTerminal gives the widget's BackendTtyConnector a session id and binds it with
 * every remote client. connectClientToAllTerminals works the other way: for one client, it walks
 * the existing widgets and binds those not yet bound. The deprecated members either forward to
 * these methods or do nothing.
 */
package com.jetbrains.rdserver.terminal

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.terminal.JBTerminalWidget
import com.intellij.terminal.ui.TerminalWidget
import com.jetbrains.rd.platform.util.noReenter
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.annotations.Nls
import org.jetbrains.plugins.terminal.ShellTerminalWidget
import org.jetbrains.plugins.terminal.TerminalToolWindowManager

@Service(Service.Level.PROJECT)
class BackendTerminalManager(private val project: Project) {

  /**
   * Key object passed to noReenter around widget creation; it is public, so code outside this
   * class can refer to the same key.
   */
  val terminalCreationInProcess = Any()

  fun createWidgetForSpecificId(sessionId: String, @Nls sessionName: String?, shellCommand: List<String>?) {
    noReenter(terminalCreationInProcess) {
      val terminalWidget = TerminalToolWindowManager.getInstance(project).createNewSession(
        /** runner = */ null,
        /** sessionName = */ sessionName,
        /** shellCommand = */ shellCommand,
        /** requestFocus = */ true,
        /** deferSessionStartUntilUiShown= */ false
      )
      // Uses the caller's session id instead of a generated one, so the widget gets the id the
      // caller asked for.
      BackendTerminalManager.bindTerminal(project, terminalWidget, sessionId)
    }
  }

  /**
   * For a single client session, this binds each shell JediTerm widget backed by a
   * BackendTtyConnector that has a session id. Ids already bound in that client's host are
   * skipped, so a repeated call does not bind a widget twice.
   */
  fun connectClientToAllTerminals(session: ClientProjectSession) {
    TerminalToolWindowManager.getInstance(project).terminalWidgets.filter {
      ShellTerminalWidget.asShellJediTermWidget(it) != null
    }.mapNotNull {
      (it.ttyConnector as? BackendTtyConnector)?.let { connector -> it to connector }
    }.forEach { (widget, tty) ->
      val sessionId = tty.sessionId ?: return@forEach
      val terminalHost = BackendTerminalHost.getInstance(session)
      if (terminalHost.isSessionBound(sessionId)) return@forEach
      // The !! holds because the filter above kept only widgets for which this call returned
      // non-null.
      val shellJediTermWidget = ShellTerminalWidget.asShellJediTermWidget(widget)!!
      terminalHost.bind(shellJediTermWidget, tty)
    }
  }

  companion object {
    fun getInstance(project: Project): BackendTerminalManager = project.getService(BackendTerminalManager::class.java)

    /**
     * Widgets without a ShellTerminalWidget are logged and skipped. Connectors that are not
     * BackendTtyConnector are ignored without a log.
     */
    fun bindTerminal(project: Project, widget: TerminalWidget, sessionId: String? = null) {
      val shellTerminalWidget = JBTerminalWidget.asJediTermWidget(widget) as? ShellTerminalWidget ?: run {
        LOG.warn("Skipping binding of widget $widget, because JBTerminalWidget.asJediTermWidget(widget) returned null")
        return
      }
      widget.ttyConnectorAccessor.executeWithTtyConnector { connector ->
        (connector as? BackendTtyConnector)?.run {
          // With no id given, a new one is generated. For example, if the local client id value is
          // abc, the first call yields abc#0 and the next yields abc#1.
          this.sessionId = sessionId ?: createSessionId()

          // Share the terminal with every remote client.
          ClientSessionsUtil.forEachSession(project, ClientKind.REMOTE) { session -> BackendTerminalHost.getInstance(session).bind(shellTerminalWidget, this) }
        }
      }
    }

    /**
     * This counter lives in the companion object, so all projects share it and it is never reset.
     */
    private var nextSessionIdIndex = 0
    @ApiStatus.Internal
    fun createSessionId(): String = "${ClientId.localId.value}#${nextSessionIdIndex++}"
  }


// ---- Deprecated API ----

  @ApiStatus.ScheduledForRemoval
  @Deprecated("All terminals are shared, so you can just create a widget using TerminalToolWindowManager or use createWidgetForSpecificId(String, String) if you need to have a specific protocol session id")
  fun createNewSharedTerminal(sessionId: String, @Nls sessionName: String?) {
    // Forwards with no shell command, the same as passing null to createWidgetForSpecificId.
    createWidgetForSpecificId(sessionId, sessionName, null)
  }

  /**
   * Body is empty; sharing now happens when bindTerminal runs.
   */
  @ApiStatus.ScheduledForRemoval
  @Deprecated("All terminals are shared, so this does nothing, if you need to have a specific protocol session id for the terminal, you can use createWidgetForSpecificId(String, String)")
  fun shareTerminal(widget: TerminalWidget, sessionId: String) {
  }

  @ApiStatus.ScheduledForRemoval
  @Deprecated("All terminals are shared, so this does nothing, if you need to have a specific protocol session id for the terminal, you can use createWidgetForSpecificId(String, String)")
  fun shareTerminal(widget: ShellTerminalWidget, sessionId: String) {
  }

  @ApiStatus.ScheduledForRemoval
  @Deprecated("All terminals are shared, so this does nothing")
  fun stopSharingTerminal(widget: TerminalWidget) {
  }

  @ApiStatus.ScheduledForRemoval
  @Deprecated("All terminals are shared, use connectClientToAllTerminals(ClientProjectSession) instead", ReplaceWith("connectClientToAllTerminals(ClientProjectSession)"))
  fun connectClientToAllSharedTerminals(session: ClientProjectSession) {
    connectClientToAllTerminals(session)
  }
}
