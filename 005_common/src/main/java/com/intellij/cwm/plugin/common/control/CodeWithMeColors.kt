package com.intellij.cwm.plugin.common.control

import com.intellij.openapi.editor.markup.TextAttributes
import com.jetbrains.codeWithMe.model.RdUserModel
import java.awt.Color
import java.awt.Font

// The colours users are shown in: each user's colour bucket picks one.
object CodeWithMeColors {
  private val bucketColors = listOf(
    Color(0x3574F0), Color(0xE55765), Color(0x5FB865), Color(0xD6AE58),
    Color(0x955AE0), Color(0x2AACB8), Color(0xE08855), Color(0xC94F9B),
  )

  // The marker of [user]'s name: white text on the user's colour.
  fun getMarkerAttributes(user: RdUserModel): TextAttributes =
    TextAttributes(Color.WHITE, bucketColors[Math.floorMod(user.colorBucket, bucketColors.size)], Font.PLAIN)

  /** The first colour bucket no other user holds. */
  @Suppress("UNUSED_PARAMETER")
  fun calculateColorBucketForUser(userName: String, occupiedBuckets: List<Int>): Int =
    generateSequence(0) { it + 1 }.first { it !in occupiedBuckets }
}
