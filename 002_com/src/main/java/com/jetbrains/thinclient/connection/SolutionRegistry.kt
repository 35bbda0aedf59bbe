package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import java.util.concurrent.ConcurrentHashMap

/** The host's solutions this client works with, by id, while each one's session runs. */
internal class SolutionRegistry {
  private val solutions = ConcurrentHashMap<Int, Solution>()

  fun register(id: Int, solution: Solution) {
    solutions[id] = solution
  }

  fun unregister(id: Int) {
    solutions.remove(id)
  }
}
