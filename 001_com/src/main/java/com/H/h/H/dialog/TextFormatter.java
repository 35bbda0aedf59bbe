/*
 * Turns accounts and items into display strings for a dialog. The Config describes accounts, and
 * Messages2 message keys build the hints, labels, dates, tooltips, license text and decorations
 * for items. Items that are BinaryAsset get extra data from their LicenseChecker, which is queried
 * with typed query objects (EmptyQuery, StringQuery, TextQuery, DateQuery, ObjectQuery). Most
 * message keys are not literals: callers pass a long or int parameter into decodeString, which
 * turns it into an index into a static table filled once in the static initializer and caches each
 * decoded key. Null arguments, and null results where a value is required, go to fail, which
 * formats a coded message and throws.
 */
package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.Messages2;
import com.norsarix.bridge.RecordSource;
import com.H.h.H.license.BinaryAsset;
import com.H.h.H.license.DateQuery;
import com.H.h.H.license.EmptyQuery;
import com.H.h.H.license.LicenseChecker;
import com.H.h.H.license.ObjectQuery;
import com.norsarix.bridge.license.ReflectionUtil2;
import com.H.h.H.license.StringQuery;
import com.H.h.H.license.TextQuery;
import com.app.shared.model.Item;
import com.intellij.BundleBase;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.text.DateFormatUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a single Config and otherwise keeps no per-instance state. Apart from the Config, each
 * method works only from its arguments, the static tables and the RecordSource singleton.
 */
public class TextFormatter implements Context {
    /**
     * Set once by the constructor and read only by formatKey. The constructor's check means it is
     * never null once construction finishes.
     */
    @NotNull
    private final Config config;

    /**
     * Rejects a null config through fail(0), which throws IllegalArgumentException before the
     * field is assigned, so no half-built instance escapes.
     */
    public TextFormatter(@NotNull Config config) {
        if (config == null) {
            fail(0);
        }

        this.config = config;
    }

    /**
     * Delegates entirely to Config.describe. A null user fails with code 1
     * (IllegalArgumentException), and a null description fails with code 2
     * (IllegalStateException), so callers always get a non-null string or an exception.
     */
    @NlsSafe
    @NotNull
    @Override
    public String formatKey(@NotNull AccountInfo user) {
        if (user == null) {
            fail(1);
        }

        String displayText = config.describe(user);
        // Code 2 is one of the two codes that fail turns into IllegalStateException, because here
        // the argument was valid but the collaborator returned nothing.
        if (displayText == null) {
            fail(2);
        }

        return displayText;
    }

    /**
     * Chooses between two message keys by the item's state and returns null when neither case
     * applies. The three numeric parameters only select and unlock the message key. They never
     * appear in the returned text.
     */
    @Nullable
    @Override
    public String formatHint(@NotNull Item item, char symbol, int badgeText, int imageType) {
        // Packs the three numbers into one long: symbol in bits 48 to 63, badgeText in bits 16 to
        // 47, and the low 16 bits of imageType in bits 0 to 15. Only the low 32 bits survive the
        // later int cast. For example, badgeText 1 and imageType 2 give (int) mask 0x00010002.
        long mask = ((long) symbol << 48)
                | ((long) badgeText << 32 >>> 16)
                | ((long) imageType << 48 >>> 48);

        if (item == null) {
            fail(3);
        }

        // Enabled or shown items take the first key, even when they are also selectable. The order
        // of these checks therefore decides which key wins.
        if (isEnabled(item) || isVisible(item)) {
            return Messages2.message(decodeString(-648272220 + -(char) -20444, -648272220 + -(char) -9161, (int) mask));
        }
        // Reached only when the item is neither enabled nor shown. The result then depends on the
        // license check in isSelectable.
        if (isSelectable(item)) {
            return Messages2.message(decodeString(-648272220 + -(char) -20445, 648403290 - (char) -3084, (int) mask));
        }

        // No hint for items that are disabled, hidden and not selectable, so callers must accept
        // null here.
        return null;
    }

    /**
     * Protected so a subclass can change what counts as enabled. formatHint calls this instead of
     * reading the item directly.
     */
    protected boolean isEnabled(@NotNull Item item) {
        if (item == null) {
            fail(4);
        }
        return item.isEnabled();
    }

    /**
     * Reads Item.isShown. Both formatHint and formatWithMnemonic route through this method, so
     * overriding it changes both.
     */
    protected boolean isVisible(@NotNull Item item) {
        if (item == null) {
            fail(5);
        }
        return item.isShown();
    }

    /**
     * True only for a BinaryAsset whose LicenseChecker answers an EmptyQuery with Boolean.TRUE.
     * Every other item is false without calling any checker.
     */
    protected boolean isSelectable(@NotNull Item item) {
        if (item == null) {
            fail(6);
        }

        if (!(item instanceof BinaryAsset)) {
            return false;
        }
        LicenseChecker checker = ((BinaryAsset) item).getLicenseChecker();
        // Boolean.TRUE.equals treats a null answer, or any non-Boolean answer, as false, so no
        // unboxing exception can arise here.
        return Boolean.TRUE.equals(checker.validate(new EmptyQuery()));
    }

