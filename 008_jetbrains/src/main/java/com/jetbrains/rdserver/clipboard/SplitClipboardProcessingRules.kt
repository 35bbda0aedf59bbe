/*
 * Converts clipboard data between AWT Transferables and the ClipboardContent model that host and
 * client IDEs exchange. Going out, the text and a list of file addresses tagged with their side
 * are pulled from a Transferable. Coming in, a Transferable is rebuilt from the text plus only the
 * files from the accepted side. Every read goes through extractTransferDataOfType, which turns a
 * missing or failing flavor into null.
 */
package com.jetbrains.rdserver.clipboard

import com.intellij.idea.AppMode
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.rd.ide.model.ClipboardContent
import com.jetbrains.rd.ide.model.RemoteFileAddress
import com.jetbrains.rd.ide.model.SplitIde
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection
import java.awt.datatransfer.Transferable
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException

fun wrapClipboardTransferableIntoModel(content: Transferable?, internal: Boolean): ClipboardContent {
    val text = extractTransferDataOfType<String>(content, DataFlavor.stringFlavor).orEmpty()
    val candidates = chooseUploadingCandidates(content)
    return ClipboardContent(text, candidates, internal)
}

private fun chooseUploadingCandidates(content: Transferable?): List<RemoteFileAddress> {
    // An empty remote list counts as absent, so the code falls back to local files instead of
    // sending no files.
    val result = extractTransferDataOfType<List<RemoteFileAddress>>(content, remoteFileListDataFlavor)?.takeIf { !it.isEmpty() }
    if (result != null) {
        return result
    }

    val files = extractTransferDataOfType<List<File>>(content, DataFlavor.javaFileListFlavor).orEmpty()

    // Each local path gets this process's side as its origin, so files copied on the host are
    // tagged Host.
    return files.map { toRemoteFileAddress(it.absolutePath) }
}

fun toRemoteFileAddress(localFilePath: String): RemoteFileAddress {
    // We need to decide whether we are on the host side or on the client side.
    val split: SplitIde = if (AppMode.isRemoteDevHost()) SplitIde.Host else SplitIde.Client

    return RemoteFileAddress(
        localFilePath,
        origin = split
    )
}

fun extractClipboardTransferableFromModel(model: ClipboardContent, acceptableOrigin: SplitIde): Transferable {
    val textTransferable = StringSelection(model.text)
    // Only paste files if they originate from the ide with acceptableOrigin.
    val remoteFilesTransferable = model.remoteFiles.filter { it.origin == acceptableOrigin }
        .takeIf { it.isNotEmpty() }?.let { RemoteFileListTransferable(it) }

    // When no file matches, only text is offered, and files from the other side never reach the
    // local clipboard.
    return if (remoteFilesTransferable != null) {
        CompoundTransferable(textTransferable, remoteFilesTransferable)
    } else {
        textTransferable
    }
}

@RequiresEdt
inline fun <reified T> extractTransferDataOfType(content: Transferable?, flavor: DataFlavor): T? {
    if (content == null || !content.isDataFlavorSupported(flavor))
        return null

    try {
        // Because of type erasure, a generic T such as List<File> is checked only as List, not by
        // its element type.
        return content.getTransferData(flavor) as? T
    } catch (_: UnsupportedFlavorException) {
        return null
    } catch (_: IOException) {
        return null
    }
}
