package com.intellij.ide.statistics.reflect;

import com.intellij.ide.statistics.FlowStateSource;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReflectiveEventLogger {
    private static final AtomicInteger instanceCounter;
    private final long startTime;
    protected final int sessionLevel;
    protected volatile PendingEvent pendingEvent;
    protected volatile SessionHandle currentSession;
    private static boolean debug;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table; every chunk is prefixed by its length.
    static {
        String[] decoded = new String[16];
        int count = 0;
        setDebug(false);
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '*';
        int position = -1;
        int key = 6;
        boolean secondTable = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: mask = 50; break;
                    case 1: mask = 50; break;
                    case 2: mask = 14; break;
                    case 3: mask = 127; break;
                    case 4: mask = 83; break;
                    case 5: mask = 114; break;
                    default: mask = 123; break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondTable) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u000f';
            position = -1;
            key = 73;
            secondTable = true;
        }
        encodedStrings = decoded;
        decodedStrings = new String[16];
        instanceCounter = new AtomicInteger(0);
    }

    ReflectiveEventLogger() {
        try {
            long key = 46818305125820L;
            Object[] clockArgs = ReflectionUtil.noArgs();
            Method clock = ReflectionUtil.findMethod(3203609344708761167L, key);
            long now;
            try {
                now = (Long) clock.invoke(null, clockArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            startTime = now;
            Object counter = ReflectionUtil.findField(3366816209982558275L, key).get(null);
            Object[] counterArgs = ReflectionUtil.noArgs();
            Method nextValue = ReflectionUtil.findMethod(3366743184704905122L, key);
            int level;
            try {
                level = (Integer) nextValue.invoke(counter, counterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            sessionLevel = level;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected void logEvent(VarargEventId eventId, long key, List pairs) {
        try {
            long runKey = key ^ 0x2576eecfb591L;
            Object[] runArgs = ReflectionUtil.args((char) (int) (runKey >>> 48), (int) (runKey << 16 >>> 32),
                    (int) (runKey << 48 >>> 48), (Runnable) () -> eventId.log(pairs));
            Method runner = ReflectionUtil.findMethod(-8726985740880919333L, key);
            try {
                runner.invoke(null, runArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    protected EventRecord createRecord(long key) {
        try {
            long valueKey = key ^ 0x42a9ae0f3638L;
            try {
                EventRecord record = new EventRecord();
                Object[] levelArgs = ReflectionUtil.args(ReflectionUtil.findField(-6032011474452259142L, key).get(null), valueKey,
                        Integer.valueOf(ReflectionUtil.findField(-6031905085684224454L, key).getInt(this)));
                Method putLevel = ReflectionUtil.findMethod(-6031987267018677508L, key);
                Object withLevel;
                try {
                    withLevel = putLevel.invoke(record, levelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                EventField durationField = (EventField) ReflectionUtil.findField(-6032134969244477958L, key).get(null);
                Object[] clockArgs = ReflectionUtil.noArgs();
                Method clock = ReflectionUtil.findMethod(-5871017370785983297L, key);
                long now;
                try {
                    now = (Long) clock.invoke(null, clockArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] durationArgs = ReflectionUtil.args(durationField, valueKey,
                        Long.valueOf(now - ReflectionUtil.findField(-6031773594395798593L, key).getLong(this)));
                Method putDuration = ReflectionUtil.findMethod(-6031987267018677508L, key);
                EventRecord result;
                try {
                    result = (EventRecord) putDuration.invoke(withLevel, durationArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key > 0L && result == null) {
                    Object[] failArgs = ReflectionUtil.args(0);
                    Method fail = ReflectionUtil.findMethod(-6031819232764385285L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void flush(long key) {
        try {
            Object[] flushArgs = ReflectionUtil.args(key ^ 0x9f9a41d8a3L);
            Method target = ReflectionUtil.findMethod(-4703125378660788061L, key);
            try {
                target.invoke(null, flushArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logThreeFlags(long key, boolean first, boolean second, boolean third) {
        try {
            long recordKey = key ^ 0x5c1580cdbcf3L;
            long valueKey = key ^ 0x1ebc2ec28acbL;
            long buildKey = key ^ 0x43dbd52d73d4L;
            long logKey = key ^ 0x3bf6c9f09716L;
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(1204928370928490467L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ReflectionUtil.args(ReflectionUtil.findField(1204765072982699200L, key).get(null), valueKey, Boolean.valueOf(first));
            Method putFirst = ReflectionUtil.findMethod(1205081922223578639L, key);
            Object withFirst;
            try {
                withFirst = putFirst.invoke(record, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = ReflectionUtil.args(ReflectionUtil.findField(1204817837649488760L, key).get(null), valueKey, Boolean.valueOf(second));
            Method putSecond = ReflectionUtil.findMethod(1205081922223578639L, key);
            Object withSecond;
            try {
                withSecond = putSecond.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] thirdArgs = ReflectionUtil.args(ReflectionUtil.findField(1204898344302014651L, key).get(null), valueKey, Boolean.valueOf(third));
            Method putThird = ReflectionUtil.findMethod(1205081922223578639L, key);
            Object withThird;
            try {
                withThird = putThird.invoke(withSecond, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(1204499813946488005L, key);
            List pairs;
            try {
                pairs = (List) buildPairs.invoke(withThird, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(ReflectionUtil.findField(1204562491988502719L, key).get(null), logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(1204613934879741943L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logTwoFlagsList(boolean first, boolean second, long key) {
        try {
            long recordKey = key ^ 0x3ec03ca69350L;
            long valueKey = key ^ 0x7c6992a9a568L;
            long buildKey = key ^ 0x210e69465c77L;
            long logKey = key ^ 0x5923759bb8b5L;
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(4547405465898760256L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ReflectionUtil.args(ReflectionUtil.findField(4546192205250304284L, key).get(null), valueKey, Boolean.valueOf(first));
            Method putFirst = ReflectionUtil.findMethod(4546996570289779116L, key);
            Object withFirst;
            try {
                withFirst = putFirst.invoke(record, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = ReflectionUtil.args(ReflectionUtil.findField(4546146539593738446L, key).get(null), valueKey, Boolean.valueOf(second));
            Method putSecond = ReflectionUtil.findMethod(4546996570289779116L, key);
            Object withSecond;
            try {
                withSecond = putSecond.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(4545360072374934374L, key);
            List pairs;
            try {
                pairs = (List) buildPairs.invoke(withSecond, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(ReflectionUtil.findField(4546315579804344512L, key).get(null), logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(4545476900475451476L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logCharInts(char keyHigh, int keyMiddle, int keyLow) {
        try {
            // the key is split over the three parameters
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long recordKey = key ^ 0x3a213428c506L;
            long buildKey = key ^ 0x25ef61c80a21L;
            long logKey = key ^ 0x5dc27d15eee3L;
            Object eventId = ReflectionUtil.findField(7585717137127734259L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(7587903245400337942L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(7584721506356727088L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(7584839992566574594L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logCharIntsAlt(char keyHigh, int keyMiddle, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long recordKey = key ^ 0x68a0eb8da0ceL;
            long buildKey = key ^ 0x776ebe6d6fe9L;
            long logKey = key ^ 0xf43a2b08b2bL;
            Object eventId = ReflectionUtil.findField(904642376615757580L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(902399211578559454L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(903546252813003000L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(903694416428796874L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logTwoFlagsSimple(long key, boolean first, boolean second) {
        try {
            long recordKey = key ^ 0x5e98bf046c86L;
            long valueKey = key ^ 0x1c31110b5abeL;
            long buildKey = key ^ 0x4156eae4a3a1L;
            long logKey = key ^ 0x397bf6394763L;
            Object eventId = ReflectionUtil.findField(-4555865658261398450L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(-4553770939557197930L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ReflectionUtil.args(ReflectionUtil.findField(-4557097562762530236L, key).get(null), valueKey, Boolean.valueOf(first));
            Method putFirst = ReflectionUtil.findMethod(-4554180380711170438L, key);
            Object withFirst;
            try {
                withFirst = putFirst.invoke(record, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = ReflectionUtil.args(ReflectionUtil.findField(-4555942345037554108L, key).get(null), valueKey, Boolean.valueOf(second));
            Method putSecond = ReflectionUtil.findMethod(-4554180380711170438L, key);
            Object withSecond;
            try {
                withSecond = putSecond.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(-4557013078528219984L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withSecond, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(-4556895769437157502L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logListFlag(long key, boolean flag) {
        try {
            long recordKey = key ^ 0x79bbb114d21fL;
            long valueKey = key ^ 0x3b121f1be427L;
            long buildKey = key ^ 0x6675e4f41d38L;
            long logKey = key ^ 0x1e58f829f9faL;
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(9103154004285913359L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = ReflectionUtil.args(ReflectionUtil.findField(9102912692556333612L, key).get(null), valueKey, Boolean.valueOf(flag));
            Method putFlag = ReflectionUtil.findMethod(9103298983349514467L, key);
            Object withFlag;
            try {
                withFlag = putFlag.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(9104901431836842537L, key);
            List pairs;
            try {
                pairs = (List) buildPairs.invoke(withFlag, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(ReflectionUtil.findField(9105128621644228208L, key).get(null), logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(9105012169894230299L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logEntry(char keyHigh, @NotNull EventRecorder recorder, int keyMiddle, @Nullable EventContext context, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long recordKey = key ^ 0x212c28fcef9fL;
            long valueKey = key ^ 0x638586f3d9a7L;
            long buildKey = key ^ 0x3ee27d1c20b8L;
            long logKey = key ^ 0x46cf61c1c47aL;
            try {
                if (recorder == null) {
                    Object[] failArgs = ReflectionUtil.args(1);
                    Method fail = ReflectionUtil.findMethod(4887968489354643556L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = ReflectionUtil.findField(4890848334917997734L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(4887741233902568591L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recorderArgs = ReflectionUtil.args(ReflectionUtil.findField(4889323784196367652L, key).get(null), valueKey, recorder);
            Method putRecorder = ReflectionUtil.findMethod(4887868659987434851L, key);
            Object withRecorder;
            try {
                withRecorder = putRecorder.invoke(record, recorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contextArgs = ReflectionUtil.args(ReflectionUtil.findField(4889190115648933199L, key).get(null), valueKey, context);
            Method putContext = ReflectionUtil.findMethod(4887868659987434851L, key);
            Object withContext;
            try {
                withContext = putContext.invoke(withRecorder, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(4889575536549734313L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withContext, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(4889740158507631771L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logDescriptor(@NotNull EventRecorder recorder, long key) {
        try {
            long recordKey = key ^ 0x70faf7516d5eL;
            long valueKey = key ^ 0x3253595e5b66L;
            long buildKey = key ^ 0x6f34a2b1a279L;
            long logKey = key ^ 0x1719be6c46bbL;
            try {
                if (recorder == null) {
                    Object[] failArgs = ReflectionUtil.args(2);
                    Method fail = ReflectionUtil.findMethod(-4533756313579763035L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = ReflectionUtil.findField(-4530951429851261987L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(-4533454566214646194L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recorderArgs = ReflectionUtil.args(ReflectionUtil.findField(-4532011259435341851L, key).get(null), valueKey, recorder);
            Method putRecorder = ReflectionUtil.findMethod(-4533889588191735902L, key);
            Object withRecorder;
            try {
                withRecorder = putRecorder.invoke(record, recorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(-4532289332419943064L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withRecorder, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(-4532159361499085222L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logEntryAlt(@NotNull EventRecorder recorder, char keyHigh, int keyMiddle, @Nullable EventContext context, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long recordKey = key ^ 0x7f2424d9cc1bL;
            long valueKey = key ^ 0x3d8d8ad6fa23L;
            long buildKey = key ^ 0x60ea7139033cL;
            long logKey = key ^ 0x18c76de4e7feL;
            try {
                if (recorder == null) {
                    Object[] failArgs = ReflectionUtil.args(3);
                    Method fail = ReflectionUtil.findMethod(6940561019637623776L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = ReflectionUtil.findField(6942930110604718519L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(6940294182035515147L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recorderArgs = ReflectionUtil.args(ReflectionUtil.findField(6943987794515691168L, key).get(null), valueKey, recorder);
            Method putRecorder = ReflectionUtil.findMethod(6940447996399447783L, key);
            Object withRecorder;
            try {
                withRecorder = putRecorder.invoke(record, recorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contextArgs = ReflectionUtil.args(ReflectionUtil.findField(6943911300711722699L, key).get(null), valueKey, context);
            Method putContext = ReflectionUtil.findMethod(6940447996399447783L, key);
            Object withContext;
            try {
                withContext = putContext.invoke(withRecorder, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(6944301050532299821L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withContext, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(6944417362970568479L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logInputEvent(long key, @Nullable FusInputEvent inputEvent, @Nullable EventContext context, @NotNull EventRecorder recorder) {
        try {
            long recordKey = key ^ 0x3d3187ac0db5L;
            long valueKey = key ^ 0x7f9829a33b8dL;
            long buildKey = key ^ 0x22ffd24cc292L;
            long logKey = key ^ 0x5ad2ce912650L;
            try {
                if (recorder == null) {
                    Object[] failArgs = ReflectionUtil.args(4);
                    Method fail = ReflectionUtil.findMethod(-6773535420860224946L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = ReflectionUtil.findField(-6776575176854553138L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(-6773797722943510875L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] inputArgs = ReflectionUtil.args(ReflectionUtil.findField(-6776722701861295791L, key).get(null), valueKey, inputEvent);
            Method putInput = ReflectionUtil.findMethod(-6773643931230916791L, key);
            Object withInput;
            try {
                withInput = putInput.invoke(record, inputArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contextArgs = ReflectionUtil.args(ReflectionUtil.findField(-6776799664327102619L, key).get(null), valueKey, context);
            Method putContext = ReflectionUtil.findMethod(-6773643931230916791L, key);
            Object withContext;
            try {
                withContext = putContext.invoke(withInput, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recorderArgs = ReflectionUtil.args(ReflectionUtil.findField(-6777844810830821618L, key).get(null), valueKey, recorder);
            Method putRecorder = ReflectionUtil.findMethod(-6773643931230916791L, key);
            Object withRecorder;
            try {
                withRecorder = putRecorder.invoke(withContext, recorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(-6777531412075756157L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withRecorder, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(-6777419524563032399L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logPending(long key) {
        try {
            long callKey = key ^ 0x5e0b08a84d82L;
            String[] flowState = FlowState.get();
            PendingEvent pending = (PendingEvent) ReflectionUtil.findField(6505543289529539105L, key).get(this);
            if (flowState == null) {
                if (pending == null) {
                    return;
                }
                pending = (PendingEvent) ReflectionUtil.findField(6505543289529539105L, key).get(this);
            }
            Object[] callArgs = ReflectionUtil.args(callKey);
            Method target = ReflectionUtil.findMethod(6509594821002313088L, key);
            try {
                target.invoke(pending, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logNamedEvent(@NotNull EventRecorder recorder, long key, @NotNull EventContext context, @Nullable String name,
            @Nullable FusInputEvent inputEvent) {
        try {
            long pendingKey = key ^ 0x31c8282a9a03L;
            int pendingHigh = (int) (pendingKey >>> 48);
            int pendingMiddle = (int) (pendingKey << 16 >>> 32);
            int pendingLow = (int) (pendingKey << 48 >>> 48);
            long recordKey = key ^ 0x18fc395bc519L;
            long valueKey = key ^ 0x5a559754f321L;
            long buildKey = key ^ 0x7326cbb0a3eL;
            long logKey = key ^ 0x7f1f7066eefcL;
            FlowState.get();
            try {
                if (recorder == null) {
                    Object[] failArgs = ReflectionUtil.args(5);
                    Method fail = ReflectionUtil.findMethod(7589608403197911778L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object record = context;
            if (key >= 0L) {
                try {
                    if (record == null) {
                        Object[] failArgs = ReflectionUtil.args(6);
                        Method fail = ReflectionUtil.findMethod(7589608403197911778L, key);
                        try {
                            fail.invoke(null, failArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalStateException e) {
                    throw passThrough(e);
                }
                PendingEvent pending = new PendingEvent((char) pendingHigh, pendingMiddle, this, recorder, context, name, pendingLow, inputEvent);
                ReflectionUtil.findField(7591778511259609394L, key).set(this, pending);
                Object[] recordArgs = ReflectionUtil.args(recordKey);
                Method newRecord = ReflectionUtil.findMethod(7589276831596801545L, key);
                try {
                    record = newRecord.invoke(this, recordArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] contextArgs = ReflectionUtil.args(ReflectionUtil.findField(7593030838933792713L, key).get(null), valueKey, context);
            Method putContext = ReflectionUtil.findMethod(7589422399070136293L, key);
            Object withContext;
            try {
                withContext = putContext.invoke(record, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nameArgs = ReflectionUtil.args(ReflectionUtil.findField(7590979162214952461L, key).get(null), valueKey, name);
            Method putName = ReflectionUtil.findMethod(7589422399070136293L, key);
            Object withName;
            try {
                withName = putName.invoke(withContext, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] inputArgs = ReflectionUtil.args(ReflectionUtil.findField(7590847231482962429L, key).get(null), valueKey, inputEvent);
            Method putInput = ReflectionUtil.findMethod(7589422399070136293L, key);
            Object withInput;
            try {
                withInput = putInput.invoke(withName, inputArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recorderArgs = ReflectionUtil.args(ReflectionUtil.findField(7592057161828765602L, key).get(null), valueKey, recorder);
            Method putRecorder = ReflectionUtil.findMethod(7589422399070136293L, key);
            Object withRecorder;
            try {
                withRecorder = putRecorder.invoke(withInput, recorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(7592359629172739375L, key);
            List pairs;
            try {
                pairs = (List) buildPairs.invoke(withRecorder, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                Object[] logArgs = ReflectionUtil.args(ReflectionUtil.findField(7591727651312367311L, key).get(null), logKey, pairs);
                Method logPairs = ReflectionUtil.findMethod(7592472024818675229L, key);
                try {
                    logPairs.invoke(this, logArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String[] nextState = FlowStateSource.current();
                if (key > 0L) {
                    if (nextState == null) {
                        return;
                    }
                    nextState = new String[4];
                }
                FlowState.set(nextState);
                return;
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void clearPending(boolean flag, long key) {
        try {
            long callKey = key ^ 0x26dde4cfa62dL;
            String[] flowState = FlowState.get();
            if (flowState == null) {
                if ((PendingEvent) ReflectionUtil.findField(-6412281293244438678L, key).get(this) != null) {
                    Object pending = ReflectionUtil.findField(-6412281293244438678L, key).get(this);
                    Object[] callArgs = ReflectionUtil.args(callKey, flag);
                    Method target = ReflectionUtil.findMethod(-6405241316546893958L, key);
                    try {
                        target.invoke(pending, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            ReflectionUtil.findField(-6412281293244438678L, key).set(this, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void closeSession(long key) {
        try {
            long callKey = key ^ 0x4743c83eb92eL;
            String[] flowState = FlowState.get();
            SessionHandle session = (SessionHandle) ReflectionUtil.findField(2412366226141749378L, key).get(this);
            if (flowState == null) {
                if (session == null) {
                    return;
                }
                session = (SessionHandle) ReflectionUtil.findField(2412366226141749378L, key).get(this);
            }
            Object[] callArgs = ReflectionUtil.args(callKey);
            Method target = ReflectionUtil.findMethod(2412405943271313810L, key);
            try {
                target.invoke(session, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setSessionFlag(boolean flag, long key) {
        try {
            long callKey = key ^ 0x7e09e3b4adfeL;
            String[] flowState = FlowState.get();
            SessionHandle session = (SessionHandle) ReflectionUtil.findField(-6167662351340360816L, key).get(this);
            if (flowState == null) {
                if (session == null) {
                    return;
                }
                session = (SessionHandle) ReflectionUtil.findField(-6167662351340360816L, key).get(this);
            }
            Object[] callArgs = ReflectionUtil.args(flag, callKey);
            Method target = ReflectionUtil.findMethod(-6167497122571865697L, key);
            try {
                target.invoke(session, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void updateSession(long key) {
        try {
            long callKey = key ^ 0x56980b536453L;
            int callHigh = (int) (callKey >>> 48);
            int callMiddle = (int) (callKey << 16 >>> 32);
            int callLow = (int) (callKey << 48 >>> 48);
            String[] flowState = FlowState.get();
            SessionHandle session = (SessionHandle) ReflectionUtil.findField(-5971401833563378471L, key).get(this);
            if (flowState == null) {
                if (session == null) {
                    return;
                }
                session = (SessionHandle) ReflectionUtil.findField(-5971401833563378471L, key).get(this);
            }
            Object[] callArgs = ReflectionUtil.args((char) callHigh, callMiddle, callLow);
            Method target = ReflectionUtil.findMethod(-5971167042602525599L, key);
            try {
                target.invoke(session, callArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void createSession(long key) {
        try {
            long sessionKey = key ^ 0x7483abf75d06L;
            SessionHandle session = new SessionHandle((char) (int) (sessionKey >>> 48), (int) (sessionKey << 16 >>> 32), this,
                    (int) (sessionKey << 48 >>> 48));
            ReflectionUtil.findField(-6743224538744183917L, key).set(this, session);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void clearSessionFlag(long key, boolean flag) {
        try {
            long callKey = key ^ 0x2b1c184f7883L;
            String[] flowState = FlowState.get();
            if (flowState == null) {
                if ((SessionHandle) ReflectionUtil.findField(8683264382186125689L, key).get(this) != null) {
                    Object session = ReflectionUtil.findField(8683264382186125689L, key).get(this);
                    Object[] callArgs = ReflectionUtil.args(callKey, flag);
                    Method target = ReflectionUtil.findMethod(8683564341471038088L, key);
                    try {
                        target.invoke(session, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            ReflectionUtil.findField(8683264382186125689L, key).set(this, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logSevenArgs(char keyHigh, boolean flag, int keyMiddle, @NotNull EventRecorder recorder, @NotNull EventSource source, int keyLow,
            @Nullable ChangeEvent changeEvent) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long recordKey = key ^ 0x3b761599c111L;
            long valueKey = key ^ 0x79dfbb96f729L;
            long buildKey = key ^ 0x24b840790e36L;
            long logKey = key ^ 0x5c955ca4eaf4L;
            try {
                if (recorder == null) {
                    Object[] failArgs = ReflectionUtil.args(7);
                    Method fail = ReflectionUtil.findMethod(7880058186977011434L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            try {
                if (keyMiddle >= 0 && source == null) {
                    Object[] failArgs = ReflectionUtil.args(8);
                    Method fail = ReflectionUtil.findMethod(7880058186977011434L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = ReflectionUtil.findField(7878122221213075156L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(7879791486847412737L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = ReflectionUtil.args(ReflectionUtil.findField(7879689735650283810L, key).get(null), valueKey, Boolean.valueOf(flag));
            Method putFlag = ReflectionUtil.findMethod(7879937036050097133L, key);
            Object withFlag;
            try {
                withFlag = putFlag.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recorderArgs = ReflectionUtil.args(ReflectionUtil.findField(7877996730808109994L, key).get(null), valueKey, recorder);
            Method putRecorder = ReflectionUtil.findMethod(7879937036050097133L, key);
            Object withRecorder;
            try {
                withRecorder = putRecorder.invoke(withFlag, recorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sourceArgs = ReflectionUtil.args(ReflectionUtil.findField(7877980864222928201L, key).get(null), valueKey, source);
            Method putSource = ReflectionUtil.findMethod(7879937036050097133L, key);
            Object withSource;
            try {
                withSource = putSource.invoke(withRecorder, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] changeArgs = ReflectionUtil.args(ReflectionUtil.findField(7878136121193386548L, key).get(null), valueKey, changeEvent);
            Method putChange = ReflectionUtil.findMethod(7879937036050097133L, key);
            Object withChange;
            try {
                withChange = putChange.invoke(withSource, changeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(7878301329244391719L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withChange, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(7878417108536289813L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logDescriptorFlag(boolean flag, @NotNull EventRecorder recorder, long key) {
        try {
            long recordKey = key ^ 0x3a92a9608733L;
            long valueKey = key ^ 0x783b076fb10bL;
            long buildKey = key ^ 0x255cfc804814L;
            long logKey = key ^ 0x5d71e05dacd6L;
            try {
                if (recorder == null) {
                    Object[] failArgs = ReflectionUtil.args(9);
                    Method fail = ReflectionUtil.findMethod(3132700831763472584L, key);
                    try {
                        fail.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = ReflectionUtil.findField(3131484700865612925L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(3132435505738066979L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = ReflectionUtil.args(ReflectionUtil.findField(3132334854453286656L, key).get(null), valueKey, Boolean.valueOf(flag));
            Method putFlag = ReflectionUtil.findMethod(3132580201868600783L, key);
            Object withFlag;
            try {
                withFlag = putFlag.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] recorderArgs = ReflectionUtil.args(ReflectionUtil.findField(3131767201111526792L, key).get(null), valueKey, recorder);
            Method putRecorder = ReflectionUtil.findMethod(3132580201868600783L, key);
            Object withRecorder;
            try {
                withRecorder = putRecorder.invoke(withFlag, recorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(3132069604027846405L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withRecorder, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(3132186998477106231L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logSourceFlag(boolean flag, EventSource source, long key) {
        try {
            long recordKey = key ^ 0xb412f15c4eaL;
            long valueKey = key ^ 0x49e8811af2d2L;
            long buildKey = key ^ 0x148f7af50bcdL;
            long logKey = key ^ 0x6ca26628ef0fL;
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(7539470719917486074L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = ReflectionUtil.args(ReflectionUtil.findField(7539439363503297753L, key).get(null), valueKey, Boolean.valueOf(flag));
            Method putFlag = ReflectionUtil.findMethod(7539053037260236310L, key);
            Object withFlag;
            try {
                withFlag = putFlag.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sourceArgs = ReflectionUtil.args(ReflectionUtil.findField(7543254414016452786L, key).get(null), valueKey, source);
            Method putSource = ReflectionUtil.findMethod(7539053037260236310L, key);
            EventRecord withSource;
            try {
                withSource = (EventRecord) putSource.invoke(withFlag, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object eventId = ReflectionUtil.findField(7542466990136698574L, key).get(null);
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(7543082314202713308L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withSource, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(7543233235168686062L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logSourceAndContext(boolean flag, EventSource source, long key, @Nullable EventContext context) {
        try {
            long recordKey = key ^ 0x47569108c5e1L;
            long valueKey = key ^ 0x5ff3f07f3d9L;
            long buildKey = key ^ 0x5898c4e80ac6L;
            long logKey = key ^ 0x20b5d835ee04L;
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(7614136418654154481L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = ReflectionUtil.args(ReflectionUtil.findField(7613955502752077266L, key).get(null), valueKey, Boolean.valueOf(flag));
            Method putFlag = ReflectionUtil.findMethod(7614272901195556637L, key);
            Object withFlag;
            try {
                withFlag = putFlag.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sourceArgs = ReflectionUtil.args(ReflectionUtil.findField(7612290615967226297L, key).get(null), valueKey, source);
            Method putSource = ReflectionUtil.findMethod(7614272901195556637L, key);
            Object withSource;
            try {
                withSource = putSource.invoke(withFlag, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contextArgs = ReflectionUtil.args(ReflectionUtil.findField(7613197710370219825L, key).get(null), valueKey, context);
            Method putContext = ReflectionUtil.findMethod(7614272901195556637L, key);
            EventRecord withContext;
            try {
                withContext = (EventRecord) putContext.invoke(withSource, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object eventId = ReflectionUtil.findField(7613274469327983288L, key).get(null);
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(7612531916285709783L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(withContext, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(7612700472121192165L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void updateCharInts(char keyHigh, int keyMiddle, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long recordKey = key ^ 0x580562d10b66L;
            long buildKey = key ^ 0x47cb3731c441L;
            long logKey = key ^ 0x3fe62bec2083L;
            Object eventId = ReflectionUtil.findField(-6396746445827541824L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(-6400239692773121930L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(-6403491802123254960L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(-6403377680118275998L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logSimple(long key) {
        try {
            long recordKey = key ^ 0x5b4d10fbca02L;
            long buildKey = key ^ 0x4483451b0525L;
            long logKey = key ^ 0x3cae59c6e1e7L;
            Object eventId = ReflectionUtil.findField(7376436750874876698L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(7370638459742839058L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(7369640969387082292L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(7369756671398666502L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logPlain(long key) {
        try {
            long recordKey = key ^ 0x32bbc94682d6L;
            long buildKey = key ^ 0x2d759ca64df1L;
            long logKey = key ^ 0x5558807ba933L;
            Object eventId = ReflectionUtil.findField(3353773465098947866L, key).get(null);
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(3359031483601824198L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(3355833306507037408L, key);
            Object pairs;
            try {
                pairs = buildPairs.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(eventId, logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(3355968231942990290L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logWithData(long key, EventPayload payload) {
        try {
            long recordKey = key ^ 0x5f3ffe06dc68L;
            long valueKey = key ^ 0x1d965009ea50L;
            long buildKey = key ^ 0x40f1abe6134fL;
            long logKey = key ^ 0x38dcb73bf78dL;
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(8080514166054516600L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] payloadArgs = ReflectionUtil.args(ReflectionUtil.findField(8082486877466653758L, key).get(null), valueKey, payload);
            Method putPayload = ReflectionUtil.findMethod(8080105025582071444L, key);
            Object withPayload;
            try {
                withPayload = putPayload.invoke(record, payloadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(8082902606802228318L, key);
            List pairs;
            try {
                pairs = (List) buildPairs.invoke(withPayload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(ReflectionUtil.findField(8082591357451338222L, key).get(null), logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(8083018876544448364L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void logContext(@Nullable EventContext context, long key) {
        try {
            long recordKey = key ^ 0x7e564e3a64e7L;
            long valueKey = key ^ 0x3cffe03552dfL;
            long buildKey = key ^ 0x61981bdaabc0L;
            long logKey = key ^ 0x19b507074f02L;
            Object[] recordArgs = ReflectionUtil.args(recordKey);
            Method newRecord = ReflectionUtil.findMethod(-3986563372995031049L, key);
            Object record;
            try {
                record = newRecord.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contextArgs = ReflectionUtil.args(ReflectionUtil.findField(-3989701104062593481L, key).get(null), valueKey, context);
            Method putContext = ReflectionUtil.findMethod(-3986409302056876517L, key);
            Object withContext;
            try {
                withContext = putContext.invoke(record, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ReflectionUtil.args(buildKey);
            Method buildPairs = ReflectionUtil.findMethod(-3989313572311520047L, key);
            List pairs;
            try {
                pairs = (List) buildPairs.invoke(withContext, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = ReflectionUtil.args(ReflectionUtil.findField(-3988622851280976614L, key).get(null), logKey, pairs);
            Method logPairs = ReflectionUtil.findMethod(-3989195594789171229L, key);
            try {
                logPairs.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds the message for a null argument (1-9) or a null result (other values) and throws it.
    private static void failWithMessage(int kind) {
        long key = 28828968667771L;
        String[] flowState = FlowState.get();
        String format;
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                format = decodeString(-1148173200 - -11440, 1148173200 - 8508, (int) key);
                break;
            default:
                format = decodeString(-1148173200 - -11441, 1148173200 + 14437, (int) key);
                break;
        }
        int size;
        if (flowState != null) {
            size = kind;
        } else {
            switch (kind) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    size = 3;
                    break;
                default:
                    size = 2;
                    break;
            }
        }
        Object[] args = new Object[size];
        if (flowState == null) {
            switch (kind) {
                case 1:
                case 4:
                case 5:
                case 7:
                case 9:
                    args[0] = decodeString(-1148173200 - -11442, 1148173200 + 9257, (int) key);
                    break;
                case 2:
                case 3:
                    args[0] = decodeString(-1148173200 - -11445, -1148173200 - 10849, (int) key);
                    break;
                case 6:
                    args[0] = decodeString(-1148173200 - -11444, 1148173200 + 6769, (int) key);
                    break;
                case 8:
                    args[0] = decodeString(-1148173200 - -11447, 1148173200 - 5174, (int) key);
                    break;
                default:
                    args[0] = decodeString(-1148173200 - -11443, 1148173200 + 15349, (int) key);
                    break;
            }
        }
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                args[1] = decodeString(-1148173200 - -11449, -1148173200 - -11214, (int) key);
                break;
            default:
                args[1] = decodeString(-1148173200 - -11446, 1148173200 + 2435, (int) key);
                if (flowState != null) {
                    args[1] = decodeString(-1148173200 - -11449, -1148173200 - -11214, (int) key);
                }
                break;
        }
        switch (kind) {
            default:
                if (flowState == null) {
                    break;
                }
            case 1:
                args[2] = decodeString(-1148173200 - -11448, -1148173200 - -85, (int) key);
                if (flowState == null) {
                    break;
                }
            case 2:
                args[2] = decodeString(-1148173200 - -11451, -1148173200 - -34, (int) key);
                if (flowState == null) {
                    break;
                }
            case 3:
                args[2] = decodeString(-1148173200 - -11450, 1148173200 + 11043, (int) key);
                if (flowState == null) {
                    break;
                }
            case 4:
                args[2] = decodeString(-1148173200 - -11453, -1148173200 - 10890, (int) key);
                if (flowState == null) {
                    break;
                }
            case 5:
            case 6:
                args[2] = decodeString(-1148173200 - -11452, 1148173200 - 186, (int) key);
                if (flowState == null) {
                    break;
                }
            case 7:
            case 8:
                args[2] = decodeString(-1148173200 - -11455, 1148173200 + 6006, (int) key);
                if (flowState == null) {
                    break;
                }
            case 9:
                args[2] = decodeString(-1148173200 - -11454, 1148173200 + 6730, (int) key);
                break;
        }
        String message = String.format(format, args);
        RuntimeException exception;
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                exception = new IllegalArgumentException(message);
                break;
            default:
                exception = new IllegalStateException(message);
                break;
        }
        throw exception;
    }

    public static void setDebug(boolean debug) {
        ReflectiveEventLogger.debug = debug;
    }

    public static boolean isDebug() {
        return ReflectiveEventLogger.debug;
    }

    public static boolean isDisabled() {
        return !isDebug();
    }

    private static IllegalStateException passThrough(IllegalStateException exception) {
        return exception;
    }

    private static String decodeString(int id, int seed, int salt) {
        int index = (id ^ salt ^ 0xffffbb5a) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 14; break;
                case 1: offset = 3; break;
                case 2: offset = 229; break;
                case 3: offset = 63; break;
                case 4: offset = 132; break;
                case 5: offset = 120; break;
                case 6: offset = 183; break;
                case 7: offset = 87; break;
                case 8: offset = 206; break;
                case 9: offset = 22; break;
                case 10: offset = 69; break;
                case 11: offset = 249; break;
                case 12: offset = 153; break;
                case 13: offset = 225; break;
                case 14: offset = 50; break;
                case 15: offset = 149; break;
                case 16: offset = 170; break;
                case 17: offset = 222; break;
                case 18: offset = 110; break;
                case 19: offset = 218; break;
                case 20: offset = 166; break;
                case 21: offset = 11; break;
                case 22: offset = 26; break;
                case 23: offset = 201; break;
                case 24: offset = 253; break;
                case 25: offset = 241; break;
                case 26: offset = 161; break;
                case 27: offset = 171; break;
                case 28: offset = 238; break;
                case 29: offset = 95; break;
                case 30: offset = 237; break;
                case 31: offset = 142; break;
                case 32: offset = 16; break;
                case 33: offset = 5; break;
                case 34: offset = 128; break;
                case 35: offset = 121; break;
                case 36: offset = 30; break;
                case 37: offset = 221; break;
                case 38: offset = 2; break;
                case 39: offset = 215; break;
                case 40: offset = 68; break;
                case 41: offset = 245; break;
                case 42: offset = 103; break;
                case 43: offset = 252; break;
                case 44: offset = 100; break;
                case 45: offset = 162; break;
                case 46: offset = 29; break;
                case 47: offset = 143; break;
                case 48: offset = 91; break;
                case 49: offset = 195; break;
                case 50: offset = 89; break;
                case 51: offset = 181; break;
                case 52: offset = 55; break;
                case 53: offset = 37; break;
                case 54: offset = 24; break;
                case 55: offset = 126; break;
                case 56: offset = 83; break;
                case 57: offset = 169; break;
                case 58: offset = 227; break;
                case 59: offset = 77; break;
                case 60: offset = 101; break;
                case 61: offset = 250; break;
                case 62: offset = 8; break;
                case 63: offset = 158; break;
                case 64: offset = 7; break;
                case 65: offset = 109; break;
                case 66: offset = 66; break;
                case 67: offset = 164; break;
                case 68: offset = 177; break;
                case 69: offset = 81; break;
                case 70: offset = 155; break;
                case 71: offset = 57; break;
                case 72: offset = 129; break;
                case 73: offset = 182; break;
                case 74: offset = 157; break;
                case 75: offset = 107; break;
                case 76: offset = 97; break;
                case 77: offset = 38; break;
                case 78: offset = 119; break;
                case 79: offset = 197; break;
                case 80: offset = 1; break;
                case 81: offset = 144; break;
                case 82: offset = 122; break;
                case 83: offset = 43; break;
                case 84: offset = 219; break;
                case 85: offset = 136; break;
                case 86: offset = 4; break;
                case 87: offset = 152; break;
                case 88: offset = 141; break;
                case 89: offset = 173; break;
                case 90: offset = 133; break;
                case 91: offset = 13; break;
                case 92: offset = 154; break;
                case 93: offset = 34; break;
                case 94: offset = 194; break;
                case 95: offset = 147; break;
                case 96: offset = 115; break;
                case 97: offset = 220; break;
                case 98: offset = 65; break;
                case 99: offset = 31; break;
                case 100: offset = 239; break;
                case 101: offset = 74; break;
                case 102: offset = 35; break;
                case 103: offset = 248; break;
                case 104: offset = 175; break;
                case 105: offset = 47; break;
                case 106: offset = 160; break;
                case 107: offset = 70; break;
                case 108: offset = 151; break;
                case 109: offset = 36; break;
                case 110: offset = 113; break;
                case 111: offset = 209; break;
                case 112: offset = 44; break;
                case 113: offset = 52; break;
                case 114: offset = 10; break;
                case 115: offset = 137; break;
                case 116: offset = 210; break;
                case 117: offset = 80; break;
                case 118: offset = 41; break;
                case 119: offset = 232; break;
                case 120: offset = 163; break;
                case 121: offset = 51; break;
                case 122: offset = 202; break;
                case 123: offset = 165; break;
                case 124: offset = 203; break;
                case 125: offset = 72; break;
                case 126: offset = 96; break;
                case 127: offset = 235; break;
                case 128: offset = 135; break;
                case 129: offset = 117; break;
                case 130: offset = 208; break;
                case 131: offset = 223; break;
                case 132: offset = 78; break;
                case 133: offset = 86; break;
                case 134: offset = 46; break;
                case 135: offset = 58; break;
                case 136: offset = 61; break;
                case 137: offset = 251; break;
                case 138: offset = 105; break;
                case 139: offset = 224; break;
                case 140: offset = 145; break;
                case 141: offset = 62; break;
                case 142: offset = 192; break;
                case 143: offset = 131; break;
                case 144: offset = 28; break;
                case 145: offset = 56; break;
                case 146: offset = 33; break;
                case 147: offset = 139; break;
                case 148: offset = 82; break;
                case 149: offset = 17; break;
                case 150: offset = 9; break;
                case 151: offset = 127; break;
                case 152: offset = 172; break;
                case 153: offset = 176; break;
                case 154: offset = 240; break;
                case 155: offset = 186; break;
                case 156: offset = 231; break;
                case 157: offset = 246; break;
                case 158: offset = 0; break;
                case 159: offset = 108; break;
                case 160: offset = 138; break;
                case 161: offset = 75; break;
                case 162: offset = 19; break;
                case 163: offset = 49; break;
                case 164: offset = 130; break;
                case 165: offset = 205; break;
                case 166: offset = 174; break;
                case 167: offset = 45; break;
                case 168: offset = 118; break;
                case 169: offset = 125; break;
                case 170: offset = 60; break;
                case 171: offset = 247; break;
                case 172: offset = 148; break;
                case 173: offset = 67; break;
                case 174: offset = 84; break;
                case 175: offset = 236; break;
                case 176: offset = 123; break;
                case 177: offset = 134; break;
                case 178: offset = 71; break;
                case 179: offset = 179; break;
                case 180: offset = 39; break;
                case 181: offset = 255; break;
                case 182: offset = 27; break;
                case 183: offset = 199; break;
                case 184: offset = 159; break;
                case 185: offset = 32; break;
                case 186: offset = 185; break;
                case 187: offset = 64; break;
                case 188: offset = 211; break;
                case 189: offset = 167; break;
                case 190: offset = 226; break;
                case 191: offset = 40; break;
                case 192: offset = 193; break;
                case 193: offset = 196; break;
                case 194: offset = 106; break;
                case 195: offset = 73; break;
                case 196: offset = 200; break;
                case 197: offset = 140; break;
                case 198: offset = 204; break;
                case 199: offset = 213; break;
                case 200: offset = 217; break;
                case 201: offset = 168; break;
                case 202: offset = 242; break;
                case 203: offset = 93; break;
                case 204: offset = 228; break;
                case 205: offset = 25; break;
                case 206: offset = 99; break;
                case 207: offset = 234; break;
                case 208: offset = 111; break;
                case 209: offset = 88; break;
                case 210: offset = 114; break;
                case 211: offset = 178; break;
                case 212: offset = 180; break;
                case 213: offset = 76; break;
                case 214: offset = 184; break;
                case 215: offset = 116; break;
                case 216: offset = 150; break;
                case 217: offset = 21; break;
                case 218: offset = 254; break;
                case 219: offset = 190; break;
                case 220: offset = 90; break;
                case 221: offset = 18; break;
                case 222: offset = 92; break;
                case 223: offset = 198; break;
                case 224: offset = 6; break;
                case 225: offset = 244; break;
                case 226: offset = 23; break;
                case 227: offset = 42; break;
                case 228: offset = 230; break;
                case 229: offset = 98; break;
                case 230: offset = 54; break;
                case 231: offset = 233; break;
                case 232: offset = 79; break;
                case 233: offset = 156; break;
                case 234: offset = 187; break;
                case 235: offset = 85; break;
                case 236: offset = 216; break;
                case 237: offset = 59; break;
                case 238: offset = 53; break;
                case 239: offset = 112; break;
                case 240: offset = 189; break;
                case 241: offset = 20; break;
                case 242: offset = 243; break;
                case 243: offset = 212; break;
                case 244: offset = 12; break;
                case 245: offset = 15; break;
                case 246: offset = 104; break;
                case 247: offset = 146; break;
                case 248: offset = 188; break;
                case 249: offset = 214; break;
                case 250: offset = 124; break;
                case 251: offset = 102; break;
                case 252: offset = 48; break;
                case 253: offset = 94; break;
                case 254: offset = 207; break;
                default: offset = 191; break;
            }
            int mixed = seed ^ salt;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions use separate rolling keys
            for (int position = 0; position < chars.length; position++) {
                char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
