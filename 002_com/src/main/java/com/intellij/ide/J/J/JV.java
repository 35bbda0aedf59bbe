/*
 * Reacts to dynamic plugin load and unload events by feeding plugin-id data into deferred, batched
 * processing. Both callbacks pass the descriptor's plugin id to a static method called by
 * reflection, then pass that result to an instance method of this object, along with a long
 * derived from a fixed key. scheduleRefresh computes a delay and passes it, with a Runnable for
 * flushPendingPlugins, to a static method. flushPendingPlugins copies and clears a set field while
 * holding that set's monitor, then passes the copy on outside the lock. applyPluginChange brackets
 * its work with calls taking true and false on a field of this, and hands its set back to this
 * object when it decides to retry; the sign of each key argument and whether JS.J_20() returns
 * null choose the branches.
 */
package com.intellij.ide.J.J;

import com.intellij.ide.J.B;
import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * The platform calls pluginLoaded and pluginUnloaded on a registered listener. Each instance keeps
 * its own flags, id set and session, and shares only the two static string tables with every other
 * instance.
 */
public class JV implements DynamicPluginListener {
   /**
    * Holds the Set returned by the static method the constructor invokes. It is final, so it is
    * assigned once and never replaced.
    */
   private final Set<PluginId> pluginIds;
   /**
    * Created false in the constructor; as an AtomicBoolean it can be read and changed from any
    * thread without further locking.
    */
   private final AtomicBoolean loaded;
   /**
    * Also created false in the constructor, with the same thread-safe AtomicBoolean access as the
    * field above.
    */
   private final AtomicBoolean unloading;
   /**
    * Set once from the constructor argument and never reassigned, since it is final.
    */
   final JS session;
   /**
    * Filled once by the static initializer; decodeString reads an entry only when its cache slot
    * is still empty.
    */
   private static final String[] encodedStrings;
   /**
    * Cache kept in step with encodedStrings, using the same five slots; a null slot means that
    * entry has not been decoded yet.
    */
   private static final String[] decodedStrings;