    /**
     * Builds the label text, then wraps it in a message key. For a BinaryAsset the text is the
     * TextQuery answer, optionally followed by a separator key and the StringQuery answer. Any
     * other item uses Item.getLabel.
     */
    @NlsSafe
    @NotNull
    @Override
    public String formatLabel(@NotNull Item item, long mask) {
        if (item == null) {
            fail(7);
        }

        String text;
        // Only BinaryAsset items are asked for license data. Other items never touch a
        // LicenseChecker.
        if (item instanceof BinaryAsset) {
            LicenseChecker checker = ((BinaryAsset) item).getLicenseChecker();
            // String.valueOf turns a null answer into the four-letter text null, which
            // StringUtil.isEmpty does not count as empty. So only an answer that converts to an
            // empty string drops the detail part.
            String detail = String.valueOf(checker.validate(new StringQuery()));
            String name = String.valueOf(checker.validate(new TextQuery()));
            // When the detail is present, the result is name, then the decoded separator, then
            // detail. When it is absent, the result is the name alone. The separator comes from
            // decodeString with the same mask, so a different mask yields a different separator.
            text = name + (!StringUtil.isEmpty(detail) ? decodeString(859294920 + (char) -15763, -859425990 - -(char) -10064, (int) mask) + detail : "");
        } else {
            // Item.getLabel may supply null. It is passed on as the message argument as is.
            text = item.getLabel();
        }

        // The outer key is decoded with the same mask as the separator. The two calls differ only
        // in their first two arguments, which select different table entries.
        String key = decodeString(859294920 + (char) -15764, -859425990 - -(char) -2370, (int) mask);
        Object[] stash = new Object[]{text};
        // The single-element array fills the first placeholder of the decoded message.
        text = Messages2.message(key, stash);
        // A null from Messages2 is treated as a broken invariant (code 8, IllegalStateException)
        // rather than a bad argument.
        if (text == null) {
            fail(8);
        }
        return text;
    }

    /**
     * Returns null unless both dates exist. Otherwise a reflectively resolved method, invoked on
     * the current date with the creation date as argument, decides whether the message shows the
     * item's own date or the creation date, each under its own message key.
     */
    @NlsSafe
    @Nullable
    @Override
    public String formatDisplayDate(@NotNull Item user, long state) {
        if (user == null) {
            fail(9);
        }

        // Both dates are fetched through the overridable getters, so a subclass that supplies
        // dates also changes this method's outcome.
        Date displayDate = getDate(user);
        Date createdDate = getCreationDate(user);

        // A non-BinaryAsset item has no creation date, so it always ends here with null.
        if (displayDate == null || createdDate == null) {
            return null;
        }

        // reflective comparison of the current date with the creation date
        Object[] arguments = ReflectionUtil2.toArguments(createdDate);
        // The method depends on both the constant and state. The same state also decodes the
        // message keys below, so all three uses must agree on one value.
        Method method = ReflectionUtil2.resolveMethod(3439573745253028255L, state);

        boolean result;
        try {
            // new Date() is taken at call time, so the outcome can change between calls for the
            // same item as the clock moves.
            result = (Boolean) method.invoke(new Date(), arguments);
        } catch (InvocationTargetException e) {
            // Unwraps InvocationTargetException so the caller sees the invoked method's own
            // exception, checked or not, rather than the reflection wrapper.
            throw rethrow(e.getTargetException());
        } catch (IllegalAccessException e) {
            throw rethrow(e);
        }

        // True shows the item's date. False shows the creation date. Each has its own key, decoded
        // with the same state.
        if (result) {
            return Messages2.message(decodeString(-1861194000 + -(char) -5838, 1861194000 + (char) -5222, (int) state), DateFormatUtil.formatDate(displayDate));
        }
        return Messages2.message(decodeString(-1861194000 + -(char) -5839, 1861194000 + (char) -13771, (int) state), DateFormatUtil.formatDate(createdDate));
    }

    /**
     * Protected hook that returns the item's own date, possibly null. formatDisplayDate calls it
     * first, before getCreationDate.
     */
    @Nullable
    protected Date getDate(@NotNull Item item) {
        if (item == null) {
            fail(10);
        }
        return item.getDate();
    }

    /**
     * Returns null for any item that is not a BinaryAsset. For a BinaryAsset it asks the checker
     * with a DateQuery built from the asset's start date.
     */
    @Nullable
    protected Date getCreationDate(@NotNull Item item) {
        if (item == null) {
            fail(11);
        }

        Date createdDate = null;
        if (!(item instanceof BinaryAsset)) {
            return createdDate;
        }

        BinaryAsset asset = (BinaryAsset) item;
        // The cast lets null through but throws ClassCastException if the checker answers with
        // something other than a Date.
        createdDate = (Date) asset.getLicenseChecker().validate(new DateQuery(asset.getStartDate()));
        return createdDate;
    }

