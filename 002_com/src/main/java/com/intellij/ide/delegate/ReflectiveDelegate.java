/*
 * Implements ModelProxy by routing every operation through reflection: each instance method reads
 * a field of this object that ReflectionUtil resolves from a constant and the caller's key k, then
 * invokes a method resolved the same way, passing its own arguments through. Exceptions from
 * reflective calls surface as the invoked method's own exception via invoke and are rethrown
 * unchecked by rethrow. A static inactive flag, cleared in the static initializer, gates
 * currentActionEvent, createFor and throwFailure. Strings used by throwFailure are unpacked into a
 * fixed table at class load and decoded lazily, each decoded string cached by its index.
 */
package com.intellij.ide.delegate;

import com.norsarix.bridge.stats.EventContext;
import com.norsarix.bridge.stats.EventArg;
import com.intellij.ide.dialogs.ClientSession2;
import com.intellij.ide.core.model.dispatch.ClientDispatcher;
import com.intellij.ide.dispatch.ModelProxy;
import com.intellij.ide.dispatch.ItemHandler;
import com.app.client.base.flow.dialog.HandleLockDialog;
import com.intellij.ide.dispatch.Result;
import com.intellij.ide.dispatch.SessionListener;
import com.intellij.ide.dispatch.SettingsStore;
import com.intellij.ide.dispatch.SharingSession;
import com.intellij.ide.dispatch.StepModel;
import com.intellij.ide.dispatch.SurveyHandler;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Target is bounded by ModelProxy, so a subclass wraps another ModelProxy while this class itself
 * also satisfies that interface.
 */
public abstract class ReflectiveDelegate<Target extends ModelProxy> implements ModelProxy {
  /**
   * Final, so the wrapped instance is fixed for the lifetime of this object.
   */
  protected final Target delegate;
  protected ReflectiveDelegate(Target delegate) {
    this.delegate = delegate;
  }

  /**
   * Reads the target object from a field of this, calls the resolved method on it with k as the
   * only packed argument, and casts the result to ClientSession2. Only positive keys trigger the
   * null-result report; for k of zero or below a null result is returned unchanged.
   */
  @Override
  public @NotNull ClientSession2 getModel(long k) {
    try {
      Object target = ReflectionUtil.findField(-3080130587261543624L, k).get(this);
      Object[] args = ReflectionUtil.packArgs(k);
      Method method = ReflectionUtil.findMethod(-3268916267659568795L, k);
      ClientSession2 result = (ClientSession2) invoke(method, target, args);
      // a null result is reported through a reflective call
      if (k > 0L && result == null) {
        Object[] failureArgs = ReflectionUtil.packArgs(0);
        Method failure = ReflectionUtil.findMethod(-3046058046461039909L, k);
        invoke(failure, null, failureArgs);
      }
      return result;
    } catch (Throwable t) {
      // Any Throwable, including checked exceptions from the invoked code, leaves unwrapped
      // because rethrow hides its type from the compiler.
      throw rethrow(t);
    }
  }

