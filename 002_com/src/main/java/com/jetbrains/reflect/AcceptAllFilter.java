/*
 * A Matcher that accepts every binding it is given, filtering nothing out.
 */
package com.jetbrains.reflect;

class AcceptAllFilter implements Matcher {

  @Override
  public boolean accept(ReflectiveBinding binding) {
    return true;
  }
}
