/*
 * Wraps an SSLSocket and forwards nearly every call to whichever socket is current. When
 * resolveHosts is true, connect expands an unresolved host into all its addresses and tries them
 * in order, stopping at the first success. Before any attempt that follows a failure, connectOnce
 * takes a fresh socket from socketSupplier, so a socket whose connect threw is not tried again.
 * Settings forwarded before such a swap stay with the old socket; the replacement has only what
 * the supplier gave it.
 */
package com.jetbrains.resolve.pool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

// An unconnected SSL socket that, on connect, tries each address its host resolves to,
// taking a fresh socket from the supplier after a failed attempt.
class ResolvedSslSocket extends SSLSocket {
  /**
   * The target of every forwarded call; connectOnce may swap it out during connect.
   */
  private SSLSocket socket;
  /**
   * Becomes false once a connect on socket throws, and true again once a fresh socket is taken.
   */
  private boolean usable = true;
  private final ThrowingSupplier<? extends SSLSocket, ? extends IOException> socketSupplier;
  private final boolean resolveHosts;

  ResolvedSslSocket(SSLSocket socket, ThrowingSupplier<? extends SSLSocket, ? extends IOException> socketSupplier, boolean resolveHosts) {
    this.socket = socket;
    this.socketSupplier = socketSupplier;
    this.resolveHosts = resolveHosts;
  }

  // All addresses of the host when hosts are resolved here, else none.
  static List<InetAddress> resolve(String host, boolean resolveHosts) throws UnknownHostException {
    // Returns an empty list, which connect treats as nothing to expand.
    if (!resolveHosts) return new ArrayList<>();
    // getAllByName throws UnknownHostException for a name that does not resolve, and that escapes
    // connect before any attempt is made.
    return Arrays.asList(InetAddress.getAllByName(host));
  }

  @Override
  public synchronized void connect(SocketAddress endpoint, int timeout) throws IOException {
    List<InetSocketAddress> targets = new ArrayList<>();
    // Only an unresolved InetSocketAddress is expanded. A resolved address, or any other
    // SocketAddress, gets a single attempt.
    if (endpoint instanceof InetSocketAddress address && address.isUnresolved()) {
      for (InetAddress inetAddress : resolve(address.getHostString(), resolveHosts)) {
        targets.add(new InetSocketAddress(inetAddress, address.getPort()));
      }
    }
    // This branch is also taken when resolveHosts is false, so the unresolved endpoint goes
    // unchanged to the underlying socket.
    if (targets.isEmpty()) {
      connectOnce(endpoint, timeout);
      return;
    }
    // last is set by every failed try and targets is non-empty here, so last is not null when it
    // is thrown below. Example: a host resolves to two addresses and the first refuses. The second
    // is then tried on a fresh socket, and if it also fails, only its exception is thrown.
    IOException last = null;
    for (InetSocketAddress target : targets) {
      try {
        connectOnce(target, timeout);
        return;
      } catch (IOException e) {
        last = e;
      }
    }
    throw last;
  }

  private void connectOnce(SocketAddress endpoint, int timeout) throws IOException {
    // The swap happens before an attempt, not after a failure, so a fresh socket is taken only
    // when another attempt really follows. After the last failure, the failed socket stays
    // current.
    if (!usable) {
      socket = socketSupplier.get();
      usable = true;
    }
    try {
      socket.connect(endpoint, timeout);
    } catch (IOException e) {
      usable = false;
      throw e;
    }
  }

  /**
   * A timeout of 0 means Socket.connect waits without limit.
   */
  @Override public void connect(SocketAddress endpoint) throws IOException { connect(endpoint, 0); }
  @Override public InputStream getInputStream() throws IOException { return socket.getInputStream(); }
  @Override public OutputStream getOutputStream() throws IOException { return socket.getOutputStream(); }
  @Override public synchronized void close() throws IOException { socket.close(); }
  @Override public boolean isConnected() { return socket.isConnected(); }
  @Override public boolean isClosed() { return socket.isClosed(); }
  @Override public InetAddress getInetAddress() { return socket.getInetAddress(); }
  @Override public int getPort() { return socket.getPort(); }
  @Override public void setSoTimeout(int timeout) throws java.net.SocketException { socket.setSoTimeout(timeout); }
  @Override public String[] getSupportedCipherSuites() { return socket.getSupportedCipherSuites(); }
  @Override public String[] getEnabledCipherSuites() { return socket.getEnabledCipherSuites(); }
  @Override public void setEnabledCipherSuites(String[] suites) { socket.setEnabledCipherSuites(suites); }
  @Override public String[] getSupportedProtocols() { return socket.getSupportedProtocols(); }
  @Override public String[] getEnabledProtocols() { return socket.getEnabledProtocols(); }
  @Override public void setEnabledProtocols(String[] protocols) { socket.setEnabledProtocols(protocols); }
  @Override public SSLSession getSession() { return socket.getSession(); }
  @Override public void addHandshakeCompletedListener(HandshakeCompletedListener listener) { socket.addHandshakeCompletedListener(listener); }
  @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) { socket.removeHandshakeCompletedListener(listener); }
  @Override public void startHandshake() throws IOException { socket.startHandshake(); }
  @Override public void setUseClientMode(boolean mode) { socket.setUseClientMode(mode); }
  @Override public boolean getUseClientMode() { return socket.getUseClientMode(); }
  @Override public void setNeedClientAuth(boolean need) { socket.setNeedClientAuth(need); }
  @Override public boolean getNeedClientAuth() { return socket.getNeedClientAuth(); }
  @Override public void setWantClientAuth(boolean want) { socket.setWantClientAuth(want); }
  @Override public boolean getWantClientAuth() { return socket.getWantClientAuth(); }
  @Override public void setEnableSessionCreation(boolean flag) { socket.setEnableSessionCreation(flag); }
  @Override public boolean getEnableSessionCreation() { return socket.getEnableSessionCreation(); }
}
