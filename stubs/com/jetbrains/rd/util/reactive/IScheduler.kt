// Stand-in for the rd framework's IScheduler: only the members this project calls.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
