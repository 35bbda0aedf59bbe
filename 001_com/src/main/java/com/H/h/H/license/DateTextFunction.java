package com.H.h.H.license;

import java.lang.reflect.InvocationHandler;
import java.text.DateFormat;

// The Function LicenseChecker writes a licence date in a notice with.
final class DateTextFunction {
    static final InvocationHandler HANDLER = (proxy, method, args) -> DateFormat.getDateInstance(DateFormat.LONG).format(args[0]);
}
