package com.jetbrains.rd.platform.codeWithMe.info.statistics

// Whether Code With Me usage statistics are collected: only with the user's consent, which no setting here gives.
class CodeWithMeStatistics private constructor() {
  val isEnabled: Boolean get() = false

  companion object {
    private val instance = CodeWithMeStatistics()

    fun getInstance(): CodeWithMeStatistics = instance
  }
}
