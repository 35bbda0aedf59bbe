// Stand-in for the IntelliJ Platform's findStarter: the application starter plugin.xml registers under an id.
package com.intellij.ide

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationStarter

fun findStarter(delegateId: String): ApplicationStarter? {
  val plugin = IdeaPluginDescriptor.getInstance() ?: return null
  val className = plugin.appStarters[delegateId] ?: return null
  return plugin.newInstance(className) as ApplicationStarter
}
