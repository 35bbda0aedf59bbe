// Stand-in for the rd framework's nextTrueValue: suspends until the property holds true.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean

suspend fun Property<Boolean>.nextTrueValue(): Boolean = suspendCancellableCoroutine { continuation ->
  val resumed = AtomicBoolean()
  advise { if (it && resumed.compareAndSet(false, true)) continuation.resumeWith(Result.success(true)) }
}
