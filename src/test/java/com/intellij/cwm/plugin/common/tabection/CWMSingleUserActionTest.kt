/*
 * Tests that CWMSingleUserAction shows the user at its index among the tab's users, with the host
 * first, and hides itself when the index is past the end.
 */
package com.intellij.cwm.plugin.common.tabection

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.fileEditor.impl.tabActions.base.EditorTabDataProvider
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class CWMSingleUserActionTest {
  @Test
  fun tabShowsTheUserAtItsPlaceHostFirstAndHidesPastTheEnd() {
    val users = EditorTabDataProvider { _ -> listOf(RdUserModel(RdUserId("guest-7"), "Ann", 1), RdUserModel(RdUserId("host"), "Zoe", 0)) }
    val first = AnActionEvent(Project("tabs"))
    CWMSingleUserAction(0, users).update(first)
    // Index 0 gives the host, even though it is second in the provider's list, and its label
    // carries a host suffix.
    assertEquals("Zoe (host)", first.presentation.text)
    val third = AnActionEvent(Project("tabs"))
    CWMSingleUserAction(2, users).update(third)
    // There are only two users, so index 2 is out of range and the action is hidden and disabled.
    assertFalse(third.presentation.isEnabledAndVisible)
  }
}
