/*
 * Abstract base of a client session: it fixes the consent task and id it was made with, and leaves
 * the project lookups, states, entries, labels, attaching and releasing to subclasses.
 */
package com.intellij.ide.session.remote;

import com.intellij.ide.dialogs.PageModel;
import com.intellij.ide.session.ClientState;
import com.intellij.ide.session.EntityHandle;
import com.intellij.ide.session.ProjectRef;

import java.util.Collection;

/** A client session made by a consent task under an id: its projects, their entries and states. */
public abstract class ClientSessionBase {
  /**
   * Both fields are package-private and final, so code in this package reads them directly and
   * they cannot change after construction.
   */
  final AbstractConsentTask task;
  final String id;

  protected ClientSessionBase(AbstractConsentTask task, String id) {
    this.task = task;
    this.id = id;
  }

  public abstract ProjectRef findProject(char keyHigh, int keyMid, int keyLow);

  public abstract PageModel getPageModel(long key);

  public abstract ProjectRef getRoot(long key);

  public abstract Collection getItems(long key);

  public abstract ClientState getState(long key, ProjectRef ref);

  public abstract boolean isActive(long key, ProjectRef ref);

  public abstract Collection getEntries(char keyHigh, ProjectRef ref, int keyMid, int keyLow);

  /**
   * Returns a ClientState for the project and handle, the same type getState returns.
   */
  public abstract ClientState attach(long key, ProjectRef ref, EntityHandle handle);

  public abstract String getLabel(char keyHigh, int keyMid, int keyLow, ProjectRef ref);

  public abstract void release(ProjectRef ref, long key);

  public abstract void start(long key, boolean initial);
}
