package com.jetbrains.codeWithMe.model;

// Another name under which callers reach ReflectionUtil's packed-key lookups (method, arguments).
public class ReflectiveCalls extends ReflectionUtil {
}
