// Stand-in for the rd UI's getView: only the members this project calls.
package com.jetbrains.rd.ui.bindable

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent

private val binders = ConcurrentHashMap<Class<*>, ViewBinder<*>>()

// The binders plugin.xml registers; each binds the control class its ViewBinder<T> names.
private val VIEW_BINDER_EP = ExtensionPointName<ViewBinder<*>>("com.jetbrains.rd.ui.viewBinder")

private fun ViewBinder<*>.boundClass(): Any? = javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
  .firstOrNull { it.rawType == ViewBinder::class.java }?.actualTypeArguments?.single()

fun <T : BeControl> registerViewBinder(type: Class<T>, binder: ViewBinder<T>) {
  binders[type] = binder
}

// The view of this control, made by the binder registered for its class (in code, else in plugin.xml).
@Suppress("UNCHECKED_CAST")
fun BeControl.getView(lifetime: Lifetime): JComponent =
  (binders[javaClass] as ViewBinder<BeControl>? ?: VIEW_BINDER_EP.extensionList.firstOrNull { it.boundClass() == javaClass } as ViewBinder<BeControl>?
   ?: error("no view binder for ${javaClass.name}")).bind(this, lifetime)
