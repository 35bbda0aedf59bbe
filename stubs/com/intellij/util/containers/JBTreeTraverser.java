// Stand-in for the IntelliJ Platform's JBTreeTraverser: walks a tree given by a children function.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class JBTreeTraverser<T> {
  private final T root;
  private final Function<T, Iterable<T>> children;

  public JBTreeTraverser(T root, Function<T, Iterable<T>> children) {
    this.root = root;
    this.children = children;
  }

  /** The root, then each subtree in turn, parents before their children. */
  public JBIterable<T> preOrderDfsTraversal() {
    List<T> result = new ArrayList<>();
    visit(root, result);
    return JBIterable.from(result);
  }

  private void visit(T node, List<T> result) {
    result.add(node);
    for (T child : children.apply(node)) visit(child, result);
  }
}
