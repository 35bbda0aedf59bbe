/*
 * Obtains a proxy selector for the call named by three ids: they are packed into one long key,
 * which selects two reflective accessors that read a holder object from this instance and then the
 * lazy value whose result is returned.
 */
package com.intellij.ide.remote2;

import com.intellij.openapi.util.NullableLazyValue;

import java.net.ProxySelector;

import com.jetbrains.codeWithMe.model.ReflectionUtil;
import com.jetbrains.reflect.ProxyProvider;

import org.jetbrains.annotations.Nullable;

class ProxySelectorProvider extends ProxyProvider {

  final ProxyHost host;

  ProxySelectorProvider(ProxyHost host) {
    this.host = host;
  }

  /**
   * Returns the proxy selector held by the host's lazy value.
   * @return the proxy selector, or null
   */
  @Override
  @Nullable
  public ProxySelector createProxySelector(char connectionId, int assetId, int callId) {
    try {
      // Bits 48-63 hold connectionId, bits 16-47 assetId and bits 0-15 the low 16 bits of callId,
      // so ids 1, 2, 3 give 0x0001000000020003.
      long key = (long)connectionId << 48 | (long)assetId << 32 >>> 16 | (long)callId << 48 >>> 48;
      Object holder = ReflectionUtil.field(-859001112799601042L, key).get(this);
      return (ProxySelector)((NullableLazyValue)ReflectionUtil.field(-933660361396871344L, key).get(holder)).getValue();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable toThrow) throws T {
    throw (T)toThrow;
  }
}
