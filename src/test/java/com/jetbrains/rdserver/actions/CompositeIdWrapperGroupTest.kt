/*
 * Checks that CompositeIdWrapperGroup's getChildrenFlatList joins the children of the groups it
 * wraps into one list, in the given order, and leaves out wrapped items that are plain actions
 * rather than groups.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CompositeIdWrapperGroupTest {
  private class Named(val name: String) : AnAction() {
    override fun actionPerformed(e: AnActionEvent) {}
  }

  @Test
  fun `the groups wrapped under one id give their children as one list, in order, and lone actions are left out`() = runBlocking {
    val cut = Named("Cut")
    val copy = Named("Copy")
    val run = Named("Run")
    // Lone is a plain action placed between the two groups, so its absence shows it is skipped,
    // not appended.
    val wrapper = CompositeIdWrapperGroup("EditorPopup+Run", listOf(DefaultActionGroup(listOf(cut, copy)), Named("Lone"), DefaultActionGroup(listOf(run))))
    assertEquals(listOf(cut, copy, run), wrapper.getChildrenFlatList(SuspendingUpdateSession()))
  }
}
