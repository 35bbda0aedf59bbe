// Stand-in for the rd framework's whenTrue: runs the action each time the property becomes true, for the lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, action: (Lifetime) -> Unit) {
  advise(lifetime) { if (it) action(lifetime) }
}
