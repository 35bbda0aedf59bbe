// Stand-in for the rd IDE model's FinishEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class FinishEventModel(val result: BuildResultKindModel, buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) : BuildEventModel(buildId, id, parentId, eventTime, message)