  /**
   * Maps a ClientSession2 mode to one of two static EventArg fields. The mode comes from invoking
   * a resolved method on this with the key XORed by a constant; its ordinal indexes a static int
   * table, the layout Java uses for switches over enum constants.
   */
  protected @NotNull EventArg resolveHelper(long k) {
    try {
      // XOR with a fixed constant, so the callee receives a key different from k; XOR is its own
      // inverse, so applying it again restores k.
      long lookupKey = k ^ 0x1f9856780641L;
      int[] switchMap = (int[]) ReflectionUtil.findField(-3171684808283445165L, k).get(null);
      Object[] args = ReflectionUtil.packArgs(lookupKey);
      Method method = ReflectionUtil.findMethod(-3171764944254727571L, k);
      ClientSession2 mode = (ClientSession2) invoke(method, this, args);
      EventArg result;
      // Table entries 1 and 2 choose a field; any other entry, including 0 for constants absent
      // from the table, throws IncompatibleClassChangeError. A null mode fails with
      // NullPointerException at ordinal(), which rethrow passes on.
      switch (switchMap[mode.ordinal()]) {
        case 1 -> result = (EventArg) ReflectionUtil.findField(-3029897039582251583L, k).get(null);
        case 2 -> result = (EventArg) ReflectionUtil.findField(-2963383396001398107L, k).get(null);
        default -> throw new IncompatibleClassChangeError();
      }
      // a null result is reported through a reflective call
      if (k >= 0L && result == null) {
        Object[] failureArgs = ReflectionUtil.packArgs(1);
        Method failure = ReflectionUtil.findMethod(-3171900005032121190L, k);
        invoke(failure, null, failureArgs);
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected @Nullable ActionEvent currentActionEvent(char hi, int mid, int lo) {
    // Packs hi into bits 48 to 63, mid into bits 16 to 47 and lo into bits 0 to 15; for example hi
    // 1, mid 2, lo 3 gives 0x0001000000020003. Masking mid and lo keeps sign extension from
    // spilling into the higher bits.
    long k = (long) hi << 48 | ((long) mid & 0xFFFFFFFFL) << 16 | lo & 0xFFFF;
    AWTEvent event = EventQueue.getCurrentEvent();
    // While active, returns the event being dispatched only if it is an ActionEvent, otherwise
    // null; a null current event also yields null, since instanceof is false for null.
    return isActive() && !(event instanceof ActionEvent) ? null : (ActionEvent) event;
  }

  /**
   * Derives lookupKey from k, splits it back into char, int and int parts with the inverse of the
   * packing used in currentActionEvent, and passes them with a field value of this to a resolved
   * static method, in the char, object, int, int order that createFor declares.
   */
  public @Nullable EventContext createHandler(long k) {
    try {
      long lookupKey = k ^ 0x7f983fa6acebL;
      // The shifts recover bits 48 to 63, 16 to 47 and 0 to 15; the left shift before each
      // unsigned right shift discards the bits above the wanted range.
      Object[] args = ReflectionUtil.packArgs((char) (int) (lookupKey >>> 48), ReflectionUtil.findField(-7319464640175959019L, k).get(this),
        (int) (lookupKey << 16 >>> 32), (int) (lookupKey << 48 >>> 48));
      Method method = ReflectionUtil.findMethod(-7321845113760139097L, k);
      return (EventContext) invoke(method, null, args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Chooses an EventContext by the runtime type of target. Each block acts on the type test left
   * by the block before it and then prepares the next test, so the result depends on which blocks
   * run: either a static field is returned, or target is converted through a resolved method and
   * the result forwarded to a resolved static method with this method's parameter shape. A null
   * target fails every instanceof test and yields null.
   */
  protected static @Nullable EventContext createFor(@Nullable char hi, @Nullable ModelProxy target, int mid, int lo) {
    try {
      // Same packing as currentActionEvent; the forward parts unpack k, not lookupKey, so
      // forwarding passes hi and mid unchanged and lo reduced to its low 16 bits.
      long k = (long) hi << 48 | ((long) mid & 0xFFFFFFFFL) << 16 | lo & 0xFFFF;
      long lookupKey = k ^ 0x74dc6d7f3c67L;
      int forwardHi = (int) (k >>> 48);
      int forwardMid = (int) (k << 16 >>> 32);
      int forwardLo = (int) (k << 48 >>> 48);
      boolean active = isActive();
      // each case is only checked while active and, for most of them, for a matching key range
      boolean matched = target instanceof ClientDispatcher;
      // While inactive no block runs, so only the initial ClientDispatcher test decides: a
      // matching target goes to the final forwarding path and any other target gets null.
      if (active) {
        if (matched) {
          return (EventContext) ReflectionUtil.findField(3727481648281830920L, k).get(null);
        }
        matched = target instanceof SettingsStore;
      }
      // When a block is skipped its own type test is never made and the pending test carries down:
      // with mid 0 while active, a target that is a SettingsStore but not a ClientDispatcher skips
      // the two mid > 0 blocks and receives the field returned by the mid >= 0 block.
      if (mid > 0 && active) {
        if (matched) {
          return (EventContext) ReflectionUtil.findField(3728154840206100510L, k).get(null);
        }
        matched = target instanceof SharingSession;
      }
      if (mid > 0 && active) {
        if (matched) {
          return (EventContext) ReflectionUtil.findField(3727571713784611451L, k).get(null);
        }
        matched = target instanceof StepModel;
      }
      if (mid >= 0 && active) {
        if (matched) {
          return (EventContext) ReflectionUtil.findField(3491593932479446870L, k).get(null);
        }
        matched = target instanceof SurveyHandler;
      }
      if (mid >= 0 && active) {
        if (matched) {
          // Converts target by invoking a resolved method on it with lookupKey and a static field
          // value; the result must be a ModelProxy or the cast fails, and it is then forwarded
          // with the unpacked parts of k.
          Object[] args = ReflectionUtil.packArgs(lookupKey, ReflectionUtil.findField(3504002152277113031L, k).get(null));
          Method method = ReflectionUtil.findMethod(3503517831045666298L, k);
          Object inner = invoke(method, target, args);
          Object[] forwardArgs = ReflectionUtil.packArgs((char) forwardHi, (ModelProxy) inner, forwardMid, forwardLo);
          Method forward = ReflectionUtil.findMethod(3929649271946810444L, k);
          return (EventContext) invoke(forward, null, forwardArgs);
        }
        matched = target instanceof ItemHandler;
      }
      if (active) {
        if (matched) {
          // Same conversion and forwarding as the previous block, differing only in the static
          // field passed to the conversion method.
          Object[] args = ReflectionUtil.packArgs(lookupKey, ReflectionUtil.findField(3465674451326479701L, k).get(null));
          Method method = ReflectionUtil.findMethod(3503517831045666298L, k);
          Object inner = invoke(method, target, args);
          Object[] forwardArgs = ReflectionUtil.packArgs((char) forwardHi, (ModelProxy) inner, forwardMid, forwardLo);
          Method forward = ReflectionUtil.findMethod(3929649271946810444L, k);
          return (EventContext) invoke(forward, null, forwardArgs);
        }
        matched = target instanceof SessionListener;
      }
      // Reached when no earlier block returned; a false pending test here means no case applied.
      if (!matched) {
        return null;
      }
      // Final case, identical in shape to the forwarding blocks but with its own static field.
      Object[] args = ReflectionUtil.packArgs(lookupKey, ReflectionUtil.findField(3505803874052347456L, k).get(null));
      Method method = ReflectionUtil.findMethod(3503517831045666298L, k);
      Object inner = invoke(method, target, args);
      ModelProxy resolved = (ModelProxy) inner;
      Object[] forwardArgs = ReflectionUtil.packArgs((char) forwardHi, resolved, forwardMid, forwardLo);
      Method forward = ReflectionUtil.findMethod(3929649271946810444L, k);
      return (EventContext) invoke(forward, null, forwardArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Forwards k, selector and value unchanged, in that order, to a resolved method invoked on a
   * field value of this; nothing is returned.
   */
  @Override
  public void setValue(long k, HandleLockDialog selector, Object value) {
    try {
      Object target = ReflectionUtil.findField(4235641272275055793L, k).get(this);
      Object[] args = ReflectionUtil.packArgs(k, selector, value);
      Method method = ReflectionUtil.findMethod(4381384599520761679L, k);
      invoke(method, target, args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same pattern as setValue with k and source, returning the invoked method's result uncast, so
   * any type, including null, passes through.
   */
  @Override
  public Object getValue(long k, HandleLockDialog source) {
    try {
      Object target = ReflectionUtil.findField(783629586228184217L, k).get(this);
      Object[] args = ReflectionUtil.packArgs(k, source);
      Method method = ReflectionUtil.findMethod(934930387065792925L, k);
      return invoke(method, target, args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Passes es, k, parent and function in declaration order to the resolved method and casts its
   * result to Result; a result of another type fails with ClassCastException inside the try and is
   * rethrown.
   */
  @Override
  public Result subscribeMapped(HandleLockDialog es,
                                   long k,
                                   HandleLockDialog parent,
                                   Function function) {
    try {
      Object target = ReflectionUtil.findField(-120106100410617812L, k).get(this);
      Object[] args = ReflectionUtil.packArgs(es, k, parent, function);
      Method method = ReflectionUtil.findMethod(-95377621051632925L, k);
      return (Result) invoke(method, target, args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same forwarding as subscribeMapped, with the extra c argument between k and parent and a
   * BiFunction in place of the Function.
   */
  @Override
  public Result combineProperties(HandleLockDialog es,
                                     long k,
                                     HandleLockDialog c,
                                     HandleLockDialog parent,
                                     BiFunction action) {
    try {
      Object target = ReflectionUtil.findField(-34245842534862337L, k).get(this);
      Object[] args = ReflectionUtil.packArgs(es, k, c, parent, action);
      Method method = ReflectionUtil.findMethod(-36481393330364626L, k);
      return (Result) invoke(method, target, args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Forwards es, k and consumer to the resolved method on the field value and returns its Result.
   */
  @Override
  public Result addListener(HandleLockDialog es,
                                   long k,
                                   Consumer consumer) {
    try {
      Object target = ReflectionUtil.findField(5121482071934454122L, k).get(this);
      Object[] args = ReflectionUtil.packArgs(es, k, consumer);
      Method method = ReflectionUtil.findMethod(4690327981918836138L, k);
      return (Result) invoke(method, target, args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Here k comes last both in the signature and in the packed arguments, so the resolved method
   * must accept that order.
   */
  @Override
  public Result linkProperties(HandleLockDialog parent,
                                       HandleLockDialog es,
                                       Consumer consumerL,
                                       long k) {
    try {
      Object target = ReflectionUtil.findField(6103291538849553098L, k).get(this);
      Object[] args = ReflectionUtil.packArgs(parent, es, consumerL, k);
      Method method = ReflectionUtil.findMethod(5953732291787889386L, k);
      return (Result) invoke(method, target, args);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Static, so one flag governs every instance; setInactive and getInactive write and read it
   * without synchronization.
   */
  private static boolean inactive;

  /**
   * True while the flag is clear, which is the state the static initializer sets.
   */
  public static boolean isActive() {
    return !(getInactive());
  }

  /**
   * Always ends by throwing IllegalStateException with a message built by String.format from a
   * decoded format and two arguments; the second is chosen by whether s equals 1 and stays null
   * while inactive, which String.format renders as the text null.
   */
  private static void throwFailure(int s) {
    long key = 140599527612943L;
    boolean active = isActive();
    // The arithmetic arguments produce the table index inside decode; changing them changes which
    // stored string is read.
    String format = decode(521789670 - 20423, -521789670 - -14446, (int) key);
    Object[] args = new Object[2];
    args[0] = decode(521789670 - 20424, -521789670 - -13892, (int) key);
    if (active) {
      args[1] = s == 1
        ? decode(521789670 - 20426, -521789670 - -8141, (int) key)
        : decode(521789670 - 20425, 521789670 - 16273, (int) key);
    }
    throw new IllegalStateException(String.format(format, args));
  }

  /**
   * Changes how isActive answers and therefore the branches taken in createFor, currentActionEvent
   * and throwFailure.
   */
  public static void setInactive(boolean flag) {
    inactive = flag;
  }

  public static boolean getInactive() {
    return inactive;
  }

  /**
   * Filled by unpack in the static initializer and read only by decode.
   */
  private static final String[] encodedStrings;

  /**
   * Lazily filled cache parallel to encodedStrings: a null slot means that index has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // Order matters: the flag is set and encodedStrings filled before decodedStrings is created,
    // and decode needs both, so it can only run after this block completes.
    String[] unpacked = new String[4];
    setInactive(false);
    int count = unpack("", 42, 11, unpacked, 0);
    // The second call starts writing at the index returned by the first, so both sources fill one
    // table of four slots; more strings than that would throw ArrayIndexOutOfBoundsException.
    unpack("", 9, 2, unpacked, count);
    encodedStrings = unpacked;
    decodedStrings = new String[4];
  }

  // Splits a source into chunks, each followed by the length of the next one, and unmasks every chunk.
  private static int unpack(String source, int firstLength, int mask, String[] target, int count) {
    // Each chunk after the first has the length given by the numeric value of the single char
    // following the previous chunk; the loop ends once a chunk reaches the end of source, and the
    // returned count is the next free index in target.
    int length = firstLength;
    int pos = 0;
    while (true) {
      char[] chunk = source.substring(pos, pos + length).toCharArray();
      int j = 0;
      do {
        // Seven fixed values cycle by position within the chunk and are combined with mask, so the
        // same char is unmasked differently at different positions.
        int part = switch (j % 7) {
          case 0 -> 113;
          case 1 -> 82;
          case 2 -> 13;
          case 3 -> 30;
          case 4 -> 107;
          case 5 -> 106;
          default -> 2;
        };
        // XOR is its own inverse, so applying the same mask and cycle again would restore the
        // source chars.
        chunk[j] ^= mask ^ part;
        j++;
      } while (j < chunk.length);
      // Interning makes equal strings share one instance.
      target[count++] = new String(chunk).intern();
      pos += length;
      if (pos >= source.length()) {
        return count;
      }
      length = source.charAt(pos);
      pos++;
    }
  }

  private static String decode(int p1, int p2, int p3) {
    // The index must fall in 0 to 3, the size of both tables; other arguments throw
    // ArrayIndexOutOfBoundsException.
    int key = 0xFFFF & (p1 ^ p3 ^ 0xFFFFB310);
    if (decodedStrings[key] == null) {
      char[] result = encodedStrings[key].toCharArray();
      // The first encoded char's low byte selects the seed from a fixed 256-entry table; the
      // default branch covers 255.
      int seed = result[0];
      switch (seed & 0xFF) {
        case 0 -> seed = 93;
        case 1 -> seed = 72;
        case 2 -> seed = 160;
        case 3 -> seed = 76;
        case 4 -> seed = 153;
        case 5 -> seed = 203;
        case 6 -> seed = 31;
        case 7 -> seed = 147;
        case 8 -> seed = 74;
        case 9 -> seed = 210;
        case 10 -> seed = 10;
        case 11 -> seed = 40;
        case 12 -> seed = 185;
        case 13 -> seed = 28;
        case 14 -> seed = 159;
        case 15 -> seed = 69;
        case 16 -> seed = 165;
        case 17 -> seed = 104;
        case 18 -> seed = 111;
        case 19 -> seed = 217;
        case 20 -> seed = 253;
        case 21 -> seed = 202;
        case 22 -> seed = 119;
        case 23 -> seed = 138;
        case 24 -> seed = 225;
        case 25 -> seed = 229;
        case 26 -> seed = 168;
        case 27 -> seed = 194;
        case 28 -> seed = 143;
        case 29 -> seed = 7;
        case 30 -> seed = 107;
        case 31 -> seed = 24;
        case 32 -> seed = 14;
        case 33 -> seed = 236;
        case 34 -> seed = 75;
        case 35 -> seed = 67;
        case 36 -> seed = 184;
        case 37 -> seed = 182;
        case 38 -> seed = 140;
        case 39 -> seed = 3;
        case 40 -> seed = 121;
        case 41 -> seed = 0;
        case 42 -> seed = 195;
        case 43 -> seed = 227;
        case 44 -> seed = 191;
        case 45 -> seed = 139;
        case 46 -> seed = 60;
        case 47 -> seed = 251;
        case 48 -> seed = 150;
        case 49 -> seed = 91;
        case 50 -> seed = 11;
        case 51 -> seed = 231;
        case 52 -> seed = 5;
        case 53 -> seed = 116;
        case 54 -> seed = 146;
        case 55 -> seed = 166;
        case 56 -> seed = 100;
        case 57 -> seed = 15;
        case 58 -> seed = 22;
        case 59 -> seed = 44;
        case 60 -> seed = 61;
        case 61 -> seed = 222;
        case 62 -> seed = 163;
        case 63 -> seed = 218;
        case 64 -> seed = 82;
        case 65 -> seed = 49;
        case 66 -> seed = 27;
        case 67 -> seed = 164;
        case 68 -> seed = 94;
        case 69 -> seed = 56;
        case 70 -> seed = 177;
        case 71 -> seed = 193;
        case 72 -> seed = 192;
        case 73 -> seed = 235;
        case 74 -> seed = 32;
        case 75 -> seed = 26;
        case 76 -> seed = 249;
        case 77 -> seed = 20;
        case 78 -> seed = 130;
        case 79 -> seed = 48;
        case 80 -> seed = 98;
        case 81 -> seed = 152;
        case 82 -> seed = 174;
        case 83 -> seed = 16;
        case 84 -> seed = 149;
        case 85 -> seed = 148;
        case 86 -> seed = 124;
        case 87 -> seed = 113;
        case 88 -> seed = 118;
        case 89 -> seed = 46;
        case 90 -> seed = 57;
        case 91 -> seed = 250;
        case 92 -> seed = 35;
        case 93 -> seed = 30;
        case 94 -> seed = 170;
        case 95 -> seed = 117;
        case 96 -> seed = 85;
        case 97 -> seed = 206;
        case 98 -> seed = 241;
        case 99 -> seed = 157;
        case 100 -> seed = 126;
        case 101 -> seed = 79;
        case 102 -> seed = 219;
        case 103 -> seed = 141;
        case 104 -> seed = 188;
        case 105 -> seed = 47;
        case 106 -> seed = 66;
        case 107 -> seed = 127;
        case 108 -> seed = 209;
        case 109 -> seed = 43;
        case 110 -> seed = 133;
        case 111 -> seed = 132;
        case 112 -> seed = 101;
        case 113 -> seed = 52;
        case 114 -> seed = 211;
        case 115 -> seed = 70;
        case 116 -> seed = 95;
        case 117 -> seed = 243;
        case 118 -> seed = 142;
        case 119 -> seed = 226;
        case 120 -> seed = 221;
        case 121 -> seed = 63;
        case 122 -> seed = 89;
        case 123 -> seed = 232;
        case 124 -> seed = 29;
        case 125 -> seed = 212;
        case 126 -> seed = 199;
        case 127 -> seed = 90;
        case 128 -> seed = 244;
        case 129 -> seed = 59;
        case 130 -> seed = 175;
        case 131 -> seed = 18;
        case 132 -> seed = 120;
        case 133 -> seed = 73;
        case 134 -> seed = 238;
        case 135 -> seed = 77;
        case 136 -> seed = 92;
        case 137 -> seed = 242;
        case 138 -> seed = 213;
        case 139 -> seed = 186;
        case 140 -> seed = 167;
        case 141 -> seed = 84;
        case 142 -> seed = 240;
        case 143 -> seed = 216;
        case 144 -> seed = 173;
        case 145 -> seed = 34;
        case 146 -> seed = 204;
        case 147 -> seed = 172;
        case 148 -> seed = 201;
        case 149 -> seed = 200;
        case 150 -> seed = 88;
        case 151 -> seed = 25;
        case 152 -> seed = 105;
        case 153 -> seed = 112;
        case 154 -> seed = 99;
        case 155 -> seed = 205;
        case 156 -> seed = 81;
        case 157 -> seed = 223;
        case 158 -> seed = 41;
        case 159 -> seed = 162;
        case 160 -> seed = 109;
        case 161 -> seed = 38;
        case 162 -> seed = 135;
        case 163 -> seed = 171;
        case 164 -> seed = 6;
        case 165 -> seed = 106;
        case 166 -> seed = 230;
        case 167 -> seed = 36;
        case 168 -> seed = 137;
        case 169 -> seed = 176;
        case 170 -> seed = 136;
        case 171 -> seed = 114;
        case 172 -> seed = 103;
        case 173 -> seed = 252;
        case 174 -> seed = 158;
        case 175 -> seed = 51;
        case 176 -> seed = 110;
        case 177 -> seed = 53;
        case 178 -> seed = 134;
        case 179 -> seed = 228;
        case 180 -> seed = 246;
        case 181 -> seed = 9;
        case 182 -> seed = 83;
        case 183 -> seed = 2;
        case 184 -> seed = 80;
        case 185 -> seed = 198;
        case 186 -> seed = 181;
        case 187 -> seed = 144;
        case 188 -> seed = 154;
        case 189 -> seed = 78;
        case 190 -> seed = 97;
        case 191 -> seed = 122;
        case 192 -> seed = 247;
        case 193 -> seed = 254;
        case 194 -> seed = 197;
        case 195 -> seed = 125;
        case 196 -> seed = 224;
        case 197 -> seed = 196;
        case 198 -> seed = 145;
        case 199 -> seed = 215;
        case 200 -> seed = 62;
        case 201 -> seed = 156;
        case 202 -> seed = 8;
        case 203 -> seed = 23;
        case 204 -> seed = 129;
        case 205 -> seed = 71;
        case 206 -> seed = 187;
        case 207 -> seed = 178;
        case 208 -> seed = 108;
        case 209 -> seed = 58;
        case 210 -> seed = 245;
        case 211 -> seed = 17;
        case 212 -> seed = 39;
        case 213 -> seed = 207;
        case 214 -> seed = 4;
        case 215 -> seed = 115;
        case 216 -> seed = 64;
        case 217 -> seed = 179;
        case 218 -> seed = 42;
        case 219 -> seed = 220;
        case 220 -> seed = 183;
        case 221 -> seed = 248;
        case 222 -> seed = 214;
        case 223 -> seed = 208;
        case 224 -> seed = 33;
        case 225 -> seed = 123;
        case 226 -> seed = 19;
        case 227 -> seed = 1;
        case 228 -> seed = 45;
        case 229 -> seed = 65;
        case 230 -> seed = 151;
        case 231 -> seed = 96;
        case 232 -> seed = 54;
        case 233 -> seed = 86;
        case 234 -> seed = 12;
        case 235 -> seed = 102;
        case 236 -> seed = 131;
        case 237 -> seed = 68;
        case 238 -> seed = 21;
        case 239 -> seed = 169;
        case 240 -> seed = 37;
        case 241 -> seed = 189;
        case 242 -> seed = 161;
        case 243 -> seed = 87;
        case 244 -> seed = 155;
        case 245 -> seed = 55;
        case 246 -> seed = 237;
        case 247 -> seed = 128;
        case 248 -> seed = 239;
        case 249 -> seed = 234;
        case 250 -> seed = 255;
        case 251 -> seed = 50;
        case 252 -> seed = 233;
        case 253 -> seed = 180;
        case 254 -> seed = 13;
        default -> seed = 190;
      }
      // Two byte streams come from the low and high byte of p2 ^ p3, each reduced by seed modulo
      // 256; for example a low byte of 0x10 with seed 0x20 gives 0x10 - 0x20 + 256 = 240.
      int mixed = p2 ^ p3;
      int s1 = (mixed & 0xFF) - seed;
      if (s1 < 0) s1 += 256;
      int s2 = ((mixed & 0xFFFF) >>> 8) - seed;
      if (s2 < 0) s2 += 256;
      // Even positions use s1 and odd positions s2; after each char its stream rotates right by
      // three bits within a byte and mixes in the just-decoded char, so every char depends on
      // earlier chars of the same parity. For example s1 = 1 rotates to 32 before the XOR.
      for (int i = 0; i < result.length; i ++) {
        if (i % 2 == 0) {
          result[i] ^= s1;
          s1 = s1 >>> 3 | s1 << 5;
          s1 ^= result[i];
          // Masking after the XOR drops bits shifted above the low byte and any high bits of the
          // char.
          s1 &= 0xFF;
        } else {
          result[i] ^= s2;
          s2 = s2 >>> 3 | s2 << 5;
          s2 ^= result[i];
          s2 &= 0xFF;
        }
      }
      decodedStrings[key] = new String(result).intern();
    }
    return decodedStrings[key];
  }

  // Invokes reflectively and rethrows the invoked method's own exception.
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    // Only InvocationTargetException is unwrapped; IllegalAccessException or
    // IllegalArgumentException from the reflective call itself propagates as is.
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * The cast to T is unchecked and erased, so the original Throwable, checked or not, propagates
   * unwrapped, and the declared RuntimeException return lets callers write throw rethrow(t) so the
   * compiler treats the path as ending. It never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
