package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

/** A node of the host's project view, as a client shows it. */
data class RdProjectViewNode(val id: Int, val parentId: Int?, val name: String, val isLeaf: Boolean)

/** A client asks to see a host file in the project view. */
data class RdProjectViewNavigation(val fileId: RdFileId)

/** The project view pane of a client: the host's nodes, which are expanded and selected, and the client's requests. */
class RdProjectViewPaneModel {
  val nodes = ConcurrentHashMap<Int, RdProjectViewNode>()
  val expanded: MutableSet<Int> = ConcurrentHashMap.newKeySet()
  val selected = Property<Int?>(null)
  val expandById = Signal<Int>()
  val expandByPath = RdCall<String, Int?>()
  val expandByFileId = RdCall<RdFileId, Int?>()
  val navigate = Signal<RdProjectViewNavigation>()
}
