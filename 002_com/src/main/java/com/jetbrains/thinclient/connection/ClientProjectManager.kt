/*
 * Keeps one lifetime per project in a concurrent map, created on the first request;
 * onProjectClosing removes that lifetime and terminates it.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap

/** The projects this client shows, each with a lifetime that ends when the project closes. */
class ClientProjectManager {
  private val projectLifetimes = ConcurrentHashMap<Project, LifetimeDefinition>()

  /**
   * computeIfAbsent makes concurrent first calls for a project share one definition.
   */
  fun getProjectLifetime(project: Project): Lifetime = projectLifetimes.computeIfAbsent(project) { LifetimeDefinition() }

  fun onProjectClosing(project: Project) {
    // Closing a project that has no entry does nothing, and a later request for that project
    // creates a new lifetime.
    projectLifetimes.remove(project)?.terminate()
  }

  companion object {
    fun getInstance(): ClientProjectManager = ApplicationManager.getApplication().service()
  }
}
