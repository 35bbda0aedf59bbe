/*
 * Checks that LazyValue calls its supplier only on the first get and returns the stored result
 * afterwards. It also checks that ReflectionUtil.findField refuses a key it cannot resolve with a
 * RuntimeException.
 */
package com.jetbrains.reflect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jetbrains.codeWithMe.model.ReflectionUtil;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class LazyValueTest {

  // LazyValue reaches its own fields only through packed keys decoded from ArgumentPacker's string table.
  @Test
  void computesItsValueOnceThroughPackedFieldLookups() {
    // Each supplier call would produce a distinct string, so a second computation would show up as
    // value 2 and as a count of 2.
    AtomicInteger calls = new AtomicInteger();
    LazyValue lazy = new LazyValue(0x55fb9dae2c9bL, () -> "value " + calls.incrementAndGet());
    assertEquals("value 1", lazy.get());
    assertEquals("value 1", lazy.get());
    assertEquals(1, calls.get());
  }

  @Test
  void aKeyWithNoTableEntryIsRefused() {
    // assertThrows accepts any RuntimeException subclass here.
    assertThrows(RuntimeException.class, () -> ReflectionUtil.findField(-1215642346231189372L, 1L));
  }
}
