package com.intellij.ide.remote;

import com.intellij.ide.J.J.HB;
import com.intellij.ide.J.J.HS;
import com.intellij.ide.J.J.JF;
import com.intellij.ide.J.J.JJ;
import com.intellij.ide.J.J.JZ;
import com.intellij.ide.J.J.Jj;
import com.intellij.ide.J.J.M;
import com.intellij.ide.J.J.b;
import com.intellij.ide.J.J.i;
import com.intellij.ide.J.J.k;
import com.intellij.ide.J.J.o;
import com.intellij.ide.J.f;
import com.intellij.ide.J.n;
import com.intellij.ide.J.p;
import com.jetbrains.codeWithMe.model.y;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class R implements p {
    private final f S;
    private final Date h_2;
    private final int J;
    private final Jj H;
    private final String I;
    private final boolean R;
    private static final String[] a;
    private static final String[] b;

    // Decodes the packed string table that a(int, int, int) reads from.
    static {
        String[] decoded = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\b';
        int offset = -1;
        outer: while (true) {
            int xorKey = 7;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 7;
                            break;
                        case 1:
                            mask = 95;
                            break;
                        case 2:
                            mask = 111;
                            break;
                        case 3:
                            mask = 118;
                            break;
                        case 4:
                            mask = 18;
                            break;
                        case 5:
                            mask = 89;
                            break;
                        default:
                            mask = 111;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                    index++;
                } while (index < charCount);
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            break;
                        }
                        a = decoded;
                        b = new String[14];
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            continue outer;
                        }
                        packed = "";
                        packedLength = ""
                                .length();
                        chunkLength = '\u0015';
                        offset = -1;
                        break;
                }
                xorKey = 94;
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
    }

    public R(@NotNull J source, @Nullable char keyHigh, @NotNull int keyMiddle, int keyLow, @Nullable String label,
            @NotNull File directory) {
        try {
            // The three key parameters form one key for the reflective lookups.
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long codeKey = key ^ 0x59a7c6ea0e54L;
            int codeKeyHigh = (int) (codeKey >>> 48);
            int codeKeyMiddle = (int) (codeKey << 16 >>> 32);
            int codeKeyLow = (int) (codeKey << 48 >>> 48);
            long partKey = key ^ 0x5ca57f6c6b0fL;
            long factoryKey = key ^ 0x490213bfd7f9L;
            long dateKey = key ^ 0x2d2bb5e143adL;
            long flagKey = key ^ 0x4c73d41001e2L;
            long countKey = key ^ 0x62c53da6d551L;
            long fallbackKey = key ^ 0x587db8549e1bL;
            long nameKey = key ^ 0x2263662576f0L;
            long storeKey = key ^ 0x4bcd56916021L;
            int bypass = h.H() ? 1 : 0;
            Object[] codeArgs = y.a((char) codeKeyHigh, codeKeyMiddle, codeKeyLow);
            Method codeGetter = y.d(-4477260193430693240L, key);
            Object code;
            try {
                code = codeGetter.invoke(source, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] partArgs = y.a(partKey);
            Method partGetter = y.d(-4336261459078546643L, key);
            Object part;
            try {
                part = partGetter.invoke(source, partArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] factoryArgs = y.a(code, factoryKey, part);
            Method factory = y.d(-4376588089897052606L, key);
            f created;
            try {
                created = (f) factory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            S = created;
            Object[] dateArgs = y.a(dateKey);
            Method dateGetter = y.d(-4336039317186104991L, key);
            Date date;
            try {
                date = (Date) dateGetter.invoke(source, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date effectiveDate;
            dateBlock: {
                try {
                    effectiveDate = date;
                    if (bypass != 0) {
                        break dateBlock;
                    }
                } catch (Throwable e) {
                    throw a(e);
                }
                effectiveDate = effectiveDate != null ? date : new Date();
            }
            String formatted;
            try {
                h_2 = effectiveDate;
                formatted = date != null
                        ? new SimpleDateFormat(a(1075429350 - (char) -32767, 1075429350 - 25081, (int) key), Locale.US)
                        .format(date) : "";
            } catch (Throwable e) {
                throw a(e);
            }
            I = formatted;
            Object[] flagArgs = y.a(flagKey);
            Method flagGetter = y.d(-4477615850563398073L, key);
            boolean flag;
            try {
                flag = (Boolean) flagGetter.invoke(source, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            R = flag;
            Object[] countArgs = y.a(countKey);
            Method countGetter = y.d(-4336068408768684567L, key);
            int count;
            try {
                count = (Integer) countGetter.invoke(source, countArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            countBlock: {
                fallback: {
                    try {
                        int check = bypass;
                        if (keyMiddle >= 0) {
                            if (check != 0) {
                                J = 0;
                                break countBlock;
                            }
                            check = count;
                        }
                        if (check != 0) {
                            break fallback;
                        }
                    } catch (Throwable e) {
                        throw a(e);
                    }
                    try {
                        Object[] fallbackArgs = y.a(y.c(-4335883617125114166L, key).get(this), fallbackKey);
                        Method fallbackCounter = y.d(-4480983050230545265L, key);
                        try {
                            count = (Integer) fallbackCounter.invoke(null, fallbackArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable e) {}
                }
                J = count;
            }
            Object owner = y.c(-4336380103652435465L, key).get(this);
            Object[] nameArgs = y.a(nameKey);
            Method nameGetter = y.d(-4487056107016151949L, key);
            String name;
            try {
                name = (String) nameGetter.invoke(owner, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String absolutePath = new File(directory,
                    a(1075429350 - (char) -32766, -1075429350 - -(char) -28463, (int) key) + name
                    + a(1075429350 - 32767, -1075429350 - -32558, (int) key)).getAbsolutePath();
            H = new HS((f) y.c(-4336380103652435465L, key).get(this), (Date) y.c(-4335883617125114166L, key).get(this),
                    (Date) y.c(-4335883617125114166L, key).get(this), label, absolutePath, storeKey, absolutePath);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean J_5(long key) {
        try {
            return y.c(-6596225966960046137L, key).getBoolean(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public com.intellij.J.H.I J(String name, long key) {
        long valueKey = key ^ 0x1ba0a9bd04e2L;
        long entryKey = key ^ 0x4c016be02e75L;
        try {
            Object owner = y.c(-5638457776861484059L, key).get(this);
            Object[] valueArgs = y.a(valueKey);
            Method valueGetter = y.d(-5500865479761826207L, key);
            String value;
            try {
                value = (String) valueGetter.invoke(owner, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new o(name, entryKey, value, (Date) y.c(-5637977793979863848L, key).get(this),
                    (Date) y.c(-5637977793979863848L, key).get(this));
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public k J(String name, long value, long key, String firstText, String secondText, int number, String thirdText,
            String fourthText, String fifthText) {
        return new k(key ^ 0x49bfc4d8f425L, name, value, firstText, secondText, number, thirdText, fourthText,
                fifthText);
    }

    @Override
    public n J() {
        return entry -> {
            try {
                long key = 123476198249376L;
                long checkKey = key ^ 0x727235144f9eL;
                int checkKeyHigh = (int) (checkKey >>> 48);
                int checkKeyMiddle = (int) (checkKey << 16 >>> 32);
                int checkKeyLow = (int) (checkKey << 48 >>> 48);
                long requestKey = key ^ 0x4c3558981e1eL;
                long valueKey = key ^ 0x104bd32ce56eL;
                long matchKey = key ^ 0xe0e55517647L;
                long dateKey = key ^ 0x4d3dca9b306dL;
                long errorKey = key ^ 0x50d3b789b5e5L;
                long tokenCheckKey = key ^ 0x5c6ec4208a3aL;
                int tokenCheckKeyHigh = (int) (tokenCheckKey >>> 48);
                int tokenCheckKeyMiddle = (int) (tokenCheckKey << 16 >>> 32);
                int tokenCheckKeyLow = (int) (tokenCheckKey << 48 >>> 48);
                long tokenKey = key ^ 0x27de6210f94aL;
                long parsedKey = key ^ 0x5c37121baf0bL;
                int parsedKeyHigh = (int) (parsedKey >>> 48);
                int parsedKeyMiddle = (int) (parsedKey << 16 >>> 32);
                int parsedKeyLow = (int) (parsedKey << 48 >>> 48);
                long ownerKey = key ^ 0xc2d168e00e6L;
                long formatKey = key ^ 0x6bce92586e1aL;
                boolean bypass = h.H();
                boolean result;
                markerCheck: {
                    notMarker: {
                        i outerFailure;
                        i finalFailure;
                        markerFailed: {
                            i innerFailure;
                            markerChecked: {
                                try {
                                    if (false) {
                                        throw (i) null;
                                    }
                                    result = entry instanceof M;
                                    if (bypass) {
                                        break markerCheck;
                                    }
                                    if (!result) {
                                        break notMarker;
                                    }
                                } catch (i ex) {
                                    try {
                                        throw a(ex);
                                    } catch (i rethrown) {
                                        innerFailure = rethrown;
                                        break markerChecked;
                                    }
                                }
                                try {
                                    boolean valid;
                                    try {
                                        Object[] checkArgs = y.a((char) checkKeyHigh, checkKeyMiddle, checkKeyLow);
                                        Method checker = y.d(5970670453903089000L, key);
                                        try {
                                            valid = (Boolean) checker.invoke(entry, checkArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (bypass) {
                                            return valid;
                                        }
                                    } catch (i ex) {
                                        innerFailure = ex;
                                        break markerChecked;
                                    }
                                    if (!valid) {
                                        valid = true;
                                        return valid;
                                    }
                                } catch (i ex) {
                                    outerFailure = ex;
                                    break markerFailed;
                                }
                                try {
                                    throw new com.intellij.ide.J.J.p();
                                } catch (i ex) {
                                    finalFailure = ex;
                                    throw a(finalFailure);
                                }
                            }
                            try {
                                throw a(innerFailure);
                            } catch (i ex) {
                                outerFailure = ex;
                            }
                        }
                        try {
                            throw a(outerFailure);
                        } catch (i ex) {
                            finalFailure = ex;
                        }
                        throw a(finalFailure);
                    }
                    result = entry instanceof JJ;
                }
                requestCheck: {
                    notRequest: {
                        try {
                            if (false) {
                                throw (i) null;
                            }
                            if (bypass) {
                                break requestCheck;
                            }
                            if (!result) {
                                break notRequest;
                            }
                        } catch (i ex) {
                            throw a(ex);
                        }
                        JJ request = (JJ) entry;
                        boolean accepted;
                        checked: {
                            matched: {
                                i failure;
                                try {
                                    Boolean expected = Boolean.TRUE;
                                    Object[] requestArgs = y.a(requestKey);
                                    Method requestGetter = y.d(5963316635949432309L, key);
                                    Object matcher;
                                    try {
                                        matcher = requestGetter.invoke(request, requestArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object owner = y.c(5786042974189128297L, key).get(this);
                                    Object[] valueArgs = y.a(valueKey);
                                    Method valueGetter = y.d(5919124189004402669L, key);
                                    String value;
                                    try {
                                        value = (String) valueGetter.invoke(owner, valueArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] matchArgs = y.a(new HB(value), matchKey);
                                    Method matchMethod = y.d(5963238390870255248L, key);
                                    Object matchResult;
                                    try {
                                        matchResult = matchMethod.invoke(matcher, matchArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    accepted = expected.equals(matchResult);
                                    if (bypass) {
                                        break checked;
                                    }
                                    if (accepted) {
                                        break matched;
                                    }
                                } catch (i ex) {
                                    try {
                                        throw a(ex);
                                    } catch (i rethrown) {
                                        failure = rethrown;
                                        throw a(failure);
                                    }
                                }
                                try {
                                    throw new com.intellij.ide.J.J.n(a(-183498000 - -(char) -24184, -183498000 - -32682,
                                            (int) key));
                                } catch (i ex) {
                                    failure = ex;
                                }
                                throw a(failure);
                            }
                            Object[] checkArgs = y.a((char) checkKeyHigh, checkKeyMiddle, checkKeyLow);
                            Method checker = y.d(5970670453903089000L, key);
                            try {
                                accepted = (Boolean) checker.invoke(entry, checkArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        i failure;
                        i finalFailure;
                        rejected: {
                            try {
                                if (false) {
                                    throw (i) null;
                                }
                                if (bypass) {
                                    return accepted;
                                }
                                if (!accepted) {
                                    accepted = true;
                                    return accepted;
                                }
                            } catch (i ex) {
                                try {
                                    throw a(ex);
                                } catch (i rethrown) {
                                    failure = rethrown;
                                    break rejected;
                                }
                            }
                            notEmpty: {
                                try {
                                    try {
                                        Boolean expected = Boolean.TRUE;
                                        Object[] requestArgs = y.a(requestKey);
                                        Method requestGetter = y.d(5963316635949432309L, key);
                                        Object matcher;
                                        try {
                                            matcher = requestGetter.invoke(request, requestArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] emptyArgs = y.a(new JZ(), matchKey);
                                        Method matchMethod = y.d(5963238390870255248L, key);
                                        Object matchResult;
                                        try {
                                            matchResult = matchMethod.invoke(matcher, emptyArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!expected.equals(matchResult)) {
                                            break notEmpty;
                                        }
                                    } catch (i ex) {
                                        failure = ex;
                                        break rejected;
                                    }
                                    throw new com.intellij.ide.J.J.p();
                                } catch (i ex) {
                                    finalFailure = ex;
                                    throw a(finalFailure);
                                }
                            }
                            Object[] dateArgs = y.a(dateKey);
                            Method dateGetter = y.d(5963459849860374774L, key);
                            Date date;
                            try {
                                date = (Date) dateGetter.invoke(entry, dateArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new b(errorKey, date);
                        }
                        try {
                            throw a(failure);
                        } catch (i ex) {
                            finalFailure = ex;
                        }
                        throw a(finalFailure);
                    }
                    result = entry instanceof k;
                }
                try {
                    if (false) {
                        throw (i) null;
                    }
                    if (bypass) {
                        return result;
                    }
                    if (!result) {
                        result = false;
                        return result;
                    }
                } catch (i ex) {
                    throw a(ex);
                }
                k token = (k) entry;
                try {
                    Object[] tokenCheckArgs = y.a((char) tokenCheckKeyHigh, tokenCheckKeyMiddle, tokenCheckKeyLow);
                    Method tokenChecker = y.d(5940049580195994715L, key);
                    try {
                        result = (Boolean) tokenChecker.invoke(token, tokenCheckArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (bypass) {
                        return result;
                    }
                    if (!result) {
                        result = false;
                        return result;
                    }
                } catch (i ex) {
                    throw a(ex);
                }
                Object[] tokenArgs = y.a(tokenKey);
                Method tokenGetter = y.d(5890618081661131235L, key);
                String tokenText;
                try {
                    tokenText = (String) tokenGetter.invoke(token, tokenArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                JF parsed = new JF(tokenText);
                Object[] parsedArgs = y.a((char) parsedKeyHigh, parsedKeyMiddle, parsedKeyLow);
                Method parsedGetter = y.d(5782259581469963871L, key);
                String parsedValue;
                try {
                    parsedValue = (String) parsedGetter.invoke(parsed, parsedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                i failure;
                mismatch: {
                    String candidate;
                    try {
                        if (false) {
                            throw (i) null;
                        }
                        candidate = parsedValue;
                        if (!bypass) {
                            if (candidate == null) {
                                break mismatch;
                            }
                            candidate = parsedValue;
                        }
                    } catch (i ex) {
                        throw a(ex);
                    }
                    try {
                        Object[] ownerArgs = y.a(ownerKey);
                        Method ownerGetter = y.d(5786260576969240357L, key);
                        Object owner;
                        try {
                            owner = ownerGetter.invoke(this, ownerArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] valueArgs = y.a(valueKey);
                        Method valueGetter = y.d(5919124189004402669L, key);
                        Object ownerValue;
                        try {
                            ownerValue = valueGetter.invoke(owner, valueArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] formatArgs = y.a(ownerValue, formatKey);
                        Method formatter = y.d(5879357068802322820L, key);
                        String expectedValue;
                        try {
                            expectedValue = (String) formatter.invoke(null, formatArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        result = candidate.equals(expectedValue);
                        if (bypass) {
                            return result;
                        }
                        if (result) {
                            result = false;
                            return result;
                        }
                    } catch (i ex) {
                        try {
                            throw a(ex);
                        } catch (i rethrown) {
                            failure = rethrown;
                            throw a(failure);
                        }
                    }
                }
                try {
                    throw new com.intellij.ide.J.J.n(a(-183498000 - -(char) -24177, 183498000 - (char) -31348, (int) key));
                } catch (i ex) {
                    failure = ex;
                }
                throw a(failure);
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        };
    }

    @Override
    public Jj J(long key) {
        try {
            return (Jj) y.c(-481281810769160296L, key).get(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public int J_4(char keyHigh, int keyMiddle, int keyLow) {
        try {
            return y.c(-7493992880789835203L,
                    (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48)
                    .getInt(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @NotNull
    public f J_3(long key) {
        try {
            try {
                f value = (f) y.c(5812505827067431567L, key).get(this);
                return value;
            } catch (IllegalArgumentException e) {
                throw a(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @NotNull
    public Date H(long key) {
        try {
            try {
                Date date = (Date) y.c(-1517440080693594135L, key).get(this);
                return date;
            } catch (IllegalArgumentException e) {
                throw a(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static Throwable a(Throwable e) {
        return e;
    }

    // Decrypts and caches one entry of the string table.
    private static String a(int id, int seed, int key) {
        int slot = (id ^ key ^ 0xffffffdb) & 0xffff;
        if (b[slot] == null) {
            char[] chars = a[slot].toCharArray();
            int mask;
            switch (chars[0] & 0xff) {
                case 0:
                    mask = 43;
                    break;
                case 1:
                    mask = 164;
                    break;
                case 2:
                    mask = 91;
                    break;
                case 3:
                    mask = 74;
                    break;
                case 4:
                    mask = 8;
                    break;
                case 5:
                    mask = 136;
                    break;
                case 6:
                    mask = 47;
                    break;
                case 7:
                    mask = 61;
                    break;
                case 8:
                    mask = 179;
                    break;
                case 9:
                    mask = 231;
                    break;
                case 10:
                    mask = 198;
                    break;
                case 11:
                    mask = 252;
                    break;
                case 12:
                    mask = 131;
                    break;
                case 13:
                    mask = 67;
                    break;
                case 14:
                    mask = 143;
                    break;
                case 15:
                    mask = 144;
                    break;
                case 16:
                    mask = 117;
                    break;
                case 17:
                    mask = 201;
                    break;
                case 18:
                    mask = 127;
                    break;
                case 19:
                    mask = 130;
                    break;
                case 20:
                    mask = 222;
                    break;
                case 21:
                    mask = 162;
                    break;
                case 22:
                    mask = 51;
                    break;
                case 23:
                    mask = 209;
                    break;
                case 24:
                    mask = 101;
                    break;
                case 25:
                    mask = 27;
                    break;
                case 26:
                    mask = 87;
                    break;
                case 27:
                    mask = 242;
                    break;
                case 28:
                    mask = 14;
                    break;
                case 29:
                    mask = 49;
                    break;
                case 30:
                    mask = 119;
                    break;
                case 31:
                    mask = 42;
                    break;
                case 32:
                    mask = 85;
                    break;
                case 33:
                    mask = 62;
                    break;
                case 34:
                    mask = 160;
                    break;
                case 35:
                    mask = 226;
                    break;
                case 36:
                    mask = 189;
                    break;
                case 37:
                    mask = 18;
                    break;
                case 38:
                    mask = 83;
                    break;
                case 39:
                    mask = 28;
                    break;
                case 40:
                    mask = 149;
                    break;
                case 41:
                    mask = 38;
                    break;
                case 42:
                    mask = 159;
                    break;
                case 43:
                    mask = 177;
                    break;
                case 44:
                    mask = 50;
                    break;
                case 45:
                    mask = 57;
                    break;
                case 46:
                    mask = 48;
                    break;
                case 47:
                    mask = 89;
                    break;
                case 48:
                    mask = 41;
                    break;
                case 49:
                    mask = 157;
                    break;
                case 50:
                    mask = 150;
                    break;
                case 51:
                    mask = 181;
                    break;
                case 52:
                    mask = 171;
                    break;
                case 53:
                    mask = 133;
                    break;
                case 54:
                    mask = 113;
                    break;
                case 55:
                    mask = 205;
                    break;
                case 56:
                    mask = 46;
                    break;
                case 57:
                    mask = 217;
                    break;
                case 58:
                    mask = 1;
                    break;
                case 59:
                    mask = 248;
                    break;
                case 60:
                    mask = 44;
                    break;
                case 61:
                    mask = 207;
                    break;
                case 62:
                    mask = 116;
                    break;
                case 63:
                    mask = 2;
                    break;
                case 64:
                    mask = 102;
                    break;
                case 65:
                    mask = 109;
                    break;
                case 66:
                    mask = 122;
                    break;
                case 67:
                    mask = 124;
                    break;
                case 68:
                    mask = 6;
                    break;
                case 69:
                    mask = 175;
                    break;
                case 70:
                    mask = 135;
                    break;
                case 71:
                    mask = 204;
                    break;
                case 72:
                    mask = 196;
                    break;
                case 73:
                    mask = 110;
                    break;
                case 74:
                    mask = 254;
                    break;
                case 75:
                    mask = 161;
                    break;
                case 76:
                    mask = 32;
                    break;
                case 77:
                    mask = 168;
                    break;
                case 78:
                    mask = 120;
                    break;
                case 79:
                    mask = 255;
                    break;
                case 80:
                    mask = 129;
                    break;
                case 81:
                    mask = 53;
                    break;
                case 82:
                    mask = 59;
                    break;
                case 83:
                    mask = 26;
                    break;
                case 84:
                    mask = 81;
                    break;
                case 85:
                    mask = 121;
                    break;
                case 86:
                    mask = 193;
                    break;
                case 87:
                    mask = 58;
                    break;
                case 88:
                    mask = 0;
                    break;
                case 89:
                    mask = 76;
                    break;
                case 90:
                    mask = 227;
                    break;
                case 91:
                    mask = 39;
                    break;
                case 92:
                    mask = 36;
                    break;
                case 93:
                    mask = 66;
                    break;
                case 94:
                    mask = 172;
                    break;
                case 95:
                    mask = 112;
                    break;
                case 96:
                    mask = 60;
                    break;
                case 97:
                    mask = 165;
                    break;
                case 98:
                    mask = 134;
                    break;
                case 99:
                    mask = 70;
                    break;
                case 100:
                    mask = 139;
                    break;
                case 101:
                    mask = 240;
                    break;
                case 102:
                    mask = 137;
                    break;
                case 103:
                    mask = 22;
                    break;
                case 104:
                    mask = 203;
                    break;
                case 105:
                    mask = 73;
                    break;
                case 106:
                    mask = 152;
                    break;
                case 107:
                    mask = 20;
                    break;
                case 108:
                    mask = 238;
                    break;
                case 109:
                    mask = 156;
                    break;
                case 110:
                    mask = 107;
                    break;
                case 111:
                    mask = 63;
                    break;
                case 112:
                    mask = 214;
                    break;
                case 113:
                    mask = 194;
                    break;
                case 114:
                    mask = 232;
                    break;
                case 115:
                    mask = 75;
                    break;
                case 116:
                    mask = 104;
                    break;
                case 117:
                    mask = 24;
                    break;
                case 118:
                    mask = 126;
                    break;
                case 119:
                    mask = 178;
                    break;
                case 120:
                    mask = 30;
                    break;
                case 121:
                    mask = 184;
                    break;
                case 122:
                    mask = 123;
                    break;
                case 123:
                    mask = 142;
                    break;
                case 124:
                    mask = 169;
                    break;
                case 125:
                    mask = 166;
                    break;
                case 126:
                    mask = 236;
                    break;
                case 127:
                    mask = 239;
                    break;
                case 128:
                    mask = 132;
                    break;
                case 129:
                    mask = 100;
                    break;
                case 130:
                    mask = 108;
                    break;
                case 131:
                    mask = 174;
                    break;
                case 132:
                    mask = 35;
                    break;
                case 133:
                    mask = 45;
                    break;
                case 134:
                    mask = 253;
                    break;
                case 135:
                    mask = 72;
                    break;
                case 136:
                    mask = 64;
                    break;
                case 137:
                    mask = 65;
                    break;
                case 138:
                    mask = 211;
                    break;
                case 139:
                    mask = 31;
                    break;
                case 140:
                    mask = 11;
                    break;
                case 141:
                    mask = 90;
                    break;
                case 142:
                    mask = 99;
                    break;
                case 143:
                    mask = 235;
                    break;
                case 144:
                    mask = 138;
                    break;
                case 145:
                    mask = 212;
                    break;
                case 146:
                    mask = 246;
                    break;
                case 147:
                    mask = 92;
                    break;
                case 148:
                    mask = 185;
                    break;
                case 149:
                    mask = 151;
                    break;
                case 150:
                    mask = 176;
                    break;
                case 151:
                    mask = 68;
                    break;
                case 152:
                    mask = 233;
                    break;
                case 153:
                    mask = 40;
                    break;
                case 154:
                    mask = 206;
                    break;
                case 155:
                    mask = 80;
                    break;
                case 156:
                    mask = 208;
                    break;
                case 157:
                    mask = 128;
                    break;
                case 158:
                    mask = 78;
                    break;
                case 159:
                    mask = 153;
                    break;
                case 160:
                    mask = 243;
                    break;
                case 161:
                    mask = 234;
                    break;
                case 162:
                    mask = 167;
                    break;
                case 163:
                    mask = 216;
                    break;
                case 164:
                    mask = 52;
                    break;
                case 165:
                    mask = 114;
                    break;
                case 166:
                    mask = 106;
                    break;
                case 167:
                    mask = 34;
                    break;
                case 168:
                    mask = 229;
                    break;
                case 169:
                    mask = 21;
                    break;
                case 170:
                    mask = 251;
                    break;
                case 171:
                    mask = 94;
                    break;
                case 172:
                    mask = 95;
                    break;
                case 173:
                    mask = 54;
                    break;
                case 174:
                    mask = 187;
                    break;
                case 175:
                    mask = 10;
                    break;
                case 176:
                    mask = 195;
                    break;
                case 177:
                    mask = 154;
                    break;
                case 178:
                    mask = 170;
                    break;
                case 179:
                    mask = 155;
                    break;
                case 180:
                    mask = 148;
                    break;
                case 181:
                    mask = 23;
                    break;
                case 182:
                    mask = 249;
                    break;
                case 183:
                    mask = 221;
                    break;
                case 184:
                    mask = 230;
                    break;
                case 185:
                    mask = 213;
                    break;
                case 186:
                    mask = 218;
                    break;
                case 187:
                    mask = 7;
                    break;
                case 188:
                    mask = 29;
                    break;
                case 189:
                    mask = 125;
                    break;
                case 190:
                    mask = 241;
                    break;
                case 191:
                    mask = 69;
                    break;
                case 192:
                    mask = 55;
                    break;
                case 193:
                    mask = 141;
                    break;
                case 194:
                    mask = 4;
                    break;
                case 195:
                    mask = 199;
                    break;
                case 196:
                    mask = 17;
                    break;
                case 197:
                    mask = 247;
                    break;
                case 198:
                    mask = 19;
                    break;
                case 199:
                    mask = 16;
                    break;
                case 200:
                    mask = 115;
                    break;
                case 201:
                    mask = 173;
                    break;
                case 202:
                    mask = 244;
                    break;
                case 203:
                    mask = 215;
                    break;
                case 204:
                    mask = 25;
                    break;
                case 205:
                    mask = 12;
                    break;
                case 206:
                    mask = 197;
                    break;
                case 207:
                    mask = 15;
                    break;
                case 208:
                    mask = 82;
                    break;
                case 209:
                    mask = 79;
                    break;
                case 210:
                    mask = 182;
                    break;
                case 211:
                    mask = 33;
                    break;
                case 212:
                    mask = 77;
                    break;
                case 213:
                    mask = 158;
                    break;
                case 214:
                    mask = 86;
                    break;
                case 215:
                    mask = 192;
                    break;
                case 216:
                    mask = 13;
                    break;
                case 217:
                    mask = 3;
                    break;
                case 218:
                    mask = 223;
                    break;
                case 219:
                    mask = 180;
                    break;
                case 220:
                    mask = 9;
                    break;
                case 221:
                    mask = 220;
                    break;
                case 222:
                    mask = 190;
                    break;
                case 223:
                    mask = 210;
                    break;
                case 224:
                    mask = 103;
                    break;
                case 225:
                    mask = 118;
                    break;
                case 226:
                    mask = 163;
                    break;
                case 227:
                    mask = 224;
                    break;
                case 228:
                    mask = 146;
                    break;
                case 229:
                    mask = 237;
                    break;
                case 230:
                    mask = 186;
                    break;
                case 231:
                    mask = 71;
                    break;
                case 232:
                    mask = 111;
                    break;
                case 233:
                    mask = 97;
                    break;
                case 234:
                    mask = 250;
                    break;
                case 235:
                    mask = 183;
                    break;
                case 236:
                    mask = 93;
                    break;
                case 237:
                    mask = 245;
                    break;
                case 238:
                    mask = 140;
                    break;
                case 239:
                    mask = 147;
                    break;
                case 240:
                    mask = 228;
                    break;
                case 241:
                    mask = 56;
                    break;
                case 242:
                    mask = 225;
                    break;
                case 243:
                    mask = 145;
                    break;
                case 244:
                    mask = 84;
                    break;
                case 245:
                    mask = 105;
                    break;
                case 246:
                    mask = 188;
                    break;
                case 247:
                    mask = 5;
                    break;
                case 248:
                    mask = 37;
                    break;
                case 249:
                    mask = 96;
                    break;
                case 250:
                    mask = 191;
                    break;
                case 251:
                    mask = 219;
                    break;
                case 252:
                    mask = 200;
                    break;
                case 253:
                    mask = 98;
                    break;
                case 254:
                    mask = 202;
                    break;
                default:
                    mask = 88;
                    break;
            }
            int mixed = seed ^ key;
            int evenMask = (mixed & 0xff) - mask;
            if (evenMask < 0) {
                evenMask += 256;
            }
            int oddMask = ((mixed & 0xffff) >>> 8) - mask;
            if (oddMask < 0) {
                oddMask += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                char c = chars[index];
                if (index % 2 == 0) {
                    chars[index] = (char) (c ^ evenMask);
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (c ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 0xff;
                }
            }
            b[slot] = new String(chars).intern();
        }
        return b[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
