package com.norsarix.bridge.stats;

import com.norsarix.bridge.RecordSource;
import com.norsarix.bridge.dialog.CallGuard;
import com.norsarix.bridge.license.ReflectionUtil2;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EventLogger {
  private static final AtomicInteger counter;
  protected final int id;
  private final long startTime;
  protected volatile SessionState session;
  protected volatile RequestHandle request;
  private static final String[] strings;
  private static final String[] decodedStrings;

  // decodes the packed string table in two blocks, each with its own key
  static {
    String[] decoded = new String[16];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '*';
    int pos = -1;
    int key = 115;
    boolean lastBlock = false;

    while (true) {
      pos++;
      char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        int mix;
        switch (index % 7) {
        case 0:
          mix = 5;
          break;
        case 1:
          mix = 13;
          break;
        case 2:
          mix = 125;
          break;
        case 3:
          mix = 74;
          break;
        case 4:
          mix = 91;
          break;
        case 5:
          mix = 103;
          break;
        default:
          mix = 72;
          break;
        }

        chars[index] = (char) (chars[index] ^ (key ^ mix));
        index++;
      } while (index < chars.length);

      decoded[count++] = new String(chars).intern();
      if ((pos += chunkLength) < packedLength) {
        chunkLength = packed.charAt(pos);
        continue;
      }

      if (lastBlock) {
        break;
      }

      packed = "";
      packedLength = ""
        .length();
      chunkLength = '\u000f';
      pos = -1;
      key = 101;
      lastBlock = true;
    }

    strings = decoded;
    decodedStrings = new String[16];
    counter = new AtomicInteger(0);
  }

  EventLogger() {
    try {
      long lookupKey = 101764053055914L;
      this.startTime = System.currentTimeMillis();
      AtomicInteger target = counter;
      Object[] args = ReflectionUtil2.emptyArgs();
      Method method = ReflectionUtil2.resolveMethod(-5103485009339991578L, lookupKey);
      int value;
      try {
        value = (Integer) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.id = value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected void logEvent(VarargEventId id, List pairs, long seedKey) {
    CallGuard.executeWhenReady(() -> id.log(pairs), seedKey ^ 0x681e0f49994bL);
  }

  @NotNull
  protected EventBuilder newEvent(long seedKey) {
    long seed = seedKey ^ 0x3cd381650e3bL;
    try {
      EventBuilder builder = (new EventBuilder()).add(EventKey.ID_FIELD, this.id, seed).add(EventKey.DURATION_FIELD, System.currentTimeMillis() - this.startTime, seed);
      if (builder == null) {
        throwError(0);
      }

      return builder;
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }
  }

  public void sendPending() {
    PendingEvents.flush();
  }

  public void logStateChange(char type, boolean enabled, int x, int y, boolean hasState1, boolean hasState2) {
    // packs the char and int arguments into one key
    long base = (long) type << 48 | (long) x << 32 >>> 16 | (long) y << 48 >>> 48;
    long keyId = base ^ 0x289b926345b2L;
    long encSeed = base ^ 0x144813064b89L;
    long logId = base ^ 0x3b00752a414cL;
    List pairs = this.newEvent(keyId).add(EventKey.FLAG_FIELD, enabled, encSeed).add(EventKey.PRIMARY_STATE_FIELD, hasState1, encSeed).add(EventKey.SECONDARY_STATE_FIELD, hasState2, encSeed).build();
    this.logEvent(EventKey.STATE_CHANGE_EVENT, pairs, logId);
  }

  public void logToggle(boolean state, long seedKey, boolean enabled) {
    long keyId = seedKey ^ 0x349b8f8dcee0L;
    long encSeed = seedKey ^ 0x8480ee8c0dbL;
    long logId = seedKey ^ 0x270068c4ca1eL;
    List pairs = this.newEvent(keyId).add(EventKey.TOGGLE_STATE_FIELD, state, encSeed).add(EventKey.TOGGLE_ENABLED_FIELD, enabled, encSeed).build();
    this.logEvent(EventKey.TOGGLE_EVENT, pairs, logId);
  }

  public void logCount(char type, int count, int delta) {
    long base = (long) type << 48 | (long) count << 32 >>> 16 | (long) delta << 48 >>> 48;
    this.logEvent(EventKey.COUNT_EVENT, this.newEvent(base ^ 0x11b920cba81fL).build(), base ^ 0x222c782ace1L);
  }

  public void logStart(long seedPos) {
    this.logEvent(EventKey.START_EVENT, this.newEvent(seedPos ^ 0x4048f9a0f84bL).build(), seedPos ^ 0x53d31ee9fcb5L);
  }

  public void logFlags(long seedPos, boolean active, boolean visible) {
    long keyId = seedPos ^ 0x2087d34c767cL;
    long encSeed = seedPos ^ 0x1c5452297847L;
    this.logEvent(EventKey.FLAGS_EVENT, this.newEvent(keyId).add(EventKey.ACTIVE_FIELD, active, encSeed).add(EventKey.VISIBLE_FIELD, visible, encSeed).build(), seedPos ^ 0x331c34057282L);
  }

  public void logSimple(char type, int count, boolean active, int weight) {
    long base = (long) type << 48 | (long) count << 32 >>> 16 | (long) weight << 48 >>> 48;
    long keyId = base ^ 0xe96554eac8aL;
    long encSeed = base ^ 0x3245d42ba2b1L;
    long logId = base ^ 0x1d0db207a874L;
    List pairs = this.newEvent(keyId).add(EventKey.FLAG_FIELD, active, encSeed).build();
    this.logEvent(EventKey.SIMPLE_EVENT, pairs, logId);
  }

  public void logWithContext(@NotNull EventArg arg, @Nullable EventContext ctx, long seedCtx) {
    long keyId = seedCtx ^ 0xff7c000cb5dL;
    long encSeed = seedCtx ^ 0x33244165c566L;
    long logId = seedCtx ^ 0x1c6c2749cfa3L;
    try {
      if (arg == null) {
        throwError(1);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.logEvent(EventKey.CONTEXT_EVENT, this.newEvent(keyId).add(EventKey.ARG_FIELD, arg, encSeed).add(EventKey.CONTEXT_FIELD, ctx, encSeed).build(), logId);
  }

  public void logTarget(@NotNull long seedSeq, @NotNull EventArg arg) {
    long keyId = seedSeq ^ 0x2c6b612fdd23L;
    long encSeed = seedSeq ^ 0x10b8e04ad318L;
    long logId = seedSeq ^ 0x3ff08666d9ddL;
    try {
      if (arg == null) {
        throwError(2);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.logEvent(EventKey.TARGET_EVENT, this.newEvent(keyId).add(EventKey.ARG_FIELD, arg, encSeed).build(), logId);
  }

  public void logTargetDetail(@NotNull char type, @Nullable int targetId, int weight, @NotNull EventArg arg, @Nullable EventContext ctx) {
    long base = (long) type << 48 | (long) targetId << 32 >>> 16 | (long) weight << 48 >>> 48;
    long keyId = base ^ 0x6d20d6d6ae26L;
    long encSeed = base ^ 0x51f357b3a01dL;
    long logId = base ^ 0x7ebb319faad8L;
    try {
      if (arg == null) {
        throwError(3);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.logEvent(EventKey.TARGET_DETAIL_EVENT, this.newEvent(keyId).add(EventKey.ARG_FIELD, arg, encSeed).add(EventKey.CONTEXT_FIELD, ctx, encSeed).build(), logId);
  }

  public void logInputEvent(@Nullable long seedMask, @Nullable FusInputEvent input, @Nullable @NotNull EventContext ctx, @NotNull EventArg arg) {
    long keyId = seedMask ^ 0x62c9d727e840L;
    long encSeed = seedMask ^ 0x5e1a5642e67bL;
    long logId = seedMask ^ 0x7152306eecbeL;
    try {
      if (arg == null) {
        throwError(4);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.logEvent(EventKey.INPUT_EVENT, this.newEvent(keyId).add(EventKey.INPUT_FIELD, input, encSeed).add(EventKey.CONTEXT_FIELD, ctx, encSeed).add(EventKey.ARG_FIELD, arg, encSeed).build(), logId);
  }

  public void closeRequest() {
    RecordSource[] sources = EventKey.getSources();
    RequestHandle current;

    try {
      current = this.request;
      if (sources == null) {
        if (current == null) {
          return;
        }

        current = this.request;
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    current.close();
  }

  public void openRequest(@NotNull long seedH, @NotNull EventArg arg, @NotNull @Nullable EventContext ctx, @Nullable String info, @Nullable FusInputEvent input) {
    long keyId = seedH ^ 0x1d23adc37009L;
    long encSeed = seedH ^ 0x21f02ca67e32L;
    long logId = seedH ^ 0xeb84a8a74f7L;
    EventKey.getSources();
    try {
      if (arg == null) {
        throwError(5);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    try {
      if (ctx == null) {
        throwError(6);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.request = new RequestHandle(this, arg, ctx, info, input);
    List pairs = this.newEvent(keyId).add(EventKey.CONTEXT_FIELD, ctx, encSeed).add(EventKey.INFO_FIELD, info, encSeed).add(EventKey.INPUT_FIELD, input, encSeed).add(EventKey.ARG_FIELD, arg, encSeed).build();
    try {
      this.logEvent(EventKey.REQUEST_EVENT, pairs, logId);
      if (RecordSource.getCount() == 0) {
        EventKey.setSources(new RecordSource[4]);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }
  }

  public void updateRequest(char type, int targetId, int weight, boolean flag) {
    long seedKey = ((long) type << 48 | (long) targetId << 32 >>> 16 | (long) weight << 48 >>> 48) ^ 0x1daf8d9f4b16L;
    RecordSource[] sources = EventKey.getSources();

    try {
      if (sources == null && this.request != null) {
        this.request.finish(flag, seedKey);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.request = null;
  }

  public void stopSession() {
    RecordSource[] sources = EventKey.getSources();
    SessionState current;

    try {
      current = this.session;
      if (sources == null) {
        if (current == null) {
          return;
        }

        current = this.session;
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    current.stop();
  }

  public void pauseSession(boolean ongoing) {
    RecordSource[] sources = EventKey.getSources();
    SessionState current;

    try {
      current = this.session;
      if (sources == null) {
        if (current == null) {
          return;
        }

        current = this.session;
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    current.pause(ongoing);
  }

  public void endSession() {
    RecordSource[] sources = EventKey.getSources();
    SessionState current;

    try {
      current = this.session;
      if (sources == null) {
        if (current == null) {
          return;
        }

        current = this.session;
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    current.end();
  }

  public void startSession() {
    this.session = new SessionState(this);
  }

  public void clearSession(boolean clearAll, long seedPlain) {
    long seed = seedPlain ^ 0x33047a341fd6L;
    // unpacks the key into the char and int arguments of the session call
    int x = (int) (seed >>> 48);
    int y = (int) (seed << 16 >>> 32);
    int z = (int) (seed << 48 >>> 48);
    RecordSource[] sources = EventKey.getSources();

    try {
      if (sources == null && this.session != null) {
        this.session.finish((char) x, y, clearAll, z);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.session = null;
  }

  public void logDetailed(boolean mutating, @NotNull EventArg arg, @NotNull char type, @NotNull @Nullable ConfigInfo cfg, int targetId, int weight, @Nullable EventDetail detail) {
    long base = (long) type << 48 | (long) targetId << 32 >>> 16 | (long) weight << 48 >>> 48;
    long keyId = base ^ 0x3634a8f21b98L;
    long encSeed = base ^ 0xae7299715a3L;
    long logId = base ^ 0x25af4fbb1f66L;
    try {
      if (arg == null) {
        throwError(7);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    try {
      if (cfg == null) {
        throwError(8);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.logEvent(EventKey.DETAILED_EVENT, this.newEvent(keyId).add(EventKey.FLAG_FIELD, mutating, encSeed).add(EventKey.ARG_FIELD, arg, encSeed).add(EventKey.CONFIG_FIELD, cfg, encSeed).add(EventKey.DETAIL_FIELD, detail, encSeed).build(), logId);
  }

  public void logWithFlag(boolean flag, @NotNull EventArg arg, long seedK) {
    long keyId = seedK ^ 0x46a6065daf1eL;
    long encSeed = seedK ^ 0x7a758738a125L;
    long logId = seedK ^ 0x553de114abe0L;
    try {
      if (arg == null) {
        throwError(9);
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    this.logEvent(EventKey.FLAG_EVENT, this.newEvent(keyId).add(EventKey.FLAG_FIELD, flag, encSeed).add(EventKey.ARG_FIELD, arg, encSeed).build(), logId);
  }

  public void logSession(boolean active, ConfigInfo cfg, long seed) {
    long keyId = seed ^ 0x51ad59728b48L;
    long encSeed = seed ^ 0x6d7ed8178573L;
    long logId = seed ^ 0x4236be3b8fb6L;
    EventBuilder builder = this.newEvent(keyId).add(EventKey.FLAG_FIELD, active, encSeed).add(EventKey.CONFIG_FIELD, cfg, encSeed);
    this.logEvent(EventKey.SESSION_EVENT, builder.build(), logId);
  }

  public void logFull(char type, boolean share, @Nullable int targetId, ConfigInfo cfg, int weight, @Nullable EventContext ctx) {
    long base = (long) type << 48 | (long) targetId << 32 >>> 16 | (long) weight << 48 >>> 48;
    long keyId = base ^ 0x56a633d0fb23L;
    long encSeed = base ^ 0x6a75b2b5f518L;
    long logId = base ^ 0x453dd499ffddL;
    EventBuilder builder = this.newEvent(keyId).add(EventKey.FLAG_FIELD, share, encSeed).add(EventKey.CONFIG_FIELD, cfg, encSeed).add(EventKey.CONTEXT_FIELD, ctx, encSeed);
    this.logEvent(EventKey.FULL_EVENT, builder.build(), logId);
  }

  public void logAction(long key) {
    this.logEvent(EventKey.ACTION_EVENT, this.newEvent(key ^ 0xf40dc44e763L).build(), key ^ 0x1cdb3b0de39dL);
  }

  public void logFinish(long key) {
    this.logEvent(EventKey.FINISH_EVENT, this.newEvent(key ^ 0xb72afe3ceacL).build(), key ^ 0x18e948aaca52L);
  }

  public void logReset(long seedT) {
    this.logEvent(EventKey.RESET_EVENT, this.newEvent(seedT ^ 0x3612de94e346L).build(), seedT ^ 0x258939dde7b8L);
  }

  public void logValue(long seedU, EventData u) {
    long keyId = seedU ^ 0x7fcb70e542afL;
    long encSeed = seedU ^ 0x4318f1804c94L;
    long logId = seedU ^ 0x6c5097ac4651L;
    List pairs = this.newEvent(keyId).add(EventKey.DATA_FIELD, u, encSeed).build();
    this.logEvent(EventKey.VALUE_EVENT, pairs, logId);
  }

  public void logEntry(@Nullable long seedS, @Nullable EventContext ctx) {
    long keyId = seedS ^ 0x6503a4938e93L;
    long encSeed = seedS ^ 0x59d025f680a8L;
    long logId = seedS ^ 0x769843da8a6dL;
    List pairs = this.newEvent(keyId).add(EventKey.CONTEXT_FIELD, ctx, encSeed).build();
    this.logEvent(EventKey.ENTRY_EVENT, pairs, logId);
  }

  private static void throwError(int code) {
    long key = 27208960238815L;
    RecordSource[] sources = EventKey.getSources();
    String format;

    try {
      switch (code) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
        format = decodeString(-342485910 - -(char) -4662, 342485910 - (char) -4852, (int) key);
        break;
      default:
        format = decodeString(-342485910 - -(char) -4661, -342354840 + -(char) -19610, (int) key);
        break;
      }
    } catch (IllegalStateException e) {
      throw unwrap(e);
    }

    int argCount;
    if (sources != null) {
      argCount = code;
    } else {
      switch (code) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
        argCount = 3;
        break;
      default:
        argCount = 2;
        break;
      }
    }

    Object[] args = new Object[argCount];
    if (sources == null) {
      switch (code) {
      case 1:
      case 4:
      case 5:
      case 7:
      case 9:
        args[0] = decodeString(-342485910 - -(char) -4660, 342485910 - (char) -1587, (int) key);
        break;
      case 2:
      case 3:
        args[0] = decodeString(-342485910 - -(char) -4665, 342354840 + (char) -14181, (int) key);
        break;
      case 6:
        args[0] = decodeString(-342485910 - -(char) -4666, 342354840 + (char) -9065, (int) key);
        break;
      case 8:
        args[0] = decodeString(-342485910 - -(char) -4663, -342354840 + -(char) -4042, (int) key);
        break;
      default:
        args[0] = decodeString(-342485910 - -(char) -4659, 342354840 + (char) -9541, (int) key);
        break;
      }
    }

    switch (code) {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
      args[1] = decodeString(-342485910 - -(char) -4653, -342354840 + -(char) -10233, (int) key);
      break;
    default:
      args[1] = decodeString(-342485910 - -(char) -4664, 342354840 + (char) -21396, (int) key);
      if (sources != null) {
        args[1] = decodeString(-342485910 - -(char) -4653, -342354840 + -(char) -10233, (int) key);
      }
      break;
    }

    // with sources present, each case falls through to the next one
    switch (code) {
    default:
      if (sources == null) {
        break;
      }
    case 1:
      args[2] = decodeString(-342485910 - -(char) -4654, 342354840 + (char) -20612, (int) key);
      if (sources == null) {
        break;
      }
    case 2:
      args[2] = decodeString(-342485910 - -(char) -4651, 342485910 - (char) -2066, (int) key);
      if (sources == null) {
        break;
      }
    case 3:
      args[2] = decodeString(-342485910 - -(char) -4652, -342354840 + -(char) -6497, (int) key);
      if (sources == null) {
        break;
      }
    case 4:
      args[2] = decodeString(-342485910 - -(char) -4657, 342354840 + (char) -2769, (int) key);
      if (sources == null) {
        break;
      }
    case 5:
    case 6:
      args[2] = decodeString(-342485910 - -(char) -4658, -342485910 - -(char) -3908, (int) key);
      if (sources == null) {
        break;
      }
    case 7:
    case 8:
      args[2] = decodeString(-342485910 - -(char) -4655, 342354840 + (char) -6552, (int) key);
      if (sources == null) {
        break;
      }
    case 9:
      args[2] = decodeString(-342485910 - -(char) -4656, 342354840 + (char) -25902, (int) key);
      break;
    }

    String msg = String.format(format, args);
    switch (code) {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
      throw new IllegalArgumentException(msg);
    default:
      throw new IllegalStateException(msg);
    }
  }

  private static IllegalStateException unwrap(IllegalStateException ise) {
    return ise;
  }

  private static String decodeString(int i, int x, int y) {
    int slot = (i ^ y ^ 0xffffe6ea) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
      case 0: shift = 49; break;
      case 1: shift = 36; break;
      case 2: shift = 2; break;
      case 3: shift = 87; break;
      case 4: shift = 130; break;
      case 5: shift = 132; break;
      case 6: shift = 95; break;
      case 7: shift = 101; break;
      case 8: shift = 99; break;
      case 9: shift = 127; break;
      case 10: shift = 110; break;
      case 11: shift = 37; break;
      case 12: shift = 64; break;
      case 13: shift = 188; break;
      case 14: shift = 0; break;
      case 15: shift = 56; break;
      case 16: shift = 170; break;
      case 17: shift = 86; break;
      case 18: shift = 253; break;
      case 19: shift = 96; break;
      case 20: shift = 1; break;
      case 21: shift = 62; break;
      case 22: shift = 139; break;
      case 23: shift = 165; break;
      case 24: shift = 92; break;
      case 25: shift = 103; break;
      case 26: shift = 21; break;
      case 27: shift = 212; break;
      case 28: shift = 251; break;
      case 29: shift = 159; break;
      case 30: shift = 77; break;
      case 31: shift = 44; break;
      case 32: shift = 204; break;
      case 33: shift = 12; break;
      case 34: shift = 173; break;
      case 35: shift = 207; break;
      case 36: shift = 48; break;
      case 37: shift = 192; break;
      case 38: shift = 180; break;
      case 39: shift = 47; break;
      case 40: shift = 236; break;
      case 41: shift = 243; break;
      case 42: shift = 123; break;
      case 43: shift = 114; break;
      case 44: shift = 67; break;
      case 45: shift = 60; break;
      case 46: shift = 246; break;
      case 47: shift = 232; break;
      case 48: shift = 30; break;
      case 49: shift = 252; break;
      case 50: shift = 220; break;
      case 51: shift = 81; break;
      case 52: shift = 51; break;
      case 53: shift = 166; break;
      case 54: shift = 100; break;
      case 55: shift = 156; break;
      case 56: shift = 164; break;
      case 57: shift = 126; break;
      case 58: shift = 224; break;
      case 59: shift = 155; break;
      case 60: shift = 208; break;
      case 61: shift = 234; break;
      case 62: shift = 160; break;
      case 63: shift = 250; break;
      case 64: shift = 231; break;
      case 65: shift = 73; break;
      case 66: shift = 143; break;
      case 67: shift = 199; break;
      case 68: shift = 194; break;
      case 69: shift = 105; break;
      case 70: shift = 238; break;
      case 71: shift = 202; break;
      case 72: shift = 90; break;
      case 73: shift = 227; break;
      case 74: shift = 8; break;
      case 75: shift = 179; break;
      case 76: shift = 157; break;
      case 77: shift = 40; break;
      case 78: shift = 55; break;
      case 79: shift = 135; break;
      case 80: shift = 59; break;
      case 81: shift = 85; break;
      case 82: shift = 115; break;
      case 83: shift = 91; break;
      case 84: shift = 9; break;
      case 85: shift = 53; break;
      case 86: shift = 205; break;
      case 87: shift = 121; break;
      case 88: shift = 229; break;
      case 89: shift = 116; break;
      case 90: shift = 78; break;
      case 91: shift = 200; break;
      case 92: shift = 131; break;
      case 93: shift = 189; break;
      case 94: shift = 187; break;
      case 95: shift = 107; break;
      case 96: shift = 94; break;
      case 97: shift = 28; break;
      case 98: shift = 174; break;
      case 99: shift = 226; break;
      case 100: shift = 183; break;
      case 101: shift = 196; break;
      case 102: shift = 248; break;
      case 103: shift = 128; break;
      case 104: shift = 118; break;
      case 105: shift = 235; break;
      case 106: shift = 141; break;
      case 107: shift = 11; break;
      case 108: shift = 185; break;
      case 109: shift = 65; break;
      case 110: shift = 34; break;
      case 111: shift = 45; break;
      case 112: shift = 32; break;
      case 113: shift = 15; break;
      case 114: shift = 195; break;
      case 115: shift = 214; break;
      case 116: shift = 219; break;
      case 117: shift = 138; break;
      case 118: shift = 211; break;
      case 119: shift = 142; break;
      case 120: shift = 19; break;
      case 121: shift = 84; break;
      case 122: shift = 4; break;
      case 123: shift = 168; break;
      case 124: shift = 148; break;
      case 125: shift = 186; break;
      case 126: shift = 242; break;
      case 127: shift = 20; break;
      case 128: shift = 144; break;
      case 129: shift = 98; break;
      case 130: shift = 129; break;
      case 131: shift = 255; break;
      case 132: shift = 93; break;
      case 133: shift = 33; break;
      case 134: shift = 104; break;
      case 135: shift = 70; break;
      case 136: shift = 117; break;
      case 137: shift = 162; break;
      case 138: shift = 140; break;
      case 139: shift = 190; break;
      case 140: shift = 109; break;
      case 141: shift = 210; break;
      case 142: shift = 193; break;
      case 143: shift = 74; break;
      case 144: shift = 35; break;
      case 145: shift = 13; break;
      case 146: shift = 222; break;
      case 147: shift = 249; break;
      case 148: shift = 79; break;
      case 149: shift = 153; break;
      case 150: shift = 16; break;
      case 151: shift = 125; break;
      case 152: shift = 146; break;
      case 153: shift = 25; break;
      case 154: shift = 7; break;
      case 155: shift = 17; break;
      case 156: shift = 239; break;
      case 157: shift = 133; break;
      case 158: shift = 169; break;
      case 159: shift = 178; break;
      case 160: shift = 42; break;
      case 161: shift = 172; break;
      case 162: shift = 247; break;
      case 163: shift = 50; break;
      case 164: shift = 184; break;
      case 165: shift = 171; break;
      case 166: shift = 158; break;
      case 167: shift = 237; break;
      case 168: shift = 108; break;
      case 169: shift = 97; break;
      case 170: shift = 206; break;
      case 171: shift = 43; break;
      case 172: shift = 149; break;
      case 173: shift = 154; break;
      case 174: shift = 113; break;
      case 175: shift = 88; break;
      case 176: shift = 69; break;
      case 177: shift = 72; break;
      case 178: shift = 240; break;
      case 179: shift = 29; break;
      case 180: shift = 46; break;
      case 181: shift = 233; break;
      case 182: shift = 106; break;
      case 183: shift = 163; break;
      case 184: shift = 203; break;
      case 185: shift = 198; break;
      case 186: shift = 218; break;
      case 187: shift = 245; break;
      case 188: shift = 175; break;
      case 189: shift = 223; break;
      case 190: shift = 137; break;
      case 191: shift = 39; break;
      case 192: shift = 57; break;
      case 193: shift = 145; break;
      case 194: shift = 89; break;
      case 195: shift = 151; break;
      case 196: shift = 61; break;
      case 197: shift = 14; break;
      case 198: shift = 215; break;
      case 199: shift = 241; break;
      case 200: shift = 38; break;
      case 201: shift = 23; break;
      case 202: shift = 10; break;
      case 203: shift = 176; break;
      case 204: shift = 122; break;
      case 205: shift = 136; break;
      case 206: shift = 201; break;
      case 207: shift = 209; break;
      case 208: shift = 102; break;
      case 209: shift = 83; break;
      case 210: shift = 225; break;
      case 211: shift = 63; break;
      case 212: shift = 124; break;
      case 213: shift = 112; break;
      case 214: shift = 31; break;
      case 215: shift = 152; break;
      case 216: shift = 52; break;
      case 217: shift = 66; break;
      case 218: shift = 228; break;
      case 219: shift = 119; break;
      case 220: shift = 22; break;
      case 221: shift = 26; break;
      case 222: shift = 71; break;
      case 223: shift = 177; break;
      case 224: shift = 5; break;
      case 225: shift = 213; break;
      case 226: shift = 191; break;
      case 227: shift = 120; break;
      case 228: shift = 181; break;
      case 229: shift = 58; break;
      case 230: shift = 76; break;
      case 231: shift = 150; break;
      case 232: shift = 244; break;
      case 233: shift = 221; break;
      case 234: shift = 147; break;
      case 235: shift = 230; break;
      case 236: shift = 54; break;
      case 237: shift = 80; break;
      case 238: shift = 27; break;
      case 239: shift = 24; break;
      case 240: shift = 167; break;
      case 241: shift = 68; break;
      case 242: shift = 134; break;
      case 243: shift = 216; break;
      case 244: shift = 217; break;
      case 245: shift = 75; break;
      case 246: shift = 41; break;
      case 247: shift = 18; break;
      case 248: shift = 111; break;
      case 249: shift = 3; break;
      case 250: shift = 197; break;
      case 251: shift = 6; break;
      case 252: shift = 161; break;
      case 253: shift = 182; break;
      case 254: shift = 82; break;
      default: shift = 254; break;
      }

      int mixed = x ^ y;
      int k1 = (mixed & 0xff) - shift;
      if (k1 < 0) {
        k1 += 256;
      }

      int k2 = ((mixed & 0xffff) >>> 8) - shift;
      if (k2 < 0) {
        k2 += 256;
      }

      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ k1);
          k1 = ((k1 >>> 3 | k1 << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (chars[pos] ^ k2);
          k2 = ((k2 >>> 3 | k2 << 5) ^ chars[pos]) & 0xff;
        }
      }

      decodedStrings[slot] = new String(chars).intern();
    }

    return decodedStrings[slot];
  }

  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
