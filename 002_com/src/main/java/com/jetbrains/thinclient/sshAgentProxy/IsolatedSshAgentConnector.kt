package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.util.SystemInfo
import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.connector.SSHAgentConnector
import com.jcraft.jsch.agentproxy.usocket.JNAUSocketFactory
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/**
 * An SSH agent of its own (ssh-agent on a private socket) holding only the keys added to it, so that the host is offered
 * just the key the user specified. [askPassEnvironment] lets ssh-add ask for a key's passphrase.
 */
internal class IsolatedSshAgentConnector private constructor(
  private val askPassEnvironment: Map<String, String>,
  private val binariesDirectory: () -> File,
) : Connector {
  private val socket: Path = Files.createTempDirectory("ssh-agent").resolve("agent.sock")
  private var agent: Process? = null

  override fun getName(): String = socket.toString()

  override fun isAvailable(): Boolean = true

  override fun query(buffer: Buffer) {
    ensureAgentStarted()
    SSHAgentConnector(JNAUSocketFactory(), socket.toString()).query(buffer)
  }

  fun clearKeys() {
    runSshAdd("-D")
  }

  fun addSshKey(keyFile: File) {
    runSshAdd(keyFile.path)
  }

  @Synchronized
  private fun ensureAgentStarted() {
    if (agent?.isAlive == true) return
    Files.deleteIfExists(socket)
    val started = ProcessBuilder(binary("ssh-agent"), "-D", "-a", socket.toString()).redirectErrorStream(true).start()
    // the agent ends with the client
    Runtime.getRuntime().addShutdownHook(Thread {
      started.destroy()
      socket.parent.toFile().deleteRecursively()
    })
    agent = started
    while (!Files.exists(socket)) {
      if (agent?.isAlive != true) throw AgentProxyException("ssh-agent did not start")
      Thread.sleep(20)
    }
  }

  private fun runSshAdd(argument: String) {
    ensureAgentStarted()
    val builder = ProcessBuilder(binary("ssh-add"), argument).redirectErrorStream(true)
    builder.environment().putAll(askPassEnvironment)
    builder.environment()["SSH_AUTH_SOCK"] = socket.toString()
    val process = builder.start()
    val output = process.inputStream.readAllBytes().decodeToString()
    if (process.waitFor() != 0) throw AgentProxyException(output.trim())
  }

  // On Windows the MSYS binaries are used, elsewhere the ones on the PATH
  private fun binary(name: String): String =
    if (SystemInfo.isWindows) File(binariesDirectory(), "$name.exe").path else name

  companion object {
    /** The environment through which ssh-add asks the user for a passphrase (the askpass program and its display). */
    fun createIdeaAskPassSupport(): Map<String, String> =
      System.getenv().filterKeys { it == "SSH_ASKPASS" || it == "SSH_ASKPASS_REQUIRE" || it == "DISPLAY" }

    fun createConnector(askPassSupport: Map<String, String>, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPassSupport, binariesDirectory)
  }
}
