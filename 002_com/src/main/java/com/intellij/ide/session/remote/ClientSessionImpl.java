/*
 * Keeps the state of one client session for a remote session bound to an AbstractConsentTask. It
 * answers lookups by ProjectRef for the root reference, entry tasks, entries, labels and
 * ClientState values, and it runs the attach, release and start flows. Nearly every member reaches
 * fields and methods through ReflectionUtil by passing a numeric id plus a long key. After each
 * invoke it unwraps InvocationTargetException, so the callee's own exception surfaces, and the
 * outer catch rethrows it unchanged through sneakyThrow. Keys travel either as one long or split
 * into a char high part and two int parts, and each method XORs its key with per-call constants to
 * derive the keys it passes on. The constructor resolves the root reference and hands the owner's
 * entry tasks to a container, start hands initialize to the application executor, and the static
 * initializer fills the table that decodeString reads lazily for throwError's messages.
 */
package com.intellij.ide.session.remote;

import com.intellij.content.assets.AssetSource;
import com.intellij.ide.J.B;
import com.intellij.ide.remote2.CodeWithMeSession;
import com.intellij.ide.session.ClientState;
import com.intellij.ide.session.EntityDescriptor;
import com.intellij.ide.session.EntityHandle;
import com.intellij.ide.session.ProjectRef;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.PageModel;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

/**
 * Implements ClientContext on top of ClientSessionBase. Most behaviour depends on two inputs:
 * whether CodeWithMeSession.getAttributes() returns null, and the sign of the key each caller
 * supplies.
 */
public class ClientSessionImpl extends ClientSessionBase implements ClientContext {
  private final @NlsSafe String name;
  private final ProjectRef projectRef;
  private final @NotNull PageModel pageModel;
  /**
   * The name, project reference, page model and descriptor are stored exactly as the constructor
   * receives them, with no copying or validation beyond the null check on the page model.
   */
  private final EntityDescriptor descriptor;

  /**
   * Set once in the constructor from the result of a two-step reflective call that starts at the
   * owner task. It is final, so the root cannot change after construction.
   */
  private final ProjectRef rootRef;

  /**
   * Map from ProjectRef to EntryTask, created empty for each instance. It is a plain HashMap, so
   * it accepts a null key and gives no protection against concurrent updates.
   */
  private final Map<ProjectRef, EntryTask> entries = new HashMap<>();
  /**
   * The consent task given to the constructor, assigned before any reflective work begins. It is
   * package-private, so other classes in this package can read it directly.
   */
  final AbstractConsentTask owner;
  /**
   * Eight encoded entries filled by the static initializer. decodeString reads the first char of
   * an entry to pick its shift, so each entry it decodes must be non-empty.
   */
  private static final String[] encodedStrings;
  /**
   * Cache that runs parallel to encodedStrings, where a null slot means the entry has not been
   * decoded yet. Slots are written without synchronization, but decoding is deterministic and the
   * result is interned, so a race only repeats the work and stores the same string.
   */
  private static final String[] decodedStrings;

