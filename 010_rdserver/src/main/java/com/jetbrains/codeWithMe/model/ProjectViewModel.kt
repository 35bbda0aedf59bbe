package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal

/** The project window of a client. */
class ProjectViewModel {
  /** Asks the client to bring its project window to the front; true to take the focus from other applications. */
  val focusProjectWindow = Signal<Boolean>()
}

val IProtocol.projectViewModel: ProjectViewModel
  get() = getOrCreateExtension(ProjectViewModel::class) { ProjectViewModel() }
