/*
 * Checks that SignalTerminationCustomizer returns the termination action fired on the connection
 * signal. A background thread fires a fixed action every 5 ms until interrupted. The suspending
 * getter is called from Java through runBlocking, and the result must be that same object.
 */
package com.jetbrains.thinclient.termination;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.jetbrains.thinclient.connection.ConnectionLookup;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.jupiter.api.Test;

class SignalTerminationCustomizerTest {
  @Test
  void takesTheActionTheConnectionSignalsOnTermination() throws Exception {
    // runAfterTermination returns Unit at once, which completes a suspend function implemented in
    // Java without suspending.
    TerminationAction hostLeft = new TerminationAction() {
      @Override
      public String getMessage() {
        return "host left";
      }

      @Override
      public Object runAfterTermination(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
      }
    };
    // The connection signals (again and again, so the customizer sees it whenever it starts listening).
    Thread connection = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted()) {
        ConnectionLookup.Companion.getInstance().getConnectionSignal().fire(hostLeft);
        try {
          Thread.sleep(5);
        }
        catch (InterruptedException e) {
          return;
        }
      }
    });
    connection.start();
    try {
      // The lambda is the coroutine body, and handing its continuation to the getter lets Java
      // make the suspend call.
      Object action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> new SignalTerminationCustomizer().getTerminationActionSuspending(continuation));
      assertSame(hostLeft, action);
    }
    finally {
      // Stops the firing thread whatever the outcome.
      connection.interrupt();
    }
  }
}
