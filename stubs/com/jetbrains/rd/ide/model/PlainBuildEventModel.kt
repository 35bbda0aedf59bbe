// Stand-in for the rd IDE model's PlainBuildEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class PlainBuildEventModel(buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) : BuildEventModel(buildId, id, parentId, eventTime, message)
