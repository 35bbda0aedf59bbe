/*
 * Resolves the project-level lobby service for a given project through the platform's service
 * lookup.
 */
package com.intellij.cwm.plugin.lobby

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

class ProjectServiceLocator {
  fun getService(project: Project): LobbyProjectService {
    return project.service<LobbyProjectService>()
  }
}
