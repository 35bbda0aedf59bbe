/*
 * Wraps another SSL socket factory so that the sockets it creates can carry a host resolution
 * step. Each createSocket variant calls the delegate and passes the result through wrapSocket.
 * wrapSocket returns SSL sockets that are not yet connected, bound or closed inside a
 * ResolvedSslSocket, together with a supplier that can make another socket. The host-and-port
 * variant first tries the resolved addresses one by one. If none connects, it falls back to the
 * delegate by host name.
 */
package com.jetbrains.resolve.pool;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class HostFallbackSocketFactory extends SSLSocketFactory {
  private final SSLSocketFactory delegate;
  private final boolean resolveHosts;

  HostFallbackSocketFactory(SSLSocketFactory sslSocketFactory, boolean resolveHosts) {
    this.delegate = sslSocketFactory;
    this.resolveHosts = resolveHosts;
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket(Socket s, InputStream consumed, boolean autoClose) throws IOException {
    return wrapSocket(() -> delegate.createSocket(s, consumed, autoClose));
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    return wrapSocket(() -> delegate.createSocket(s, host, port, autoClose));
  }

  @Override
  public Socket createSocket() throws IOException {
    return wrapSocket(delegate::createSocket);
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
    try {
      Set<String> addressesTried = new HashSet<>();
      // Addresses come from ResolvedSslSocket.resolve; an address whose connection attempt throws
      // IOException is skipped and the next one is tried.
      for (InetAddress inetAddress : ResolvedSslSocket.resolve(host, resolveHosts)) {
        // The loop stops at the first repeated address string, so an address list that cycles back
        // ends the attempts instead of retrying the same host.
        if (!addressesTried.add(inetAddress.getHostAddress())) break;
        try {
          // Goes through the InetAddress overload, so a successful socket is also passed through
          // wrapSocket.
          return createSocket(inetAddress, port);
        } catch (IOException ignored) {
        }
      }
    } catch (Throwable ignored) {}
    // Reached when resolution throws anything, including non-IO throwables, or when no address
    // connected; exceptions from this single by-name attempt do propagate.
    return wrapSocket(() -> delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
    return wrapSocket(() -> delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return wrapSocket(() -> delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return wrapSocket(() -> delegate.createSocket(address, port, localAddress, localPort));
  }


  private Socket wrapSocket(ThrowingSupplier<? extends Socket, ? extends IOException> socketSupplier) throws IOException {
    Socket s = socketSupplier.get();
    // Non-SSL sockets from the delegate are returned as they are.
    if (!(s instanceof SSLSocket)) return s;

    // Sockets that are already connected, bound or closed are returned unwrapped
    SSLSocket sockSSL = (SSLSocket) s;
    if (sockSSL.isConnected()) return s;
    if (sockSSL.isBound()) return s;
    if (sockSSL.isClosed()) return s;

    // The same supplier is handed on, so ResolvedSslSocket can ask the delegate for a new socket;
    // its result is cast to SSLSocket.
    return new ResolvedSslSocket(sockSSL, () -> (SSLSocket) socketSupplier.get(), resolveHosts);
  }

}
