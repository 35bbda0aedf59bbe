// Stand-in for the rd IDE model's MessageEventModel: only the members this project calls.
package com.jetbrains.rd.ide.model

class MessageEventModel(val kind: MessageEventKind, val group: String, val navigatable: FilePositionModel?, val details: String?, buildId: Long, id: Long, parentId: Long?, eventTime: Long, message: String) :
  BuildEventModel(buildId, id, parentId, eventTime, message)
