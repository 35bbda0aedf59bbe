/*
 * Covers ObjectPool with a CallGuard that makes, hands out and takes back values, and
 * HostFallbackSocketFactory wrapping the default SSL socket factory. The pool case records each
 * guard call to check their order. The socket case connects to a local listening server and checks
 * the socket reached its port.
 */
package com.jetbrains.resolve.pool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.SSLSocketFactory;
import org.junit.jupiter.api.Test;

class ObjectPoolTest {

  @Test
  void leasesPooledValuesThenFreshOnes() {
    List<String> events = new ArrayList<>();
    // An array lets the anonymous class bump the counter, so each getValue makes the next value:
    // v0, then v1.
    int[] made = {0};
    ObjectPool<String> pool = new ObjectPool<>(1, new CallGuard<>() {
      public String getValue() { return "v" + made[0]++; }
      public void setValue(String value) { events.add("out " + value); }
      public void replaceValue(String value) { events.add("back " + value); }
    });
    Lease<String> first = pool.acquire();
    Lease<String> second = pool.acquire();
    assertEquals("v0", first.getObject());
    assertEquals("v1", second.getObject());
    second.release();
    first.release();
    // The same Lease object comes back, not a new wrapper around v0.
    assertSame(first, pool.acquire());
    // setValue logs each handout and replaceValue each return: two fresh values go out, come back
    // in release order v1 then v0, and the next acquire hands out v0 again.
    assertEquals(List.of("out v0", "out v1", "back v1", "back v0", "out v0"), events);
  }

  @Test
  void connectsThroughTheResolvedAddressesOfTheHost() throws Exception {
    // The server never accepts; the connection completes in its backlog, and only the connected
    // state and remote port of the socket are checked.
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      SSLSocketFactory factory = new HostFallbackSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault(), true);
      try (Socket socket = factory.createSocket("localhost", server.getLocalPort())) {
        assertTrue(socket.isConnected());
        assertEquals(server.getLocalPort(), socket.getPort());
      }
    }
  }
}
