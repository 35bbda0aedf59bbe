// Stand-in for the IntelliJ Platform's ConcurrentList: only the members this project calls.
package com.intellij.util.containers;

import java.util.List;

public interface ConcurrentList<E> extends List<E> {
}
