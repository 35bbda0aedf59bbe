/*
 * Decides which Swing components in a Lux backend window become backend-side controls, and binds
 * them. accept checks one component at a time and returns ACCEPT_SKIP_SUBTREE for components that
 * are converted whole, or DO_NOT_ACCEPT for the rest. bind needs the adapter's session, converts
 * the component to a model, and stops local editor painting. The model and the painting
 * suppression are both tied to the same lifetime.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import java.awt.Component
import java.awt.Dialog
import java.awt.Window
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  companion object {
    private val logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)
  }

  /**
   * An editor is refused if RemoteTransferUIManager forbids it, if it is a diff editor, if its
   * window's root pane is marked as a settings host, if the window or any of its owners is a modal
   * dialog, or if it sits inside a JScrollPane. Otherwise it is accepted.
   */
  private fun shouldAcceptEditor(component: EditorComponentImpl, adapter: LuxComponentAdapter): Boolean {
    val editor = component.editor;
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) return false;

    if (editor.editorKind === EditorKind.DIFF) return false;

    val rootPane = (adapter.window as? RootPaneContainer)?.rootPane

    // windows marked as settings hosts are not accepted
    if (rootPane != null && rootPane.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) return false;

    val isModal = isWindowOrItsAncestorModal(adapter.window)
    if (isModal) return false

    val isInsideScrollableContainer = isInsideScrollPane(component.editor.component)
    return !isInsideScrollableContainer
  }

  private fun shouldAcceptComponent(component: JComponent): Boolean {
    return !RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)
  }

  private fun isInsideScrollPane(component: Component): Boolean {
    // Follows parent links up to the top of the hierarchy; a JScrollPane anywhere on that path is
    // enough to count.
    val path = TreeTraverse.pathToRoot(component) { it.parent };
    return path.any { it is JScrollPane };
  }

  override fun accept(component: JComponent, windowAdapter: LuxComponentAdapter): LuxBackendLocalBinder.AcceptBehavior =
    when {
      // The branches are tried in order, so a component flagged as well controlizable is accepted
      // before any type-specific check.
      RemoteTransferUIManager.isWellBeControlizable(component) -> LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      component is ConsoleViewImpl && shouldAcceptComponent(component) -> LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      component is EditorComponentImpl && shouldAcceptEditor(
        component,
        windowAdapter
      ) -> LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      // JCEF panels are accepted with no further check.
      component is JBCefBrowser.MyPanel -> LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      else -> LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT
    };

  override fun bind(
    lifetime: Lifetime,
    component: JComponent,
    adapter: LuxComponentAdapter,
  ): LuxBackendLocalBinder.BindingInfo? {
    val session = adapter.session;

    // Without a session nothing is bound: an error is logged and null returned.
    if (session == null) {
      logger.error("Window must be shown for correct fonts initialization $adapter")
      return null;
    }

    val trackOptions = TrackOptions(
      session = session,
      conversionContext = BeConversionContext.LUX
    );
    val model = component.toBeModel(trackOptions, lifetime);
    // Painting suppression uses the same lifetime as the model, so both end together.
    suppressPainting(component, lifetime);
    return LuxBackendLocalBinder.BindingInfo(LxLocalBeControl(model), getHostComponent(component));
  }

  private fun getHostComponent(component: JComponent): JComponent {
    return if (component is EditorComponentImpl) {
      // For editors, the scroll pane is returned as the host rather than the inner editor
      // component.
      component.editor.scrollPane;
    }
    else {
      component;
    }
  }

  private fun suppressPainting(
    component: JComponent,
    lifetime: Lifetime,
  ) {
    when (component) {
      is EditorComponentImpl ->
        suppressEditorPainting(component.editor, lifetime)
      is LanguageConsoleImpl -> {
        // This branch comes before ConsoleViewImpl, which LanguageConsoleImpl extends, so that
        // both its output editor and its input editor are suppressed. The casts throw if either
        // editor is not an EditorImpl.
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
        suppressEditorPainting(component.consoleEditor as EditorImpl, lifetime)
      }
      is ConsoleViewImpl ->
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
      is JBCefBrowser.MyPanel -> { //jbcef is not suppressed
      }
      else -> logger.warn("unsupported component instance: $component")
    }
  }

  private fun suppressEditorPainting(
    editor: EditorImpl,
    lifetime: Lifetime,
  ) {
    // bracketIfAlive turns suppression on only if the lifetime is still alive, and turns it off
    // again when the lifetime ends.
    lifetime.bracketIfAlive({ editor.suppressPainting(true) }, { editor.suppressPainting(false) });
  }

  private fun isWindowOrItsAncestorModal(window: Window): Boolean {
    // Recurses up the owner chain until the owner is null. For example, a plain window owned by a
    // modal dialog returns true.
    return if (window is Dialog && window.isModal) {
      true
    }
    else {
      var owner = window.owner;
      owner != null && isWindowOrItsAncestorModal(owner);
    }
  }
}
