/*
 * Builds a timestamp model for an action run in a test console by pairing the execution id from
 * the data context with the decoded location URL of the selected test node; if any of these is
 * missing, it returns null and no model is made.
 */
package com.intellij.platform.execution.frontend.split.tests

import com.intellij.execution.testframework.AbstractTestProxy
import com.intellij.execution.testframework.sm.runner.SMTestProxy
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.platform.execution.frontend.split.getExecutionId
import com.intellij.remoteDev.tests.sm.SMTestFrameworkProtocolUtil
import com.jetbrains.codeWithMe.model.TestSelectionModel
import com.jetbrains.rd.ide.model.ActionTimestampModel
import com.jetbrains.rdclient.actions.cwm.ActionTimestampModelProvider

internal class ThinClientTestConsoleTimestampDataProvider : ActionTimestampModelProvider {
  override fun createTimestampModel(actionId: String, dataContext: DataContext): ActionTimestampModel? {
    val executionId = dataContext.getExecutionId() ?: return null
    // Only SMTestProxy nodes qualify, so any other AbstractTestProxy selection yields null.
    val node = AbstractTestProxy.DATA_KEY.getData(dataContext) as? SMTestProxy ?: return null

    // A location URL that fails to decode also yields null.
    val decodedLocationUrl = SMTestFrameworkProtocolUtil.decodeLocationUrl(node.locationUrl) ?: return null

    return TestSelectionModel(executionId, decodedLocationUrl)
  }
}