    /**
     * Straight pass-through of Item.getTooltipText. It uses no message key and no license data,
     * and it may return null.
     */
    @NlsSafe
    @Nullable
    @Override
    public String getTooltip(@NotNull Item item) {
        if (item == null) {
            fail(12);
        }
        return item.getTooltipText();
    }

    /**
     * Returns a license line only for shown items, and null otherwise. Both arguments are checked
     * first, item (code 14) before user (code 15), so a call with both null reports the item.
     */
    @Nullable
    @Override
    public String formatWithMnemonic(@NotNull long state, @NotNull Item item, @NotNull AccountInfo user) {
        if (item == null) {
            fail(14);
        }

        if (user == null) {
            fail(15);
        }

        String licenseText = null;
        // Visibility goes through isVisible, the same hook formatHint uses.
        if (isVisible(item)) {
            // The license message comes from the global RecordSource checker, not the item's own
            // checker. The false argument is passed as given to getLicenseMessage.
            String licenseStatus = RecordSource.getInstance().getLicenseChecker().getLicenseMessage(user, false);
            // The status is passed through BundleBase.replaceMnemonicAmpersand before it is
            // inserted, so ampersand mnemonic markers in it are rewritten rather than shown as
            // typed.
            licenseText = Messages2.message(decodeString(-1466411160 - 13376, 1466411160 + 3086, (int) state),
                    BundleBase.replaceMnemonicAmpersand(licenseStatus));
        }
        return licenseText;
    }

    /**
     * Produces a decoration only for a BinaryAsset whose checker returns a non-null ObjectQuery
     * answer. Its toString becomes the single argument of the decoded message key.
     */
    @NlsSafe
    @Nullable
    @Override
    public String decorate(@NotNull long state, @NotNull Item user) {
        if (user == null) {
            fail(13);
        }

        String text = null;
        // Non-BinaryAsset items leave text null and fall through to the null return below.
        if (user instanceof BinaryAsset) {
            Object obj = ((BinaryAsset) user).getLicenseChecker().validate(new ObjectQuery());
            // The answer is converted with toString only when present. A present answer whose
            // toString returns null also leads to the null return.
            text = obj == null ? null : obj.toString();
        }
        if (text == null) {
            return null;
        }

        // The key is decoded only after a value is known to exist, so items without a decoration
        // never trigger a decode.
        String key = decodeString(-2092925760 + -(char) -9119, 2092925760 + (char) -29140, (int) state);
        return Messages2.message(key, text);
    }

