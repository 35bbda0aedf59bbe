// Stand-in for the rd IDE model's StartEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class StartEventModel(buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) : BuildEventModel(buildId, id, parentId, eventTime, message)
