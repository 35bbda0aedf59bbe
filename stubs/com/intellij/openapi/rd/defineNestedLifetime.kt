// Stand-in for the IntelliJ Platform's Disposable.defineNestedLifetime: a lifetime that ends when the disposable is disposed.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Disposable.defineNestedLifetime(): LifetimeDefinition =
  LifetimeDefinition().also { nested -> Disposer.register(this, Disposable { nested.terminate() }) }
