// Stand-in for the rd IDE model's generic auth model: the host's requests for a client's auth data.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

class GenericAuthModel {
  val getAuthData = RdCall<AuthModelRequest, AuthModelResponse>()
}

val IProtocol.genericAuthModel: GenericAuthModel
  get() = getOrCreateExtension(GenericAuthModel::class) { GenericAuthModel() }
