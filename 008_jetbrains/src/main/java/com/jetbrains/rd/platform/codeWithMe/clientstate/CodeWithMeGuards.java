package com.jetbrains.rd.platform.codeWithMe.clientstate;

// Guard points reached only off the straight control flow: each reached one fails the operation.
public final class CodeWithMeGuards {
  public static void mark(String tag) {
    throw new IllegalStateException("guard " + tag);
  }
}
