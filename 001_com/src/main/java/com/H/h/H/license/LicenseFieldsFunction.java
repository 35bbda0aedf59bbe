package com.H.h.H.license;

import java.lang.reflect.InvocationHandler;

// The Function LicenseChecker splits a licence key with: id, payload, signature and certificate, '-' apart.
final class LicenseFieldsFunction {
    static final InvocationHandler HANDLER = (proxy, method, args) -> String.valueOf(args[0]).split("-");
}
