package com.intellij.ide.remote2;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.remote.Attribute;
import com.intellij.ide.J.B;
import com.intellij.ide.remote.Builder;
import com.intellij.ide.remote.BuildInfoSource;
import com.intellij.ide.remote.ClientState;
import com.intellij.ide.remote.EntityDescriptor;
import com.intellij.ide.remote.EventContext;
import com.intellij.ide.remote.ProjectRef;
import com.intellij.ide.remote.FeatureFlags;
import com.intellij.ide.dialogs.ApplicationAction;
import com.intellij.ide.dialogs.ErrorReporter;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

public class RemoteAppFacade extends Attribute {
   public static final Key<String> INSTANCE_KEY;
   private ClientState clientState;
   private BuildInfoSource buildInfoSource;
   private ErrorReporter dispatcher;
   private final ConcurrentMap<String, CodeWithMeSession> entryCache;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   // Builds the encrypted string pool used by decode
   static {
      long decodeKey = 73243211587349L;
      String[] pool = new String[13];
      int count = 0;
      String encoded = "";
      int encodedLength = ""
              .length();
      char chunkLength = '\u0005';
      int position = -1;
      outer:
      while (true) {
         int seed = 77;
         position++;
         String chunk = encoded.substring(position, position + chunkLength);
         int mode = -1;
         while (true) {
            int currentMode = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] target = chars;
            int salt = seed;
            int pending;
            if (charCount <= 1) {
               pending = 0;
            } else {
               pending = 1;
            }
            while (true) {
               if (pending != 0) {
                  if (limit <= index) {
                     String value = new String(target).intern();
                     switch (currentMode) {
                        case 0:
                           pool[count++] = value;
                           if ((position += chunkLength) < encodedLength) {
                              chunkLength = encoded.charAt(position);
                              break;
                           }
                           encodedStrings = pool;
                           decodedStrings = new String[13];
                           INSTANCE_KEY = Key.create(decode(1134279780 + 14972, 1134279780 - 10618, (int) decodeKey));
                           break outer;
                        default:
                           pool[count++] = value;
                           if ((position += chunkLength) < encodedLength) {
                              chunkLength = encoded.charAt(position);
                              continue outer;
                           }
                           encoded = "";
                           encodedLength = ""
                                   .length();
                           chunkLength = '\u0007';
                           position = -1;
                           break;
                     }
                     seed = 90;
                     position++;
                     chunk = encoded.substring(position, position + chunkLength);
                     mode = 0;
                     break;
                  }
                  pending = 0;
                  continue;
               }
               int mixSalt = salt;
               char[] buffer = target;
               int slot = index;
               while (true) {
                  char[] output = buffer;
                  int outputSlot = slot;
                  int outputSalt = mixSalt;
                  char current = buffer[slot];
                  int shift;
                  switch (index % 7) {
                     case 0:
                        shift = 20;
                        break;
                     case 1:
                        shift = 45;
                        break;
                     case 2:
                        shift = 78;
                        break;
                     case 3:
                        shift = 1;
                        break;
                     case 4:
                        shift = 89;
                        break;
                     case 5:
                        shift = 50;
                        break;
                     default:
                        shift = 87;
                        break;
                  }
                  output[outputSlot] = (char) (current ^ (outputSalt ^ shift));
                  index++;
                  if (salt != 0) {
                     pending = 1;
                     break;
                  }
                  mixSalt = salt;
                  buffer = target;
                  slot = salt;
               }
            }
         }
      }
   }

   private static void fail(int kind) {
      long key = 2677377724207L;
      B[] flags = CodeWithMeSession.controlFlags();
      String format;
      switch (kind) {
         case 1:
         case 7:
            format = decode(1613078490 + 9982, -1613078490 - 10886, (int) key);
            break;
         default:
            format = decode(1613078490 + 9983, -1613078490 - 4661, (int) key);
      }

      int size;
      if (flags == null) {
         size = kind;
      } else {
         switch (kind) {
            case 1:
            case 7:
               size = 3;
               break;
            default:
               size = 2;
         }
      }

      Object[] formatArgs = new Object[size];
      if (flags != null) {
         switch (kind) {
            case 1:
            case 7:
               formatArgs[0] = decode(1613078490 + 9988, -1613078490 - 7059, (int) key);
               break;
            default:
               formatArgs[0] = decode(1613078490 + 9989, 1613078490 + 16025, (int) key);
         }
      }

      switch (kind) {
         default:
            formatArgs[1] = decode(1613078490 + 9987, -1613078490 - 18762, (int) key);
            if (flags != null) {
               break;
            }
         case 1:
         case 7:
            formatArgs[1] = decode(1613078490 + 9986, 1613078490 - 6068, (int) key);
            if (flags != null) {
               break;
            }
         case 2:
         case 3:
            formatArgs[1] = decode(1613078490 + 9977, -1613078490 - 9432, (int) key);
            if (flags != null) {
               break;
            }
         case 4:
         case 5:
            formatArgs[1] = decode(1613078490 + 9976, 1613078490 + 21508, (int) key);
            if (flags != null) {
               break;
            }
         case 6:
            formatArgs[1] = decode(1613078490 + 9975, 1613078490 + 16669, (int) key);
      }

      switch (kind) {
         default:
            if (flags != null) {
               break;
            }
         case 1:
            formatArgs[2] = decode(1613078490 + 9974, 1613078490 + 24399, (int) key);
            if (flags != null) {
               break;
            }
         case 7:
            formatArgs[2] = decode(1613078490 + 9981, 1613078490 + 6821, (int) key);
      }

      String message = String.format(format, formatArgs);
      RuntimeException error;
      switch (kind) {
         case 1:
         case 7:
            error = new IllegalArgumentException(message);
            break;
         default:
            error = new IllegalStateException(message);
      }
      throw error;
   }

   public RemoteAppFacade() {
      long key = 66215507877089L;
      long productKey = key ^ 0x62cf3aa75d38L;
      long stateKey = key ^ 0x309d1c47804cL;
      long clientKey = key ^ 0x1be2217cde43L;
      long nameKey = key ^ 0x2f0b1b5d491bL;
      int nameKeyHigh = (int) (nameKey >>> 48);
      int nameKeyMid = (int) (nameKey << 16 >>> 32);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long flagsKey = key ^ 0x5080611d677bL;
      long reporterKey = key ^ 0x6dea98e02ed7L;
      int reporterKeyHigh = (int) (reporterKey >>> 48);
      int reporterKeyMid = (int) (reporterKey << 16 >>> 32);
      int reporterKeyLow = (int) (reporterKey << 48 >>> 48);
      B[] flags = CodeWithMeSession.controlFlags();

      try {
         this.entryCache = new ConcurrentHashMap<>();
         FacadeHook hook = new FacadeHook();
         ReflectionUtil.field(6719196233413713901L, key).set(null, hook);
         Object[] projectArgs = ReflectionUtil.args(ApplicationNamesInfo.getInstance()
                 .getLowercaseProductName(), productKey);
         Method projectMethod = ReflectionUtil.method(6839920427917539290L, key);

         ProjectRef project;
         try {
            project = (ProjectRef) projectMethod.invoke(null, projectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         resolved: {
            try {
               if (flags == null) {
                  return;
               }
               if (project != null) {
                  break resolved;
               }
            } catch (IllegalStateException e) {
               throw passThrough(e);
            }
            project = (ProjectRef) ReflectionUtil.field(6840006767826619842L, key).get(null);
         }

         this.buildInfoSource = new RemoteSessionState(project, stateKey);
         this.clientState = new ClientState(project, clientKey);
         Object[] nameArgs = ReflectionUtil.args((char) nameKeyHigh, nameKeyMid, nameKeyLow);
         Method nameMethod = ReflectionUtil.method(6745588068895808196L, key);

         String name;
         try {
            name = (String) nameMethod.invoke(project, nameArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         this.dispatcher = new ErrorReporter((char) reporterKeyHigh, reporterKeyMid, new FeatureFlags(name, flagsKey), reporterKeyLow);
         ReflectionUtil.field(6715793720375892332L, key).setBoolean(this, true);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static synchronized RemoteAppFacade getInstance(long key) {
      try {
         long checkKey = key ^ 0x2fe1007c42b8L;
         int checkKeyHigh = (int) (checkKey >>> 48);
         int checkKeyMid = (int) (checkKey << 16 >>> 32);
         int checkKeyLow = (int) (checkKey << 48 >>> 48);
         long existingKey = key ^ 0x6975d1b06e63L;
         long registerKey = key ^ 0x28bd0eb5841bL;
         int registerKeyHigh = (int) (registerKey >>> 48);
         int registerKeyMid = (int) (registerKey << 16 >>> 32);
         int registerKeyLow = (int) (registerKey << 48 >>> 48);
         B[] flags = CodeWithMeSession.controlFlags();

         Attribute instance;
         found: {
            try {
               Object[] checkArgs = ReflectionUtil.args((char) checkKeyHigh, checkKeyMid, checkKeyLow);
               Method checkMethod = ReflectionUtil.method(5432528170589173609L, key);

               boolean exists;
               try {
                  exists = (Boolean) checkMethod.invoke(null, checkArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (exists) {
                  Object[] existingArgs = ReflectionUtil.args(existingKey);
                  Method existingMethod = ReflectionUtil.method(5188274862615650812L, key);

                  try {
                     instance = (Attribute) existingMethod.invoke(null, existingArgs);
                     break found;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
            } catch (IllegalStateException e) {
               throw passThrough(e);
            }

            Object[] registerArgs = ReflectionUtil.args(new RemoteAppFacade(), (char) registerKeyHigh, registerKeyMid, registerKeyLow);
            Method registerMethod = ReflectionUtil.method(5433581526104293827L, key);

            try {
               instance = (Attribute) registerMethod.invoke(null, registerArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         try {
            if (flags == null) {
               return (RemoteAppFacade) instance;
            }

            if (!(instance instanceof RemoteAppFacade)) {
               return null;
            }
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }

         return (RemoteAppFacade) instance;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public CodeWithMeSession createEntry(char keyHigh, String id, int keyMid, Function factory, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         Object entries = ReflectionUtil.field(3236784616291975572L, key).get(this);
         Object[] createArgs = ReflectionUtil.args(id, factory);
         Method createMethod = ReflectionUtil.method(3236286263437047598L, key);

         Object result;
         try {
            result = createMethod.invoke(entries, createArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return (CodeWithMeSession) result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public CodeWithMeSession lookupEntry(char keyHigh, int keyMid, String id, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         Object entries = ReflectionUtil.field(-4084922811221562832L, key).get(this);
         Object[] lookupArgs = ReflectionUtil.args(id);
         Method lookupMethod = ReflectionUtil.method(-4085812683364440962L, key);

         Object result;
         try {
            result = lookupMethod.invoke(entries, lookupArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return (CodeWithMeSession) result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public CodeWithMeSession acquireEntry(char keyHigh, int keyMid, int keyLow, String id) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         long acquireKey = key ^ 0x312c19404a69L;
         B[] flags = CodeWithMeSession.controlFlags();
         Object entries = ReflectionUtil.field(-4829183331638652540L, key).get(this);
         Object[] lookupArgs = ReflectionUtil.args(id);
         Method lookupMethod = ReflectionUtil.method(-4830095445953588946L, key);

         Object result;
         try {
            result = lookupMethod.invoke(entries, lookupArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         CodeWithMeSession session = (CodeWithMeSession) result;
         try {
            if (flags == null) {
               return session;
            }

            if (session == null) {
               return session;
            }
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }

         try {
            Object[] acquireArgs = ReflectionUtil.args(acquireKey);
            Method acquireMethod = ReflectionUtil.method(-4829858213575563223L, key);

            try {
               acquireMethod.invoke(session, acquireArgs);
               return session;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public Iterable getEntries(long key) {
      try {
         try {
            Object[] listArgs = ReflectionUtil.noArgs();
            Method listMethod = ReflectionUtil.method(860414145931643348L, key);

            List entries;
            try {
               entries = (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (key >= 0L && entries == null) {
               Object[] failArgs = ReflectionUtil.args(0);
               Method failMethod = ReflectionUtil.method(611672990176165872L, key);

               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            return entries;
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean isIdle(char keyHigh, int keyMid, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         B[] flags = CodeWithMeSession.controlFlags();
         try {
            Object state = ReflectionUtil.field(792684107082917503L, key).get(this);
            Object[] stateArgs = ReflectionUtil.noArgs();
            Method stateMethod = ReflectionUtil.method(793750518772077549L, key);

            boolean result;
            try {
               result = (Boolean) stateMethod.invoke(state, stateArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (flags != null) {
               result = !result;
            }

            return result;
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onEvent(@Nullable String first, @Nullable long key, @Nullable String second, EventContext context) {
   }

   @Override
   public void register(@NotNull EntityDescriptor descriptor, long key) {
      try {
         try {
            if (key >= 0L && descriptor == null) {
               Object[] failArgs = ReflectionUtil.args(1);
               Method failMethod = ReflectionUtil.method(-2263224103568713958L, key);

               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return;
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Builder getSession(long key) {
      try {
         Object[] handleArgs = ReflectionUtil.args(ReflectionUtil.field(7699307765815523536L, key)
                 .get(this));
         Method handleMethod = ReflectionUtil.method(7699222490624318584L, key);

         try {
            return (Builder) handleMethod.invoke(this, handleArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private Builder createHandle(ErrorReporter reporter) {
      return new RemoteProxyHandler(this, reporter);
   }

   @Override
   @NotNull
   public ClientState getQueue(long key) {
      try {
         long sessionKey = key ^ 0L;
         B[] flags = CodeWithMeSession.controlFlags();
         Object entries = ReflectionUtil.field(2641484588527143383L, key).get(this);
         Object[] valuesArgs = ReflectionUtil.noArgs();
         Method valuesMethod = ReflectionUtil.method(2641620308653884729L, key);

         Object values;
         try {
            values = valuesMethod.invoke(entries, valuesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] iteratorArgs = ReflectionUtil.noArgs();
         Method iteratorMethod = ReflectionUtil.method(2879674814320042680L, key);

         Iterator iterator;
         try {
            iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object current;
         found: {
            empty: {
               try {
                  current = iterator;
                  Object[] hasNextArgs = flags;
                  if (key >= 0L) {
                     if (hasNextArgs == null) {
                        break found;
                     }

                     hasNextArgs = ReflectionUtil.noArgs();
                  }

                  Method hasNextMethod = ReflectionUtil.method(2879598115434743245L, key);

                  boolean hasNext;
                  try {
                     hasNext = (Boolean) hasNextMethod.invoke(current, hasNextArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  if (!hasNext) {
                     break empty;
                  }
               } catch (IllegalStateException e) {
                  throw passThrough(e);
               }

               try {
                  Object[] nextArgs = ReflectionUtil.noArgs();
                  Method nextMethod = ReflectionUtil.method(2879538308515268590L, key);

                  try {
                     current = nextMethod.invoke(iterator, nextArgs);
                     break found;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalStateException e) {
                  throw passThrough(e);
               }
            }

            try {
               ClientState state = (ClientState) ReflectionUtil.field(2641519214858793788L, key).get(this);
               if (key > 0L && state == null) {
                  Object[] failArgs = ReflectionUtil.args(3);
                  Method failMethod = ReflectionUtil.method(2641385875322213157L, key);

                  try {
                     failMethod.invoke(null, failArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }

               return state;
            } catch (IllegalStateException e) {
               throw passThrough(e);
            }
         }

         CodeWithMeSession session = (CodeWithMeSession) current;

         try {
            Object[] queueArgs = ReflectionUtil.args(sessionKey);
            Method queueMethod = ReflectionUtil.method(2817155172734939382L, key);

            ClientState state;
            try {
               state = (ClientState) queueMethod.invoke(session, queueArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (key >= 0L && state == null) {
               Object[] failArgs = ReflectionUtil.args(2);
               Method failMethod = ReflectionUtil.method(2641385875322213157L, key);

               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            return state;
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String getName(long key) {
      try {
         long sessionKey = key ^ 0x2c9a6c8bbb4dL;
         long projectKey = key ^ 0x36eb967081cL;
         long nameKey = key ^ 0x6c3d41884ea0L;
         int nameKeyHigh = (int) (nameKey >>> 48);
         int nameKeyMid = (int) (nameKey << 16 >>> 32);
         int nameKeyLow = (int) (nameKey << 48 >>> 48);
         Object[] sessionArgs = ReflectionUtil.args(sessionKey);
         Method sessionMethod = ReflectionUtil.method(6437014137250300476L, key);

         Object session;
         try {
            session = sessionMethod.invoke(this, sessionArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] projectArgs = ReflectionUtil.args(projectKey);
         Method projectMethod = ReflectionUtil.method(6552090701338103401L, key);

         Object project;
         try {
            project = projectMethod.invoke(session, projectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] nameArgs = ReflectionUtil.args((char) nameKeyHigh, nameKeyMid, nameKeyLow);
         Method nameMethod = ReflectionUtil.method(6495993508433812863L, key);

         String name;
         try {
            name = (String) nameMethod.invoke(project, nameArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return name + decode(-1526310150 - -6068, 1526310150 + 14945, (int) key);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public BuildInfoSource getWorker(long key) {
      try {
         long sessionKey = key ^ 0L;
         B[] flags = CodeWithMeSession.controlFlags();
         Object entries = ReflectionUtil.field(-2154047380197109916L, key).get(this);
         Object[] valuesArgs = ReflectionUtil.noArgs();
         Method valuesMethod = ReflectionUtil.method(-2153896265230056566L, key);

         Object values;
         try {
            values = valuesMethod.invoke(entries, valuesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] iteratorArgs = ReflectionUtil.noArgs();
         Method iteratorMethod = ReflectionUtil.method(-2214203583467445237L, key);

         Iterator iterator;
         try {
            iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object current;
         found: {
            empty: {
               try {
                  current = iterator;
                  Object[] hasNextArgs = flags;
                  if (key >= 0L) {
                     if (hasNextArgs == null) {
                        break found;
                     }

                     hasNextArgs = ReflectionUtil.noArgs();
                  }

                  Method hasNextMethod = ReflectionUtil.method(-2214264323390930050L, key);

                  boolean hasNext;
                  try {
                     hasNext = (Boolean) hasNextMethod.invoke(current, hasNextArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  if (!hasNext) {
                     break empty;
                  }
               } catch (IllegalStateException e) {
                  throw passThrough(e);
               }

               try {
                  Object[] nextArgs = ReflectionUtil.noArgs();
                  Method nextMethod = ReflectionUtil.method(-2214339747822223011L, key);

                  try {
                     current = nextMethod.invoke(iterator, nextArgs);
                     break found;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalStateException e) {
                  throw passThrough(e);
               }
            }

            try {
               BuildInfoSource source = (BuildInfoSource) ReflectionUtil.field(-2154293819070107256L, key).get(this);
               if (key >= 0L && source == null) {
                  Object[] failArgs = ReflectionUtil.args(5);
                  Method failMethod = ReflectionUtil.method(-2154076201365711466L, key);

                  try {
                     failMethod.invoke(null, failArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }

               return source;
            } catch (IllegalStateException e) {
               throw passThrough(e);
            }
         }

         CodeWithMeSession session = (CodeWithMeSession) current;

         try {
            Object[] workerArgs = ReflectionUtil.args(sessionKey);
            Method workerMethod = ReflectionUtil.method(-2188484014881270714L, key);

            BuildInfoSource source;
            try {
               source = (BuildInfoSource) workerMethod.invoke(session, workerArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (key >= 0L && source == null) {
               Object[] failArgs = ReflectionUtil.args(4);
               Method failMethod = ReflectionUtil.method(-2154076201365711466L, key);

               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            return source;
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public Deferred loadAllAsync(long key) {
      try {
         long launchKey = key ^ 0x12ab25280ff9L;

         try {
            Object[] launchArgs = ReflectionUtil.args(launchKey, GlobalScope.INSTANCE, (Supplier<List>) () -> {
               try {
                  long lambdaKey = 23997695397138L;
                  long loadKey = lambdaKey ^ 0x22ec550ff9a5L;
                  long awaitKey = lambdaKey ^ 0x4263ecf6da35L;
                  SmartList results = new SmartList();
                  B[] flags = CodeWithMeSession.controlFlags();
                  Object entries = ReflectionUtil.field(1089324745665307233L, lambdaKey).get(this);
                  Object[] valuesArgs = ReflectionUtil.noArgs();
                  Method valuesMethod = ReflectionUtil.method(1089471461447298703L, lambdaKey);

                  Object values;
                  try {
                     values = valuesMethod.invoke(entries, valuesArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  Object[] iteratorArgs = ReflectionUtil.noArgs();
                  Method iteratorMethod = ReflectionUtil.method(882942840359307534L, lambdaKey);

                  Iterator iterator;
                  try {
                     iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  SmartList collected;
                  while (true) {
                     Object[] hasNextArgs = ReflectionUtil.noArgs();
                     Method hasNextMethod = ReflectionUtil.method(882736398969826939L, lambdaKey);

                     boolean hasNext;
                     try {
                        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     if (!hasNext) {
                        break;
                     }

                     Object[] nextArgs = ReflectionUtil.noArgs();
                     Method nextMethod = ReflectionUtil.method(882797871187274840L, lambdaKey);

                     Object next;
                     try {
                        next = nextMethod.invoke(iterator, nextArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     CodeWithMeSession session = (CodeWithMeSession) next;
                     Object[] loadArgs = ReflectionUtil.args(loadKey);
                     Method loadMethod = ReflectionUtil.method(933050607574472831L, lambdaKey);

                     Deferred pending;
                     try {
                        pending = (Deferred) loadMethod.invoke(session, loadArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }

                     try {
                        Object[] awaitArgs = ReflectionUtil.args(pending, awaitKey);
                        Method awaitMethod = ReflectionUtil.method(929273873449864256L, lambdaKey);

                        try {
                           awaitMethod.invoke(null, awaitArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }

                        collected = results;
                        if (flags == null) {
                           return collected;
                        }

                        Object[] addArgs = ReflectionUtil.args(pending.getCompleted());
                        Method addMethod = ReflectionUtil.method(885109080191210040L, lambdaKey);

                        try {
                           addMethod.invoke(collected, addArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }

                        if (flags != null) {
                           continue;
                        }
                     } catch (IllegalStateException e) {
                        throw passThrough(e);
                     }

                     break;
                  }

                  collected = results;
                  return collected;
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            });
            Method launchMethod = ReflectionUtil.method(-668396937981974327L, key);

            Deferred deferred;
            try {
               deferred = (Deferred) launchMethod.invoke(null, launchArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (key >= 0L && deferred == null) {
               Object[] failArgs = ReflectionUtil.args(6);
               Method failMethod = ReflectionUtil.method(-667856898486746826L, key);

               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            return deferred;
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void runLater(long key, @NotNull Future future, @NotNull ApplicationAction action) {
      try {
         try {
            if (key <= 0L) {
               return;
            }

            if (action == null) {
               Object[] failArgs = ReflectionUtil.args(7);
               Method failMethod = ReflectionUtil.method(6307928189308100615L, key);

               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw passThrough(e);
         }

         SwingUtilities.invokeLater(new FutureResultTask(future, action));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static IllegalStateException passThrough(IllegalStateException exception) {
      return exception;
   }

   // Decodes a pooled string once and caches the result
   private static String decode(int index, int salt, int key) {
      int slot = (index ^ key ^ 0x29f4) & 0xffff;
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int offset;
         switch (chars[0] & 0xff) {
            case 0:
               offset = 121;
               break;
            case 1:
               offset = 94;
               break;
            case 2:
               offset = 198;
               break;
            case 3:
               offset = 241;
               break;
            case 4:
               offset = 18;
               break;
            case 5:
               offset = 74;
               break;
            case 6:
               offset = 6;
               break;
            case 7:
               offset = 0;
               break;
            case 8:
               offset = 181;
               break;
            case 9:
               offset = 213;
               break;
            case 10:
               offset = 158;
               break;
            case 11:
               offset = 171;
               break;
            case 12:
               offset = 226;
               break;
            case 13:
               offset = 27;
               break;
            case 14:
               offset = 179;
               break;
            case 15:
               offset = 227;
               break;
            case 16:
               offset = 222;
               break;
            case 17:
               offset = 19;
               break;
            case 18:
               offset = 24;
               break;
            case 19:
               offset = 100;
               break;
            case 20:
               offset = 45;
               break;
            case 21:
               offset = 195;
               break;
            case 22:
               offset = 212;
               break;
            case 23:
               offset = 170;
               break;
            case 24:
               offset = 11;
               break;
            case 25:
               offset = 22;
               break;
            case 26:
               offset = 220;
               break;
            case 27:
               offset = 55;
               break;
            case 28:
               offset = 208;
               break;
            case 29:
               offset = 58;
               break;
            case 30:
               offset = 17;
               break;
            case 31:
               offset = 65;
               break;
            case 32:
               offset = 174;
               break;
            case 33:
               offset = 146;
               break;
            case 34:
               offset = 69;
               break;
            case 35:
               offset = 56;
               break;
            case 36:
               offset = 192;
               break;
            case 37:
               offset = 184;
               break;
            case 38:
               offset = 131;
               break;
            case 39:
               offset = 60;
               break;
            case 40:
               offset = 90;
               break;
            case 41:
               offset = 176;
               break;
            case 42:
               offset = 38;
               break;
            case 43:
               offset = 8;
               break;
            case 44:
               offset = 166;
               break;
            case 45:
               offset = 16;
               break;
            case 46:
               offset = 29;
               break;
            case 47:
               offset = 193;
               break;
            case 48:
               offset = 84;
               break;
            case 49:
               offset = 10;
               break;
            case 50:
               offset = 28;
               break;
            case 51:
               offset = 185;
               break;
            case 52:
               offset = 21;
               break;
            case 53:
               offset = 143;
               break;
            case 54:
               offset = 239;
               break;
            case 55:
               offset = 149;
               break;
            case 56:
               offset = 231;
               break;
            case 57:
               offset = 35;
               break;
            case 58:
               offset = 242;
               break;
            case 59:
               offset = 228;
               break;
            case 60:
               offset = 57;
               break;
            case 61:
               offset = 140;
               break;
            case 62:
               offset = 156;
               break;
            case 63:
               offset = 66;
               break;
            case 64:
               offset = 244;
               break;
            case 65:
               offset = 182;
               break;
            case 66:
               offset = 233;
               break;
            case 67:
               offset = 216;
               break;
            case 68:
               offset = 138;
               break;
            case 69:
               offset = 197;
               break;
            case 70:
               offset = 85;
               break;
            case 71:
               offset = 97;
               break;
            case 72:
               offset = 101;
               break;
            case 73:
               offset = 76;
               break;
            case 74:
               offset = 77;
               break;
            case 75:
               offset = 189;
               break;
            case 76:
               offset = 46;
               break;
            case 77:
               offset = 236;
               break;
            case 78:
               offset = 4;
               break;
            case 79:
               offset = 187;
               break;
            case 80:
               offset = 89;
               break;
            case 81:
               offset = 7;
               break;
            case 82:
               offset = 172;
               break;
            case 83:
               offset = 59;
               break;
            case 84:
               offset = 194;
               break;
            case 85:
               offset = 47;
               break;
            case 86:
               offset = 148;
               break;
            case 87:
               offset = 108;
               break;
            case 88:
               offset = 230;
               break;
            case 89:
               offset = 111;
               break;
            case 90:
               offset = 151;
               break;
            case 91:
               offset = 115;
               break;
            case 92:
               offset = 103;
               break;
            case 93:
               offset = 106;
               break;
            case 94:
               offset = 125;
               break;
            case 95:
               offset = 190;
               break;
            case 96:
               offset = 64;
               break;
            case 97:
               offset = 235;
               break;
            case 98:
               offset = 223;
               break;
            case 99:
               offset = 206;
               break;
            case 100:
               offset = 209;
               break;
            case 101:
               offset = 238;
               break;
            case 102:
               offset = 129;
               break;
            case 103:
               offset = 163;
               break;
            case 104:
               offset = 254;
               break;
            case 105:
               offset = 186;
               break;
            case 106:
               offset = 200;
               break;
            case 107:
               offset = 78;
               break;
            case 108:
               offset = 52;
               break;
            case 109:
               offset = 183;
               break;
            case 110:
               offset = 161;
               break;
            case 111:
               offset = 80;
               break;
            case 112:
               offset = 175;
               break;
            case 113:
               offset = 157;
               break;
            case 114:
               offset = 245;
               break;
            case 115:
               offset = 70;
               break;
            case 116:
               offset = 3;
               break;
            case 117:
               offset = 253;
               break;
            case 118:
               offset = 67;
               break;
            case 119:
               offset = 102;
               break;
            case 120:
               offset = 53;
               break;
            case 121:
               offset = 61;
               break;
            case 122:
               offset = 114;
               break;
            case 123:
               offset = 221;
               break;
            case 124:
               offset = 48;
               break;
            case 125:
               offset = 255;
               break;
            case 126:
               offset = 98;
               break;
            case 127:
               offset = 159;
               break;
            case 128:
               offset = 247;
               break;
            case 129:
               offset = 13;
               break;
            case 130:
               offset = 116;
               break;
            case 131:
               offset = 81;
               break;
            case 132:
               offset = 30;
               break;
            case 133:
               offset = 139;
               break;
            case 134:
               offset = 39;
               break;
            case 135:
               offset = 199;
               break;
            case 136:
               offset = 109;
               break;
            case 137:
               offset = 12;
               break;
            case 138:
               offset = 252;
               break;
            case 139:
               offset = 68;
               break;
            case 140:
               offset = 119;
               break;
            case 141:
               offset = 120;
               break;
            case 142:
               offset = 44;
               break;
            case 143:
               offset = 107;
               break;
            case 144:
               offset = 9;
               break;
            case 145:
               offset = 124;
               break;
            case 146:
               offset = 113;
               break;
            case 147:
               offset = 155;
               break;
            case 148:
               offset = 62;
               break;
            case 149:
               offset = 88;
               break;
            case 150:
               offset = 135;
               break;
            case 151:
               offset = 141;
               break;
            case 152:
               offset = 153;
               break;
            case 153:
               offset = 237;
               break;
            case 154:
               offset = 246;
               break;
            case 155:
               offset = 33;
               break;
            case 156:
               offset = 37;
               break;
            case 157:
               offset = 218;
               break;
            case 158:
               offset = 248;
               break;
            case 159:
               offset = 49;
               break;
            case 160:
               offset = 201;
               break;
            case 161:
               offset = 26;
               break;
            case 162:
               offset = 14;
               break;
            case 163:
               offset = 123;
               break;
            case 164:
               offset = 210;
               break;
            case 165:
               offset = 214;
               break;
            case 166:
               offset = 196;
               break;
            case 167:
               offset = 71;
               break;
            case 168:
               offset = 15;
               break;
            case 169:
               offset = 96;
               break;
            case 170:
               offset = 54;
               break;
            case 171:
               offset = 178;
               break;
            case 172:
               offset = 40;
               break;
            case 173:
               offset = 144;
               break;
            case 174:
               offset = 75;
               break;
            case 175:
               offset = 117;
               break;
            case 176:
               offset = 215;
               break;
            case 177:
               offset = 34;
               break;
            case 178:
               offset = 87;
               break;
            case 179:
               offset = 128;
               break;
            case 180:
               offset = 160;
               break;
            case 181:
               offset = 243;
               break;
            case 182:
               offset = 229;
               break;
            case 183:
               offset = 93;
               break;
            case 184:
               offset = 92;
               break;
            case 185:
               offset = 168;
               break;
            case 186:
               offset = 150;
               break;
            case 187:
               offset = 23;
               break;
            case 188:
               offset = 207;
               break;
            case 189:
               offset = 20;
               break;
            case 190:
               offset = 204;
               break;
            case 191:
               offset = 250;
               break;
            case 192:
               offset = 5;
               break;
            case 193:
               offset = 36;
               break;
            case 194:
               offset = 165;
               break;
            case 195:
               offset = 202;
               break;
            case 196:
               offset = 95;
               break;
            case 197:
               offset = 73;
               break;
            case 198:
               offset = 79;
               break;
            case 199:
               offset = 188;
               break;
            case 200:
               offset = 219;
               break;
            case 201:
               offset = 167;
               break;
            case 202:
               offset = 31;
               break;
            case 203:
               offset = 83;
               break;
            case 204:
               offset = 145;
               break;
            case 205:
               offset = 63;
               break;
            case 206:
               offset = 126;
               break;
            case 207:
               offset = 41;
               break;
            case 208:
               offset = 122;
               break;
            case 209:
               offset = 43;
               break;
            case 210:
               offset = 240;
               break;
            case 211:
               offset = 211;
               break;
            case 212:
               offset = 105;
               break;
            case 213:
               offset = 225;
               break;
            case 214:
               offset = 234;
               break;
            case 215:
               offset = 42;
               break;
            case 216:
               offset = 82;
               break;
            case 217:
               offset = 72;
               break;
            case 218:
               offset = 127;
               break;
            case 219:
               offset = 32;
               break;
            case 220:
               offset = 147;
               break;
            case 221:
               offset = 224;
               break;
            case 222:
               offset = 136;
               break;
            case 223:
               offset = 164;
               break;
            case 224:
               offset = 162;
               break;
            case 225:
               offset = 180;
               break;
            case 226:
               offset = 154;
               break;
            case 227:
               offset = 132;
               break;
            case 228:
               offset = 137;
               break;
            case 229:
               offset = 205;
               break;
            case 230:
               offset = 232;
               break;
            case 231:
               offset = 133;
               break;
            case 232:
               offset = 86;
               break;
            case 233:
               offset = 249;
               break;
            case 234:
               offset = 1;
               break;
            case 235:
               offset = 203;
               break;
            case 236:
               offset = 2;
               break;
            case 237:
               offset = 104;
               break;
            case 238:
               offset = 152;
               break;
            case 239:
               offset = 99;
               break;
            case 240:
               offset = 110;
               break;
            case 241:
               offset = 177;
               break;
            case 242:
               offset = 130;
               break;
            case 243:
               offset = 118;
               break;
            case 244:
               offset = 25;
               break;
            case 245:
               offset = 169;
               break;
            case 246:
               offset = 142;
               break;
            case 247:
               offset = 217;
               break;
            case 248:
               offset = 251;
               break;
            case 249:
               offset = 191;
               break;
            case 250:
               offset = 91;
               break;
            case 251:
               offset = 51;
               break;
            case 252:
               offset = 50;
               break;
            case 253:
               offset = 112;
               break;
            case 254:
               offset = 173;
               break;
            default:
               offset = 134;
               break;
         }

         int base = offset;
         int mixed;
         int evenKey = ((mixed = salt ^ key) & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((mixed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int i = 0; i < chars.length; i++) {
            int parity = i % 2;
            int position = i;
            char c = chars[position];
            if (parity == 0) {
               chars[position] = (char) (c ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[position] = (char) (c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         decodedStrings[slot] = new String(chars).intern();
      }

      return decodedStrings[slot];
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
