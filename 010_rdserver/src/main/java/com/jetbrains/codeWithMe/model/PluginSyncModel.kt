package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.PluginDescriptorModel
import com.jetbrains.rd.util.reactive.Signal

/** The host and a client keeping their plugins in step. */
class PluginSyncModel {
  /** The client asks the host to disable a plugin; answers whether it was. */
  val disable = RdCall<PluginDescriptorModel, Boolean>()

  /** The host asks whether the client has a plugin installed. */
  val pluginClientInstalled = RdCall<PluginDescriptorModel, Boolean>()
  val backendInstall = Signal<PluginDescriptorModel>()
  val backendUninstall = Signal<PluginDescriptorModel>()
}

val IProtocol.pluginSyncModel: PluginSyncModel
  get() = getOrCreateExtension(PluginSyncModel::class) { PluginSyncModel() }
