// Stand-in for the rd UI's getView: only the members this project calls.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent

private val binders = ConcurrentHashMap<Class<*>, ViewBinder<*>>()

fun <T : BeControl> registerViewBinder(type: Class<T>, binder: ViewBinder<T>) {
  binders[type] = binder
}

// The view of this control, made by the binder registered for its class.
@Suppress("UNCHECKED_CAST")
fun BeControl.getView(lifetime: Lifetime): JComponent =
  (binders[javaClass] as ViewBinder<BeControl>? ?: error("no view binder for ${javaClass.name}")).bind(this, lifetime)
