package com.jetbrains.codeWithMe.model;

// Another name under which callers reach ReflectionUtil's packed-key lookups (method, field, args, noArgs): 002's
// NotificationBridge.
public class Invoker extends ReflectionUtil {
}
