// Stand-in for the rd thin client's RdDispatcher: the protocol's scheduler; runs queued actions in order, one thread, while the lifetime lasts.
package com.jetbrains.rdclient.protocol

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.threading.SingleThreadScheduler

class RdDispatcher(lifetime: Lifetime) : IScheduler by SingleThreadScheduler(lifetime, "RdDispatcher")
