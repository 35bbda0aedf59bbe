/*
 * Relays the host's SSH agent requests to a local agent through jsch's proxy and turns its replies
 * into the model's identity and sign-result types.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

/** Answers the host's agent requests with a local agent, reached through jsch's agent proxy. */
internal class SshAgentConnectionOverProxy(private val proxy: AgentProxy) : SshAgentConnection {
  /**
   * Lists every key the agent holds, whatever the request says; comment bytes decode with the
   * platform's default charset.
   */
  override fun requestIdentities(request: SshIdentitiesRequest): List<SshIdentity> =
    proxy.identities.map { SshIdentity(it.blob, String(it.comment)) }

  override fun sign(request: SshSignRequest): SignRequestResult {
    val signature = proxy.sign(request.keyBlob, request.data)
    // A null signature becomes a failure result the host can read.
    return if (signature == null) FailureSignRequestResult() else SuccessSignRequestResult(signature)
  }
}
