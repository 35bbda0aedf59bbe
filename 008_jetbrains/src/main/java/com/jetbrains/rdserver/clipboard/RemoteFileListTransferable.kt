/*
 * Wraps a list of remote file addresses as an AWT clipboard Transferable that offers one flavor,
 * remoteFileListDataFlavor, and returns the list only for that flavor.
 */
package com.jetbrains.rdserver.clipboard

import com.intellij.ide.dnd.FileCopyPasteUtil
import com.jetbrains.rd.ide.model.RemoteFileAddress
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.awt.datatransfer.UnsupportedFlavorException

val remoteFileListDataFlavor: DataFlavor = FileCopyPasteUtil.createDataFlavor(
    "",
    List::class.java, false)

class RemoteFileListTransferable(private val remoteFiles: List<RemoteFileAddress>) : Transferable {

    override fun getTransferDataFlavors(): Array<out DataFlavor>? = arrayOf(remoteFileListDataFlavor)

    // A null flavor or any other flavor compares unequal, so the result is false.
    override fun isDataFlavorSupported(flavor: DataFlavor?): Boolean = remoteFileListDataFlavor == flavor

    // Checks the flavor through isDataFlavorSupported and throws UnsupportedFlavorException on a
    // mismatch; otherwise it returns the list passed to the constructor.
    @Throws(UnsupportedFlavorException::class)
    override fun getTransferData(flavor: DataFlavor?): List<RemoteFileAddress> =
        if (!isDataFlavorSupported(flavor)) throw UnsupportedFlavorException(flavor)
        else remoteFiles
}
