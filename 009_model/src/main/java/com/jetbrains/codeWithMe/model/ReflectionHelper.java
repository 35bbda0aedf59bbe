package com.jetbrains.codeWithMe.model;

// Another name under which callers reach ReflectionUtil's packed-key lookups (findMethod, resolveMethod, packArguments).
public class ReflectionHelper extends ReflectionUtil {
}
