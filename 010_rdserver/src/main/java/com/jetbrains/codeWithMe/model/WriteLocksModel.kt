package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.util.reactive.Signal

/** Tells a client who takes the host's write lock. */
class WriteLocksModel {
  val writeLockAcquired = Signal<WriteLockInfo>()
}

val IProtocol.writeLocksModel: WriteLocksModel
  get() = getOrCreateExtension(WriteLocksModel::class) { WriteLocksModel() }
