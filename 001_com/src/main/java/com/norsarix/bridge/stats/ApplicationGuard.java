package com.norsarix.bridge.stats;

import java.util.concurrent.locks.ReentrantLock;

// The licence statistics logger of the application; get() also enters the licence check, which runs one
// at a time, until release().
public final class ApplicationGuard extends EventLogger {
  private static final ReentrantLock CHECK = new ReentrantLock();
  private static volatile ApplicationGuard instance;

  private ApplicationGuard() {
  }

  public static ApplicationGuard getInstance() {
    if (instance == null) {
      synchronized (ApplicationGuard.class) {
        if (instance == null) {
          instance = new ApplicationGuard();
        }
      }
    }
    return instance;
  }

  public static ApplicationGuard get() {
    CHECK.lock();
    return getInstance();
  }

  public void release() {
    CHECK.unlock();
  }
}
