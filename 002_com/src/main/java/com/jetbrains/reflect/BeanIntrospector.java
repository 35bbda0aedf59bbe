/*
 * Builds a one-line text description of any bean by listing its readable properties as name and
 * value pairs. getProperties asks the JavaBeans Introspector for a class's properties once, drops
 * names found in excludedNames, wraps the rest as ReflectiveBinding entries and caches the list
 * per class. describe walks that list, calls each getter, and picks how to render each value: a
 * getter carrying Masked yields only a fixed marker or an empty string, otherwise a per-class
 * method handle formats the value, falling back to String.valueOf. Every literal used in the
 * output, the excluded names and the handle's method name is produced by decodeString from a table
 * filled in the static initializer. Long key arguments are threaded through the calls and split or
 * XORed into derived keys along the way.
 */
package com.jetbrains.reflect;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static state and static methods, so all callers share the two caches and the string
 * tables for the life of the class.
 */
public class BeanIntrospector {

    /**
     * Maps a bean class to its filtered property list; filled on first request by getProperties
     * and never cleared, so a class keeps the list built at its first lookup.
     */
    private static final ConcurrentHashMap<Class, List<ReflectiveBinding>> propertyCache;

    /**
     * Maps a bean class to the formatting handle found by findHandle; only successful lookups are
     * stored, so a class without the method is looked up again on every describe call.
     */
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache;

    // Property names that are never collected
    private static Set<String> excludedNames;

    /**
     * Encoded form of every string this class uses, filled once by the static initializer;
     * decodeString reads an entry by index, so entries must stay in the order they were produced.
     */
    private static final String[] encryptedStrings;
    /**
     * Lazily filled decoded copies, parallel to encryptedStrings by index; a null slot means that
     * entry has not yet been decoded.
     */
    private static final String[] decodedStrings;

    static {
        // Only the low 32 bits of this value reach decodeString, through the (int) casts in the
        // excludedNames list below.
        long key = 41107894791591L;
        // Ten slots bound both tables, so decoding more than ten chunks in total would overflow
        // this array.
        String[] strings = new String[10];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // Length of the first chunk in a block; later chunks take their length from the character
        // that precedes them.
        int chunkLength = 22;
        // Starts at -1 because the loop increments offset before reading, so the first chunk
        // begins at 0.
        int offset = -1;
        // Per-block base key; the second block switches it, so chunks from the two blocks are
        // XORed differently.
        int cipherKey = 98;
        // Tells the loop whether the block being read is the last one, so reaching its end breaks
        // out instead of loading another block.
        boolean secondBlock = false;

        // Each chunk is preceded by its length; two packed blocks are decoded in turn
        while (true) {
            // On later chunks this step moves past the length character read at the end of the
            // previous pass.
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mix;
                // The per-character mask cycles through seven fixed values by position, so
                // position 7 uses the same mask as position 0.
                switch (index % 7) {
                    case 0:
                        mix = 19;
                        break;
                    case 1:
                        mix = 4;
                        break;
                    case 2:
                        mix = 76;
                        break;
                    case 3:
                        mix = 13;
                        break;
                    case 4:
                        mix = 56;
                        break;
                    case 5:
                        mix = 114;
                        break;
                    default:
                        mix = 127;
                        break;
                }
                // Each character is XORed with cipherKey XOR mix; for example, at index 0 of the
                // first block the mask is 98 ^ 19 = 113.
                chars[index] = (char) (chars[index] ^ (cipherKey ^ mix));
                index++;
            } while (index < chars.length);

            // Interning lets later equality checks and set lookups share one String instance per
            // decoded value.
            strings[count++] = new String(chars).intern();
            offset += chunkLength;
            // If more data remains, the character right after this chunk gives the length of the
            // next chunk; continue then skips past it via the increment at the loop top.
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // Breaking here after the second block ends the loop; without this flag the loop would
            // reload the second block forever.
            if (secondBlock) {
                break;
            }
            // Resets offset, lengths and base key to read the second block with its own
            // first-chunk length of 7 and key 126.
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = 7;
            offset = -1;
            cipherKey = 126;
            secondBlock = true;
        }