    private static String decodeString(int salt, int seed, int obfuscated) {
        // Keeps only the low 16 bits. The tables hold 32 entries, so any combination that yields
        // 32 or more throws ArrayIndexOutOfBoundsException on the lookup below.
        int key = (salt ^ obfuscated ^ 0xffffaa58) & 0xffff;

        // The cache is checked per index. Entries are filled lazily, one at a time, as keys are
        // first requested.
        if (decodeCache[key] == null) {
            // Works on a copy of the characters, so the source table is never modified.
            char[] data = decodedStrings[key].toCharArray();

            int transformSeed1;
            // The low byte of the first character selects a starting value from a fixed 256-way
            // mapping. Values above 254 reach the default branch.
            switch (data[0] & 0xFF) {
                case 0:
                    transformSeed1 = 149;
                    break;
                case 1:
                    transformSeed1 = 47;
                    break;
                case 2:
                    transformSeed1 = 26;
                    break;
                case 3:
                    transformSeed1 = 63;
                    break;
                case 4:
                    transformSeed1 = 200;
                    break;
                case 5:
                    transformSeed1 = 216;
                    break;
                case 6:
                    transformSeed1 = 129;
                    break;
                case 7:
                    transformSeed1 = 32;
                    break;
                case 8:
                    transformSeed1 = 29;
                    break;
                case 9:
                    transformSeed1 = 156;
                    break;
                case 10:
                    transformSeed1 = 242;
                    break;
                case 11:
                    transformSeed1 = 15;
                    break;
                case 12:
                    transformSeed1 = 71;
                    break;
                case 13:
                    transformSeed1 = 8;
                    break;
                case 14:
                    transformSeed1 = 81;
                    break;
                case 15:
                    transformSeed1 = 215;
                    break;
                case 16:
                    transformSeed1 = 64;
                    break;
                case 17:
                    transformSeed1 = 223;
                    break;
                case 18:
                    transformSeed1 = 106;
                    break;
                case 19:
                    transformSeed1 = 38;
                    break;
                case 20:
                    transformSeed1 = 195;
                    break;
                case 21:
                    transformSeed1 = 166;
                    break;
                case 22:
                    transformSeed1 = 35;
                    break;
                case 23:
                    transformSeed1 = 217;
                    break;
                case 24:
                    transformSeed1 = 251;
                    break;
                case 25:
                    transformSeed1 = 184;
                    break;
                case 26:
                    transformSeed1 = 36;
                    break;
                case 27:
                    transformSeed1 = 161;
                    break;
                case 28:
                    transformSeed1 = 21;
                    break;
                case 29:
                    transformSeed1 = 173;
                    break;
                case 30:
                    transformSeed1 = 93;
                    break;
                case 31:
                    transformSeed1 = 164;
                    break;
                case 32:
                    transformSeed1 = 77;
                    break;
                case 33:
                    transformSeed1 = 155;
                    break;
                case 34:
                    transformSeed1 = 177;
                    break;
                case 35:
                    transformSeed1 = 23;
                    break;
                case 36:
                    transformSeed1 = 206;
                    break;
                case 37:
                    transformSeed1 = 140;
                    break;
                case 38:
                    transformSeed1 = 52;
                    break;
                case 39:
                    transformSeed1 = 209;
                    break;
                case 40:
                    transformSeed1 = 58;
                    break;
                case 41:
                    transformSeed1 = 112;
                    break;
                case 42:
                    transformSeed1 = 178;
                    break;
                case 43:
                    transformSeed1 = 121;
                    break;
                case 44:
                    transformSeed1 = 207;
                    break;
                case 45:
                    transformSeed1 = 67;
                    break;
                case 46:
                    transformSeed1 = 33;
                    break;
                case 47:
                    transformSeed1 = 49;
                    break;
                case 48:
                    transformSeed1 = 3;
                    break;
                case 49:
                    transformSeed1 = 95;
                    break;
                case 50:
                    transformSeed1 = 19;
                    break;
                case 51:
                    transformSeed1 = 174;
                    break;
                case 52:
                    transformSeed1 = 46;
                    break;
                case 53:
                    transformSeed1 = 229;
                    break;
                case 54:
                    transformSeed1 = 56;
                    break;
                case 55:
                    transformSeed1 = 118;
                    break;
                case 56:
                    transformSeed1 = 133;
                    break;
                case 57:
                    transformSeed1 = 16;
                    break;
                case 58:
                    transformSeed1 = 41;
                    break;
                case 59:
                    transformSeed1 = 143;
                    break;
                case 60:
                    transformSeed1 = 128;
                    break;
                case 61:
                    transformSeed1 = 188;
                    break;
                case 62:
                    transformSeed1 = 119;
                    break;
                case 63:
                    transformSeed1 = 88;
                    break;
                case 64:
                    transformSeed1 = 224;
                    break;
                case 65:
                    transformSeed1 = 54;
                    break;
                case 66:
                    transformSeed1 = 136;
                    break;
                case 67:
                    transformSeed1 = 102;
                    break;
                case 68:
                    transformSeed1 = 132;
                    break;
                case 69:
                    transformSeed1 = 28;
                    break;
                case 70:
                    transformSeed1 = 42;
                    break;
                case 71:
                    transformSeed1 = 123;
                    break;
                case 72:
                    transformSeed1 = 86;
                    break;
                case 73:
                    transformSeed1 = 25;
                    break;
                case 74:
                    transformSeed1 = 213;
                    break;
                case 75:
                    transformSeed1 = 103;
                    break;
                case 76:
                    transformSeed1 = 43;
                    break;
                case 77:
                    transformSeed1 = 55;
                    break;
                case 78:
                    transformSeed1 = 230;
                    break;
                case 79:
                    transformSeed1 = 211;
                    break;
                case 80:
                    transformSeed1 = 244;
                    break;
                case 81:
                    transformSeed1 = 181;
                    break;
                case 82:
                    transformSeed1 = 190;
                    break;
                case 83:
                    transformSeed1 = 144;
                    break;
                case 84:
                    transformSeed1 = 127;
                    break;
                case 85:
                    transformSeed1 = 158;
                    break;
                case 86:
                    transformSeed1 = 72;
                    break;
                case 87:
                    transformSeed1 = 189;
                    break;
                case 88:
                    transformSeed1 = 152;
                    break;
                case 89:
                    transformSeed1 = 31;
                    break;
                case 90:
                    transformSeed1 = 114;
                    break;
                case 91:
                    transformSeed1 = 193;
                    break;
                case 92:
                    transformSeed1 = 241;
                    break;
                case 93:
                    transformSeed1 = 186;
                    break;
                case 94:
                    transformSeed1 = 69;
                    break;
                case 95:
                    transformSeed1 = 65;
                    break;
                case 96:
                    transformSeed1 = 239;
                    break;
                case 97:
                    transformSeed1 = 145;
                    break;
                case 98:
                    transformSeed1 = 84;
                    break;
                case 99:
                    transformSeed1 = 160;
                    break;
                case 100:
                    transformSeed1 = 153;
                    break;
                case 101:
                    transformSeed1 = 89;
                    break;
                case 102:
                    transformSeed1 = 159;
                    break;
                case 103:
                    transformSeed1 = 238;
                    break;
                case 104:
                    transformSeed1 = 191;
                    break;
                case 105:
                    transformSeed1 = 126;
                    break;
                case 106:
                    transformSeed1 = 79;
                    break;
                case 107:
                    transformSeed1 = 111;
                    break;
                case 108:
                    transformSeed1 = 218;
                    break;
                case 109:
                    transformSeed1 = 110;
                    break;
                case 110:
                    transformSeed1 = 247;
                    break;
                case 111:
                    transformSeed1 = 80;
                    break;
                case 112:
                    transformSeed1 = 157;
                    break;
                case 113:
                    transformSeed1 = 225;
                    break;
                case 114:
                    transformSeed1 = 51;
                    break;
                case 115:
                    transformSeed1 = 48;
                    break;
                case 116:
                    transformSeed1 = 235;
                    break;
                case 117:
                    transformSeed1 = 125;
                    break;
                case 118:
                    transformSeed1 = 162;
                    break;
                case 119:
                    transformSeed1 = 74;
                    break;
                case 120:
                    transformSeed1 = 137;
                    break;
                case 121:
                    transformSeed1 = 203;
                    break;
                case 122:
                    transformSeed1 = 171;
                    break;
                case 123:
                    transformSeed1 = 120;
                    break;
                case 124:
                    transformSeed1 = 169;
                    break;
                case 125:
                    transformSeed1 = 167;
                    break;
                case 126:
                    transformSeed1 = 124;
                    break;
                case 127:
                    transformSeed1 = 196;
                    break;
                case 128:
                    transformSeed1 = 243;
                    break;
                case 129:
                    transformSeed1 = 75;
                    break;
                case 130:
                    transformSeed1 = 237;
                    break;
                case 131:
                    transformSeed1 = 115;
                    break;
                case 132:
                    transformSeed1 = 37;
                    break;
                case 133:
                    transformSeed1 = 9;
                    break;
                case 134:
                    transformSeed1 = 98;
                    break;
                case 135:
                    transformSeed1 = 199;
                    break;
                case 136:
                    transformSeed1 = 45;
                    break;
                case 137:
                    transformSeed1 = 236;
                    break;
                case 138:
                    transformSeed1 = 205;
                    break;
                case 139:
                    transformSeed1 = 113;
                    break;
                case 140:
                    transformSeed1 = 220;
                    break;
                case 141:
                    transformSeed1 = 94;
                    break;
                case 142:
                    transformSeed1 = 40;
                    break;
                case 143:
                    transformSeed1 = 185;
                    break;
                case 144:
                    transformSeed1 = 234;
                    break;
                case 145:
                    transformSeed1 = 96;
                    break;
                case 146:
                    transformSeed1 = 109;
                    break;
                case 147:
                    transformSeed1 = 248;
                    break;
                case 148:
                    transformSeed1 = 22;
                    break;
                case 149:
                    transformSeed1 = 7;
                    break;
                case 150:
                    transformSeed1 = 99;
                    break;
                case 151:
                    transformSeed1 = 175;
                    break;
                case 152:
                    transformSeed1 = 148;
                    break;
                case 153:
                    transformSeed1 = 108;
                    break;
                case 154:
                    transformSeed1 = 34;
                    break;
                case 155:
                    transformSeed1 = 201;
                    break;
                case 156:
                    transformSeed1 = 183;
                    break;
                case 157:
                    transformSeed1 = 221;
                    break;
                case 158:
                    transformSeed1 = 0;
                    break;
                case 159:
                    transformSeed1 = 4;
                    break;
                case 160:
                    transformSeed1 = 107;
                    break;
                case 161:
                    transformSeed1 = 180;
                    break;
                case 162:
                    transformSeed1 = 176;
                    break;
                case 163:
                    transformSeed1 = 117;
                    break;
                case 164:
                    transformSeed1 = 10;
                    break;
                case 165:
                    transformSeed1 = 18;
                    break;
                case 166:
                    transformSeed1 = 172;
                    break;
                case 167:
                    transformSeed1 = 139;
                    break;
                case 168:
                    transformSeed1 = 131;
                    break;
                case 169:
                    transformSeed1 = 210;
                    break;
                case 170:
                    transformSeed1 = 226;
                    break;
                case 171:
                    transformSeed1 = 204;
                    break;
                case 172:
                    transformSeed1 = 59;
                    break;
                case 173:
                    transformSeed1 = 6;
                    break;
                case 174:
                    transformSeed1 = 252;
                    break;
                case 175:
                    transformSeed1 = 246;
                    break;
                case 176:
                    transformSeed1 = 44;
                    break;
                case 177:
                    transformSeed1 = 214;
                    break;
                case 178:
                    transformSeed1 = 134;
                    break;
                case 179:
                    transformSeed1 = 91;
                    break;
                case 180:
                    transformSeed1 = 194;
                    break;
                case 181:
                    transformSeed1 = 60;
                    break;
                case 182:
                    transformSeed1 = 249;
                    break;
                case 183:
                    transformSeed1 = 254;
                    break;
                case 184:
                    transformSeed1 = 104;
                    break;
                case 185:
                    transformSeed1 = 192;
                    break;
                case 186:
                    transformSeed1 = 12;
                    break;
                case 187:
                    transformSeed1 = 70;
                    break;
                case 188:
                    transformSeed1 = 87;
                    break;
                case 189:
                    transformSeed1 = 255;
                    break;
                case 190:
                    transformSeed1 = 73;
                    break;
                case 191:
                    transformSeed1 = 228;
                    break;
                case 192:
                    transformSeed1 = 78;
                    break;
                case 193:
                    transformSeed1 = 208;
                    break;
                case 194:
                    transformSeed1 = 5;
                    break;
                case 195:
                    transformSeed1 = 182;
                    break;
                case 196:
                    transformSeed1 = 13;
                    break;
                case 197:
                    transformSeed1 = 116;
                    break;
                case 198:
                    transformSeed1 = 24;
                    break;
                case 199:
                    transformSeed1 = 62;
                    break;
                case 200:
                    transformSeed1 = 147;
                    break;
                case 201:
                    transformSeed1 = 231;
                    break;
                case 202:
                    transformSeed1 = 85;
                    break;
                case 203:
                    transformSeed1 = 66;
                    break;
                case 204:
                    transformSeed1 = 53;
                    break;
                case 205:
                    transformSeed1 = 76;
                    break;
                case 206:
                    transformSeed1 = 227;
                    break;
                case 207:
                    transformSeed1 = 202;
                    break;
                case 208:
                    transformSeed1 = 90;
                    break;
                case 209:
                    transformSeed1 = 1;
                    break;
                case 210:
                    transformSeed1 = 150;
                    break;
                case 211:
                    transformSeed1 = 142;
                    break;
                case 212:
                    transformSeed1 = 187;
                    break;
                case 213:
                    transformSeed1 = 163;
                    break;
                case 214:
                    transformSeed1 = 105;
                    break;
                case 215:
                    transformSeed1 = 122;
                    break;
                case 216:
                    transformSeed1 = 141;
                    break;
                case 217:
                    transformSeed1 = 232;
                    break;
                case 218:
                    transformSeed1 = 146;
                    break;
                case 219:
                    transformSeed1 = 222;
                    break;
                case 220:
                    transformSeed1 = 165;
                    break;
                case 221:
                    transformSeed1 = 245;
                    break;
                case 222:
                    transformSeed1 = 92;
                    break;
                case 223:
                    transformSeed1 = 101;
                    break;
                case 224:
                    transformSeed1 = 39;
                    break;
                case 225:
                    transformSeed1 = 198;
                    break;
                case 226:
                    transformSeed1 = 50;
                    break;
                case 227:
                    transformSeed1 = 2;
                    break;
                case 228:
                    transformSeed1 = 30;
                    break;
                case 229:
                    transformSeed1 = 135;
                    break;
                case 230:
                    transformSeed1 = 130;
                    break;
                case 231:
                    transformSeed1 = 11;
                    break;
                case 232:
                    transformSeed1 = 68;
                    break;
                case 233:
                    transformSeed1 = 240;
                    break;
                case 234:
                    transformSeed1 = 20;
                    break;
                case 235:
                    transformSeed1 = 17;
                    break;
                case 236:
                    transformSeed1 = 197;
                    break;
                case 237:
                    transformSeed1 = 179;
                    break;
                case 238:
                    transformSeed1 = 151;
                    break;
                case 239:
                    transformSeed1 = 97;
                    break;
                case 240:
                    transformSeed1 = 253;
                    break;
                case 241:
                    transformSeed1 = 212;
                    break;
                case 242:
                    transformSeed1 = 168;
                    break;
                case 243:
                    transformSeed1 = 138;
                    break;
                case 244:
                    transformSeed1 = 14;
                    break;
                case 245:
                    transformSeed1 = 233;
                    break;
                case 246:
                    transformSeed1 = 61;
                    break;
                case 247:
                    transformSeed1 = 250;
                    break;
                case 248:
                    transformSeed1 = 57;
                    break;
                case 249:
                    transformSeed1 = 154;
                    break;
                case 250:
                    transformSeed1 = 219;
                    break;
                case 251:
                    transformSeed1 = 27;
                    break;
                case 252:
                    transformSeed1 = 82;
                    break;
                case 253:
                    transformSeed1 = 100;
                    break;
                case 254:
                    transformSeed1 = 170;
                    break;
                default:
                    transformSeed1 = 83;
            }

            int mixed = seed ^ obfuscated;
            // The low byte and the next byte each have the starting value subtracted. For example,
            // a low byte of 16 with a starting value of 149 gives -133, which the wrap below turns
            // into 123.
            int mask1 = (mixed & 0xFF) - transformSeed1;
            int mask2 = ((mixed & 0xFFFF) >>> 8) - transformSeed1;

            // Wraps negative results back into 0 to 255, so each mask is always a single byte.
            if (mask1 < 0) mask1 += 0x100;
            if (mask2 < 0) mask2 += 0x100;

            // Each character is XORed with a one-byte mask, so only its low 8 bits can change.
            for (int i = 0; i < data.length; i++) {
                int mask;
                // Even and odd positions use separate masks, so the two interleaved streams evolve
                // independently.
                if (i % 2 == 0) {
                    mask = mask1;

                    data[i] ^= mask;
                    // Rotates the 8-bit mask right by 3. Bits shifted out at the bottom come back
                    // at the top once the result is cut to a byte, for example 123 (01111011)
                    // becomes 01101111.
                    mask1 = (mask1 >>> 3) | (mask1 << 5);
                    // Mixes the just-decoded character back into the mask. Each output therefore
                    // depends on all earlier characters at the same parity, and one wrong input
                    // character changes everything after it on that stream.
                    mask1 = (mask1 ^ (data[i] & 0xFF)) & 0xFF;
                } else {
                    mask = mask2;

                    data[i] ^= mask;
                    mask2 = (mask2 >>> 3) | (mask2 << 5);
                    mask2 = (mask2 ^ (data[i] & 0xFF)) & 0xFF;
                }
            }

            // Interning makes equal decoded strings share one instance with other interned
            // strings.
            decodeCache[key] = new String(data).intern();
        }

        // Threads are not coordinated, so two callers may decode the same index at once. Both
        // compute the same value from the same inputs.
        return decodeCache[key];
    }

