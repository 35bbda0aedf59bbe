/*
 * Listens for the default project being created and binds that project to the remote app session
 * under the held lifetime, using ProjectSessionBinder.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.DefaultProjectListener
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl

/**
 * The internal constructor keeps instances from being created outside this module.
 */
class DefaultProjectHandler internal constructor(
    private val session: RemoteAppSessionImpl,
    private val lifetime: LifetimeDefinition
) : DefaultProjectListener {
    override fun defaultProjectImplCreated(defaultProject: Project) {
        ProjectSessionBinder.bind(session, lifetime, defaultProject)
    }
}