   // Unpacks the two string tables into encodedStrings; decodeString finishes each entry on first use.
   static {
      // Sized for five entries, the same size as decodedStrings. count advances once per chunk, so
      // more than five chunks across both tables would overflow the array.
      String[] strings = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // First chunk length, as a char value ('>' is 62). Each later length is read from the
      // character that follows the chunk just consumed.
      char chunkLength = '>';
      // Starts at -1 because the loop increments before reading. The first chunk therefore begins
      // at index 0, and each later increment steps past the length character.
      int offset = -1;
      // Mixed into every per-position mask; the second table uses 46 instead of 2.
      int salt = 2;
      boolean secondTable = false;

      while (true) {
         offset++;
         String chunk = packed.substring(offset, offset + chunkLength);
         char[] chars = chunk.toCharArray();
         int pos = 0;

         do {
            int mask;
            // Masks repeat every 7 positions within a chunk. For example, position 9 gives 9 % 7 =
            // 2 and mask 53, and with salt 2 that char is XORed with 2 ^ 53 = 55.
            switch (pos % 7) {
               case 0:
                  mask = 17;
                  break;
               case 1:
                  mask = 55;
                  break;
               case 2:
                  mask = 53;
                  break;
               case 3:
                  mask = 49;
                  break;
               case 4:
                  mask = 98;
                  break;
               case 5:
                  mask = 105;
                  break;
               default:
                  mask = 31;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (salt ^ mask));
            pos++;
         } while (pos < chars.length);

         // Interned, so equal results share one instance. The entry still needs the second pass in
         // decodeString before use.
         strings[count++] = new String(chars).intern();
         // Moves to the character after the chunk, which holds the next chunk's length while data
         // remains.
         offset += chunkLength;
         if (offset < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         // When the first table runs out, the loop restarts on the second one with a new length
         // and salt; after the second table it stops.
         if (secondTable) {
            break;
         }

         // Resets every cursor for the second table: chunk length 12 ('\f') and salt 46 replace
         // the first table's values.
         packed = "";
         packedLength = "".length();
         chunkLength = '\f';
         offset = -1;
         salt = 46;
         secondTable = true;
      }

      // Assigned only after both tables are complete, as the last steps of class initialization.
      encodedStrings = strings;
      decodedStrings = new String[5];
   }

   /**
    * Sets the session and both flags before building the id set. Any failure, checked or not,
    * leaves through sneakyThrow, so the caller sees the exception the reflective target threw.
    */
   protected JV(long key, JS session) {
      try {
         this.session = session;
         this.loaded = new AtomicBoolean(false);
         this.unloading = new AtomicBoolean(false);
         // The argument array carries a fresh HashSet to the static method obtained next; the
         // caller's key takes part in obtaining it.
         Object[] args = y.a(new HashSet());
         Method method = y.d(8182328881051454942L, key);

         Set ids;
         // InvocationTargetException only wraps what the target threw. Rethrowing
         // getTargetException lets callers see the original exception, and the same unwrapping
         // follows every reflective call in this class.
         try {
            ids = (Set)method.invoke((Object)null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // Assigned last, so a throw from the lookup or the call leaves the object unconstructed
         // rather than holding a null set.
         this.pluginIds = ids;
      } catch (Throwable t) {
         // The Throwable goes out unchanged through sneakyThrow, so checked exceptions can leave a
         // constructor that declares none.
         throw sneakyThrow(t);
      }
   }

   /**
    * Runs three reflective steps in order: a guard for a null descriptor, a call that turns the
    * plugin id into a value, and a call on this object with that value and a derived key.
    */
   public void pluginLoaded(@NotNull IdeaPluginDescriptor descriptor) {
      try {
         // Fixed key for this method's lookups. scheduleKey is derived from it by XOR with a
         // constant, so the callee receives a value tied to this call site.
         long key = 89713532517070L;
         long scheduleKey = key ^ 0x66d9279b208fL;

         try {
            // @NotNull is only an annotation, so the null case is checked here. The static call
            // made with 0 runs before getPluginId would dereference the descriptor.
            if (descriptor == null) {
               Object[] args = y.a(0);
               Method method = y.d(-5183377757085803053L, key);

               try {
                  method.invoke((Object)null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            // unwrapError returns its argument unchanged, so the IllegalArgumentException
            // propagates as thrown.
            throw unwrapError(e);
         }

         // The plugin id is the only descriptor data used. The value the static method returns
         // becomes the second argument of the call on this object.
         Object[] idArgs = y.a(descriptor.getPluginId());
         Method method = y.d(-5123980870117805469L, key);

         Object ids;
         try {
            ids = method.invoke((Object)null, idArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] scheduleArgs = y.a(scheduleKey, ids);
         method = y.d(-5124083422915962047L, key);

         try {
            method.invoke(this, scheduleArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Follows pluginLoaded step for step: null guard, id conversion, then a call on this object
    * with a derived key.
    */
   public void pluginUnloaded(@NotNull IdeaPluginDescriptor descriptor, boolean isUpdate) {
      try {
         // A different constant from pluginLoaded, so the lookups and scheduleKey here differ from
         // those in pluginLoaded even though the call shapes match.
         long key = 56335517168471L;
         long scheduleKey = key ^ 0x47d8adaa916L;

         try {
            // The same null guard as pluginLoaded, but the static call is made with 1 instead of
            // 0.
            if (descriptor == null) {
               Object[] args = y.a(1);
               Method method = y.d(3569546633206879306L, key);

               try {
                  method.invoke((Object)null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw unwrapError(e);
         }

         Object[] idArgs = y.a(descriptor.getPluginId());
         Method method = y.d(3565324986178255866L, key);

         Object ids;
         try {
            ids = method.invoke((Object)null, idArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] scheduleArgs = y.a(scheduleKey, ids);
         method = y.d(3565439003851346648L, key);

         try {
            method.invoke(this, scheduleArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns early, without scheduling, when either of two reflective Boolean answers tells it to.
    * Otherwise it computes a delay and schedules flushPendingPlugins with it.
    */
   void scheduleRefresh(long key, Set set) {
      try {
         // Both derived keys come from the caller's key. collectKey goes with the set into the
         // delay call, and scheduleKey goes to the scheduling call.
         long collectKey = key ^ 0x4711bf6780b8L;
         long scheduleKey = key ^ 0x20b2cf1eff04L;
         // Whether JS.J_20() returns null chooses between the two paths below. On the non-null
         // path the array is also reused as an argument list.
         B[] guard = JS.J_20();
         Object target;
         Object[] args;

         // The labelled blocks replace nested ifs. break checked moves the first answer to the
         // check after the block, break readDelay skips the second Boolean call, and break collect
         // skips building the set-and-key arguments.
         collect: {
            readDelay: {
               boolean result;
               checked: {
                  try {
                     // Reads a field of this and calls a method on it with the set; its Boolean
                     // answer decides whether the method goes on.
                     Object pending = y.c(-7449584748445788445L, key).get(this);
                     Object[] addArgs = y.a(set);
                     Method method = y.d(-7450068413242149514L, key);

                     try {
                        result = (Boolean)method.invoke(pending, addArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     // With a null array the first answer is tested after this block instead, with
                     // the opposite meaning. There a true answer returns, and a false one goes on
                     // to compute the delay.
                     if (guard == null) {
                        break checked;
                     }

                     // On the non-null path a false answer ends the call with nothing scheduled.
                     if (!result) {
                        return;
                     }
                  } catch (IllegalArgumentException e) {
                     throw unwrapError(e);
                  }

                  try {
                     target = this;
                     args = guard;
                     // A negative key skips the second Boolean call and the field read, so the
                     // delay method is invoked on this with the array itself as its argument list.
                     if (key < 0L) {
                        break collect;
                     }

                     if (args == null) {
                        break readDelay;
                     }

                     // Calls a method with true on another field of this. A true answer returns
                     // before scheduling, so only a call that gets false goes on to schedule.
                     Object flag = y.c(-7450003551138718026L, key).get(target);
                     Object[] flagArgs = y.a(true);
                     Method method = y.d(-7209155121120520195L, key);

                     try {
                        result = (Boolean)method.invoke(flag, flagArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (IllegalArgumentException e) {
                     throw unwrapError(e);
                  }
               }

               if (result) {
                  return;
               }

               // Both routes to this point leave target as this. A field of this is then read to
               // serve as the receiver for the delay call.
               target = this;
            }

            target = y.c(-7449739745616379415L, key).get(target);
            args = y.a(set, collectKey);
         }

         Method method = y.d(-7449875641812267282L, key);

         long delay;
         try {
            // The reflective call returns the delay boxed, and it is unboxed here; a null return
            // would therefore throw NullPointerException.
            delay = (Long)method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The Runnable is a method reference bound to this instance, so whenever it runs it calls
         // flushPendingPlugins on this same listener. It is passed together with the delay and
         // scheduleKey.
         Object[] scheduleArgs = y.a(delay, (Runnable)this::flushPendingPlugins, scheduleKey);
         Method schedule = y.d(-7490863192356909296L, key);

         try {
            schedule.invoke((Object)null, scheduleArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Works on one batch. On the non-null path it returns at once when a no-argument Boolean query
    * on the set is true. Otherwise it runs a guarded call on a JS object read from a field of
    * this, and hands the set back to this object for another try when the work cannot run now.
    */
   private void applyPluginChange(long key, Set set) {
      try {
         // The derived keys are all XORs of the caller's key with fixed constants, so a different
         // key changes every one of them.
         long checkKey = key ^ 0x755ee74dc005L;
         long packedKey = key ^ 0x13ff681c533aL;
         // packedKey is split into three pieces passed separately: bits 48 to 63, bits 16 to 47
         // and bits 0 to 15. For packedKey 0x0001_0000_0002_0003 the pieces are 1, 2 and 3.
         int packedHigh = (int)(packedKey >>> 48);
         int packedMiddle = (int)(packedKey << 16 >>> 32);
         int packedLow = (int)(packedKey << 48 >>> 48);
         long rescheduleKey = key ^ 0x4c6b608f6968L;
         B[] guard = JS.J_20();

         boolean empty;
         try {
            Object[] emptyArgs = y.d();
            Method method = y.d(-942638116679834605L, key);

            try {
               empty = (Boolean)method.invoke(set, emptyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // On the non-null path a true answer ends the call, and a false answer starts
            // reschedule at false. On the null path the answer itself becomes reschedule's
            // starting value.
            if (guard != null) {
               if (empty) {
                  return;
               }

               empty = false;
            }
         } catch (IllegalArgumentException e) {
            throw unwrapError(e);
         }

         // reschedule decides, at the end and in the failure handler, whether the set is handed
         // back to this object for another attempt.
         boolean reschedule = empty;

         // The labelled blocks encode the outcomes. alreadyBusy is taken when the call with true
         // answers true, markReschedule when a check fails, release and skipRelease surround the
         // reset with false, and done bypasses the final reschedule assignment.
         done: {
            try {
               boolean busy;
               busyResult: {
                  alreadyBusy: {
                     try {
                        // Calls a method with true on a field of this. A true answer means the
                        // work below is not run now.
                        Object flag = y.c(-1011844964531214130L, key).get(this);
                        Object[] flagArgs = y.a(true);
                        Method method = y.d(-964997411432612203L, key);

                        try {
                           busy = (Boolean)method.invoke(flag, flagArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }

                        // With a null array, the answer from the call with true goes straight into
                        // reschedule. No work and no reset with false happen on this path.
                        if (guard == null) {
                           break busyResult;
                        }

                        // After this break, busy is forced true, so the set is handed back at the
                        // end instead of being processed.
                        if (busy) {
                           break alreadyBusy;
                        }
                     } catch (IllegalArgumentException e) {
                        throw unwrapError(e);
                     }

                     skipRelease: {
                        release: {
                           try {
                              boolean ready;
                              readyResult: {
                                 markReschedule: {
                                    JS owner;
                                    Object[] args;
                                    invokeSession: {
                                       try {
                                          // A static Boolean check keyed with checkKey. On the
                                          // non-null path, false skips the work and marks the set
                                          // for another try.
                                          Object[] checkArgs = y.a(checkKey);
                                          Method method = y.d(-1012537189898962959L, key);

                                          try {
                                             ready = (Boolean)method.invoke((Object)null, checkArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }

                                          if (guard == null) {
                                             break readyResult;
                                          }

                                          if (!ready) {
                                             break markReschedule;
                                          }

                                          // Reads a JS-typed field of this to serve as the
                                          // receiver for the main call.
                                          owner = (JS)y.c(-1011769222908204927L, key).get(this);
                                          args = guard;
                                          // A key of zero or below skips the state comparison and
                                          // the argument building, so the main call gets the array
                                          // itself as its arguments.
                                          if (key <= 0L) {
                                             break invokeSession;
                                          }

                                          if (args != null) {
                                             // Reads a holder from the JS object and queries its
                                             // current value. That value is compared by identity
                                             // with an HU value read from a static field, and any
                                             // mismatch skips the work and marks the set for
                                             // another try.
                                             Object state = y.c(-949202891957941538L, key).get(owner);
                                             Object[] stateArgs = y.d();
                                             Method getState = y.d(-972250611622117876L, key);

                                             Object current;
                                             try {
                                                current = getState.invoke(state, stateArgs);
                                             } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                             }

                                             if (current != (HU)y.c(-949366085773374390L, key).get(null)) {
                                                break markReschedule;
                                             }

                                             // The field is read again after the check, so the
                                             // main call uses whatever the field holds at that
                                             // moment.
                                             owner = (JS)y.c(-1011769222908204927L, key).get(this);
                                          }
                                       } catch (IllegalArgumentException e) {
                                          throw unwrapError(e);
                                       }

                                       try {
                                          // packedHigh holds only 16 bits, so the cast to char
                                          // loses nothing. The set goes between the middle and low
                                          // pieces.
                                          args = y.a((char)packedHigh, packedMiddle, set, packedLow);
                                       } catch (IllegalArgumentException e) {
                                          throw unwrapError(e);
                                       }
                                    }

                                    try {
                                       // Main call on the JS object. On the non-null path with a
                                       // positive key, the field is reset right after, and
                                       // reschedule keeps its earlier value, which is false on
                                       // this path.
                                       Method method = y.d(-1011676758264458458L, key);

                                       try {
                                          method.invoke(owner, args);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }

                                       // A key of zero or below leaves through skipRelease, so the
                                       // reset with false after the release block is not reached
                                       // on that path.
                                       if (key <= 0L) {
                                          break skipRelease;
                                       }

                                       if (guard != null) {
                                          break release;
                                       }
                                    } catch (IllegalArgumentException e) {
                                       throw unwrapError(e);
                                    }
                                 }

                                 // Reached when a check failed, or after the main call when the
                                 // array is null; either way reschedule becomes true.
                                 ready = true;
                              }

                              reschedule = ready;
                           } catch (Throwable failure) {
                              Object flag = y.c(-1011844964531214130L, key).get(this);
                              Object[] flagArgs = y.a(false);
                              Method method = y.d(-984499458950728846L, key);

                              try {
                                 method.invoke(flag, flagArgs);
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }

                              throw failure;
                           }
                        }

                        // Normal-path counterpart of the reset in the handler above; both call the
                        // same field and method ids with false.
                        Object flag = y.c(-1011844964531214130L, key).get(this);
                        Object[] flagArgs = y.a(false);
                        Method method = y.d(-984499458950728846L, key);

                        try {
                           method.invoke(flag, flagArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     }

                     try {
                        // On the non-null path, or with a negative key, control skips the
                        // reschedule assignment below and goes straight to the final check.
                        if (key < 0L || guard != null) {
                           break done;
                        }
                     } catch (IllegalArgumentException e) {
                        throw unwrapError(e);
                     }
                  }

                  // Reached from alreadyBusy: the work did not run, so reschedule becomes true.
                  busy = true;
               }

               reschedule = busy;
            } catch (Throwable failure) {
               try {
                  if (key > 0L && reschedule) {
                     Object[] rescheduleArgs = y.a(rescheduleKey, set);
                     Method method = y.d(-1079540146774994266L, key);

                     try {
                        method.invoke(this, rescheduleArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
               } catch (IllegalArgumentException e) {
                  throw unwrapError(e);
               }

               throw failure;
            }
         }

         try {
            // The check key >= 0 includes zero, unlike the failure handler above, which needs key
            // > 0.
            if (key >= 0L && reschedule) {
               Object[] rescheduleArgs = y.a(rescheduleKey, set);
               Method method = y.d(-1079540146774994266L, key);

               try {
                  method.invoke(this, rescheduleArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw unwrapError(e);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Runs through the method reference that scheduleRefresh passes on. It takes no key, so it
    * starts from its own fixed key and derives applyKey for the call at the end.
    */
   private void flushPendingPlugins() {
      try {
         long key = 25216407872084L;
         long applyKey = key ^ 0x6dc56f20517dL;
         // The reset with false comes before the snapshot, so it has already happened even if
         // copying or the later call throws.
         Object flag = y.c(-6878856369125628253L, key).get(this);
         Object[] flagArgs = y.a(false);
         Method method = y.d(-6689192141617552881L, key);

         try {
            method.invoke(flag, flagArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         HashSet snapshot;
         // Locks the set object itself. Code that also synchronizes on this set cannot add between
         // the copy and the clear, so additions made under that lock after this block go into the
         // next batch.
         synchronized ((Set)y.c(-6878998248441794826L, key).get(this)) {
            // A separate HashSet copy, so clearing the field's set below does not empty the batch
            // being passed on.
            snapshot = new HashSet<>((Set)y.c(-6878998248441794826L, key).get(this));
            Object pending = y.c(-6878998248441794826L, key).get(this);
            Object[] clearArgs = y.d();
            Method clear = y.d(-6878746081612397871L, key);

            try {
               clear.invoke(pending, clearArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         // The call with the snapshot runs after the monitor is released, so threads locking the
         // set are not blocked while it runs.
         Object[] applyArgs = y.a(applyKey, snapshot);
         method = y.d(-6878668892409960145L, key);

         try {
            method.invoke(this, applyArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Reports a null value passed to a @NotNull parameter; index selects the parameter.
   private static void throwInvalidState(int index) {
      long key = 23975374761286L;
      // A null array from JS.J_20() skips both assignments to args[2], so the third format
      // argument stays null.
      B[] guard = JS.J_20();
      String format;
      Object[] args;

      formatted: {
         second: {
            try {
               // Every decodeString call here passes the same (int)key, so the id arithmetic alone
               // picks the slot; the seed matters only the first time a slot is decoded.
               format = decodeString(-867290190 - 25141, 867290190 + 21393, (int)key);
               args = new Object[3];
               args[0] = decodeString(-867290190 - 25142, -867290190 - 23454, (int)key);
               args[1] = decodeString(-867290190 - 25139, 867290190 + 28722, (int)key);
               if (guard == null) {
                  break formatted;
               }

               // Index 1 fills args[2] in the second branch; every other index fills it in the
               // first.
               switch (index) {
                  case 1:
                     break second;
                  default:
                     break;
               }
            } catch (IllegalArgumentException e) {
               throw unwrapError(e);
            }

            try {
               // A char is unsigned 16-bit, so (char)-31476 becomes -31476 + 65536 = 34060 before
               // it is added.
               args[2] = decodeString(-867290190 - 25140, 867290190 + (char)-31476, (int)key);
               if (guard == null) {
                  break second;
               }

               break formatted;
            } catch (IllegalArgumentException e) {
               throw unwrapError(e);
            }
         }

         try {
            args[2] = decodeString(-867290190 - 25145, -867290190 - 20340, (int)key);
         } catch (IllegalArgumentException e) {
            throw unwrapError(e);
         }
      }

      // String.format places the arguments into the decoded pattern; a null third argument prints
      // as null wherever the pattern uses it.
      String message = String.format(format, args);
      throw new IllegalArgumentException(message);
   }

   /**
    * Returns its argument unchanged. Every catch of IllegalArgumentException throws this result,
    * so the exception propagates as is, with its original stack trace.
    */
   private static IllegalArgumentException unwrapError(IllegalArgumentException error) {
      return error;
   }

   // Decodes the entry selected by id and key once and caches it.
   private static String decodeString(int id, int seed, int key) {
      // The low 16 bits of id ^ key ^ 0xfffffc3b choose the slot, so callers must pass an id and
      // key that land on 0 to 4, the size of both tables.
      int slot = (id ^ key ^ 0xfffffc3b) & 0xffff;
      // A cache hit returns the stored String without using seed or key, so the first call for a
      // slot fixes its result for every later call.
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int rotation;
         // Only the low byte of the first encoded char selects the offset from the cases below.
         // The default arm covers 255, the one byte value without its own case.
         switch (chars[0] & 255) {
            case 0:
               rotation = 77;
               break;
            case 1:
               rotation = 92;
               break;
            case 2:
               rotation = 20;
               break;
            case 3:
               rotation = 56;
               break;
            case 4:
               rotation = 211;
               break;
            case 5:
               rotation = 181;
               break;
            case 6:
               rotation = 250;
               break;
            case 7:
               rotation = 82;
               break;
            case 8:
               rotation = 146;
               break;
            case 9:
               rotation = 71;
               break;
            case 10:
               rotation = 7;
               break;
            case 11:
               rotation = 132;
               break;
            case 12:
               rotation = 9;
               break;
            case 13:
               rotation = 221;
               break;
            case 14:
               rotation = 248;
               break;
            case 15:
               rotation = 127;
               break;
            case 16:
               rotation = 140;
               break;
            case 17:
               rotation = 165;
               break;
            case 18:
               rotation = 35;
               break;
            case 19:
               rotation = 229;
               break;
            case 20:
               rotation = 49;
               break;
            case 21:
               rotation = 93;
               break;
            case 22:
               rotation = 135;
               break;
            case 23:
               rotation = 1;
               break;
            case 24:
               rotation = 171;
               break;
            case 25:
               rotation = 31;
               break;
            case 26:
               rotation = 59;
               break;
            case 27:
               rotation = 155;
               break;
            case 28:
               rotation = 16;
               break;
            case 29:
               rotation = 3;
               break;
            case 30:
               rotation = 4;
               break;
            case 31:
               rotation = 41;
               break;
            case 32:
               rotation = 123;
               break;
            case 33:
               rotation = 102;
               break;
            case 34:
               rotation = 177;
               break;
            case 35:
               rotation = 158;
               break;
            case 36:
               rotation = 97;
               break;
            case 37:
               rotation = 14;
               break;
            case 38:
               rotation = 174;
               break;
            case 39:
               rotation = 176;
               break;
            case 40:
               rotation = 0;
               break;
            case 41:
               rotation = 162;
               break;
            case 42:
               rotation = 48;
               break;
            case 43:
               rotation = 175;
               break;
            case 44:
               rotation = 179;
               break;
            case 45:
               rotation = 125;
               break;
            case 46:
               rotation = 203;
               break;
            case 47:
               rotation = 113;
               break;
            case 48:
               rotation = 239;
               break;
            case 49:
               rotation = 225;
               break;
            case 50:
               rotation = 40;
               break;
            case 51:
               rotation = 153;
               break;
            case 52:
               rotation = 131;
               break;
            case 53:
               rotation = 193;
               break;
            case 54:
               rotation = 218;
               break;
            case 55:
               rotation = 157;
               break;
            case 56:
               rotation = 207;
               break;
            case 57:
               rotation = 210;
               break;
            case 58:
               rotation = 33;
               break;
            case 59:
               rotation = 230;
               break;
            case 60:
               rotation = 201;
               break;
            case 61:
               rotation = 27;
               break;
            case 62:
               rotation = 52;
               break;
            case 63:
               rotation = 17;
               break;
            case 64:
               rotation = 172;
               break;
            case 65:
               rotation = 57;
               break;
            case 66:
               rotation = 144;
               break;
            case 67:
               rotation = 42;
               break;
            case 68:
               rotation = 216;
               break;
            case 69:
               rotation = 253;
               break;
            case 70:
               rotation = 254;
               break;
            case 71:
               rotation = 242;
               break;
            case 72:
               rotation = 108;
               break;
            case 73:
               rotation = 183;
               break;
            case 74:
               rotation = 83;
               break;
            case 75:
               rotation = 54;
               break;
            case 76:
               rotation = 29;
               break;
            case 77:
               rotation = 51;
               break;
            case 78:
               rotation = 119;
               break;
            case 79:
               rotation = 12;
               break;
            case 80:
               rotation = 163;
               break;
            case 81:
               rotation = 227;
               break;
            case 82:
               rotation = 122;
               break;
            case 83:
               rotation = 130;
               break;
            case 84:
               rotation = 53;
               break;
            case 85:
               rotation = 18;
               break;
            case 86:
               rotation = 34;
               break;
            case 87:
               rotation = 126;
               break;
            case 88:
               rotation = 32;
               break;
            case 89:
               rotation = 105;
               break;
            case 90:
               rotation = 167;
               break;
            case 91:
               rotation = 134;
               break;
            case 92:
               rotation = 98;
               break;
            case 93:
               rotation = 112;
               break;
            case 94:
               rotation = 55;
               break;
            case 95:
               rotation = 81;
               break;
            case 96:
               rotation = 95;
               break;
            case 97:
               rotation = 246;
               break;
            case 98:
               rotation = 180;
               break;
            case 99:
               rotation = 219;
               break;
            case 100:
               rotation = 192;
               break;
            case 101:
               rotation = 138;
               break;
            case 102:
               rotation = 5;
               break;
            case 103:
               rotation = 173;
               break;
            case 104:
               rotation = 87;
               break;
            case 105:
               rotation = 38;
               break;
            case 106:
               rotation = 110;
               break;
            case 107:
               rotation = 75;
               break;
            case 108:
               rotation = 208;
               break;
            case 109:
               rotation = 142;
               break;
            case 110:
               rotation = 70;
               break;
            case 111:
               rotation = 30;
               break;
            case 112:
               rotation = 241;
               break;
            case 113:
               rotation = 120;
               break;
            case 114:
               rotation = 84;
               break;
            case 115:
               rotation = 233;
               break;
            case 116:
               rotation = 44;
               break;
            case 117:
               rotation = 26;
               break;
            case 118:
               rotation = 156;
               break;
            case 119:
               rotation = 115;
               break;
            case 120:
               rotation = 25;
               break;
            case 121:
               rotation = 94;
               break;
            case 122:
               rotation = 37;
               break;
            case 123:
               rotation = 189;
               break;
            case 124:
               rotation = 152;
               break;
            case 125:
               rotation = 205;
               break;
            case 126:
               rotation = 137;
               break;
            case 127:
               rotation = 73;
               break;
            case 128:
               rotation = 141;
               break;
            case 129:
               rotation = 60;
               break;
            case 130:
               rotation = 121;
               break;
            case 131:
               rotation = 67;
               break;
            case 132:
               rotation = 68;
               break;
            case 133:
               rotation = 136;
               break;
            case 134:
               rotation = 169;
               break;
            case 135:
               rotation = 117;
               break;
            case 136:
               rotation = 104;
               break;
            case 137:
               rotation = 111;
               break;
            case 138:
               rotation = 64;
               break;
            case 139:
               rotation = 236;
               break;
            case 140:
               rotation = 232;
               break;
            case 141:
               rotation = 21;
               break;
            case 142:
               rotation = 10;
               break;
            case 143:
               rotation = 43;
               break;
            case 144:
               rotation = 63;
               break;
            case 145:
               rotation = 90;
               break;
            case 146:
               rotation = 66;
               break;
            case 147:
               rotation = 147;
               break;
            case 148:
               rotation = 118;
               break;
            case 149:
               rotation = 109;
               break;
            case 150:
               rotation = 217;
               break;
            case 151:
               rotation = 58;
               break;
            case 152:
               rotation = 89;
               break;
            case 153:
               rotation = 114;
               break;
            case 154:
               rotation = 36;
               break;
            case 155:
               rotation = 62;
               break;
            case 156:
               rotation = 206;
               break;
            case 157:
               rotation = 124;
               break;
            case 158:
               rotation = 209;
               break;
            case 159:
               rotation = 74;
               break;
            case 160:
               rotation = 198;
               break;
            case 161:
               rotation = 215;
               break;
            case 162:
               rotation = 150;
               break;
            case 163:
               rotation = 235;
               break;
            case 164:
               rotation = 19;
               break;
            case 165:
               rotation = 196;
               break;
            case 166:
               rotation = 240;
               break;
            case 167:
               rotation = 191;
               break;
            case 168:
               rotation = 160;
               break;
            case 169:
               rotation = 133;
               break;
            case 170:
               rotation = 128;
               break;
            case 171:
               rotation = 39;
               break;
            case 172:
               rotation = 187;
               break;
            case 173:
               rotation = 11;
               break;
            case 174:
               rotation = 101;
               break;
            case 175:
               rotation = 47;
               break;
            case 176:
               rotation = 76;
               break;
            case 177:
               rotation = 214;
               break;
            case 178:
               rotation = 255;
               break;
            case 179:
               rotation = 159;
               break;
            case 180:
               rotation = 143;
               break;
            case 181:
               rotation = 170;
               break;
            case 182:
               rotation = 79;
               break;
            case 183:
               rotation = 22;
               break;
            case 184:
               rotation = 100;
               break;
            case 185:
               rotation = 195;
               break;
            case 186:
               rotation = 231;
               break;
            case 187:
               rotation = 223;
               break;
            case 188:
               rotation = 80;
               break;
            case 189:
               rotation = 222;
               break;
            case 190:
               rotation = 145;
               break;
            case 191:
               rotation = 234;
               break;
            case 192:
               rotation = 194;
               break;
            case 193:
               rotation = 96;
               break;
            case 194:
               rotation = 91;
               break;
            case 195:
               rotation = 2;
               break;
            case 196:
               rotation = 45;
               break;
            case 197:
               rotation = 188;
               break;
            case 198:
               rotation = 61;
               break;
            case 199:
               rotation = 78;
               break;
            case 200:
               rotation = 204;
               break;
            case 201:
               rotation = 148;
               break;
            case 202:
               rotation = 228;
               break;
            case 203:
               rotation = 186;
               break;
            case 204:
               rotation = 213;
               break;
            case 205:
               rotation = 184;
               break;
            case 206:
               rotation = 99;
               break;
            case 207:
               rotation = 69;
               break;
            case 208:
               rotation = 151;
               break;
            case 209:
               rotation = 200;
               break;
            case 210:
               rotation = 13;
               break;
            case 211:
               rotation = 220;
               break;
            case 212:
               rotation = 164;
               break;
            case 213:
               rotation = 199;
               break;
            case 214:
               rotation = 46;
               break;
            case 215:
               rotation = 243;
               break;
            case 216:
               rotation = 185;
               break;
            case 217:
               rotation = 23;
               break;
            case 218:
               rotation = 103;
               break;
            case 219:
               rotation = 139;
               break;
            case 220:
               rotation = 65;
               break;
            case 221:
               rotation = 8;
               break;
            case 222:
               rotation = 24;
               break;
            case 223:
               rotation = 182;
               break;
            case 224:
               rotation = 244;
               break;
            case 225:
               rotation = 6;
               break;
            case 226:
               rotation = 238;
               break;
            case 227:
               rotation = 129;
               break;
            case 228:
               rotation = 72;
               break;
            case 229:
               rotation = 107;
               break;
            case 230:
               rotation = 15;
               break;
            case 231:
               rotation = 116;
               break;
            case 232:
               rotation = 226;
               break;
            case 233:
               rotation = 190;
               break;
            case 234:
               rotation = 168;
               break;
            case 235:
               rotation = 224;
               break;
            case 236:
               rotation = 197;
               break;
            case 237:
               rotation = 252;
               break;
            case 238:
               rotation = 166;
               break;
            case 239:
               rotation = 106;
               break;
            case 240:
               rotation = 178;
               break;
            case 241:
               rotation = 247;
               break;
            case 242:
               rotation = 154;
               break;
            case 243:
               rotation = 249;
               break;
            case 244:
               rotation = 50;
               break;
            case 245:
               rotation = 149;
               break;
            case 246:
               rotation = 212;
               break;
            case 247:
               rotation = 161;
               break;
            case 248:
               rotation = 28;
               break;
            case 249:
               rotation = 251;
               break;
            case 250:
               rotation = 245;
               break;
            case 251:
               rotation = 237;
               break;
            case 252:
               rotation = 85;
               break;
            case 253:
               rotation = 202;
               break;
            case 254:
               rotation = 86;
               break;
            default:
               rotation = 88;
         }

         int offset = rotation;
         // The low byte of seed ^ key minus the offset, wrapped into 0..255. For seed ^ key ending
         // in 0x1234 and offset 0x40, low is 0x34 - 0x40 = -12, which wraps to 244.
         int low = (seed ^ key) & 255;
         low -= offset;
         if (low < 0) {
            low += 256;
         }

         // The next byte up gets the same treatment; in the same example it is 0x12 - 0x40 = -46,
         // which wraps to 210.
         int high = (seed ^ key) & '\uffff';
         high >>>= 8;
         high -= offset;
         if (high < 0) {
            high += 256;
         }

         // Even positions use the low stream and odd positions the high stream. After each char,
         // the stream byte is rotated right by 3 within 8 bits (244 becomes 158) and XORed with
         // the decoded char. Every char therefore depends on all earlier ones, so the loop must
         // run in order from index 0.
         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ low);
               low = ((low >>> 3 | low << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ high);
               high = ((high >>> 3 | high << 5) ^ chars[i]) & 255;
            }
         }

         // Interned and stored, so every later call for this slot returns the same String
         // instance.
         decodedStrings[slot] = (new String(chars)).intern();
      }

      return decodedStrings[slot];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as is. The
      // RuntimeException return type lets callers write throw sneakyThrow(t) where a statement
      // must end the path.
      throw (T) thrown;
   }

}
