// Stand-in for the rd IDE model's BuildDescriptorModel: only the members this project calls.
package com.jetbrains.rd.ide.model

data class BuildDescriptorModel(
  val id: Long,
  val title: String,
  val workingDir: String,
  val startTime: Long,
  val activateToolWindowWhenAdded: Boolean?,
  val activateToolWindowWhenFailed: Boolean?,
  val isAutoFocusContent: Boolean?,
)
