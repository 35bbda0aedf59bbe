// Stand-in for the rd IDE model's StatusBarTimestampModel: the editor whose status bar an action was sent from.
package com.jetbrains.rd.ide.model

class StatusBarTimestampModel(val fileEditorId: RdFileEditorId?) : ActionTimestampModel()
