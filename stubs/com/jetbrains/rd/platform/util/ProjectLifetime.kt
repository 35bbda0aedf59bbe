// Stand-in for the rd platform's Project.lifetime: a lifetime for each open project (no project here is closed before the host exits).
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap

private val lifetimes = ConcurrentHashMap<Project, LifetimeDefinition>()

val Project.lifetime: Lifetime get() = lifetimes.getOrPut(this) { LifetimeDefinition() }