        // Both tables must be assigned before the excludedNames list is built below, because
        // decodeString reads them; moving this later would fail with a NullPointerException.
        encryptedStrings = strings;
        // Sized to match encryptedStrings so the same index addresses the encoded and the decoded
        // form.
        decodedStrings = new String[10];
        // Both caches are ConcurrentHashMap, so concurrent get and put calls from several threads
        // do not corrupt the maps.
        propertyCache = new ConcurrentHashMap<>();
        handleCache = new ConcurrentHashMap<>();
        // Built from six decoded entries; each call's first argument picks the table slot through
        // the index formula in decodeString, and the second supplies the seed for that entry's
        // rolling keys.
        excludedNames = new HashSet<>(Arrays.asList(new String[]{
                decodeString(762827400 - 31980, 762827400 - (char) -23763, (int) key),
                decodeString(762827400 - 31979, 762827400 - (char) -22233, (int) key),
                decodeString(762827400 - 31978, 762827400 - (char) -12637, (int) key),
                decodeString(762827400 - 31977, 762827400 - (char) -20629, (int) key),
                decodeString(762827400 - 31992, 762827400 - (char) -19614, (int) key),
                decodeString(762827400 - 31991, -762827400 - -(char) -17924, (int) key)}));
    }

    /**
     * Answers only by membership in excludedNames, an exact, case-sensitive HashSet match; the key
     * argument does not affect the result.
     */
    public static boolean containsName(long key, String name) {
        return excludedNames.contains(name);
    }

    /**
     * Returns the cached list when present; otherwise collects it and stores it. Two threads
     * missing at the same time may each build a list, and the later put replaces the earlier one.
     * The same list instance is handed to every later caller of the class, so callers must not
     * modify it.
     */
    @SuppressWarnings("unchecked")
    public static List getProperties(Class rootType, long key) {
        // A null from the cache is the only signal for a miss; an empty list for a class with no
        // properties is cached and returned like any other.
        List props = propertyCache.get(rootType);
        if (props != null) {
            return props;
        }
        // The incoming key is XORed with a fixed constant so collectProperties receives its own
        // derived key rather than the caller's.
        props = collectProperties(key ^ 0x5b1326472a12L, rootType);
        propertyCache.put(rootType, props);
        return props;
    }

    /**
     * Turns the bean descriptors of beanType into ReflectiveBinding entries in the order the
     * Introspector reports them, skipping excluded names. Any failure, including an
     * IntrospectionException, is rethrown unchecked, so getProperties caches nothing for that
     * class and the next call tries again.
     */
    private static List collectProperties(long key, Class beanType) {
        // Two separate keys are derived from the one argument: one passed to the name filter, one
        // to each binding's constructor.
        long filterKey = key ^ 0x4c182a57b944L;
        long bindingKey = key ^ 0xe057c5f0846L;

        List<ReflectiveBinding> result = new ArrayList<>();
        try {
            // Introspector.getBeanInfo includes properties inherited from superclasses, so a
            // bean's list can contain names it does not declare itself.
            BeanInfo bi = Introspector.getBeanInfo(beanType);
            for (PropertyDescriptor pd : bi.getPropertyDescriptors()) {
                String name = pd.getName();

                // Skip excluded properties
                if (containsName(filterKey, name)) continue;

                // Read and write methods come straight from the descriptor and may be null for
                // write-only or read-only properties; describe skips entries without a read
                // method.
                result.add(new ReflectiveBinding(
                        bindingKey,
                        name,
                        pd.getPropertyType(),
                        pd.getReadMethod(),
                        pd.getWriteMethod()
                ));
            }
        } catch (Exception e) {
            // Wrapping keeps the signature free of checked exceptions; the original exception
            // stays available as the cause.
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Returns a handle to an instance method of type whose name comes from decodeString and whose
     * shape is (String, Object) returning String, or null when no such accessible method exists. A
     * found handle is cached per class; a miss is not, so each call for such a class repeats the
     * lookup.
     */
    @Nullable
    private static MethodHandle findHandle(long key, Class type)
            throws NoSuchMethodException, IllegalAccessException {

        // Fast path: a cached handle is reused without another lookup.
        MethodHandle h = handleCache.get(type);
        if (h != null) return h;

        // The lookup carries this class's access rights, so only methods visible from
        // BeanIntrospector, typically public ones, can be found.
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        try {
            // Only the low 32 bits of the key reach decodeString here, as everywhere else in this
            // class.
            String methodName = decodeString(1458809100 + (char) -19510, -1458809100 + -(char) -21028, (int) key);
            // This overload takes the return type, the first parameter type and then the rest as
            // varargs, giving the type (String, Object)String.
            MethodType mt = MethodType.methodType(String.class, String.class, new Class[]{Object.class});
            // findVirtual also resolves a matching method inherited by type, and the resulting
            // handle expects the receiver as its first argument, which describe supplies through
            // bindTo.
            h = lookup.findVirtual(type, methodName, mt);

            // Stored only after a successful lookup, so the cache never holds null, which
            // ConcurrentHashMap would reject anyway.
            handleCache.put(type, h);
            return h;
        } catch (ReflectiveOperationException e) {
            // NoSuchMethodException and IllegalAccessException are both
            // ReflectiveOperationException, so a missing or inaccessible method ends here and
            // describe falls back to String.valueOf.
            return null;
        }
    }

    /**
     * Produces the object's simple class name followed by one entry per readable, non-excluded
     * property. The three key parts are packed into one long and then split again into per-call
     * keys for the property list, names, getters and the handle. The argument o must not be null,
     * because its class is read before anything else.
     */
    public static String describe(Object o, char keyHigh, int keyMiddle, int keyLow) {

        // Packs keyHigh into bits 48 to 63, the low 32 bits of keyMiddle into bits 16 to 47 and
        // the low 16 bits of keyLow into bits 0 to 15; for example keyHigh 1, keyMiddle 2 and
        // keyLow 3 give 0x0001000000020003.
        long key = ((long) keyHigh << 48) | (((long) keyMiddle << 32) >>> 16) | (((long) keyLow << 48) >>> 48);
        // Each derived key is the packed key XORed with its own constant, so different consumers
        // never receive the same key.
        long listKey = key ^ 0x6af8e839daf6L;
        long nameKey = key ^ 0x6177068a8130L;
        // The next three lines split nameKey back into 16, 32 and 16 bit parts, the exact reverse
        // of the packing above, so getName gets the same three-part form describe itself takes.
        int nameKeyHigh = (int) (nameKey >>> 48);
        int nameKeyMiddle = (int) (nameKey << 16 >>> 32);
        int nameKeyLow = (int) (nameKey << 48 >>> 48);
        long readKey = key ^ 0x6638f9475d13L;
        // Same split applied to readKey for the getMethod call.
        int readKeyHigh = (int) (readKey >>> 48);
        int readKeyMiddle = (int) (readKey << 16 >>> 32);
        int readKeyLow = (int) (readKey << 48 >>> 48);
        long handleKey = key ^ 0x149e61207543L;

        StringBuilder out = new StringBuilder();
        // Calls on a null o fail right here with a NullPointerException before anything is
        // appended.
        Class type = o.getClass();
        // The simple name, not the fully qualified one, starts the output, so classes with the
        // same simple name in different packages describe alike.
        out.append(type.getSimpleName()).append("");
        // Tracks whether any entry has been appended yet; it only changes after an entry is
        // written, so skipped properties never cause a leading separator.
        boolean first = true;

        // The list comes from the shared cache, so a class is introspected only on its first
        // describe call.
        for (ReflectiveBinding p : (List<ReflectiveBinding>) BeanIntrospector.getProperties(type, listKey)) {
            try {
                // The binding's accessors take the split key parts and return Object, hence the
                // casts to String and Method.
                String name = (String) p.getName((char) nameKeyHigh, nameKeyMiddle, nameKeyLow);
                Method read = (Method) p.getMethod((char) readKeyHigh, readKeyMiddle, readKeyLow);
                // Write-only properties have no getter and are left out entirely.
                if (read == null) continue;

                // A getter that throws surfaces as InvocationTargetException, a
                // ReflectiveOperationException, so that property is skipped and printed below
                // instead of aborting the whole description.
                Object raw = read.invoke(o);
                // Only the getter is checked for Masked; an annotation on the field or the setter
                // has no effect here.
                Annotation ann = read.getAnnotation(Masked.class);

                String val;
                if (ann != null) {
                    // Masked properties only reveal whether they hold a value
                    String text = raw != null ? raw.toString() : "";
                    // A null value counts as empty, so null and "" both render as an empty string
                    // while any other value renders as the same fixed decoded marker, hiding its
                    // content.
                    if (!text.isEmpty()) {
                        val = decodeString(936626220 + 24936, 936626220 + (char) -24835, (int) key);
                    } else {
                        val = "";
                    }
                } else {
                    // Looked up on the runtime class of o, so a subclass must itself provide the
                    // formatting method or inherit a visible one.
                    MethodHandle h = findHandle(handleKey, type);
                    if (h != null) {
                        // bindTo fixes o as the receiver and the list supplies the name and raw
                        // value as the two remaining arguments; the result is cast to String,
                        // matching the handle's declared return type.
                        val = (String) h.bindTo(o).invokeWithArguments(Arrays.asList(name, raw));
                    } else {
                        // String.valueOf turns a null value into the text "null", unlike the
                        // masked branch, which prints nothing for null.
                        val = String.valueOf(raw);
                    }
                }

                // A decoded separator goes before every entry except the first written one.
                if (!first) {
                    out.append(decodeString(936626220 + 24939, 936626220 + (char) -26841, (int) key));
                } else {
                    first = false;
                }
                // Each entry is the property name, a decoded joining string, then the rendered
                // value.
                out.append(name).append(decodeString(936626220 + 24938, -936626220 - 26320, (int) key))
                        .append(val).append("");

            } catch (ReflectiveOperationException e) {
                // Reflection failures for one property are printed and skipped so the remaining
                // properties still appear.
                e.printStackTrace();
            } catch (Throwable e) {
                // Any other Throwable, including errors thrown by invokeWithArguments, stops the
                // description and is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        out.append("");
        // Properties appear in the Introspector's order for the class, taken from the cached list.
        return out.toString();
    }

    /**
     * Returns the decoded string at a slot chosen from id and key, decoding it on first use and
     * reusing the cached copy afterwards. The seed, combined with key, sets the starting values of
     * two rolling keys. The computed index must fall in 0 to 9, the size of both tables, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private static String decodeString(int id, int seed, int key) {
        // Only the low 16 bits of id XOR key XOR 0x383f are kept, so different id and key pairs
        // that agree in those bits select the same slot.
        int index = (id ^ key ^ 0x383f) & 0xffff;
        // Two threads may both see null and decode the same slot; both produce an equal interned
        // string, so the second write only repeats the first.
        if (decodedStrings[index] == null) {
            // Works on a copy of the characters, so the stored encoded entry stays unchanged.
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            // The low byte of the first encoded character picks a shift from a fixed 256-entry
            // table; that shift is subtracted from both starting keys below.
            switch (chars[0] & 255) {
                case 0: {
                    shift = 178;
                    break;
                }
                case 1: {
                    shift = 183;
                    break;
                }
                case 2: {
                    shift = 112;
                    break;
                }
                case 3: {
                    shift = 71;
                    break;
                }
                case 4: {
                    shift = 88;
                    break;
                }
                case 5: {
                    shift = 97;
                    break;
                }
                case 6: {
                    shift = 84;
                    break;
                }
                case 7: {
                    shift = 29;
                    break;
                }
                case 8: {
                    shift = 227;
                    break;
                }
                case 9: {
                    shift = 138;
                    break;
                }
                case 10: {
                    shift = 225;
                    break;
                }
                case 11: {
                    shift = 161;
                    break;
                }
                case 12: {
                    shift = 199;
                    break;
                }
                case 13: {
                    shift = 135;
                    break;
                }
                case 14: {
                    shift = 217;
                    break;
                }
                case 15: {
                    shift = 123;
                    break;
                }
                case 16: {
                    shift = 142;
                    break;
                }
                case 17: {
                    shift = 75;
                    break;
                }
                case 18: {
                    shift = 190;
                    break;
                }
                case 19: {
                    shift = 191;
                    break;
                }
                case 20: {
                    shift = 141;
                    break;
                }
                case 21: {
                    shift = 72;
                    break;
                }
                case 22: {
                    shift = 69;
                    break;
                }
                case 23: {
                    shift = 27;
                    break;
                }
                case 24: {
                    shift = 209;
                    break;
                }
                case 25: {
                    shift = 52;
                    break;
                }
                case 26: {
                    shift = 139;
                    break;
                }
                case 27: {
                    shift = 90;
                    break;
                }
                case 28: {
                    shift = 210;
                    break;
                }
                case 29: {
                    shift = 57;
                    break;
                }
                case 30: {
                    shift = 59;
                    break;
                }
                case 31: {
                    shift = 131;
                    break;
                }
                case 32: {
                    shift = 172;
                    break;
                }
                case 33: {
                    shift = 185;
                    break;
                }
                case 34: {
                    shift = 46;
                    break;
                }
                case 35: {
                    shift = 207;
                    break;
                }
                case 36: {
                    shift = 55;
                    break;
                }
                case 37: {
                    shift = 174;
                    break;
                }
                case 38: {
                    shift = 206;
                    break;
                }
                case 39: {
                    shift = 14;
                    break;
                }
                case 40: {
                    shift = 109;
                    break;
                }
                case 41: {
                    shift = 192;
                    break;
                }
                case 42: {
                    shift = 243;
                    break;
                }
                case 43: {
                    shift = 39;
                    break;
                }
                case 44: {
                    shift = 22;
                    break;
                }
                case 45: {
                    shift = 94;
                    break;
                }
                case 46: {
                    shift = 126;
                    break;
                }
                case 47: {
                    shift = 230;
                    break;
                }
                case 48: {
                    shift = 240;
                    break;
                }
                case 49: {
                    shift = 247;
                    break;
                }
                case 50: {
                    shift = 253;
                    break;
                }
                case 51: {
                    shift = 118;
                    break;
                }
                case 52: {
                    shift = 37;
                    break;
                }
                case 53: {
                    shift = 65;
                    break;
                }
                case 54: {
                    shift = 224;
                    break;
                }
                case 55: {
                    shift = 197;
                    break;
                }
                case 56: {
                    shift = 36;
                    break;
                }
                case 57: {
                    shift = 255;
                    break;
                }
                case 58: {
                    shift = 212;
                    break;
                }
                case 59: {
                    shift = 78;
                    break;
                }
                case 60: {
                    shift = 107;
                    break;
                }
                case 61: {
                    shift = 146;
                    break;
                }
                case 62: {
                    shift = 228;
                    break;
                }
                case 63: {
                    shift = 89;
                    break;
                }
                case 64: {
                    shift = 8;
                    break;
                }
                case 65: {
                    shift = 122;
                    break;
                }
                case 66: {
                    shift = 87;
                    break;
                }
                case 67: {
                    shift = 86;
                    break;
                }
                case 68: {
                    shift = 193;
                    break;
                }
                case 69: {
                    shift = 79;
                    break;
                }
                case 70: {
                    shift = 44;
                    break;
                }
                case 71: {
                    shift = 34;
                    break;
                }
                case 72: {
                    shift = 105;
                    break;
                }
                case 73: {
                    shift = 101;
                    break;
                }
                case 74: {
                    shift = 208;
                    break;
                }
                case 75: {
                    shift = 2;
                    break;
                }
                case 76: {
                    shift = 116;
                    break;
                }
                case 77: {
                    shift = 148;
                    break;
                }
                case 78: {
                    shift = 11;
                    break;
                }
                case 79: {
                    shift = 100;
                    break;
                }
                case 80: {
                    shift = 166;
                    break;
                }
                case 81: {
                    shift = 194;
                    break;
                }
                case 82: {
                    shift = 26;
                    break;
                }
                case 83: {
                    shift = 124;
                    break;
                }
                case 84: {
                    shift = 119;
                    break;
                }
                case 85: {
                    shift = 132;
                    break;
                }
                case 86: {
                    shift = 219;
                    break;
                }
                case 87: {
                    shift = 108;
                    break;
                }
                case 88: {
                    shift = 177;
                    break;
                }
                case 89: {
                    shift = 64;
                    break;
                }
                case 90: {
                    shift = 129;
                    break;
                }
                case 91: {
                    shift = 162;
                    break;
                }
                case 92: {
                    shift = 73;
                    break;
                }
                case 93: {
                    shift = 226;
                    break;
                }
                case 94: {
                    shift = 235;
                    break;
                }
                case 95: {
                    shift = 180;
                    break;
                }
                case 96: {
                    shift = 98;
                    break;
                }
                case 97: {
                    shift = 201;
                    break;
                }
                case 98: {
                    shift = 169;
                    break;
                }
                case 99: {
                    shift = 61;
                    break;
                }
                case 100: {
                    shift = 23;
                    break;
                }
                case 101: {
                    shift = 35;
                    break;
                }
                case 102: {
                    shift = 211;
                    break;
                }
                case 103: {
                    shift = 81;
                    break;
                }
                case 104: {
                    shift = 114;
                    break;
                }
                case 105: {
                    shift = 221;
                    break;
                }
                case 106: {
                    shift = 111;
                    break;
                }
                case 107: {
                    shift = 125;
                    break;
                }
                case 108: {
                    shift = 152;
                    break;
                }
                case 109: {
                    shift = 229;
                    break;
                }
                case 110: {
                    shift = 133;
                    break;
                }
                case 111: {
                    shift = 32;
                    break;
                }
                case 112: {
                    shift = 170;
                    break;
                }
                case 113: {
                    shift = 140;
                    break;
                }
                case 114: {
                    shift = 92;
                    break;
                }
                case 115: {
                    shift = 103;
                    break;
                }
                case 116: {
                    shift = 181;
                    break;
                }
                case 117: {
                    shift = 10;
                    break;
                }
                case 118: {
                    shift = 159;
                    break;
                }
                case 119: {
                    shift = 154;
                    break;
                }
                case 120: {
                    shift = 239;
                    break;
                }
                case 121: {
                    shift = 200;
                    break;
                }
                case 122: {
                    shift = 47;
                    break;
                }
                case 123: {
                    shift = 102;
                    break;
                }
                case 124: {
                    shift = 233;
                    break;
                }
                case 125: {
                    shift = 134;
                    break;
                }
                case 126: {
                    shift = 99;
                    break;
                }
                case 127: {
                    shift = 137;
                    break;
                }
                case 128: {
                    shift = 202;
                    break;
                }
                case 129: {
                    shift = 220;
                    break;
                }
                case 130: {
                    shift = 246;
                    break;
                }
                case 131: {
                    shift = 176;
                    break;
                }
                case 132: {
                    shift = 82;
                    break;
                }
                case 133: {
                    shift = 149;
                    break;
                }
                case 134: {
                    shift = 250;
                    break;
                }
                case 135: {
                    shift = 120;
                    break;
                }
                case 136: {
                    shift = 231;
                    break;
                }
                case 137: {
                    shift = 3;
                    break;
                }
                case 138: {
                    shift = 218;
                    break;
                }
                case 139: {
                    shift = 121;
                    break;
                }
                case 140: {
                    shift = 205;
                    break;
                }
                case 141: {
                    shift = 204;
                    break;
                }
                case 142: {
                    shift = 95;
                    break;
                }
                case 143: {
                    shift = 241;
                    break;
                }
                case 144: {
                    shift = 117;
                    break;
                }
                case 145: {
                    shift = 63;
                    break;
                }
                case 146: {
                    shift = 104;
                    break;
                }
                case 147: {
                    shift = 128;
                    break;
                }
                case 148: {
                    shift = 195;
                    break;
                }
                case 149: {
                    shift = 12;
                    break;
                }
                case 150: {
                    shift = 144;
                    break;
                }
                case 151: {
                    shift = 160;
                    break;
                }
                case 152: {
                    shift = 216;
                    break;
                }
                case 153: {
                    shift = 16;
                    break;
                }
                case 154: {
                    shift = 232;
                    break;
                }
                case 155: {
                    shift = 182;
                    break;
                }
                case 156: {
                    shift = 41;
                    break;
                }
                case 157: {
                    shift = 127;
                    break;
                }
                case 158: {
                    shift = 234;
                    break;
                }
                case 159: {
                    shift = 38;
                    break;
                }
                case 160: {
                    shift = 167;
                    break;
                }
                case 161: {
                    shift = 19;
                    break;
                }
                case 162: {
                    shift = 68;
                    break;
                }
                case 163: {
                    shift = 43;
                    break;
                }
                case 164: {
                    shift = 150;
                    break;
                }
                case 165: {
                    shift = 252;
                    break;
                }
                case 166: {
                    shift = 223;
                    break;
                }
                case 167: {
                    shift = 18;
                    break;
                }
                case 168: {
                    shift = 187;
                    break;
                }
                case 169: {
                    shift = 7;
                    break;
                }
                case 170: {
                    shift = 1;
                    break;
                }
                case 171: {
                    shift = 50;
                    break;
                }
                case 172: {
                    shift = 77;
                    break;
                }
                case 173: {
                    shift = 251;
                    break;
                }
                case 174: {
                    shift = 54;
                    break;
                }
                case 175: {
                    shift = 215;
                    break;
                }
                case 176: {
                    shift = 56;
                    break;
                }
                case 177: {
                    shift = 168;
                    break;
                }
                case 178: {
                    shift = 130;
                    break;
                }
                case 179: {
                    shift = 244;
                    break;
                }
                case 180: {
                    shift = 113;
                    break;
                }
                case 181: {
                    shift = 70;
                    break;
                }
                case 182: {
                    shift = 5;
                    break;
                }
                case 183: {
                    shift = 242;
                    break;
                }
                case 184: {
                    shift = 20;
                    break;
                }
                case 185: {
                    shift = 80;
                    break;
                }
                case 186: {
                    shift = 51;
                    break;
                }
                case 187: {
                    shift = 196;
                    break;
                }
                case 188: {
                    shift = 48;
                    break;
                }
                case 189: {
                    shift = 96;
                    break;
                }
                case 190: {
                    shift = 49;
                    break;
                }
                case 191: {
                    shift = 83;
                    break;
                }
                case 192: {
                    shift = 91;
                    break;
                }
                case 193: {
                    shift = 30;
                    break;
                }
                case 194: {
                    shift = 156;
                    break;
                }
                case 195: {
                    shift = 158;
                    break;
                }
                case 196: {
                    shift = 237;
                    break;
                }
                case 197: {
                    shift = 186;
                    break;
                }
                case 198: {
                    shift = 143;
                    break;
                }
                case 199: {
                    shift = 76;
                    break;
                }
                case 200: {
                    shift = 222;
                    break;
                }
                case 201: {
                    shift = 31;
                    break;
                }
                case 202: {
                    shift = 236;
                    break;
                }
                case 203: {
                    shift = 13;
                    break;
                }
                case 204: {
                    shift = 171;
                    break;
                }
                case 205: {
                    shift = 106;
                    break;
                }
                case 206: {
                    shift = 147;
                    break;
                }
                case 207: {
                    shift = 145;
                    break;
                }
                case 208: {
                    shift = 74;
                    break;
                }
                case 209: {
                    shift = 157;
                    break;
                }
                case 210: {
                    shift = 6;
                    break;
                }
                case 211: {
                    shift = 93;
                    break;
                }
                case 212: {
                    shift = 42;
                    break;
                }
                case 213: {
                    shift = 249;
                    break;
                }
                case 214: {
                    shift = 214;
                    break;
                }
                case 215: {
                    shift = 188;
                    break;
                }
                case 216: {
                    shift = 53;
                    break;
                }
                case 217: {
                    shift = 66;
                    break;
                }
                case 218: {
                    shift = 40;
                    break;
                }
                case 219: {
                    shift = 151;
                    break;
                }
                case 220: {
                    shift = 163;
                    break;
                }
                case 221: {
                    shift = 21;
                    break;
                }
                case 222: {
                    shift = 164;
                    break;
                }
                case 223: {
                    shift = 45;
                    break;
                }
                case 224: {
                    shift = 85;
                    break;
                }
                case 225: {
                    shift = 245;
                    break;
                }
                case 226: {
                    shift = 165;
                    break;
                }
                case 227: {
                    shift = 173;
                    break;
                }
                case 228: {
                    shift = 213;
                    break;
                }
                case 229: {
                    shift = 175;
                    break;
                }
                case 230: {
                    shift = 25;
                    break;
                }
                case 231: {
                    shift = 17;
                    break;
                }
                case 232: {
                    shift = 33;
                    break;
                }
                case 233: {
                    shift = 24;
                    break;
                }
                case 234: {
                    shift = 0;
                    break;
                }
                case 235: {
                    shift = 115;
                    break;
                }
                case 236: {
                    shift = 9;
                    break;
                }
                case 237: {
                    shift = 62;
                    break;
                }
                case 238: {
                    shift = 15;
                    break;
                }
                case 239: {
                    shift = 155;
                    break;
                }
                case 240: {
                    shift = 58;
                    break;
                }
                case 241: {
                    shift = 198;
                    break;
                }
                case 242: {
                    shift = 4;
                    break;
                }
                case 243: {
                    shift = 189;
                    break;
                }
                case 244: {
                    shift = 184;
                    break;
                }
                case 245: {
                    shift = 179;
                    break;
                }
                case 246: {
                    shift = 60;
                    break;
                }
                case 247: {
                    shift = 110;
                    break;
                }
                case 248: {
                    shift = 248;
                    break;
                }
                case 249: {
                    shift = 136;
                    break;
                }
                case 250: {
                    shift = 28;
                    break;
                }
                case 251: {
                    shift = 153;
                    break;
                }
                case 252: {
                    shift = 67;
                    break;
                }
                case 253: {
                    shift = 238;
                    break;
                }
                case 254: {
                    shift = 254;
                    break;
                }
                default: {
                    shift = 203;
                }
            }

            // The seed and key are combined once; the low byte feeds the even-position key and the
            // next byte feeds the odd-position key.
            int mixed = seed ^ key;
            // Subtraction wraps into 0 to 255: for instance a low byte of 10 with shift 178 gives
            // 10 - 178 = -168, and adding 256 yields 88.
            int evenKey = (mixed & 255) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // Masking to 16 bits and shifting right by 8 takes the second-lowest byte, which is
            // then wrapped into 0 to 255 in the same way.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions each use their own rolling key
            for (int i = 0; i < chars.length; ++i) {
                // After each character the key is rotated right by 3 within 8 bits and XORed with
                // the just-decoded character; for example a key of 1 rotates to 0x20 before that
                // XOR, so every later character depends on all earlier ones at the same parity.
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }

            // The decoded value is interned and kept for later calls, so each slot is decoded at
            // most once per thread race.
            decodedStrings[index] = (new String(chars)).intern();
        }

        // Later calls for the same slot return the cached string without using seed, so only the
        // first call's seed for a slot affects the result.
        return decodedStrings[index];
    }

}
