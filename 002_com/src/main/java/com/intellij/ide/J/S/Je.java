/*
 * Shows one of two dialogs for the object A, driven by a state object and a few checks, then
 * reports a final check result. The instance entry point J(long, A) reaches nearly every
 * collaborator through reflective lookups from y, keyed by the long it receives and by values
 * XORed from it. Builders assemble either a fixed-size dialog around a J9 panel or a packed, modal
 * dialog around an n panel filled with items from A. Static predicates inspect A's selected item,
 * and another static method asks the user to confirm through a two-button message. Text comes from
 * a string table that the static initializer fills and that a(int, int, int) decodes lazily into
 * the cache b.
 */
package com.intellij.ide.J.S;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.y;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Je implements JY {

  /**
   * Set once in the static initializer to 860 by 580 and never reassigned.
   */
  private static final Dimension h;
  /**
   * Hands each runnable to SwingUtilities.invokeLater, so tasks run later on the Swing event
   * dispatch thread in the order they were posted.
   */
  private static final Executor H;

  /**
   * Built once in the constructor around an Executor read through a reflective static field
   * lookup, and never reassigned.
   */
  private final com.intellij.ide.J.S.J.I J;
  /**
   * Encoded table of 15 strings filled by the static initializer; a(int, int, int) reads an entry
   * by index and never changes it.
   */
  private static final String[] a;
  /**
   * Decoding cache parallel to a: a slot stays null until a(int, int, int) first decodes that
   * index.
   */
  private static final String[] b;

  static {
    // Unpacks the string table: chunks of the first part are keyed with 16, those of the second with 64.
    String[] decoded = new String[15];
    // Next free slot in decoded; it grows by one per chunk across both parts.
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first chunk; each later length is read from the character that follows the
    // chunk before it.
    char chunkLength = '!';
    // Starts at -1 because the loop increments before reading, which steps over the length
    // character in front of every chunk.
    int pos = -1;
    int key = 16;
    boolean secondPart = false;
    while (true) {
      pos++;
      // A chunk is the chunkLength characters that follow its length character, so pos +
      // chunkLength must not run past the packed text.
      char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
      int i = 0;
      do {
        int mix;
        // The mask repeats every seven positions, so position 8 uses the same value as position 1
        // (8 % 7 = 1).
        switch (i % 7) {
          case 0:
            mix = 92;
            break;
          case 1:
            mix = 21;
            break;
          case 2:
            mix = 89;
            break;
          case 3:
            mix = 89;
            break;
          case 4:
            mix = 119;
            break;
          case 5:
            mix = 27;
            break;
          default:
            mix = 84;
            break;
        }
        // XOR is its own inverse, so applying the same key ^ mix again would restore the stored
        // characters.
        chars[i] = (char) (chars[i] ^ (key ^ mix));
        i++;
      } while (i < chars.length);
      // Interning makes equal decoded strings share a single instance.
      decoded[count++] = new String(chars).intern();
      pos += chunkLength;
      // While text remains, the character at pos gives the next chunk's length and the loop
      // continues.
      if (pos < packedLength) {
        chunkLength = packed.charAt(pos);
        continue;
      }
      // Only after the second part has been used up does the loop end; the first part's end
      // switches to the second part below.
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0019';
      pos = -1;
      key = 64;
      secondPart = true;
    }
    // From here on a is read only, and b starts empty with the same length so each index maps to
    // one cache slot.
    a = decoded;
    b = new String[15];
    h = new Dimension(860, 580);
    H = runnable -> SwingUtilities.invokeLater(runnable);
  }

  public Je() {
    try {
      long key = 13492848924362L;
      // Any failure, the reflective lookup included, reaches the sneakyThrow handler below and
      // leaves the constructor unchecked.
      J = new com.intellij.ide.J.S.J.I((Executor) y.c(-7759239149556282105L, key).get(null));
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword is only there so the compiler treats this
      // path as ending.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Shows at most one of the two main dialogs per call, plus an optional message dialog, then
   * always finishes with a check and a finish call on a. The sign of l and whether flags is null
   * choose the branch.
   */
  @Override
  public void J(long l, A a) {
    try {
      // Every derived key is l XORed with a fixed constant, so the same l always yields the same
      // keys.
      long stateKey = l ^ 0x22932ef76cfL;
      long enabledKey = l ^ 0x1f9aa01a0db3L;
      long dialogKey = l ^ 0x21a3ebbfc885L;
      long checkKey = l ^ 0x1082bb58d82dL;
      // The check key is split into a 16-bit high char, a 32-bit middle and a 16-bit low part; the
      // static helpers rebuild the long as c << 48 | middle << 16 | low. For example,
      // 0x0001_00000002_0003 splits into 1, 2 and 3 and rebuilds to the same value.
      int checkHigh = (int) (checkKey >>> 48);
      int checkMiddle = (int) (checkKey << 16 >>> 32);
      int checkLow = (int) (checkKey << 48 >>> 48);
      long finishKey = l ^ 0x2c2d18e06c33L;
      long fallbackKey = l ^ 0x329a9369be66L;
      int fallbackHigh = (int) (fallbackKey >>> 48);
      int fallbackMiddle = (int) (fallbackKey << 16 >>> 32);
      int fallbackLow = (int) (fallbackKey << 48 >>> 48);
      long guardKey = l ^ 0x2d214de3a2acL;
      int guardHigh = (int) (guardKey >>> 48);
      int guardMiddle = (int) (guardKey << 16 >>> 32);
      int guardLow = (int) (guardKey << 48 >>> 48);
      long wrapperKey = l ^ 0x108c4ec7d4f8L;
      long itemKey = l ^ 0x6c9469378eb3L;
      long validKey = l ^ 0x35569f0f2876L;
      long messageKey = l ^ 0x6e5c20dee037L;
      // Every branch below takes one route when this is null and another when it is not, so the
      // same l can act differently depending on JQ.
      int[] flags = JQ.J();
      Object[] stateArgs = y.a(stateKey);
      Method stateMethod = y.d(5813055455623412048L, l);
      com.intellij.ide.J.B state;
      try {
        // Invoked with a null receiver, so the resolved method is static; the state it returns
        // supplies the first enabled flag.
        state = (com.intellij.ide.J.B) stateMethod.invoke(null, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // set when a negative key skips the closing check call
      boolean brokenKey = false;
      try {
        // The single options object is passed to whichever dialog builder runs, so both dialogs
        // share one f.
        f options = new f();
        // Each "break dialogs" leaves this block as soon as a dialog has been shown, skipping the
        // later branches.
        dialogs: {
          Object[] enabledArgs = y.a(enabledKey);
          Method enabledMethod = y.d(5784450883088658747L, l);
          boolean enabled;
          try {
            enabled = (Boolean) enabledMethod.invoke(state, enabledArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With a positive key and null flags, an enabled state shows the dialog at once;
          // otherwise enabled is recomputed by a static call that takes the split fallback key.
          if (l > 0L && flags == null) {
            if (enabled) {
              // The arguments run a, key, options, which is the parameter order of J(A, long, f)
              // below.
              Object[] dialogArgs = y.a(a, dialogKey, options);
              Method dialogMethod = y.d(6006765133783132299L, l);
              DialogWrapper dialog;
              try {
                dialog = (DialogWrapper) dialogMethod.invoke(this, dialogArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              dialog.show();
              break dialogs;
            }
            Object[] fallbackArgs = y.a((char) fallbackHigh, fallbackMiddle, fallbackLow);
            Method fallbackMethod = y.d(6007534660885229318L, l);
            try {
              enabled = (Boolean) fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // item starts as a itself and is replaced by a call on a unless flags is null, enabled
          // is true and l is negative, which is the only case that keeps a.
          Object item = a;
          if (!(flags == null && enabled && l < 0L)) {
            // With null flags and enabled true, the guard predicate decides; with non-null flags
            // the current enabled value decides directly.
            if (flags != null || enabled) {
              if (flags == null) {
                // The guard receives the split guard key plus a, the same shape as the static
                // J(char, int, A, int) and H(char, int, A, int).
                Object[] guardArgs = y.a((char) guardHigh, guardMiddle, a, guardLow);
                Method guardMethod = y.d(6006909695793519453L, l);
                try {
                  enabled = (Boolean) guardMethod.invoke(null, guardArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              // A false result shows the second dialog, whose argument order a, options, key
              // matches H(A, f, long), and ends the block.
              if (!enabled) {
                Object[] wrapperArgs = y.a(a, options, wrapperKey);
                Method wrapperMethod = y.d(6006875028226471767L, l);
                DialogWrapper wrapper;
                try {
                  wrapper = (DialogWrapper) wrapperMethod.invoke(this, wrapperArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                wrapper.show();
                break dialogs;
              }
            }
            Object[] itemArgs = y.a(itemKey);
            Method itemMethod = y.d(5812521830172953784L, l);
            try {
              item = itemMethod.invoke(a, itemArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          com.intellij.ide.J.f selected = (com.intellij.ide.J.f) item;
          // A negative key leaves the block without the check call; the closing code then takes
          // the brokenKey path.
          if (l < 0L) {
            brokenKey = true;
            break dialogs;
          }
          if (flags == null) {
            // The check reuses the split check key; when it is false and the selected item passes
            // validation, a message dialog j for that item is shown first.
            Object[] checkArgs = y.a((char) checkHigh, checkMiddle, a, checkLow);
            Method checkMethod = y.d(6006727815266303643L, l);
            boolean checked;
            try {
              checked = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!checked) {
              Object[] validArgs = y.a(selected, validKey);
              Method validMethod = y.d(6007783506631155013L, l);
              Boolean valid;
              try {
                valid = (Boolean) validMethod.invoke(null, validArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (valid) {
                Object[] messageArgs = y.a(selected);
                Method messageMethod = y.d(6021717381854852463L, l);
                String message;
                try {
                  message = (String) messageMethod.invoke(a, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                new j(message, messageKey).show();
              }
            }
            // The main dialog is shown whether or not the message dialog appeared, so both can be
            // displayed in one call, one after the other.
            Object[] dialogArgs = y.a(a, dialogKey, options);
            Method dialogMethod = y.d(6006765133783132299L, l);
            DialogWrapper dialog;
            try {
              dialog = (DialogWrapper) dialogMethod.invoke(this, dialogArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            dialog.show();
          }
        }
      } catch (Throwable failure) {
        // the closing call also runs when showing the dialogs fails
        Object[] checkArgs = y.a((char) checkHigh, checkMiddle, a, checkLow);
        // The closing call uses the same split check key as the normal path below, so a failure
        // and a normal exit report the same check.
        Method checkMethod = y.d(6006727815266303643L, l);
        boolean checked;
        try {
          checked = (Boolean) checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With null flags the check result is inverted before being passed on, just as on the
        // normal path.
        if (flags == null) {
          checked = !checked;
        }
        Object[] finishArgs = y.a(finishKey, checked);
        Method finishMethod = y.d(6007725754381756701L, l);
        try {
          finishMethod.invoke(a, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The original failure is rethrown after the finish call; if the check or finish call
        // throws first, that exception propagates instead.
        throw failure;
      }
      boolean checked;
      if (brokenKey) {
        // flags is never a Boolean, so this path always fails
        checked = (Boolean) (Object) flags;
      } else {
        // On the normal path the check runs again after the dialogs, so its result reflects what
        // the user did in them.
        Object[] checkArgs = y.a((char) checkHigh, checkMiddle, a, checkLow);
        Method checkMethod = y.d(6006727815266303643L, l);
        try {
          checked = (Boolean) checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // With null flags, a check that returns true hands false to the finish call, and the other
      // way round.
      if (flags == null) {
        checked = !checked;
      }
      // Finish is invoked on a with the finish key and the possibly inverted result, once per call
      // on this path.
      Object[] finishArgs = y.a(finishKey, checked);
      Method finishMethod = y.d(6007725754381756701L, l);
      try {
        finishMethod.invoke(a, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the dialog around a J9 panel. It gets a context from a, asks a service held by this
   * instance for the panel, applies the options and wraps the panel in an o dialog. The size is
   * set only for a positive l with null flags.
   */
  @NotNull
  private DialogWrapper H(A a, @NotNull f f1, long l) {
    try {
      long contextKey = l ^ 0x7c1827f05a4bL;
      long panelKey = l ^ 0x2e0cd10d79ecL;
      long optionsKey = l ^ 0x37c3dde4bba0L;
      long dialogKey = l ^ 0xf886be111eaL;
      int[] flags = JQ.J();
      // A null options object leads to a static call with the code 0, the same shape as the static
      // J(int) error helper.
      if (f1 == null) {
        Object[] nullArgs = y.a(0);
        Method nullMethod = y.d(-8672220860986061860L, l);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The service is read reflectively from a field of this instance, not passed in as an
      // argument.
      Object service = y.c(-8671973076992182936L, l).get(this);
      Object[] contextArgs = y.a(contextKey);
      Method contextMethod = y.d(-8912015346107525056L, l);
      Object context;
      try {
        context = contextMethod.invoke(a, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The panel is made from the key, a, and the context just taken from a, so the context must
      // come first.
      Object[] panelArgs = y.a(panelKey, a, context);
      Method panelMethod = y.d(-8672399315358999656L, l);
      com.intellij.ide.J.S.J.J9 panel;
      try {
        panel = (com.intellij.ide.J.S.J.J9) panelMethod.invoke(service, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The panel's options are set from a static field value together with f1 before the dialog
      // wraps the panel.
      Object[] optionsArgs = y.a(optionsKey, y.c(-8687858217471415469L, l).get(null), f1);
      Method optionsMethod = y.d(-8688013401174446865L, l);
      try {
        optionsMethod.invoke(panel, optionsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o dialog = new o(dialogKey, panel, a);
      // A zero or negative key returns the dialog at whatever size o gives it.
      if (l <= 0L) {
        return dialog;
      }
      // JBUI.scale applies the IDE's UI scale, so at 200% the 720 by 562 size becomes 1440 by
      // 1124.
      int width = JBUI.scale(720);
      // With non-null flags the scaled width goes to a static call and the dialog is returned
      // without a size set.
      if (flags != null) {
        Object[] widthArgs = y.a(width);
        Method widthMethod = y.d(-8672220860986061860L, l);
        try {
          widthMethod.invoke(null, widthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return dialog;
      }
      dialog.setSize(width, JBUI.scale(562));
      return dialog;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the modal dialog around an n panel listing A's items. It makes a list, asks a service
   * for the panel, applies the options and wraps the panel in a D dialog, which is packed and then
   * enlarged to a static minimum.
   */
  @NotNull
  private DialogWrapper J(A a, @NotNull long l, @NotNull f f1) {
    try {
      long selectedKey = l ^ 0x4d3782884636L;
      long itemsKey = l ^ 0x3bff6cc35e83L;
      long panelKey = l ^ 0x109a90aa37dfL;
      long optionsKey = l ^ 0x6ec789ca7ddL;
      long dialogKey = l ^ 0xfc5f0f6c8f7L;
      int[] flags = JQ.J();
      // A null options object leads to a static call with the code 2, the same shape as the static
      // J(int) error helper.
      if (f1 == null) {
        Object[] nullArgs = y.a(2);
        Method nullMethod = y.d(-7216134135091718239L, l);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Collects the items the panel is built from; with non-null flags it stays empty.
      ArrayList items = new ArrayList<>();
      Object[] selectedArgs = y.a(selectedKey);
      Method selectedMethod = y.d(-7480733599288376259L, l);
      com.intellij.ide.J.f selected;
      try {
        selected = (com.intellij.ide.J.f) selectedMethod.invoke(a, selectedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object created;
      if (l < 0L) {
        created = flags;
      } else {
        if (flags == null) {
          // The selected item is passed to a method of the list before the others are, and only
          // when it is not null.
          if (selected != null) {
            Object[] addArgs = y.a(selected);
            Method addMethod = y.d(-7486717572486691223L, l);
            try {
              addMethod.invoke(items, addArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // The other items come from a as one result, which is passed to the list in a single
          // call.
          Object[] othersArgs = y.a(itemsKey);
          Method othersMethod = y.d(-7275739599262864211L, l);
          Object others;
          try {
            others = othersMethod.invoke(a, othersArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] addOthersArgs = y.a(others);
          Method addOthersMethod = y.d(-7255084906017652624L, l);
          try {
            addOthersMethod.invoke(items, addOthersArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The service comes from a field of this instance, as in H(A, f, long), and builds the
        // panel from the key, a and the item list.
        Object service = y.c(-7215954895519012587L, l).get(this);
        Object[] panelArgs = y.a(panelKey, a, items);
        Method panelMethod = y.d(-7216001187780408615L, l);
        try {
          created = panelMethod.invoke(service, panelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.J.S.J.n panel = (com.intellij.ide.J.S.J.n) created;
      Object[] optionsArgs = y.a(optionsKey, y.c(-7272266848256624850L, l).get(null), f1);
      Method optionsMethod = y.d(-7273092430217219950L, l);
      try {
        optionsMethod.invoke(panel, optionsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      D dialog = new D(panel, a, dialogKey);
      // pack() sizes the dialog to its content first, so the values read next are the preferred
      // size.
      dialog.pack();
      Dimension size = dialog.getSize();
      // Each side is enlarged to at least the static Dimension read here and never shrunk; a
      // packed 700 by 600 with a minimum of 860 by 580 ends up 860 by 600.
      dialog.setSize(Math.max(size.width, ((Dimension) y.c(-7216356199372165421L, l).get(null)).width),
          Math.max(size.height, ((Dimension) y.c(-7216356199372165421L, l).get(null)).height));
      // A zero or negative key returns the dialog without the modal setting.
      if (l <= 0L) {
        return dialog;
      }
      // With non-null flags a static call with the code 1 runs and the dialog is returned without
      // being made modal.
      if (flags != null) {
        Object[] modalArgs = y.a(1);
        Method modalMethod = y.d(-7216134135091718239L, l);
        try {
          modalMethod.invoke(null, modalArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return dialog;
      }
      // Making the dialog modal means show() in J(long, A) returns only after the user closes it,
      // which keeps the later check and finish calls after the dialog.
      dialog.setModal(true);
      return dialog;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Tests the state of the selected item's entry in a. It returns true when nothing is selected or
   * the entry is missing, false when the entry has no item, and otherwise the item's own result,
   * inverted when flags is null.
   */
  private static boolean J(char c, int i1, A a, int i2) {
    try {
      // Rebuilds the 64-bit key from its three parts, which inverts the split done in J(long, A).
      long l = (long) c << 48 | (long) i1 << 32 >>> 16 | (long) i2 << 48 >>> 48;
      long selectedKey = l ^ 0x7c16d26f569eL;
      long entryKey = l ^ 0x57db7ba7683eL;
      long itemKey = l ^ 0x16802c1b5be7L;
      long stateKey = l ^ 0x7ac16f0495d5L;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMiddle = (int) (stateKey << 16 >>> 32);
      int stateLow = (int) (stateKey << 48 >>> 48);
      int[] flags = JQ.J();
      Object[] selectedArgs = y.a(selectedKey);
      Method selectedMethod = y.d(-8608866755161271147L, l);
      com.intellij.ide.J.f selected;
      try {
        selected = (com.intellij.ide.J.f) selectedMethod.invoke(a, selectedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // No selection counts as true, so callers that act on a false result do nothing when nothing
      // is selected.
      if (selected == null) {
        return true;
      }
      Object[] entryArgs = y.a(entryKey, selected);
      Method entryMethod = y.d(-8605063007129745344L, l);
      Object entryResult;
      try {
        entryResult = entryMethod.invoke(a, entryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.J.Q entry = (com.intellij.ide.J.Q) entryResult;
      Object source;
      // i2 carries the low 16 bits of the key; when it is zero or less, the entry itself is used
      // in place of the item looked up from it.
      if (i2 <= 0) {
        source = entry;
      } else {
        if (flags == null && entry == null) {
          return true;
        }
        Object[] itemArgs = y.a(itemKey);
        Method itemMethod = y.d(-8617030691448547390L, l);
        try {
          source = itemMethod.invoke(entry, itemArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.J.H.I item = (com.intellij.J.H.I) source;
      Object state;
      // Only a negative i2 skips the state call; a zero i2 still reaches it.
      if (i2 < 0) {
        state = item;
      } else {
        if (flags == null && item == null) {
          return false;
        }
        Object[] stateArgs = y.a((char) stateHigh, stateMiddle, stateLow);
        Method stateMethod = y.d(-8604376026379679965L, l);
        try {
          state = stateMethod.invoke(item, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // For example, with null flags an item that reports true makes the method return false.
      boolean result = (Boolean) state;
      if (flags != null) {
        return result;
      }
      return !result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true when a has a selected item and a static lookup finds an item for that selection
   * and a, and false when nothing is selected.
   */
  private static boolean H(@NotNull char c, int i1, @NotNull A a, int i2) {
    try {
      long l = (long) c << 48 | (long) i1 << 32 >>> 16 | (long) i2 << 48 >>> 48;
      long selectedKey = l ^ 0x41b524d42c1fL;
      long itemKey = l ^ 0xf312b30af1cL;
      int[] flags = JQ.J();
      // With null flags, a null a leads to a static call with the code 4 before the selection is
      // read.
      if (flags == null && a == null) {
        Object[] nullArgs = y.a(4);
        Method nullMethod = y.d(-1012702169627492984L, l);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] selectedArgs = y.a(selectedKey);
      Method selectedMethod = y.d(-1007094446899450348L, l);
      com.intellij.ide.J.f selected;
      try {
        selected = (com.intellij.ide.J.f) selectedMethod.invoke(a, selectedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags == null && selected == null) {
        return false;
      }
      // The lookup is static and receives the selection, a, and a key XORed from the rebuilt long.
      Object[] itemArgs = y.a(selected, a, itemKey);
      Method itemMethod = y.d(-1012980200664215779L, l);
      Object itemResult;
      try {
        itemResult = itemMethod.invoke(null, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.J.H.I item = (com.intellij.J.H.I) itemResult;
      // Only the presence of the looked-up item matters; its content is not inspected.
      return item != null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true at once if a already reports confirmation. Otherwise it asks the user with a
   * two-button message parented to component and returns true only if the confirm button is
   * chosen.
   */
  private static boolean J(char c, int i1, A a, Component component, int i2) {
    try {
      long l = (long) c << 48 | (long) i1 << 32 >>> 16 | (long) i2 << 48 >>> 48;
      long bundleKey = l ^ 0x733b7087eef7L;
      int[] flags = JQ.J();
      // The confirmation query on a takes an argument array built by y.d() rather than y.a(...).
      Object[] confirmedArgs = y.d();
      Method confirmedMethod = y.d(3355209848265514845L, l);
      boolean confirmed;
      try {
        confirmed = (Boolean) confirmedMethod.invoke(a, confirmedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With non-null flags a's answer is returned as it is and no dialog is shown.
      if (flags != null) {
        return confirmed;
      }
      if (confirmed) {
        return true;
      }
      ApplicationNamesInfo.getInstance().getFullProductName();
      // Each of the four texts is fetched by the same static bundle method, using a key string
      // that a(...) returns for the low 32 bits of l and an empty argument array.
      Object[] messageArgs = y.a(bundleKey,
          a(1882427340 + (char) -12402, -1882427340 + -(char) -14828, (int) l), new Object[]{});
      Method messageMethod = y.d(3280393113125117757L, l);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleArgs = y.a(bundleKey,
          a(1882427340 + (char) -12401, -1882427340 + -(char) -16946, (int) l), new Object[0]);
      Method titleMethod = y.d(3280393113125117757L, l);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] confirmTextArgs = y.a(bundleKey,
          a(1882427340 + (char) -12404, 1882427340 + (char) -23358, (int) l), new Object[0]);
      Method confirmTextMethod = y.d(3280393113125117757L, l);
      String confirmText;
      try {
        confirmText = (String) confirmTextMethod.invoke(null, confirmTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] cancelTextArgs = y.a(bundleKey,
          a(1882427340 + (char) -12403, 1882427340 + (char) -32020, (int) l), new Object[0]);
      Method cancelTextMethod = y.d(3280393113125117757L, l);
      String cancelText;
      try {
        cancelText = (String) cancelTextMethod.invoke(null, cancelTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Cancel is the default button, so pressing Enter answers no, and closing the dialog gives a
      // result that does not equal confirmText, which also returns false.
      return confirmText.equals(new MessageDialogBuilder.Message(title, message)
          .buttons(new String[]{confirmText, cancelText})
          .defaultButton(cancelText)
          .show(null, component));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * With null flags, returns null unless r is an h; for an h it returns the value of one
   * reflective call on it, keyed by l XORed with a constant.
   */
  @Nullable
  private static com.intellij.ide.J.H.i J(com.intellij.ide.J.S.J.R r, long l) {
    try {
      long itemKey = l ^ 0x1c02cf811358L;
      int[] flags = JQ.J();
      if (flags == null && !(r instanceof com.intellij.ide.J.S.J.J.h)) {
        return null;
      }
      com.intellij.ide.J.S.J.J.h handler = (com.intellij.ide.J.S.J.J.h) r;
      Object[] itemArgs = y.a(itemKey);
      Method itemMethod = y.d(-8072246564975518929L, l);
      try {
        return (com.intellij.ide.J.H.i) itemMethod.invoke(handler, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Formats the error message for the given code and throws it.
  private static void J(int index) {
    // A fixed key, so every a(...) lookup in this method decodes the same table entries each time.
    long key = 75131997010040L;
    int[] flags = JQ.J();
    String format;
    // Codes 1 and 3 share one format string and, further down, an IllegalStateException; every
    // other code uses the second format and an IllegalArgumentException.
    switch (index) {
      case 1:
      case 3:
        format = a(134084610 + 21494, 134084610 + 32443, (int) key);
        break;
      default:
        format = a(134084610 + 21495, -134084610 - 5627, (int) key);
        break;
    }
    int size;
    // With null flags the array holds two arguments for codes 1 and 3 and three for the others;
    // with non-null flags the code itself is used as the length.
    if (flags != null) {
      size = index;
    } else {
      switch (index) {
        case 1:
        case 3:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];
    if (flags == null) {
      switch (index) {
        case 1:
        case 3:
          args[0] = a(134084610 + 21496, 134084610 + 29093, (int) key);
          break;
        case 4:
          args[0] = a(134084610 + 21491, -134084610 - 24616, (int) key);
          break;
        default:
          args[0] = a(134084610 + 21497, 134084610 + 14771, (int) key);
          break;
      }
    }
    // With null flags every case breaks after one assignment, so code 1 and code 3 each get their
    // own second argument and all other codes share the default one.
    switch (index) {
      default:
        args[1] = a(134084610 + 21490, 134084610 + 10747, (int) key);
        if (flags == null) {
          break;
        }
        // falls through
      case 1:
        args[1] = a(134084610 + 21493, -134084610 - 16093, (int) key);
        if (flags == null) {
          break;
        }
        // falls through
      case 3:
        args[1] = a(134084610 + 21492, 134084610 + 16399, (int) key);
    }
    // Codes 1 and 3 break without writing a third argument, which matches their two-element array;
    // code 2 and code 4 each get their own third value and the rest get the default.
    switch (index) {
      default:
        args[2] = a(134084610 + 21487, -134084610 - 21004, (int) key);
        if (flags == null) {
          break;
        }
        // falls through
      case 1:
      case 3:
        if (flags == null) {
          break;
        }
        // falls through
      case 2:
        args[2] = a(134084610 + 21486, -134084610 - 25190, (int) key);
        if (flags == null) {
          break;
        }
        // falls through
      case 4:
        args[2] = a(134084610 + 21489, 134084610 + 2585, (int) key);
    }
    // For example, code 4 uses the second format, its own first and third arguments and the
    // default second one, and ends as an IllegalArgumentException.
    String message = String.format(format, args);
    RuntimeException exception;
    switch (index) {
      case 1:
      case 3:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    // The method never returns normally; every code ends in one of the two unchecked exceptions.
    throw exception;
  }

  // Decodes an entry of the string table once and caches it.
  private static String a(int slot, int mask, int key) {
    // The table index is slot ^ key ^ 0x7385 kept to 16 bits; it has to land in 0 to 14, the
    // length of a and b, or the array access throws.
    int index = (slot ^ key ^ 0x7385) & 0xffff;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int seed;
      // The seed is chosen by the low 8 bits of the entry's first character; each value from 0 to
      // 254 has its own case and 255 falls to the default.
      switch (chars[0] & 0xff) {
        case 0: seed = 233; break;
        case 1: seed = 59; break;
        case 2: seed = 174; break;
        case 3: seed = 37; break;
        case 4: seed = 217; break;
        case 5: seed = 186; break;
        case 6: seed = 122; break;
        case 7: seed = 13; break;
        case 8: seed = 146; break;
        case 9: seed = 140; break;
        case 10: seed = 204; break;
        case 11: seed = 3; break;
        case 12: seed = 253; break;
        case 13: seed = 114; break;
        case 14: seed = 226; break;
        case 15: seed = 104; break;
        case 16: seed = 45; break;
        case 17: seed = 141; break;
        case 18: seed = 66; break;
        case 19: seed = 241; break;
        case 20: seed = 48; break;
        case 21: seed = 103; break;
        case 22: seed = 36; break;
        case 23: seed = 39; break;
        case 24: seed = 19; break;
        case 25: seed = 87; break;
        case 26: seed = 5; break;
        case 27: seed = 62; break;
        case 28: seed = 33; break;
        case 29: seed = 219; break;
        case 30: seed = 72; break;
        case 31: seed = 54; break;
        case 32: seed = 194; break;
        case 33: seed = 14; break;
        case 34: seed = 125; break;
        case 35: seed = 97; break;
        case 36: seed = 85; break;
        case 37: seed = 164; break;
        case 38: seed = 74; break;
        case 39: seed = 94; break;
        case 40: seed = 156; break;
        case 41: seed = 178; break;
        case 42: seed = 251; break;
        case 43: seed = 67; break;
        case 44: seed = 109; break;
        case 45: seed = 76; break;
        case 46: seed = 152; break;
        case 47: seed = 215; break;
        case 48: seed = 91; break;
        case 49: seed = 187; break;
        case 50: seed = 189; break;
        case 51: seed = 98; break;
        case 52: seed = 205; break;
        case 53: seed = 177; break;
        case 54: seed = 55; break;
        case 55: seed = 170; break;
        case 56: seed = 10; break;
        case 57: seed = 151; break;
        case 58: seed = 143; break;
        case 59: seed = 102; break;
        case 60: seed = 32; break;
        case 61: seed = 238; break;
        case 62: seed = 30; break;
        case 63: seed = 203; break;
        case 64: seed = 70; break;
        case 65: seed = 29; break;
        case 66: seed = 8; break;
        case 67: seed = 121; break;
        case 68: seed = 25; break;
        case 69: seed = 234; break;
        case 70: seed = 237; break;
        case 71: seed = 115; break;
        case 72: seed = 113; break;
        case 73: seed = 38; break;
        case 74: seed = 53; break;
        case 75: seed = 210; break;
        case 76: seed = 90; break;
        case 77: seed = 201; break;
        case 78: seed = 182; break;
        case 79: seed = 218; break;
        case 80: seed = 231; break;
        case 81: seed = 11; break;
        case 82: seed = 160; break;
        case 83: seed = 15; break;
        case 84: seed = 161; break;
        case 85: seed = 96; break;
        case 86: seed = 142; break;
        case 87: seed = 139; break;
        case 88: seed = 196; break;
        case 89: seed = 56; break;
        case 90: seed = 239; break;
        case 91: seed = 77; break;
        case 92: seed = 128; break;
        case 93: seed = 169; break;
        case 94: seed = 173; break;
        case 95: seed = 212; break;
        case 96: seed = 31; break;
        case 97: seed = 101; break;
        case 98: seed = 58; break;
        case 99: seed = 216; break;
        case 100: seed = 214; break;
        case 101: seed = 149; break;
        case 102: seed = 220; break;
        case 103: seed = 111; break;
        case 104: seed = 191; break;
        case 105: seed = 65; break;
        case 106: seed = 22; break;
        case 107: seed = 162; break;
        case 108: seed = 2; break;
        case 109: seed = 50; break;
        case 110: seed = 120; break;
        case 111: seed = 222; break;
        case 112: seed = 52; break;
        case 113: seed = 47; break;
        case 114: seed = 145; break;
        case 115: seed = 245; break;
        case 116: seed = 12; break;
        case 117: seed = 225; break;
        case 118: seed = 130; break;
        case 119: seed = 209; break;
        case 120: seed = 154; break;
        case 121: seed = 207; break;
        case 122: seed = 92; break;
        case 123: seed = 27; break;
        case 124: seed = 83; break;
        case 125: seed = 6; break;
        case 126: seed = 176; break;
        case 127: seed = 69; break;
        case 128: seed = 129; break;
        case 129: seed = 116; break;
        case 130: seed = 192; break;
        case 131: seed = 206; break;
        case 132: seed = 230; break;
        case 133: seed = 23; break;
        case 134: seed = 20; break;
        case 135: seed = 248; break;
        case 136: seed = 40; break;
        case 137: seed = 168; break;
        case 138: seed = 88; break;
        case 139: seed = 211; break;
        case 140: seed = 107; break;
        case 141: seed = 112; break;
        case 142: seed = 208; break;
        case 143: seed = 228; break;
        case 144: seed = 180; break;
        case 145: seed = 71; break;
        case 146: seed = 243; break;
        case 147: seed = 224; break;
        case 148: seed = 41; break;
        case 149: seed = 202; break;
        case 150: seed = 181; break;
        case 151: seed = 165; break;
        case 152: seed = 240; break;
        case 153: seed = 43; break;
        case 154: seed = 108; break;
        case 155: seed = 17; break;
        case 156: seed = 188; break;
        case 157: seed = 124; break;
        case 158: seed = 184; break;
        case 159: seed = 157; break;
        case 160: seed = 150; break;
        case 161: seed = 155; break;
        case 162: seed = 4; break;
        case 163: seed = 144; break;
        case 164: seed = 213; break;
        case 165: seed = 175; break;
        case 166: seed = 246; break;
        case 167: seed = 198; break;
        case 168: seed = 75; break;
        case 169: seed = 80; break;
        case 170: seed = 255; break;
        case 171: seed = 64; break;
        case 172: seed = 51; break;
        case 173: seed = 131; break;
        case 174: seed = 249; break;
        case 175: seed = 171; break;
        case 176: seed = 166; break;
        case 177: seed = 126; break;
        case 178: seed = 93; break;
        case 179: seed = 60; break;
        case 180: seed = 221; break;
        case 181: seed = 236; break;
        case 182: seed = 63; break;
        case 183: seed = 117; break;
        case 184: seed = 159; break;
        case 185: seed = 9; break;
        case 186: seed = 254; break;
        case 187: seed = 136; break;
        case 188: seed = 197; break;
        case 189: seed = 200; break;
        case 190: seed = 35; break;
        case 191: seed = 195; break;
        case 192: seed = 95; break;
        case 193: seed = 199; break;
        case 194: seed = 138; break;
        case 195: seed = 232; break;
        case 196: seed = 86; break;
        case 197: seed = 78; break;
        case 198: seed = 24; break;
        case 199: seed = 118; break;
        case 200: seed = 89; break;
        case 201: seed = 57; break;
        case 202: seed = 235; break;
        case 203: seed = 73; break;
        case 204: seed = 82; break;
        case 205: seed = 26; break;
        case 206: seed = 21; break;
        case 207: seed = 229; break;
        case 208: seed = 44; break;
        case 209: seed = 167; break;
        case 210: seed = 84; break;
        case 211: seed = 148; break;
        case 212: seed = 99; break;
        case 213: seed = 223; break;
        case 214: seed = 119; break;
        case 215: seed = 244; break;
        case 216: seed = 49; break;
        case 217: seed = 190; break;
        case 218: seed = 179; break;
        case 219: seed = 147; break;
        case 220: seed = 7; break;
        case 221: seed = 135; break;
        case 222: seed = 105; break;
        case 223: seed = 227; break;
        case 224: seed = 1; break;
        case 225: seed = 34; break;
        case 226: seed = 68; break;
        case 227: seed = 250; break;
        case 228: seed = 79; break;
        case 229: seed = 185; break;
        case 230: seed = 153; break;
        case 231: seed = 123; break;
        case 232: seed = 106; break;
        case 233: seed = 28; break;
        case 234: seed = 16; break;
        case 235: seed = 172; break;
        case 236: seed = 110; break;
        case 237: seed = 81; break;
        case 238: seed = 0; break;
        case 239: seed = 132; break;
        case 240: seed = 137; break;
        case 241: seed = 193; break;
        case 242: seed = 61; break;
        case 243: seed = 242; break;
        case 244: seed = 252; break;
        case 245: seed = 100; break;
        case 246: seed = 18; break;
        case 247: seed = 133; break;
        case 248: seed = 46; break;
        case 249: seed = 127; break;
        case 250: seed = 183; break;
        case 251: seed = 134; break;
        case 252: seed = 163; break;
        case 253: seed = 158; break;
        case 254: seed = 42; break;
        default: seed = 247; break;
      }
      // Two 8-bit starting keys come from mask ^ key, the low byte for even positions and the next
      // byte for odd ones, each reduced by the seed with wrap-around: a low byte of 10 and a seed
      // of 20 give 10 - 20 + 256 = 246.
      int mixed = mask ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // After each character its key is rotated right by 3 within 8 bits and XORed with the
      // decoded character, so 0x01 rotates to 0x20 before the XOR. Each output therefore depends
      // on every earlier character of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Stores the interned result, so later calls for this index skip decoding.
      b[index] = new String(chars).intern();
    }
    // Once cached, the stored string is returned no matter which mask and key later calls pass.
    return b[index];
  }

  /**
   * T is inferred as RuntimeException at each call site, so a checked Throwable passes without
   * being declared. The cast to the type variable is erased and never checks anything, and the
   * method always throws.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
