package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Files

class IsolatedSshAgentConnectorTest {
  private fun onPath(name: String) =
    System.getenv("PATH").orEmpty().split(File.pathSeparator).any { File(it, name).canExecute() }

  @Test
  fun `the host's agent requests are answered by an isolated agent holding only the specified key`() {
    assumeTrue(listOf("ssh-agent", "ssh-add", "ssh-keygen").all(::onPath))
    val dir = Files.createTempDirectory("ssh-key")
    try {
      answerWithSpecifiedKey(dir.toFile())
    }
    finally {
      dir.toFile().deleteRecursively()
    }
  }

  private fun answerWithSpecifiedKey(dir: File) {
    val key = dir.resolve("id_test")
    assertEquals(0, ProcessBuilder("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-C", "specified-key", "-f", key.path)
      .start().waitFor())

    val connector = IsolatedSshAgentConnector.createConnector(emptyMap()) { dir }
    connector.clearKeys()
    connector.addSshKey(key)
    assertThrows(AgentProxyException::class.java) { connector.addSshKey(dir.resolve("missing")) }
    val connection = SshAgentConnectionOverProxy(AgentProxy(connector))
    val requester = SshRequesterProcessInfo(1, "git", "git fetch", null)

    val identities = connection.requestIdentities(SshIdentitiesRequest(requester))
    assertEquals(listOf("specified-key"), identities.map { it.comment })
    val signed = connection.sign(SshSignRequest(requester, identities.single().blob, "challenge".toByteArray()))
    assertTrue(signed is SuccessSignRequestResult && signed.signature.isNotEmpty())
  }
}
