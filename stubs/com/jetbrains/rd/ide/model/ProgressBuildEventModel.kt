// Stand-in for the rd IDE model's ProgressBuildEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class ProgressBuildEventModel(val total: Long, val progress: Long, val unit: String, buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) : BuildEventModel(buildId, id, parentId, eventTime, message)
