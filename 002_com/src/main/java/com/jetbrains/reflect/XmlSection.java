/*
 * Builds an immutable record of four strings and a list of entries from the child elements of a
 * DOM node list. parse walks the sibling elements and compares each tag name, ignoring case,
 * against strings from a lookup table. It reads the matching elements' contents through methods
 * fetched by ReflectionUtil, then checks which fields are required, based on the sign of its
 * second argument. The public getters also read fields through ReflectionUtil using a
 * caller-supplied key. Every failure is rethrown unchanged through sneakyThrow. The static
 * initializer fills STRINGS once, and decode later transforms single entries lazily into S_CACHE.
 */
package com.jetbrains.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.ReflectionUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Instances come only from parse, because the constructor is private; no instance field changes
 * after construction.
 */
public class XmlSection {

    private final String name;
    private final String value;
    private final String type;
    private final String source;
    /**
     * Wrapped as an unmodifiable view in the constructor, so callers of getEntries cannot add or
     * remove elements through it.
     */
    private final List<Entry> entries;

    /**
     * Fixed 15-slot table produced by the static initializer; decode reads it by index and never
     * writes to it.
     */
    private static final String[] STRINGS;
    /**
     * Same size as STRINGS and filled slot by slot by decode; a null slot means that index has not
     * been requested yet.
     */
    private static final String[] S_CACHE;

    // Unpacks the two packed string tables into STRINGS
    static {
        // Fifteen slots in total across both phases; each chunk read adds one entry at the next
        // count position.
        String[] decoded = new String[15];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Length of the first chunk; after each chunk, the char that follows it in the packed text
        // gives the next chunk's length.
        char chunkLength = '\b';
        int position = -1;
        // Combined with the per-position mix value, so the two phases transform identical input
        // differently.
        int phaseKey = 6;
        boolean secondPart = false;
        while (true) {
            position++;
            // Position was pre-incremented past the previous length char, so the substring starts
            // at the chunk's first char.
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int j = 0;
            do {
                int mix;
                // The mix value cycles with period 7 over the chunk index; for example, j = 9
                // gives 9 % 7 = 2 and mix 109, so that char is XORed with phaseKey ^ 109.
                switch (j % 7) {
                    case 0 -> mix = 40;
                    case 1 -> mix = 41;
                    case 2 -> mix = 109;
                    case 3 -> mix = 18;
                    case 4 -> mix = 57;
                    case 5 -> mix = 44;
                    default -> mix = 111;
                }
                chars[j] = (char) (chars[j] ^ (phaseKey ^ mix));
                j++;
            } while (j < chars.length);
            // Interning lets the table entries share storage with equal string literals elsewhere
            // in the JVM.
            decoded[count++] = new String(chars).intern();
            // Advances past the chunk just read; if text remains, the char at the new position is
            // taken as the next chunk length, and the following pre-increment skips over it.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // The loop ends only after the second phase's text is used up; the first time the text
            // runs out, it switches to the second table.
            if (secondPart) {
                break;
            }
            // The second phase restarts at position -1 with its own first length and phaseKey, but
            // it keeps appending to the same count.
            packed = "";
            packedLength = packed.length();
            chunkLength = '%';
            position = -1;
            phaseKey = 29;
            secondPart = true;
        }
        STRINGS = decoded;
        // Allocated empty here so that decode finds every slot null on its first request.
        S_CACHE = new String[15];
    }

    /**
     * Immutable holder of four attribute strings taken from one matching child element; its fields
     * are package-private and have no getters here.
     */
    public static final class Entry {
        final String name;
        final String first;
        final String second;
        final String qualifier;

        Entry(String name, String first, String second, String qualifier) {
            this.name = name;
            this.first = first;
            this.second = second;
            this.qualifier = qualifier;
        }
    }

