// Stand-in for the rd IDE model's StartBuildEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class StartBuildEventModel(val buildDescriptor: BuildDescriptorModel, val consoleTextControlId: TextControlId?, buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) :
  BuildEventModel(buildId, id, parentId, eventTime, message)
