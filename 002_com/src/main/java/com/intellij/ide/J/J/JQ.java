package com.intellij.ide.J.J;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class JQ extends JS {
    private final com.intellij.ide.J.Q f;
    private final com.intellij.ide.J.W n;
    private final com.intellij.ide.J.b m;
    private final BiConsumer<? super Project, Boolean> p;
    private final BiConsumer<? super Project, ? super LicensingFacade> y_2;
    private final Future<? extends Project> b;
    private final com.intellij.ide.J.f B;
    private final String K;
    private final File V;
    private final Collection<com.intellij.ide.J.I.J> Q;
    private final String a;
    private volatile boolean T;
    private static final String[] d;
    private static final String[] o;

    static {
        String[] table = new String[13];
        int count = 0;
        String encoded = "";
        int length = ""
                .length();
        char chunkLength = '\u0015';
        int pos = -1;
        outer: while (true) {
            int key = 111;
            pos++;
            String chunk = encoded.substring(pos, pos + chunkLength);
            int mode = -1;
            while (true) {
                int selector = mode;
                int selectorCopy = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int keyCopy = key;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyAlias = keyCopy;
                        limit = limitCopy;
                        if (limitCopy <= index) {
                            String decoded = new String(buffer).intern();
                            int limitAlias = limit;
                            switch (selector) {
                                case 0:
                                    table[count++] = decoded;
                                    if ((pos += chunkLength) < length) {
                                        chunkLength = encoded.charAt(pos);
                                        break;
                                    }
                                    d = table;
                                    o = new String[13];
                                    break outer;
                                default:
                                    table[count++] = decoded;
                                    if ((pos += chunkLength) < length) {
                                        chunkLength = encoded.charAt(pos);
                                        continue outer;
                                    }
                                    encoded = "";
                                    length = "".length();
                                    chunkLength = '\u0006';
                                    pos = -1;
                                    break;
                            }
                            key = 94;
                            pos++;
                            chunk = encoded.substring(pos, pos + chunkLength);
                            mode = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int keyVal = keyCopy;
                    char[] target = buffer;
                    int charIndex = index;
                    while (true) {
                        char[] targetCopy = target;
                        int slot = charIndex;
                        int mask = keyVal;
                        char current = target[charIndex];
                        int salt;
                        switch (index % 7) {
                            case 0:
                                salt = 23;
                                break;
                            case 1:
                                salt = 21;
                                break;
                            case 2:
                                salt = 112;
                                break;
                            case 3:
                                salt = 118;
                                break;
                            case 4:
                                salt = 114;
                                break;
                            case 5:
                                salt = 75;
                                break;
                            default:
                                salt = 21;
                                break;
                        }
                        targetCopy[slot] = (char) (current ^ (mask ^ salt));
                        index++;
                        if (keyCopy != 0) {
                            pending = 1;
                            break;
                        }
                        keyVal = keyCopy;
                        target = buffer;
                        charIndex = keyCopy;
                    }
                }
            }
        }
    }

    public JQ(com.intellij.ide.J.f projectDesc, int index, String sessionKey, Collection projects, String clientName,
            Future future, long l, BiConsumer projectOpenedCallback, @NotNull BiConsumer callback,
            @NotNull File file) {
        super(l ^ 0x64d7303a644dL, new HA(() -> null)); // Java 17: the super call comes first
        long stateKey = l ^ 0x8b941662e1eL;
        long clientKey = l ^ 0x582334e56d67L;
        long nameKey = l ^ 0x6cca0ec4fa3fL;
        int nameKeyHigh = (int) (nameKey >>> 48);
        int nameKeyMid = (int) (nameKey << 16 >>> 32);
        int nameKeyLow = (int) (nameKey << 48 >>> 48);
        long namingKey = l ^ 0x13417484d45fL;
        long modelKey = l ^ 0x2e2b8d799df3L;
        int modelKeyHigh = (int) (modelKey >>> 48);
        int modelKeyMid = (int) (modelKey << 16 >>> 32);
        int modelKeyLow = (int) (modelKey << 48 >>> 48);
        try {
            com.jetbrains.codeWithMe.model.y.c(-1350300857513175750L, l).setBoolean(this, true);
            B = projectDesc;
            this.a = clientName;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(projects);
            Method method = com.jetbrains.codeWithMe.model.y.d(-1287479766255372972L, l);
            Collection projectList;
            try {
                projectList = (Collection) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Q = projectList;
            b = future;
            K = sessionKey;
            V = file;
            n = new JO(projectDesc, stateKey, sessionKey, index);
            f = new com.intellij.ide.J.Q(projectDesc, clientKey);
            Object[] nameArgs = com.jetbrains.codeWithMe.model.y.a((char) nameKeyHigh, nameKeyMid, nameKeyLow);
            Method nameMethod = com.jetbrains.codeWithMe.model.y.d(-1244850181682468384L, l);
            String resolvedName;
            try {
                resolvedName = (String) nameMethod.invoke(projectDesc, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            m = new com.intellij.ide.J.S.J4((char) modelKeyHigh, modelKeyMid,
                    new com.intellij.ide.J.I.h(resolvedName, namingKey), modelKeyLow);
            this.p = projectOpenedCallback;
            this.y_2 = callback;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected boolean e_2(long l) {
        try {
            return com.jetbrains.codeWithMe.model.y.c(1442264043877002363L, l).getBoolean(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public com.intellij.ide.J.b J_5(long l) {
        try {
            return (com.intellij.ide.J.b) com.jetbrains.codeWithMe.model.y.c(7656449617060535227L, l).get(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @NotNull
    public com.intellij.ide.J.Q J_3(long l) {
        try {
            try {
                com.intellij.ide.J.Q q = (com.intellij.ide.J.Q) com.jetbrains.codeWithMe.model.y.c(2606726628095852421L,
                        l).get(this);
                return q;
            } catch (IllegalArgumentException e) {
                throw b(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String J_7(long l) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.y.a(l ^ 0x5b67a5b59972L,
                    c(-1526310150 - 17838, 1526310150 + 325, (int) l),
                    new Object[]{});
            Method method = com.jetbrains.codeWithMe.model.y.d(6486138368362522808L, l);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @NotNull
    public com.intellij.ide.J.W J_9(long l) {
        try {
            try {
                com.intellij.ide.J.W w = (com.intellij.ide.J.W) com.jetbrains.codeWithMe.model.y.c(-2116771669217845108L,
                        l).get(this);
                return w;
            } catch (IllegalArgumentException e) {
                throw b(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected final boolean j(char keyHigh, int keyMid, int keyLow) {
        return false;
    }

    @Override
    public void J(@NotNull com.intellij.ide.J.G g, long l) {
        try {
            long iterableKey = l ^ 0x79da79de727L;
            long collectKey = l ^ 0x7e6eaa252e61L;
            long notifyKey = l ^ 0x1ed9e34987L;
            long delayKey = l ^ 0x17f25c4a5b7aL;
            long scheduleKey = l ^ 0x3ee8b5e4a56aL;
            int scheduleHigh = (int) (scheduleKey >>> 48);
            int scheduleMid = (int) (scheduleKey << 16 >>> 32);
            int scheduleLow = (int) (scheduleKey << 48 >>> 48);
            long itemKey = l ^ 0x748a511e31b1L;
            long listenKey = l ^ 0x2aef4bceb71dL;
            com.intellij.ide.J.B[] guard = JS.J_20();
            Throwable e;
            failure: {
                com.intellij.ide.J.G target;
                assigned: {
                    validated: {
                        IllegalArgumentException ex;
                        try {
                            target = g;
                            if (guard == null) {
                                break assigned;
                            }
                            break validated;
                        } catch (IllegalArgumentException err) {
                            try {
                                throw b(err);
                            } catch (IllegalArgumentException cause) {
                                ex = cause;
                            }
                        }
                        throw b(ex);
                    }
                    try {
                        target = g;
                    } catch (Throwable ex) {
                        e = ex;
                        break failure;
                    }
                }
                try {
                    Object[] args = com.jetbrains.codeWithMe.model.y.d();
                    Method method = com.jetbrains.codeWithMe.model.y.d(-2068929282593922737L, l);
                    com.intellij.ide.J.G receiver = target;
                    try {
                        method.invoke(receiver, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable ex) {
                    e = ex;
                    break failure;
                }
                Object[] args = com.jetbrains.codeWithMe.model.y.a(iterableKey, (Iterable<Object>) () -> {
                    try {
                        long lambdaKey = 29768850746530L;
                        Object source = com.jetbrains.codeWithMe.model.y.c(3325121420060403047L, lambdaKey).get(this);
                        Object[] innerArgs = com.jetbrains.codeWithMe.model.y.d();
                        Method innerMethod = com.jetbrains.codeWithMe.model.y.d(3310384413208832190L, lambdaKey);
                        Object items;
                        try {
                            items = innerMethod.invoke(source, innerArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                        Object[] mapArgs = com.jetbrains.codeWithMe.model.y.a(items,
                                (Function<com.intellij.ide.J.I.J, W>) entry -> {
                            try {
                                long factoryKey = 115827257267022L;
                                long recordKey = factoryKey ^ 0x2b3d9d609370L;
                                int recordHigh = (int) (recordKey >>> 48);
                                int recordMid = (int) (recordKey << 16 >>> 32);
                                int recordLow = (int) (recordKey << 48 >>> 48);
                                long wrapperKey = factoryKey ^ 0x50f6d339259cL;
                                return new W((char) (int) (wrapperKey >>> 48), this, (int) (wrapperKey << 16 >>> 32), entry,
                                        (int) (wrapperKey << 48 >>> 48),
                                        new com.intellij.ide.J.I.R(entry, (char) recordHigh, recordMid, recordLow,
                                        (String) com.jetbrains.codeWithMe.model.y.c(5892707284674320648L, factoryKey).get(this),
                                        (File) com.jetbrains.codeWithMe.model.y.c(5892952615734943808L, factoryKey).get(this)));
                            } catch (Throwable undeclared$) {
                                throw rethrow$(undeclared$);
                            }
                        });
                        Method mapMethod = com.jetbrains.codeWithMe.model.y.d(3278273314555415932L, lambdaKey);
                        try {
                            return (Iterator) mapMethod.invoke(null, mapArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                });
                Method method = com.jetbrains.codeWithMe.model.y.d(-2062010938114573808L, l);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(true, null, collectKey);
                Method callMethod = com.jetbrains.codeWithMe.model.y.d(-2068869001685844668L, l);
                Collection collection;
                try {
                    collection = (Collection) callMethod.invoke(this, callArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object current;
                InvocationTargetException ex;
                resolved: {
                    picked: {
                        IllegalArgumentException err;
                        rethrow: {
                            scheduled: {
                                IllegalArgumentException cause;
                                try {
                                    com.jetbrains.codeWithMe.model.y.c(-2069012799999875306L, l).setBoolean(this, true);
                                    current = collection;
                                    if (l <= 0L) {
                                        break resolved;
                                    }
                                    if (guard == null) {
                                        break picked;
                                    }
                                    try {
                                        Object[] extraArgs = com.jetbrains.codeWithMe.model.y.d();
                                        Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2063737607406186302L, l);
                                        Object value = current;
                                        boolean matches;
                                        try {
                                            matches = (Boolean) extraMethod.invoke(value, extraArgs);
                                        } catch (InvocationTargetException inner) {
                                            throw inner.getTargetException();
                                        }
                                        if (matches) {
                                            try {
                                                Object[] moreArgs = com.jetbrains.codeWithMe.model.y.a(notifyKey,
                                                        com.jetbrains.codeWithMe.model.y.c(-2065930847986999235L, l)
                                                        .get(null));
                                                Method moreMethod = com.jetbrains.codeWithMe.model.y.d(-2061877094584563129L,
                                                        l);
                                                try {
                                                    moreMethod.invoke(this, moreArgs);
                                                } catch (InvocationTargetException inner) {
                                                    throw inner.getTargetException();
                                                }
                                                if (guard != null) {
                                                    return;
                                                }
                                            } catch (IllegalArgumentException inner) {
                                                err = inner;
                                                break rethrow;
                                            }
                                        }
                                        break scheduled;
                                    } catch (IllegalArgumentException inner) {
                                        cause = inner;
                                    }
                                } catch (IllegalArgumentException inner) {
                                    try {
                                        throw b(inner);
                                    } catch (IllegalArgumentException nested) {
                                        cause = nested;
                                    }
                                }
                                try {
                                    throw b(cause);
                                } catch (IllegalArgumentException inner) {
                                    err = inner;
                                    break rethrow;
                                }
                            }
                            try {
                                Object value = com.jetbrains.codeWithMe.model.y.c(-2069377569743439502L, l).get(this);
                                Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(delayKey);
                                Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2069274422916799365L, l);
                                long interval;
                                try {
                                    interval = (Long) extraMethod.invoke(null, extraArgs);
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                                Object[] moreArgs = com.jetbrains.codeWithMe.model.y.a(Math.min(Math.max(5000L, interval),
                                        900000L), (char) scheduleHigh, scheduleMid, scheduleLow, this);
                                Method moreMethod = com.jetbrains.codeWithMe.model.y.d(-2078892966014111953L, l);
                                try {
                                    moreMethod.invoke(value, moreArgs);
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                                Object[] iteratorArgs = com.jetbrains.codeWithMe.model.y.d();
                                Method iteratorMethod = com.jetbrains.codeWithMe.model.y.d(-2032857212282427769L, l);
                                Object iterator;
                                try {
                                    iterator = iteratorMethod.invoke(collection, iteratorArgs);
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                                Object[] nextArgs = com.jetbrains.codeWithMe.model.y.d();
                                Method nextMethod = com.jetbrains.codeWithMe.model.y.d(-2033002447742352431L, l);
                                try {
                                    current = (Object) nextMethod.invoke(iterator, nextArgs);
                                    break picked;
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                            } catch (IllegalArgumentException cause) {
                                err = cause;
                            }
                        }
                        throw b(err);
                    }
                    W w = (W) current;
                    Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(itemKey);
                    Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2065882789354887777L, l);
                    try {
                        current = extraMethod.invoke(w, extraArgs);
                    } catch (InvocationTargetException err) {
                        ex = err;
                        throw ex.getTargetException();
                    }
                }
                com.intellij.ide.J.f selected;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    selected = (com.intellij.ide.J.f) current;
                } catch (InvocationTargetException err) {
                    ex = err;
                    throw ex.getTargetException();
                }
                Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(listenKey,
                        com.jetbrains.codeWithMe.model.y.c(-2297444341649777148L, l).get(this),
                        (com.intellij.ide.J.S.g) application -> {
                    try {
                        long lambdaKey = 120337909905121L;
                        Object[] innerArgs = com.jetbrains.codeWithMe.model.y.a(application, lambdaKey ^ 0x46559e424109L, selected, null);
                        Method innerMethod = com.jetbrains.codeWithMe.model.y.d(8422187702560444445L, lambdaKey);
                        try {
                            innerMethod.invoke(this, innerArgs);
                            return;
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                });
                Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2265590628902346812L, l);
                try {
                    extraMethod.invoke(null, extraArgs);
                    return;
                } catch (InvocationTargetException err) {
                    throw err.getTargetException();
                }
            }
            Object[] args = com.jetbrains.codeWithMe.model.y.a(iterableKey, (Iterable<Object>) () -> {
                try {
                    long lambdaKey = 29768850746530L;
                    Object source = com.jetbrains.codeWithMe.model.y.c(3325121420060403047L, lambdaKey).get(this);
                    Object[] innerArgs = com.jetbrains.codeWithMe.model.y.d();
                    Method innerMethod = com.jetbrains.codeWithMe.model.y.d(3310384413208832190L, lambdaKey);
                    Object items;
                    try {
                        items = innerMethod.invoke(source, innerArgs);
                    } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                    }
                    Object[] mapArgs = com.jetbrains.codeWithMe.model.y.a(items, (Function<com.intellij.ide.J.I.J, W>) entry -> {
                        try {
                            long factoryKey = 115827257267022L;
                            long recordKey = factoryKey ^ 0x2b3d9d609370L;
                            int recordHigh = (int) (recordKey >>> 48);
                            int recordMid = (int) (recordKey << 16 >>> 32);
                            int recordLow = (int) (recordKey << 48 >>> 48);
                            long wrapperKey = factoryKey ^ 0x50f6d339259cL;
                            return new W((char) (int) (wrapperKey >>> 48), this, (int) (wrapperKey << 16 >>> 32), entry,
                                    (int) (wrapperKey << 48 >>> 48),
                                    new com.intellij.ide.J.I.R(entry, (char) recordHigh, recordMid, recordLow,
                                    (String) com.jetbrains.codeWithMe.model.y.c(5892707284674320648L, factoryKey).get(this),
                                    (File) com.jetbrains.codeWithMe.model.y.c(5892952615734943808L, factoryKey).get(this)));
                        } catch (Throwable undeclared$) {
                            throw rethrow$(undeclared$);
                        }
                    });
                    Method mapMethod = com.jetbrains.codeWithMe.model.y.d(3278273314555415932L, lambdaKey);
                    try {
                        return (Iterator) mapMethod.invoke(null, mapArgs);
                    } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method method = com.jetbrains.codeWithMe.model.y.d(-2062010938114573808L, l);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(true, null, collectKey);
            Method callMethod = com.jetbrains.codeWithMe.model.y.d(-2068869001685844668L, l);
            Collection collection;
            try {
                collection = (Collection) callMethod.invoke(this, callArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            done: {
                Object current;
                InvocationTargetException ex;
                resolved: {
                    picked: {
                        IllegalArgumentException err;
                        scheduled: {
                            IllegalArgumentException cause;
                            rethrow: {
                                try {
                                    com.jetbrains.codeWithMe.model.y.c(-2069012799999875306L, l).setBoolean(this, true);
                                    current = collection;
                                    if (l <= 0L) {
                                        break resolved;
                                    }
                                    if (guard == null) {
                                        break picked;
                                    }
                                    Object[] extraArgs = com.jetbrains.codeWithMe.model.y.d();
                                    Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2063737607406186302L, l);
                                    Object value = current;
                                    boolean matches;
                                    try {
                                        matches = (Boolean) extraMethod.invoke(value, extraArgs);
                                    } catch (InvocationTargetException inner) {
                                        throw inner.getTargetException();
                                    }
                                    if (!matches) {
                                        break scheduled;
                                    }
                                } catch (IllegalArgumentException inner) {
                                    try {
                                        throw b(inner);
                                    } catch (IllegalArgumentException nested) {
                                        cause = nested;
                                        break rethrow;
                                    }
                                }
                                try {
                                    try {
                                        Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(notifyKey,
                                                com.jetbrains.codeWithMe.model.y.c(-2065930847986999235L, l).get(null));
                                        Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2061877094584563129L, l);
                                        try {
                                            extraMethod.invoke(this, extraArgs);
                                        } catch (InvocationTargetException inner) {
                                            throw inner.getTargetException();
                                        }
                                        if (guard == null) {
                                            break scheduled;
                                        }
                                        break done;
                                    } catch (IllegalArgumentException inner) {
                                        cause = inner;
                                    }
                                } catch (IllegalArgumentException inner) {
                                    err = inner;
                                    throw b(err);
                                }
                            }
                            try {
                                throw b(cause);
                            } catch (IllegalArgumentException inner) {
                                err = inner;
                                throw b(err);
                            }
                        }
                        try {
                            Object value = com.jetbrains.codeWithMe.model.y.c(-2069377569743439502L, l).get(this);
                            Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(delayKey);
                            Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2069274422916799365L, l);
                            long interval;
                            try {
                                interval = (Long) extraMethod.invoke(null, extraArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            Object[] moreArgs = com.jetbrains.codeWithMe.model.y.a(Math.min(Math.max(5000L, interval),
                                    900000L), (char) scheduleHigh, scheduleMid, scheduleLow, this);
                            Method moreMethod = com.jetbrains.codeWithMe.model.y.d(-2078892966014111953L, l);
                            try {
                                moreMethod.invoke(value, moreArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            Object[] iteratorArgs = com.jetbrains.codeWithMe.model.y.d();
                            Method iteratorMethod = com.jetbrains.codeWithMe.model.y.d(-2032857212282427769L, l);
                            Object iterator;
                            try {
                                iterator = iteratorMethod.invoke(collection, iteratorArgs);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            Object[] nextArgs = com.jetbrains.codeWithMe.model.y.d();
                            Method nextMethod = com.jetbrains.codeWithMe.model.y.d(-2033002447742352431L, l);
                            try {
                                current = (Object) nextMethod.invoke(iterator, nextArgs);
                                break picked;
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                        } catch (IllegalArgumentException cause) {
                            err = cause;
                        }
                        throw b(err);
                    }
                    W w = (W) current;
                    Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(itemKey);
                    Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2065882789354887777L, l);
                    try {
                        current = extraMethod.invoke(w, extraArgs);
                    } catch (InvocationTargetException err) {
                        ex = err;
                        throw ex.getTargetException();
                    }
                }
                com.intellij.ide.J.f selected;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    selected = (com.intellij.ide.J.f) current;
                } catch (InvocationTargetException err) {
                    ex = err;
                    throw ex.getTargetException();
                }
                Object[] extraArgs = com.jetbrains.codeWithMe.model.y.a(listenKey,
                        com.jetbrains.codeWithMe.model.y.c(-2297444341649777148L, l).get(this),
                        (com.intellij.ide.J.S.g) application -> {
                    try {
                        long lambdaKey = 120337909905121L;
                        Object[] innerArgs = com.jetbrains.codeWithMe.model.y.a(application, lambdaKey ^ 0x46559e424109L, selected, null);
                        Method innerMethod = com.jetbrains.codeWithMe.model.y.d(8422187702560444445L, lambdaKey);
                        try {
                            innerMethod.invoke(this, innerArgs);
                            return;
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                });
                Method extraMethod = com.jetbrains.codeWithMe.model.y.d(-2265590628902346812L, l);
                try {
                    extraMethod.invoke(null, extraArgs);
                } catch (InvocationTargetException err) {
                    throw err.getTargetException();
                }
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected final void h(char keyHigh, int keyMid, int keyLow) {
        try {
            long l = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(false, l ^ 0x351a87adeb8eL);
            Method method = com.jetbrains.codeWithMe.model.y.d(-3387819580734832922L, l);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected final void S(char keyHigh, int keyMid, int keyLow) {
        try {
            long l = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object[] args = com.jetbrains.codeWithMe.model.y.a(true, l ^ 0x381f99744eb0L);
            Method method = com.jetbrains.codeWithMe.model.y.d(8485345813767543768L, l);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void J(boolean flag, long l) {
        com.intellij.ide.J.B[] guard = JS.J_20();
        try {
            Object future = com.jetbrains.codeWithMe.model.y.c(4286851224612242788L, l).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.y.a(10L, TimeUnit.MILLISECONDS);
            Method method = com.jetbrains.codeWithMe.model.y.d(4070260659777325424L, l);
            Object result;
            try {
                result = method.invoke(future, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Project project = (Project) result;
            Project checkedProject;
            try {
                checkedProject = project;
                if (guard != null) {
                    if (checkedProject == null) {
                        return;
                    }
                    checkedProject = project;
                }
            } catch (Throwable e) {
                throw b(e);
            }
            if (!checkedProject.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                Application target;
                Object[] callArgs;
                ready: {
                    try {
                        target = application;
                        callArgs = guard;
                        if (l <= 0L) {
                            break ready;
                        }
                        if (callArgs != null) {
                            if (target == null) {
                                return;
                            }
                            target = application;
                        }
                    } catch (Throwable e) {
                        throw b(e);
                    }
                    callArgs = com.jetbrains.codeWithMe.model.y.a((Runnable) () -> {
                        try {
                            long lambdaKey = 51741864848610L;
                            try {
                                if (!project.isDisposed()) {
                                    Object callback = com.jetbrains.codeWithMe.model.y.c(7956220817816907391L, lambdaKey).get(this);
                                    Object[] callbackArgs = com.jetbrains.codeWithMe.model.y.a(project, Boolean.valueOf(flag));
                                    Method callbackMethod = com.jetbrains.codeWithMe.model.y.d(7882401912231801559L, lambdaKey);
                                    try {
                                        callbackMethod.invoke(callback, callbackArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                }
                                return;
                            } catch (IllegalArgumentException ex) {
                                throw b(ex);
                            }
                        } catch (Throwable undeclared$) {
                            throw rethrow$(undeclared$);
                        }
                    }, ModalityState.nonModal());
                }
                Method invokeMethod = com.jetbrains.codeWithMe.model.y.d(4047805388086623156L, l);
                Application receiver = target;
                Object[] invokeArgs = callArgs;
                try {
                    invokeMethod.invoke(receiver, invokeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable e) {}
    }

    @Override
    @NotNull
    public Deferred J_11(long l) {
        try {
            long superKey = l ^ 0L;
            long mapKey = l ^ 0xc28450e18e2L;
            com.intellij.ide.J.B[] guard = JS.J_20();
            Deferred deferred = super.J_11(superKey);
            com.intellij.ide.J.B[] guardCopy = guard;
            IllegalArgumentException e;
            IllegalArgumentException ex;
            failed: {
                passthrough: {
                    boolean matches;
                    evaluated: {
                        IllegalArgumentException err;
                        try {
                            Object state = com.jetbrains.codeWithMe.model.y.c(-706514765531068376L, l).get(this);
                            Object[] args = com.jetbrains.codeWithMe.model.y.d();
                            Method method = com.jetbrains.codeWithMe.model.y.d(-784152958906313376L, l);
                            try {
                                matches = (Boolean) method.invoke(state, args);
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                            if (guardCopy == null) {
                                break evaluated;
                            }
                            if (!matches) {
                                break passthrough;
                            }
                        } catch (IllegalArgumentException cause) {
                            try {
                                throw b(cause);
                            } catch (IllegalArgumentException inner) {
                                err = inner;
                                throw b(err);
                            }
                        }
                        try {
                            Object state = com.jetbrains.codeWithMe.model.y.c(-706514765531068376L, l).get(this);
                            Object[] args = com.jetbrains.codeWithMe.model.y.d();
                            Method method = com.jetbrains.codeWithMe.model.y.d(-675073631186678751L, l);
                            try {
                                matches = (Boolean) method.invoke(state, args);
                                break evaluated;
                            } catch (InvocationTargetException cause) {
                                throw cause.getTargetException();
                            }
                        } catch (IllegalArgumentException cause) {
                            err = cause;
                        }
                        throw b(err);
                    }
                    try {
                        if (matches) {
                            break passthrough;
                        }
                    } catch (IllegalArgumentException err) {
                        e = err;
                        break failed;
                    }
                    try {
                        Object[] args = com.jetbrains.codeWithMe.model.y.a(mapKey, GlobalScope.INSTANCE, deferred,
                                (Function<Object, Object>) value -> {
                            try {
                                long lambdaKey = 81083828754883L;
                                com.intellij.ide.J.B[] lambdaGuard = JS.J_20();
                                Object result;
                                facade: {
                                    try {
                                        result = value;
                                        if (lambdaGuard == null) {
                                            return result;
                                        }
                                        if (!(result instanceof LicensingFacade)) {
                                            break facade;
                                        }
                                    } catch (Throwable nested) {
                                        throw b(nested);
                                    }
                                    try {
                                        Object source = com.jetbrains.codeWithMe.model.y.c(6576814639083906396L, lambdaKey)
                                                .get(this);
                                        Object[] extraArgs = com.jetbrains.codeWithMe.model.y.d();
                                        Method extraMethod = com.jetbrains.codeWithMe.model.y.d(6617580681681914435L, lambdaKey);
                                        Object resolved;
                                        try {
                                            resolved = extraMethod.invoke(source, extraArgs);
                                        } catch (InvocationTargetException nested) {
                                            throw nested.getTargetException();
                                        }
                                        Project project = (Project) resolved;
                                        Application application = ApplicationManager.getApplication();
                                        Object[] moreArgs = com.jetbrains.codeWithMe.model.y.a((Runnable) () -> {
                                            try {
                                                long innerKey = 81383873984925L;
                                                Object callback = com.jetbrains.codeWithMe.model.y.c(4258883927509630541L, innerKey)
                                                        .get(this);
                                                Object[] callbackArgs = com.jetbrains.codeWithMe.model.y.a(project,
                                                        (LicensingFacade) value);
                                                Method callbackMethod = com.jetbrains.codeWithMe.model.y.d(4043264678199093160L,
                                                        innerKey);
                                                try {
                                                    callbackMethod.invoke(callback, callbackArgs);
                                                    return;
                                                } catch (InvocationTargetException invocation) {
                                                    throw invocation.getTargetException();
                                                }
                                            } catch (Throwable undeclared$) {
                                                throw rethrow$(undeclared$);
                                            }
                                        }, ModalityState.any());
                                        Method moreMethod = com.jetbrains.codeWithMe.model.y.d(6346926360128773004L, lambdaKey);
                                        try {
                                            moreMethod.invoke(application, moreArgs);
                                        } catch (InvocationTargetException nested) {
                                            throw nested.getTargetException();
                                        }
                                    } catch (Throwable nested) {}
                                }
                                result = value;
                                return result;
                            } catch (Throwable undeclared$) {
                                throw rethrow$(undeclared$);
                            }
                        });
                        Method method = com.jetbrains.codeWithMe.model.y.d(-675017873720677074L, l);
                        Deferred mapped;
                        try {
                            mapped = (Deferred) method.invoke(null, args);
                        } catch (InvocationTargetException err) {
                            throw err.getTargetException();
                        }
                        return mapped;
                    } catch (IllegalArgumentException err) {
                        throw b(err);
                    }
                }
                try {
                    try {
                        return deferred;
                    } catch (IllegalArgumentException err) {
                        e = err;
                        break failed;
                    }
                } catch (IllegalArgumentException err) {
                    ex = err;
                    throw b(ex);
                }
            }
            try {
                throw b(e);
            } catch (IllegalArgumentException err) {
                ex = err;
            }
            throw b(ex);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void H_3(long l) {
        try {
            long cleanupKey = l ^ 0x6fb473af6e0L;
            long superKey = l ^ 0L;
            try {
                com.jetbrains.codeWithMe.model.y.c(-713297390013018527L, l).setBoolean(this, false);
                Object[] args = com.jetbrains.codeWithMe.model.y.a(cleanupKey,
                        com.jetbrains.codeWithMe.model.y.c(-770142950868591418L, l).get(this));
                Method method = com.jetbrains.codeWithMe.model.y.d(-763288413988085371L, l);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } finally {
                super.H_3(superKey);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static Throwable b(Throwable e) {
        return e;
    }

    private static String c(int selector, int seed, int salt) {
        int index = (selector ^ salt ^ 0x4e16) & 0xffff;
        if (o[index] == null) {
            char[] chars = d[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 14;
                    break;
                case 1:
                    shift = 170;
                    break;
                case 2:
                    shift = 47;
                    break;
                case 3:
                    shift = 44;
                    break;
                case 4:
                    shift = 92;
                    break;
                case 5:
                    shift = 54;
                    break;
                case 6:
                    shift = 201;
                    break;
                case 7:
                    shift = 80;
                    break;
                case 8:
                    shift = 81;
                    break;
                case 9:
                    shift = 43;
                    break;
                case 10:
                    shift = 152;
                    break;
                case 11:
                    shift = 61;
                    break;
                case 12:
                    shift = 197;
                    break;
                case 13:
                    shift = 74;
                    break;
                case 14:
                    shift = 111;
                    break;
                case 15:
                    shift = 215;
                    break;
                case 16:
                    shift = 172;
                    break;
                case 17:
                    shift = 105;
                    break;
                case 18:
                    shift = 102;
                    break;
                case 19:
                    shift = 60;
                    break;
                case 20:
                    shift = 77;
                    break;
                case 21:
                    shift = 117;
                    break;
                case 22:
                    shift = 13;
                    break;
                case 23:
                    shift = 116;
                    break;
                case 24:
                    shift = 241;
                    break;
                case 25:
                    shift = 95;
                    break;
                case 26:
                    shift = 158;
                    break;
                case 27:
                    shift = 119;
                    break;
                case 28:
                    shift = 0;
                    break;
                case 29:
                    shift = 224;
                    break;
                case 30:
                    shift = 86;
                    break;
                case 31:
                    shift = 218;
                    break;
                case 32:
                    shift = 121;
                    break;
                case 33:
                    shift = 138;
                    break;
                case 34:
                    shift = 51;
                    break;
                case 35:
                    shift = 110;
                    break;
                case 36:
                    shift = 34;
                    break;
                case 37:
                    shift = 106;
                    break;
                case 38:
                    shift = 249;
                    break;
                case 39:
                    shift = 118;
                    break;
                case 40:
                    shift = 128;
                    break;
                case 41:
                    shift = 24;
                    break;
                case 42:
                    shift = 97;
                    break;
                case 43:
                    shift = 109;
                    break;
                case 44:
                    shift = 205;
                    break;
                case 45:
                    shift = 163;
                    break;
                case 46:
                    shift = 239;
                    break;
                case 47:
                    shift = 179;
                    break;
                case 48:
                    shift = 76;
                    break;
                case 49:
                    shift = 173;
                    break;
                case 50:
                    shift = 71;
                    break;
                case 51:
                    shift = 149;
                    break;
                case 52:
                    shift = 88;
                    break;
                case 53:
                    shift = 125;
                    break;
                case 54:
                    shift = 98;
                    break;
                case 55:
                    shift = 235;
                    break;
                case 56:
                    shift = 194;
                    break;
                case 57:
                    shift = 188;
                    break;
                case 58:
                    shift = 240;
                    break;
                case 59:
                    shift = 103;
                    break;
                case 60:
                    shift = 5;
                    break;
                case 61:
                    shift = 213;
                    break;
                case 62:
                    shift = 146;
                    break;
                case 63:
                    shift = 243;
                    break;
                case 64:
                    shift = 41;
                    break;
                case 65:
                    shift = 199;
                    break;
                case 66:
                    shift = 195;
                    break;
                case 67:
                    shift = 229;
                    break;
                case 68:
                    shift = 141;
                    break;
                case 69:
                    shift = 22;
                    break;
                case 70:
                    shift = 178;
                    break;
                case 71:
                    shift = 20;
                    break;
                case 72:
                    shift = 144;
                    break;
                case 73:
                    shift = 154;
                    break;
                case 74:
                    shift = 31;
                    break;
                case 75:
                    shift = 29;
                    break;
                case 76:
                    shift = 227;
                    break;
                case 77:
                    shift = 75;
                    break;
                case 78:
                    shift = 123;
                    break;
                case 79:
                    shift = 37;
                    break;
                case 80:
                    shift = 55;
                    break;
                case 81:
                    shift = 130;
                    break;
                case 82:
                    shift = 120;
                    break;
                case 83:
                    shift = 236;
                    break;
                case 84:
                    shift = 231;
                    break;
                case 85:
                    shift = 222;
                    break;
                case 86:
                    shift = 78;
                    break;
                case 87:
                    shift = 64;
                    break;
                case 88:
                    shift = 251;
                    break;
                case 89:
                    shift = 48;
                    break;
                case 90:
                    shift = 8;
                    break;
                case 91:
                    shift = 175;
                    break;
                case 92:
                    shift = 27;
                    break;
                case 93:
                    shift = 182;
                    break;
                case 94:
                    shift = 191;
                    break;
                case 95:
                    shift = 45;
                    break;
                case 96:
                    shift = 171;
                    break;
                case 97:
                    shift = 137;
                    break;
                case 98:
                    shift = 190;
                    break;
                case 99:
                    shift = 247;
                    break;
                case 100:
                    shift = 32;
                    break;
                case 101:
                    shift = 11;
                    break;
                case 102:
                    shift = 100;
                    break;
                case 103:
                    shift = 16;
                    break;
                case 104:
                    shift = 153;
                    break;
                case 105:
                    shift = 36;
                    break;
                case 106:
                    shift = 114;
                    break;
                case 107:
                    shift = 203;
                    break;
                case 108:
                    shift = 183;
                    break;
                case 109:
                    shift = 72;
                    break;
                case 110:
                    shift = 4;
                    break;
                case 111:
                    shift = 140;
                    break;
                case 112:
                    shift = 176;
                    break;
                case 113:
                    shift = 96;
                    break;
                case 114:
                    shift = 89;
                    break;
                case 115:
                    shift = 162;
                    break;
                case 116:
                    shift = 50;
                    break;
                case 117:
                    shift = 33;
                    break;
                case 118:
                    shift = 216;
                    break;
                case 119:
                    shift = 139;
                    break;
                case 120:
                    shift = 155;
                    break;
                case 121:
                    shift = 56;
                    break;
                case 122:
                    shift = 142;
                    break;
                case 123:
                    shift = 161;
                    break;
                case 124:
                    shift = 209;
                    break;
                case 125:
                    shift = 17;
                    break;
                case 126:
                    shift = 59;
                    break;
                case 127:
                    shift = 113;
                    break;
                case 128:
                    shift = 185;
                    break;
                case 129:
                    shift = 91;
                    break;
                case 130:
                    shift = 65;
                    break;
                case 131:
                    shift = 1;
                    break;
                case 132:
                    shift = 94;
                    break;
                case 133:
                    shift = 70;
                    break;
                case 134:
                    shift = 207;
                    break;
                case 135:
                    shift = 134;
                    break;
                case 136:
                    shift = 99;
                    break;
                case 137:
                    shift = 6;
                    break;
                case 138:
                    shift = 217;
                    break;
                case 139:
                    shift = 202;
                    break;
                case 140:
                    shift = 40;
                    break;
                case 141:
                    shift = 9;
                    break;
                case 142:
                    shift = 129;
                    break;
                case 143:
                    shift = 62;
                    break;
                case 144:
                    shift = 84;
                    break;
                case 145:
                    shift = 166;
                    break;
                case 146:
                    shift = 23;
                    break;
                case 147:
                    shift = 101;
                    break;
                case 148:
                    shift = 18;
                    break;
                case 149:
                    shift = 38;
                    break;
                case 150:
                    shift = 26;
                    break;
                case 151:
                    shift = 21;
                    break;
                case 152:
                    shift = 233;
                    break;
                case 153:
                    shift = 39;
                    break;
                case 154:
                    shift = 208;
                    break;
                case 155:
                    shift = 226;
                    break;
                case 156:
                    shift = 42;
                    break;
                case 157:
                    shift = 255;
                    break;
                case 158:
                    shift = 2;
                    break;
                case 159:
                    shift = 68;
                    break;
                case 160:
                    shift = 181;
                    break;
                case 161:
                    shift = 35;
                    break;
                case 162:
                    shift = 245;
                    break;
                case 163:
                    shift = 204;
                    break;
                case 164:
                    shift = 223;
                    break;
                case 165:
                    shift = 196;
                    break;
                case 166:
                    shift = 168;
                    break;
                case 167:
                    shift = 127;
                    break;
                case 168:
                    shift = 220;
                    break;
                case 169:
                    shift = 132;
                    break;
                case 170:
                    shift = 25;
                    break;
                case 171:
                    shift = 115;
                    break;
                case 172:
                    shift = 57;
                    break;
                case 173:
                    shift = 143;
                    break;
                case 174:
                    shift = 254;
                    break;
                case 175:
                    shift = 52;
                    break;
                case 176:
                    shift = 124;
                    break;
                case 177:
                    shift = 145;
                    break;
                case 178:
                    shift = 83;
                    break;
                case 179:
                    shift = 93;
                    break;
                case 180:
                    shift = 164;
                    break;
                case 181:
                    shift = 58;
                    break;
                case 182:
                    shift = 150;
                    break;
                case 183:
                    shift = 90;
                    break;
                case 184:
                    shift = 250;
                    break;
                case 185:
                    shift = 210;
                    break;
                case 186:
                    shift = 165;
                    break;
                case 187:
                    shift = 186;
                    break;
                case 188:
                    shift = 131;
                    break;
                case 189:
                    shift = 242;
                    break;
                case 190:
                    shift = 63;
                    break;
                case 191:
                    shift = 66;
                    break;
                case 192:
                    shift = 248;
                    break;
                case 193:
                    shift = 232;
                    break;
                case 194:
                    shift = 238;
                    break;
                case 195:
                    shift = 156;
                    break;
                case 196:
                    shift = 69;
                    break;
                case 197:
                    shift = 122;
                    break;
                case 198:
                    shift = 219;
                    break;
                case 199:
                    shift = 193;
                    break;
                case 200:
                    shift = 212;
                    break;
                case 201:
                    shift = 225;
                    break;
                case 202:
                    shift = 67;
                    break;
                case 203:
                    shift = 85;
                    break;
                case 204:
                    shift = 189;
                    break;
                case 205:
                    shift = 253;
                    break;
                case 206:
                    shift = 234;
                    break;
                case 207:
                    shift = 53;
                    break;
                case 208:
                    shift = 174;
                    break;
                case 209:
                    shift = 147;
                    break;
                case 210:
                    shift = 221;
                    break;
                case 211:
                    shift = 30;
                    break;
                case 212:
                    shift = 7;
                    break;
                case 213:
                    shift = 112;
                    break;
                case 214:
                    shift = 151;
                    break;
                case 215:
                    shift = 148;
                    break;
                case 216:
                    shift = 19;
                    break;
                case 217:
                    shift = 228;
                    break;
                case 218:
                    shift = 107;
                    break;
                case 219:
                    shift = 49;
                    break;
                case 220:
                    shift = 184;
                    break;
                case 221:
                    shift = 3;
                    break;
                case 222:
                    shift = 133;
                    break;
                case 223:
                    shift = 177;
                    break;
                case 224:
                    shift = 246;
                    break;
                case 225:
                    shift = 180;
                    break;
                case 226:
                    shift = 135;
                    break;
                case 227:
                    shift = 200;
                    break;
                case 228:
                    shift = 206;
                    break;
                case 229:
                    shift = 73;
                    break;
                case 230:
                    shift = 160;
                    break;
                case 231:
                    shift = 192;
                    break;
                case 232:
                    shift = 252;
                    break;
                case 233:
                    shift = 211;
                    break;
                case 234:
                    shift = 244;
                    break;
                case 235:
                    shift = 104;
                    break;
                case 236:
                    shift = 126;
                    break;
                case 237:
                    shift = 15;
                    break;
                case 238:
                    shift = 157;
                    break;
                case 239:
                    shift = 237;
                    break;
                case 240:
                    shift = 79;
                    break;
                case 241:
                    shift = 10;
                    break;
                case 242:
                    shift = 214;
                    break;
                case 243:
                    shift = 28;
                    break;
                case 244:
                    shift = 46;
                    break;
                case 245:
                    shift = 230;
                    break;
                case 246:
                    shift = 187;
                    break;
                case 247:
                    shift = 169;
                    break;
                case 248:
                    shift = 198;
                    break;
                case 249:
                    shift = 167;
                    break;
                case 250:
                    shift = 82;
                    break;
                case 251:
                    shift = 136;
                    break;
                case 252:
                    shift = 12;
                    break;
                case 253:
                    shift = 108;
                    break;
                case 254:
                    shift = 159;
                    break;
                default:
                    shift = 87;
                    break;
            }
            int offset = shift;
            int mixed;
            int evenKey = ((mixed = seed ^ salt) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int slot = pos;
                char ch = chars[slot];
                if (parity == 0) {
                    chars[slot] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[slot] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            o[index] = new String(chars).intern();
        }
        return o[index];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
