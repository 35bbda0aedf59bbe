// Stand-in for the rd platform's Project.getRdProjectId: the id host and client name a project by (its name, as toProject reads it).
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId

fun Project.getRdProjectId(): RdProjectId? = RdProjectId(name)
