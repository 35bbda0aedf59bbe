/*
 * Defines a contract for keeping Endpoint creators: reading them all, adding them one at a time or
 * in bulk, filtering them by TransportType, and a suspending connect tied to a Lifetime that may
 * return null.
 */
package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.platform.codeWithMe.session.coroutines.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

interface CreatorRegistry {
  fun getCreators(): List<Endpoint>

  fun addCreator(creator: Endpoint)

  /**
   * JvmWildcard makes Java see this parameter as List<? extends Endpoint>, so Java callers can
   * pass lists of Endpoint subtypes.
   */
  fun addCreators(creators: List<@kotlin.jvm.JvmWildcard Endpoint>)

  fun getCreatorsFor(transportType: TransportType): List<Endpoint>

  suspend fun connect(lifetime: Lifetime): ConnectionResult?
}