  /**
   * Receives the owning consent task, a display name, a project reference, one long key from which
   * every later call key here is derived, the page model, the descriptor, and an id that is
   * forwarded unchanged to ClientSessionBase.
   */
  ClientSessionImpl(
    AbstractConsentTask entry,
    String name, @NotNull ProjectRef ref,
    long key,
    @NlsContexts.DetailedDescription PageModel pageModel,
    @NlsContexts.DetailedDescription EntityDescriptor descriptor,
    String id
  ) {
    super(entry, id);
    // Each XOR with a fixed constant gives an independent key for one downstream call. A constant
    // and the call that receives its key belong together, so changing either one changes what that
    // call is given.
    long rootKey = key ^ 0x6eebf3a4e50dL;
    long rootIdKey = key ^ 0x42ea281ac2aeL;
    // Splits a long into its top 16 bits, its middle 32 bits and its bottom 16 bits. For example,
    // 0x0001000000020003 gives high 1, mid 2 and low 3, and findProject reverses this split.
    int rootIdHigh = (int) (rootIdKey >>> 48);
    int rootIdMid = (int) (rootIdKey << 16 >>> 32);
    int rootIdLow = (int) (rootIdKey << 48 >>> 48);
    long entryKey = key ^ 0x65bfe4451083L;
    // Read once, so every later branch in the constructor sees the same value even if the source
    // changes meanwhile.
    B[] attributes = CodeWithMeSession.getAttributes();
    // A null page model is rejected before any final field is assigned. throwError never returns
    // normally, so construction stops here.
    if (pageModel == null) {
      throwError(0);
    }

    // The owner is stored before the try block, so it is set even when a later reflective step
    // fails.
    this.owner = entry;
    // Everything below runs inside one try. Its catch passes any Throwable, checked or not, to
    // sneakyThrow, so the constructor declares no checked exceptions yet can still end with one.
    try {
      this.name = name;
      this.projectRef = ref;
      this.pageModel = pageModel;
      this.descriptor = descriptor;
      // First step: a method looked up by id and the constructor key is called on the owner with
      // rootKey. Its result is used only as the receiver of the next call.
      Object[] args = ReflectionUtil.args(rootKey);
      Method method = ReflectionUtil.method(-4435395690623488756L, key);
      Object rootSource;
      try {
        rootSource = method.invoke(entry, args);
      } catch (InvocationTargetException e) {
        // Unwrapping makes callers see the invoked method's own exception instead of the
        // reflective wrapper. The same unwrapping follows every reflective invoke in this class.
        throw e.getTargetException();
      }
      // Second step: rootIdKey is passed in its split char, int, int form, and the result, cast to
      // ProjectRef, becomes rootRef.
      args = ReflectionUtil.args((char) rootIdHigh, rootIdMid, rootIdLow);
      method = ReflectionUtil.method(-4461931664060374286L, key);
      ProjectRef root;
      try {
        root = (ProjectRef) method.invoke(rootSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.rootRef = root;
      // Reads a field of the owner reflectively and obtains an iterator from it through a
      // no-argument method. Each later step of the walk is also a reflective call chosen by id.
      Object tasks = ReflectionUtil.field(-4433649030446912527L, key).get(entry);
      args = ReflectionUtil.noArgs();
      method = ReflectionUtil.method(-4395915318732445099L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) method.invoke(tasks, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The loop test reads attributes, which nothing in the body changes. When attributes is
      // non-null, the loop ends only through the return below, once the Boolean call reports no
      // more elements. When attributes is null, the body runs once, so at most one task is
      // handled.
      do {
        args = ReflectionUtil.noArgs();
        method = ReflectionUtil.method(-4396905418321059648L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The constructor finishes by returning from inside the loop, so no work after the loop is
        // reachable.
        if (!hasNext) {
          return;
        }
        args = ReflectionUtil.noArgs();
        method = ReflectionUtil.method(-4396847776075717917L, key);
        Object next;
        try {
          next = method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Each element must be an EntryTask. Any other element makes the cast throw
        // ClassCastException, which leaves the constructor through sneakyThrow.
        EntryTask task = (EntryTask) next;
        // For each task, a reference is derived from the task with entryKey, and the pair of
        // reference and task is handed to a method on a container read from one of this instance's
        // own fields.
        Object registry = ReflectionUtil.field(-4446814960069035052L, key).get(this);
        args = ReflectionUtil.args(entryKey);
        method = ReflectionUtil.method(-4438697956631935827L, key);
        Object taskRef;
        try {
          taskRef = method.invoke(task, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionUtil.args(taskRef, task);
        method = ReflectionUtil.method(-4452319224727424649L, key);
        try {
          method.invoke(registry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (attributes != null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the long key from its three parts and reads a ProjectRef field reflectively. It
   * returns that value when attributes is null or when the value is already non-null. Only a null
   * value with non-null attributes falls through to a reflective call on this with rootKey, and
   * that result is returned without being stored.
   */
  @Override
  public ProjectRef findProject(char keyHigh, int keyMid, int keyLow) {
    try {
      // Reverses the constructor's split. With keyHigh 1, keyMid 2 and keyLow 3: 1 shifted left 48
      // gives 0x0001000000000000, 2 shifted left 32 then right 16 gives 0x20000, and the low part
      // masks to 3, so the OR is 0x0001000000020003. Shifting keyMid up before shifting it down
      // drops the sign extension of a negative int.
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long rootKey = key ^ 0x2ad77c9c333eL;
      B[] attributes = CodeWithMeSession.getAttributes();
      ProjectRef ref = (ProjectRef) ReflectionUtil.field(-1320275485343784244L, key).get(this);
      if (attributes == null) {
        return ref;
      }
      if (ref != null) {
        return ref;
      }
      Object[] args = ReflectionUtil.args(rootKey);
      Method method = ReflectionUtil.method(-1321441525713103334L, key);
      try {
        return (ProjectRef) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the page model read from a reflective field. When the key is positive and the model is
   * null, a static method is first called with the argument 1. With a key of zero or less, a null
   * model is returned unchanged.
   */
  @Override
  public @NotNull PageModel getPageModel(long key) {
    try {
      PageModel model = (PageModel) ReflectionUtil.field(2659806293826931590L, key).get(this);
      if (key > 0L && model == null) {
        Object[] args = ReflectionUtil.args(1);
        Method method = ReflectionUtil.method(2660505380539559149L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return model;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ProjectRef getRoot(long key) {
    try {
      return (ProjectRef) ReflectionUtil.field(-2408306162684465942L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Works in two steps: a no-argument method on the object held in a reflective field produces a
   * value, and a static method turns that value into the returned Collection. No null check sits
   * between the steps, so the first result reaches the second unchanged.
   */
  @Override
  public Collection getItems(long key) {
    try {
      Object source = ReflectionUtil.field(-4170109594407125059L, key).get(this);
      Object[] args = ReflectionUtil.noArgs();
      Method method = ReflectionUtil.method(-4169171356159266594L, key);
      Object values;
      try {
        values = method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.args(values);
      method = ReflectionUtil.method(-4168927938117804719L, key);
      try {
        return (Collection) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ClientState getState(long key, ProjectRef ref) {
    try {
      // Derives four keys, one of them split into three parts. Each key goes to exactly one of the
      // reflective calls below.
      long rootKey = key ^ 0x2bcda9c83ea0L;
      long rootStateKey = key ^ 0x45df11fcc771L;
      long handleKey = key ^ 0x55920c501c2L;
      int handleHigh = (int) (handleKey >>> 48);
      int handleMid = (int) (handleKey << 16 >>> 32);
      int handleLow = (int) (handleKey << 48 >>> 48);
      long statusKey = key ^ 0x3aac983cb30aL;
      long activeKey = key ^ 0x213340ae2009L;
      long stateKey = key ^ 0x9e32859e00aL;
      B[] attributes = CodeWithMeSession.getAttributes();
      Object[] args;
      Method method;
      Object found = ref;
      // With non-null attributes, ref is first compared to the root returned by a method on this.
      // A match is answered directly from another field, and any other ref is looked up in a
      // container field.
      if (attributes != null) {
        args = ReflectionUtil.args(rootKey);
        method = ReflectionUtil.method(-2290279465856558204L, key);
        ProjectRef root;
        try {
          root = (ProjectRef) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // equals is called on the caller's ref, so a null ref throws NullPointerException here
        // whenever attributes is non-null.
        if (found.equals(root)) {
          Object rootEntry = ReflectionUtil.field(-2291155452801936097L, key).get(this);
          args = ReflectionUtil.args(rootStateKey);
          method = ReflectionUtil.method(-2301792225365946512L, key);
          try {
            // For the root, the ClientState comes from one reflective call on the field's object
            // with rootStateKey, and no EntryTask is involved.
            return (ClientState) method.invoke(rootEntry, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The lookup result replaces found. A miss is expected to come back as null, which makes
        // this method return null further down.
        Object tasks = ReflectionUtil.field(-2290759435160053336L, key).get(this);
        args = ReflectionUtil.args(ref);
        method = ReflectionUtil.method(-2273522756200280611L, key);
        try {
          found = method.invoke(tasks, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // When attributes is null no lookup happens, so ref itself is cast. It must then be an
      // EntryTask or null, and any other ProjectRef makes the cast throw ClassCastException.
      EntryTask task = (EntryTask) found;
      if (task != null) {
        args = ReflectionUtil.args((char) handleHigh, handleMid, handleLow);
        method = ReflectionUtil.method(-2301664178934300273L, key);
        EntityHandle handle;
        try {
          // Three calls on the task in order: one gives the entity handle, one gives a status
          // object, and a call on that status gives the active flag.
          handle = (EntityHandle) method.invoke(task, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionUtil.args(statusKey);
        method = ReflectionUtil.method(-2290172883556643558L, key);
        Object status;
        try {
          status = method.invoke(task, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionUtil.args(activeKey);
        method = ReflectionUtil.method(-2290294420446333012L, key);
        boolean active;
        try {
          active = (Boolean) method.invoke(status, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The result pairs the original ref with the handle, stateKey, a fixed true flag and the
        // active flag. A null result means no task was found for ref.
        return new ClientState(ref, handle, stateKey, true, active);
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Looks up the entry task for ref in a container field and asks it, reflectively, for a Boolean.
   * The key's sign and the attributes array decide both the arguments and the early exit.
   */
  @Override
  public boolean isActive(long key, ProjectRef ref) {
    try {
      long activeKey = key ^ 0x4259fb0c4ffeL;
      int activeHigh = (int) (activeKey >>> 48);
      int activeMid = (int) (activeKey << 16 >>> 32);
      int activeLow = (int) (activeKey << 48 >>> 48);
      B[] attributes = CodeWithMeSession.getAttributes();
      Object tasks = ReflectionUtil.field(5142248340882767553L, key).get(this);
      Object[] args = ReflectionUtil.args(ref);
      Method method = ReflectionUtil.method(5123876914601913012L, key);
      Object found;
      try {
        found = method.invoke(tasks, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      EntryTask task = (EntryTask) found;
      // taskArgs starts as the attributes array, which Method.invoke takes as the whole argument
      // array, or as no arguments when it is null. A positive key replaces it with the split
      // activeKey, after first answering false when attributes is non-null and no task matched. A
      // key of zero or less passes the attributes array unchanged.
      Object[] taskArgs = attributes;
      if (key > 0L) {
        if (taskArgs != null && task == null) {
          return false;
        }
        taskArgs = ReflectionUtil.args((char) activeHigh, activeMid, activeLow);
      }
      method = ReflectionUtil.method(5142758713321211431L, key);
      boolean active;
      try {
        // The reflective result is unboxed to boolean, so a null Boolean would throw
        // NullPointerException instead of being read as false.
        active = (Boolean) method.invoke(task, taskArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return active;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives its key in three parts, with ref placed between the char part and the two int parts.
   * It rebuilds the key exactly as findProject does before resolving a RemoteSession for ref.
   */
  @Override
  public @NotNull Collection getEntries(char keyHigh, ProjectRef ref, int keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long rootKey = key ^ 0x33816ab902c5L;
      long entriesKey = key ^ 0xe639bca918fL;
      int entriesHigh = (int) (entriesKey >>> 48);
      int entriesMid = (int) (entriesKey << 16 >>> 32);
      int entriesLow = (int) (entriesKey << 48 >>> 48);
      B[] attributes = CodeWithMeSession.getAttributes();
      Object[] args;
      Method method;
      RemoteSession session;
      Object found = ref;
      // With null attributes, ref is taken to be the session itself. The cast throws
      // ClassCastException for any ProjectRef that is not a RemoteSession.
      if (attributes == null) {
        session = (RemoteSession) found;
      } else {
        args = ReflectionUtil.args(rootKey);
        method = ReflectionUtil.method(-2570901482445559839L, key);
        ProjectRef root;
        try {
          root = (ProjectRef) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The root's session is reached through two field reads, first a context object on this
        // and then a field of that context. Any other ref goes through a reflective lookup in a
        // container field.
        if (found.equals(root)) {
          Object context = ReflectionUtil.field(-2571214478662456966L, key).get(this);
          session = (RemoteSession) ReflectionUtil.field(-2560438515531878005L, key).get(context);
        } else {
          Object sessions = ReflectionUtil.field(-2571399108365900339L, key).get(this);
          args = ReflectionUtil.args(ref);
          method = ReflectionUtil.method(-2587375892609404488L, key);
          try {
            found = method.invoke(sessions, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          session = (RemoteSession) found;
        }
      }

      Collection result;
      // A missing session with non-null attributes and a positive keyMid yields the List from a
      // no-argument static method, so the session is never called.
      if (keyMid > 0 && attributes != null && session == null) {
        args = ReflectionUtil.noArgs();
        method = ReflectionUtil.method(-2580108875633926635L, key);
        try {
          result = (List) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        // The session's arguments follow the same rule as in isActive: the split entriesKey when
        // keyMid is positive, otherwise the attributes array as the whole argument array.
        Object[] sessionArgs = attributes;
        if (keyMid > 0) {
          sessionArgs = ReflectionUtil.args((char) entriesHigh, entriesMid, entriesLow);
        }
        method = ReflectionUtil.method(-2559321631283957265L, key);
        try {
          result = (Collection) method.invoke(session, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // With a positive keyMid, a null collection from either path triggers a static call with the
      // argument 2 before the null is returned.
      if (keyMid > 0 && result == null) {
        args = ReflectionUtil.args(2);
        method = ReflectionUtil.method(-2570647334424701870L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Resolves the session for ref and, inside the update block, computes a new ConsentState for
   * handle through the context object. When that state reports a change, it records and applies
   * the change. Each path ends with a reflective call on this that builds the returned
   * ClientState.
   */
  @Override
  public ClientState attach(long key, ProjectRef ref, EntityHandle handle) {
    try {
      // Derives thirteen per-call keys, four of which are split into char, int and int parts. The
      // XOR constants tie each key to one reflective call below.
      long rootKey = key ^ 0x672428060e34L;
      long markerKey = key ^ 0x142ae12b8d34L;
      long refIdKey = key ^ 0x3ca7355678fL;
      long buildKey = key ^ 0x685aecd39e57L;
      long refreshKey = key ^ 0x54f3998525f6L;
      long entryStateKey = key ^ 0x4dda1e1294d4L;
      long sessionIdKey = key ^ 0x1e8eff713e8dL;
      int sessionIdHigh = (int) (sessionIdKey >>> 48);
      int sessionIdMid = (int) (sessionIdKey << 16 >>> 32);
      int sessionIdLow = (int) (sessionIdKey << 48 >>> 48);
      long stateKey = key ^ 0x20b3b6a7e7d5L;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMid = (int) (stateKey << 16 >>> 32);
      int stateLow = (int) (stateKey << 48 >>> 48);
      long changeKey = key ^ 0x66c5dcefe809L;
      int changeHigh = (int) (changeKey >>> 48);
      int changeMid = (int) (changeKey << 16 >>> 32);
      int changeLow = (int) (changeKey << 48 >>> 48);
      long recordKey = key ^ 0x774fae20f9aeL;
      long handleKey = key ^ 0x124494ba89f2L;
      int handleHigh = (int) (handleKey >>> 48);
      int handleMid = (int) (handleKey << 16 >>> 32);
      int handleLow = (int) (handleKey << 48 >>> 48);
      long notifyKey = key ^ 0x8867ce81dbbL;
      long resultKey = key ^ 0x4ce981ce3094L;
      B[] attributes = CodeWithMeSession.getAttributes();
      Object[] args = ReflectionUtil.args(rootKey);
      Method method = ReflectionUtil.method(-3412877373929837808L, key);
      ProjectRef root;
      try {
        root = (ProjectRef) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // equals is called on the caller's ref, so a null ref throws NullPointerException. isRoot is
      // reused later to decide whether a change is recorded.
      boolean isRoot = ref.equals(root);
      RemoteSession session;
      // The session is resolved the same way as in getEntries. The root goes through the context
      // object's field, and other refs go through a lookup in a container field, which may give
      // null.
      if (isRoot) {
        Object context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
        session = (RemoteSession) ReflectionUtil.field(-3421000579428549254L, key).get(context);
      } else {
        Object sessions = ReflectionUtil.field(-3413206765982504644L, key).get(this);
        args = ReflectionUtil.args(ref);
        method = ReflectionUtil.method(-3393849412577624759L, key);
        Object found;
        try {
          found = method.invoke(sessions, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        session = (RemoteSession) found;
      }

      // Every break from this block skips the remaining update steps and goes straight to building
      // the returned ClientState.
      update: {
        // A null session ends the update only for a key of zero or more. With a negative key,
        // execution continues with the session still null.
        if (key >= 0L && session == null) {
          break update;
        }
        // viaEntry first reflects only the handle's type. The block below may leave early or
        // replace the flag with a test on the session.
        boolean viaEntry = handle instanceof ItemMarker;
        // Gate path for an ItemMarker handle when the key is positive and attributes is non-null.
        // Up to three Boolean checks on the context must each pass, and any false ends the update
        // with no state change.
        if (key > 0L && attributes != null) {
          if (viaEntry) {
            Object context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
            args = ReflectionUtil.args(markerKey);
            method = ReflectionUtil.method(-3404311346316037700L, key);
            boolean allowed;
            try {
              allowed = (Boolean) method.invoke(context, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!allowed) {
              break update;
            }
            // The per-reference check applies only to non-root refs. It passes an id that a method
            // on ref returns for refIdKey.
            if (!isRoot) {
              context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
              args = ReflectionUtil.args(refIdKey);
              method = ReflectionUtil.method(-3403059305879040756L, key);
              Object refId;
              try {
                refId = method.invoke(ref, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = ReflectionUtil.args(refId);
              method = ReflectionUtil.method(-3419999675310115350L, key);
              try {
                allowed = (Boolean) method.invoke(context, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!allowed) {
                break update;
              }
            }
            // The third check receives the session and the application's build time, converted
            // from its Calendar form to a Date through the epoch milliseconds, along with
            // buildKey.
            context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
            args = ReflectionUtil.args(session,
              new Date(ApplicationInfoImpl.getShadowInstance().getBuildTime().toInstant().toEpochMilli()), buildKey);
            method = ReflectionUtil.method(-3418268674577349042L, key);
            try {
              allowed = (Boolean) method.invoke(context, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!allowed) {
              break update;
            }
            // When all checks pass, the context is refreshed with refreshKey and the update ends.
            // This path never computes a ConsentState.
            context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
            args = ReflectionUtil.args(refreshKey);
            method = ReflectionUtil.method(-3413259531655150548L, key);
            try {
              method.invoke(context, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            break update;
          }
          // For other handles the choice is remade from the session, so an EntryTask session takes
          // the entry-state path below. With a key of zero or less, or with null attributes, this
          // step is skipped and viaEntry keeps the handle test.
          viaEntry = session instanceof EntryTask;
        }

        Object context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
        ConsentState state;
        // Chooses between two context methods that compute the state. The entry path passes the
        // session cast to EntryTask, entryStateKey, the handle and null. The other path first asks
        // the session for an id using the split sessionIdKey.
        if (viaEntry) {
          args = ReflectionUtil.args((EntryTask) session, entryStateKey, handle, null);
          method = ReflectionUtil.method(-3413150485357713657L, key);
          try {
            state = (ConsentState) method.invoke(context, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          args = ReflectionUtil.args((char) sessionIdHigh, sessionIdMid, sessionIdLow);
          method = ReflectionUtil.method(-3413935531967671480L, key);
          Object sessionId;
          try {
            sessionId = method.invoke(session, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectionUtil.args((char) stateHigh, sessionId, stateMid, stateLow, handle);
          method = ReflectionUtil.method(-3419711752297971132L, key);
          try {
            state = (ConsentState) method.invoke(context, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // The new state is asked, reflectively, whether it represents a change. Only a true answer
        // leads to any recording, session call or refresh.
        args = ReflectionUtil.args((char) changeHigh, changeMid, changeLow);
        method = ReflectionUtil.method(-3420098339516938506L, key);
        boolean changed;
        try {
          changed = (Boolean) method.invoke(state, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (changed) {
          args = ReflectionUtil.noArgs();
          method = ReflectionUtil.method(-3453582457908929857L, key);
          AssetSource source;
          try {
            source = (AssetSource) method.invoke(handle, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With a key of zero or less the update stops right after fetching the handle's source,
          // so neither the session call nor the refresh runs.
          if (key <= 0L) {
            break update;
          }
          if (attributes != null) {
            // A change is recorded only for the root ref, only when the state is the same instance
            // as a static field's value (compared with ==, not equals), and only when the source
            // is non-null.
            if (isRoot && state == (ConsentState) ReflectionUtil.field(-3417022897286078076L, key).get(null)
                && source != null) {
              context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
              Object registry = ReflectionUtil.field(-3417547152844731736L, key).get(context);
              args = ReflectionUtil.args(refIdKey);
              method = ReflectionUtil.method(-3403059305879040756L, key);
              Object refId;
              try {
                refId = method.invoke(ref, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The record holds the ref's id, the source, recordKey and the current time, unlike
              // the build time used by the gate check above.
              args = ReflectionUtil.args(refId, source, recordKey, new Date());
              method = ReflectionUtil.method(-3422057852790970221L, key);
              try {
                method.invoke(registry, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // The handle is then passed to the session together with true and the split handleKey,
            // after which the context is notified with true, null and notifyKey.
            args = ReflectionUtil.args(handle, true, (char) handleHigh, handleMid, handleLow);
            method = ReflectionUtil.method(-3418974508198780512L, key);
            try {
              method.invoke(session, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
            args = ReflectionUtil.args(true, null, notifyKey);
            method = ReflectionUtil.method(-3417228871240544610L, key);
            try {
              method.invoke(context, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // The refresh runs for any changed state when the key is positive, whether or not
          // attributes is null.
          context = ReflectionUtil.field(-3413620040778078837L, key).get(this);
          args = ReflectionUtil.args(refreshKey);
          method = ReflectionUtil.method(-3413259531655150548L, key);
          try {
            method.invoke(context, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // Every path that does not throw, including each break from update, ends here. The result
      // comes from a method on this, called with resultKey and ref after whatever updates ran
      // above.
      args = ReflectionUtil.args(resultKey, ref);
      method = ReflectionUtil.method(-3412895158655168495L, key);
      try {
        return (ClientState) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives its key in three parts, followed by ref, and rebuilds it as findProject does. It
   * resolves a label from the root, an entry task's handle, or a fallback on ref.
   */
  @Override
  public String getLabel(char keyHigh, int keyMid, int keyLow, ProjectRef ref) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long rootKey = key ^ 0x5a11178a3e9aL;
      long entryKey = key ^ 0x4b70267eb330L;
      long labelKey = key ^ 0x453bec162f85L;
      int labelHigh = (int) (labelKey >>> 48);
      int labelMid = (int) (labelKey << 16 >>> 32);
      int labelLow = (int) (labelKey << 48 >>> 48);
      long fallbackKey = key ^ 0x4dca7194f415L;
      int fallbackHigh = (int) (fallbackKey >>> 48);
      int fallbackMid = (int) (fallbackKey << 16 >>> 32);
      int fallbackLow = (int) (fallbackKey << 48 >>> 48);
      B[] attributes = CodeWithMeSession.getAttributes();
      // label stays null unless one of the branches below assigns it. The checks after the resolve
      // block treat null as "no label found".
      String label = null;
      Object[] args;
      Method method;
      resolve: {
        Object found = ref;
        if (attributes != null) {
          args = ReflectionUtil.args(rootKey);
          method = ReflectionUtil.method(-2302118785366254658L, key);
          ProjectRef root;
          try {
            root = (ProjectRef) method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The root's label is read straight from a String field, and the break skips the task
          // lookup.
          if (found.equals(root)) {
            label = (String) ReflectionUtil.field(-2302676242181569710L, key).get(this);
            break resolve;
          }
          Object tasks = ReflectionUtil.field(-2301366128591824494L, key).get(this);
          args = ReflectionUtil.args(ref);
          method = ReflectionUtil.method(-2285397839843930649L, key);
          try {
            found = method.invoke(tasks, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // As in getState, with null attributes ref itself must be an EntryTask or null for this
        // cast to succeed.
        EntryTask task = (EntryTask) found;
        Object[] taskArgs = attributes;
        // With a positive keyMid, a missing task under non-null attributes leaves label null and
        // moves on to the fallback. Otherwise entryKey becomes the task call's only argument.
        if (keyMid > 0) {
          if (taskArgs != null && task == null) {
            break resolve;
          }
          taskArgs = ReflectionUtil.args(entryKey);
        }
        // Two steps: the task gives a handle, and the handle gives the label, using the split
        // labelKey.
        method = ReflectionUtil.method(-2301943892693627616L, key);
        Object handle;
        try {
          handle = method.invoke(task, taskArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionUtil.args((char) labelHigh, labelMid, labelLow);
        method = ReflectionUtil.method(-2302308013002900647L, key);
        try {
          label = (String) method.invoke(handle, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // With null attributes, the label is returned even if it is null. With non-null attributes,
      // only a null label reaches the fallback.
      if (attributes == null) {
        return label;
      }
      if (label != null) {
        return label;
      }
      // The fallback asks ref itself for a String using the split fallbackKey, so a label comes
      // from ref whenever the root field and the task path both give null.
      args = ReflectionUtil.args((char) fallbackHigh, fallbackMid, fallbackLow);
      method = ReflectionUtil.method(-2264388832903534646L, key);
      try {
        return (String) method.invoke(ref, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs in two passes over the handles for ref. With a positive key and non-null attributes, the
   * first pass releases each handle and ignores failures. The second pass detaches each handle and
   * checks its source, and the first invalid source triggers a reset on this and ends the walk.
   * The tracker's finish call then runs.
   */
  @Override
  public void release(ProjectRef ref, long key) {
    try {
      // Derives five keys, two of them split into three parts. The split entriesKey rebuilds the
      // caller's key for the collection lookup below.
      long entriesKey = key ^ 0x39ea3bc24035L;
      int entriesHigh = (int) (entriesKey >>> 48);
      int entriesMid = (int) (entriesKey << 16 >>> 32);
      int entriesLow = (int) (entriesKey << 48 >>> 48);
      long releaseKey = key ^ 0x44e4f45b82eeL;
      long detachKey = key ^ 0x687659d7d497L;
      long checkKey = key ^ 0xcbcec1081bbL;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 32);
      int checkLow = (int) (checkKey << 48 >>> 48);
      long resetKey = key ^ 0x6d4f797d4cc4L;
      long finishKey = key ^ 0x39bce0f86932L;
      B[] attributes = CodeWithMeSession.getAttributes();
      release: {
        try {
          // The handles come from a method on this, called with the split key and ref in the same
          // char, ref, int, int order that getEntries takes.
          Object[] args = ReflectionUtil.args((char) entriesHigh, ref, entriesMid, entriesLow);
          Method method = ReflectionUtil.method(-7177480690731188148L, key);
          Collection handles;
          try {
            handles = (Collection) method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectionUtil.noArgs();
          method = ReflectionUtil.method(-7145017410563548775L, key);
          Object iterator;
          try {
            iterator = (Iterator) method.invoke(handles, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // First pass: each turn fetches whether another handle exists and, if so, the next
          // handle. When none is left, exhausted moves the inner loop to the second pass.
          while (true) {
            args = ReflectionUtil.noArgs();
            method = ReflectionUtil.method(-7145234298263503124L, key);
            boolean hasNext;
            try {
              hasNext = (Boolean) method.invoke(iterator, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object current = null;
            boolean exhausted;
            if (hasNext) {
              args = ReflectionUtil.noArgs();
              method = ReflectionUtil.method(-7145162379601298225L, key);
              try {
                current = method.invoke(iterator, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              exhausted = false;
            } else {
              exhausted = true;
            }
            // Inner loop: the prepare block either handles the current element of the first pass
            // or, once the first pass is exhausted, sets up the second iterator.
            while (true) {
              Object pending = null;
              boolean checkPending;
              prepare: {
                if (!exhausted) {
                  EntityHandle handle = (EntityHandle) current;
                  released: {
                    // Failures while releasing a single handle are ignored.
                    try {
                      args = ReflectionUtil.args(releaseKey);
                      method = ReflectionUtil.method(-7177406908155272454L, key);
                      try {
                        method.invoke(handle, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable ignored) {
                      break released;
                    }
                    // On a successful release with a positive key and non-null attributes, control
                    // falls through to the break below. That break leaves the inner loop, so the
                    // outer loop fetches the next handle.
                    pending = attributes;
                    if (key <= 0L) {
                      checkPending = true;
                      break prepare;
                    }
                    if (pending == null) {
                      checkPending = false;
                      break prepare;
                    }
                  }
                  // A failed release comes here too. With non-null attributes it also breaks out
                  // to the next handle, so one bad handle does not stop the others.
                  if (attributes == null) {
                    exhausted = true;
                    continue;
                  }
                  break;
                }
                // Once the first iterator is exhausted, the same no-argument method on handles
                // supplies a second iterator, so the second pass starts again from the first
                // handle.
                args = ReflectionUtil.noArgs();
                method = ReflectionUtil.method(-7145017410563548775L, key);
                try {
                  current = (Iterator) method.invoke(handles, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (key <= 0L) {
                  exhausted = false;
                  continue;
                }
                iterator = current;
                checkPending = false;
              }
              // Second pass: pending holds the latest Boolean from the iterator, and checkPending
              // says whether it has been read yet. A false value ends the pass through the break
              // that follows.
              while (true) {
                if (checkPending) {
                  if ((Boolean) pending) {
                    args = ReflectionUtil.noArgs();
                    method = ReflectionUtil.method(-7145162379601298225L, key);
                    Object element;
                    try {
                      element = method.invoke(iterator, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // Each handle of the second pass is detached with detachKey and then asked for
                    // its AssetSource.
                    EntityHandle handle = (EntityHandle) element;
                    args = ReflectionUtil.args(detachKey);
                    method = ReflectionUtil.method(-7183597694622826188L, key);
                    try {
                      method.invoke(handle, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    args = ReflectionUtil.noArgs();
                    method = ReflectionUtil.method(-7145519076982647173L, key);
                    AssetSource source;
                    try {
                      source = (AssetSource) method.invoke(handle, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (attributes == null) {
                      return;
                    }
                    Object[] checkArgs = attributes;
                    // With a positive key, a handle without a source is skipped. Otherwise the
                    // source is checked using the split checkKey.
                    if (key > 0L) {
                      if (source == null) {
                        checkPending = false;
                        continue;
                      }
                      checkArgs = ReflectionUtil.args((char) checkHigh, checkMid, checkLow);
                    }
                    method = ReflectionUtil.method(-7135553481643617459L, key);
                    boolean valid;
                    try {
                      valid = (Boolean) method.invoke(source, checkArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // An invalid source resets the handle through a method on this with resetKey,
                    // ref and the handle. With a positive key this also ends the second pass, so
                    // later handles are neither detached nor checked.
                    if (!valid) {
                      args = ReflectionUtil.args(resetKey, ref, handle);
                      method = ReflectionUtil.method(-7177339201302235267L, key);
                      try {
                        method.invoke(this, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (key > 0L) {
                        break;
                      }
                      return;
                    }
                    checkPending = false;
                    continue;
                  }
                  break;
                }
                // Reads whether another handle exists. Setting checkPending sends the next turn
                // into the Boolean check at the top of this loop.
                args = ReflectionUtil.noArgs();
                method = ReflectionUtil.method(-7145234298263503124L, key);
                try {
                  pending = method.invoke(iterator, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                checkPending = true;
              }
              // Leaves the release block normally, which leads to the tracker's finish call after
              // it.
              break release;
            }
          }
        } catch (Throwable e) {
          // On any exception, the tracker's finish method is called with finishKey before the
          // exception is rethrown. Together with the call after the block, this runs finish on
          // both normal and failing exits through the release block. The returns inside the loops
          // leave without it.
          Object tracker = ReflectionUtil.field(-7177594417849964209L, key).get(this);
          Object[] finishArgs = ReflectionUtil.args(finishKey);
          Method finish = ReflectionUtil.method(-7177110781416716056L, key);
          try {
            finish.invoke(tracker, finishArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          throw e;
        }
      }
      Object tracker = ReflectionUtil.field(-7177594417849964209L, key).get(this);
      Object[] args = ReflectionUtil.args(finishKey);
      Method method = ReflectionUtil.method(-7177110781416716056L, key);
      try {
        method.invoke(tracker, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns at once when attributes is null. Otherwise it may settle the initial-start deferred
   * and then schedules initialize with the same initial flag.
   */
  @Override
  public void start(long key, boolean initial) {
    try {
      B[] attributes = CodeWithMeSession.getAttributes();
      // Read before the attributes check so the value is fixed for this call. The deferred is
      // completed only on an initial start.
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      if (attributes == null) {
        return;
      }
      if (initial) {
        CompletableDeferred deferred = isInitialStart;
        // When the deferred is present, or the key is negative, it is completed with false unless
        // it has already been completed. CompletableDeferred.complete leaves an already completed
        // deferred unchanged, so the isCompleted check only skips a redundant call.
        if (key < 0L || deferred != null) {
          if (!deferred.isCompleted()) {
            isInitialStart.complete(false);
          }
        }
      }
      // initialize is wrapped in a Runnable and passed to the application executor service through
      // a reflectively chosen method. The lambda captures the initial flag.
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      Object[] args = ReflectionUtil.args((Runnable) () -> initialize(initial));
      Method method = ReflectionUtil.method(4328657229604532705L, key);
      try {
        method.invoke(appExecutorService, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Refreshes a status object taken from the context field. It then either rejects at once, or
   * checks the state's AssetSource, registers it and applies the collected results to the consent
   * task. It ends with a finish call on the task.
   */
  private void initialize(boolean initial) {
    try {
      // The key is a fixed literal, not a parameter, so every derived key below is the same on
      // each run.
      long key = 13067736495757L;
      long statusKey = key ^ 0x2658ba320f5bL;
      long refreshKey = key ^ 0x3f99acc11dabL;
      long rejectKey = key ^ 0x92e997164f8L;
      int rejectHigh = (int) (rejectKey >>> 48);
      int rejectMid = (int) (rejectKey << 16 >>> 32);
      int rejectLow = (int) (rejectKey << 48 >>> 48);
      long stateKey = key ^ 0x6118ab6e9029L;
      long sourceKey = key ^ 0x659ced2e6481L;
      long validKey = key ^ 0x9ddae31aab3L;
      int validHigh = (int) (validKey >>> 48);
      int validMid = (int) (validKey << 16 >>> 32);
      int validLow = (int) (validKey << 48 >>> 48);
      long infoKey = key ^ 0x4d1970d0b78aL;
      int infoHigh = (int) (infoKey >>> 48);
      int infoMid = (int) (infoKey << 16 >>> 32);
      int infoLow = (int) (infoKey << 48 >>> 48);
      long idKey = key ^ 0x6be448090043L;
      long registerKey = key ^ 0x3f7881b36ad6L;
      long collectKey = key ^ 0x60a847b47a77L;
      long applyKey = key ^ 0x34e4a6ed1271L;
      long failKey = key ^ 0x6372314d27c0L;
      long finishKey = key ^ 0x1ed834721d91L;
      B[] attributes = CodeWithMeSession.getAttributes();
      // The context's status is fetched with statusKey and refreshed with refreshKey before any
      // decision, so both early rejection and the full path see a refreshed status.
      Object context = ReflectionUtil.field(-5229793494291660217L, key).get(this);
      Object[] args = ReflectionUtil.args(statusKey);
      Method method = ReflectionUtil.method(-5230912439196156318L, key);
      Object status;
      try {
        status = method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.args(refreshKey);
      method = ReflectionUtil.method(-5230804261185648034L, key);
      try {
        method.invoke(status, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // An initial start with non-null attributes only calls the context's reject method with the
      // split rejectKey and returns. It skips the finish call at the end.
      if (attributes != null && initial) {
        context = ReflectionUtil.field(-5229793494291660217L, key).get(this);
        args = ReflectionUtil.args((char) rejectHigh, rejectMid, rejectLow);
        method = ReflectionUtil.method(-5237687025076120161L, key);
        try {
          method.invoke(context, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      // The predicate delegates to isAsset. It is used both to accept the state's source and,
      // later, when the context collects results.
      Predicate predicate = (Predicate<AssetSource>) ClientSessionImpl::isAsset;
      context = ReflectionUtil.field(-5229793494291660217L, key).get(this);
      args = ReflectionUtil.args(stateKey);
      // The ClientState comes from the context with stateKey, and the source comes from that state
      // with sourceKey. Either may be null, and a null source leads to rejection when attributes
      // is non-null.
      method = ReflectionUtil.method(-5235926129468188632L, key);
      ClientState state;
      try {
        state = (ClientState) method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.args(sourceKey);
      method = ReflectionUtil.method(-5256726465731942236L, key);
      AssetSource source;
      try {
        source = (AssetSource) method.invoke(state, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      AbstractConsentTask task;
      // With null attributes the checks are skipped: the task is read from the same field the
      // context came from, and only the finish call below runs.
      if (attributes == null) {
        task = (AbstractConsentTask) ReflectionUtil.field(-5229793494291660217L, key).get(this);
      } else {
        // rejected starts true and is cleared only for a non-null source that the predicate
        // accepts. The outcomes are: accepted and invalid gives false, with nothing registered;
        // accepted and valid gives the negation of the registry's answer; a null source or a
        // refused source stays true.
        boolean rejected = true;
        if (source != null) {
          args = ReflectionUtil.args(source);
          method = ReflectionUtil.method(-5230385518683263836L, key);
          boolean accepted;
          try {
            accepted = (Boolean) method.invoke(predicate, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (accepted) {
            args = ReflectionUtil.args((char) validHigh, validMid, validLow);
            method = ReflectionUtil.method(-5192247350877898683L, key);
            boolean valid;
            try {
              valid = (Boolean) method.invoke(source, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            rejected = false;
            if (valid) {
              context = ReflectionUtil.field(-5229793494291660217L, key).get(this);
              // Registration passes an id taken from the state's info object, obtained with the
              // split infoKey and then idKey, together with registerKey and the source, to a
              // registry held by the context.
              Object registry = ReflectionUtil.field(-5233738198268072604L, key).get(context);
              args = ReflectionUtil.args((char) infoHigh, infoMid, infoLow);
              method = ReflectionUtil.method(-5246685620476618794L, key);
              Object info;
              try {
                info = method.invoke(state, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = ReflectionUtil.args(idKey);
              method = ReflectionUtil.method(-5257513063902188864L, key);
              Object id;
              try {
                id = method.invoke(info, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = ReflectionUtil.args(id, registerKey, source);
              method = ReflectionUtil.method(-5230763438359450729L, key);
              boolean registered;
              try {
                registered = (Boolean) method.invoke(registry, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              rejected = !registered;
            }
          }
        }
        // A rejection calls the same reject method as the early path and returns, again without
        // the finish call.
        if (rejected) {
          context = ReflectionUtil.field(-5229793494291660217L, key).get(this);
          args = ReflectionUtil.args((char) rejectHigh, rejectMid, rejectLow);
          method = ReflectionUtil.method(-5237687025076120161L, key);
          try {
            method.invoke(context, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }

        try {
          // The same reflective field is read both as the context and as the AbstractConsentTask,
          // so one object serves both roles.
          task = (AbstractConsentTask) ReflectionUtil.field(-5229793494291660217L, key).get(this);
          context = ReflectionUtil.field(-5229793494291660217L, key).get(this);
          // The context collects results with false, the predicate and collectKey. The task
          // applies them with applyKey and returns an outcome object whose Boolean decides whether
          // the context's fail method runs.
          args = ReflectionUtil.args(false, predicate, collectKey);
          method = ReflectionUtil.method(-5233191166381135534L, key);
          Object collected;
          try {
            collected = method.invoke(context, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectionUtil.args(applyKey, collected);
          method = ReflectionUtil.method(-5235549233785080496L, key);
          Object outcome;
          try {
            outcome = method.invoke(task, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectionUtil.noArgs();
          method = ReflectionUtil.method(-5237858541830905417L, key);
          boolean applied;
          try {
            applied = (Boolean) method.invoke(outcome, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!applied) {
            context = ReflectionUtil.field(-5229793494291660217L, key).get(this);
            args = ReflectionUtil.args(failKey);
            method = ReflectionUtil.method(-5230697596506857502L, key);
            try {
              method.invoke(context, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable e) {
          // On any exception, finish is called with finishKey and a second field of this, and then
          // the exception is rethrown, so the task is finished on failure as well.
          Object current = ReflectionUtil.field(-5229793494291660217L, key).get(this);
          Object[] finishArgs = ReflectionUtil.args(finishKey,
            ReflectionUtil.field(-5230033431724274297L, key).get(this));
          Method finish = ReflectionUtil.method(-5241410999840671076L, key);
          try {
            finish.invoke(current, finishArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          throw e;
        }
        // The task is read again after the try, so the finish call below uses the field's current
        // value.
        task = (AbstractConsentTask) ReflectionUtil.field(-5229793494291660217L, key).get(this);
      }

      // The normal-path finish uses the same method and arguments as the exception path, so
      // exactly one of the two runs unless an earlier return skipped both.
      args = ReflectionUtil.args(finishKey, ReflectionUtil.field(-5230033431724274297L, key).get(this));
      method = ReflectionUtil.method(-5241410999840671076L, key);
      try {
        method.invoke(task, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * With null attributes, it answers whether the source is an Asset. With non-null attributes, any
   * non-Asset is accepted, and an Asset decides through its own reflective Boolean method called
   * with the split assetKey.
   */
  private static boolean isAsset(AssetSource source) {
    try {
      long key = 71968837487886L;
      long assetKey = key ^ 0x6d5742319494L;
      int assetHigh = (int) (assetKey >>> 48);
      int assetMid = (int) (assetKey << 16 >>> 32);
      int assetLow = (int) (assetKey << 48 >>> 48);
      B[] attributes = CodeWithMeSession.getAttributes();
      boolean asset = source instanceof Asset;
      if (attributes == null) {
        return asset;
      }
      if (!asset) {
        return true;
      }
      Asset item = (Asset) source;
      Object[] args = ReflectionUtil.args((char) assetHigh, assetMid, assetLow);
      Method method = ReflectionUtil.method(5530836673217905397L, key);
      try {
        return (Boolean) method.invoke(item, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a message with String.format from strings in the decoded table and throws it. Whatever
   * the kind, the method never returns normally.
   */
  private static void throwError(int kind) {
    try {
      long key = 51082444706049L;
      B[] attributes = CodeWithMeSession.getAttributes();
      String format;
      // Kinds 1 and 2 share one format string, and every other kind uses another. The kind also
      // chooses the exception type at the end.
      switch (kind) {
        case 1:
        case 2:
          format = decodeString(-1896320760 - -21983, -1896320760 - -21854, (int) key);
          break;
        default:
          format = decodeString(-1896320760 - -21982, 1896320760 - 11002, (int) key);
          break;
      }

      // With non-null attributes, kinds 1 and 2 get two format arguments and other kinds get
      // three. With null attributes the array length is the kind value itself.
      int size = kind;
      if (attributes != null) {
        switch (kind) {
          case 1:
          case 2:
            size = 2;
            break;
          default:
            size = 3;
            break;
        }
      }

      Object[] formatArgs = new Object[size];
      if (attributes != null) {
        switch (kind) {
          case 1:
          case 2:
            formatArgs[0] = decodeString(-1896320760 - -21981, -1896320760 - -(char) -31017, (int) key);
            break;
          default:
            formatArgs[0] = decodeString(-1896320760 - -21980, 1896320760 - 8450, (int) key);
            break;
        }
      }

      // This switch falls through from default to case 1 and then to case 2 unless attributes is
      // non-null. With non-null attributes, each kind writes its own slot 1 only once.
      switch (kind) {
        default:
          formatArgs[1] = decodeString(-1896320760 - -21978, -1896320760 - -(char) -32414, (int) key);
          if (attributes != null) {
            break;
          }
        case 1:
          formatArgs[1] = decodeString(-1896320760 - -21979, -1896320760 - -6571, (int) key);
          if (attributes != null) {
            break;
          }
        case 2:
          formatArgs[1] = decodeString(-1896320760 - -21976, -1896320760 - -8092, (int) key);
          break;
      }

      switch (kind) {
        case 1:
        case 2:
          break;
        default:
          formatArgs[2] = decodeString(-1896320760 - -21977, -1896320760 - -(char) -31166, (int) key);
          break;
      }

      // With non-null attributes, kinds 1 and 2 produce an IllegalStateException and any other
      // kind an IllegalArgumentException. The throw then passes through sneakyThrow unchanged.
      String message = String.format(format, formatArgs);
      RuntimeException error;
      switch (kind) {
        case 1:
        case 2:
          error = new IllegalStateException(message);
          break;
        default:
          error = new IllegalArgumentException(message);
          break;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes the string at the slot selected by id and salt, caching the result.
  private static String decodeString(int id, int seed, int salt) {
    // The slot is masked to 16 bits but must fall within the eight-entry tables. The entry is
    // decoded only when the cache slot is still null, so each later call returns the cached
    // string.
    int slot = (id ^ salt ^ 0x57e7) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the entry's first char picks a shift from a 256-way table. Values 0 to 254
      // are listed and 255 takes the default, and the first char itself is decoded along with the
      // rest.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 39;
          break;
        case 1:
          shift = 196;
          break;
        case 2:
          shift = 244;
          break;
        case 3:
          shift = 229;
          break;
        case 4:
          shift = 219;
          break;
        case 5:
          shift = 26;
          break;
        case 6:
          shift = 153;
          break;
        case 7:
          shift = 88;
          break;
        case 8:
          shift = 54;
          break;
        case 9:
          shift = 17;
          break;
        case 10:
          shift = 27;
          break;
        case 11:
          shift = 117;
          break;
        case 12:
          shift = 204;
          break;
        case 13:
          shift = 124;
          break;
        case 14:
          shift = 13;
          break;
        case 15:
          shift = 238;
          break;
        case 16:
          shift = 20;
          break;
        case 17:
          shift = 205;
          break;
        case 18:
          shift = 80;
          break;
        case 19:
          shift = 40;
          break;
        case 20:
          shift = 97;
          break;
        case 21:
          shift = 5;
          break;
        case 22:
          shift = 152;
          break;
        case 23:
          shift = 246;
          break;
        case 24:
          shift = 51;
          break;
        case 25:
          shift = 107;
          break;
        case 26:
          shift = 50;
          break;
        case 27:
          shift = 227;
          break;
        case 28:
          shift = 197;
          break;
        case 29:
          shift = 56;
          break;
        case 30:
          shift = 122;
          break;
        case 31:
          shift = 42;
          break;
        case 32:
          shift = 151;
          break;
        case 33:
          shift = 3;
          break;
        case 34:
          shift = 92;
          break;
        case 35:
          shift = 230;
          break;
        case 36:
          shift = 93;
          break;
        case 37:
          shift = 143;
          break;
        case 38:
          shift = 137;
          break;
        case 39:
          shift = 14;
          break;
        case 40:
          shift = 68;
          break;
        case 41:
          shift = 118;
          break;
        case 42:
          shift = 129;
          break;
        case 43:
          shift = 89;
          break;
        case 44:
          shift = 79;
          break;
        case 45:
          shift = 38;
          break;
        case 46:
          shift = 113;
          break;
        case 47:
          shift = 123;
          break;
        case 48:
          shift = 18;
          break;
        case 49:
          shift = 215;
          break;
        case 50:
          shift = 36;
          break;
        case 51:
          shift = 94;
          break;
        case 52:
          shift = 37;
          break;
        case 53:
          shift = 46;
          break;
        case 54:
          shift = 95;
          break;
        case 55:
          shift = 181;
          break;
        case 56:
          shift = 52;
          break;
        case 57:
          shift = 33;
          break;
        case 58:
          shift = 119;
          break;
        case 59:
          shift = 48;
          break;
        case 60:
          shift = 133;
          break;
        case 61:
          shift = 60;
          break;
        case 62:
          shift = 58;
          break;
        case 63:
          shift = 166;
          break;
        case 64:
          shift = 254;
          break;
        case 65:
          shift = 41;
          break;
        case 66:
          shift = 91;
          break;
        case 67:
          shift = 154;
          break;
        case 68:
          shift = 165;
          break;
        case 69:
          shift = 235;
          break;
        case 70:
          shift = 164;
          break;
        case 71:
          shift = 59;
          break;
        case 72:
          shift = 162;
          break;
        case 73:
          shift = 65;
          break;
        case 74:
          shift = 43;
          break;
        case 75:
          shift = 30;
          break;
        case 76:
          shift = 198;
          break;
        case 77:
          shift = 144;
          break;
        case 78:
          shift = 47;
          break;
        case 79:
          shift = 63;
          break;
        case 80:
          shift = 10;
          break;
        case 81:
          shift = 69;
          break;
        case 82:
          shift = 168;
          break;
        case 83:
          shift = 132;
          break;
        case 84:
          shift = 61;
          break;
        case 85:
          shift = 135;
          break;
        case 86:
          shift = 194;
          break;
        case 87:
          shift = 200;
          break;
        case 88:
          shift = 148;
          break;
        case 89:
          shift = 185;
          break;
        case 90:
          shift = 141;
          break;
        case 91:
          shift = 44;
          break;
        case 92:
          shift = 108;
          break;
        case 93:
          shift = 15;
          break;
        case 94:
          shift = 103;
          break;
        case 95:
          shift = 112;
          break;
        case 96:
          shift = 145;
          break;
        case 97:
          shift = 242;
          break;
        case 98:
          shift = 24;
          break;
        case 99:
          shift = 32;
          break;
        case 100:
          shift = 213;
          break;
        case 101:
          shift = 4;
          break;
        case 102:
          shift = 206;
          break;
        case 103:
          shift = 255;
          break;
        case 104:
          shift = 16;
          break;
        case 105:
          shift = 188;
          break;
        case 106:
          shift = 85;
          break;
        case 107:
          shift = 116;
          break;
        case 108:
          shift = 157;
          break;
        case 109:
          shift = 176;
          break;
        case 110:
          shift = 221;
          break;
        case 111:
          shift = 216;
          break;
        case 112:
          shift = 78;
          break;
        case 113:
          shift = 156;
          break;
        case 114:
          shift = 159;
          break;
        case 115:
          shift = 158;
          break;
        case 116:
          shift = 73;
          break;
        case 117:
          shift = 138;
          break;
        case 118:
          shift = 251;
          break;
        case 119:
          shift = 111;
          break;
        case 120:
          shift = 211;
          break;
        case 121:
          shift = 203;
          break;
        case 122:
          shift = 90;
          break;
        case 123:
          shift = 222;
          break;
        case 124:
          shift = 184;
          break;
        case 125:
          shift = 248;
          break;
        case 126:
          shift = 193;
          break;
        case 127:
          shift = 8;
          break;
        case 128:
          shift = 2;
          break;
        case 129:
          shift = 187;
          break;
        case 130:
          shift = 150;
          break;
        case 131:
          shift = 96;
          break;
        case 132:
          shift = 191;
          break;
        case 133:
          shift = 190;
          break;
        case 134:
          shift = 155;
          break;
        case 135:
          shift = 170;
          break;
        case 136:
          shift = 45;
          break;
        case 137:
          shift = 100;
          break;
        case 138:
          shift = 228;
          break;
        case 139:
          shift = 210;
          break;
        case 140:
          shift = 207;
          break;
        case 141:
          shift = 87;
          break;
        case 142:
          shift = 172;
          break;
        case 143:
          shift = 174;
          break;
        case 144:
          shift = 142;
          break;
        case 145:
          shift = 11;
          break;
        case 146:
          shift = 130;
          break;
        case 147:
          shift = 195;
          break;
        case 148:
          shift = 72;
          break;
        case 149:
          shift = 249;
          break;
        case 150:
          shift = 71;
          break;
        case 151:
          shift = 192;
          break;
        case 152:
          shift = 240;
          break;
        case 153:
          shift = 31;
          break;
        case 154:
          shift = 169;
          break;
        case 155:
          shift = 239;
          break;
        case 156:
          shift = 70;
          break;
        case 157:
          shift = 218;
          break;
        case 158:
          shift = 102;
          break;
        case 159:
          shift = 250;
          break;
        case 160:
          shift = 77;
          break;
        case 161:
          shift = 21;
          break;
        case 162:
          shift = 179;
          break;
        case 163:
          shift = 55;
          break;
        case 164:
          shift = 245;
          break;
        case 165:
          shift = 28;
          break;
        case 166:
          shift = 161;
          break;
        case 167:
          shift = 139;
          break;
        case 168:
          shift = 253;
          break;
        case 169:
          shift = 109;
          break;
        case 170:
          shift = 29;
          break;
        case 171:
          shift = 53;
          break;
        case 172:
          shift = 209;
          break;
        case 173:
          shift = 186;
          break;
        case 174:
          shift = 160;
          break;
        case 175:
          shift = 223;
          break;
        case 176:
          shift = 225;
          break;
        case 177:
          shift = 247;
          break;
        case 178:
          shift = 67;
          break;
        case 179:
          shift = 189;
          break;
        case 180:
          shift = 115;
          break;
        case 181:
          shift = 178;
          break;
        case 182:
          shift = 125;
          break;
        case 183:
          shift = 105;
          break;
        case 184:
          shift = 106;
          break;
        case 185:
          shift = 49;
          break;
        case 186:
          shift = 212;
          break;
        case 187:
          shift = 236;
          break;
        case 188:
          shift = 177;
          break;
        case 189:
          shift = 233;
          break;
        case 190:
          shift = 126;
          break;
        case 191:
          shift = 226;
          break;
        case 192:
          shift = 232;
          break;
        case 193:
          shift = 252;
          break;
        case 194:
          shift = 134;
          break;
        case 195:
          shift = 86;
          break;
        case 196:
          shift = 201;
          break;
        case 197:
          shift = 147;
          break;
        case 198:
          shift = 35;
          break;
        case 199:
          shift = 140;
          break;
        case 200:
          shift = 25;
          break;
        case 201:
          shift = 1;
          break;
        case 202:
          shift = 9;
          break;
        case 203:
          shift = 136;
          break;
        case 204:
          shift = 183;
          break;
        case 205:
          shift = 220;
          break;
        case 206:
          shift = 149;
          break;
        case 207:
          shift = 83;
          break;
        case 208:
          shift = 22;
          break;
        case 209:
          shift = 76;
          break;
        case 210:
          shift = 74;
          break;
        case 211:
          shift = 7;
          break;
        case 212:
          shift = 175;
          break;
        case 213:
          shift = 128;
          break;
        case 214:
          shift = 19;
          break;
        case 215:
          shift = 182;
          break;
        case 216:
          shift = 121;
          break;
        case 217:
          shift = 146;
          break;
        case 218:
          shift = 234;
          break;
        case 219:
          shift = 241;
          break;
        case 220:
          shift = 99;
          break;
        case 221:
          shift = 98;
          break;
        case 222:
          shift = 127;
          break;
        case 223:
          shift = 75;
          break;
        case 224:
          shift = 62;
          break;
        case 225:
          shift = 82;
          break;
        case 226:
          shift = 199;
          break;
        case 227:
          shift = 84;
          break;
        case 228:
          shift = 23;
          break;
        case 229:
          shift = 66;
          break;
        case 230:
          shift = 120;
          break;
        case 231:
          shift = 171;
          break;
        case 232:
          shift = 243;
          break;
        case 233:
          shift = 131;
          break;
        case 234:
          shift = 114;
          break;
        case 235:
          shift = 180;
          break;
        case 236:
          shift = 110;
          break;
        case 237:
          shift = 167;
          break;
        case 238:
          shift = 12;
          break;
        case 239:
          shift = 81;
          break;
        case 240:
          shift = 208;
          break;
        case 241:
          shift = 0;
          break;
        case 242:
          shift = 57;
          break;
        case 243:
          shift = 231;
          break;
        case 244:
          shift = 237;
          break;
        case 245:
          shift = 217;
          break;
        case 246:
          shift = 202;
          break;
        case 247:
          shift = 224;
          break;
        case 248:
          shift = 34;
          break;
        case 249:
          shift = 64;
          break;
        case 250:
          shift = 101;
          break;
        case 251:
          shift = 163;
          break;
        case 252:
          shift = 173;
          break;
        case 253:
          shift = 104;
          break;
        case 254:
          shift = 214;
          break;
        default:
          shift = 6;
          break;
      }

      // Two running keys come from seed XOR salt: its low byte and its second byte, each minus the
      // shift and wrapped into 0 to 255. For example, a low byte of 10 with shift 26 gives 10 - 26
      // = -16, which becomes 240.
      int mixed = seed ^ salt;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even positions use evenKey and odd positions use oddKey. After each char, its key is
      // rotated right by 3 within eight bits and XORed with the just-decoded char, so each output
      // char depends on every earlier char at the same parity.
      for (int pos = 0; pos < chars.length; pos++) {
        char c = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interning makes repeated or concurrent decodes of a slot return the same String instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original Throwable is thrown unchanged. At call
    // sites such as throw sneakyThrow(thrown), T is inferred as an unchecked type, which lets
    // checked exceptions pass through methods that declare none. The RuntimeException return type
    // only lets callers write throw before the call, since the method never returns.
    throw (T) thrown;
  }

  // Unpacks the encoded string table from its two packed parts.
  static {
    // Fills an eight-slot table from two packed parts that have different masks and starting chunk
    // lengths. Each chunk becomes one interned entry, and the decode cache starts empty.
    String[] strings = new String[8];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk's length is the initial value. Every later chunk's length is the char found
    // at the current offset, which the next offset++ then steps past.
    int chunkLength = '>';
    int offset = -1;
    int mask = 99;
    boolean secondPart = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int xorKey;
        // Each char is XORed with the part's mask combined with one of seven constants, chosen by
        // the char's position modulo 7 within the chunk, so the pattern restarts with every chunk.
        switch (pos % 7) {
          case 0:
            xorKey = 24;
            break;
          case 1:
            xorKey = 58;
            break;
          case 2:
            xorKey = 66;
            break;
          case 3:
            xorKey = 116;
            break;
          case 4:
            xorKey = 82;
            break;
          case 5:
            xorKey = 46;
            break;
          default:
            xorKey = 55;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (mask ^ xorKey));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      // While the offset is still inside the packed part, the char at that offset gives the next
      // chunk's length. Reaching the end switches to the second part once and then stops.
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u001a';
      offset = -1;
      mask = 62;
      secondPart = true;
    }
    // Both tables have eight slots, and decodeString indexes them by the same slot, so it can only
    // read entries this block filled.
    encodedStrings = strings;
    decodedStrings = new String[8];
  }
}
