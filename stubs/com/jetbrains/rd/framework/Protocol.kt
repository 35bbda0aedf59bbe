// Stand-in for the rd framework's Protocol: one model of each kind, shared by both ends in this process.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import kotlin.reflect.KClass

class Protocol(
  val name: String,
  val serializers: Serializers,
  val identity: Identities,
  val scheduler: IScheduler?,
  val wire: IWire?,
  val lifetime: Lifetime,
) : IProtocol {
  private val extensions = HashMap<KClass<*>, Any>()

  constructor() : this("in-process", Serializers(null), Identities(IdKind.Server), null, null, LifetimeDefinition())

  @Synchronized
  override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
    clazz.java.cast(extensions.getOrPut(clazz, create))
}
