package com.jetbrains.rd.platform.codeWithMe.timing

import java.time.format.DateTimeFormatter

/**
 * Gives access to the time formatter held by [ClientWireRegistry].
 */
class TimeFormatter private constructor() {

  val formatter: DateTimeFormatter
    get() = timeFormatter
}
