/*
 * Implements Future by forwarding each call through reflection: every method fetches a target
 * object and a Method from ReflectionUtil using a constant id and its own session key, invokes the
 * method with the call's arguments, and returns the result. InvocationTargetException is unwrapped
 * so the invoked method's own exception reaches the caller, and every throwable, checked or not,
 * is rethrown as it is through sneakyThrow. resolve works apart from these: it reads a holder and
 * then an Asset through two accessors keyed by the packed ids.
 */
package com.intellij.ide.remote2;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future whose calls are forwarded reflectively to a wrapped future.
 */
class ReflectiveFuture implements Future {
  final AsyncRemoteHost host;
  private final Future<?> future;
  private final RemoteCallback callback;

  /**
   * Stores the three references without checks, so null arguments are accepted here.
   */
  ReflectiveFuture(AsyncRemoteHost host, Future future, RemoteCallback callback) {
    this.host = host;
    this.future = future;
    this.callback = callback;
  }

  public Asset resolve(char connectionId, int assetId, int callId) {
    try {
      // Packs the ids into one key: the char fills the top 16 bits, assetId bits 16-47 and the low
      // 16 bits of callId the bottom, so ids 1, 2, 3 give 0x0001000000020003.
      long key = (long)connectionId << 48 | (long)assetId << 32 >>> 16 | (long)callId << 48 >>> 48;
      Object holder = ReflectionUtil.field(-6343943960132532892L, key).get(this);
      return (Asset)ReflectionUtil.field(-6861472643982224470L, key).get(holder);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    try {
      long sessionId = 4320269714307L;
      long tracerId = sessionId ^ 0x1f8933d1fba6L;
      // The finally block runs a second reflective call, passing tracerId, whether the main call
      // returned or threw; if that second call throws, its exception replaces the first call's
      // outcome.
      try {
        Object target = ReflectionUtil.field(5165709900212462776L, sessionId).get(this);
        Object[] args = ReflectionUtil.args(mayInterruptIfRunning);
        Method method = ReflectionUtil.method(4756963728183212304L, sessionId);
        try {
          return (Boolean)method.invoke(target, args);
        } catch (InvocationTargetException e) {
          // Unwrapping rethrows the invoked method's own exception instead of the reflection
          // wrapper, and the outer catch then passes it on unchanged.
          throw e.getTargetException();
        }
      } finally {
        Object target = ReflectionUtil.field(5165828886896715041L, sessionId).get(this);
        Object[] args = ReflectionUtil.args(tracerId);
        Method method = ReflectionUtil.method(5165871756138466352L, sessionId);
        try {
          method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean isCancelled() {
    long sessionId = 7460854738328L;
    try {
      Object target = ReflectionUtil.field(-6220793883662677341L, sessionId).get(this);
      Object[] args = ReflectionUtil.noArgs();
      Method method = ReflectionUtil.method(-5796526423948012274L, sessionId);
      try {
        return (Boolean)method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean isDone() {
    long sessionId = 80148321076623L;
    try {
      Object target = ReflectionUtil.field(124977921486004916L, sessionId).get(this);
      Object[] args = ReflectionUtil.noArgs();
      Method method = ReflectionUtil.method(299030681671410776L, sessionId);
      try {
        return (Boolean)method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    long sessionId = 41204479321602L;
    try {
      Object target = ReflectionUtil.field(7075558933466693945L, sessionId).get(this);
      Object[] args = ReflectionUtil.noArgs();
      Method method = ReflectionUtil.method(7212288677143541122L, sessionId);
      try {
        // Unlike the boolean methods, the result is returned without a cast, so any object or null
        // passes straight through.
        return method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    long sessionId = 17870356008714L;
    try {
      Object target = ReflectionUtil.field(-3802909016758327247L, sessionId).get(this);
      // timeout and unit are passed on in this order, unchanged and unchecked.
      Object[] args = ReflectionUtil.args(timeout, unit);
      Method method = ReflectionUtil.method(-3563087177616670847L, sessionId);
      try {
        return method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * The cast to T is erased at runtime, so a checked throwable escapes without a throws clause;
   * the RuntimeException return type only lets callers write throw sneakyThrow(e), and the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable toThrow) throws T {
    throw (T)toThrow;
  }
}