    /**
     * Source table filled by the static initializer and read by decodeString. Its entries are
     * copied before decoding.
     */
    private static final String[] decodedStrings;
    /**
     * Lazy cache parallel to decodedStrings. It has the same size, 32, and the same index meaning.
     */
    private static final String[] decodeCache;

    static {
        // Sized for 32 entries. Together the two sources must yield at most that many, or the
        // store below throws.
        String[] entries = new String[32];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // Length of the first entry. After it, each entry's length is read from the character just
        // before the entry.
        char chunkLength = (char) 0x18;
        // Starts at -1 so the increment at the top of the loop lands on 0 for the first chunk.
        // Later iterations use the same increment to step past each length character.
        int offset = -1;
        int key = 114;
        boolean secondBlob = false;
        // Reads entries from the first source, then restarts once on the second source with its
        // own first length and key, and stops when the second one is exhausted.
        while (true) {
            offset++;
            // Takes chunkLength characters starting at offset. For example, the first chunk covers
            // positions 0 to 23, the next length sits at 24, and the next chunk starts at 25.
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The per-position mask repeats every 7 characters and is combined with the
                // source's key, so position 7 uses the same mask as position 0.
                switch (index % 7) {
                    case 0:
                        mask = 68;
                        break;
                    case 1:
                        mask = 65;
                        break;
                    case 2:
                        mask = 97;
                        break;
                    case 3:
                        mask = 118;
                        break;
                    case 4:
                        mask = 80;
                        break;
                    case 5:
                        mask = 87;
                        break;
                    default:
                        mask = 86;
                }
                // Each character is XORed with key XOR mask. The result is stored as the table
                // entry that decodeString decodes further.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Entries are numbered in reading order across both sources. The indices that
            // decodeString computes refer to this order.
            entries[count++] = new String(chars).intern();

            // each entry is followed by the length of the next one
            if ((offset += chunkLength) < blobLength) {
                // The character at the new offset is the next entry's length. The continue then
                // skips past it through the increment at the loop top.
                chunkLength = blob.charAt(offset);
                continue;
            }
            // Reached when a source runs out. The loop ends only after the second source, so there
            // is exactly one switch.
            if (secondBlob) {
                break;
            }
            // Resets all reading state for the second source: its text, its first length (0x0c),
            // its key and the offset, which goes back to -1 for the same reason as before.
            blob = "";
            blobLength = blob.length();
            chunkLength = (char) 0x0c;
            offset = -1;
            key = 83;
            secondBlob = true;
        }
        // Assigned only after the loop finishes, so both final fields are set once and
        // decodeString always sees complete tables.
        decodedStrings = entries;
        // Starts empty. decodeString fills it entry by entry on first use.
        decodeCache = new String[32];
    }

