// Stand-in for the IntelliJ Platform's LookupElementDecorator: only the members this project calls.
package com.intellij.codeInsight.lookup;

public abstract class LookupElementDecorator<T extends LookupElement> extends LookupElement {
  private final T delegate;

  protected LookupElementDecorator(T delegate) {
    this.delegate = delegate;
  }

  public T getDelegate() {
    return delegate;
  }
}
