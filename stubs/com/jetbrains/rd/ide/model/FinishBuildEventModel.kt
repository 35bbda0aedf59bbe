// Stand-in for the rd IDE model's FinishBuildEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class FinishBuildEventModel(val result: BuildResultKindModel, buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) : BuildEventModel(buildId, id, parentId, eventTime, message)
