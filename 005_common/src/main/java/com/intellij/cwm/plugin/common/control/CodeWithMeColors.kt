package com.intellij.cwm.plugin.common.control

// The colours that tell session users apart.
object CodeWithMeColors {
  /** The first colour bucket no other user holds. */
  @Suppress("UNUSED_PARAMETER")
  fun calculateColorBucketForUser(userName: String, occupiedBuckets: List<Int>): Int =
    generateSequence(0) { it + 1 }.first { it !in occupiedBuckets }
}
