/*
 * Holds license helpers for the plugin's dialogs. At class load it builds a table of masked
 * strings, and decode later unmasks entries by id and a caller key for use as property names,
 * values and message keys. startActivation runs ProductionLicenseCheck or DialogLicenseCheck,
 * chosen by a system property, between ApplicationGuard.get() and release. The other methods read
 * a Config to decide whether a product id counts, which ConfigInfo category applies, and what
 * short description to show, with the description built through methods found at runtime by
 * numeric id. A few small queries cover visible frames, startup state and a plugin filter.
 */
package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.Messages2;
import com.norsarix.bridge.PluginInfo;
import com.norsarix.bridge.stats.ApplicationGuard;
import com.norsarix.bridge.stats.ConfigInfo;
import com.H.h.H.license.PluginIds;
import com.H.h.H.license.StringDecoder;
import com.plugin.account.model.AssetData;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public final class LicenseHelper {
    /**
     * Built once at the end of the static block from two decoded strings and the derived key, so
     * it relies on _data and _cache being assigned first, which the block's order ensures.
     */
    public static final @NotNull AccountInfo defaultProduct;
    /**
     * Masked entries in table order, filled only by the static block; decode reads entries and
     * never changes them.
     */
    private static final String[] _data;
    /**
     * Decoded form of the _data entry at the same index, filled lazily; a null slot means that
     * entry has not been decoded yet.
     */
    private static final String[] _cache;

    static {
        // decode receives this key cast to int, which keeps only its low 32 bits, while the value
        // XORed with the constant is the long handed to AccountInfo.create.
        long key = 51236018932474L;
        long derivedKey = key ^ 0x572926a8af4dL;
        // The string table is stored as length-prefixed pieces in two chunks, each XOR-masked
        String[] strings = new String[25];
        // count is the next free slot, so the chunks together must hold no more than 25 pieces.
        int count = 0;
        String chunk = "";
        int chunkLength = "".length();
        // Only the first piece of each chunk has its length set here; every later length is read
        // from the char right after the previous piece.
        int pieceLength = 4;
        int mask = 107;
        boolean lastChunk = false;
        int pos = -1;
        // Each pass unmasks one piece. pos starts at -1 so pos++ lands on the piece start, and
        // after pos += pieceLength it points at the next piece's length char.
        while (true) {
            pos++;
            char[] chars = chunk.substring(pos, pos + pieceLength).toCharArray();
            int j = 0;
            do {
                int salt;
                // The salt repeats every seven positions and is XORed with the chunk's mask, so
                // position j uses mask ^ salt(j % 7); for the first chunk at j = 0 that is 107 ^ 4
                // = 111.
                switch (j % 7) {
                    case 0: salt = 4; break;
                    case 1: salt = 23; break;
                    case 2: salt = 25; break;
                    case 3: salt = 80; break;
                    case 4: salt = 23; break;
                    case 5: salt = 74; break;
                    default: salt = 23; break;
                }
                chars[j] = (char) (chars[j] ^ (mask ^ salt));
                j++;
            } while (j < chars.length);
            // Interning lets equal strings share one instance, which also holds for the decoded
            // copies made later.
            strings[count++] = new String(chars).intern();
            pos += pieceLength;
            // If chars remain in the chunk, the one at pos is the next piece's length and scanning
            // goes on from there.
            if (pos < chunkLength) {
                pieceLength = chunk.charAt(pos);
                continue;
            }
            // After the second chunk the table is complete; otherwise the second chunk is loaded
            // with its own first-piece length and mask, and pos is reset so the next pass starts
            // at its beginning.
            if (lastChunk) {
                break;
            }
            chunk = "";
            chunkLength = "".length();
            pieceLength = 21;
            mask = 22;
            lastChunk = true;
            pos = -1;
        }
        _data = strings;
        // Same size as _data so each decoded entry has its own slot.
        _cache = new String[25];
        // Both decode calls use the raw key's low 32 bits; only the product key passed to create
        // is the derived long.
        defaultProduct = AccountInfo.create(decode(1354084170 - (char) -25760, -1354084170 - -22392, (int) key), derivedKey,
                decode(1354084170 - (char) -25761, 1354084170 - 21402, (int) key));
    }

    /**
     * Runs one of two license checks for the model. The low 32 bits of key select and unmask the
     * property name and the expected value, and key XORed with a constant becomes the key passed
     * to process.
     */
    public static void startActivation(Config licenseModel, long key) {
        long derivedKey = key ^ 0x54fbfb70c115L;
        ApplicationGuard.get();
        try {
            // equalsIgnoreCase returns false for a null argument, so an unset property falls
            // through to the dialog check just like a non-matching value.
            if (decode(-2058978630 + -(char) -19721, -2058978630 + -(char) -2739, (int) key).equalsIgnoreCase(System.getProperty(decode(-2058978630 + -(char) -19720, -2058978630 + -(char) -21885, (int) key)))) {
                new ProductionLicenseCheck().process(licenseModel, derivedKey);
            } else {
                new DialogLicenseCheck().process(licenseModel, derivedKey);
            }
        }
        finally {
            // Placed in finally so release runs on every path out of the try, including when
            // either check throws.
            ApplicationGuard.get().release();
        }
    }

    /**
     * Scans every window AWT knows of and returns at the first that is both a Frame and visible;
     * dialogs and hidden frames are skipped, and no windows at all gives false.
     */
    public static boolean isAnyFrameVisible() {
        for (Window window : Window.getWindows()) {
            if (!(window instanceof Frame) || !window.isVisible()) continue;
            return true;
        }
        return false;
    }

    /**
     * A null isInitialStart counts as not in progress; otherwise startup is treated as running
     * until that deferred completes.
     */
    public static boolean isStartupInProgress() {
        CompletableDeferred<?> initialStart = StartupUtil.isInitialStart;
        return initialStart != null && !initialStart.isCompleted();
    }

    /**
     * Compares by identity, not equals, so only the AccountInfo.DEFAULT instance itself matches.
     */
    public static boolean isDefaultProduct(@NotNull AccountInfo productId) {
        return productId == AccountInfo.DEFAULT;
    }

    /**
     * Returns true as soon as a decoded system property matches a decoded value, ignoring case,
     * without consulting the model; only otherwise does isAccountLicensed decide. The key's low 32
     * bits pick and unmask both strings.
     */
    public static boolean checkLicense(@NotNull long key, @NotNull AccountInfo productId, @NotNull Config licenseModel) {
        return decode(570285570 - 8543, -570285570 - -23277, (int) key).equalsIgnoreCase(System.getProperty(decode(570285570 - 8544, -570285570 - -1880, (int) key))) || LicenseHelper.isAccountLicensed(productId, licenseModel);
    }

    public static boolean isAccountLicensed(@NotNull AccountInfo productId, @NotNull Config licenseModel) {
        // True only when productId is neither equal to the model's current product nor reported by
        // hasProduct; a null current product never equals productId under the equals contract, so
        // then only hasProduct matters.
        return !productId.equals(licenseModel.getProduct()) && !licenseModel.hasProduct(productId);
    }

    public static boolean hasProductLicense(@NotNull AccountInfo productId, @NotNull Config licenseModel) {
        // A null plugin info for the id gives false rather than an exception.
        PluginInfo cfg = licenseModel.getPluginInfo(productId);
        return cfg != null && cfg.isLicensed();
    }

    /**
     * Checks run in a fixed order. No product, no plugin info or no asset give None, and trial
     * wins over any asset flag. After that Student, Classroom, OpenSource, Personal and
     * NonCommercial are tried in turn, and an asset with none of these flags is Commercial. The
     * order decides assets with several flags, e.g. one both student and personal yields Student.
     */
    static @NotNull ConfigInfo getConfigInfo(@NotNull Config licenseModel) {
        AccountInfo productId = licenseModel.getProduct();
        if (productId == null) {
            return ConfigInfo.None;
        }
        PluginInfo pluginInfo = licenseModel.getPluginInfo(productId);
        if (pluginInfo == null) {
            return ConfigInfo.None;
        }
        if (pluginInfo.isTrial()) {
            return ConfigInfo.Trial;
        }
        AssetData licenseInfoImpl = pluginInfo.getAsset();
        if (licenseInfoImpl == null) {
            return ConfigInfo.None;
        }
        if (licenseInfoImpl.isStudent()) {
            return ConfigInfo.Student;
        }
        if (licenseInfoImpl.isClassroom()) {
            return ConfigInfo.Classroom;
        }
        if (licenseInfoImpl.isOpenSource()) {
            return ConfigInfo.OpenSource;
        }
        if (licenseInfoImpl.isPersonal()) {
            return ConfigInfo.Personal;
        }
        if (licenseInfoImpl.isNonCommercial()) {
            return ConfigInfo.NonCommercial;
        }
        return ConfigInfo.Commercial;
    }

    /**
     * Unregistered models get a fixed decoded message. Otherwise the description comes from three
     * reflective calls, each on a method that StringDecoder.findMethod resolves from a numeric id
     * and the key. They are a static factory taking the product, a call on its result with a
     * function describing a product through this model, and a call on that result with a supplier
     * of the IDE version name.
     */
    static @Nls @NotNull String getLicenseDescription(@NotNull long key, @NotNull Config licenseModel) {
        try {
            if (licenseModel.isUnregistered()) {
                return Messages2.message(decode(1820300160 + 29717, 1820300160 + (char) -25751, (int) key), new Object[0]);
            }
            // The description is produced by methods resolved at runtime from their ids
            Object[] productArgs = StringDecoder.toArgs(licenseModel.getProduct());
            Method factory = StringDecoder.findMethod(6832415000398757709L, key);
            Object builder;
            try {
                builder = factory.invoke(null, productArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The lambda captures licenseModel, so products are described by the same model whose
            // registration was checked above.
            Object[] nameArgs = StringDecoder.toArgs((Function<AccountInfo, String>) product -> licenseModel.describe(product));
            Method withName = StringDecoder.findMethod(6832093173790304081L, key);
            Object configured;
            try {
                configured = withName.invoke(builder, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The version name is read only when the invoked method calls get on the supplier, not
            // at this point.
            Object[] versionArgs = StringDecoder.toArgs((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName());
            Method withVersion = StringDecoder.findMethod(6777822878772972099L, key);
            Object result;
            try {
                result = withVersion.invoke(configured, versionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The cast expects the last step to return a String; anything else throws
            // ClassCastException, which the outer catch passes on.
            String description = (String) result;
            // isEmptyOrSpaces treats null as empty too, so a null result also gets this fallback
            // message.
            if (StringUtil.isEmptyOrSpaces(description)) {
                return Messages2.message(decode(1820300160 + 29716, 1820300160 + 28396, (int) key), new Object[0]);
            }
            // Over 25 chars keeps the first 24 and appends a decoded suffix: a 30-char description
            // becomes chars 0 to 23 plus the suffix, while one of exactly 25 is kept whole.
            if (description.length() > 25) {
                description = description.substring(0, 24) + decode(1820300160 + 29719, -1820300160 - 32507, (int) key);
            }
            // The final message takes the possibly shortened description as its only argument.
            return Messages2.message(decode(1820300160 + 29718, 1820300160 + 32465, (int) key), new Object[]{description});
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only closes the path for Java's flow rules;
            // checked throwables leave the method undeclared.
            throw rethrow(thrown);
        }
    }

    public static @NotNull @Unmodifiable List<IdeaPluginDescriptor> getLicensedPlugins() {
        // Keeps descriptors the predicate accepts: any reporting isEnabled() is excluded first,
        // then one qualifies if it has a product code or its id equals PluginIds.PLUGIN_ID.
        // ContainerUtil.filter returns a new list and leaves the platform's list as it is.
        return ContainerUtil.filter(PluginManager.getPlugins(), descriptor -> {
            if (descriptor.isEnabled()) return false;
            if (descriptor.getProductCode() != null) return true;
            return PluginIds.PLUGIN_ID.equals(descriptor.getPluginId());
        });
    }

    // Decodes and caches an entry of the string table
    private static String decode(int id, int salt, int key) {
        // The index mixes id, key and a constant and keeps the low 16 bits; the result must fall
        // within the 25-entry table or the array access throws.
        int index = (id ^ key ^ 0x5918) & 0xffff;
        // Each index is decoded once; later calls with the same index return the cached string
        // whatever salt they pass.
        if (_cache[index] == null) {
            char[] chars = _data[index].toCharArray();
            int seed;
            // The low byte of the entry's first masked char picks a seed from a fixed table, with
            // 255 taking the default branch; an entry must have at least one char or this read
            // throws.
            switch (chars[0] & 0xff) {
                case 0: seed = 72; break;
                case 1: seed = 140; break;
                case 2: seed = 112; break;
                case 3: seed = 204; break;
                case 4: seed = 221; break;
                case 5: seed = 173; break;
                case 6: seed = 198; break;
                case 7: seed = 53; break;
                case 8: seed = 91; break;
                case 9: seed = 64; break;
                case 10: seed = 86; break;
                case 11: seed = 138; break;
                case 12: seed = 48; break;
                case 13: seed = 65; break;
                case 14: seed = 54; break;
                case 15: seed = 76; break;
                case 16: seed = 30; break;
                case 17: seed = 89; break;
                case 18: seed = 105; break;
                case 19: seed = 120; break;
                case 20: seed = 12; break;
                case 21: seed = 255; break;
                case 22: seed = 160; break;
                case 23: seed = 143; break;
                case 24: seed = 104; break;
                case 25: seed = 170; break;
                case 26: seed = 189; break;
                case 27: seed = 117; break;
                case 28: seed = 126; break;
                case 29: seed = 233; break;
                case 30: seed = 82; break;
                case 31: seed = 60; break;
                case 32: seed = 163; break;
                case 33: seed = 71; break;
                case 34: seed = 128; break;
                case 35: seed = 25; break;
                case 36: seed = 43; break;
                case 37: seed = 32; break;
                case 38: seed = 228; break;
                case 39: seed = 161; break;
                case 40: seed = 135; break;
                case 41: seed = 78; break;
                case 42: seed = 162; break;
                case 43: seed = 186; break;
                case 44: seed = 250; break;
                case 45: seed = 210; break;
                case 46: seed = 147; break;
                case 47: seed = 119; break;
                case 48: seed = 149; break;
                case 49: seed = 58; break;
                case 50: seed = 81; break;
                case 51: seed = 40; break;
                case 52: seed = 177; break;
                case 53: seed = 226; break;
                case 54: seed = 153; break;
                case 55: seed = 16; break;
                case 56: seed = 151; break;
                case 57: seed = 113; break;
                case 58: seed = 171; break;
                case 59: seed = 165; break;
                case 60: seed = 202; break;
                case 61: seed = 2; break;
                case 62: seed = 241; break;
                case 63: seed = 191; break;
                case 64: seed = 70; break;
                case 65: seed = 242; break;
                case 66: seed = 17; break;
                case 67: seed = 172; break;
                case 68: seed = 231; break;
                case 69: seed = 57; break;
                case 70: seed = 192; break;
                case 71: seed = 131; break;
                case 72: seed = 56; break;
                case 73: seed = 199; break;
                case 74: seed = 141; break;
                case 75: seed = 159; break;
                case 76: seed = 68; break;
                case 77: seed = 136; break;
                case 78: seed = 137; break;
                case 79: seed = 97; break;
                case 80: seed = 216; break;
                case 81: seed = 245; break;
                case 82: seed = 217; break;
                case 83: seed = 169; break;
                case 84: seed = 235; break;
                case 85: seed = 103; break;
                case 86: seed = 6; break;
                case 87: seed = 50; break;
                case 88: seed = 247; break;
                case 89: seed = 61; break;
                case 90: seed = 251; break;
                case 91: seed = 34; break;
                case 92: seed = 39; break;
                case 93: seed = 8; break;
                case 94: seed = 66; break;
                case 95: seed = 31; break;
                case 96: seed = 79; break;
                case 97: seed = 180; break;
                case 98: seed = 182; break;
                case 99: seed = 46; break;
                case 100: seed = 167; break;
                case 101: seed = 18; break;
                case 102: seed = 154; break;
                case 103: seed = 52; break;
                case 104: seed = 194; break;
                case 105: seed = 33; break;
                case 106: seed = 127; break;
                case 107: seed = 175; break;
                case 108: seed = 108; break;
                case 109: seed = 44; break;
                case 110: seed = 45; break;
                case 111: seed = 249; break;
                case 112: seed = 62; break;
                case 113: seed = 42; break;
                case 114: seed = 98; break;
                case 115: seed = 129; break;
                case 116: seed = 146; break;
                case 117: seed = 164; break;
                case 118: seed = 224; break;
                case 119: seed = 253; break;
                case 120: seed = 63; break;
                case 121: seed = 35; break;
                case 122: seed = 215; break;
                case 123: seed = 142; break;
                case 124: seed = 243; break;
                case 125: seed = 248; break;
                case 126: seed = 166; break;
                case 127: seed = 174; break;
                case 128: seed = 214; break;
                case 129: seed = 109; break;
                case 130: seed = 208; break;
                case 131: seed = 178; break;
                case 132: seed = 14; break;
                case 133: seed = 219; break;
                case 134: seed = 3; break;
                case 135: seed = 220; break;
                case 136: seed = 47; break;
                case 137: seed = 200; break;
                case 138: seed = 145; break;
                case 139: seed = 188; break;
                case 140: seed = 85; break;
                case 141: seed = 157; break;
                case 142: seed = 209; break;
                case 143: seed = 181; break;
                case 144: seed = 238; break;
                case 145: seed = 115; break;
                case 146: seed = 21; break;
                case 147: seed = 232; break;
                case 148: seed = 4; break;
                case 149: seed = 252; break;
                case 150: seed = 80; break;
                case 151: seed = 190; break;
                case 152: seed = 0; break;
                case 153: seed = 156; break;
                case 154: seed = 88; break;
                case 155: seed = 230; break;
                case 156: seed = 106; break;
                case 157: seed = 19; break;
                case 158: seed = 74; break;
                case 159: seed = 254; break;
                case 160: seed = 5; break;
                case 161: seed = 205; break;
                case 162: seed = 201; break;
                case 163: seed = 125; break;
                case 164: seed = 123; break;
                case 165: seed = 73; break;
                case 166: seed = 13; break;
                case 167: seed = 49; break;
                case 168: seed = 152; break;
                case 169: seed = 38; break;
                case 170: seed = 212; break;
                case 171: seed = 179; break;
                case 172: seed = 176; break;
                case 173: seed = 24; break;
                case 174: seed = 122; break;
                case 175: seed = 218; break;
                case 176: seed = 183; break;
                case 177: seed = 124; break;
                case 178: seed = 155; break;
                case 179: seed = 114; break;
                case 180: seed = 15; break;
                case 181: seed = 121; break;
                case 182: seed = 67; break;
                case 183: seed = 187; break;
                case 184: seed = 237; break;
                case 185: seed = 59; break;
                case 186: seed = 93; break;
                case 187: seed = 29; break;
                case 188: seed = 223; break;
                case 189: seed = 101; break;
                case 190: seed = 222; break;
                case 191: seed = 41; break;
                case 192: seed = 133; break;
                case 193: seed = 193; break;
                case 194: seed = 23; break;
                case 195: seed = 130; break;
                case 196: seed = 75; break;
                case 197: seed = 148; break;
                case 198: seed = 69; break;
                case 199: seed = 225; break;
                case 200: seed = 102; break;
                case 201: seed = 10; break;
                case 202: seed = 244; break;
                case 203: seed = 139; break;
                case 204: seed = 87; break;
                case 205: seed = 116; break;
                case 206: seed = 211; break;
                case 207: seed = 197; break;
                case 208: seed = 132; break;
                case 209: seed = 22; break;
                case 210: seed = 227; break;
                case 211: seed = 92; break;
                case 212: seed = 1; break;
                case 213: seed = 240; break;
                case 214: seed = 95; break;
                case 215: seed = 206; break;
                case 216: seed = 28; break;
                case 217: seed = 9; break;
                case 218: seed = 234; break;
                case 219: seed = 196; break;
                case 220: seed = 26; break;
                case 221: seed = 184; break;
                case 222: seed = 239; break;
                case 223: seed = 84; break;
                case 224: seed = 96; break;
                case 225: seed = 158; break;
                case 226: seed = 90; break;
                case 227: seed = 203; break;
                case 228: seed = 99; break;
                case 229: seed = 213; break;
                case 230: seed = 236; break;
                case 231: seed = 37; break;
                case 232: seed = 83; break;
                case 233: seed = 20; break;
                case 234: seed = 110; break;
                case 235: seed = 107; break;
                case 236: seed = 27; break;
                case 237: seed = 207; break;
                case 238: seed = 11; break;
                case 239: seed = 168; break;
                case 240: seed = 111; break;
                case 241: seed = 144; break;
                case 242: seed = 55; break;
                case 243: seed = 246; break;
                case 244: seed = 94; break;
                case 245: seed = 185; break;
                case 246: seed = 36; break;
                case 247: seed = 150; break;
                case 248: seed = 118; break;
                case 249: seed = 7; break;
                case 250: seed = 195; break;
                case 251: seed = 77; break;
                case 252: seed = 51; break;
                case 253: seed = 134; break;
                case 254: seed = 100; break;
                default: seed = 229; break;
            }
            // Two stream bytes start from salt ^ key, its low byte and its second byte, each minus
            // seed and wrapped into 0..255. For example, a low byte of 10 and seed 72 give 10 - 72
            // + 256 = 194.
            int mixed = salt ^ key;
            int low = (mixed & 0xff) - seed;
            if (low < 0) {
                low += 256;
            }
            int high = ((mixed & 0xffff) >>> 8) - seed;
            if (high < 0) {
                high += 256;
            }
            // Even positions use the low stream, odd ones the high. After each char is unmasked
            // its stream byte is rotated right by 3 within 8 bits and XORed with that decoded
            // char, so each char depends on all earlier chars of the same parity; a stream byte of
            // 1 rotates to 32.
            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[j]) & 0xff;
                } else {
                    chars[j] = (char) (chars[j] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[j]) & 0xff;
                }
            }
            // Stored interned, so every later call for this index returns the same instance.
            _cache[index] = new String(chars).intern();
        }
        return _cache[index];
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates unchanged; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
