/*
 * Wraps an SSLSocket together with a supplier that can create a replacement and a flag recording
 * whether the current socket is usable. The constructor stores the initial socket and marks it
 * usable. connect2 swaps in a fresh socket from the supplier when the flag is false, then
 * connects. A failed connect clears the flag so the next call starts from a new socket. Both
 * public methods are synchronized on the holder, so a reader never sees the socket while it is
 * being replaced.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketAddress;

import javax.net.ssl.SSLSocket;

class SslSocketHolder {

  private SSLSocket socket;
  private boolean connected;
  private final ThrowingSupplier<? extends SSLSocket, ? extends IOException> socketFactory;
  public SslSocketHolder(SSLSocket socket, ThrowingSupplier factory, long key) {
    try {
      ReflectionUtil.field(5644003999276997660L, key).set(this, socket);
      this.socketFactory = factory;
      // The socket passed in is assumed usable until a connect on it fails.
      ReflectionUtil.field(5643114724075320087L, key).setBoolean(this, true);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public synchronized SSLSocket getSocket(long key) {
    try {
      return (SSLSocket)ReflectionUtil.field(-2232768693180255412L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public synchronized void connect2(SocketAddress address, long key, int timeout) throws IOException {
    try {
      Object[] attributes = LightweightException.getPool();
      Object target = this;

      if (key >= 0L) {
        // Replace the socket through the factory when the previous one is no longer usable
        if (attributes == null && !ReflectionUtil.field(6411465598640924093L, key).getBoolean(this)) {
          Object factory = ReflectionUtil.field(6411508267735945291L, key).get(this);
          Object[] noArgs = ReflectionUtil.noArgs();
          Method create = ReflectionUtil.method(6411239318380323837L, key);
          Object created;
          try {
            created = create.invoke(factory, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          SSLSocket newSocket = (SSLSocket)created;
          ReflectionUtil.field(6411367426484734646L, key).set(this, newSocket);
          // The flag is set back to true only after the new socket is stored, so the state stays
          // consistent if the supplier throws.
          ReflectionUtil.field(6411465598640924093L, key).setBoolean(this, true);
        }

        target = ReflectionUtil.field(6411367426484734646L, key).get(this);
      }

      try {
        ((SSLSocket)target).connect(address, timeout);
      } catch (IOException e) {
        // Clearing the flag before rethrowing ensures the next connect2 with a non-negative key
        // asks the supplier for a fresh socket.
        ReflectionUtil.field(6411465598640924093L, key).setBoolean(this, false);
        throw e;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
