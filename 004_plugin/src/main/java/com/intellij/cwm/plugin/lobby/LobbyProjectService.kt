package com.intellij.cwm.plugin.lobby

import com.intellij.openapi.project.Project

// A project's service for its lobby session; callers only look it up (ProjectServiceLocator).
class LobbyProjectService(val project: Project)
