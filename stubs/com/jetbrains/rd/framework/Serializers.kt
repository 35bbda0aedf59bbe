// Stand-in for the rd framework's Serializers: the types registered for the protocol, by their marshallers' provider.
package com.jetbrains.rd.framework

class Serializers(val provider: Any?) {
  val registered: MutableSet<Class<*>> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
