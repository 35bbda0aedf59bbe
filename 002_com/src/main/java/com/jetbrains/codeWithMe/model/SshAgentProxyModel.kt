package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

/** The host's requests to the SSH agent of the client (agent forwarding), and whether the client forwards. */
class SshAgentProxyModel {
  val enabled = Property(false)
  val requestIdentities = RdCall<SshIdentitiesRequest, List<SshIdentity>>()
  val signRequest = RdCall<SshSignRequest, SignRequestResult>()
}

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = getOrCreateExtension(SshAgentProxyModel::class) { SshAgentProxyModel() }

/** The process on the host that asked the agent: its id, executable and command line (with its process tree when known). */
data class SshRequesterProcessInfo(val pid: Int, val executable: String?, val fullCommandLine: String, val processTree: String?)

data class SshIdentitiesRequest(val requesterProcess: SshRequesterProcessInfo)

/** A key the agent holds: its public key blob and comment. */
data class SshIdentity(val blob: ByteArray, val comment: String)

data class SshSignRequest(val requesterProcess: SshRequesterProcessInfo, val keyBlob: ByteArray, val data: ByteArray)

open class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

/** The agent did not sign. */
class FailureSignRequestResult : SignRequestResult()
