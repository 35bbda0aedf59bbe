// Stand-in for the rd framework's IPropertyView.view as callers import it: the member IPropertyView.view.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> IPropertyView<T>.view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) = view(lifetime, handler)
