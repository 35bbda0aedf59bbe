// Stand-in for the rd framework's Protocol: one model of each kind, shared by both ends in this process.
package com.jetbrains.rd.framework

import kotlin.reflect.KClass

class Protocol : IProtocol {
  private val extensions = HashMap<KClass<*>, Any>()

  @Synchronized
  override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
    clazz.java.cast(extensions.getOrPut(clazz, create))
}
