package com.jetbrains.thinclient.find

import com.intellij.usages.Usage
import com.intellij.usages.UsagePresentation
import com.jetbrains.rd.ide.model.RdUsageBase

/** A Find in Files result the host found, as the client lists it. */
class ThinClientFindInProjectUsage(val model: RdUsageBase) : Usage {
  override fun getPresentation(): UsagePresentation = UsagePresentation { model.text }
}
