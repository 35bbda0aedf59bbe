package com.jetbrains.codeWithMe.model;

// The name under which 002's asset serializer reaches ReflectionUtil's packed-key lookups and argument packing.
public class MemberTable extends ReflectionUtil {
}
