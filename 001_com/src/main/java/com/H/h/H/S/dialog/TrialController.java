/*
 * Runs the dialog flow for starting a product trial: createActions builds the buy, help and
 * optional trial buttons, and the click handlers openPurchasePage, startTrial and
 * editProxySettings log a statistics event before acting. startTrial runs obtainTrialSession
 * through runAsync and receives the result or the error back on the Swing event thread. From there
 * it either applies the license, runs onFinish and opens the account page, or passes a message to
 * every listener registered through addListener. UI text and the logger name come from
 * decryptString, which reads two static tables that the static initializer fills before LOG is
 * created. Most methods take a long, or three parts combined into one, and derive further keys
 * from it by XOR for logging, string lookups and reflective method resolution.
 */
package com.H.h.H.S.dialog;

import com.plugin.account.model.AssetData;
import com.plugin.ide.core.LicenseEntry;
import com.norsarix.bridge.LicenseException;
import com.norsarix.bridge.Messages2;
import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.RecordSource;
import com.norsarix.bridge.task.EventSource;
import com.norsarix.bridge.task.EventSourceImpl;
import com.norsarix.bridge.task.LoginState;
import com.norsarix.bridge.stats.EventArg;
import com.norsarix.bridge.stats.EventContext;
import com.norsarix.bridge.stats.EventData;
import com.norsarix.bridge.stats.EventLogger;
import com.H.h.H.license.AssetCache;
import com.H.h.H.license.ConsentSource;
import com.plugin.ide.core.license.ILicenseState;
import com.H.h.H.license.LicenseKind;
import com.H.h.H.license.LicenseRequest;
import com.H.h.H.license.PaidLicense;
import com.H.h.H.license.StringDecoder;
import com.H.h.H.dialog.Config;
import com.plugin.ide.core.registration.LoginInfo;
import com.H.h.H.dialog.NamedItem;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the per-dialog state shared by the handlers: the listener list that notifyListeners walks,
 * the owner-bound event source that reports login state, and the callbacks that run after a trial
 * is applied.
 */
public class TrialController {
   /**
    * Assigned last in the static block because its name comes from decryptString, which needs both
    * string tables to exist first.
    */
   private static final Logger LOG;
   /**
    * Filled through addListener and walked in insertion order by notifyListeners; no lock guards
    * it.
    */
   private final List<Consumer<String>> listeners = new ArrayList<>();
   @NotNull
   private final Config context;
   @NotNull
   private final EventSource licenseManager;
   @NotNull
   final EventLogger eventBus;
   @NotNull
   final Runnable onFinish;
   @Nullable
   NamedItem trialInfo;
   /**
    * Twenty slots, filled once by the static block; decryptString selects an entry by index.
    */
   private static final String[] ENCODED_STRINGS;
   /**
    * Parallel cache to ENCODED_STRINGS: a slot is decoded on its first lookup and the same
    * interned string is returned afterwards.
    */
   private static final String[] DECODED_STRINGS;

   static {
      // Narrowed to int when it is passed to decryptString for the logger name.
      long key = 53027406665548L;
      // Has room for twenty chunks; a chunk past the twentieth would throw
      // ArrayIndexOutOfBoundsException at the store into strings.
      String[] strings = new String[20];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      // The first chunk's length is fixed here; every later length is read from the data itself.
      char chunkLength = 24;
      // Starts at -1 because the loop increments offset before it reads, which also steps over
      // each stored length char.
      int offset = -1;
      // Each of the two blocks has its own key, combined with the position mask for every char.
      int xorKey = 28;
      boolean lastBlock = false;

      // unpacks the string table: every chunk after the first is preceded by a char holding its length
      while (true) {
         offset++;
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;
         do {
            int mask;
            // The mask repeats every seven positions; for example, pos 9 gives 9 % 7 = 2, mask 17,
            // and with xorKey 28 the char is XORed with 28 ^ 17 = 13.
            switch (pos % 7) {
               case 0:
                  mask = 77;
                  break;
               case 1:
                  mask = 108;
                  break;
               case 2:
                  mask = 17;
                  break;
               case 3:
                  mask = 101;
                  break;
               case 4:
                  mask = 112;
                  break;
               case 5:
                  mask = 98;
                  break;
               default:
                  mask = 115;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (xorKey ^ mask));
            pos++;
         } while (pos < chars.length);

         // Stored in order, so a string's table index equals its chunk number across both blocks.
         strings[count++] = new String(chars).intern();
         // After the chunk, offset points at the next length char; the loop's offset++ then moves
         // past it to the first char of that chunk.
         if ((offset += chunkLength) < dataLength) {
            chunkLength = data.charAt(offset);
            continue;
         }

         // Stops after the second block, so at most two blocks are ever read.
         if (lastBlock) {
            break;
         }

         // Switches to the second block with a first-chunk length of 15 and a key of 97; lastBlock
         // makes this switch happen once.
         data = "";
         dataLength = data.length();
         chunkLength = 15;
         offset = -1;
         xorKey = 97;
         lastBlock = true;
      }

      ENCODED_STRINGS = strings;
      DECODED_STRINGS = new String[20];
      LOG = Logger.getInstance(decryptString(1740478530 - (char) -6858, 1740478530 - (char) -24053, (int)key));
   }