    /**
     * Always throws and never returns. It builds a message from one of two decoded format strings
     * and two or three decoded arguments chosen by the code, then throws IllegalStateException for
     * codes 2 and 8 and IllegalArgumentException for every other code.
     */
    private static void fail(int i) {
        String format;
        // Codes 2 and 8 mark null results from a collaborator and share one format. Every other
        // code marks a null argument and shares the other format.
        switch (i) {
            case 2:
            case 8:
                format = decodeString(1107279360 + (char) -1121, -1107410430 - -(char) -247, (int) 81422882640846L);
                break;
            default:
                format = decodeString(1107279360 + (char) -1122, -1107279360 + -(char) -9052, (int) 81422882640846L);
        }

        // The array size must match the chosen format: two arguments for the result codes and
        // three for the argument codes.
        Object[] arguments;
        switch (i) {
            case 2:
            case 8:
                arguments = new Object[2];
                break;
            default:
                arguments = new Object[3];
        }

        // The first argument groups codes by where the null came from. Code 1 (formatKey), the
        // item checks 3 to 6 and 14, the item checks 7 and 9 to 13, code 15 (user) and the
        // default, which is code 0, each share a string.
        switch (i) {
            case 1:
                arguments[0] = decodeString(1107279360 + (char) -1123, -1107410430 - -(char) -14821, (int) 81422882640846L);
                break;
            case 2:
            case 8:
                arguments[0] = decodeString(1107279360 + (char) -1126, -1107410430 - -(char) -2106, (int) 81422882640846L);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 14:
                arguments[0] = decodeString(1107279360 + (char) -1125, 1107410430 - (char) -1643, (int) 81422882640846L);
                break;
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                arguments[0] = decodeString(1107279360 + (char) -1128, 1107410430 - (char) -7354, (int) 81422882640846L);
                break;
            case 15:
                arguments[0] = decodeString(1107279360 + (char) -1127, -1107410430 - -(char) -586, (int) 81422882640846L);
                break;
            default:
                arguments[0] = decodeString(1107279360 + (char) -1124, -1107410430 - -(char) -13316, (int) 81422882640846L);
        }

        // The second argument separates the two result codes from each other and gives every
        // argument code one common string.
        switch (i) {
            case 2:
                arguments[1] = decodeString(1107279360 + (char) -1145, -1107410430 - -(char) -3429, (int) 81422882640846L);
                break;
            case 8:
                arguments[1] = decodeString(1107279360 + (char) -1148, 1107410430 - (char) -12475, (int) 81422882640846L);
                break;
            default:
                arguments[1] = decodeString(1107279360 + (char) -1146, -1107410430 - -(char) -16458, (int) 81422882640846L);
        }

        // The third argument is specific to each code, except that 14 and 15 share one. Codes 2
        // and 8 skip it because their array has only two slots.
        switch (i) {
            case 1:
                arguments[2] = decodeString(1107279360 + (char) -1150, 1107410430 - (char) -11, (int) 81422882640846L);
                break;
            // Nothing is stored here. Writing index 2 into the two-slot array would throw
            // ArrayIndexOutOfBoundsException.
            case 2:
            case 8:
                break;
            case 3:
                arguments[2] = decodeString(1107279360 + (char) -1149, 1107279360 + (char) -5868, (int) 81422882640846L);
                break;
            case 4:
                arguments[2] = decodeString(1107279360 + (char) -1152, -1107410430 - -(char) -11677, (int) 81422882640846L);
                break;
            case 5:
                arguments[2] = decodeString(1107279360 + (char) -1151, -1107279360 + -(char) -7428, (int) 81422882640846L);
                break;
            case 6:
                arguments[2] = decodeString(1107279360 + (char) -1138, -1107279360 + -(char) -2129, (int) 81422882640846L);
                break;
            case 7:
                arguments[2] = decodeString(1107279360 + (char) -1137, 1107279360 + (char) -11024, (int) 81422882640846L);
                break;
            case 9:
                arguments[2] = decodeString(1107279360 + (char) -1140, 1107410430 - (char) -12417, (int) 81422882640846L);
                break;
            case 10:
                arguments[2] = decodeString(1107279360 + (char) -1139, -1107279360 + -(char) -3426, (int) 81422882640846L);
                break;
            case 11:
                arguments[2] = decodeString(1107279360 + (char) -1142, -1107410430 - -(char) -9324, (int) 81422882640846L);
                break;
            case 12:
                arguments[2] = decodeString(1107279360 + (char) -1141, -1107279360 + -(char) -8248, (int) 81422882640846L);
                break;
            case 13:
                arguments[2] = decodeString(1107279360 + (char) -1144, -1107410430 - -(char) -10033, (int) 81422882640846L);
                break;
            case 14:
            case 15:
                arguments[2] = decodeString(1107279360 + (char) -1143, 1107410430 - (char) -4846, (int) 81422882640846L);
                break;
            default:
                arguments[2] = decodeString(1107279360 + (char) -1147, 1107410430 - (char) -10667, (int) 81422882640846L);
        }

        // String.format fills the decoded format's placeholders from the arguments. A mismatch
        // between placeholders and arguments would throw a formatting exception instead of the
        // intended one.
        format = String.format(format, arguments);

        // The same code chooses the exception type, so the message text and the exception class
        // always agree on argument-versus-result.
        switch (i) {
            case 2:
            case 8:
                throw new IllegalStateException(format);
            default:
                throw new IllegalArgumentException(format);
        }
    }

    // Throws the given exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked exceptions pass through
        // without a throws clause. The declared return type lets callers write throw rethrow(...)
        // so the compiler treats that branch as ending, although the method never returns.
        throw (T) thrown;
    }
}
