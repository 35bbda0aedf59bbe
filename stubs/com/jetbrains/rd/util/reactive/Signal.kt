// Stand-in for the rd framework's Signal: only the members this project calls. Handlers run at once, or on the scheduler where one is set.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class Signal<T> : ISource<T> {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  var scheduler: IScheduler? = null

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
  }

  fun fire(value: T) {
    val target = scheduler
    for (handler in handlers) {
      if (target == null) handler(value) else target.queue { handler(value) }
    }
  }
}
