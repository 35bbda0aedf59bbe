/*
 * Subclasses implement this abstract remote facade. Callers query its per-project entries and idle
 * state, report events, register entities, and take its session, queue and worker handles. Bulk
 * loading comes back as a Kotlin Deferred to await.
 */
package com.intellij.ide.remote;

import kotlinx.coroutines.Deferred;

/** The application-wide remote facade (see RemoteAppFacade): its per-project entries and what they hold. */
public abstract class Attribute {

  public abstract Iterable getEntries(long key);

  public abstract boolean isIdle(char keyHigh, int keyMid, int keyLow);

  public abstract void onEvent(String first, long key, String second, EventContext context);

  public abstract void register(EntityDescriptor descriptor, long key);

  public abstract Builder getSession(long key);

  public abstract ClientState getQueue(long key);

  public abstract String getName(long key);

  public abstract BuildInfoSource getWorker(long key);

  public abstract Deferred loadAllAsync(long key);
}
