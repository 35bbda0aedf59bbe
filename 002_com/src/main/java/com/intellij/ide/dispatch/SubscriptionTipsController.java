/*
 * Implements a SharingSession whose constructors check their arguments, build a list of TipEntry
 * objects and several flags, and then push three initial option values, while startSession later
 * checks a descriptor, turns a stream of Map.Entry objects into a list, and sends one of two
 * requests depending on a consent comparison. Almost every field read and call goes through
 * ReflectionUtil, which resolves a Field or Method from a numeric id plus a long key, so each
 * method receives or derives such a key, mostly by XOR with a constant, and passes it on.
 * Reflective calls unwrap InvocationTargetException, and every Throwable is rethrown unchanged
 * through sneakyThrow, so checked exceptions escape without being declared. Text constants sit in
 * two static arrays: the static initializer fills the encoded table, and decryptString decodes and
 * caches one slot on first use. Most methods also read the B[] array from
 * ClientRegistry.current(), and whether it is null picks between alternative branches.
 */
package com.intellij.ide.dispatch;

import com.intellij.ide.J.B;
import com.intellij.ide.collab.ProjectRef;
import com.intellij.ide.J.R.ClientTarget;
import com.intellij.ide.J.R.ConsentState;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.ClientSession2;
import com.intellij.ide.dialogs.RemoteSessionClient;
import com.intellij.ide.collab.statistics.Heartbeat;
import com.intellij.shared.assets.AssetSource;
import com.jetbrains.codeWithMe.model.ReflectionUtil;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Instance state is set once in the package-private constructor, partly by direct assignment and
 * partly through reflected field writes, and startSession, setFlag, getFlag and isAvailable then
 * read it back through reflected field lookups rather than by name.
 */
public class SubscriptionTipsController extends BaseService implements SharingSession {
   /**
    * Assigned at the very end of the static initializer, after both string tables exist, so it
    * stays null until every chunk has been unpacked.
    */
   private static final Logger LOG;
   /**
    * True when project equals the value returned by the first reflected call the constructor makes
    * on the ClientContext.
    */
   private final boolean sameClient;
   /**
    * Holds the unboxed Boolean from the second reflected call on the ClientContext, made with the
    * project as its argument; a null result would fail on unboxing before this is set.
    */
   private final boolean enabled;
   /**
    * Set directly in the constructor before the entry loader runs, so anything that loader reads
    * through reflection already sees it.
    */
   @NotNull
   private final Executor executor;
   /**
    * Not assigned by name anywhere in this class; the constructor writes a new RemoteSessionClient
    * into a field that ReflectionUtil resolves from an id, which is why this field cannot be
    * final.
    */
   @NotNull
   private RemoteSessionClient handler;
   /**
    * Supplied by loadAppInfo through the public constructor; a null value from there is rejected
    * by the slot 4 check before any reflected call runs.
    */
   @NotNull
   private final ApplicationInfoEx appInfo;
   /**
    * LinkedHashMap keeps keys in first-insertion order, so iterating it yields names in the order
    * they were first put; putting an existing name again keeps its position and replaces only the
    * value.
    */
   private final Map<String, Boolean> featureFlags = new LinkedHashMap<>();
   /**
    * Whatever list the reflected loader call returns during construction; it is then walked once
    * so that each entry is passed, together with false, to a method on another field.
    */
   private final List<TipEntry> entries;
   /**
    * Unboxed from a reflected static call made with the project and context; isAvailable reads a
    * boolean field back through ReflectionUtil.
    */
   private final boolean available;
   /**
    * Holds the 21 still-encoded constants produced by the static initializer; decryptString
    * indexes it by slot and never changes it.
    */
   private static final String[] encryptedStrings;
   /**
    * Cache parallel to the encoded table, with the same 21 slots; a null slot means that constant
    * has not been decoded yet.
    */
   private static final String[] decryptedStrings;

   // Unpacks the table of encoded string constants.
   static {
      // One slot per chunk; count advances once per finished chunk across both packed texts, so
      // the two texts together must yield exactly 21 chunks to fill the array.
      String[] decoded = new String[21];
      int count = 0;
      // The packed text is read chunk by chunk, with position as the cursor; scanning ends when
      // position moves past packedLength.
      String packed = "";
      int packedLength = ""
            .length();
      // Length of the first chunk; every later length is read from the char that follows the
      // previous chunk. For example, with an initial length of 3, chars 0 to 2 form the first
      // chunk, the char at 3 gives the next length (say 4), and chars 4 to 7 form the second
      // chunk.
      char chunkLength = '5';
      int position = -1;
      // Every continue to this label starts a new first-stage chunk: the seed goes back to 97,
      // position steps over the length char, and stage returns to -1.
      nextChunk:
      while (true) {
         int seed = 97;
         position++;
         String chunk = packed.substring(position, position + chunkLength);
         // Stage -1 marks chunks of the first packed text and stage 0 marks chunks of the second;
         // the value is copied into currentStage when each chunk starts.
         int stage = -1;
         while (true) {
            int currentStage = stage;
            char[] chars = chunk.toCharArray();
            int length = chars.length;
            int index = 0;
            int limit = length;
            char[] buffer = chars;
            int key = seed;
            // The scanning flag alternates the loop between an end-of-chunk check and an XOR step;
            // a chunk of one char starts at the XOR step, so its single char is decoded before the
            // first check.
            int scanning;
            if (length <= 1) {
               scanning = 0;
            } else {
               scanning = 1;
            }
            while (true) {
               if (scanning != 0) {
                  // When index reaches the chunk length, every char has been XORed in place, and
                  // the buffer becomes the interned value stored in the next slot.
                  if (limit <= index) {
                     String value = new String(buffer).intern();
                     switch (currentStage) {
                        // Second-stage path: while chunks remain it reads the next length and
                        // breaks out of the switch, so the reload code below fetches the next
                        // chunk with seed 10; after the last chunk it publishes both arrays and
                        // the logger and leaves the outer loop.
                        case 0:
                           decoded[count++] = value;
                           if ((position += chunkLength) < packedLength) {
                              chunkLength = packed.charAt(position);
                              break;
                           }
                           // The encoded table and its empty cache are published only here, once
                           // both packed texts are exhausted, so decryptString works only after
                           // class initialization finishes.
                           encryptedStrings = decoded;
                           decryptedStrings = new String[21];
                           LOG = Logger.getInstance(SubscriptionTipsController.class);
                           break nextChunk;
                        default:
                           // First-stage path: while chunks remain it reads the next length and
                           // restarts through nextChunk; when the first text ends it switches to
                           // the second packed text with an initial chunk length of 21 and resets
                           // position to -1.
                           decoded[count++] = value;
                           if ((position += chunkLength) < packedLength) {
                              chunkLength = packed.charAt(position);
                              continue nextChunk;
                           }
                           packed = "";
                           packedLength = ""
                                 .length();
                           chunkLength = '\u0015';
                           position = -1;
                           break;
                     }
                     // Seed 10 applies to second-stage chunks, and incrementing position steps
                     // over the length char (or moves from -1 to 0 for the first chunk of the
                     // second text) before the substring is taken.
                     seed = 10;
                     position++;
                     chunk = packed.substring(position, position + chunkLength);
                     // Setting stage to 0 and breaking out of the scanning loop makes the
                     // enclosing loop start the new chunk as second-stage, with key set to seed
                     // 10.
                     stage = 0;
                     break;
                  }
                  scanning = 0;
                  continue;
               }
               int xorKey = key;
               char[] target = buffer;
               int at = index;
               while (true) {
                  char current = target[at];
                  int mask;
                  // The mask cycles every 7 chars by index, so chars 0 and 7 share one mask, chars
                  // 1 and 8 share the next, and so on.
                  switch (index % 7) {
                     case 0:
                        mask = 116;
                        break;
                     case 1:
                        mask = 16;
                        break;
                     case 2:
                        mask = 90;
                        break;
                     case 3:
                        mask = 117;
                        break;
                     case 4:
                        mask = 8;
                        break;
                     case 5:
                        mask = 50;
                        break;
                     default:
                        mask = 42;
                        break;
                  }
                  // Each char is XORed with the seed XOR the positional mask; with seed 97 and
                  // index 0 the mask is 116, so the char is XORed with 97 ^ 116 = 21.
                  target[at] = (char) (current ^ (xorKey ^ mask));
                  index++;
                  // The key is 97 or 10 and so never zero; each pass through this loop therefore
                  // decodes exactly one char and returns to the end-of-chunk check.
                  if (key != 0) {
                     scanning = 1;
                     break;
                  }
                  xorKey = key;
                  target = buffer;
                  at = key;
               }
            }
         }
      }
   }

