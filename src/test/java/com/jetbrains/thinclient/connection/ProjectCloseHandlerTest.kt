/*
 * Checks that the project close listeners the plugin registers end the client project manager's
 * lifetime only for the project being closed, leaving another project's lifetime alive.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectCloseListener
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ProjectCloseHandlerTest {
  @Test
  fun `closing a project ends the client's lifetime of that project only`() {
    val closing = Project("closing")
    val open = Project("open")
    val manager = ClientProjectManager.getInstance()
    // Both lifetimes are taken before closing, so each exists when the listeners run.
    val lifetimes = listOf(manager.getProjectLifetime(closing), manager.getProjectLifetime(open))
    // Every ProjectCloseListener from the descriptor is called directly with the closing project.
    IdeaPluginDescriptor.load().listeners(ProjectCloseListener::class.java).forEach { it.projectClosingBeforeSave(closing) }
    assertEquals(listOf(false, true), lifetimes.map { it.isAlive })
  }
}
