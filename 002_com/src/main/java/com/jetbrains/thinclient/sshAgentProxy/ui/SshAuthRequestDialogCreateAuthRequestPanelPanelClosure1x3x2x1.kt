/*
 * Looks in ~/.ssh for the first existing default key file and records it as the autodetected key
 * path, which ConnectionParams.resolvedKeyPath falls back to when the user gives none; it is also
 * shown as the key field's tooltip while that field is empty.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.application.EDT
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks for the user's default key file (OpenSSH's names, in ~/.ssh) and offers it when no key path was given.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(
  private val authDialogState: AuthDialogState,
  private val cell: Cell<TextFieldWithBrowseButton>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val sshDir = Path.of(System.getProperty("user.home"), ".ssh")
    // The list order sets the preference: with both id_ecdsa and id_rsa present, id_ecdsa wins;
    // with none, nothing changes.
    val found = listOf("id_ed25519", "id_ecdsa", "id_rsa").map { sshDir.resolve(it) }.firstOrNull { Files.isRegularFile(it) } ?: return
    authDialogState.connectionParams.autodetectedKeyPath = found.toString()
    // Swing components are read and changed only on the EDT, hence the switch.
    withContext(Dispatchers.EDT) {
      if (cell.component.text.isEmpty()) cell.component.textField.toolTipText = found.toString()
    }
  }
}
