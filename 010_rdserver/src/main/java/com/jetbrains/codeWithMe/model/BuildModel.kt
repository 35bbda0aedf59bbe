package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.util.reactive.Signal

/** The events of the host's builds, as a client's build tool window gets them. */
class BuildModel {
  val events = Signal<BuildEventModel>()
}

val IProtocol.buildModel: BuildModel
  get() = getOrCreateExtension(BuildModel::class) { BuildModel() }
