/*
 * Checks the single registered ActionTimestampModelProvider. Given a data context with an
 * execution id and a test proxy, it builds a TestSelectionModel that carries that id and the
 * test's location URL in decoded form. Without the execution id it returns null.
 */
package com.intellij.platform.execution.frontend.split.tests

import com.intellij.execution.testframework.sm.runner.SMTestProxy
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.codeWithMe.model.TestSelectionModel
import com.jetbrains.rdclient.actions.cwm.ActionTimestampModelProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class TestConsoleTimestampTest {
  /**
   * Builds a DataContext that looks each requested id up in the given pairs, so any key not passed
   * in yields null.
   */
  private fun context(vararg data: Pair<String, Any>) = DataContext { id -> data.toMap()[id] }

  @Test
  fun aSelectedTestIsReportedWithItsRunAndDecodedLocation() {
    IdeaPluginDescriptor.load()
    val provider = ActionTimestampModelProvider.EP_NAME.extensionList.single()
    val test = SMTestProxy("java%3Atest%3A%2F%2Fcom.example.FooTest%2Fbar")
    val model = provider.createTimestampModel("RunTest", context("executionId" to 7L, "testProxy" to test)) as TestSelectionModel
    assertEquals(7L, model.executionId)
    assertEquals("java:test://com.example.FooTest/bar", model.locationUrl)
    assertNull(provider.createTimestampModel("RunTest", context("testProxy" to test)))
  }
}
