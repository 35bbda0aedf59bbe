/*
 * Checks that a property combined from two sources on ReflectiveModelProxy is computed at once, is
 * recomputed and reported to listeners only when a source really changes, and stops following its
 * sources once the returned Result is closed.
 */
package com.intellij.ide.dispatch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.app.client.base.flow.dialog.HandleLockDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ReflectiveModelProxyTest {
  @Test
  void combinedValueFollowsItsSourcesUntilClosed() {
    ReflectiveModelProxy proxy = new ReflectiveModelProxy(null, 0);
    HandleLockDialog<Integer> a = new HandleLockDialog<>("a"), b = new HandleLockDialog<>("b"), sum = new HandleLockDialog<>("sum");
    proxy.setValue(0, a, 1);
    proxy.setValue(0, b, 2);
    Result combined = proxy.combineProperties(sum, 0, a, b, (x, y) -> (Integer)x + (Integer)y);
    assertEquals(3, proxy.getValue(0, sum)); // computed at once from the current values

    List<Object> seen = new ArrayList<>();
    proxy.addListener(sum, 0, seen::add);
    proxy.setValue(0, b, 5);
    proxy.setValue(0, a, 1); // unchanged: no recomputation, no notification
    assertEquals(List.of(3, 6), seen);

    // After close, a change to a no longer reaches sum, so sum keeps 6 (1 + 5) instead of becoming
    // 15.
    combined.close();
    proxy.setValue(0, a, 10);
    assertEquals(6, proxy.getValue(0, sum));
  }
}
