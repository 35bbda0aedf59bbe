// Stand-in for the rd IDE's PatchEngine: changes go to the client at once, or are gathered in an open session's patch.
package com.jetbrains.rd.ide.requests;

import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.rd.ide.model.RdPatch;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

public class PatchEngine {
  private final Consumer<RdPatch> send;
  private final Deque<Session> sessions = new ArrayDeque<>();

  public PatchEngine(Consumer<RdPatch> send) { this.send = send; }

  public synchronized boolean getHasActivePatch() { return !sessions.isEmpty(); }

  public void softAssertThereIsNoActivePatch(String reason) {
    if (getHasActivePatch()) Logger.getInstance(PatchEngine.class).error("A patch is open: " + reason, null);
  }

  /** Opens a session gathering the changes made until it is closed; they are sent then if {@code sendOnClose}. */
  public synchronized Token openAccumulatingSession(boolean sendOnClose, String reason) {
    Session session = new Session(new ChangeScope(reason), sendOnClose);
    sessions.push(session);
    return new Token(session);
  }

  public void closeCurrentSession(String reason) {
    Session session;
    synchronized (this) {
      session = sessions.poll();
    }
    if (session != null && session.sendOnClose && !session.changes.isEmpty()) send.accept(session.getPatch());
  }

  public void addChange(Object change) {
    synchronized (this) {
      Session session = sessions.peek();
      if (session != null) {
        session.changes.add(change);
        return;
      }
    }
    send.accept(new RdPatch(List.of(change)));
  }

  public static final class Session {
    private final ChangeScope changeScope;
    private final boolean sendOnClose;
    private final List<Object> changes = new ArrayList<>();

    private Session(ChangeScope changeScope, boolean sendOnClose) {
      this.changeScope = changeScope;
      this.sendOnClose = sendOnClose;
    }

    public ChangeScope getChangeScope() { return changeScope; }

    public synchronized RdPatch getPatch() { return new RdPatch(List.copyOf(changes)); }
  }

  public final class Token implements AutoCloseable {
    private final Session session;

    private Token(Session session) { this.session = session; }

    public Session getSession() { return session; }

    @Override
    public void close() {
      synchronized (PatchEngine.this) {
        if (sessions.peek() != session) return;
      }
      closeCurrentSession("closed");
    }
  }
}
