// Stand-in for the rd framework's whenTrue/whenFalse: runs the action each time the property becomes true (false), for the lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, action: (Lifetime) -> Unit) {
  advise(lifetime) { if (it) action(lifetime) }
}

fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, action: (Lifetime) -> Unit) {
  advise(lifetime) { if (!it) action(lifetime) }
}