    /**
     * Accepts any list for entries but stores only an unmodifiable view of it, so later changes to
     * the argument list would still show through.
     */
    private XmlSection(String name, String value, String type, String source, List<Entry> entries) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.source = source;
        this.entries = Collections.unmodifiableList(entries);
    }

    /**
     * Collects one Entry per matching child element, in document order. Non-element nodes and
     * elements whose tags do not match are skipped.
     */
    private static List<Entry> parseEntries(long key, NodeList nodes) {
        List<Entry> result = new ArrayList<>();
        // Read once before the loop; when it is non-null, the loop stops at its first pass and an
        // empty list is returned.
        var flags = LightweightException.getPool();
        int i = 0;
        while (i < nodes.getLength()) {
            Node node = nodes.item(i);
            if (flags != null) {
                break;
            }
            if (node instanceof Element) {
                Element element = (Element) node;
                // The tag is compared case-insensitively against a table string chosen by the
                // caller's key truncated to int.
                if (decode(-644602260 - 4846, -644602260 - -12257, (int) key).equalsIgnoreCase(element.getTagName())) {
                    String enabled = element.getAttribute(decode(-644602260 - 4845, -644602260 - -7300, (int) key));
                    String primary;
                    // Element.getAttribute returns an empty string for an absent attribute, so in
                    // practice the later branches decide.
                    if (enabled == null) {
                        primary = element.getAttribute(decode(-644602260 - 4848, 644602260 - 16772, (int) key));
                    } else if (key < 0L) {
                        primary = enabled;
                    } else if (enabled.isEmpty() || Boolean.parseBoolean(enabled)) {
                        primary = element.getAttribute(decode(-644602260 - 4848, 644602260 - 16772, (int) key));
                    } else {
                        i++;
                        continue;
                    }
                    // Read before the key check below, and passed to the Entry as its fourth
                    // field.
                    String qualifier = element.getAttribute(decode(-644602260 - 4847, 644602260 + 2372, (int) key));
                    // a non-positive key never moves past a matching element
                    if (key <= 0L) {
                        continue;
                    }
                    // Both strings come from getAttribute, so the Entry also takes the two further
                    // attributes, which may be empty strings.
                    if (primary != null && qualifier != null) {
                        result.add(new Entry(primary,
                                element.getAttribute(decode(-644602260 - 4850, 644602260 + 145, (int) key)),
                                element.getAttribute(decode(-644602260 - 4849, -644602260 - -305, (int) key)),
                                qualifier));
                    }
                }
            }
            i++;
        }
        // The list is mutable here; the XmlSection constructor is what wraps it read-only.
        return result;
    }

    /**
     * Checked exceptions raised inside, including the targets of reflective calls, reach the
     * caller through sneakyThrow unchanged. The declared throws Exception documents the
     * missing-field errors built at the end.
     */
    @SuppressWarnings("unchecked")
    public static XmlSection parse(NodeList nodes, char version, int source, int entries) throws Exception {
        try {
            // Packs the three arguments into one long: version in bits 48 to 63, all 32 bits of
            // source in bits 16 to 47, and the low 16 bits of entries in bits 0 to 15. For
            // example, version 1, source 2 and entries 3 give 0x0001000000020003.
            long key = ((long) version << 48) | (((long) source << 32) >>> 16) | (((long) entries << 48) >>> 48);
            // Both derived keys are XORed with fixed constants, so they vary with the caller's
            // key; textKey goes with single-element reads, and listKey goes with the child-list
            // read.
            long textKey = key ^ 0x45a9f983eaefL;
            long listKey = key ^ 0x42d8d1c11d6eL;
            String name = null;
            String value = null;
            String type = null;
            String source1 = null;
            List<Entry> entries1 = Collections.emptyList();
            // Checked again after the loop; when it is non-null, the loop breaks at once and the
            // required-field checks are skipped, but the source1 check still runs.
            var flags = LightweightException.getPool();

            int i = 0;
            while (i < nodes.getLength()) {
                Node node = nodes.item(i);
                if (flags != null) {
                    break;
                }
                // a non-positive last key part never advances the loop
                if (entries <= 0) {
                    continue;
                }

                // Text and comment nodes between elements are stepped over without any tag
                // comparison.
                if (!(node instanceof Element)) {
                    i++;
                    continue;
                }

                Element el = (Element) node;
                String tagName = el.getTagName();

                // The first case-insensitive match wins: each branch stores one field and moves to
                // the next node. A repeated tag overwrites the earlier value, so the last
                // occurrence is kept.
                boolean matches = decode(139851690 - (char) -5740, 139851690 - (char) -31251, (int) key).equalsIgnoreCase(tagName);
                if (matches) {
                    // ReflectionUtil builds the argument array from the key and the element, and
                    // the method looked up by a fixed id is invoked statically with a null
                    // receiver; its result is cast to String.
                    Object[] results = ReflectionUtil.getArgs(textKey, el);
                    java.lang.reflect.Method getter = ReflectionUtil.getMethod(-6223820113516744057L, key);
                    try {
                        name = (String) getter.invoke(null, results);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    i++;
                    continue;
                }

                // The result of this comparison is used in one of two ways: with a non-negative
                // source it selects the value field, and with a negative source it falls through
                // unchanged into the type branch below.
                matches = decode(139851690 - (char) -5741, 139851690 - (char) -21405, (int) key).equalsIgnoreCase(tagName);
                // With a negative source, an element matching this second tag name is stored into
                // type, and the third tag name is never compared.
                if (source >= 0) {
                    if (matches) {
                        Object[] results = ReflectionUtil.getArgs(textKey, el);
                        java.lang.reflect.Method getter = ReflectionUtil.getMethod(-6223820113516744057L, key);
                        try {
                            value = (String) getter.invoke(null, results);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        i++;
                        continue;
                    }
                    matches = decode(139851690 - (char) -5742, 139851690 - (char) -6064, (int) key).equalsIgnoreCase(tagName);
                }

                // Reached with the third tag's result when source is non-negative, or with the
                // second tag's result when it is negative.
                if (matches) {
                    Object[] results = ReflectionUtil.getArgs(textKey, el);
                    java.lang.reflect.Method getter = ReflectionUtil.getMethod(-6223820113516744057L, key);
                    try {
                        type = (String) getter.invoke(null, results);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    i++;
                    continue;
                }

                matches = decode(139851690 - (char) -5743, -139851690 - -(char) -23457, (int) key).equalsIgnoreCase(tagName);
                if (matches) {
                    Object[] results = ReflectionUtil.getArgs(textKey, el);
                    java.lang.reflect.Method getter = ReflectionUtil.getMethod(-6223820113516744057L, key);
                    try {
                        source1 = (String) getter.invoke(null, results);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    i++;
                    continue;
                }

                matches = decode(139851690 - (char) -5744, 139851690 - (char) -17553, (int) key).equalsIgnoreCase(tagName);
                if (matches) {
                    // Unlike the text fields, this passes the element's child node list with
                    // listKey to a different method id, and the result is cast to a list of Entry.
                    Object[] results = ReflectionUtil.getArgs(listKey, el.getChildNodes());
                    java.lang.reflect.Method getter = ReflectionUtil.getMethod(-6223554879967170564L, key);
                    try {
                        entries1 = (List<Entry>) getter.invoke(null, results);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                i++;
            }

            // Which fields are required depends on the sign of source: a positive source requires
            // name, value and type; zero requires name and type; a negative source requires only
            // name.
            if (flags == null) {
                if (source > 0) {
                    if (name == null) {
                        throw new Exception(decode(139851690 - (char) -5745, 139851690 - (char) -4321, (int) key));
                    }
                    if (value == null) {
                        throw new Exception(decode(139851690 - (char) -5746, -139851690 - -(char) -8344, (int) key));
                    }
                    if (type == null) {
                        throw new Exception(decode(139851690 - (char) -5747, 139851690 - (char) -31947, (int) key));
                    }
                } else if (source == 0) {
                    if (name == null) {
                        throw new Exception(decode(139851690 - (char) -5746, -139851690 - -(char) -8344, (int) key));
                    }
                    if (type == null) {
                        throw new Exception(decode(139851690 - (char) -5747, 139851690 - (char) -31947, (int) key));
                    }
                } else if (name == null) {
                    throw new Exception(decode(139851690 - (char) -5747, 139851690 - (char) -31947, (int) key));
                }
            }

            // Checked whether or not the loop was cut short, so a missing source element always
            // fails, even when the earlier checks were skipped.
            if (source1 == null) {
                throw new Exception(decode(139851690 - (char) -5748, 139851690 - (char) -19145, (int) key));
            }

            // Any field that was not required and not found stays null; entries defaults to an
            // empty list when no list element was seen.
            return new XmlSection(name, value, type, source1, entries1);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw statement here only lets the method end without
            // a return value.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the first child's node value with surrounding whitespace removed, or null when the
     * element has no child. The key parameter is not read.
     */
    private static String readText(long key, Element element) {
        var flags = LightweightException.getPool();
        Node firstChild = element.getFirstChild();
        // Only the first child is used, so text split across several child nodes, for example
        // around a comment, is cut at the first one.
        String text = flags == null && firstChild == null ? null : firstChild.getNodeValue();
        // When the flag is set, the text comes back untrimmed.
        if (flags != null) {
            return text;
        }
        return text != null ? text.trim() : null;
    }

    /**
     * Field access is resolved through ReflectionUtil from a fixed id and the caller's key, and
     * the value is read from this instance; any failure is rethrown unchecked.
     */
    public String getName(long key) {
        try {
            Field f = ReflectionUtil.getField(-8671344279625723089L, key);
            return (String) f.get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Takes the three parts separately and packs them into a long exactly as parse does before the
     * field lookup.
     */
    public String getValue(char version, int source, int entries) {
        try {
            Field f = ReflectionUtil.getField(-1679383536394339391L, ((long) version << 48) | (((long) source << 32) >>> 16) | (((long) entries << 48) >>> 48));
            return (String) f.get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same lookup pattern as getName, with a different fixed id; the value comes from whichever
     * field ReflectionUtil resolves.
     */
    public String getVersion(long key) {
        try {
            Field f = ReflectionUtil.getField(8958695772927664969L, key);
            return (String) f.get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same lookup pattern as getName, with a different fixed id.
     */
    public String getSource(long key) {
        try {
            Field f = ReflectionUtil.getField(7742284439279349453L, key);
            return (String) f.get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    public List<Entry> getEntries(long key) {
        try {
            // The returned list is whatever the resolved field holds; for the entries field, that
            // is the unmodifiable view set in the constructor.
            Field f = ReflectionUtil.getField(-5378049918959563889L, key);
            return (List<Entry>) f.get(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Decryption Methods">
    // Decodes one entry of the string table on first use and caches it
    private static String decode(int selector, int seed, int key) {
        // The caller's selector and key are combined with a constant, and the low 16 bits become
        // the table index, so the index must land in 0 to 14 for the array reads below to succeed.
        int mask = (selector ^ key ^ 0xffffa2a8) & 0x0000ffff;
        // The first call for an index does the transformation; later calls return the cached
        // string whatever seed or key they pass.
        if (S_CACHE[mask] == null) {
            char[] ca = STRINGS[mask].toCharArray();
            int shift;
            // The low byte of the entry's first char picks a shift value from a 256-case
            // permutation table.
            switch (ca[0] & 0xFF) {
                case 0 -> shift = 173;
                case 1 -> shift = 167;
                case 2 -> shift = 22;
                case 3 -> shift = 65;
                case 4 -> shift = 41;
                case 5 -> shift = 199;
                case 6 -> shift = 16;
                case 7 -> shift = 92;
                case 8 -> shift = 193;
                case 9 -> shift = 164;
                case 10 -> shift = 147;
                case 11 -> shift = 108;
                case 12 -> shift = 244;
                case 13 -> shift = 247;
                case 14 -> shift = 69;
                case 15 -> shift = 21;
                case 16 -> shift = 231;
                case 17 -> shift = 145;
                case 18 -> shift = 35;
                case 19 -> shift = 186;
                case 20 -> shift = 68;
                case 21 -> shift = 249;
                case 22 -> shift = 125;
                case 23 -> shift = 114;
                case 24 -> shift = 24;
                case 25 -> shift = 55;
                case 26 -> shift = 170;
                case 27 -> shift = 130;
                case 28 -> shift = 98;
                case 29 -> shift = 189;
                case 30 -> shift = 206;
                case 31 -> shift = 172;
                case 32 -> shift = 115;
                case 33 -> shift = 117;
                case 34 -> shift = 76;
                case 35 -> shift = 212;
                case 36 -> shift = 42;
                case 37 -> shift = 66;
                case 38 -> shift = 152;
                case 39 -> shift = 36;
                case 40 -> shift = 120;
                case 41 -> shift = 198;
                case 42 -> shift = 14;
                case 43 -> shift = 7;
                case 44 -> shift = 219;
                case 45 -> shift = 205;
                case 46 -> shift = 11;
                case 47 -> shift = 84;
                case 48 -> shift = 85;
                case 49 -> shift = 174;
                case 50 -> shift = 188;
                case 51 -> shift = 135;
                case 52 -> shift = 243;
                case 53 -> shift = 158;
                case 54 -> shift = 123;
                case 55 -> shift = 8;
                case 56 -> shift = 56;
                case 57 -> shift = 105;
                case 58 -> shift = 215;
                case 59 -> shift = 82;
                case 60 -> shift = 154;
                case 61 -> shift = 248;
                case 62 -> shift = 107;
                case 63 -> shift = 246;
                case 64 -> shift = 223;
                case 65 -> shift = 127;
                case 66 -> shift = 194;
                case 67 -> shift = 185;
                case 68 -> shift = 50;
                case 69 -> shift = 225;
                case 70 -> shift = 242;
                case 71 -> shift = 169;
                case 72 -> shift = 195;
                case 73 -> shift = 59;
                case 74 -> shift = 39;
                case 75 -> shift = 70;
                case 76 -> shift = 6;
                case 77 -> shift = 52;
                case 78 -> shift = 122;
                case 79 -> shift = 23;
                case 80 -> shift = 220;
                case 81 -> shift = 26;
                case 82 -> shift = 133;
                case 83 -> shift = 233;
                case 84 -> shift = 144;
                case 85 -> shift = 196;
                case 86 -> shift = 155;
                case 87 -> shift = 150;
                case 88 -> shift = 134;
                case 89 -> shift = 239;
                case 90 -> shift = 53;
                case 91 -> shift = 87;
                case 92 -> shift = 104;
                case 93 -> shift = 224;
                case 94 -> shift = 95;
                case 95 -> shift = 3;
                case 96 -> shift = 217;
                case 97 -> shift = 72;
                case 98 -> shift = 140;
                case 99 -> shift = 250;
                case 100 -> shift = 88;
                case 101 -> shift = 183;
                case 102 -> shift = 175;
                case 103 -> shift = 1;
                case 104 -> shift = 143;
                case 105 -> shift = 37;
                case 106 -> shift = 166;
                case 107 -> shift = 90;
                case 108 -> shift = 237;
                case 109 -> shift = 165;
                case 110 -> shift = 103;
                case 111 -> shift = 146;
                case 112 -> shift = 171;
                case 113 -> shift = 94;
                case 114 -> shift = 254;
                case 115 -> shift = 240;
                case 116 -> shift = 75;
                case 117 -> shift = 18;
                case 118 -> shift = 116;
                case 119 -> shift = 74;
                case 120 -> shift = 181;
                case 121 -> shift = 179;
                case 122 -> shift = 54;
                case 123 -> shift = 177;
                case 124 -> shift = 97;
                case 125 -> shift = 25;
                case 126 -> shift = 45;
                case 127 -> shift = 40;
                case 128 -> shift = 96;
                case 129 -> shift = 163;
                case 130 -> shift = 245;
                case 131 -> shift = 61;
                case 132 -> shift = 93;
                case 133 -> shift = 208;
                case 134 -> shift = 129;
                case 135 -> shift = 32;
                case 136 -> shift = 132;
                case 137 -> shift = 136;
                case 138 -> shift = 162;
                case 139 -> shift = 151;
                case 140 -> shift = 118;
                case 141 -> shift = 252;
                case 142 -> shift = 102;
                case 143 -> shift = 149;
                case 144 -> shift = 192;
                case 145 -> shift = 153;
                case 146 -> shift = 200;
                case 147 -> shift = 12;
                case 148 -> shift = 51;
                case 149 -> shift = 190;
                case 150 -> shift = 100;
                case 151 -> shift = 83;
                case 152 -> shift = 9;
                case 153 -> shift = 202;
                case 154 -> shift = 178;
                case 155 -> shift = 31;
                case 156 -> shift = 230;
                case 157 -> shift = 20;
                case 158 -> shift = 79;
                case 159 -> shift = 142;
                case 160 -> shift = 43;
                case 161 -> shift = 222;
                case 162 -> shift = 109;
                case 163 -> shift = 91;
                case 164 -> shift = 10;
                case 165 -> shift = 62;
                case 166 -> shift = 0;
                case 167 -> shift = 148;
                case 168 -> shift = 19;
                case 169 -> shift = 77;
                case 170 -> shift = 176;
                case 171 -> shift = 168;
                case 172 -> shift = 110;
                case 173 -> shift = 27;
                case 174 -> shift = 213;
                case 175 -> shift = 78;
                case 176 -> shift = 67;
                case 177 -> shift = 38;
                case 178 -> shift = 236;
                case 179 -> shift = 89;
                case 180 -> shift = 226;
                case 181 -> shift = 111;
                case 182 -> shift = 57;
                case 183 -> shift = 49;
                case 184 -> shift = 15;
                case 185 -> shift = 60;
                case 186 -> shift = 209;
                case 187 -> shift = 156;
                case 188 -> shift = 207;
                case 189 -> shift = 128;
                case 190 -> shift = 160;
                case 191 -> shift = 201;
                case 192 -> shift = 238;
                case 193 -> shift = 137;
                case 194 -> shift = 44;
                case 195 -> shift = 182;
                case 196 -> shift = 241;
                case 197 -> shift = 13;
                case 198 -> shift = 131;
                case 199 -> shift = 235;
                case 200 -> shift = 203;
                case 201 -> shift = 2;
                case 202 -> shift = 216;
                case 203 -> shift = 138;
                case 204 -> shift = 47;
                case 205 -> shift = 64;
                case 206 -> shift = 227;
                case 207 -> shift = 17;
                case 208 -> shift = 86;
                case 209 -> shift = 139;
                case 210 -> shift = 141;
                case 211 -> shift = 34;
                case 212 -> shift = 157;
                case 213 -> shift = 58;
                case 214 -> shift = 81;
                case 215 -> shift = 197;
                case 216 -> shift = 126;
                case 217 -> shift = 234;
                case 218 -> shift = 187;
                case 219 -> shift = 63;
                case 220 -> shift = 218;
                case 221 -> shift = 255;
                case 222 -> shift = 124;
                case 223 -> shift = 99;
                case 224 -> shift = 191;
                case 225 -> shift = 221;
                case 226 -> shift = 33;
                case 227 -> shift = 159;
                case 228 -> shift = 232;
                case 229 -> shift = 46;
                case 230 -> shift = 106;
                case 231 -> shift = 28;
                case 232 -> shift = 121;
                case 233 -> shift = 119;
                case 234 -> shift = 180;
                case 235 -> shift = 73;
                case 236 -> shift = 184;
                case 237 -> shift = 228;
                case 238 -> shift = 29;
                case 239 -> shift = 112;
                case 240 -> shift = 204;
                case 241 -> shift = 5;
                case 242 -> shift = 253;
                case 243 -> shift = 30;
                case 244 -> shift = 71;
                case 245 -> shift = 214;
                case 246 -> shift = 161;
                case 247 -> shift = 101;
                case 248 -> shift = 210;
                case 249 -> shift = 229;
                case 250 -> shift = 211;
                case 251 -> shift = 80;
                case 252 -> shift = 4;
                case 253 -> shift = 113;
                case 254 -> shift = 251;
                default -> shift = 48;
            }
            // The seed's two low bytes, after XOR with the key, supply separate starting values
            // for even and odd positions.
            int mixed = seed ^ key;
            // Subtraction modulo 256: for example, a low byte of 0x03 with shift 5 gives -2, and
            // adding 256 makes it 254.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Same rule applied to the second byte, masked to 16 bits first so that the higher
            // bits of the int do not affect it.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Each position is XORed with its own running value, and that value then changes based
            // on the char just produced, so every output char depends on the ones before it at the
            // same parity.
            for (int i = 0; i < ca.length; i++) {
                if (i % 2 == 0) {
                    ca[i] = (char) (ca[i] ^ evenKey);
                    // Rotates the 8-bit value right by 3, then XORs in the char just transformed;
                    // for example, 0x01 rotates to 0x20.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ ca[i]) & 0xff;
                } else {
                    ca[i] = (char) (ca[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ ca[i]) & 0xff;
                }
            }
            // Interned and stored, so repeated lookups of the same index return the identical
            // String instance.
            S_CACHE[mask] = new String(ca).intern();
        }
        return S_CACHE[mask];
    }
    // </editor-fold>

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T disappears after erasure, so the original Throwable is thrown as
        // is, with no wrapping. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
