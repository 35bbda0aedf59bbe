// Stand-in for the rd IDE model's OutputBuildEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class OutputBuildEventModel(val stdOut: Boolean, buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) : BuildEventModel(buildId, id, parentId, eventTime, message)
