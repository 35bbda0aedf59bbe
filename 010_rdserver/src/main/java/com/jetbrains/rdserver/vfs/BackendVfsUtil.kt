package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.io.File

/** The id the client knows the file under; null for a file that does not exist unless asked to bind it anyway. */
@Suppress("UNUSED_PARAMETER")
fun VirtualFile.bind(session: ClientAppSession, bindMissing: Boolean): RdFileId? =
  if (bindMissing || File(path).exists()) RdFileId(path) else null
