package com.jetbrains.codeWithMe.model

import java.util.UUID

/** A log archive on its way to the other side: the name and id it is sent under. */
data class LogFileData(val name: String, val uuid: UUID)
