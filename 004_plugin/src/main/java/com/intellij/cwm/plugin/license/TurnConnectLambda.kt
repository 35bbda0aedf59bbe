/*
 * Wraps a call to CwmSessionService.connectViaTurn as a suspend function of a lifetime and peer
 * address, so it can be passed where such a callback is expected. Each call first checks the
 * service's skip flag, then gathers the client from the holder, the lazily built value and the
 * current contents of two shared references, and forwards them with the captured arguments.
 */
package com.intellij.cwm.plugin.license

import com.jetbrains.codeWithMe.H.n
import com.jetbrains.rd.platform.codeWithMe.H.R
import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.platform.codeWithMe.network.turn.TurnClient
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.net.InetSocketAddress
import kotlin.jvm.internal.Ref

internal class TurnConnectLambda(
  private val outer: CwmSessionService,
  private val definition: LifetimeDefinition,
  private val handler: SessionHandler,
  private val context: com.intellij.cwm.plugin.common.client.ClientHolder,
  private val channel: SessionChannel,
  private val options: com.intellij.cwm.plugin.common.client.ConnectionOptions,
  private val turnClient: Ref.ObjectRef<TurnClient>,
  private val settings: n,
  private val lazyProvider: Lazy<R>,
  private val socketRef: Ref.ObjectRef<DatagramSocketWrapper>,
) : suspend (Lifetime, InetSocketAddress) -> Unit {

  override suspend fun invoke(lt: Lifetime, peer: InetSocketAddress) {
    // Nothing is connected while the service-wide skip flag is set
    if (CwmSessionService.shouldSkip()) return
    
    val jj = context.client()
    // Placed after the skip check, so a skipped call never forces the lazy value to be computed.
    val p = lazyProvider.value
    
    // Both references are read here at call time, so the callback sees whatever was stored in them
    // after construction.
    CwmSessionService.connectViaTurn(outer, lt, peer, definition, handler, jj, channel, options, turnClient.element, settings, p, socketRef.element)
  }
}
