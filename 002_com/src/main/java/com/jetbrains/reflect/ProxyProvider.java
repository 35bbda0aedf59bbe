/*
 * Keeps a shared list of ProxyProvider instances. The list is filled at class load from the
 * service loader, both by class lookup and on this class's module layer, and can be extended
 * through registerProvider. resolveProxy turns an endpoint URL into a URI and hands it to
 * selectProxy. selectProxy asks each provider in list order for a selector and picks a proxy for
 * that URI.
 */
package com.jetbrains.reflect;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies proxy selectors. Providers are found through {@link ServiceLoader} or registered explicitly.
 */
public abstract class ProxyProvider {
  private static final List<ProxyProvider> providers;

  static {
    // CopyOnWriteArrayList lets registerProvider add entries while selectProxy iterates, without
    // locking; each iteration sees a snapshot of the list.
    providers = new CopyOnWriteArrayList<>();
    for (ProxyProvider provider : ServiceLoader.load(ProxyProvider.class)) {
      providers.add(provider);
    }

    Module module = ProxyProvider.class.getModule();
    ModuleLayer layer = module.getLayer();

    // getLayer returns null for an unnamed module, and in that case only the first lookup fills
    // the list.
    if (layer != null) {
      for (ProxyProvider provider : ServiceLoader.load(layer, ProxyProvider.class)) {
        providers.add(provider);
      }
    }
  }

  public static void registerProvider(@NotNull long key, @NotNull ProxyProvider provider) {
    providers.add(provider);
  }

  @Nullable
  public static Proxy resolveProxy(long key, URL codeWithMeEndpoint) throws IOException {
    try {
      return selectProxy(key ^ 0x7c706e526179L, codeWithMeEndpoint.toURI());
    }
    catch (URISyntaxException e) {
      // Wrapping lets callers handle one IOException type for both malformed endpoints and I/O
      // failures.
      throw new IOException(e);
    }
  }

  // Returns the first HTTP proxy of the first provider offering one, else its first direct entry.
  @Nullable
  public static Proxy selectProxy(long key, URI uri) {
    long selectorKey = key ^ 0x2d349cf2a5f5L;
    // Splits selectorKey into its top 16 bits, its middle 32 bits and its low 16 bits for the
    // provider call.
    char keyHigh = (char) (selectorKey >>> 48);
    int keyMid = (int) (selectorKey << 16 >>> 32);
    int keyLow = (int) (selectorKey << 48 >>> 48);

    for (ProxyProvider provider : providers) {
      ProxySelector selector = provider.createProxySelector(keyHigh, keyMid, keyLow);
      // Providers returning null are skipped. A selector that lists neither HTTP nor DIRECT
      // entries, for example only SOCKS, also falls through to the next provider.
      if (selector != null) {
        List<Proxy> proxies = selector.select(uri);
        for (Proxy proxy : proxies) {
          if (proxy.type() == Proxy.Type.HTTP) {
            return proxy;
          }
        }
        for (Proxy proxy : proxies) {
          if (proxy.type() == Proxy.Type.DIRECT) {
            return proxy;
          }
        }
      }
    }

    // Reached when the list is empty or no provider offers an HTTP or DIRECT proxy.
    return null;
  }

  @Nullable
  public abstract ProxySelector createProxySelector(char keyHigh, int keyMid, int keyLow);
}
