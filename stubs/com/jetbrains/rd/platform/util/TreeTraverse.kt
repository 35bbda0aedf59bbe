// Stand-in for the rd platform's TreeTraverse: only the members this project calls.
package com.jetbrains.rd.platform.util

object TreeTraverse {
  /** The node and its ancestors, nearest first. */
  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): List<T> = generateSequence(node, parent).toList()
}