   /**
    * Derives one sub-key per reflected collaborator from key, rejects null arguments, fills the
    * direct fields, loads the entries, sends each entry's value with false to a method on a field
    * of this, computes availability, and finally runs the reflected restore step.
    */
   SubscriptionTipsController(@NotNull ProjectRef project, @NotNull ClientContext context, @NotNull ClientTarget target,
         @NotNull Executor executor, @NotNull long key, @NotNull ApplicationInfoEx appInfo, @NotNull ClientSession2 session) {
      super(project, context, target, session, key ^ 0x6b5894bd4da4L); // Java 17: the call comes first
      // Each sub-key is key XORed with its own constant, so every reflected target receives a
      // distinct key derived from the single value passed in; superKey repeats the value already
      // handed to the superclass.
      long superKey = key ^ 0x6b5894bd4da4L;
      long ownerKey = key ^ 0x7c9b87d59aa4L;
      long allowedKey = key ^ 0x2ea7665c036dL;
      long handlerKey = key ^ 0x2259e3e5b522L;
      long entriesKey = key ^ 0x3336f9413f43L;
      long availableKey = key ^ 0x700e2ce3ee4eL;
      long restoreKey = key ^ 0xaba295b07d3L;
      // Slots 0 to 5 identify the parameter in reportNullArgument's message; that method always
      // throws, so a null argument stops construction before any reflected call is made.
      if (project == null) {
         reportNullArgument(0);
      }
      if (context == null) {
         reportNullArgument(1);
      }
      if (target == null) {
         reportNullArgument(2);
      }
      if (executor == null) {
         reportNullArgument(3);
      }
      if (appInfo == null) {
         reportNullArgument(4);
      }
      if (session == null) {
         reportNullArgument(5);
      }
      // Every Throwable from the reflected calls, checked or not, is rethrown unchanged through
      // sneakyThrow, which lets the final fields be assigned inside the try without a throws
      // clause.
      try {
         Object[] ownerArgs = ReflectionUtil.args(ownerKey);
         Method ownerGetter = ReflectionUtil.method(4953161074456893615L, key);
         ProjectRef owner;
         try {
            // InvocationTargetException is unwrapped so that callers see the exception thrown by
            // the target method, not the reflective wrapper; the same pattern follows every invoke
            // in this class.
            owner = (ProjectRef) ownerGetter.invoke(context, ownerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // sameClient compares the project with the value the first context call returned, using
         // ProjectRef's equals.
         sameClient = project.equals(owner);
         Object[] allowedArgs = ReflectionUtil.args(allowedKey, project);
         Method allowedCheck = ReflectionUtil.method(5138042978677406460L, key);
         boolean allowed;
         try {
            // The result is cast to Boolean and unboxed, so a non-Boolean result throws
            // ClassCastException and a null result throws NullPointerException.
            allowed = (Boolean) allowedCheck.invoke(context, allowedArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         enabled = allowed;
         // executor and appInfo are assigned, and the client field is written, before the entry
         // loader below is invoked on this, so the loader can read them through reflection.
         this.executor = executor;
         // The client gets its own derived key plus the target, context and project it forwards
         // requests with; ReflectionUtil then writes it into the resolved field of this.
         RemoteSessionClient client = new RemoteSessionClient(handlerKey, target, context, project);
         ReflectionUtil.field(5150841789059924467L, key).set(this, client);
         this.appInfo = appInfo;
         Object[] entriesArgs = ReflectionUtil.args(entriesKey, project, context);
         Method entriesLoader = ReflectionUtil.method(5151359661990888397L, key);
         List loaded;
         try {
            // The loader is invoked on this with the derived key, project and context, and its
            // List result becomes entries.
            loaded = (List) entriesLoader.invoke(this, entriesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         entries = loaded;
         ((List) ReflectionUtil.field(5150457372964887398L, key).get(this)).forEach((Consumer<TipEntry>) entry -> {
            // The callback uses its own fixed key instead of capturing the constructor's key; for
            // each entry it reads a field of this, gets a value from the entry, and passes that
            // value with Boolean false to a method on the field's value.
            try {
               long lambdaKey = 110347814861824L;
               Object handlerValue = ReflectionUtil.field(9127388855595738691L, lambdaKey).get(this);
               Object[] valueArgs = ReflectionUtil.noArgs();
               Method valueGetter = ReflectionUtil.method(9127509515557891875L, lambdaKey);
               Object entryValue;
               try {
                  entryValue = valueGetter.invoke(entry, valueArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] optionArgs = ReflectionUtil.args(entryValue, Boolean.valueOf(false));
               Method optionSetter = ReflectionUtil.method(9052040692019498718L, lambdaKey);
               try {
                  optionSetter.invoke(handlerValue, optionArgs);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable t) {
               // Rethrowing through sneakyThrow lets checked exceptions leave the lambda, which
               // Consumer.accept does not declare, and stops the forEach at the first failing
               // entry.
               throw sneakyThrow(t);
            }
         });
         Object[] availableArgs = ReflectionUtil.args(availableKey, project, context);
         Method availableCheck = ReflectionUtil.method(4952876903931053922L, key);
         boolean availability;
         try {
            // A null receiver means the resolved method is static; its Boolean result, computed
            // from project and context, becomes available.
            availability = (Boolean) availableCheck.invoke(null, availableArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         available = availability;
         Object[] restoreArgs = ReflectionUtil.args(restoreKey);
         // The restore step runs last, after every final field is set, so the three option values
         // it pushes can be built from the values gathered above.
         Method restore = ReflectionUtil.method(5151296449304413916L, key);
         try {
            restore.invoke(this, restoreArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Rebuilds a 64-bit key from three parts: keyHigh fills bits 48 to 63, the 32 bits of keyMiddle
    * fill bits 16 to 47, and the low 16 bits of keyLow fill bits 0 to 15. For example, keyHigh 1,
    * keyMiddle 2 and keyLow 3 give 0x0001000000020003.
    */
   public SubscriptionTipsController(@NotNull ProjectRef project, @NotNull char keyHigh, @NotNull ClientContext context,
         @NotNull ClientTarget target, @NotNull Executor executor, @NotNull ClientSession2 session, int keyMiddle, int keyLow) {
      // The delegate receives the key XORed with one constant, and loadAppInfo receives it XORed
      // with another, so the two consumers get different derived keys.
      this(project, context, target, executor, ((long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x5857551cbfabL,
            loadAppInfo(((long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x1dc35ff72f17L), session); // Java 17: the call comes first
      // The same key is rebuilt here because the expression in the this call cannot be stored in a
      // local before that call.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long appInfoKey = key ^ 0x1dc35ff72f17L;
      long ownKey = key ^ 0x5857551cbfabL;
      // Slots 6 to 10 give these checks their own messages in reportNullArgument, separate from
      // the delegate's slots 0 to 5.
      if (project == null) {
         reportNullArgument(6);
      }
      if (context == null) {
         reportNullArgument(7);
      }
      if (target == null) {
         reportNullArgument(8);
      }
      if (executor == null) {
         reportNullArgument(9);
      }
      if (session == null) {
         reportNullArgument(10);
      }
   }

   /**
    * Pushes three option values through the same reflected setter, each call passing setterKey, an
    * option object read from a static field, and a value derived from fields of this and from
    * whether the ClientRegistry array is null.
    */
   private void restoreState(long key) {
      try {
         long setterKey = key ^ 0x3dfa549a7c9cL;
         // Whether this array is null chooses how the second and third values are built below.
         B[] flags = ClientRegistry.current();
         Object firstOption = ReflectionUtil.field(4659483863420969393L, key).get(null);
         Object[] convertArgs = ReflectionUtil.args(ReflectionUtil.field(4659276229252619445L, key)
               .get(this));
         Method converter = ReflectionUtil.method(4654441829267699402L, key);
         Object firstValue;
         try {
            // The first value is produced by a static converter applied to a field of this, and it
            // does not depend on the array.
            firstValue = converter.invoke(null, convertArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstArgs = ReflectionUtil.args(setterKey, firstOption, firstValue);
         Method firstSetter = ReflectionUtil.method(4853931296495110110L, key);
         try {
            firstSetter.invoke(this, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         ClientRegistry secondOption = (ClientRegistry) ReflectionUtil.field(4648587626781144192L, key).get(null);
         boolean secondSet = ReflectionUtil.field(4659906283935849568L, key).getBoolean(this);
         Integer secondValue;
         // The second value depends on the array and a boolean field: with a null array it is 1 or
         // 0; with a non-null array it is 30 when the field is true and null when it is false.
         if (flags == null) {
            secondValue = secondSet ? 1 : 0;
         } else if (secondSet) {
            secondValue = 30;
         } else {
            secondValue = null;
         }
         Object[] secondArgs = ReflectionUtil.args(setterKey, secondOption, secondValue);
         Method secondSetter = ReflectionUtil.method(4853931296495110110L, key);
         try {
            secondSetter.invoke(this, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         ClientRegistry thirdOption = (ClientRegistry) ReflectionUtil.field(4659450398761414431L, key).get(null);
         // The third value starts from the same boolean field used for the second value.
         boolean shared = ReflectionUtil.field(4659906283935849568L, key).getBoolean(this);
         // With a non-null array, a false first field falls back to another boolean field. For
         // example, with fields false and true the value is true, while with a null array the
         // second field is never read.
         if (flags != null && !shared) {
            shared = ReflectionUtil.field(4659876397785601024L, key).getBoolean(this);
         }
         Object[] thirdArgs = ReflectionUtil.args(setterKey, thirdOption, Boolean.valueOf(shared));
         Method thirdSetter = ReflectionUtil.method(4853931296495110110L, key);
         try {
            thirdSetter.invoke(this, thirdArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Resolves a descriptor, fails early if its check says so, builds a list from a filtered and
    * mapped stream of Map.Entry objects, records a statistic, compares the consent value, and
    * then, holding a lock, sends one of two requests and attaches a completion callback whose
    * future is returned.
    */
   @Override
   public CompletionStage<Void> startSession() {
      try {
         // The key is fixed here, not passed in, and every sub-key below is derived from it by
         // XOR.
         long key = 93772138481987L;
         long descriptorKey = key ^ 0x1dc538eb07f5L;
         long checkKey = key ^ 0x1be12431780dL;
         long reportKey = key ^ 0x1a7a7f8537ddL;
         long consentKey = key ^ 0x314780072072L;
         // The three-part split reverses the packing in the public constructor: the top 16 bits,
         // the middle 32 bits and the low 16 bits, passed later as char, int and int.
         int consentHigh = (int) (consentKey >>> 48);
         int consentMiddle = (int) (consentKey << 16 >>> 32);
         int consentLow = (int) (consentKey << 48 >>> 48);
         long serverKey = key ^ 0x23d8ac7ff0cfL;
         int serverHigh = (int) (serverKey >>> 48);
         int serverMiddle = (int) (serverKey << 16 >>> 32);
         int serverLow = (int) (serverKey << 48 >>> 48);
         long requestKey = key ^ 0x19c0ee33c66aL;
         // The descriptor method is invoked on this with a derived key and a value from a static
         // field.
         Object[] descriptorArgs = ReflectionUtil.args(descriptorKey,
               ReflectionUtil.field(804851877512364611L, key).get(null));
         Method descriptorMethod = ReflectionUtil.method(630980957832193377L, key);
         Object descriptorResult;
         try {
            descriptorResult = descriptorMethod.invoke(this, descriptorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Descriptor descriptor = (Descriptor) descriptorResult;
         Object[] checkArgs = ReflectionUtil.args(checkKey);
         Method checkMethod = ReflectionUtil.method(801376930245636653L, key);
         boolean failed;
         try {
            // A true result from the descriptor check is treated as failure: the decoded message
            // is logged as an error through the Logger in a static field, and the same text is
            // thrown as IllegalStateException before any request is made.
            failed = (Boolean) checkMethod.invoke(descriptor, checkArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (failed) {
            String message = decryptString(117569790 - (char) -3239, 117569790 - 31876, (int) key);
            ((Logger) ReflectionUtil.field(858276810933052019L, key).get(null)).error(message);
            throw new IllegalStateException(message);
         }
         // The object read from this field is turned into a stream through two reflected
         // no-argument calls, and that stream then goes through the filter, map and collect stages
         // below.
         Object flagMap = ReflectionUtil.field(858444646096556800L, key).get(this);
         Object[] entrySetArgs = ReflectionUtil.noArgs();
         Method entrySetMethod = ReflectionUtil.method(639304537896622615L, key);
         Object flagEntries;
         try {
            flagEntries = entrySetMethod.invoke(flagMap, entrySetArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] streamArgs = ReflectionUtil.noArgs();
         Method streamMethod = ReflectionUtil.method(800562379292842022L, key);
         Object flagStream;
         try {
            flagStream = streamMethod.invoke(flagEntries, streamArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The predicate keeps an entry when a reflected no-argument getter on it returns Boolean
         // true; a null result would fail on unboxing.
         Object[] filterArgs = ReflectionUtil.args((Predicate<Map.Entry>) entry -> {
            try {
               long entryKey = 58450394215646L;
               Object[] valueArgs = ReflectionUtil.noArgs();
               Method valueGetter = ReflectionUtil.method(-773862164644101173L, entryKey);
               Object value;
               try {
                  value = valueGetter.invoke(entry, valueArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               return (Boolean) value;
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
         Method filterMethod = ReflectionUtil.method(812517270184314967L, key);
         Object enabledStream;
         try {
            enabledStream = filterMethod.invoke(flagStream, filterArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The mapping lambda turns each kept entry into the String returned by another reflected
         // no-argument getter.
         Object[] mapArgs = ReflectionUtil.args((Function<Map.Entry, String>) entry -> {
            try {
               long entryKey = 117235966723839L;
               Object[] nameArgs = ReflectionUtil.noArgs();
               Method nameGetter = ReflectionUtil.method(-4079871940735535362L, entryKey);
               Object name;
               try {
                  name = nameGetter.invoke(entry, nameArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               return (String) name;
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
         Method mapMethod = ReflectionUtil.method(629247283660874743L, key);
         Object nameStream;
         try {
            nameStream = mapMethod.invoke(enabledStream, mapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] collectArgs = ReflectionUtil.noArgs();
         // The collect step takes no arguments and its result is cast to List, which becomes the
         // payload of the non-consent request below.
         Method collectMethod = ReflectionUtil.method(812235320559013887L, key);
         List enabledFlags;
         try {
            enabledFlags = (List) collectMethod.invoke(nameStream, collectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Inside this block a statistic is recorded first, through a method on this that receives
         // a value from a static no-argument call, and then the consent value is read from the
         // descriptor.
         boolean consentGiven;
         try {
            Object statOption = ReflectionUtil.field(799824444117542253L, key).get(null);
            Object[] statArgs = ReflectionUtil.noArgs();
            Method statMethod = ReflectionUtil.method(801964545585057887L, key);
            Object statValue;
            try {
               statValue = statMethod.invoke(null, statArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] recordArgs = ReflectionUtil.args(reportKey, statOption, statValue);
            Method recordMethod = ReflectionUtil.method(584772287796956319L, key);
            try {
               recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] consentArgs = ReflectionUtil.args((char) consentHigh, consentMiddle, consentLow);
            Method consentMethod = ReflectionUtil.method(799522772954664041L, key);
            Object consent;
            try {
               consent = consentMethod.invoke(descriptor, consentArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            // Reference comparison: consent counts as given only when the descriptor returns the
            // exact ConsentState instance held in the static field.
            consentGiven = consent == (ConsentState) ReflectionUtil.field(580513449234570635L, key).get(null);
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
         boolean consented = consentGiven;
         CompletableFuture future;
         // The request is issued and its callback attached while holding the monitor of a
         // ClientContext from a field, so two threads entering this block do both steps one after
         // the other.
         synchronized ((ClientContext) ReflectionUtil.field(799580256261321992L, key).get(this)) {
            CompletableFuture request;
            // When consent is given the server method takes only the split key parts; otherwise a
            // different server method takes requestKey and the list built above.
            if (consented) {
               Object server = ReflectionUtil.field(858316620024761697L, key).get(this);
               Object[] serverArgs = ReflectionUtil.args((char) serverHigh, serverMiddle, serverLow);
               Method serverMethod = ReflectionUtil.method(806262207759255945L, key);
               try {
                  request = (CompletableFuture) serverMethod.invoke(server, serverArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } else {
               Object server = ReflectionUtil.field(858316620024761697L, key).get(this);
               Object[] serverArgs = ReflectionUtil.args(requestKey, enabledFlags);
               Method serverMethod = ReflectionUtil.method(806573041322258384L, key);
               try {
                  request = (CompletableFuture) serverMethod.invoke(server, serverArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            CompletableFuture pending = request;
            // The callback takes the request result (an AssetSource) and any error, and it always
            // returns null.
            Object[] completionArgs = ReflectionUtil.args((BiFunction<AssetSource, Throwable, Void>) (result, error) -> {
               try {
                  long callbackKey = 75187744937790L;
                  long eventKey = callbackKey ^ 0x53236420f426L;
                  long trackKey = callbackKey ^ 0xb517a5029a0L;
                  long clearKey = callbackKey ^ 0x12cf0b40a222L;
                  long failureKey = callbackKey ^ 0xf5fc0711b57L;
                  // With a null array the callback skips both tracking blocks and goes straight to
                  // the failure step, even when error is null.
                  B[] callbackFlags = ClientRegistry.current();
                  if (callbackFlags != null) {
                     // Success path with a non-null array: it sends the event matching the consent
                     // outcome, tracks the wrapped result, calls a clearing step with a null
                     // value, and returns without reaching the failure step.
                     if (error == null) {
                        Heartbeat event;
                        if (consented) {
                           event = (Heartbeat) ReflectionUtil.field(1535118746202355152L, callbackKey).get(null);
                        } else {
                           event = (Heartbeat) ReflectionUtil.field(1538021395543264443L, callbackKey).get(null);
                        }
                        Object[] eventArgs = ReflectionUtil.args(event, eventKey);
                        Method eventMethod = ReflectionUtil.method(1538571484193563170L, callbackKey);
                        try {
                           eventMethod.invoke(this, eventArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object trackOption = ReflectionUtil.field(1541529815500847888L, callbackKey).get(null);
                        Object[] wrapArgs = ReflectionUtil.args(result);
                        Method wrapMethod = ReflectionUtil.method(1540923573335228191L, callbackKey);
                        Object wrapped;
                        try {
                           wrapped = wrapMethod.invoke(null, wrapArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] trackArgs = ReflectionUtil.args(trackKey, trackOption, wrapped);
                        Method trackMethod = ReflectionUtil.method(1612454036487033570L, callbackKey);
                        try {
                           trackMethod.invoke(this, trackArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] clearArgs = ReflectionUtil.args(clearKey,
                              ReflectionUtil.field(1539814577694057141L, callbackKey).get(null),
                              null);
                        Method clearMethod = ReflectionUtil.method(1538719006626697748L, callbackKey);
                        try {
                           clearMethod.invoke(this, clearArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        return null;
                     }
                     // Error path with a non-null array: it tracks a wrapped null result first and
                     // then falls through to the failure step below.
                     Object trackOption = ReflectionUtil.field(1541529815500847888L, callbackKey).get(null);
                     Object[] wrapArgs = ReflectionUtil.args(null);
                     Method wrapMethod = ReflectionUtil.method(1540923573335228191L, callbackKey);
                     Object wrapped;
                     try {
                        wrapped = wrapMethod.invoke(null, wrapArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] trackArgs = ReflectionUtil.args(trackKey, trackOption, wrapped);
                     Method trackMethod = ReflectionUtil.method(1612454036487033570L, callbackKey);
                     try {
                        trackMethod.invoke(this, trackArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
                  // The failure step converts error, which can be null when the array was null,
                  // through a static method and tracks the result under its own option.
                  Object failureOption = ReflectionUtil.field(1539814577694057141L, callbackKey).get(null);
                  Object[] failureArgs = ReflectionUtil.args(failureKey, error);
                  Method failureMethod = ReflectionUtil.method(1538801188327407989L, callbackKey);
                  Object failure;
                  try {
                     failure = failureMethod.invoke(null, failureArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  Object[] failureTrackArgs = ReflectionUtil.args(trackKey, failureOption, failure);
                  Method failureTrackMethod = ReflectionUtil.method(1612454036487033570L, callbackKey);
                  try {
                     failureTrackMethod.invoke(this, failureTrackArgs);
                     return null;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            }, ReflectionUtil.field(858390167910402350L, key).get(this));
            Method completionMethod = ReflectionUtil.method(802051392357031043L, key);
            try {
               future = (CompletableFuture) completionMethod.invoke(pending, completionArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         // The returned future is the one the completion method produced, not the raw request
         // future.
         return future;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Stores value under name in the object that ReflectionUtil resolves from a field of this,
    * through its reflected two-argument method; key only selects the field and method.
    */
   @Override
   public void setFlag(String name, long key, boolean value) {
      try {
         Object flags = ReflectionUtil.field(5030708972341009721L, key).get(this);
         Object[] putArgs = ReflectionUtil.args(name, Boolean.valueOf(value));
         Method putMethod = ReflectionUtil.method(5108520046377907620L, key);
         try {
            putMethod.invoke(flags, putArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns true only when the stored value equals Boolean.TRUE; a missing name, a null value or
    * false all give false, because Boolean.TRUE.equals(null) is false.
    */
   @Override
   public boolean getFlag(String name, long key) {
      try {
         Boolean expected = Boolean.TRUE;
         Object flags = ReflectionUtil.field(-6866154956099389345L, key).get(this);
         Object[] getArgs = ReflectionUtil.args(name);
         Method getMethod = ReflectionUtil.method(-6648469889865478636L, key);
         Object value;
         try {
            value = getMethod.invoke(flags, getArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return expected.equals(value);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Reads a boolean field of this through ReflectionUtil; key only selects which field is
    * resolved.
    */
   @Override
   public boolean isAvailable(long key) {
      try {
         return ReflectionUtil.field(7187961740128511023L, key).getBoolean(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Builds two TipEntry objects, each made from a decoded id and formatted text, and then chooses
    * among an empty-list call, a two-entry list, a fallback, or a list filtered by
    * areSubscriptionTipsAvailable, depending on boolean fields, the ClientRegistry array and the
    * sign of key.
    */
   @NotNull
   private List loadEntries(@NotNull long key, @NotNull ProjectRef project, @NotNull ClientContext context) {
      try {
         // Split into three parts the same way as in startSession, to be passed as char, int and
         // int to the context call that yields the first entry's format argument.
         long flavorKey = key ^ 0x15bc691e9b7dL;
         int flavorHigh = (int) (flavorKey >>> 48);
         int flavorMiddle = (int) (flavorKey << 16 >>> 32);
         int flavorLow = (int) (flavorKey << 48 >>> 48);
         long formatKey = key ^ 0x6f2cfcb7b8baL;
         B[] flags = ClientRegistry.current();
         // Null arguments go to a reflected static report method with slots 12 and 13; the context
         // check applies only when key is not negative.
         if (project == null) {
            Object[] reportArgs = ReflectionUtil.args(12);
            Method report = ReflectionUtil.method(8663779820953605964L, key);
            try {
               report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         if (key >= 0L && context == null) {
            Object[] reportArgs = ReflectionUtil.args(13);
            Method report = ReflectionUtil.method(8663779820953605964L, key);
            try {
               report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         // The first entry's text is a decoded pattern formatted with one argument, which is the
         // string that the context returns for the project.
         String firstId = decryptString(-66845700 - -29305, 66845700 - 12967, (int) key);
         String firstPattern = decryptString(-66845700 - -29306, 66845700 - 20515, (int) key);
         Object[] firstParams = new Object[1];
         Object[] flavorArgs = ReflectionUtil.args((char) flavorHigh, flavorMiddle, flavorLow, project);
         Method flavorGetter = ReflectionUtil.method(8930784754017175484L, key);
         String flavor;
         try {
            flavor = (String) flavorGetter.invoke(context, flavorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         firstParams[0] = flavor;
         Object[] firstFormatArgs = ReflectionUtil.args(formatKey, firstPattern, firstParams);
         Method firstFormatter = ReflectionUtil.method(8920311656094206320L, key);
         String firstText;
         try {
            firstText = (String) firstFormatter.invoke(null, firstFormatArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         TipEntry firstEntry = new TipEntry(firstId, firstText);
         // The second entry's text is formatted from its own decoded pattern with no arguments.
         String secondId = decryptString(-66845700 - -29307, 66845700 - 18147, (int) key);
         Object[] secondFormatArgs = ReflectionUtil.args(formatKey, decryptString(-66845700 - -29300, 66845700 - 14399, (int) key),
               new Object[0]);
         Method secondFormatter = ReflectionUtil.method(8920311656094206320L, key);
         String secondText;
         try {
            secondText = (String) secondFormatter.invoke(null, secondFormatArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         TipEntry secondEntry = new TipEntry(secondId, secondText);
         // This boolean field decides whether the application info path is taken; it may be
         // re-read below from another field or from a different receiver.
         boolean useAppInfo = ReflectionUtil.field(8663634442557940976L, key).getBoolean(this);
         Object owner;
         ownerResolved:
         {
            flagsChecked:
            {
               // With a null array the fallback field is skipped and control goes straight to the
               // pair check after this block.
               if (flags == null) {
                  break flagsChecked;
               }
               // With a non-null array a false first field falls back to a second boolean field;
               // if that is also false and key is not negative, the result of a no-argument static
               // call is returned.
               if (!useAppInfo) {
                  useAppInfo = ReflectionUtil.field(8663533056476769424L, key).getBoolean(this);
                  if (key < 0L) {
                     break flagsChecked;
                  }
                  if (!useAppInfo) {
                     Object[] emptyArgs = ReflectionUtil.noArgs();
                     Method emptyMethod = ReflectionUtil.method(8868678973965236535L, key);
                     List empty;
                     try {
                        empty = (List) emptyMethod.invoke(null, emptyArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // A null list from that call is passed to report slot 14, which throws in
                     // place of returning null.
                     if (empty != null) {
                        return empty;
                     }
                     Object[] reportArgs = ReflectionUtil.args(14);
                     Method report = ReflectionUtil.method(8663779820953605964L, key);
                     try {
                        report.invoke(null, reportArgs);
                        return empty;
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
               }
               // A non-positive key leaves the labeled block here, so the form-id step uses this
               // as its receiver and skips both the re-read and the pair check.
               owner = this;
               if (key <= 0L) {
                  break ownerResolved;
               }
               useAppInfo = ReflectionUtil.field(8663634442557940976L, key).getBoolean(owner);
            }
            // When the flag is false, a list of exactly the two entries is returned, in
            // first-then-second order, from a static call, and a null result goes to report slot
            // 15.
            if (!useAppInfo) {
               Object[] pairArgs = ReflectionUtil.args(firstEntry, secondEntry);
               Method pairMethod = ReflectionUtil.method(8663446316617879581L, key);
               List pair;
               try {
                  pair = (List) pairMethod.invoke(null, pairArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               if (pair != null) {
                  return pair;
               }
               Object[] reportArgs = ReflectionUtil.args(15);
               Method report = ReflectionUtil.method(8663779820953605964L, key);
               try {
                  report.invoke(null, reportArgs);
                  return pair;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            // Otherwise the receiver for the form-id step is the object that ReflectionUtil reads
            // from a field of this.
            owner = ReflectionUtil.field(8663712993171997763L, key).get(this);
         }
         Object subscriptionFormId = ((ApplicationInfoEx) owner).getSubscriptionFormId();
         // With a non-negative key and a null form id, the list from the no-argument static call
         // is returned, and a null list there goes to report slot 16.
         if (key < 0L || subscriptionFormId == null) {
            if (key >= 0L) {
               Object[] emptyArgs = ReflectionUtil.noArgs();
               Method emptyMethod = ReflectionUtil.method(8868678973965236535L, key);
               try {
                  subscriptionFormId = emptyMethod.invoke(null, emptyArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            List fallback = (List) subscriptionFormId;
            if (fallback != null) {
               return fallback;
            }
            Object[] reportArgs = ReflectionUtil.args(16);
            Method report = ReflectionUtil.method(8663779820953605964L, key);
            try {
               report.invoke(null, reportArgs);
               return fallback;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         ArrayList result = new ArrayList<>();
         // Availability is read from the same field's object again, not from the owner local.
         boolean areSubscriptionTipsAvailable = ((ApplicationInfoEx) ReflectionUtil.field(8663712993171997763L,
               key).get(this)).areSubscriptionTipsAvailable();
         // Entries are added only with a non-negative key and a non-null array: the first only
         // when tips are available, the second always. For example, available gives [first,
         // second] and not available gives [second]; otherwise the list stays empty.
         if (key >= 0L && flags != null) {
            if (areSubscriptionTipsAvailable) {
               Object[] addArgs = ReflectionUtil.args(firstEntry);
               Method adder = ReflectionUtil.method(8919612786650998200L, key);
               try {
                  adder.invoke(result, addArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            Object[] addArgs = ReflectionUtil.args(secondEntry);
            Method adder = ReflectionUtil.method(8919612786650998200L, key);
            try {
               ((Boolean) adder.invoke(result, addArgs)).booleanValue();
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         if (key >= 0L && result == null) {
            Object[] reportArgs = ReflectionUtil.args(17);
            Method report = ReflectionUtil.method(8663779820953605964L, key);
            try {
               report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Prefers ApplicationInfo.getInstance() when an application exists; with no application and a
    * non-null ClientRegistry array it falls back to the shadow instance, and with no application
    * and a null array it returns null.
    */
   private static ApplicationInfoEx loadAppInfo(long key) {
      B[] flags = ClientRegistry.current();
      ApplicationInfo info = null;
      if (ApplicationManager.getApplication() != null) {
         info = ApplicationInfo.getInstance();
      }
      if (flags != null && info == null) {
         info = ApplicationInfoImpl.getShadowInstance();
      }
      // The result is cast to ApplicationInfoEx, so an ApplicationInfo of another type throws
      // ClassCastException here.
      return (ApplicationInfoEx) info;
   }

   // Builds and throws the error for a null parameter (slots 0-13) or a null result (slots 14-17).
   private static void reportNullArgument(int index) {
      // The key is fixed, and its int value is the salt given to every decryptString call in this
      // method.
      long key = 95500788139049L;
      B[] flags = ClientRegistry.current();
      String format;
      // Slots 14 to 17 share one decoded format string, and every other slot uses a second one.
      switch (index) {
         case 14:
         case 15:
         case 16:
         case 17:
            format = decryptString(-2104590990 + -(char) -2903, -2104590990 + -(char) -9043, (int) key);
            break;
         default:
            format = decryptString(-2104590990 + -(char) -2904, 2104590990 + (char) -23187, (int) key);
            break;
      }
      // With a non-null array the argument count is 2 for slots 14 to 17 and 3 for all others, so
      // slot 15 fills indices 0 and 1 and slot 4 fills 0, 1 and 2.
      int size;
      if (flags == null) {
         size = index;
      } else {
         switch (index) {
            case 14:
            case 15:
            case 16:
            case 17:
               size = 2;
               break;
            default:
               size = 3;
               break;
         }
      }
      Object[] formatArgs = new Object[size];
      // The first format argument is filled only with a non-null array, and slots that share a
      // case (such as 2 and 8, or 5 and 10) get the same decoded text.
      if (flags != null) {
         switch (index) {
            case 1:
            case 7:
            case 13:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2901, 2104590990 + (char) -25302, (int) key);
               break;
            case 2:
            case 8:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2900, 2104590990 + (char) -18508, (int) key);
               break;
            case 3:
            case 9:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2899, -2104590990 + -(char) -30898, (int) key);
               break;
            case 4:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2898, -2104590990 + -(char) -29045, (int) key);
               break;
            case 5:
            case 10:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2897, -2104590990 + -(char) -32381, (int) key);
               break;
            case 11:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2896, -2104590990 + -(char) -25081, (int) key);
               break;
            case 12:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2895, -2104590990 + -(char) -11131, (int) key);
               break;
            case 14:
            case 15:
            case 16:
            case 17:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2894, -2104590990 + -(char) -1436, (int) key);
               break;
            default:
               formatArgs[0] = decryptString(-2104590990 + -(char) -2902, 2104590990 + (char) -27641, (int) key);
               break;
         }
      }
      // The second argument uses one text for slots 14 to 17; for other slots the array being null
      // swaps in that same text.
      switch (index) {
         case 14:
         case 15:
         case 16:
         case 17:
            formatArgs[1] = decryptString(-2104590990 + -(char) -2924, -2104590990 + -(char) -10207, (int) key);
            break;
         default:
            formatArgs[1] = decryptString(-2104590990 + -(char) -2925, -2104590990 + -(char) -20208, (int) key);
            if (flags == null) {
               formatArgs[1] = decryptString(-2104590990 + -(char) -2924, -2104590990 + -(char) -10207, (int) key);
            }
            break;
      }
      // The third argument is left unset for slots 14 to 17; slots 12 and 13 share a text, and
      // with a null array slot 11 and the default slots end up with the slot 12 text as well.
      switch (index) {
         case 14:
         case 15:
         case 16:
         case 17:
            break;
         case 12:
         case 13:
            formatArgs[2] = decryptString(-2104590990 + -(char) -2921, 2104590990 + (char) -4074, (int) key);
            break;
         case 11:
            formatArgs[2] = decryptString(-2104590990 + -(char) -2922, 2104590990 + (char) -21303, (int) key);
            if (flags == null) {
               formatArgs[2] = decryptString(-2104590990 + -(char) -2921, 2104590990 + (char) -4074, (int) key);
            }
            break;
         default:
            formatArgs[2] = decryptString(-2104590990 + -(char) -2923, 2104590990 + (char) -30177, (int) key);
            if (flags == null) {
               formatArgs[2] = decryptString(-2104590990 + -(char) -2922, 2104590990 + (char) -21303, (int) key);
               formatArgs[2] = decryptString(-2104590990 + -(char) -2921, 2104590990 + (char) -4074, (int) key);
            }
            break;
      }
      String message = String.format(format, formatArgs);
      RuntimeException error;
      // Slots 14 to 17 report a null result and throw IllegalStateException; all other slots
      // report a bad argument and throw IllegalArgumentException.
      switch (index) {
         case 14:
         case 15:
         case 16:
         case 17:
            error = new IllegalStateException(message);
            break;
         default:
            error = new IllegalArgumentException(message);
            break;
      }
      throw error;
   }

   /**
    * Returns its argument unchanged, so a caller can write throw passThrough(e) and rethrow the
    * same exception object.
    */
   private static IllegalStateException passThrough(IllegalStateException e) {
      return e;
   }

   // Decodes a string constant on first use and caches it.
   private static String decryptString(int slotKey, int mixKey, int salt) {
      // The slot is the low 16 bits of slotKey ^ salt ^ 0xce6; for example, if slotKey ^ salt
      // equals 0xce0, the slot is 6. Only values that land in 0 to 20 address the 21-entry tables.
      int slot = (slotKey ^ salt ^ 0xce6) & 0xffff;
      // Each slot is decoded at most once in the normal case; later calls return the interned
      // string cached here.
      if (decryptedStrings[slot] == null) {
         char[] chars = encryptedStrings[slot].toCharArray();
         int seed;
         // The seed comes from this fixed table, indexed by the low 8 bits of the encoded string's
         // first char.
         switch (chars[0] & 0xff) {
            case 0:
               seed = 109;
               break;
            case 1:
               seed = 65;
               break;
            case 2:
               seed = 175;
               break;
            case 3:
               seed = 63;
               break;
            case 4:
               seed = 202;
               break;
            case 5:
               seed = 127;
               break;
            case 6:
               seed = 40;
               break;
            case 7:
               seed = 168;
               break;
            case 8:
               seed = 88;
               break;
            case 9:
               seed = 237;
               break;
            case 10:
               seed = 186;
               break;
            case 11:
               seed = 191;
               break;
            case 12:
               seed = 222;
               break;
            case 13:
               seed = 100;
               break;
            case 14:
               seed = 84;
               break;
            case 15:
               seed = 29;
               break;
            case 16:
               seed = 180;
               break;
            case 17:
               seed = 46;
               break;
            case 18:
               seed = 210;
               break;
            case 19:
               seed = 143;
               break;
            case 20:
               seed = 92;
               break;
            case 21:
               seed = 2;
               break;
            case 22:
               seed = 133;
               break;
            case 23:
               seed = 137;
               break;
            case 24:
               seed = 33;
               break;
            case 25:
               seed = 122;
               break;
            case 26:
               seed = 124;
               break;
            case 27:
               seed = 62;
               break;
            case 28:
               seed = 77;
               break;
            case 29:
               seed = 32;
               break;
            case 30:
               seed = 115;
               break;
            case 31:
               seed = 95;
               break;
            case 32:
               seed = 146;
               break;
            case 33:
               seed = 90;
               break;
            case 34:
               seed = 55;
               break;
            case 35:
               seed = 103;
               break;
            case 36:
               seed = 173;
               break;
            case 37:
               seed = 154;
               break;
            case 38:
               seed = 166;
               break;
            case 39:
               seed = 178;
               break;
            case 40:
               seed = 28;
               break;
            case 41:
               seed = 131;
               break;
            case 42:
               seed = 170;
               break;
            case 43:
               seed = 193;
               break;
            case 44:
               seed = 106;
               break;
            case 45:
               seed = 248;
               break;
            case 46:
               seed = 147;
               break;
            case 47:
               seed = 209;
               break;
            case 48:
               seed = 201;
               break;
            case 49:
               seed = 110;
               break;
            case 50:
               seed = 89;
               break;
            case 51:
               seed = 245;
               break;
            case 52:
               seed = 128;
               break;
            case 53:
               seed = 208;
               break;
            case 54:
               seed = 39;
               break;
            case 55:
               seed = 114;
               break;
            case 56:
               seed = 22;
               break;
            case 57:
               seed = 145;
               break;
            case 58:
               seed = 206;
               break;
            case 59:
               seed = 19;
               break;
            case 60:
               seed = 42;
               break;
            case 61:
               seed = 247;
               break;
            case 62:
               seed = 85;
               break;
            case 63:
               seed = 121;
               break;
            case 64:
               seed = 250;
               break;
            case 65:
               seed = 200;
               break;
            case 66:
               seed = 138;
               break;
            case 67:
               seed = 38;
               break;
            case 68:
               seed = 45;
               break;
            case 69:
               seed = 232;
               break;
            case 70:
               seed = 174;
               break;
            case 71:
               seed = 219;
               break;
            case 72:
               seed = 104;
               break;
            case 73:
               seed = 162;
               break;
            case 74:
               seed = 228;
               break;
            case 75:
               seed = 13;
               break;
            case 76:
               seed = 18;
               break;
            case 77:
               seed = 66;
               break;
            case 78:
               seed = 60;
               break;
            case 79:
               seed = 153;
               break;
            case 80:
               seed = 21;
               break;
            case 81:
               seed = 76;
               break;
            case 82:
               seed = 15;
               break;
            case 83:
               seed = 30;
               break;
            case 84:
               seed = 73;
               break;
            case 85:
               seed = 155;
               break;
            case 86:
               seed = 81;
               break;
            case 87:
               seed = 135;
               break;
            case 88:
               seed = 126;
               break;
            case 89:
               seed = 130;
               break;
            case 90:
               seed = 251;
               break;
            case 91:
               seed = 27;
               break;
            case 92:
               seed = 158;
               break;
            case 93:
               seed = 194;
               break;
            case 94:
               seed = 157;
               break;
            case 95:
               seed = 169;
               break;
            case 96:
               seed = 223;
               break;
            case 97:
               seed = 215;
               break;
            case 98:
               seed = 196;
               break;
            case 99:
               seed = 43;
               break;
            case 100:
               seed = 0;
               break;
            case 101:
               seed = 244;
               break;
            case 102:
               seed = 34;
               break;
            case 103:
               seed = 7;
               break;
            case 104:
               seed = 75;
               break;
            case 105:
               seed = 57;
               break;
            case 106:
               seed = 139;
               break;
            case 107:
               seed = 125;
               break;
            case 108:
               seed = 179;
               break;
            case 109:
               seed = 67;
               break;
            case 110:
               seed = 36;
               break;
            case 111:
               seed = 78;
               break;
            case 112:
               seed = 54;
               break;
            case 113:
               seed = 23;
               break;
            case 114:
               seed = 156;
               break;
            case 115:
               seed = 214;
               break;
            case 116:
               seed = 211;
               break;
            case 117:
               seed = 91;
               break;
            case 118:
               seed = 152;
               break;
            case 119:
               seed = 205;
               break;
            case 120:
               seed = 240;
               break;
            case 121:
               seed = 134;
               break;
            case 122:
               seed = 161;
               break;
            case 123:
               seed = 176;
               break;
            case 124:
               seed = 11;
               break;
            case 125:
               seed = 184;
               break;
            case 126:
               seed = 246;
               break;
            case 127:
               seed = 97;
               break;
            case 128:
               seed = 86;
               break;
            case 129:
               seed = 107;
               break;
            case 130:
               seed = 69;
               break;
            case 131:
               seed = 4;
               break;
            case 132:
               seed = 5;
               break;
            case 133:
               seed = 12;
               break;
            case 134:
               seed = 163;
               break;
            case 135:
               seed = 150;
               break;
            case 136:
               seed = 79;
               break;
            case 137:
               seed = 218;
               break;
            case 138:
               seed = 41;
               break;
            case 139:
               seed = 233;
               break;
            case 140:
               seed = 221;
               break;
            case 141:
               seed = 255;
               break;
            case 142:
               seed = 171;
               break;
            case 143:
               seed = 14;
               break;
            case 144:
               seed = 101;
               break;
            case 145:
               seed = 56;
               break;
            case 146:
               seed = 142;
               break;
            case 147:
               seed = 51;
               break;
            case 148:
               seed = 24;
               break;
            case 149:
               seed = 227;
               break;
            case 150:
               seed = 87;
               break;
            case 151:
               seed = 123;
               break;
            case 152:
               seed = 144;
               break;
            case 153:
               seed = 235;
               break;
            case 154:
               seed = 192;
               break;
            case 155:
               seed = 99;
               break;
            case 156:
               seed = 234;
               break;
            case 157:
               seed = 229;
               break;
            case 158:
               seed = 118;
               break;
            case 159:
               seed = 140;
               break;
            case 160:
               seed = 212;
               break;
            case 161:
               seed = 72;
               break;
            case 162:
               seed = 71;
               break;
            case 163:
               seed = 249;
               break;
            case 164:
               seed = 111;
               break;
            case 165:
               seed = 231;
               break;
            case 166:
               seed = 119;
               break;
            case 167:
               seed = 8;
               break;
            case 168:
               seed = 199;
               break;
            case 169:
               seed = 242;
               break;
            case 170:
               seed = 48;
               break;
            case 171:
               seed = 16;
               break;
            case 172:
               seed = 44;
               break;
            case 173:
               seed = 226;
               break;
            case 174:
               seed = 93;
               break;
            case 175:
               seed = 1;
               break;
            case 176:
               seed = 216;
               break;
            case 177:
               seed = 3;
               break;
            case 178:
               seed = 136;
               break;
            case 179:
               seed = 113;
               break;
            case 180:
               seed = 165;
               break;
            case 181:
               seed = 26;
               break;
            case 182:
               seed = 80;
               break;
            case 183:
               seed = 177;
               break;
            case 184:
               seed = 243;
               break;
            case 185:
               seed = 94;
               break;
            case 186:
               seed = 185;
               break;
            case 187:
               seed = 35;
               break;
            case 188:
               seed = 241;
               break;
            case 189:
               seed = 129;
               break;
            case 190:
               seed = 61;
               break;
            case 191:
               seed = 253;
               break;
            case 192:
               seed = 117;
               break;
            case 193:
               seed = 70;
               break;
            case 194:
               seed = 220;
               break;
            case 195:
               seed = 47;
               break;
            case 196:
               seed = 74;
               break;
            case 197:
               seed = 236;
               break;
            case 198:
               seed = 10;
               break;
            case 199:
               seed = 6;
               break;
            case 200:
               seed = 64;
               break;
            case 201:
               seed = 254;
               break;
            case 202:
               seed = 197;
               break;
            case 203:
               seed = 239;
               break;
            case 204:
               seed = 160;
               break;
            case 205:
               seed = 207;
               break;
            case 206:
               seed = 204;
               break;
            case 207:
               seed = 20;
               break;
            case 208:
               seed = 224;
               break;
            case 209:
               seed = 53;
               break;
            case 210:
               seed = 252;
               break;
            case 211:
               seed = 148;
               break;
            case 212:
               seed = 9;
               break;
            case 213:
               seed = 187;
               break;
            case 214:
               seed = 102;
               break;
            case 215:
               seed = 82;
               break;
            case 216:
               seed = 83;
               break;
            case 217:
               seed = 49;
               break;
            case 218:
               seed = 25;
               break;
            case 219:
               seed = 225;
               break;
            case 220:
               seed = 230;
               break;
            case 221:
               seed = 189;
               break;
            case 222:
               seed = 141;
               break;
            case 223:
               seed = 213;
               break;
            case 224:
               seed = 164;
               break;
            case 225:
               seed = 59;
               break;
            case 226:
               seed = 149;
               break;
            case 227:
               seed = 98;
               break;
            case 228:
               seed = 183;
               break;
            case 229:
               seed = 167;
               break;
            case 230:
               seed = 108;
               break;
            case 231:
               seed = 37;
               break;
            case 232:
               seed = 96;
               break;
            case 233:
               seed = 120;
               break;
            case 234:
               seed = 159;
               break;
            case 235:
               seed = 112;
               break;
            case 236:
               seed = 181;
               break;
            case 237:
               seed = 203;
               break;
            case 238:
               seed = 182;
               break;
            case 239:
               seed = 195;
               break;
            case 240:
               seed = 105;
               break;
            case 241:
               seed = 31;
               break;
            case 242:
               seed = 198;
               break;
            case 243:
               seed = 17;
               break;
            case 244:
               seed = 52;
               break;
            case 245:
               seed = 116;
               break;
            case 246:
               seed = 151;
               break;
            case 247:
               seed = 217;
               break;
            case 248:
               seed = 188;
               break;
            case 249:
               seed = 238;
               break;
            case 250:
               seed = 58;
               break;
            case 251:
               seed = 68;
               break;
            case 252:
               seed = 172;
               break;
            case 253:
               seed = 190;
               break;
            case 254:
               seed = 50;
               break;
            default:
               seed = 132;
               break;
         }
         int mix;
         // Both keys are reduced mod 256 after subtracting the seed: evenKey from bits 0 to 7 of
         // mixKey ^ salt, and oddKey from bits 8 to 15. For example, a low byte of 16 with seed 40
         // gives -24 + 256 = 232.
         int evenKey = ((mix = mixKey ^ salt) & 0xff) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mix & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }
         // Chars at even positions use evenKey and chars at odd positions use oddKey, so the two
         // streams advance independently.
         for (int index = 0; index < chars.length; index++) {
            char current = chars[index];
            if (index % 2 == 0) {
               chars[index] = (char) (current ^ evenKey);
               // After each char its key is rotated right by 3 within 8 bits and XORed with the
               // decoded char, masked to 8 bits. For example, 0x09 rotates to 0x21, so each later
               // key depends on the text decoded so far.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
            } else {
               chars[index] = (char) (current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
            }
         }
         // The decoded text is interned before it is cached, so repeated lookups return the same
         // String instance.
         decryptedStrings[slot] = new String(chars).intern();
      }
      return decryptedStrings[slot];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets the compiler treat any Throwable as T, so checked exceptions pass
      // through undeclared; callers write throw sneakyThrow(t), even though this method never
      // returns normally.
      throw (T) thrown;
   }
}
