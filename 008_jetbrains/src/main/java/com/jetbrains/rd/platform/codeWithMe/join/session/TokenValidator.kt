/*
 * Declares an internal, experimental contract that checks a named token against two frames, then
 * exposes the token's name, bytes, user data and guest.
 */
package com.jetbrains.rd.platform.codeWithMe.join.session

import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Frame
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
@ApiStatus.Experimental
interface TokenValidator {
  /**
   * Returns nothing; allowExpiredTokens decides whether expired tokens may pass.
   */
  fun verifyToken(frame: Frame, otherFrame: Frame, name: String, allowExpiredTokens: Boolean)

  fun getUserData(): Any?

  fun getGuest(): Any?

  fun getTokenName(): String

  fun getTokenBytes(): ByteArray
}
