/*
 * Declares a contract for tracking sessions as TrafficMeter objects keyed by Long rd ids,
 * recording sent and received byte counts, and registering wireable entities for a lifetime.
 */
package com.jetbrains.rd.platform.codeWithMe.join.session

import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.base.IRdWireable
import com.jetbrains.rd.platform.codeWithMe.traffic.TrafficMeter
import com.jetbrains.rd.util.lifetime.Lifetime

interface SessionController {
  var mode: Constants

  fun getRootSession(): TrafficMeter

  /**
   * Nullable lookup, unlike getSession, whose non-null return type rules out a missing result.
   */
  fun findSession(rdId: Long): TrafficMeter?

  fun getSession(rdId: Long): TrafficMeter

  fun getRdIds(): Array<RdId>

  fun getEntityName(rdId: Long): String?

  fun recordSent(id: Long, numBytes: Long)

  fun recordReceived(id: Long, numBytes: Long)

  fun register(lifetime: Lifetime, entity: IRdWireable)
}