   /**
    * Creates a new event source for each controller instance, so login queries are bound to this
    * context's owner.
    */
   public TrialController(@NotNull Config context, @NotNull EventLogger eventBus, @NotNull Runnable onFinish) {
      this.context = context;
      this.licenseManager = new EventSourceImpl(context.getOwner(), ConsentSource.OTHER);
      this.onFinish = onFinish;
      this.eventBus = eventBus;
   }

   @Nullable
   public NamedItem getTrialInfo() {
      return this.trialInfo;
   }

   /**
    * Reads the full application name from the platform's shadow ApplicationInfoImpl instance.
    */
   @NlsSafe
   @NotNull
   public String getFullApplicationName2() {
      String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
      return fullApplicationName;
   }

   /**
    * Supplies the version text that createActions inserts into the trial button label.
    */
   @NotNull
   public String getVersionName2() {
      String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
      return versionName;
   }

   /**
    * Builds the button actions from the same key. When the guard is present and the product offers
    * a trial, the list is trial, buy, help, with a flag set on the trial action. Otherwise the
    * list is buy, help, and the buy action gets its own flag only when the guard is present.
    * Without a guard the product check and both flags are skipped. Both lists come from the same
    * static method, resolved from key, which takes the packed actions.
    */
   public List createActions(long key) {
      try {
         AbstractAction buyAction = new ShopAction(this, Messages2.message(decryptString(-2032109280 - -(char) -20420, -2032109280 - -(char) -11305, (int)key)));
         int[] guard = ArrayCache.get();
         HelpAction titleAction = new HelpAction(this, Messages2.message(decryptString(-2032109280 - -(char) -20419, 2032109280 - (char) -18246, (int)key)));
         AbstractAction trialAction = new TrialAction(this, Messages2.message(decryptString(-2032109280 - -(char) -20418, -2032109280 - -(char) -24623, (int)key), this.getVersionName2()));
         AccountInfo product = this.context.getProduct();
         // A null guard skips the trial branch entirely, so only the buy and help actions are
         // returned.
         if (guard != null) {
            if (product != null && product.isTrialAvailable()) {
               trialAction.putValue(decryptString(-2032109280 - -(char) -20417, 2032109280 - (char) -393, (int)key), true);
               Object[] args = StringDecoder.pack(new Action[]{trialAction, buyAction, titleAction});
               // the list factory is resolved at runtime from the key
               Method method = StringDecoder.resolve(5568211189456297140L, key);
               try {
                  return (List)method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  // Unwraps the reflective wrapper so the caller sees the list factory's own
                  // exception, which sneakyThrow below rethrows without declaring it.
                  throw e.getTargetException();
               }
            }

            // This property key is decoded from a different index than the trial action's, so the
            // two flags are separate properties.
            buyAction.putValue(decryptString(-2032109280 - -(char) -20424, 2032109280 - (char) -13035, (int)key), true);
         }

         // The fallback list always holds exactly two actions, in buy-then-help order.
         Action[] actions = new Action[2];
         actions[0] = buyAction;
         actions[1] = titleAction;
         Object[] args = StringDecoder.pack(actions);
         Method method = StringDecoder.resolve(5568211189456297140L, key);
         try {
            return (List)method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Combines the parts as keyHigh in bits 48 to 63, all 32 bits of keyMid in bits 16 to 47, and
    * the low 16 bits of keyLow in bits 0 to 15; for example 1, 2, 3 gives 0x0001000000020003. It
    * logs the dialog start with that value XORed by a constant, then opens the product's purchase
    * URL in the browser.
    */
   public void openPurchasePage(char keyHigh, int keyMid, int keyLow) {
      // the three parts form one 64-bit key
      this.eventBus.logWithContext(EventArg.StartTrialDialog, EventContext.TrialWizard, ((long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48) ^ 0x543d37b26478L);
      BrowserUtil.browse(RecordSource.getInstance().getUrls().getPurchaseUrl(this.context.getProduct(), false));
   }

   /**
    * Logs the start with s1 and runs onValidationFinish at once on the calling thread, before any
    * license work, then starts obtainTrialSession through runAsync with s2. The success and error
    * handlers run later on the Swing event thread, and each ends by running onFinalFinish, except
    * the success handler's early returns.
    */
   public void startTrial(char keyHigh, int keyMid, int keyLow, Runnable onValidationFinish, Runnable onFinalFinish) {
      long s = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      long s1 = s ^ 0xd2a2fd92029L;
      long s2 = s ^ 0x32b71ace702L;
      this.eventBus.logStart(s1);
      onValidationFinish.run();
      // The task's key is the XOR of two constants, computed at each run.
      runAsync(() -> {
         return this.obtainTrialSession(0x210e076f3364L ^ 0x73f2c76cc692L);
      }, (Consumer<TrialState>) result -> {
         long key = 140716236540579L;
         long errorKey = key ^ 0x60541bb9f115L;
         long portalKey = key ^ 0x70163f5bd71eL;
         int[] guard = ArrayCache.get();
         // Without a guard the result is dropped: nothing is applied, no listener is told, and
         // onFinalFinish does not run.
         if (guard == null) {
            return;
         }

         // A TrialState with no status is logged and reported as EventData.Other; this path also
         // returns before onFinalFinish.
         if (result.status == null) {
            LOG.error(decryptString(223081140 - (char) -31801, -223081140 - -(char) -9427, (int)key));
            this.notifyListeners(Messages2.message(decryptString(223081140 - (char) -31790, 223081140 - (char) -30326, (int)key)), EventData.Other, errorKey);
            return;
         }

         // Order matters: the license is applied before onFinish and the portal page, and pending
         // is cleared last. Any exception skips the remaining steps, and its message, which may be
         // null, goes to the listeners, while finally still runs onFinalFinish.
         try {
            this.context.applyLicense(this.context.getProduct(), result.data);
            this.onFinish.run();
            this.openAccountPortal(portalKey);
            this.context.setPending(false);
         } catch (Exception e) {
            LOG.error(e);
            this.notifyListeners(e.getMessage(), EventData.Other, errorKey);
         } finally {
            onFinalFinish.run();
         }
      }, s2, (Consumer<Exception>) error -> {
         // Handles an exception thrown by obtainTrialSession, which arrives here unwrapped from
         // the reflective call in runAsync.
         long key = 0x71752aaf819dL ^ 0x6eda3c5d7a2bL;
         int[] guard = ArrayCache.get();
         LOG.error(error);
         String errorMessage = error.getMessage();
         boolean notSupported;
         if (guard == null) {
            notSupported = error instanceof LicenseException;
         } else {
            // With a guard, a LicenseException's non-empty user message replaces the raw exception
            // message, and only TrialNotSupportedException counts as the not-supported case.
            if (error instanceof LicenseException) {
               LicenseException license = (LicenseException)error;
               if (!StringUtil.isEmpty(license.getUserMessage())) {
                  errorMessage = license.getUserMessage();
               }
            }

            notSupported = error instanceof TrialNotSupportedException;
         }

         // Picks the event category: TrialNotSupported when the check above matched, otherwise
         // Other; onFinalFinish runs after the listeners are told.
         EventData data = notSupported ? EventData.TrialNotSupported : EventData.Other;
         this.notifyListeners(errorMessage, data, key);
         onFinalFinish.run();
      });
   }

   /**
    * Builds the license URL from the IDE build number, the product code and the current login
    * state, passes the derived key s1 as its first argument, and opens the URL in the browser.
    */
   private void openAccountPortal(long s) {
      long s1 = s ^ 0x4799f7a5ffe2L;
      int[] guard = ArrayCache.get();
      RecordSource source = RecordSource.getInstance();
      String lang = Integer.toString(source.getBuild().getNumber());
      AccountInfo product = this.context.getProduct();
      // The product code is null when the guard is present and there is no product.
      String prId = guard != null && product == null ? null : product.getProductCode();
      String loginState = this.licenseManager.getLoginInfo().getState();
      String rqLicenseUrl = source.getUrls().getAccountUrls().getLicenseUrl(s1, prId, lang, loginState);
      // With a guard the browser opens only for a non-null URL.
      if (guard == null || rqLicenseUrl != null) {
         BrowserUtil.browse(rqLicenseUrl);
      }
   }

   /**
    * Logs the dialog event with the caller's key XORed by a fixed constant, then opens the
    * platform's proxy settings dialog over parent.
    */
   public void editProxySettings(JComponent parent, long s) {
      long s1 = 0x13028251d935L;
      this.eventBus.logTarget(s ^ s1, EventArg.StartTrialDialog);
      HttpConfigurable.editConfigurable(parent);
   }

   /**
    * Combines the three parts into a key, laid out as in openPurchasePage. It then calls the
    * method resolved from that key on the listeners list, with the listener as the only argument.
    * Any exception from that call is rethrown unchecked.
    */
   public void addListener(char keyHigh, int keyMid, int keyLow, Consumer listener) {
      try {
         long s = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
         List list = this.listeners;
         Object[] args = StringDecoder.pack(listener);
         Method method = StringDecoder.resolve(3760100677184236920L, s);
         try {
            method.invoke(list, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Runs as the runAsync task. A logged-in user with an AssetCache license gets a TRIAL request
    * built from login info and a codes list; otherwise the first PaidLicense resubmits its own
    * request. Either branch throws TrialNotSupportedException when its license is missing, and the
    * result pairs the license with its resulting state.
    */
   private TrialState obtainTrialSession(long s) throws LicenseException {
      try {
         long s1 = s ^ 0x5224deb1cc67L;
         long s2 = s ^ 0x58206d035aadL;
         int[] guard = ArrayCache.get();
         // The logged-in branch runs only with a guard; without one, even a logged-in user takes
         // the paid-license branch.
         if (guard != null && this.licenseManager.getLoginState() == LoginState.LOGGED_IN) {
            AssetCache license = findTrialLicense(this.context, s1);
            if (license == null) {
               throw new TrialNotSupportedException(Messages2.message(decryptString(-1073463300 + -(char) -20926, 1073463300 + 24455, (int)s)));
            }

            LoginInfo loginInfo = this.licenseManager.getLoginInfo();
            LicenseKind kind = LicenseKind.TRIAL;
            Object[] args = StringDecoder.empty();
            // The codes list comes from a static no-argument method resolved from s.
            Method method = StringDecoder.resolve(-735859427305369109L, s);
            List codes;
            try {
               codes = (List)method.invoke(null, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            license.submit(new LicenseRequest(loginInfo, kind, codes));
            ILicenseState licenseState = license.getLicenseState();
            return new TrialState(license, licenseState);
         } else {
            PaidLicense license = findProductLicense(this.context, s2);
            // Without a guard the null check and the submit are skipped, and getAssetData is
            // called on the license as found.
            if (guard != null) {
               if (license == null) {
                  String message = Messages2.message(decryptString(-1073463300 + -(char) -20925, -1073463300 + -(char) -31069, (int)s));
                  throw new TrialNotSupportedException(message);
               }

               license.submit(license.getRequest());
            }

            AssetData licenseState = license.getAssetData();
            return new TrialState(license, licenseState);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Logs the result category with the key XORed by a constant, then passes the message, which may
    * be null when it comes from getMessage, to each listener in registration order. An exception
    * from one listener ends forEach, so the listeners after it are not called.
    */
   private void notifyListeners(String message, EventData result, long s) {
      this.eventBus.logValue(s ^ 0x3be838025d3eL, result);
      this.listeners.forEach(listener -> {
         try {
            long key = 103351573461093L;
            Object[] args = StringDecoder.pack(message);
            // The delivery method is resolved from a fixed key, so it is the same for every
            // listener.
            Method method = StringDecoder.resolve(-5161314026813790543L, key);
            try {
               method.invoke(listener, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } catch (Throwable t) {
            throw sneakyThrow(t);
         }
      });
   }

   /**
    * Filters the product's licenses for AssetCache entries through five reflectively resolved
    * calls, each applied to the previous result. The calls receive, in turn: nothing, a predicate
    * accepting AssetCache entries, a function casting to AssetCache, nothing, and null. The final
    * value is cast to AssetCache and may be null, which obtainTrialSession checks.
    */
   private static AssetCache findTrialLicense(Config context, long s) {
      try {
         Collection licenses = context.getLicenses(context.getProduct());
         Object[] allArgs = StringDecoder.empty();
         Method allMethod = StringDecoder.resolve(4168868246435406515L, s);
         Object all;
         try {
            all = allMethod.invoke(licenses, allArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The predicate keeps only AssetCache instances, which is what makes the later cast safe.
         Object[] predicateArgs = StringDecoder.pack((Predicate<LicenseEntry>) entry -> entry instanceof AssetCache);
         Method predicateMethod = StringDecoder.resolve(4169553567011290038L, s);
         Object matching;
         try {
            matching = predicateMethod.invoke(all, predicateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] mapperArgs = StringDecoder.pack((Function<LicenseEntry, AssetCache>) entry -> (AssetCache)entry);
         Method mapperMethod = StringDecoder.resolve(4168211782505556566L, s);
         Object converted;
         try {
            converted = mapperMethod.invoke(matching, mapperArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] firstArgs = StringDecoder.empty();
         Method firstMethod = StringDecoder.resolve(4176996651990058530L, s);
         Object first;
         try {
            first = firstMethod.invoke(converted, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] fallbackArgs = StringDecoder.pack(null);
         Method fallbackMethod = StringDecoder.resolve(4176085037854690584L, s);
         Object found;
         try {
            found = fallbackMethod.invoke(first, fallbackArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // A null value passes this cast unchanged.
         return (AssetCache)found;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Same five-call chain as findTrialLicense, but it keeps PaidLicense entries and uses its own
    * resolved methods, all from the key s.
    */
   private static PaidLicense findProductLicense(Config context, long s) {
      try {
         Collection licenses = context.getLicenses(context.getProduct());
         Object[] allArgs = StringDecoder.empty();
         Method allMethod = StringDecoder.resolve(-5831948686455556999L, s);
         Object all;
         try {
            all = allMethod.invoke(licenses, allArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // Keeps only PaidLicense instances so that the cast in the mapper and on the final value
         // cannot fail.
         Object[] predicateArgs = StringDecoder.pack((Predicate<LicenseEntry>) entry -> entry instanceof PaidLicense);
         Method predicateMethod = StringDecoder.resolve(-5830137434882888324L, s);
         Object matching;
         try {
            matching = predicateMethod.invoke(all, predicateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] mapperArgs = StringDecoder.pack((Function<LicenseEntry, PaidLicense>) entry -> (PaidLicense)entry);
         Method mapperMethod = StringDecoder.resolve(-5831461624482497380L, s);
         Object converted;
         try {
            converted = mapperMethod.invoke(matching, mapperArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] firstArgs = StringDecoder.empty();
         Method firstMethod = StringDecoder.resolve(-5819312247839682328L, s);
         Object first;
         try {
            first = firstMethod.invoke(converted, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] fallbackArgs = StringDecoder.pack(null);
         Method fallbackMethod = StringDecoder.resolve(-5819102394996909102L, s);
         Object found;
         try {
            found = fallbackMethod.invoke(first, fallbackArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // May return null; obtainTrialSession checks for that only when its guard is present.
         return (PaidLicense)found;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Wraps task in a Runnable and passes it to the Application through the method resolved from s.
    * The Runnable calls the task and queues onFinish with the result, or onError with the
    * exception, through SwingUtilities.invokeLater. Both callbacks therefore run on the Swing
    * event thread, whichever thread ran the task.
    */
   private static void runAsync(Callable task, Consumer onFinish, long s, Consumer onError) {
      try {
         Application app = ApplicationManager.getApplication();
         Object[] args = StringDecoder.pack((Runnable) () -> {
            try {
               long s1 = 113620950548842L;
               try {
                  Object[] callArgs = StringDecoder.empty();
                  Method callMethod = StringDecoder.resolve(-9147794580616951024L, s1);
                  Object result;
                  try {
                     // The task's checked exceptions reach here wrapped by reflection; unwrapping
                     // them lets the catch below see the task's own exception type, such as
                     // TrialNotSupportedException.
                     result = callMethod.invoke(task, callArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  // The result is captured for the later event-thread call, so the callback sees
                  // exactly the value the task returned.
                  SwingUtilities.invokeLater(() -> {
                     try {
                        long s2 = 5054028236338L;
                        Object[] finishArgs = StringDecoder.pack(result);
                        Method finishMethod = StringDecoder.resolve(-4177073970499446554L, s2);
                        try {
                           finishMethod.invoke(onFinish, finishArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (Throwable t) {
                        throw sneakyThrow(t);
                     }
                  });
               } catch (Exception error) {
                  SwingUtilities.invokeLater(() -> {
                     try {
                        long s2 = 133551232713719L;
                        Object[] errorArgs = StringDecoder.pack(error);
                        Method errorMethod = StringDecoder.resolve(273999073715838243L, s2);
                        try {
                           errorMethod.invoke(onError, errorArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (Throwable t) {
                        throw sneakyThrow(t);
                     }
                  });
               }
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
         Method method = StringDecoder.resolve(-4320030193501784531L, s);
         try {
            method.invoke(app, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns the cached string for index (id ^ key ^ 0x6449) & 0xffff, decoding it on first use.
    * That index must fall in 0 to 19, or the table lookup throws. A shift from a 256-entry table,
    * selected by the low byte of the first stored char, is subtracted from bytes of seed ^ key to
    * give two 8-bit starting keys.
    */
   private static String decryptString(int id, int seed, int key) {
      int index = (id ^ key ^ 0x6449) & 0xffff;
      if (DECODED_STRINGS[index] == null) {
         char[] chars = ENCODED_STRINGS[index].toCharArray();
         int shift;
         // Only the low 8 bits of the first char pick the entry, so every value from 0 to 255 has
         // a case and 255 falls to the default of 3.
         switch (chars[0] & 0xff) {
            case 0:
               shift = 217;
               break;
            case 1:
               shift = 85;
               break;
            case 2:
               shift = 255;
               break;
            case 3:
               shift = 91;
               break;
            case 4:
               shift = 22;
               break;
            case 5:
               shift = 134;
               break;
            case 6:
               shift = 109;
               break;
            case 7:
               shift = 198;
               break;
            case 8:
               shift = 63;
               break;
            case 9:
               shift = 197;
               break;
            case 10:
               shift = 87;
               break;
            case 11:
               shift = 177;
               break;
            case 12:
               shift = 140;
               break;
            case 13:
               shift = 228;
               break;
            case 14:
               shift = 175;
               break;
            case 15:
               shift = 77;
               break;
            case 16:
               shift = 179;
               break;
            case 17:
               shift = 40;
               break;
            case 18:
               shift = 110;
               break;
            case 19:
               shift = 119;
               break;
            case 20:
               shift = 212;
               break;
            case 21:
               shift = 81;
               break;
            case 22:
               shift = 69;
               break;
            case 23:
               shift = 95;
               break;
            case 24:
               shift = 136;
               break;
            case 25:
               shift = 97;
               break;
            case 26:
               shift = 104;
               break;
            case 27:
               shift = 160;
               break;
            case 28:
               shift = 182;
               break;
            case 29:
               shift = 157;
               break;
            case 30:
               shift = 245;
               break;
            case 31:
               shift = 188;
               break;
            case 32:
               shift = 216;
               break;
            case 33:
               shift = 161;
               break;
            case 34:
               shift = 145;
               break;
            case 35:
               shift = 244;
               break;
            case 36:
               shift = 122;
               break;
            case 37:
               shift = 19;
               break;
            case 38:
               shift = 184;
               break;
            case 39:
               shift = 5;
               break;
            case 40:
               shift = 15;
               break;
            case 41:
               shift = 80;
               break;
            case 42:
               shift = 143;
               break;
            case 43:
               shift = 57;
               break;
            case 44:
               shift = 137;
               break;
            case 45:
               shift = 93;
               break;
            case 46:
               shift = 88;
               break;
            case 47:
               shift = 243;
               break;
            case 48:
               shift = 202;
               break;
            case 49:
               shift = 33;
               break;
            case 50:
               shift = 149;
               break;
            case 51:
               shift = 163;
               break;
            case 52:
               shift = 208;
               break;
            case 53:
               shift = 71;
               break;
            case 54:
               shift = 150;
               break;
            case 55:
               shift = 171;
               break;
            case 56:
               shift = 100;
               break;
            case 57:
               shift = 105;
               break;
            case 58:
               shift = 147;
               break;
            case 59:
               shift = 146;
               break;
            case 60:
               shift = 56;
               break;
            case 61:
               shift = 75;
               break;
            case 62:
               shift = 191;
               break;
            case 63:
               shift = 121;
               break;
            case 64:
               shift = 41;
               break;
            case 65:
               shift = 234;
               break;
            case 66:
               shift = 120;
               break;
            case 67:
               shift = 127;
               break;
            case 68:
               shift = 6;
               break;
            case 69:
               shift = 230;
               break;
            case 70:
               shift = 172;
               break;
            case 71:
               shift = 250;
               break;
            case 72:
               shift = 155;
               break;
            case 73:
               shift = 181;
               break;
            case 74:
               shift = 99;
               break;
            case 75:
               shift = 164;
               break;
            case 76:
               shift = 24;
               break;
            case 77:
               shift = 114;
               break;
            case 78:
               shift = 246;
               break;
            case 79:
               shift = 235;
               break;
            case 80:
               shift = 241;
               break;
            case 81:
               shift = 61;
               break;
            case 82:
               shift = 249;
               break;
            case 83:
               shift = 219;
               break;
            case 84:
               shift = 139;
               break;
            case 85:
               shift = 55;
               break;
            case 86:
               shift = 65;
               break;
            case 87:
               shift = 101;
               break;
            case 88:
               shift = 220;
               break;
            case 89:
               shift = 38;
               break;
            case 90:
               shift = 248;
               break;
            case 91:
               shift = 43;
               break;
            case 92:
               shift = 73;
               break;
            case 93:
               shift = 168;
               break;
            case 94:
               shift = 96;
               break;
            case 95:
               shift = 204;
               break;
            case 96:
               shift = 240;
               break;
            case 97:
               shift = 210;
               break;
            case 98:
               shift = 192;
               break;
            case 99:
               shift = 89;
               break;
            case 100:
               shift = 180;
               break;
            case 101:
               shift = 144;
               break;
            case 102:
               shift = 207;
               break;
            case 103:
               shift = 70;
               break;
            case 104:
               shift = 94;
               break;
            case 105:
               shift = 25;
               break;
            case 106:
               shift = 16;
               break;
            case 107:
               shift = 141;
               break;
            case 108:
               shift = 9;
               break;
            case 109:
               shift = 156;
               break;
            case 110:
               shift = 218;
               break;
            case 111:
               shift = 183;
               break;
            case 112:
               shift = 152;
               break;
            case 113:
               shift = 178;
               break;
            case 114:
               shift = 176;
               break;
            case 115:
               shift = 111;
               break;
            case 116:
               shift = 102;
               break;
            case 117:
               shift = 108;
               break;
            case 118:
               shift = 223;
               break;
            case 119:
               shift = 253;
               break;
            case 120:
               shift = 45;
               break;
            case 121:
               shift = 54;
               break;
            case 122:
               shift = 189;
               break;
            case 123:
               shift = 221;
               break;
            case 124:
               shift = 254;
               break;
            case 125:
               shift = 239;
               break;
            case 126:
               shift = 206;
               break;
            case 127:
               shift = 7;
               break;
            case 128:
               shift = 12;
               break;
            case 129:
               shift = 118;
               break;
            case 130:
               shift = 237;
               break;
            case 131:
               shift = 4;
               break;
            case 132:
               shift = 215;
               break;
            case 133:
               shift = 84;
               break;
            case 134:
               shift = 76;
               break;
            case 135:
               shift = 98;
               break;
            case 136:
               shift = 209;
               break;
            case 137:
               shift = 106;
               break;
            case 138:
               shift = 51;
               break;
            case 139:
               shift = 194;
               break;
            case 140:
               shift = 166;
               break;
            case 141:
               shift = 225;
               break;
            case 142:
               shift = 126;
               break;
            case 143:
               shift = 117;
               break;
            case 144:
               shift = 36;
               break;
            case 145:
               shift = 116;
               break;
            case 146:
               shift = 200;
               break;
            case 147:
               shift = 79;
               break;
            case 148:
               shift = 124;
               break;
            case 149:
               shift = 135;
               break;
            case 150:
               shift = 64;
               break;
            case 151:
               shift = 154;
               break;
            case 152:
               shift = 131;
               break;
            case 153:
               shift = 27;
               break;
            case 154:
               shift = 18;
               break;
            case 155:
               shift = 196;
               break;
            case 156:
               shift = 130;
               break;
            case 157:
               shift = 59;
               break;
            case 158:
               shift = 48;
               break;
            case 159:
               shift = 186;
               break;
            case 160:
               shift = 60;
               break;
            case 161:
               shift = 174;
               break;
            case 162:
               shift = 72;
               break;
            case 163:
               shift = 185;
               break;
            case 164:
               shift = 49;
               break;
            case 165:
               shift = 222;
               break;
            case 166:
               shift = 50;
               break;
            case 167:
               shift = 252;
               break;
            case 168:
               shift = 14;
               break;
            case 169:
               shift = 34;
               break;
            case 170:
               shift = 30;
               break;
            case 171:
               shift = 125;
               break;
            case 172:
               shift = 67;
               break;
            case 173:
               shift = 193;
               break;
            case 174:
               shift = 238;
               break;
            case 175:
               shift = 190;
               break;
            case 176:
               shift = 211;
               break;
            case 177:
               shift = 236;
               break;
            case 178:
               shift = 44;
               break;
            case 179:
               shift = 11;
               break;
            case 180:
               shift = 78;
               break;
            case 181:
               shift = 28;
               break;
            case 182:
               shift = 23;
               break;
            case 183:
               shift = 83;
               break;
            case 184:
               shift = 32;
               break;
            case 185:
               shift = 8;
               break;
            case 186:
               shift = 129;
               break;
            case 187:
               shift = 173;
               break;
            case 188:
               shift = 82;
               break;
            case 189:
               shift = 213;
               break;
            case 190:
               shift = 10;
               break;
            case 191:
               shift = 46;
               break;
            case 192:
               shift = 103;
               break;
            case 193:
               shift = 201;
               break;
            case 194:
               shift = 229;
               break;
            case 195:
               shift = 205;
               break;
            case 196:
               shift = 66;
               break;
            case 197:
               shift = 13;
               break;
            case 198:
               shift = 227;
               break;
            case 199:
               shift = 251;
               break;
            case 200:
               shift = 153;
               break;
            case 201:
               shift = 90;
               break;
            case 202:
               shift = 169;
               break;
            case 203:
               shift = 53;
               break;
            case 204:
               shift = 31;
               break;
            case 205:
               shift = 62;
               break;
            case 206:
               shift = 187;
               break;
            case 207:
               shift = 142;
               break;
            case 208:
               shift = 158;
               break;
            case 209:
               shift = 226;
               break;
            case 210:
               shift = 132;
               break;
            case 211:
               shift = 242;
               break;
            case 212:
               shift = 214;
               break;
            case 213:
               shift = 133;
               break;
            case 214:
               shift = 247;
               break;
            case 215:
               shift = 107;
               break;
            case 216:
               shift = 128;
               break;
            case 217:
               shift = 17;
               break;
            case 218:
               shift = 224;
               break;
            case 219:
               shift = 2;
               break;
            case 220:
               shift = 231;
               break;
            case 221:
               shift = 37;
               break;
            case 222:
               shift = 35;
               break;
            case 223:
               shift = 74;
               break;
            case 224:
               shift = 162;
               break;
            case 225:
               shift = 199;
               break;
            case 226:
               shift = 123;
               break;
            case 227:
               shift = 21;
               break;
            case 228:
               shift = 159;
               break;
            case 229:
               shift = 29;
               break;
            case 230:
               shift = 167;
               break;
            case 231:
               shift = 170;
               break;
            case 232:
               shift = 68;
               break;
            case 233:
               shift = 148;
               break;
            case 234:
               shift = 203;
               break;
            case 235:
               shift = 58;
               break;
            case 236:
               shift = 195;
               break;
            case 237:
               shift = 0;
               break;
            case 238:
               shift = 113;
               break;
            case 239:
               shift = 47;
               break;
            case 240:
               shift = 112;
               break;
            case 241:
               shift = 20;
               break;
            case 242:
               shift = 26;
               break;
            case 243:
               shift = 92;
               break;
            case 244:
               shift = 52;
               break;
            case 245:
               shift = 151;
               break;
            case 246:
               shift = 42;
               break;
            case 247:
               shift = 86;
               break;
            case 248:
               shift = 39;
               break;
            case 249:
               shift = 138;
               break;
            case 250:
               shift = 232;
               break;
            case 251:
               shift = 233;
               break;
            case 252:
               shift = 115;
               break;
            case 253:
               shift = 165;
               break;
            case 254:
               shift = 1;
               break;
            default:
               shift = 3;
               break;
         }

         int mixed;
         // The low byte of seed ^ key minus shift, wrapped into 0 to 255; for example, low byte 16
         // with shift 40 gives -24, then 232.
         int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The second byte of seed ^ key gives the odd-position key, wrapped the same way.
         int oddKey = ((mixed & 0xffff) >>> 8) - shift;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions use separate rolling keys fed by the decoded chars
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               // Rotates the 8-bit key right by three, then XORs in the decoded char; for example,
               // 232 rotates to 29 before the XOR. A wrong starting key therefore corrupts every
               // later char in the same parity.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         // Interned and cached, so later calls with the same index skip decoding and return the
         // identical instance.
         DECODED_STRINGS[index] = new String(chars).intern();
      }

      return DECODED_STRINGS[index];
   }

   /**
    * Rethrows any Throwable, checked ones included, without a throws clause, because T is inferred
    * as an unchecked type at each call site. It never returns, and its RuntimeException return
    * type lets callers write throw sneakyThrow(t), so no return statement is needed after the
    * call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable s) throws T {
      throw (T) s;
   }
}
