// Stand-in for the rd platform's MessageBus.subscribe with a lifetime: the listener hears the topic while the lifetime lasts.
package com.jetbrains.rd.platform.util

import com.intellij.util.messages.MessageBus
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

fun <L : Any> MessageBus.subscribe(lifetime: Lifetime, topic: Topic<L>, listener: L) {
  lifetime.bracketIfAlive({ subscribe(topic, listener) }, { unsubscribe(topic, listener) })
}
