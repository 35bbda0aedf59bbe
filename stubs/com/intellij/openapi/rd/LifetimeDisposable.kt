// Stand-in for the IntelliJ Platform's Lifetime.createNestedDisposable: a Disposable that lives as long as a nested
// lifetime; disposing it ends that lifetime, and what is registered under it ends with it.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class LifetimeDisposable(private val nested: LifetimeDefinition) : Disposable {
  val lifetime: Lifetime get() = nested

  override fun dispose() = nested.terminate()
}

fun Lifetime.createNestedDisposable(): Disposable = LifetimeDisposable(createNested()).also { it.lifetime.onTermination { Disposer.dispose(it) } }
