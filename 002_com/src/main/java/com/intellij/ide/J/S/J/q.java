package com.intellij.ide.J.S.J;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.J.S.JG;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class q extends d implements n {
    private static final Logger r;
    private final Map<com.intellij.ide.J.f, R> j;
    private final com.intellij.ide.J.S.A i;
    private final com.intellij.ide.J.R.m v;
    private final Executor x = AppExecutorUtil.getAppExecutorService();
    private static final String[] b;
    private static final String[] g;

    // Unpacks the encoded string table and sets up the logger.
    static {
        String[] decoded = new String[9];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '+';
        int offset = -1;
        chunks: while (true) {
            int seed = 91;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int previousMode = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int bufferSeed = seed;
                int finished;
                if (charCount <= 1) {
                    finished = 0;
                } else {
                    finished = 1;
                }
                while (true) {
                    if (finished != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int seedCopy = bufferSeed;
                        limit = limitCopy;
                        if (limitCopy <= index) {
                            String value = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentMode) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    b = decoded;
                                    g = new String[9];
                                    r = Logger.getInstance(q.class);
                                    break chunks;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue chunks;
                                    }
                                    packed = "";
                                    packedLength = "".length();
                                    chunkLength = '\u0006';
                                    offset = -1;
                                    break;
                            }
                            seed = 69;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            mode = 0;
                            break;
                        }
                        finished = 0;
                        continue;
                    }
                    int xorSeed = bufferSeed;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] out = target;
                        int outIndex = position;
                        int seedValue = xorSeed;
                        char original = target[position];
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 2;
                                break;
                            case 1:
                                mask = 67;
                                break;
                            case 2:
                                mask = 41;
                                break;
                            case 3:
                                mask = 45;
                                break;
                            case 4:
                                mask = 63;
                                break;
                            case 5:
                                mask = 73;
                                break;
                            default:
                                mask = 26;
                                break;
                        }
                        out[outIndex] = (char) (original ^ (seedValue ^ mask));
                        index++;
                        if (bufferSeed != 0) {
                            finished = 1;
                            break;
                        }
                        xorSeed = bufferSeed;
                        target = buffer;
                        position = bufferSeed;
                    }
                }
            }
        }
    }

    q(@NotNull com.intellij.ide.J.R.m host, @NotNull long key, @NotNull com.intellij.ide.J.S.A context, @NotNull Map m)
            throws IllegalAccessException {
        super((JG) y.c(-7110026418844251360L, key).get(null), key ^ 0x515f04eed31L);
        try {
            long firstSetupKey = key ^ 0x74a9727d10a2L;
            long secondSetupKey = key ^ 0x2ff17ddbd58L;
            j = m;
            this.i = context;
            this.v = host;
            Object[] firstSetupArgs = y.a(firstSetupKey);
            Method firstSetup = y.d(-7064547068252897414L, key);
            try {
                firstSetup.invoke(this, firstSetupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondSetupArgs = y.a(secondSetupKey);
            Method secondSetup = y.d(-7065475787392400329L, key);
            try {
                secondSetup.invoke(this, secondSetupArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public void x(char keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long callKey = key ^ 0x5d6be9f1ba1fL;
            Object target = y.c(-3546100955681160224L, key).get(this);
            Object[] args = y.a(callKey, null);
            Method method = y.d(-3635779830310247989L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public void j(long key) {
        try {
            long callKey = key ^ 0x2fa4a5654d5cL;
            Object[] args = y.a(y.c(3793690853529647500L, key)
                    .get(this), (char) (int) (callKey >>> 48), true, (int) (callKey << 16 >>> 32), null, (int) (callKey << 48 >>> 48));
            Method method = y.d(4026563869908088066L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public void v(char keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long callKey = key ^ 0x7267ac6fa1e4L;
            int callHigh = (int) (callKey >>> 48);
            int callMid = (int) (callKey << 16 >>> 32);
            int callLow = (int) (callKey << 48 >>> 48);
            Object target = y.c(-6565693907065312824L, key).get(this);
            Object[] args = y.a((char) callHigh, callMid, callLow);
            Method method = y.d(-6367584809029817370L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public void r(long key) {
        try {
            Object target = y.c(-5180771451718579237L, key).get(this);
            Object[] args = y.a((Runnable) () -> {
                try {
                    long openKey = 41791932126837L;
                    long urlKey = openKey ^ 0x38f1bca0d44L;
                    int urlHigh = (int) (urlKey >>> 48);
                    int urlMid = (int) (urlKey << 16 >>> 32);
                    int urlLow = (int) (urlKey << 48 >>> 48);
                    try {
                        Object[] urlArgs = y.a((char) urlHigh, urlMid, urlLow);
                        Method urlMethod = y.d(-2883833675412429414L, openKey);
                        String url;
                        try {
                            url = (String) urlMethod.invoke(null, urlArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        BrowserUtil.browse(url);
                    } catch (Exception e) {
                        ((Logger) y.c(-3116935908538209930L, openKey).get(null)).error(e);
                    }
                } catch (Throwable error) {
                    throw rethrow$(error);
                }
            });
            Method method = y.d(-5134521899774572090L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    private void b(long key) {
        try {
            long currentKey = key ^ 0x1d95f12050e9L;
            Object state = y.c(-8262629839513520134L, key).get(this);
            Object[] currentArgs = y.a(currentKey);
            Method currentMethod = y.d(-8146931670394711326L, key);
            com.intellij.ide.J.f current;
            try {
                current = (com.intellij.ide.J.f) currentMethod.invoke(state, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            IllegalStateException failure;
            try {
                Object value = current;
                InvocationTargetException invocationFailure;
                if (key > 0L) {
                    if (value == null) {
                        return;
                    }
                    Object pages = y.c(-8262570571769144265L, key).get(this);
                    Object[] containsArgs = y.a(current);
                    Method containsMethod = y.d(-8187588913058110873L, key);
                    try {
                        value = containsMethod.invoke(pages, containsArgs);
                    } catch (InvocationTargetException e) {
                        invocationFailure = e;
                        throw invocationFailure.getTargetException();
                    }
                }
                boolean known;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    known = (Boolean) value;
                } catch (InvocationTargetException e) {
                    invocationFailure = e;
                    throw invocationFailure.getTargetException();
                }
                if (known) {
                    return;
                }
            } catch (IllegalStateException caught) {
                try {
                    throw a(caught);
                } catch (IllegalStateException rethrown) {
                    failure = rethrown;
                    throw a(failure);
                }
            }
            try {
                throw new IllegalStateException(c(-1941015630 - -(char) -17126, -1941015630 - -(char) -6744, (int) key));
            } catch (IllegalStateException caught) {
                failure = caught;
            }
            throw a(failure);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    private void p(long key) {
        try {
            long firstQueryKey = key ^ 0x5f1e736c2c99L;
            long putKey = key ^ 0x20186e941cf8L;
            long secondQueryKey = key ^ 0x32fa2a575cc5L;
            long factoryKey = key ^ 0x69708eced865L;
            long currentKey = key ^ 0x6bc39480fd13L;
            long pairListenerKey = key ^ 0x1a02bea27283L;
            long changeListenerKey = key ^ 0xd9c9e4b6123L;
            long selectedKey = key ^ 0x4114e81cce2dL;
            int selectedHigh = (int) (selectedKey >>> 48);
            int selectedMid = (int) (selectedKey << 16 >>> 32);
            int selectedLow = (int) (selectedKey << 48 >>> 48);
            long snapshotKey = key ^ 0x621048e50769L;
            long lookupKey = key ^ 0x27a729fa2cd0L;
            long handlePutKey = key ^ 0x20186e941cf8L;
            long updateListenerKey = key ^ 0xd9c9e4b6123L;
            long bindKey = key ^ 0x4e5cfeb7290fL;
            com.intellij.ide.J.B[] flags = u.J();
            Object firstProperty = y.c(2309874809888008550L, key).get(null);
            Object source = y.c(2354978125965389191L, key).get(this);
            Object[] firstQueryArgs = y.a(firstQueryKey);
            Method firstQuery = y.d(2586652427242609853L, key);
            Object firstResult;
            try {
                firstResult = firstQuery.invoke(source, firstQueryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstConvertArgs = y.a(firstResult);
            Method firstConvert = y.d(2322272575300815431L, key);
            Object firstValue;
            try {
                firstValue = firstConvert.invoke(null, firstConvertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstPutArgs = y.a(putKey, firstProperty, firstValue);
            Method firstPut = y.d(2537986396257281978L, key);
            try {
                firstPut.invoke(this, firstPutArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object secondProperty = y.c(2323038181407117225L, key).get(null);
            Object secondSource = y.c(2354978125965389191L, key).get(this);
            Object[] secondQueryArgs = y.a(secondQueryKey);
            Method secondQuery = y.d(2537904813673585574L, key);
            Object secondResult;
            try {
                secondResult = secondQuery.invoke(secondSource, secondQueryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondConvertArgs = y.a(secondResult);
            Method secondConvert = y.d(2322272575300815431L, key);
            Object secondValue;
            try {
                secondValue = secondConvert.invoke(null, secondConvertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondPutArgs = y.a(putKey, secondProperty, secondValue);
            Method secondPut = y.d(2537986396257281978L, key);
            try {
                secondPut.invoke(this, secondPutArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.J.B[] flagsCopy = flags;
            Object[] factoryArgs = y.a(y.c(2355347379788660194L,
                    key).get(null), factoryKey, y.c(2355295185040164906L, key).get(null),
                    (Function<com.intellij.ide.J.f, R>) item -> {
                try {
                    long createKey = 38894490084396L;
                    long initKey = createKey ^ 0x876fa67d71aL;
                    int initHigh = (int) (initKey >>> 48);
                    int initMid = (int) (initKey << 16 >>> 32);
                    int initLow = (int) (initKey << 48 >>> 48);
                    com.intellij.ide.J.B[] createFlags = u.J();
                    Object creator = y.c(-1808958357933262969L, createKey).get(this);
                    Object[] createArgs = y.a(item);
                    Method createMethod = y.d(-1906184397997914076L, createKey);
                    Object created;
                    try {
                        created = createMethod.invoke(creator, createArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    R createdPage = (R) created;
                    com.intellij.ide.J.B[] createFlagsCopy = createFlags;
                    R page;
                    initHandle: {
                        try {
                            page = createdPage;
                            if (createFlagsCopy == null) {
                                return page;
                            }
                            if (!(page instanceof h)) {
                                break initHandle;
                            }
                        } catch (IllegalStateException caught) {
                            throw a(caught);
                        }
                        h createdHandle = (h) createdPage;
                        Object[] initArgs = y.a((char) initHigh, initMid, initLow);
                        Method initMethod = y.d(-1808491550237467881L, createKey);
                        try {
                            initMethod.invoke(createdHandle, initArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    page = createdPage;
                    return page;
                } catch (Throwable error) {
                    throw rethrow$(error);
                }
            });
            Method registerFactory = y.d(2311894968450089989L, key);
            try {
                registerFactory.invoke(this, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object currentState = y.c(2355184307898702336L, key).get(this);
            Object[] currentArgs = y.a(currentKey);
            Method currentMethod = y.d(2524899368031420184L, key);
            com.intellij.ide.J.f current;
            try {
                current = (com.intellij.ide.J.f) currentMethod.invoke(currentState, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object pagesSource;
            pagesResolved: {
                readHandlePages: {
                    IllegalStateException handleFailure;
                    noCurrent: {
                        Object handleSource;
                        handleResolved: {
                            IllegalStateException lookupFailure;
                            try {
                                handleSource = current;
                                if (flagsCopy == null) {
                                    break handleResolved;
                                }
                                if (handleSource == null) {
                                    break noCurrent;
                                }
                            } catch (IllegalStateException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalStateException rethrown) {
                                    lookupFailure = rethrown;
                                    throw a(lookupFailure);
                                }
                            }
                            try {
                                Object handles = y.c(2355107185768935885L, key).get(this);
                                Object[] handleArgs = y.a(current);
                                Method handleMethod = y.d(2576502190749421166L, key);
                                try {
                                    handleSource = handleMethod.invoke(handles, handleArgs);
                                    break handleResolved;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalStateException caught) {
                                lookupFailure = caught;
                            }
                            throw a(lookupFailure);
                        }
                        h handle = (h) handleSource;
                        try {
                            Object[] pairListenerArgs = y.a(y.c(2322932143780384328L,
                                    key).get(null), y.c(2306524893212119431L, key).get(null),
                                    (Consumer<Pair>) pair -> {
                                try {
                                    long pairKey = 39712560592469L;
                                    long checkKey = pairKey ^ 0x6ab66e21471bL;
                                    long matchKey = pairKey ^ 0x4010ca171f64L;
                                    int matchHigh = (int) (matchKey >>> 48);
                                    int matchMid = (int) (matchKey << 16 >>> 32);
                                    int matchLow = (int) (matchKey << 48 >>> 48);
                                    long applyKey = pairKey ^ 0x6b2d359508cbL;
                                    com.intellij.ide.J.B[] pairFlags = u.J();
                                    Jd first = (Jd) pair.first;
                                    com.intellij.J.H.I second = (com.intellij.J.H.I) pair.second;
                                    com.intellij.ide.J.B[] pairFlagsCopy = pairFlags;
                                    u mode;
                                    boolean available;
                                    decided: {
                                        IllegalStateException decideFailure;
                                        hasTarget: {
                                            IllegalStateException checkFailure;
                                            checkFailed: {
                                                noFirstTarget: {
                                                    Object firstTarget;
                                                    firstResolved: {
                                                        IllegalStateException resolveFailure;
                                                        try {
                                                            mode = (u) y.c(3754478144055295650L,
                                                                    pairKey).get(null);
                                                            firstTarget = first;
                                                            if (pairFlagsCopy == null) {
                                                                break firstResolved;
                                                            }
                                                            Object[] checkArgs = y.a(checkKey);
                                                            Method checkMethod = y.d(3749635114555657531L,
                                                                    pairKey);
                                                            Object checked = firstTarget;
                                                            boolean skipFirst;
                                                            try {
                                                                skipFirst = (Boolean) checkMethod.invoke(checked, checkArgs);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                            if (skipFirst) {
                                                                break noFirstTarget;
                                                            }
                                                        } catch (IllegalStateException caught) {
                                                            try {
                                                                throw a(caught);
                                                            } catch (IllegalStateException rethrown) {
                                                                resolveFailure = rethrown;
                                                                throw a(resolveFailure);
                                                            }
                                                        }
                                                        try {
                                                            Object[] matchArgs = y.a((char) matchHigh,
                                                                    matchMid, matchLow);
                                                            Method matchMethod = y.d(3750945360589910911L,
                                                                    pairKey);
                                                            try {
                                                                firstTarget = matchMethod.invoke(first, matchArgs);
                                                                break firstResolved;
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                        } catch (IllegalStateException caught) {
                                                            resolveFailure = caught;
                                                        }
                                                        throw a(resolveFailure);
                                                    }
                                                    try {
                                                        if (firstTarget != null) {
                                                            break hasTarget;
                                                        }
                                                    } catch (IllegalStateException caught) {
                                                        checkFailure = caught;
                                                        break checkFailed;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        if (second != null) {
                                                            break hasTarget;
                                                        }
                                                        available = false;
                                                        break decided;
                                                    } catch (IllegalStateException caught) {
                                                        checkFailure = caught;
                                                    }
                                                } catch (IllegalStateException caught) {
                                                    decideFailure = caught;
                                                    throw a(decideFailure);
                                                }
                                            }
                                            try {
                                                throw a(checkFailure);
                                            } catch (IllegalStateException caught) {
                                                decideFailure = caught;
                                                throw a(decideFailure);
                                            }
                                        }
                                        try {
                                            available = true;
                                            break decided;
                                        } catch (IllegalStateException caught) {
                                            decideFailure = caught;
                                        }
                                        throw a(decideFailure);
                                    }
                                    Object[] applyArgs = y.a(applyKey, mode, Boolean.valueOf(available));
                                    Method applyMethod = y.d(3966534494310200201L, pairKey);
                                    try {
                                        applyMethod.invoke(this, applyArgs);
                                        return;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable error) {
                                    throw rethrow$(error);
                                }
                            }, pairListenerKey);
                            Method addPairListener = y.d(2314003563533592681L, key);
                            try {
                                addPairListener.invoke(handle, pairListenerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] changeListenerArgs = y.a(y.c(2321100136530490006L,
                                    key).get(null), changeListenerKey, (Consumer<com.intellij.ide.J.H.j>) change -> {
                                try {
                                    long changeKey = 41219605818998L;
                                    Object[] changeArgs = y.a(changeKey ^ 0x6a4e577250e8L,
                                            y.c(7793054816688995974L, changeKey).get(null), change);
                                    Method changeMethod = y.d(8009924032052210602L, changeKey);
                                    try {
                                        changeMethod.invoke(this, changeArgs);
                                        return;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable error) {
                                    throw rethrow$(error);
                                }
                            });
                            Method addChangeListener = y.d(2320596180604793993L, key);
                            try {
                                addChangeListener.invoke(handle, changeListenerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            pagesSource = flagsCopy;
                            if (key < 0L) {
                                break pagesResolved;
                            }
                            if (pagesSource != null) {
                                break readHandlePages;
                            }
                        } catch (IllegalStateException caught) {
                            handleFailure = caught;
                            throw a(handleFailure);
                        }
                    }
                    try {
                        Object[] defaultArgs = y.a(putKey,
                                y.c(2317628466153073297L, key).get(null),
                                Boolean.valueOf(true));
                        Method putDefault = y.d(2537986396257281978L, key);
                        try {
                            putDefault.invoke(this, defaultArgs);
                            break readHandlePages;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IllegalStateException caught) {
                        handleFailure = caught;
                    }
                    throw a(handleFailure);
                }
                Object pages = y.c(2355107185768935885L, key).get(this);
                Object[] pagesArgs = y.d();
                Method pagesMethod = y.d(2558675393929237880L, key);
                try {
                    pagesSource = pagesMethod.invoke(pages, pagesArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] listArgs = y.a(pagesSource);
            Method listMethod = y.d(2354374674895483908L, key);
            List list;
            try {
                list = (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            List pageList = list;
            Object[] listPutArgs = y.a(putKey,
                    y.c(2354287396398974923L, key).get(null), pageList);
            Method putList = y.d(2537986396257281978L, key);
            try {
                putList.invoke(this, listPutArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object selectionState = y.c(2355184307898702336L, key).get(this);
            Object[] selectedArgs = y.a((char) selectedHigh, selectedMid, selectedLow);
            Method selectedMethod = y.d(2316208784620528094L, key);
            com.intellij.ide.J.f selected;
            try {
                selected = (com.intellij.ide.J.f) selectedMethod.invoke(selectionState, selectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.J.f selectedOrCurrent;
            try {
                selectedOrCurrent = selected;
                if (key > 0L && flagsCopy != null) {
                    if (selectedOrCurrent == null) {
                        selected = current;
                    }
                    selectedOrCurrent = selected;
                }
            } catch (IllegalStateException caught) {
                throw a(caught);
            }
            selectionStored: {
                selectionChosen: {
                    Object firstPage;
                    firstPageResolved: {
                        IllegalStateException selectionCheckFailure;
                        IllegalStateException selectionPickFailure;
                        selectionCheckFailed: {
                            try {
                                if (key <= 0L) {
                                    break selectionStored;
                                }
                                if (selectedOrCurrent != null) {
                                    break selectionChosen;
                                }
                                firstPage = pageList;
                                if (flagsCopy == null) {
                                    break firstPageResolved;
                                }
                            } catch (IllegalStateException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalStateException rethrown) {
                                    selectionCheckFailure = rethrown;
                                    break selectionCheckFailed;
                                }
                            }
                            try {
                                try {
                                    Object[] emptyArgs = y.d();
                                    Method emptyMethod = y.d(2536888038532807715L, key);
                                    Object listObject = firstPage;
                                    boolean empty;
                                    try {
                                        empty = (Boolean) emptyMethod.invoke(listObject, emptyArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (empty) {
                                        break selectionChosen;
                                    }
                                } catch (IllegalStateException caught) {
                                    selectionCheckFailure = caught;
                                    break selectionCheckFailed;
                                }
                                Object[] getArgs = y.a(0);
                                Method getMethod = y.d(2538444107770640356L, key);
                                try {
                                    firstPage = getMethod.invoke(pageList, getArgs);
                                    break firstPageResolved;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalStateException caught) {
                                selectionPickFailure = caught;
                                throw a(selectionPickFailure);
                            }
                        }
                        try {
                            throw a(selectionCheckFailure);
                        } catch (IllegalStateException caught) {
                            selectionPickFailure = caught;
                        }
                        throw a(selectionPickFailure);
                    }
                    selected = (com.intellij.ide.J.f) firstPage;
                }
                Object[] selectionPutArgs = y.a(putKey,
                        y.c(2355295185040164906L, key).get(null), selected);
                Method putSelection = y.d(2537986396257281978L, key);
                try {
                    putSelection.invoke(this, selectionPutArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object snapshotState = y.c(2355184307898702336L, key).get(this);
            Object[] snapshotArgs = y.a(snapshotKey);
            Method snapshotMethod = y.d(2354505102064051586L, key);
            com.intellij.ide.J.S.K snapshot;
            try {
                snapshot = (com.intellij.ide.J.S.K) snapshotMethod.invoke(snapshotState, snapshotArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.J.S.K snapshotCopy = snapshot;
            Object[] lookupArgs = y.a(lookupKey,
                    y.c(2355347379788660194L, key).get(null));
            Method lookupMethod = y.d(2586345693820915268L, key);
            Object lookedUp;
            try {
                lookedUp = lookupMethod.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            R result = (R) lookedUp;
            listenerAdded: {
                handleUpdated: {
                    try {
                        if (flagsCopy == null) {
                            return;
                        }
                        if (key <= 0L) {
                            break listenerAdded;
                        }
                        if (!(result instanceof h)) {
                            break handleUpdated;
                        }
                    } catch (IllegalStateException caught) {
                        throw a(caught);
                    }
                    h resultHandle = (h) result;
                    Object[] handlePutArgs = y.a(handlePutKey,
                            y.c(2310552554711174205L, key).get(null), snapshotCopy);
                    Method handlePut = y.d(2321022918426446775L, key);
                    try {
                        handlePut.invoke(resultHandle, handlePutArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] updateListenerArgs = y.a(y.c(2321202228672121867L,
                        key).get(null), updateListenerKey, (Consumer<com.intellij.ide.J.S.f>) update -> {
                    try {
                        long updateKey = 16538299977934L;
                        Object[] supplierArgs = y.a(updateKey ^ 0x37e4c654dcd3L,
                                y.c(-3262169539350868696L, updateKey).get(null),
                                (Supplier<JG>) () -> {
                            try {
                                return (JG) y.c(-7194731184683922861L, 104916833377869L)
                                        .get(null);
                            } catch (Throwable error) {
                                throw rethrow$(error);
                            }
                        });
                        Method supplierMethod = y.d(-3269789523354983712L, updateKey);
                        try {
                            supplierMethod.invoke(update, supplierArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object pageStore = y.c(-3312567261313318043L, updateKey).get(this);
                        Object[] valuesArgs = y.d();
                        Method valuesMethod = y.d(-3362641802526572148L, updateKey);
                        Collection collection;
                        try {
                            collection = (Collection) valuesMethod.invoke(pageStore, valuesArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        collection.forEach((Consumer<R>) entry -> {
                            try {
                                long entryKey = 5188397529678L;
                                Object[] entryArgs = y.a(entryKey ^ 0x4b8b7c1344d0L,
                                        y.c(8655631184339899427L, entryKey).get(null), update);
                                Method entryMethod = y.d(8655220977273017247L, entryKey);
                                try {
                                    entryMethod.invoke(entry, entryArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable error) {
                                throw rethrow$(error);
                            }
                        });
                    } catch (Throwable error) {
                        throw rethrow$(error);
                    }
                });
                Method addUpdateListener = y.d(2530971321274932777L, key);
                try {
                    addUpdateListener.invoke(this, updateListenerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] bindArgs = y.a(this, bindKey,
                    y.c(2354978125965389191L, key).get(this));
            Method bindMethod = y.d(2355043732058438109L, key);
            try {
                bindMethod.invoke(null, bindArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public void B(char keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long serviceKey = key ^ 0x5a5e6860677aL;
            long builderKey = key ^ 0x703c702128baL;
            long pageKey = key ^ 0x78878ec24ec5L;
            long compareKey = key ^ 0x244bc25374aeL;
            int compareHigh = (int) (compareKey >>> 48);
            int compareMid = (int) (compareKey << 16 >>> 32);
            int compareLow = (int) (compareKey << 48 >>> 48);
            long urlKey = key ^ 0x33a32414cb76L;
            com.intellij.ide.J.B[] flags = u.J();
            Object[] serviceArgs = y.a(serviceKey);
            Method serviceMethod = y.d(4690858913230973157L, key);
            Object service;
            try {
                service = serviceMethod.invoke(null, serviceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] builderArgs = y.a(builderKey);
            Method builderMethod = y.d(4690937705977107678L, key);
            com.intellij.ide.J.b builder;
            try {
                builder = (com.intellij.ide.J.b) builderMethod.invoke(service, builderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.J.b urlBuilder = builder;
            Object[] pageArgs = y.a(pageKey,
                    y.c(4808418736136104511L, key).get(null));
            Method pageMethod = y.d(4751812815008230481L, key);
            Object pageValue;
            try {
                pageValue = pageMethod.invoke(this, pageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.J.f page = (com.intellij.ide.J.f) pageValue;
            com.intellij.ide.J.B[] flagsCopy = flags;
            boolean pageFlag;
            try {
                Object[] compareArgs = y.a((char) compareHigh, page, compareMid, compareLow);
                Method compareMethod = y.d(4807613816217326109L, key);
                try {
                    pageFlag = (Boolean) compareMethod.invoke(this, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flagsCopy != null) {
                    pageFlag = !pageFlag;
                }
            } catch (IllegalStateException caught) {
                throw a(caught);
            }
            Object[] urlArgs = y.a(page, urlKey, pageFlag);
            Method urlMethod = y.d(4691052357633759385L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(urlBuilder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    private boolean J(@NotNull char keyHigh, @NotNull com.intellij.ide.J.f page, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long currentKey = key ^ 0x10a8f1ebeba8L;
            com.intellij.ide.J.B[] flags = u.J();
            com.intellij.ide.J.f checked;
            resolved: {
                present: {
                    IllegalStateException failure;
                    try {
                        checked = page;
                        if (flags == null) {
                            break resolved;
                        }
                        if (checked != null) {
                            break present;
                        }
                    } catch (IllegalStateException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalStateException rethrown) {
                            failure = rethrown;
                            throw a(failure);
                        }
                    }
                    try {
                        Object[] reportArgs = y.a(3);
                        Method reportMethod = y.d(3897490870974825553L, key);
                        try {
                            reportMethod.invoke(null, reportArgs);
                            break present;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IllegalStateException caught) {
                        failure = caught;
                    }
                    throw a(failure);
                }
                checked = page;
            }
            Object state = y.c(3896793235439963323L, key).get(this);
            Object[] currentArgs = y.a(currentKey);
            Method currentMethod = y.d(3868950462190709155L, key);
            com.intellij.ide.J.f current;
            try {
                current = (com.intellij.ide.J.f) currentMethod.invoke(state, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return checked.equals(current);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    // Builds the message for a null argument and throws it.
    private static void h(int index) {
        long key = 95947473758557L;
        com.intellij.ide.J.B[] flags = u.J();
        String format;
        Object[] args;
        argumentChosen: {
            IllegalStateException fourthError;
            toFourthCase: {
                IllegalStateException thirdError;
                rethrowThird: {
                    toThirdCase: {
                        IllegalStateException secondError;
                        rethrowSecond: {
                            toSecondCase: {
                                IllegalStateException firstError;
                                rethrowFirst: {
                                    try {
                                        format = c(2095678230 - (char) -4854, -2095678230 - -(char) -8259, (int) key);
                                        args = new Object[3];
                                        if (flags == null) {
                                            break argumentChosen;
                                        }
                                        switch (index) {
                                            case 1:
                                                break toSecondCase;
                                            case 2:
                                                break toThirdCase;
                                            case 3:
                                                break toFourthCase;
                                            default:
                                                break;
                                        }
                                    } catch (IllegalStateException caught) {
                                        try {
                                            throw a(caught);
                                        } catch (IllegalStateException rethrown) {
                                            firstError = rethrown;
                                            break rethrowFirst;
                                        }
                                    }
                                    try {
                                        try {
                                            args[0] = c(2095678230 - (char) -4857, -2095678230 - -(char) -28236, (int) key);
                                            if (flags == null) {
                                                break toSecondCase;
                                            }
                                            break argumentChosen;
                                        } catch (IllegalStateException caught) {
                                            firstError = caught;
                                        }
                                    } catch (IllegalStateException caught) {
                                        secondError = caught;
                                        break rethrowSecond;
                                    }
                                }
                                try {
                                    throw a(firstError);
                                } catch (IllegalStateException caught) {
                                    secondError = caught;
                                    break rethrowSecond;
                                }
                            }
                            try {
                                try {
                                    args[0] = c(2095678230 - (char) -4856, -2095678230 - -(char) -21098, (int) key);
                                    if (flags == null) {
                                        break toThirdCase;
                                    }
                                    break argumentChosen;
                                } catch (IllegalStateException caught) {
                                    secondError = caught;
                                }
                            } catch (IllegalStateException caught) {
                                thirdError = caught;
                                break rethrowThird;
                            }
                        }
                        try {
                            throw a(secondError);
                        } catch (IllegalStateException caught) {
                            thirdError = caught;
                            break rethrowThird;
                        }
                    }
                    try {
                        try {
                            args[0] = c(2095678230 - (char) -4851, -2095678230 - -(char) -3781, (int) key);
                            if (flags == null) {
                                break toFourthCase;
                            }
                            break argumentChosen;
                        } catch (IllegalStateException caught) {
                            thirdError = caught;
                        }
                    } catch (IllegalStateException caught) {
                        fourthError = caught;
                        throw a(fourthError);
                    }
                }
                try {
                    throw a(thirdError);
                } catch (IllegalStateException caught) {
                    fourthError = caught;
                    throw a(fourthError);
                }
            }
            try {
                args[0] = c(2095678230 - (char) -4850, -2095678230 - -(char) -18989, (int) key);
                break argumentChosen;
            } catch (IllegalStateException caught) {
                fourthError = caught;
            }
            throw a(fourthError);
        }
        methodNamed: {
            IllegalStateException outerError;
            toFourthMethod: {
                IllegalStateException innerError;
                rethrowMethod: {
                    try {
                        args[1] = c(2095678230 - (char) -4853, 2095678230 - (char) -23691, (int) key);
                        if (flags == null) {
                            break methodNamed;
                        }
                        switch (index) {
                            case 3:
                                break toFourthMethod;
                            default:
                                break;
                        }
                    } catch (IllegalStateException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalStateException rethrown) {
                            innerError = rethrown;
                            break rethrowMethod;
                        }
                    }
                    try {
                        try {
                            args[2] = c(2095678230 - (char) -4852, 2095547160 + (char) -764, (int) key);
                            if (flags == null) {
                                break toFourthMethod;
                            }
                            break methodNamed;
                        } catch (IllegalStateException caught) {
                            innerError = caught;
                        }
                    } catch (IllegalStateException caught) {
                        outerError = caught;
                        throw a(outerError);
                    }
                }
                try {
                    throw a(innerError);
                } catch (IllegalStateException caught) {
                    outerError = caught;
                    throw a(outerError);
                }
            }
            try {
                args[2] = c(2095678230 - (char) -4847, 2095678230 - (char) -1505, (int) key);
                break methodNamed;
            } catch (IllegalStateException caught) {
                outerError = caught;
            }
            throw a(outerError);
        }
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    private static IllegalStateException a(IllegalStateException e) {
        return e;
    }

    // Decodes one entry of the string table and caches it.
    private static String c(int slotKey, int charKey, int key) {
        int index = (slotKey ^ key ^ 0xffffbf50) & 0xffff;
        if (g[index] == null) {
            char[] chars = b[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 166;
                    break;
                case 1:
                    shift = 235;
                    break;
                case 2:
                    shift = 46;
                    break;
                case 3:
                    shift = 232;
                    break;
                case 4:
                    shift = 117;
                    break;
                case 5:
                    shift = 162;
                    break;
                case 6:
                    shift = 130;
                    break;
                case 7:
                    shift = 175;
                    break;
                case 8:
                    shift = 172;
                    break;
                case 9:
                    shift = 230;
                    break;
                case 10:
                    shift = 83;
                    break;
                case 11:
                    shift = 207;
                    break;
                case 12:
                    shift = 90;
                    break;
                case 13:
                    shift = 231;
                    break;
                case 14:
                    shift = 128;
                    break;
                case 15:
                    shift = 104;
                    break;
                case 16:
                    shift = 187;
                    break;
                case 17:
                    shift = 84;
                    break;
                case 18:
                    shift = 221;
                    break;
                case 19:
                    shift = 101;
                    break;
                case 20:
                    shift = 113;
                    break;
                case 21:
                    shift = 0;
                    break;
                case 22:
                    shift = 137;
                    break;
                case 23:
                    shift = 24;
                    break;
                case 24:
                    shift = 227;
                    break;
                case 25:
                    shift = 139;
                    break;
                case 26:
                    shift = 127;
                    break;
                case 27:
                    shift = 223;
                    break;
                case 28:
                    shift = 138;
                    break;
                case 29:
                    shift = 60;
                    break;
                case 30:
                    shift = 114;
                    break;
                case 31:
                    shift = 80;
                    break;
                case 32:
                    shift = 233;
                    break;
                case 33:
                    shift = 199;
                    break;
                case 34:
                    shift = 35;
                    break;
                case 35:
                    shift = 210;
                    break;
                case 36:
                    shift = 16;
                    break;
                case 37:
                    shift = 198;
                    break;
                case 38:
                    shift = 194;
                    break;
                case 39:
                    shift = 239;
                    break;
                case 40:
                    shift = 170;
                    break;
                case 41:
                    shift = 174;
                    break;
                case 42:
                    shift = 65;
                    break;
                case 43:
                    shift = 147;
                    break;
                case 44:
                    shift = 208;
                    break;
                case 45:
                    shift = 12;
                    break;
                case 46:
                    shift = 251;
                    break;
                case 47:
                    shift = 167;
                    break;
                case 48:
                    shift = 34;
                    break;
                case 49:
                    shift = 25;
                    break;
                case 50:
                    shift = 51;
                    break;
                case 51:
                    shift = 53;
                    break;
                case 52:
                    shift = 49;
                    break;
                case 53:
                    shift = 203;
                    break;
                case 54:
                    shift = 98;
                    break;
                case 55:
                    shift = 168;
                    break;
                case 56:
                    shift = 129;
                    break;
                case 57:
                    shift = 79;
                    break;
                case 58:
                    shift = 219;
                    break;
                case 59:
                    shift = 143;
                    break;
                case 60:
                    shift = 47;
                    break;
                case 61:
                    shift = 243;
                    break;
                case 62:
                    shift = 240;
                    break;
                case 63:
                    shift = 150;
                    break;
                case 64:
                    shift = 22;
                    break;
                case 65:
                    shift = 185;
                    break;
                case 66:
                    shift = 40;
                    break;
                case 67:
                    shift = 18;
                    break;
                case 68:
                    shift = 234;
                    break;
                case 69:
                    shift = 11;
                    break;
                case 70:
                    shift = 255;
                    break;
                case 71:
                    shift = 201;
                    break;
                case 72:
                    shift = 6;
                    break;
                case 73:
                    shift = 246;
                    break;
                case 74:
                    shift = 82;
                    break;
                case 75:
                    shift = 115;
                    break;
                case 76:
                    shift = 153;
                    break;
                case 77:
                    shift = 142;
                    break;
                case 78:
                    shift = 99;
                    break;
                case 79:
                    shift = 193;
                    break;
                case 80:
                    shift = 196;
                    break;
                case 81:
                    shift = 28;
                    break;
                case 82:
                    shift = 70;
                    break;
                case 83:
                    shift = 205;
                    break;
                case 84:
                    shift = 211;
                    break;
                case 85:
                    shift = 169;
                    break;
                case 86:
                    shift = 118;
                    break;
                case 87:
                    shift = 217;
                    break;
                case 88:
                    shift = 63;
                    break;
                case 89:
                    shift = 27;
                    break;
                case 90:
                    shift = 249;
                    break;
                case 91:
                    shift = 188;
                    break;
                case 92:
                    shift = 181;
                    break;
                case 93:
                    shift = 72;
                    break;
                case 94:
                    shift = 216;
                    break;
                case 95:
                    shift = 10;
                    break;
                case 96:
                    shift = 160;
                    break;
                case 97:
                    shift = 15;
                    break;
                case 98:
                    shift = 42;
                    break;
                case 99:
                    shift = 31;
                    break;
                case 100:
                    shift = 238;
                    break;
                case 101:
                    shift = 103;
                    break;
                case 102:
                    shift = 228;
                    break;
                case 103:
                    shift = 156;
                    break;
                case 104:
                    shift = 195;
                    break;
                case 105:
                    shift = 8;
                    break;
                case 106:
                    shift = 17;
                    break;
                case 107:
                    shift = 56;
                    break;
                case 108:
                    shift = 85;
                    break;
                case 109:
                    shift = 39;
                    break;
                case 110:
                    shift = 157;
                    break;
                case 111:
                    shift = 87;
                    break;
                case 112:
                    shift = 89;
                    break;
                case 113:
                    shift = 57;
                    break;
                case 114:
                    shift = 14;
                    break;
                case 115:
                    shift = 48;
                    break;
                case 116:
                    shift = 133;
                    break;
                case 117:
                    shift = 96;
                    break;
                case 118:
                    shift = 111;
                    break;
                case 119:
                    shift = 252;
                    break;
                case 120:
                    shift = 116;
                    break;
                case 121:
                    shift = 184;
                    break;
                case 122:
                    shift = 164;
                    break;
                case 123:
                    shift = 61;
                    break;
                case 124:
                    shift = 54;
                    break;
                case 125:
                    shift = 204;
                    break;
                case 126:
                    shift = 2;
                    break;
                case 127:
                    shift = 161;
                    break;
                case 128:
                    shift = 144;
                    break;
                case 129:
                    shift = 152;
                    break;
                case 130:
                    shift = 67;
                    break;
                case 131:
                    shift = 206;
                    break;
                case 132:
                    shift = 20;
                    break;
                case 133:
                    shift = 226;
                    break;
                case 134:
                    shift = 97;
                    break;
                case 135:
                    shift = 155;
                    break;
                case 136:
                    shift = 247;
                    break;
                case 137:
                    shift = 52;
                    break;
                case 138:
                    shift = 19;
                    break;
                case 139:
                    shift = 159;
                    break;
                case 140:
                    shift = 149;
                    break;
                case 141:
                    shift = 202;
                    break;
                case 142:
                    shift = 190;
                    break;
                case 143:
                    shift = 250;
                    break;
                case 144:
                    shift = 33;
                    break;
                case 145:
                    shift = 200;
                    break;
                case 146:
                    shift = 158;
                    break;
                case 147:
                    shift = 171;
                    break;
                case 148:
                    shift = 58;
                    break;
                case 149:
                    shift = 182;
                    break;
                case 150:
                    shift = 21;
                    break;
                case 151:
                    shift = 74;
                    break;
                case 152:
                    shift = 122;
                    break;
                case 153:
                    shift = 92;
                    break;
                case 154:
                    shift = 44;
                    break;
                case 155:
                    shift = 209;
                    break;
                case 156:
                    shift = 218;
                    break;
                case 157:
                    shift = 148;
                    break;
                case 158:
                    shift = 29;
                    break;
                case 159:
                    shift = 123;
                    break;
                case 160:
                    shift = 224;
                    break;
                case 161:
                    shift = 222;
                    break;
                case 162:
                    shift = 176;
                    break;
                case 163:
                    shift = 37;
                    break;
                case 164:
                    shift = 69;
                    break;
                case 165:
                    shift = 197;
                    break;
                case 166:
                    shift = 107;
                    break;
                case 167:
                    shift = 180;
                    break;
                case 168:
                    shift = 68;
                    break;
                case 169:
                    shift = 23;
                    break;
                case 170:
                    shift = 94;
                    break;
                case 171:
                    shift = 145;
                    break;
                case 172:
                    shift = 88;
                    break;
                case 173:
                    shift = 50;
                    break;
                case 174:
                    shift = 64;
                    break;
                case 175:
                    shift = 26;
                    break;
                case 176:
                    shift = 248;
                    break;
                case 177:
                    shift = 237;
                    break;
                case 178:
                    shift = 214;
                    break;
                case 179:
                    shift = 81;
                    break;
                case 180:
                    shift = 244;
                    break;
                case 181:
                    shift = 38;
                    break;
                case 182:
                    shift = 178;
                    break;
                case 183:
                    shift = 41;
                    break;
                case 184:
                    shift = 71;
                    break;
                case 185:
                    shift = 173;
                    break;
                case 186:
                    shift = 241;
                    break;
                case 187:
                    shift = 132;
                    break;
                case 188:
                    shift = 146;
                    break;
                case 189:
                    shift = 7;
                    break;
                case 190:
                    shift = 108;
                    break;
                case 191:
                    shift = 254;
                    break;
                case 192:
                    shift = 1;
                    break;
                case 193:
                    shift = 73;
                    break;
                case 194:
                    shift = 191;
                    break;
                case 195:
                    shift = 242;
                    break;
                case 196:
                    shift = 192;
                    break;
                case 197:
                    shift = 30;
                    break;
                case 198:
                    shift = 106;
                    break;
                case 199:
                    shift = 93;
                    break;
                case 200:
                    shift = 186;
                    break;
                case 201:
                    shift = 66;
                    break;
                case 202:
                    shift = 36;
                    break;
                case 203:
                    shift = 78;
                    break;
                case 204:
                    shift = 112;
                    break;
                case 205:
                    shift = 213;
                    break;
                case 206:
                    shift = 124;
                    break;
                case 207:
                    shift = 86;
                    break;
                case 208:
                    shift = 5;
                    break;
                case 209:
                    shift = 154;
                    break;
                case 210:
                    shift = 253;
                    break;
                case 211:
                    shift = 75;
                    break;
                case 212:
                    shift = 245;
                    break;
                case 213:
                    shift = 141;
                    break;
                case 214:
                    shift = 189;
                    break;
                case 215:
                    shift = 163;
                    break;
                case 216:
                    shift = 3;
                    break;
                case 217:
                    shift = 32;
                    break;
                case 218:
                    shift = 136;
                    break;
                case 219:
                    shift = 59;
                    break;
                case 220:
                    shift = 140;
                    break;
                case 221:
                    shift = 100;
                    break;
                case 222:
                    shift = 229;
                    break;
                case 223:
                    shift = 55;
                    break;
                case 224:
                    shift = 9;
                    break;
                case 225:
                    shift = 135;
                    break;
                case 226:
                    shift = 125;
                    break;
                case 227:
                    shift = 4;
                    break;
                case 228:
                    shift = 220;
                    break;
                case 229:
                    shift = 13;
                    break;
                case 230:
                    shift = 183;
                    break;
                case 231:
                    shift = 102;
                    break;
                case 232:
                    shift = 151;
                    break;
                case 233:
                    shift = 76;
                    break;
                case 234:
                    shift = 225;
                    break;
                case 235:
                    shift = 134;
                    break;
                case 236:
                    shift = 212;
                    break;
                case 237:
                    shift = 91;
                    break;
                case 238:
                    shift = 177;
                    break;
                case 239:
                    shift = 95;
                    break;
                case 240:
                    shift = 77;
                    break;
                case 241:
                    shift = 121;
                    break;
                case 242:
                    shift = 126;
                    break;
                case 243:
                    shift = 179;
                    break;
                case 244:
                    shift = 110;
                    break;
                case 245:
                    shift = 120;
                    break;
                case 246:
                    shift = 215;
                    break;
                case 247:
                    shift = 45;
                    break;
                case 248:
                    shift = 119;
                    break;
                case 249:
                    shift = 105;
                    break;
                case 250:
                    shift = 62;
                    break;
                case 251:
                    shift = 236;
                    break;
                case 252:
                    shift = 43;
                    break;
                case 253:
                    shift = 165;
                    break;
                case 254:
                    shift = 109;
                    break;
                default:
                    shift = 131;
                    break;
            }
            int offset = shift;
            int seed;
            int evenKey = ((seed = charKey ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int current = position;
                char ch = chars[current];
                if (parity == 0) {
                    chars[current] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[current] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            g[index] = new String(chars).intern();
        }
        return g[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
