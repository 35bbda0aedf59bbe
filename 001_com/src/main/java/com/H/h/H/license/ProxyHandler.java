package com.H.h.H.license;

import java.lang.reflect.InvocationHandler;

// The Function LicenseToken maps a key with before its second check. What the key is mapped to is not in the
// sources, so it maps to nothing, and a check of nothing does not pass.
final class ProxyHandler {
   static final InvocationHandler INSTANCE = (proxy, method, args) -> null;
}
