package com.H.h.H.license;

import com.norsarix.bridge.license.ReflectionUtil2;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

public final class LicenseChecker {
    public static final String PRODUCT_NAME;

    public static final String PRODUCT_LABEL;

    private static final int DEFAULT_GRACE_DAYS = 3;

    private final Object wrapper;

    private static final String[] strings;
    private static final String[] decodedCache;

    // Unpacks the encoded string table.
    static {
        long key = 86849071023180L;
        String[] decoded = new String[32];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u000b';
        int position = -1;
        chunks: while (true) {
            int seed = 121;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int previousStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = seed;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int remaining = limit;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        limit = remaining;
                        if (remaining <= index) {
                            String text = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentStage) {
                                case 0:
                                    decoded[count++] = text;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        break;
                                    }
                                    strings = decoded;
                                    decodedCache = new String[32];
                                    PRODUCT_NAME = decryptString(537354298, 537362307, (int) key);
                                    PRODUCT_LABEL = decryptString(537354299, 537331333, (int) key);
                                    break chunks;
                                default:
                                    decoded[count++] = text;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        continue chunks;
                                    }
                                    packed = "";
                                    packedLength = "".length();
                                    chunkLength = '\u0006';
                                    position = -1;
                                    break;
                            }
                            seed = 72;
                            position++;
                            chunk = packed.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int currentMask = mask;
                    char[] target = buffer;
                    int slot = index;
                    while (true) {
                        char[] out = target;
                        int outIndex = slot;
                        int charMask = currentMask;
                        char original = target[slot];
                        int step;
                        switch (index % 7) {
                            case 0:
                                step = 92;
                                break;
                            case 1:
                                step = 17;
                                break;
                            case 2:
                                step = 37;
                                break;
                            case 3:
                                step = 7;
                                break;
                            case 4:
                                step = 46;
                                break;
                            case 5:
                                step = 1;
                                break;
                            default:
                                step = 4;
                                break;
                        }
                        out[outIndex] = (char) (original ^ (charMask ^ step));
                        index++;
                        if (mask != 0) {
                            pending = 1;
                            break;
                        }
                        currentMask = mask;
                        target = buffer;
                        slot = mask;
                    }
                }
            }
        }
    }

    public LicenseChecker(Object certificate) {
        this.wrapper = new com.jetbrains.J.H.JH<>(certificate);
    }

    // Verifies the signed license data and answers the given query from its fields.
    public Object validate(Object query) {
        long key = 94173899480698L;
        long storeKey = key ^ 0x1fbd9399a5b7L;
        long entryKey = key ^ 0x272df4d49b18L;
        long verifierKey = key ^ 0x700d9f2b5a48L;
        long chainKey = key ^ 0x7713bed46108L;
        long signerKey = key ^ 0x684232ae4245L;
        long paramsKey = key ^ 0x64f5fb5af9d1L;
        long verifyKey = key ^ 0x30a9d2dc6503L;
        boolean flag = ControlFlags.enabled();
        try {
            Object[] unwrapArgs = ReflectionUtil2.packArgs((com.jetbrains.J.H.JH) wrapper);
            Method unwrapMethod = ReflectionUtil2.resolveMethod(6778417187573713595L, key);
            Object licenseData;
            try {
                licenseData = (Object) unwrapMethod.invoke(null, unwrapArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object source;
            split: {
                try {
                    source = query;
                    if (!flag) {
                        break split;
                    }
                    if (source instanceof RawLicenseQuery) {
                        return licenseData;
                    }
                } catch (Throwable error) {
                    throw unwrap(error);
                }
                Object[] splitterArgs = ReflectionUtil2.packArgs(null, new Class[]{Function.class}, LicenseFieldsFunction.HANDLER);
                Method splitterMethod = ReflectionUtil2.resolveMethod(6783840116989693243L, key);
                Object splitterProxy;
                try {
                    splitterProxy = splitterMethod.invoke(null, splitterArgs);
                } catch (InvocationTargetException error) {
                    throw error.getTargetException();
                }
                Function splitter = (Function) splitterProxy;
                Object[] applyArgs = ReflectionUtil2.packArgs(licenseData);
                Method applyMethod = ReflectionUtil2.resolveMethod(6789709331065616929L, key);
                try {
                    source = (Object) applyMethod.invoke(splitter, applyArgs);
                } catch (InvocationTargetException error) {
                    throw error.getTargetException();
                }
            }
            Object fields = source;
            int algorithmId = -1848480210 - -(char) -13340;
            Object[] payloadArgs = ReflectionUtil2.packArgs(fields, 1);
            Method payloadMethod = ReflectionUtil2.resolveMethod(6778372590713769471L, key);
            Object payloadText;
            try {
                payloadText = payloadMethod.invoke(null, payloadArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object[] payloadDecodeArgs = ReflectionUtil2.packArgs(String.valueOf(payloadText).getBytes(StandardCharsets.UTF_8));
            Method payloadDecodeMethod = ReflectionUtil2.resolveMethod(6779699598344650721L, key);
            byte[] decodedPayload;
            try {
                decodedPayload = (byte[]) payloadDecodeMethod.invoke(null, payloadDecodeArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            byte[] payload = decodedPayload;
            int algorithmSalt = 1848480210 - (char) -24191;
            int algorithmKey = (int) key;
            Object[] signatureArgs = ReflectionUtil2.packArgs(fields, 2);
            Method signatureMethod = ReflectionUtil2.resolveMethod(6778372590713769471L, key);
            Object signatureText;
            try {
                signatureText = signatureMethod.invoke(null, signatureArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object[] signatureDecodeArgs = ReflectionUtil2.packArgs(String.valueOf(signatureText).getBytes(StandardCharsets.UTF_8));
            Method signatureDecodeMethod = ReflectionUtil2.resolveMethod(6779699598344650721L, key);
            byte[] decodedSignature;
            try {
                decodedSignature = (byte[]) signatureDecodeMethod.invoke(null, signatureDecodeArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            byte[] signatureBytes = decodedSignature;
            com.jetbrains.J.J.I verifier = com.jetbrains.J.J.I.J(verifierKey,
                    (String) com.plugin.core.config.EncodedValues.forKey(storeKey).decode(entryKey));
            Class certificateType = Certificate.class;
            Class holderType = com.jetbrains.J.H.JH.class;
            Object[] chainArgs = ReflectionUtil2.packArgs(fields, 3);
            Method chainMethod = ReflectionUtil2.resolveMethod(6778372590713769471L, key);
            Object chainText;
            try {
                chainText = chainMethod.invoke(null, chainArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object[] chainDecodeArgs = ReflectionUtil2.packArgs(String.valueOf(chainText).getBytes(StandardCharsets.UTF_8));
            Method chainDecodeMethod = ReflectionUtil2.resolveMethod(6779699598344650721L, key);
            byte[] chainBytes;
            try {
                chainBytes = (byte[]) chainDecodeMethod.invoke(null, chainDecodeArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object[] purposeArgs = ReflectionUtil2.noArgs();
            Method purposeMethod = ReflectionUtil2.resolveMethod(6787660776356313699L, key);
            Set purposes;
            try {
                purposes = (Set) purposeMethod.invoke(null, purposeArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object[] holderArgs = ReflectionUtil2.packArgs((com.jetbrains.J.H.JH) holderType.cast(verifier.J(chainBytes, purposes, false, chainKey)));
            Method holderMethod = ReflectionUtil2.resolveMethod(6778417187573713595L, key);
            Object certificateObject;
            try {
                certificateObject = holderMethod.invoke(null, holderArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Certificate certificate = (Certificate) certificateType.cast(certificateObject);
            Object[] signerArgs = ReflectionUtil2.packArgs(decryptString(algorithmId, algorithmSalt, algorithmKey), signerKey);
            Method signerMethod = ReflectionUtil2.resolveMethod(6779673661512760661L, key);
            com.jetbrains.core.reflect.crypto.engine.signature.SignatureEngine signer;
            try {
                signer = (com.jetbrains.core.reflect.crypto.engine.signature.SignatureEngine) signerMethod.invoke(null, signerArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object value;
            boolean verified;
            checked: {
                fallback: {
                    Object publicKey;
                    keyReady: {
                        Throwable failure;
                        keyFailed: {
                            Throwable cause;
                            try {
                                if (signer == null) {
                                    break fallback;
                                }
                                try {
                                    Object[] keyArgs = ReflectionUtil2.noArgs();
                                    Method keyMethod = ReflectionUtil2.resolveMethod(6779820661746588420L, key);
                                    try {
                                        publicKey = (PublicKey) keyMethod.invoke(certificate, keyArgs);
                                    } catch (InvocationTargetException problem) {
                                        throw problem.getTargetException();
                                    }
                                    if (flag) {
                                        try {
                                            if (!(publicKey instanceof RSAPublicKey)) {
                                                break fallback;
                                            }
                                            Class rsaType = RSAPublicKey.class;
                                            Object[] rsaKeyArgs = ReflectionUtil2.noArgs();
                                            Method rsaKeyMethod = ReflectionUtil2.resolveMethod(6779820661746588420L, key);
                                            PublicKey rsaKey;
                                            try {
                                                rsaKey = (PublicKey) rsaKeyMethod.invoke(certificate, rsaKeyArgs);
                                            } catch (InvocationTargetException problem) {
                                                throw problem.getTargetException();
                                            }
                                            publicKey = rsaType.cast(rsaKey);
                                        } catch (Throwable problem) {
                                            failure = problem;
                                            break keyFailed;
                                        }
                                    }
                                    break keyReady;
                                } catch (Throwable problem) {
                                    cause = problem;
                                }
                            } catch (Throwable problem) {
                                try {
                                    throw unwrap(problem);
                                } catch (Throwable fault) {
                                    cause = fault;
                                }
                            }
                            try {
                                throw unwrap(cause);
                            } catch (Throwable problem) {
                                failure = problem;
                            }
                        }
                        throw unwrap(failure);
                    }
                    value = (RSAPublicKey) publicKey;
                    Object modulusSource = value;
                    Object[] modulusArgs = ReflectionUtil2.noArgs();
                    Method modulusMethod = ReflectionUtil2.resolveMethod(6779808930692946488L, key);
                    BigInteger modulus;
                    try {
                        modulus = (BigInteger) modulusMethod.invoke(modulusSource, modulusArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Object exponentSource = value;
                    Object[] exponentArgs = ReflectionUtil2.noArgs();
                    Method exponentMethod = ReflectionUtil2.resolveMethod(6780004573591772491L, key);
                    BigInteger exponent;
                    try {
                        exponent = (BigInteger) exponentMethod.invoke(exponentSource, exponentArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Object[] verifyArgs = ReflectionUtil2.packArgs(signer, new com.jetbrains.core.reflect.crypto.engine.signature.key.RsaKeyData(false, modulus, paramsKey, exponent), verifyKey, payload, signatureBytes);
                    Method verifyMethod = ReflectionUtil2.resolveMethod(6779916963956748818L, key);
                    boolean verifyResult;
                    try {
                        verifyResult = (Boolean) verifyMethod.invoke(null, verifyArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    verified = verifyResult;
                    if (flag) {
                        break checked;
                    }
                }
                Object[] instanceArgs = ReflectionUtil2.packArgs(decryptString(-1848480210 - -(char) -13339, 1848480210 - (char) -11745, (int) key));
                Method instanceMethod = ReflectionUtil2.resolveMethod(6780141793154901378L, key);
                Signature signature;
                try {
                    signature = (Signature) instanceMethod.invoke(null, instanceArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                value = signature;
                Object initTarget = value;
                Object[] initArgs = ReflectionUtil2.packArgs(certificate);
                Method initMethod = ReflectionUtil2.resolveMethod(6780031829455131455L, key);
                try {
                    initMethod.invoke(initTarget, initArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                Object updateTarget = value;
                Object[] updateArgs = ReflectionUtil2.packArgs(payload);
                Method updateMethod = ReflectionUtil2.resolveMethod(6779128536674952213L, key);
                try {
                    updateMethod.invoke(updateTarget, updateArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                Object verifyTarget = value;
                Object[] checkArgs = ReflectionUtil2.packArgs(signatureBytes);
                Method checkMethod = ReflectionUtil2.resolveMethod(6779052695323714148L, key);
                try {
                    verified = (Boolean) checkMethod.invoke(verifyTarget, checkArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            boolean accepted;
            matched: {
                try {
                    accepted = verified;
                    if (!flag) {
                        break matched;
                    }
                    if (!accepted) {
                        return null;
                    }
                } catch (Throwable failure) {
                    throw unwrap(failure);
                }
                value = LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13342, 1848480210 - (char) -1324, (int) key)));
                Object[] idArgs = ReflectionUtil2.packArgs(fields, 0);
                Method idMethod = ReflectionUtil2.resolveMethod(6778372590713769471L, key);
                Object idValue;
                try {
                    idValue = idMethod.invoke(null, idArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                accepted = idValue.equals(value);
            }
            if (accepted) {
                Object none = null;
                int typeMatch;
                afterVisitor: {
                    notVisitor: {
                        try {
                            typeMatch = query instanceof Visitor ? 1 : 0;
                            if (!flag) {
                                break afterVisitor;
                            }
                            if (typeMatch == 0) {
                                break notVisitor;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return Boolean.TRUE;
                    }
                    typeMatch = query instanceof ValueFilterI ? 1 : 0;
                }
                afterValueFilter: {
                    try {
                        if (!flag) {
                            break afterValueFilter;
                        }
                        if (typeMatch != 0) {
                            return value;
                        }
                    } catch (Throwable failure) {
                        throw unwrap(failure);
                    }
                    typeMatch = query instanceof StringQuery ? 1 : 0;
                }
                afterStringQuery: {
                    notStringQuery: {
                        try {
                            if (!flag) {
                                break afterStringQuery;
                            }
                            if (typeMatch == 0) {
                                break notStringQuery;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13341, -1848349140 + -(char) -916, (int) key)));
                    }
                    typeMatch = query instanceof TextQuery ? 1 : 0;
                }
                afterTextQuery: {
                    notTextQuery: {
                        try {
                            if (!flag) {
                                break afterTextQuery;
                            }
                            if (typeMatch == 0) {
                                break notTextQuery;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13336, 1848480210 - (char) -17533, (int) key)));
                    }
                    typeMatch = query instanceof StringVisitor ? 1 : 0;
                }
                afterStringVisitor: {
                    notStringVisitor: {
                        try {
                            if (!flag) {
                                break afterStringVisitor;
                            }
                            if (typeMatch == 0) {
                                break notStringVisitor;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13335, -1848480210 - -(char) -13781, (int) key)));
                    }
                    typeMatch = query instanceof PlainVisitor ? 1 : 0;
                }
                afterPlainVisitor: {
                    notPlainVisitor: {
                        try {
                            if (!flag) {
                                break afterPlainVisitor;
                            }
                            if (typeMatch == 0) {
                                break notPlainVisitor;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13338, -1848480210 - -(char) -22083, (int) key)));
                    }
                    typeMatch = query instanceof ActiveVisitor ? 1 : 0;
                }
                afterActiveVisitor: {
                    notActiveVisitor: {
                        try {
                            if (!flag) {
                                break afterActiveVisitor;
                            }
                            if (typeMatch == 0) {
                                break notActiveVisitor;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return Boolean.valueOf(String.valueOf(LicenseFields.read(payload,
                                FieldKey.of(decryptString(-1848480210 - -(char) -13337, 1848480210 - (char) -11012, (int) key)))));
                    }
                    typeMatch = query instanceof DataVisitor ? 1 : 0;
                }
                afterDataVisitor: {
                    notDataVisitor: {
                        try {
                            if (!flag) {
                                break afterDataVisitor;
                            }
                            if (typeMatch == 0) {
                                break notDataVisitor;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13332, -1848480210 - -(char) -3502, (int) key)));
                    }
                    typeMatch = query instanceof ToStringVisitor ? 1 : 0;
                }
                afterToStringVisitor: {
                    notToStringVisitor: {
                        try {
                            if (!flag) {
                                break afterToStringVisitor;
                            }
                            if (typeMatch == 0) {
                                break notToStringVisitor;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13331, 1848480210 - (char) -2650, (int) key)));
                    }
                    typeMatch = query instanceof ValueWrapperG ? 1 : 0;
                }
                afterValueWrapper: {
                    notValueWrapper: {
                        try {
                            if (!flag) {
                                break afterValueWrapper;
                            }
                            if (typeMatch == 0) {
                                break notValueWrapper;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return Boolean.parseBoolean(String.valueOf(LicenseFields.read(payload,
                                FieldKey.of(decryptString(-1848480210 - -(char) -13334, 1848480210 - (char) -3481, (int) key)),
                                ((ValueWrapperG) query).getValue())));
                    }
                    typeMatch = Boolean.parseBoolean(String.valueOf(LicenseFields.read(payload,
                            FieldKey.of(decryptString(-1848480210 - -(char) -13333, 1848480210 - (char) -22945, (int) key))))) ? 1 : 0;
                }
                int holderFlag = typeMatch;
                Object expiryText;
                afterBoolQuery: {
                    boolean isType;
                    afterEmptyQuery: {
                        notBoolQuery: {
                            try {
                                isType = query instanceof BoolQuery;
                                if (!flag) {
                                    break afterEmptyQuery;
                                }
                                if (!isType) {
                                    break notBoolQuery;
                                }
                            } catch (Throwable failure) {
                                throw unwrap(failure);
                            }
                            return holderFlag != 0;
                        }
                        try {
                            expiryText = query;
                            if (!flag) {
                                break afterBoolQuery;
                            }
                            isType = expiryText instanceof EmptyQuery;
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                    }
                    if (isType) {
                        return hasValidPrefix(payload);
                    }
                    expiryText = LicenseFields.read(payload, FieldKey.of(decryptString(-1848480210 - -(char) -13328, 1848480210 - (char) -23993, (int) key)));
                }
                Object daysText = expiryText;
                int days;
                parsedDays: {
                    Object daysSource;
                    convert: {
                        nonNull: {
                            Throwable failure;
                            try {
                                daysSource = daysText;
                                if (!flag) {
                                    break convert;
                                }
                                try {
                                    if (daysSource == null) {
                                        days = 0;
                                        break parsedDays;
                                    }
                                    break nonNull;
                                } catch (Throwable cause) {
                                    failure = cause;
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw unwrap(cause);
                                } catch (Throwable problem) {
                                    failure = problem;
                                }
                            }
                            throw unwrap(failure);
                        }
                        daysSource = daysText;
                    }
                    days = (int) Float.parseFloat(String.valueOf(daysSource));
                }
                int dayCount = days;
                boolean isType;
                afterDaysOffset: {
                    notDaysOffset: {
                        try {
                            isType = query instanceof DaysOffset;
                            if (!flag) {
                                break afterDaysOffset;
                            }
                            if (!isType) {
                                break notDaysOffset;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return dayCount;
                    }
                    isType = query instanceof DateVisitor;
                }
                afterDateVisitor: {
                    notDateVisitor: {
                        try {
                            if (!flag) {
                                break afterDateVisitor;
                            }
                            if (!isType) {
                                break notDateVisitor;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return parseDate(LicenseFields.read(payload, FieldKey.of(((DateVisitor) query).getKey()),
                                FieldKey.of(decryptString(-1848480210 - -(char) -13327, 1848480210 - (char) -23602, (int) key))));
                    }
                    isType = query instanceof DateQuery;
                }
                afterDateQuery: {
                    notDateQuery: {
                        try {
                            if (!flag) {
                                break afterDateQuery;
                            }
                            if (!isType) {
                                break notDateQuery;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        Object parsedDate = parseDate(LicenseFields.read(payload, FieldKey.of(((DateQuery) query).getKey()),
                                FieldKey.of(decryptString(-1848480210 - -(char) -13330, -1848349140 + -(char) -974, (int) key))));
                        Object shiftedSource;
                        shifted: {
                            present: {
                                Throwable failure;
                                try {
                                    shiftedSource = parsedDate;
                                    if (!flag) {
                                        break shifted;
                                    }
                                    try {
                                        if (shiftedSource == null) {
                                            return null;
                                        }
                                        break present;
                                    } catch (Throwable cause) {
                                        failure = cause;
                                    }
                                } catch (Throwable cause) {
                                    try {
                                        throw unwrap(cause);
                                    } catch (Throwable problem) {
                                        failure = problem;
                                    }
                                }
                                throw unwrap(failure);
                            }
                            shiftedSource = parsedDate;
                        }
                        return addDays(shiftedSource, 1);
                    }
                    isType = query instanceof ValueWrapperE;
                }
                afterValueWrapperE: {
                    notValueWrapperE: {
                        try {
                            if (!flag) {
                                break afterValueWrapperE;
                            }
                            if (!isType) {
                                break notValueWrapperE;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        return parseDate(LicenseFields.read(payload, FieldKey.of(((ValueWrapperE) query).getKey()),
                                FieldKey.of(decryptString(-1848480210 - -(char) -13329, 1848480210 - (char) -14696, (int) key))));
                    }
                    isType = query instanceof LicenseQuery;
                }
                afterLicenseQuery: {
                    notLicenseQuery: {
                        try {
                            if (!flag) {
                                break afterLicenseQuery;
                            }
                            if (!isType) {
                                break notLicenseQuery;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        LicenseQuery licenseQuery = (LicenseQuery) query;
                        return addDays(LicenseFields.read(payload, FieldKey.of(licenseQuery.getKey()),
                                FieldKey.of(decryptString(-1848480210 - -(char) -13356, -1848480210 - -(char) -26335, (int) key))),
                                licenseQuery.getDays());
                    }
                    isType = query instanceof MatchSource;
                }
                afterMatchSource: {
                    notMatchSource: {
                        try {
                            if (!flag) {
                                break afterMatchSource;
                            }
                            if (!isType) {
                                break notMatchSource;
                            }
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                        FieldKey fieldKey = FieldKey.of(((MatchSource) query).getKey());
                        return fieldKey.convert(LicenseFields.read(payload, fieldKey,
                                FieldKey.of(decryptString(-1848480210 - -(char) -13355, 1848480210 - (char) -13973, (int) key))));
                    }
                    isType = query instanceof ValidityCheck;
                }
                Object target;
                afterNoticeCheck: {
                    notValidity: {
                        isValidity: {
                            try {
                                if (!flag) {
                                    break notValidity;
                                }
                                if (!isType) {
                                    break isValidity;
                                }
                            } catch (Throwable failure) {
                                throw unwrap(failure);
                            }
                            ValidityCheck check = (ValidityCheck) query;
                            Object entry = LicenseFields.read(payload, FieldKey.of(check.getCode()),
                                    FieldKey.of(decryptString(-1848480210 - -(char) -13358, 1848480210 - (char) -11498, (int) key)),
                                    FieldKey.of(decryptString(-1848480210 - -(char) -13330, -1848349140 + -(char) -974, (int) key)),
                                    FieldKey.of(decryptString(-1848480210 - -(char) -13356, -1848480210 - -(char) -26335, (int) key)));
                            rejected: {
                                Object startValue;
                                lookup: {
                                    codeMatched: {
                                        Throwable failure;
                                        try {
                                            if (entry == null) {
                                                break rejected;
                                            }
                                            try {
                                                startValue = check.getCode();
                                                if (flag) {
                                                    if (!((String) startValue).equals(((Object[]) Object[].class.cast(entry))[0])) {
                                                        break rejected;
                                                    }
                                                    break codeMatched;
                                                }
                                                break lookup;
                                            } catch (Throwable cause) {
                                                failure = cause;
                                            }
                                        } catch (Throwable cause) {
                                            try {
                                                throw unwrap(cause);
                                            } catch (Throwable problem) {
                                                failure = problem;
                                            }
                                        }
                                        throw unwrap(failure);
                                    }
                                    startValue = parseDate(((Object[]) Object[].class.cast(entry))[1]);
                                }
                                Object startDate = startValue;
                                Object boundary;
                                shiftedStart: {
                                    needsShift: {
                                        try {
                                            boundary = startDate;
                                            if (!flag) {
                                                break shiftedStart;
                                            }
                                            if (boundary != null) {
                                                break needsShift;
                                            }
                                        } catch (Throwable failure) {
                                            throw unwrap(failure);
                                        }
                                        return true;
                                    }
                                    boundary = addDays(startDate, 1);
                                }
                                Object limit = boundary;
                                int state;
                                afterActive: {
                                    inactive: {
                                        Date date;
                                        dateChosen: {
                                            ValidityCheck datesSource;
                                            secondDate: {
                                                firstRejected: {
                                                    Throwable failure;
                                                    thirdStage: {
                                                        Throwable cause;
                                                        secondStage: {
                                                            Throwable problem;
                                                            try {
                                                                Predicate nowPredicate = afterPredicate(new Date());
                                                                Object[] nowArgs = ReflectionUtil2.packArgs(limit);
                                                                Method nowMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                                                try {
                                                                    state = ((Boolean) nowMethod.invoke(nowPredicate,
                                                                            nowArgs)).booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException fault) {
                                                                    throw fault.getTargetException();
                                                                }
                                                                if (!flag) {
                                                                    break afterActive;
                                                                }
                                                                try {
                                                                    if (state != 0) {
                                                                        try {
                                                                            datesSource = check;
                                                                            if (flag) {
                                                                                try {
                                                                                    Predicate firstPredicate = afterPredicate(datesSource.getFirstDate());
                                                                                    Object[] secondDateArgs = ReflectionUtil2.packArgs(check.getSecondDate());
                                                                                    Method secondDateMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                                                                    boolean firstAfter;
                                                                                    try {
                                                                                        firstAfter = (Boolean) secondDateMethod.invoke(firstPredicate,
                                                                                                secondDateArgs);
                                                                                    } catch (InvocationTargetException fault) {
                                                                                        throw fault.getTargetException();
                                                                                    }
                                                                                    if (firstAfter) {
                                                                                        date = check.getFirstDate();
                                                                                        break dateChosen;
                                                                                    }
                                                                                    break firstRejected;
                                                                                } catch (Throwable fault) {
                                                                                    failure = fault;
                                                                                    break thirdStage;
                                                                                }
                                                                            }
                                                                            break secondDate;
                                                                        } catch (Throwable fault) {
                                                                            cause = fault;
                                                                            break secondStage;
                                                                        }
                                                                    }
                                                                    break inactive;
                                                                } catch (Throwable fault) {
                                                                    problem = fault;
                                                                }
                                                            } catch (Throwable fault) {
                                                                try {
                                                                    throw unwrap(fault);
                                                                } catch (Throwable issue) {
                                                                    problem = issue;
                                                                }
                                                            }
                                                            try {
                                                                throw unwrap(problem);
                                                            } catch (Throwable fault) {
                                                                cause = fault;
                                                            }
                                                        }
                                                        try {
                                                            throw unwrap(cause);
                                                        } catch (Throwable problem) {
                                                            failure = problem;
                                                        }
                                                    }
                                                    throw unwrap(failure);
                                                }
                                                datesSource = check;
                                            }
                                            date = datesSource.getSecondDate();
                                        }
                                        Predicate predicate;
                                        Object compared;
                                        try {
                                            predicate = afterPredicate(date);
                                            compared = dayCount > 0 ? addDays(limit, dayCount) : limit;
                                        } catch (Throwable failure) {
                                            throw unwrap(failure);
                                        }
                                        Object[] comparedArgs = ReflectionUtil2.packArgs(compared);
                                        Method comparedMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                        boolean comparedResult;
                                        try {
                                            comparedResult = (Boolean) comparedMethod.invoke(predicate, comparedArgs);
                                        } catch (InvocationTargetException failure) {
                                            throw failure.getTargetException();
                                        }
                                        return comparedResult;
                                    }
                                    state = dayCount;
                                }
                                afterGrace: {
                                    notGrace: {
                                        graceDates: {
                                            Throwable failure;
                                            graceFailed: {
                                                Throwable cause;
                                                try {
                                                    if (!flag) {
                                                        break afterGrace;
                                                    }
                                                    try {
                                                        if (state > 0) {
                                                            try {
                                                                state = check.allowsGrace() ? 1 : 0;
                                                                if (!flag) {
                                                                    break afterGrace;
                                                                }
                                                                if (state != 0) {
                                                                    break graceDates;
                                                                }
                                                            } catch (Throwable problem) {
                                                                failure = problem;
                                                                break graceFailed;
                                                            }
                                                        }
                                                        break notGrace;
                                                    } catch (Throwable problem) {
                                                        cause = problem;
                                                    }
                                                } catch (Throwable problem) {
                                                    try {
                                                        throw unwrap(problem);
                                                    } catch (Throwable fault) {
                                                        cause = fault;
                                                    }
                                                }
                                                try {
                                                    throw unwrap(cause);
                                                } catch (Throwable problem) {
                                                    failure = problem;
                                                }
                                            }
                                            throw unwrap(failure);
                                        }
                                        Object earliest = addDays(new Date(), -dayCount);
                                        try {
                                            Predicate earliestPredicate = afterPredicate(earliest);
                                            Object[] earliestArgs = ReflectionUtil2.packArgs(limit);
                                            Method earliestMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                            try {
                                                state = ((Boolean) earliestMethod.invoke(earliestPredicate, earliestArgs))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (InvocationTargetException failure) {
                                                throw failure.getTargetException();
                                            }
                                            if (!flag) {
                                                break afterGrace;
                                            }
                                            if (state == 0) {
                                                break notGrace;
                                            }
                                        } catch (Throwable failure) {
                                            throw unwrap(failure);
                                        }
                                        Predicate endPredicate = afterPredicate(check.getSecondDate());
                                        Object[] endArgs = ReflectionUtil2.packArgs(addDays(limit, dayCount));
                                        Method endMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                        boolean endResult;
                                        try {
                                            endResult = (Boolean) endMethod.invoke(endPredicate, endArgs);
                                        } catch (InvocationTargetException failure) {
                                            throw failure.getTargetException();
                                        }
                                        return endResult;
                                    }
                                    state = matches(((Object[]) Object[].class.cast(entry))[2], check.getSecondDate()) ? 1 : 0;
                                }
                                return state != 0;
                            }
                            return false;
                        }
                        try {
                            target = query;
                            if (!flag) {
                                break afterNoticeCheck;
                            }
                            isType = target instanceof LicenseNotice;
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                    }
                    if (!isType) {
                        return none;
                    }
                    target = query;
                }
                LicenseNotice notice = (LicenseNotice) target;
                Object noticeEntry = LicenseFields.read(payload, FieldKey.of(notice.getCode()),
                        FieldKey.of(decryptString(-1848480210 - -(char) -13358, 1848480210 - (char) -11498, (int) key)),
                        FieldKey.of(decryptString(-1848480210 - -(char) -13356, -1848480210 - -(char) -26335, (int) key)),
                        FieldKey.of(decryptString(-1848480210 - -(char) -13330, -1848349140 + -(char) -974, (int) key)));
                Object expiryValue;
                expiryParsed: {
                    boolean same;
                    compareDates: {
                        codeOk: {
                            Throwable failure;
                            try {
                                if (noticeEntry == null) {
                                    return null;
                                }
                                try {
                                    same = notice.getCode().equals(((Object[]) Object[].class.cast(noticeEntry))[0]);
                                    if (flag) {
                                        if (!same) {
                                            return null;
                                        }
                                        break codeOk;
                                    }
                                    break compareDates;
                                } catch (Throwable cause) {
                                    failure = cause;
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw unwrap(cause);
                                } catch (Throwable problem) {
                                    failure = problem;
                                }
                            }
                            throw unwrap(failure);
                        }
                        try {
                            expiryValue = ((Object[]) Object[].class.cast(noticeEntry))[1];
                            if (!flag) {
                                break expiryParsed;
                            }
                            same = matches(expiryValue, notice.getReferenceDate());
                        } catch (Throwable failure) {
                            throw unwrap(failure);
                        }
                    }
                    if (same) {
                        return null;
                    }
                    expiryValue = parseDate(((Object[]) Object[].class.cast(noticeEntry))[2]);
                }
                Object expiryDate = expiryValue;
                Object endDate;
                endResolved: {
                    try {
                        endDate = expiryDate;
                        if (!flag) {
                            break endResolved;
                        }
                        if (endDate == null) {
                            return null;
                        }
                    } catch (Throwable failure) {
                        throw unwrap(failure);
                    }
                    endDate = addDays(expiryDate, 1);
                }
                Object end = endDate;
                Date now = new Date();
                Predicate nowPredicate = afterPredicate(now);
                int state;
                nowChecked: {
                    nowFailed: {
                        nowPassed: {
                            Throwable failure;
                            try {
                                Object[] nowArgs = ReflectionUtil2.packArgs(end);
                                Method nowMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                try {
                                    state = ((Boolean) nowMethod.invoke(nowPredicate, nowArgs)).booleanValue() ? 1 : 0;
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                                if (!flag) {
                                    break nowChecked;
                                }
                                try {
                                    if (state != 0) {
                                        if (holderFlag != 0) {
                                            return null;
                                        }
                                        break nowPassed;
                                    }
                                    break nowFailed;
                                } catch (Throwable cause) {
                                    failure = cause;
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw unwrap(cause);
                                } catch (Throwable problem) {
                                    failure = problem;
                                }
                            }
                            throw unwrap(failure);
                        }
                        Object fourteenDaysEarlier = addDays(expiryDate, -14);
                        Object candidate;
                        firstWarning: {
                            try {
                                candidate = nowPredicate;
                                if (!flag) {
                                    break firstWarning;
                                }
                                Object[] firstArgs = ReflectionUtil2.packArgs(fourteenDaysEarlier);
                                Method firstMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                Object receiver = candidate;
                                boolean firstResult;
                                try {
                                    firstResult = (Boolean) firstMethod.invoke(receiver, firstArgs);
                                } catch (InvocationTargetException failure) {
                                    throw failure.getTargetException();
                                }
                                if (firstResult) {
                                    return null;
                                }
                            } catch (Throwable failure) {
                                throw unwrap(failure);
                            }
                            candidate = addDays(expiryDate, -12);
                        }
                        Object secondCandidate = candidate;
                        Object thirdCandidate;
                        sevenDays: {
                            warnInfo: {
                                infoNotice: {
                                    Throwable failure;
                                    infoFailed: {
                                        Throwable cause;
                                        try {
                                            thirdCandidate = nowPredicate;
                                            if (!flag) {
                                                break sevenDays;
                                            }
                                            try {
                                                Object[] secondArgs = ReflectionUtil2.packArgs(secondCandidate);
                                                Method secondMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                                Object receiver = thirdCandidate;
                                                boolean secondResult;
                                                try {
                                                    secondResult = (Boolean) secondMethod.invoke(receiver, secondArgs);
                                                } catch (InvocationTargetException problem) {
                                                    throw problem.getTargetException();
                                                }
                                                if (secondResult) {
                                                    try {
                                                        if (hasValidPrefix(payload)) {
                                                            return null;
                                                        }
                                                        break infoNotice;
                                                    } catch (Throwable problem) {
                                                        failure = problem;
                                                        break infoFailed;
                                                    }
                                                }
                                                break warnInfo;
                                            } catch (Throwable problem) {
                                                cause = problem;
                                            }
                                        } catch (Throwable problem) {
                                            try {
                                                throw unwrap(problem);
                                            } catch (Throwable fault) {
                                                cause = fault;
                                            }
                                        }
                                        try {
                                            throw unwrap(cause);
                                        } catch (Throwable problem) {
                                            failure = problem;
                                        }
                                    }
                                    throw unwrap(failure);
                                }
                                Level level = Level.INFO;
                                int daysLeft = daysBetween(now, end);
                                String template = decryptString(-1848480210 - -(char) -13357, -1848480210 - -(char) -16538, (int) key);
                                Object[] formatArgs = new Object[2];
                                formatArgs[0] = notice.getDisplayName();
                                Class functionType = Function.class;
                                Object[] proxyArgs = ReflectionUtil2.packArgs(null, new Class[]{Function.class}, DateTextFunction.HANDLER);
                                Method proxyMethod = ReflectionUtil2.resolveMethod(6783840116989693243L, key);
                                Object proxy;
                                try {
                                    proxy = proxyMethod.invoke(null, proxyArgs);
                                } catch (InvocationTargetException failure) {
                                    throw failure.getTargetException();
                                }
                                Function formatter = (Function) functionType.cast(proxy);
                                Object[] applyArgs = ReflectionUtil2.packArgs(expiryDate);
                                Method applyMethod = ReflectionUtil2.resolveMethod(6789709331065616929L, key);
                                Object formatted;
                                try {
                                    formatted = (Object) applyMethod.invoke(formatter, applyArgs);
                                } catch (InvocationTargetException failure) {
                                    throw failure.getTargetException();
                                }
                                formatArgs[1] = formatted;
                                return buildNotice(level, daysLeft, com.plugin.core.common.Messages.format(template, formatArgs));
                            }
                            thirdCandidate = addDays(expiryDate, -7);
                        }
                        Object sevenDayCandidate = thirdCandidate;
                        boolean result;
                        warnCheck: {
                            try {
                                Object[] thirdArgs = ReflectionUtil2.packArgs(sevenDayCandidate);
                                Method thirdMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                try {
                                    result = (Boolean) thirdMethod.invoke(nowPredicate, thirdArgs);
                                } catch (InvocationTargetException failure) {
                                    throw failure.getTargetException();
                                }
                                if (!flag) {
                                    break warnCheck;
                                }
                                if (result) {
                                    return null;
                                }
                            } catch (Throwable failure) {
                                throw unwrap(failure);
                            }
                            result = hasValidPrefix(payload);
                        }
                        if (result) {
                            return buildWarning(notice, daysBetween(now, end));
                        }
                        Level warnLevel = Level.WARN;
                        int warnDays = daysBetween(now, end);
                        String warnTemplate = decryptString(-1848480210 - -(char) -13352, 1848480210 - (char) -2676, (int) key);
                        Object[] warnArgs = new Object[2];
                        warnArgs[0] = notice.getDisplayName();
                        Class warnFunctionType = Function.class;
                        Object[] warnProxyArgs = ReflectionUtil2.packArgs(null, new Class[]{Function.class}, DateTextFunction.HANDLER);
                        Method warnProxyMethod = ReflectionUtil2.resolveMethod(6783840116989693243L, key);
                        Object warnProxy;
                        try {
                            warnProxy = warnProxyMethod.invoke(null, warnProxyArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        Function warnFormatter = (Function) warnFunctionType.cast(warnProxy);
                        Object[] warnApplyArgs = ReflectionUtil2.packArgs(expiryDate);
                        Method warnApplyMethod = ReflectionUtil2.resolveMethod(6789709331065616929L, key);
                        Object warnFormatted;
                        try {
                            warnFormatted = (Object) warnApplyMethod.invoke(warnFormatter, warnApplyArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        warnArgs[1] = warnFormatted;
                        return buildNotice(warnLevel, warnDays, com.plugin.core.common.Messages.format(warnTemplate, warnArgs));
                    }
                    state = dayCount;
                }
                if (state > 0) {
                    Object graceStart = addDays(now, -dayCount);
                    Object graceEnd;
                    graceResolved: {
                        Throwable failure;
                        try {
                            graceEnd = afterPredicate(graceStart);
                            if (!flag) {
                                break graceResolved;
                            }
                            try {
                                Object[] graceArgs = ReflectionUtil2.packArgs(end);
                                Method graceMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                                Object receiver = graceEnd;
                                boolean graceResult;
                                try {
                                    graceResult = (Boolean) graceMethod.invoke(receiver, graceArgs);
                                } catch (InvocationTargetException cause) {
                                    throw cause.getTargetException();
                                }
                                if (graceResult) {
                                    graceEnd = addDays(expiryDate, dayCount);
                                    break graceResolved;
                                }
                                return null;
                            } catch (Throwable cause) {
                                failure = cause;
                            }
                        } catch (Throwable cause) {
                            try {
                                throw unwrap(cause);
                            } catch (Throwable problem) {
                                failure = problem;
                            }
                        }
                        throw unwrap(failure);
                    }
                    Object graceLimit = graceEnd;
                    int offset;
                    offsetResolved: {
                        noProof: {
                            try {
                                offset = hasValidPrefix(payload) ? 1 : 0;
                                if (!flag) {
                                    break offsetResolved;
                                }
                                if (offset == 0) {
                                    break noProof;
                                }
                            } catch (Throwable failure) {
                                throw unwrap(failure);
                            }
                            return buildAlert(notice, graceLimit);
                        }
                        offset = holderFlag;
                    }
                    lateNotice: {
                        earlyNotice: {
                            Throwable failure;
                            try {
                                if (!flag) {
                                    break earlyNotice;
                                }
                                try {
                                    if (offset != 0) {
                                        offset = Math.max(0, Math.min(3, dayCount - 3));
                                        break earlyNotice;
                                    }
                                    break lateNotice;
                                } catch (Throwable cause) {
                                    failure = cause;
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw unwrap(cause);
                                } catch (Throwable problem) {
                                    failure = problem;
                                }
                            }
                            throw unwrap(failure);
                        }
                        int shift = offset;
                        Object[] shiftArgs = ReflectionUtil2.packArgs(addDays(end, shift));
                        Method shiftMethod = ReflectionUtil2.resolveMethod(6789256038284192180L, key);
                        boolean shiftResult;
                        try {
                            shiftResult = (Boolean) shiftMethod.invoke(nowPredicate, shiftArgs);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        if (!shiftResult) {
                            String template = decryptString(-1848480210 - -(char) -13351, 1848480210 - (char) -27437, (int) key);
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = notice.getDisplayName();
                            Object[] proxyArgs = ReflectionUtil2.packArgs(null, new Class[]{Function.class}, DateTextFunction.HANDLER);
                            Method proxyMethod = ReflectionUtil2.resolveMethod(6783840116989693243L, key);
                            Object proxy;
                            try {
                                proxy = proxyMethod.invoke(null, proxyArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            Function formatter = (Function) proxy;
                            Object[] applyArgs = ReflectionUtil2.packArgs(graceLimit);
                            Method applyMethod = ReflectionUtil2.resolveMethod(6789709331065616929L, key);
                            Object formatted;
                            try {
                                formatted = (Object) applyMethod.invoke(formatter, applyArgs);
                            } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                            }
                            formatArgs[1] = formatted;
                            return buildMessage(com.plugin.core.common.Messages.format(template, formatArgs));
                        }
                        if (flag) {
                            return null;
                        }
                    }
                    String template = decryptString(-1848480210 - -(char) -13354, -1848480210 - -(char) -14911, (int) key);
                    Object[] formatArgs = new Object[3];
                    formatArgs[0] = notice.getDisplayName();
                    Object[] proxyArgs = ReflectionUtil2.packArgs(null, new Class[]{Function.class}, DateTextFunction.HANDLER);
                    Method proxyMethod = ReflectionUtil2.resolveMethod(6783840116989693243L, key);
                    Object proxy;
                    try {
                        proxy = proxyMethod.invoke(null, proxyArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Function formatter = (Function) proxy;
                    Object[] applyArgs = ReflectionUtil2.packArgs(expiryDate);
                    Method applyMethod = ReflectionUtil2.resolveMethod(6789709331065616929L, key);
                    Object formatted;
                    try {
                        formatted = (Object) applyMethod.invoke(formatter, applyArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    formatArgs[1] = formatted;
                    Object[] secondProxyArgs = ReflectionUtil2.packArgs(null, new Class[]{Function.class}, DateTextFunction.HANDLER);
                    Method secondProxyMethod = ReflectionUtil2.resolveMethod(6783840116989693243L, key);
                    Object secondProxy;
                    try {
                        secondProxy = secondProxyMethod.invoke(null, secondProxyArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Function secondFormatter = (Function) secondProxy;
                    Object[] secondApplyArgs = ReflectionUtil2.packArgs(graceLimit);
                    Method secondApplyMethod = ReflectionUtil2.resolveMethod(6789709331065616929L, key);
                    Object secondFormatted;
                    try {
                        secondFormatted = (Object) secondApplyMethod.invoke(secondFormatter, secondApplyArgs);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    formatArgs[2] = secondFormatted;
                    return buildMessage(com.plugin.core.common.Messages.format(template, formatArgs));
                }
                return null;
            }
            return null;
        } catch (Throwable error) {
            return null;
        }
    }

    private static boolean matches(Object when, @NotNull Object now) {
        try {
            long key = 83573502418100L;
            boolean skipCheck = ControlFlags.disabled();
            Object current;
            Throwable error;
            resolved: {
                checked: {
                    Throwable failure;
                    try {
                        current = now;
                        if (skipCheck) {
                            break resolved;
                        }
                        try {
                            if (current == null) {
                                fail(0);
                            }
                            break checked;
                        } catch (Throwable cause) {
                            failure = cause;
                        }
                    } catch (Throwable cause) {
                        try {
                            throw unwrap(cause);
                        } catch (Throwable problem) {
                            failure = problem;
                        }
                    }
                    throw unwrap(failure);
                }
                try {
                    current = parseDate(when);
                } catch (Throwable failure) {
                    error = failure;
                    return false;
                }
            }
            try {
                Object parsed = current;
                boolean result;
                compared: {
                    Object reference;
                    try {
                        reference = parsed;
                        if (!skipCheck) {
                            if (reference == null) {
                                break compared;
                            }
                            reference = now;
                        }
                    } catch (Throwable failure) {
                        throw unwrap(failure);
                    }
                    try {
                        Predicate predicate = afterPredicate(reference);
                        Object[] args = ReflectionUtil2.packArgs(addDays(parsed, 1));
                        Method test = ReflectionUtil2.resolveMethod(-7136426667028436102L, key);
                        try {
                            result = (Boolean) test.invoke(predicate, args);
                        } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                        }
                        if (skipCheck) {
                            return result;
                        }
                        if (result) {
                            return true;
                        }
                    } catch (Throwable failure) {
                        throw unwrap(failure);
                    }
                }
                result = false;
                return result;
            } catch (Throwable failure) {
                error = failure;
                return false;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Object parseDate(Object date) throws Throwable {
        long key = 66246843937494L;
        try {
            if (date == null) {
                return null;
            }
        } catch (Throwable error) {
            throw unwrap(error);
        }
        Object[] args = ReflectionUtil2.noArgs();
        Method method = ReflectionUtil2.resolveMethod(-5568542436056662389L, key);
        DateFormat format;
        try {
            format = (DateFormat) method.invoke(null, args);
        } catch (InvocationTargetException error) {
            throw error.getTargetException();
        }
        return format.parse(String.valueOf(date));
    }

    private static DialogData buildNotice(Level level, int daysLeft, @NlsContexts.NotificationContent String content) {
        return new LevelNotice(daysLeft, level, content);
    }

    private static DialogData buildMessage(@NlsContexts.NotificationContent String message) {
        return new WarningReport(message);
    }

    private static DialogData buildWarning(LicenseNotice spec, int daysLeft) {
        return spec.isSuppressed() ? null : new WarningNotice(spec, daysLeft);
    }

    private static DialogData buildAlert(LicenseNotice spec, Object graceEnd) {
        return spec.isSuppressed() ? null : new AlertNotice(spec, graceEnd);
    }

    // Predicate that compares the reference date with the tested date through a Date method.
    private static Predicate afterPredicate(Object reference) {
        return (Predicate) ReflectionUtil.proxy(Predicate.class, (proxy, method, args) -> {
            long key = 104699864585138L;
            Method comparison = Date.class
                    .getMethod(decryptString(1446881730 - (char) -19969, 1446881730 - (char) -19869, (int) key), Date.class);
            Object[] callArgs = ReflectionUtil2.packArgs(reference, new Object[]{args[0]});
            Method invoker = ReflectionUtil2.resolveMethod(-7790843516707038211L, key);
            try {
                return (Object) invoker.invoke(comparison, callArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
        });
    }

    private static boolean hasValidPrefix(byte[] licenseBytes) throws Throwable {
        long key = 103421977601222L;
        return String.valueOf(LicenseFields.read(licenseBytes, FieldKey.of(decryptString(-834915900 - -(char) -28939, -834915900 - -21855, (int) key))))
                .startsWith(decryptString(-834915900 - -(char) -28942, -834915900 - -(char) -24955, (int) key));
    }

    private static Object addDays(Object lastUpdate, int days) {
        try {
            long key = 109968175150399L;
            GregorianCalendar calendar = new GregorianCalendar();
            Object[] timeArgs = ReflectionUtil2.packArgs((Date) Date.class.cast(lastUpdate));
            Method timeMethod = ReflectionUtil2.resolveMethod(3842772779621201869L, key);
            try {
                timeMethod.invoke(calendar, timeArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object[] addArgs = ReflectionUtil2.packArgs(5, days);
            Method addMethod = ReflectionUtil2.resolveMethod(3842726776410823412L, key);
            try {
                addMethod.invoke(calendar, addArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Object[] resultArgs = ReflectionUtil2.noArgs();
            Method resultMethod = ReflectionUtil2.resolveMethod(3843173002079849557L, key);
            try {
                return (Date) resultMethod.invoke(calendar, resultArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static int daysBetween(Object start, Object end) {
        try {
            long key = 126578584004146L;
            ChronoUnit unit = ChronoUnit.DAYS;
            Date startDate = (Date) Date.class.cast(start);
            Object[] startArgs = ReflectionUtil2.noArgs();
            Method startMethod = ReflectionUtil2.resolveMethod(2764250214435301135L, key);
            Instant startInstant;
            try {
                startInstant = (Instant) startMethod.invoke(startDate, startArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            Date endDate = (Date) Date.class.cast(end);
            Object[] endArgs = ReflectionUtil2.noArgs();
            Method endMethod = ReflectionUtil2.resolveMethod(2764250214435301135L, key);
            Instant endInstant;
            try {
                endInstant = (Instant) endMethod.invoke(endDate, endArgs);
            } catch (InvocationTargetException error) {
                throw error.getTargetException();
            }
            return (int) unit.between(startInstant, endInstant);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static void fail(int reason) {
        long key = 67040316508135L;
        String message = String.format(decryptString(171963840 + 11733, 171963840 + 27570, (int) key),
                decryptString(171963840 + 11732, 171963840 + (char) -30650, (int) key),
                decryptString(171963840 + 11731, 171963840 + 20675, (int) key), decryptString(171963840 + 11730, -171963840 - 25067, (int) key));
        throw new IllegalArgumentException(message);
    }

    private static Throwable unwrap(Throwable t) {
        return t;
    }

    // Decodes an entry of the packed string table and caches it.
    private static String decryptString(int offset, int length, int key) {
        int idx = (offset ^ key ^ 25704) & 0xFFFF;
        if (decodedCache[idx] == null) {
        char[] data = strings[idx].toCharArray();
        int prng;
        switch (data[0] & 0xFF) {
            case 0: prng = 252; break;
            case 1: prng = 49; break;
            case 2: prng = 174; break;
            case 3: prng = 11; break;
            case 4: prng = 3; break;
            case 5: prng = 106; break;
            case 6: prng = 147; break;
            case 7: prng = 78; break;
            case 8: prng = 16; break;
            case 9: prng = 93; break;
            case 10: prng = 57; break;
            case 11: prng = 249; break;
            case 12: prng = 113; break;
            case 13: prng = 21; break;
            case 14: prng = 19; break;
            case 15: prng = 178; break;
            case 16: prng = 242; break;
            case 17: prng = 179; break;
            case 18: prng = 220; break;
            case 19: prng = 47; break;
            case 20: prng = 251; break;
            case 21: prng = 31; break;
            case 22: prng = 38; break;
            case 23: prng = 247; break;
            case 24: prng = 53; break;
            case 25: prng = 44; break;
            case 26: prng = 180; break;
            case 27: prng = 167; break;
            case 28: prng = 102; break;
            case 29: prng = 39; break;
            case 30: prng = 124; break;
            case 31: prng = 232; break;
            case 32: prng = 9; break;
            case 33: prng = 45; break;
            case 34: prng = 140; break;
            case 35: prng = 25; break;
            case 36: prng = 240; break;
            case 37: prng = 10; break;
            case 38: prng = 121; break;
            case 39: prng = 198; break;
            case 40: prng = 137; break;
            case 41: prng = 62; break;
            case 42: prng = 164; break;
            case 43: prng = 231; break;
            case 44: prng = 114; break;
            case 45: prng = 86; break;
            case 46: prng = 172; break;
            case 47: prng = 54; break;
            case 48: prng = 248; break;
            case 49: prng = 161; break;
            case 50: prng = 35; break;
            case 51: prng = 195; break;
            case 52: prng = 65; break;
            case 53: prng = 152; break;
            case 54: prng = 76; break;
            case 55: prng = 206; break;
            case 56: prng = 216; break;
            case 57: prng = 141; break;
            case 58: prng = 160; break;
            case 59: prng = 122; break;
            case 60: prng = 151; break;
            case 61: prng = 110; break;
            case 62: prng = 143; break;
            case 63: prng = 245; break;
            case 64: prng = 142; break;
            case 65: prng = 41; break;
            case 66: prng = 60; break;
            case 67: prng = 15; break;
            case 68: prng = 191; break;
            case 69: prng = 34; break;
            case 70: prng = 244; break;
            case 71: prng = 211; break;
            case 72: prng = 189; break;
            case 73: prng = 98; break;
            case 74: prng = 210; break;
            case 75: prng = 115; break;
            case 76: prng = 238; break;
            case 77: prng = 187; break;
            case 78: prng = 117; break;
            case 79: prng = 75; break;
            case 80: prng = 127; break;
            case 81: prng = 51; break;
            case 82: prng = 30; break;
            case 83: prng = 103; break;
            case 84: prng = 177; break;
            case 85: prng = 66; break;
            case 86: prng = 7; break;
            case 87: prng = 89; break;
            case 88: prng = 101; break;
            case 89: prng = 5; break;
            case 90: prng = 105; break;
            case 91: prng = 168; break;
            case 92: prng = 162; break;
            case 93: prng = 197; break;
            case 94: prng = 119; break;
            case 95: prng = 4; break;
            case 96: prng = 111; break;
            case 97: prng = 8; break;
            case 98: prng = 68; break;
            case 99: prng = 227; break;
            case 100: prng = 88; break;
            case 101: prng = 241; break;
            case 102: prng = 230; break;
            case 103: prng = 184; break;
            case 104: prng = 129; break;
            case 105: prng = 136; break;
            case 106: prng = 81; break;
            case 107: prng = 50; break;
            case 108: prng = 157; break;
            case 109: prng = 134; break;
            case 110: prng = 171; break;
            case 111: prng = 27; break;
            case 112: prng = 100; break;
            case 113: prng = 145; break;
            case 114: prng = 126; break;
            case 115: prng = 33; break;
            case 116: prng = 176; break;
            case 117: prng = 112; break;
            case 118: prng = 185; break;
            case 119: prng = 246; break;
            case 120: prng = 133; break;
            case 121: prng = 56; break;
            case 122: prng = 144; break;
            case 123: prng = 109; break;
            case 124: prng = 59; break;
            case 125: prng = 215; break;
            case 126: prng = 0; break;
            case 127: prng = 72; break;
            case 128: prng = 107; break;
            case 129: prng = 255; break;
            case 130: prng = 202; break;
            case 131: prng = 254; break;
            case 132: prng = 212; break;
            case 133: prng = 22; break;
            case 134: prng = 29; break;
            case 135: prng = 48; break;
            case 136: prng = 85; break;
            case 137: prng = 149; break;
            case 138: prng = 94; break;
            case 139: prng = 156; break;
            case 140: prng = 77; break;
            case 141: prng = 87; break;
            case 142: prng = 70; break;
            case 143: prng = 173; break;
            case 144: prng = 165; break;
            case 145: prng = 116; break;
            case 146: prng = 150; break;
            case 147: prng = 207; break;
            case 148: prng = 82; break;
            case 149: prng = 128; break;
            case 150: prng = 92; break;
            case 151: prng = 188; break;
            case 152: prng = 67; break;
            case 153: prng = 23; break;
            case 154: prng = 42; break;
            case 155: prng = 205; break;
            case 156: prng = 20; break;
            case 157: prng = 13; break;
            case 158: prng = 200; break;
            case 159: prng = 148; break;
            case 160: prng = 190; break;
            case 161: prng = 40; break;
            case 162: prng = 226; break;
            case 163: prng = 169; break;
            case 164: prng = 2; break;
            case 165: prng = 239; break;
            case 166: prng = 203; break;
            case 167: prng = 182; break;
            case 168: prng = 253; break;
            case 169: prng = 28; break;
            case 170: prng = 193; break;
            case 171: prng = 58; break;
            case 172: prng = 224; break;
            case 173: prng = 80; break;
            case 174: prng = 12; break;
            case 175: prng = 52; break;
            case 176: prng = 95; break;
            case 177: prng = 213; break;
            case 178: prng = 194; break;
            case 179: prng = 99; break;
            case 180: prng = 104; break;
            case 181: prng = 229; break;
            case 182: prng = 73; break;
            case 183: prng = 166; break;
            case 184: prng = 153; break;
            case 185: prng = 1; break;
            case 186: prng = 123; break;
            case 187: prng = 24; break;
            case 188: prng = 118; break;
            case 189: prng = 192; break;
            case 190: prng = 120; break;
            case 191: prng = 18; break;
            case 192: prng = 217; break;
            case 193: prng = 146; break;
            case 194: prng = 209; break;
            case 195: prng = 155; break;
            case 196: prng = 159; break;
            case 197: prng = 97; break;
            case 198: prng = 14; break;
            case 199: prng = 236; break;
            case 200: prng = 158; break;
            case 201: prng = 181; break;
            case 202: prng = 69; break;
            case 203: prng = 32; break;
            case 204: prng = 108; break;
            case 205: prng = 221; break;
            case 206: prng = 175; break;
            case 207: prng = 83; break;
            case 208: prng = 233; break;
            case 209: prng = 199; break;
            case 210: prng = 228; break;
            case 211: prng = 237; break;
            case 212: prng = 219; break;
            case 213: prng = 132; break;
            case 214: prng = 96; break;
            case 215: prng = 17; break;
            case 216: prng = 243; break;
            case 217: prng = 154; break;
            case 218: prng = 222; break;
            case 219: prng = 135; break;
            case 220: prng = 130; break;
            case 221: prng = 84; break;
            case 222: prng = 43; break;
            case 223: prng = 225; break;
            case 224: prng = 138; break;
            case 225: prng = 90; break;
            case 226: prng = 37; break;
            case 227: prng = 6; break;
            case 228: prng = 196; break;
            case 229: prng = 46; break;
            case 230: prng = 61; break;
            case 231: prng = 214; break;
            case 232: prng = 208; break;
            case 233: prng = 131; break;
            case 234: prng = 139; break;
            case 235: prng = 71; break;
            case 236: prng = 55; break;
            case 237: prng = 26; break;
            case 238: prng = 79; break;
            case 239: prng = 74; break;
            case 240: prng = 36; break;
            case 241: prng = 201; break;
            case 242: prng = 183; break;
            case 243: prng = 125; break;
            case 244: prng = 250; break;
            case 245: prng = 223; break;
            case 246: prng = 204; break;
            case 247: prng = 186; break;
            case 248: prng = 163; break;
            case 249: prng = 64; break;
            case 250: prng = 235; break;
            case 251: prng = 91; break;
            case 252: prng = 234; break;
            case 253: prng = 170; break;
            case 254: prng = 218; break;
            default: prng = 63; break;
        }
        int pad0 = prng;
        int state0, state1;
        int mixed = length ^ key;
        state0 = (mixed & 0xFF) - pad0;
        if (state0 < 0) {
            state0 += 256;
        }
        state1 = ((mixed & 0xFFFF) >>> 8) - pad0;
        if (state1 < 0) {
            state1 += 256;
        }
        for (int i = 0; i < data.length; i++) {
            if (i % 2 == 0) {
                data[i] ^= state0;
                state0 = ((state0 >>> 3 | state0 << 5) ^ data[i]) & 0xFF;
            } else {
                data[i] ^= state1;
                state1 = ((state1 >>> 3 | state1 << 5) ^ data[i]) & 0xFF;
            }
        }
        decodedCache[idx] = new String(data).intern();
        }
        return decodedCache[idx];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
