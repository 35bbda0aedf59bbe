/*
 * Checks that the indent-options provider streams a file's settings to a client as byte arrays. It
 * sends one value on subscription and nothing when the change notification names another file.
 * When the notification names this file, it sends a new value. The read helper decodes each value
 * into three ints and a flag so it can be compared as one array.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettingsManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayInputStream
import java.io.DataInputStream

class IndentOptionsProviderTest {
  /**
   * Reads three ints and then one boolean, in that fixed order, mapping the boolean to 1 or 0 so
   * all four compare as one int array; an array shorter than that ends in EOFException from
   * DataInputStream.
   */
  private fun read(bytes: ByteArray) = DataInputStream(ByteArrayInputStream(bytes)).use { listOf(it.readInt(), it.readInt(), it.readInt(), if (it.readBoolean()) 1 else 0) }

  @Test
  fun `a client gets a file's indent options, then again when the host's code style changes for that file`() = runBlocking {
    val project = Project("style")
    val file = VirtualFile("/work/style/src/main.kt")
    // Unlimited capacity means send in the collector never suspends, so values queue until the
    // test receives them.
    val values = Channel<ByteArray>(Channel.UNLIMITED)
    val collecting = launch { IndentOptionsVirtualFileCustomDataProvider().getValues(project, file).collect { values.send(it) } }

    assertArrayEquals(intArrayOf(4, 8, 4, 0), read(values.receive()).toIntArray())
    val manager = CodeStyleSettingsManager.getInstance(project)
    manager.currentSettings.getIndentOptions("kt").apply { INDENT_SIZE = 2; USE_TAB_CHARACTER = true }
    // The edit alone is followed only by a notification for a different file, and the three yields
    // give the collector turns to react before the channel is checked to be still empty.
    manager.notifyCodeStyleSettingsChanged(VirtualFile("/work/style/other.kt"))
    repeat(3) { yield() }
    assertTrue(values.isEmpty)
    manager.notifyCodeStyleSettingsChanged(file)
    // Only INDENT_SIZE and the tab flag changed, so the expected array goes from 4,8,4,0 to
    // 2,8,4,1.
    assertArrayEquals(intArrayOf(2, 8, 4, 1), read(values.receive()).toIntArray())
    // Cancelling is needed because collect never completes on its own, and runBlocking waits for
    // its launched children.
    collecting.cancel()
  }
}
