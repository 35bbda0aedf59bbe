/*
 * Builds a dialog that picks which product panel to show for an account, and relays events between
 * the dialog and those panels. The constructor checks the panel list, indexes the panels by
 * product type and finds the session panel. setUp then binds the active panel to the account state
 * and the selected type. Account-state changes from notifyChanged flow through that binding, and
 * each new active panel passes through handleProduct, which may show the license controller once.
 * Messages for the constructor's exceptions come from a packed string table that decodeString2
 * decodes on first use and caches.
 */
package com.H.h.H.S.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.task.LoginState;
import com.H.h.H.dialog.Config;
import com.H.h.H.S.dialog.ProductType;
import com.app.plugin.core.ui.ViewKind;
import com.intellij.util.containers.ContainerUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * A base dialog that holds panel handlers keyed by product type plus a separate session panel; the
 * shown flag makes the controller's automatic show happen at most once per instance.
 */
public class LicenseManager extends BaseDialog implements EditablePanel {
    /**
     * Insertion-ordered map filled by groupByType with at most one handler per type, in the order
     * free usage, license, trial. The session panel is never stored here, and a type is absent
     * when no handler of its class was passed.
     */
    private final Map<ProductType, PanelHandler> productsByType;
    /**
     * The first handler assignable to Session; it is the active panel whenever the account state's
     * value is null, and listProducts puts it first.
     */
    private final Session session;
    /**
     * Set once handleProduct has shown the controller and never reset, so later activations do
     * nothing.
     */
    private boolean shown = false;

    /**
     * The list is verified before grouping and before the session lookup, so an empty list, or one
     * without a session or controller, fails with a message naming the account. The key argument
     * is mixed with a constant and used only as the string key for those messages. Subscriptions
     * are registered after setUp has bound and seeded the dialog's state.
     */
    public LicenseManager(@NotNull final AccountInfo accountInfo, final long key, @NotNull final Config config, @NotNull final List<PanelHandler> products) {
        super(accountInfo, config, ViewKind.DIALOG);
        // verifyProducts keeps only the low 32 bits of the mixed long when decoding its messages.
        this.verifyProducts(key ^ 0x5478f209afe9L, products);
        this.productsByType = this.groupByType(products);
        // verifyProducts has already required an instance of Session, and findByClass matches by
        // the same subtype test, so the orElseThrow branch only backs the cast; its message uses a
        // fixed string key instead of the constructor key.
        this.session = (Session)findByClass(products, Session.class).orElseThrow(() -> {
            final long stringKey = 13575508731403L;
            return new IllegalStateException(decodeString2(-882887520 - -8530, -882887520 - -13702, (int) stringKey) + accountInfo
                    + decodeString2(-882887520 - -8528, -882887520 - 19, (int) stringKey));
        });
        this.setUp(accountInfo, config);
        // Each time the active panel changes, the new handler is passed to handleProduct.
        this.subscribe(activeProduct, handler -> this.handleProduct(handler));
        for (final PanelHandler product : products) {
            // NOTIFICATION events from each product, the session included, are copied onto the
            // dialog, so listeners on the dialog see notifications from every panel.
            product.subscribe(DialogKeys.NOTIFICATION, event -> this.set(DialogKeys.NOTIFICATION, event));
        }
        // A COMMAND set on the dialog is fanned out to every handler in the original list,
        // including any handler that groupByType dropped as a second match of the same class.
        this.subscribe(DialogKeys.COMMAND, command -> products.forEach(handler -> handler.set(DialogKeys.COMMAND, command)));
    }

    /**
     * Checks three preconditions in this order: the list is non-empty, it holds at least one
     * Session, and at least one Controller. The first failure throws IllegalStateException whose
     * text is two decoded fragments around the account read from the dialog's ACCOUNT state.
     */
    private void verifyProducts(final long key, @NotNull final List<PanelHandler> products) {
        final AccountInfo accountInfo = (AccountInfo) this.get(DialogKeys.ACCOUNT);
        if (products.isEmpty()) {
            throw new IllegalStateException(decodeString2(-1080278940 + -(char) -13245, 1080410010 - (char) -4995, (int) key) + accountInfo
                    + decodeString2(-1080278940 + -(char) -13244, 1080410010 - (char) -11552, (int) key));
        }
        if (!ContainerUtil.exists(products, LicenseManager::isSession)) {
            throw new IllegalStateException(decodeString2(-1080278940 + -(char) -13247, -1080410010 - -(char) -7882, (int) key) + accountInfo
                    + decodeString2(-1080278940 + -(char) -13246, -1080278940 + -(char) -523, (int) key));
        }
        // Because a Controller is required here, groupByType always yields a LICENSE entry, which
        // setUp selects by default.
        if (!ContainerUtil.exists(products, LicenseManager::isController)) {
            throw new IllegalStateException(decodeString2(-1080278940 + -(char) -13249, -1080278940 + -(char) -2957, (int) key) + accountInfo
                    + decodeString2(-1080278940 + -(char) -13248, -1080278940 + -(char) -15281, (int) key));
        }
    }

    /**
     * State wiring always happens. The notice exchange is set up only when the account passed in
     * is the same object the config reports as current, compared by reference rather than equals.
     */
    private void setUp(@NotNull final AccountInfo accountInfo, @NotNull final Config config) {
        // The active panel is recomputed from the account state and the selected type. A null
        // state value selects the session; otherwise it is the map entry for the type, which is
        // null if no handler of that type exists.
        this.bind(activeProduct, DialogKeys.ACCOUNT_STATE, selectedType, (state, type) -> (state.getValue() == null) ? this.session : this.productsByType.get(type));
        // The offered types are the map keys in insertion order; with a free-usage handler and a
        // controller but no trial handler, for example, the list is FREE_USAGE, LICENSE.
        this.set(productTypes, new ArrayList<ProductType>(this.productsByType.keySet()));
        // LICENSE is the default selection and always has an entry, because verifyProducts
        // requires a Controller.
        this.set(selectedType, ProductType.LICENSE);
        if (accountInfo == config.getCurrentAccount()) {
            final String notice = config.getStartupNotice();
            // A null startup notice posts nothing; a non-null one is posted before the panels are
            // linked below.
            if (notice != null) {
                this.postNotice(DialogKeys.NOTICE, notice, new DialogState[0]);
            }
            // Links NOTICE in both directions between the dialog and every panel, session first: a
            // notice on the dialog is pushed to each panel, and a notice from any panel is copied
            // to the dialog.
            for (final PanelHandler panel : this.listProducts()) {
                this.subscribe(DialogKeys.NOTICE, message -> panel.set(DialogKeys.NOTICE, message));
                panel.subscribe(DialogKeys.NOTICE, message -> this.set(DialogKeys.NOTICE, message));
            }
        }
    }

    /**
     * Returns a new list holding the session followed by the map's handlers in type order; the
     * capacity covers the map plus the session.
     */
    @NotNull
    private List<PanelHandler> listProducts() {
        final List<PanelHandler> result = new ArrayList<PanelHandler>(this.productsByType.size() + 1);
        result.add(this.session);
        result.addAll(this.productsByType.values());
        return result;
    }

    /**
     * The three arguments are ignored, and any change simply reloads the account state. With no
     * account in the dialog's state nothing happens. Otherwise the reloaded state is stored under
     * ACCOUNT_STATE, which re-evaluates the active-panel binding made in setUp.
     */
    @Override
    public void notifyChanged(final char c, final int i, final int i1) {
        final AccountInfo accountInfo = (AccountInfo) this.get(DialogKeys.ACCOUNT);
        if (accountInfo == null) {
            return;
        }
        this.set(DialogKeys.ACCOUNT_STATE, this.loadAccountState(accountInfo));
    }

    // Shows the controller once, for a logged-in subscription user whose licenses are loaded and empty.
    private void handleProduct(final PanelHandler handler) {
        // Checked first so that, once the controller has been shown, no later activation inspects
        // it again.
        if (this.shown) {
            return;
        }
        // Only a Controller can be shown automatically; session, free-usage and trial panels are
        // ignored.
        if (!(handler instanceof Controller)) {
            return;
        }
        final Controller controller = (Controller)handler;
        // The plan is compared by identity with Subscription, so any other plan, or none, leaves
        // the controller hidden.
        if (handler.get(Controller.PLAN) != SubscriptionState.Subscription) {
            return;
        }
        // Requires a settled login whose value is LOGGED_IN; see isLoggedIn.
        if (!isLoggedIn(controller)) {
            return;
        }
        final AsyncValue licenses = (AsyncValue) handler.get(Controller.LICENSES);
        // No decision is made while the licenses are still loading; a later activation after the
        // load can still show the controller, because shown stays false.
        if (licenses.isPending()) {
            return;
        }
        final List<?> items = (List<?>) licenses.getValue();
        // A null license list counts as empty: only a non-null, non-empty list stops the show. A
        // finished load whose value is null, for example, reaches the show below just as an empty
        // list does.
        if (items != null) {
            if (!items.isEmpty()) {
                return;
            }
        }
        controller.show();
        // Set after show, so the controller is shown at most once per dialog.
        this.shown = true;
    }

    /**
     * Reads LOGIN_STATE from any Authenticator; handleProduct passes the controller here.
     */
    private static boolean isLoggedIn(@NotNull final Authenticator authenticator) {
        final AsyncValue loginState = (AsyncValue) authenticator.get(Authenticator.LOGIN_STATE);
        // A missing or still-pending state counts as logged out, so the caller waits for a later
        // activation.
        if (loginState == null) {
            return false;
        }
        if (loginState.isPending()) {
            return false;
        }
        final Object accountState = loginState.getValue();
        // Identity comparison with the enum constant; any other value, including null, yields
        // false.
        return accountState == LoginState.LOGGED_IN;
    }

    /**
     * Looks up one handler per class with findByClass, so only the first match of each class, in
     * list order, is kept. A class with no match leaves its type out of the map, and the insertion
     * order fixes the order of productTypes.
     */
    private Map<ProductType, PanelHandler> groupByType(@NotNull final List<PanelHandler> products) {
        final Map<ProductType, PanelHandler> productsByType = new LinkedHashMap<ProductType, PanelHandler>();
        this.findByClass(products, FreeProduct.class).ifPresent(handler -> productsByType.put(ProductType.FREE_USAGE, handler));
        this.findByClass(products, Controller.class).ifPresent(handler -> productsByType.put(ProductType.LICENSE, handler));
        this.findByClass(products, ComponentEvents.class).ifPresent(handler -> productsByType.put(ProductType.TRIAL, handler));
        return productsByType;
    }

    private Optional<PanelHandler> findByClass(final List<PanelHandler> products, final Class<? extends PanelHandler> cls) {
        // ContainerUtil.find returns the first element that satisfies the predicate, or null; the
        // result is wrapped so callers can use ifPresent or orElseThrow.
        return Optional.ofNullable(ContainerUtil.find(products, product -> matchesClass(cls, product)));
    }

    private static boolean matchesClass(final Class<? extends PanelHandler> cls, final PanelHandler panel) {
        // isAssignableFrom on the runtime class means subclasses also match; a subclass of
        // Controller, for example, is found when asking for Controller.
        return cls.isAssignableFrom(panel.getClass());
    }

    /**
     * Used by verifyProducts; for a non-null panel it gives the same answer as matchesClass with
     * Controller.
     */
    private static boolean isController(final PanelHandler panel) {
        return panel instanceof Controller;
    }

    /**
     * Used with isController by verifyProducts to test for the two required panel kinds.
     */
    private static boolean isSession(final PanelHandler panel) {
        return panel instanceof Session;
    }

    // Unpacks the two blocks of packed strings into the table read by decodeString2.
    static {
        // Twenty-one slots, the same size as decodedStrings3; count is the next slot to fill and
        // grows by one per chunk across both blocks.
        final String[] strings = new String[21];
        int count = 0;
        String data = "";
        int length = "".length();
        // Length of the first chunk of the first block; each later chunk's length is read from the
        // character that follows the previous chunk.
        char chunkLength = '\u0012';
        // Starts at -1 because the loop pre-increments, so the first chunk begins at index 0 and
        // later chunks begin just past their length character.
        int position = -1;
        // Key for the first block; the second block uses 54.
        int key = 76;
        boolean secondBlock = false;
        if (length > 0) // the encoded table was emptied from the sources
        while (true) {
            position++;
            final char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                // The mask cycles with period seven over the chunk, so character i is XORed with
                // key ^ mask, where the mask is chosen by i % 7; character 8, for example, uses
                // the mask for index 1.
                switch (i % 7) {
                    case 0:
                        mask = 100;
                        break;
                    case 1:
                        mask = 55;
                        break;
                    case 2:
                        mask = 7;
                        break;
                    case 3:
                        mask = 52;
                        break;
                    case 4:
                        mask = 20;
                        break;
                    case 5:
                        mask = 81;
                        break;
                    default:
                        mask = 97;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
                i++;
            } while (i < chars.length);
            // Interning keeps one shared instance per distinct string.
            strings[count++] = new String(chars).intern();
            // Moves past the chunk; if data remain, the character there is the next chunk's
            // length, and the next pass pre-increments past it.
            if ((position += chunkLength) < length) {
                chunkLength = data.charAt(position);
                continue;
            }
            // At the end of a block, the first end switches to the second block and the second end
            // leaves the loop.
            if (secondBlock) {
                break;
            }
            // Resets all cursor state for the second block, whose first chunk is ten characters
            // long and whose characters use key 54.
            secondBlock = true;
            data = "";
            length = "".length();
            chunkLength = '\n';
            position = -1;
            key = 54;
        }
        // Assigned only after both blocks are unpacked; decoded results start out empty and fill
        // lazily.
        encodedStrings2 = strings;
        decodedStrings3 = new String[21];
    }

    /**
     * Returns the string for a table slot, decoding and caching it on first request. The slot is
     * (id ^ key ^ 0x73fd) & 0xFFFF and must fall in 0..20, or the array access throws. seed and
     * key together give two 8-bit starting keys, and the first stored character chooses an offset
     * that is subtracted from both.
     */
    private static String decodeString2(final int id, final int seed, final int key) {
        final int index = (id ^ key ^ 0x73fd) & 0xFFFF;
        // Cache check: later calls for the same slot skip decoding and return the interned result.
        if (LicenseManager.decodedStrings3[index] == null) {
            final char[] charArray = LicenseManager.encodedStrings2[index].toCharArray();
            int offset;
            // Only the low byte of the first stored character picks the offset from this 256-way
            // table; that character is then decoded like the rest.
            switch (charArray[0] & 0xFF) {
                case 0:
                    offset = 117;
                    break;
                case 1:
                    offset = 206;
                    break;
                case 2:
                    offset = 145;
                    break;
                case 3:
                    offset = 231;
                    break;
                case 4:
                    offset = 65;
                    break;
                case 5:
                    offset = 191;
                    break;
                case 6:
                    offset = 239;
                    break;
                case 7:
                    offset = 80;
                    break;
                case 8:
                    offset = 40;
                    break;
                case 9:
                    offset = 67;
                    break;
                case 10:
                    offset = 143;
                    break;
                case 11:
                    offset = 136;
                    break;
                case 12:
                    offset = 254;
                    break;
                case 13:
                    offset = 111;
                    break;
                case 14:
                    offset = 214;
                    break;
                case 15:
                    offset = 43;
                    break;
                case 16:
                    offset = 23;
                    break;
                case 17:
                    offset = 37;
                    break;
                case 18:
                    offset = 76;
                    break;
                case 19:
                    offset = 253;
                    break;
                case 20:
                    offset = 152;
                    break;
                case 21:
                    offset = 77;
                    break;
                case 22:
                    offset = 112;
                    break;
                case 23:
                    offset = 252;
                    break;
                case 24:
                    offset = 34;
                    break;
                case 25:
                    offset = 78;
                    break;
                case 26:
                    offset = 61;
                    break;
                case 27:
                    offset = 148;
                    break;
                case 28:
                    offset = 103;
                    break;
                case 29:
                    offset = 118;
                    break;
                case 30:
                    offset = 52;
                    break;
                case 31:
                    offset = 224;
                    break;
                case 32:
                    offset = 209;
                    break;
                case 33:
                    offset = 161;
                    break;
                case 34:
                    offset = 199;
                    break;
                case 35:
                    offset = 195;
                    break;
                case 36:
                    offset = 63;
                    break;
                case 37:
                    offset = 16;
                    break;
                case 38:
                    offset = 90;
                    break;
                case 39:
                    offset = 196;
                    break;
                case 40:
                    offset = 134;
                    break;
                case 41:
                    offset = 71;
                    break;
                case 42:
                    offset = 137;
                    break;
                case 43:
                    offset = 56;
                    break;
                case 44:
                    offset = 113;
                    break;
                case 45:
                    offset = 57;
                    break;
                case 46:
                    offset = 159;
                    break;
                case 47:
                    offset = 177;
                    break;
                case 48:
                    offset = 230;
                    break;
                case 49:
                    offset = 62;
                    break;
                case 50:
                    offset = 205;
                    break;
                case 51:
                    offset = 174;
                    break;
                case 52:
                    offset = 101;
                    break;
                case 53:
                    offset = 99;
                    break;
                case 54:
                    offset = 49;
                    break;
                case 55:
                    offset = 201;
                    break;
                case 56:
                    offset = 28;
                    break;
                case 57:
                    offset = 104;
                    break;
                case 58:
                    offset = 216;
                    break;
                case 59:
                    offset = 48;
                    break;
                case 60:
                    offset = 116;
                    break;
                case 61:
                    offset = 85;
                    break;
                case 62:
                    offset = 202;
                    break;
                case 63:
                    offset = 129;
                    break;
                case 64:
                    offset = 178;
                    break;
                case 65:
                    offset = 210;
                    break;
                case 66:
                    offset = 12;
                    break;
                case 67:
                    offset = 221;
                    break;
                case 68:
                    offset = 39;
                    break;
                case 69:
                    offset = 7;
                    break;
                case 70:
                    offset = 200;
                    break;
                case 71:
                    offset = 70;
                    break;
                case 72:
                    offset = 91;
                    break;
                case 73:
                    offset = 173;
                    break;
                case 74:
                    offset = 72;
                    break;
                case 75:
                    offset = 181;
                    break;
                case 76:
                    offset = 171;
                    break;
                case 77:
                    offset = 8;
                    break;
                case 78:
                    offset = 237;
                    break;
                case 79:
                    offset = 251;
                    break;
                case 80:
                    offset = 68;
                    break;
                case 81:
                    offset = 26;
                    break;
                case 82:
                    offset = 33;
                    break;
                case 83:
                    offset = 245;
                    break;
                case 84:
                    offset = 255;
                    break;
                case 85:
                    offset = 2;
                    break;
                case 86:
                    offset = 238;
                    break;
                case 87:
                    offset = 123;
                    break;
                case 88:
                    offset = 45;
                    break;
                case 89:
                    offset = 36;
                    break;
                case 90:
                    offset = 149;
                    break;
                case 91:
                    offset = 138;
                    break;
                case 92:
                    offset = 222;
                    break;
                case 93:
                    offset = 169;
                    break;
                case 94:
                    offset = 44;
                    break;
                case 95:
                    offset = 32;
                    break;
                case 96:
                    offset = 51;
                    break;
                case 97:
                    offset = 176;
                    break;
                case 98:
                    offset = 14;
                    break;
                case 99:
                    offset = 66;
                    break;
                case 100:
                    offset = 179;
                    break;
                case 101:
                    offset = 53;
                    break;
                case 102:
                    offset = 25;
                    break;
                case 103:
                    offset = 204;
                    break;
                case 104:
                    offset = 10;
                    break;
                case 105:
                    offset = 126;
                    break;
                case 106:
                    offset = 158;
                    break;
                case 107:
                    offset = 100;
                    break;
                case 108:
                    offset = 189;
                    break;
                case 109:
                    offset = 140;
                    break;
                case 110:
                    offset = 228;
                    break;
                case 111:
                    offset = 24;
                    break;
                case 112:
                    offset = 150;
                    break;
                case 113:
                    offset = 89;
                    break;
                case 114:
                    offset = 144;
                    break;
                case 115:
                    offset = 183;
                    break;
                case 116:
                    offset = 69;
                    break;
                case 117:
                    offset = 87;
                    break;
                case 118:
                    offset = 92;
                    break;
                case 119:
                    offset = 5;
                    break;
                case 120:
                    offset = 106;
                    break;
                case 121:
                    offset = 250;
                    break;
                case 122:
                    offset = 236;
                    break;
                case 123:
                    offset = 130;
                    break;
                case 124:
                    offset = 60;
                    break;
                case 125:
                    offset = 127;
                    break;
                case 126:
                    offset = 84;
                    break;
                case 127:
                    offset = 186;
                    break;
                case 128:
                    offset = 198;
                    break;
                case 129:
                    offset = 131;
                    break;
                case 130:
                    offset = 128;
                    break;
                case 131:
                    offset = 160;
                    break;
                case 132:
                    offset = 9;
                    break;
                case 133:
                    offset = 229;
                    break;
                case 134:
                    offset = 163;
                    break;
                case 135:
                    offset = 133;
                    break;
                case 136:
                    offset = 213;
                    break;
                case 137:
                    offset = 109;
                    break;
                case 138:
                    offset = 190;
                    break;
                case 139:
                    offset = 182;
                    break;
                case 140:
                    offset = 235;
                    break;
                case 141:
                    offset = 102;
                    break;
                case 142:
                    offset = 114;
                    break;
                case 143:
                    offset = 153;
                    break;
                case 144:
                    offset = 193;
                    break;
                case 145:
                    offset = 151;
                    break;
                case 146:
                    offset = 184;
                    break;
                case 147:
                    offset = 4;
                    break;
                case 148:
                    offset = 105;
                    break;
                case 149:
                    offset = 73;
                    break;
                case 150:
                    offset = 15;
                    break;
                case 151:
                    offset = 219;
                    break;
                case 152:
                    offset = 156;
                    break;
                case 153:
                    offset = 98;
                    break;
                case 154:
                    offset = 27;
                    break;
                case 155:
                    offset = 167;
                    break;
                case 156:
                    offset = 13;
                    break;
                case 157:
                    offset = 166;
                    break;
                case 158:
                    offset = 234;
                    break;
                case 159:
                    offset = 75;
                    break;
                case 160:
                    offset = 244;
                    break;
                case 161:
                    offset = 218;
                    break;
                case 162:
                    offset = 233;
                    break;
                case 163:
                    offset = 35;
                    break;
                case 164:
                    offset = 188;
                    break;
                case 165:
                    offset = 1;
                    break;
                case 166:
                    offset = 74;
                    break;
                case 167:
                    offset = 29;
                    break;
                case 168:
                    offset = 220;
                    break;
                case 169:
                    offset = 203;
                    break;
                case 170:
                    offset = 207;
                    break;
                case 171:
                    offset = 215;
                    break;
                case 172:
                    offset = 249;
                    break;
                case 173:
                    offset = 0;
                    break;
                case 174:
                    offset = 227;
                    break;
                case 175:
                    offset = 211;
                    break;
                case 176:
                    offset = 197;
                    break;
                case 177:
                    offset = 170;
                    break;
                case 178:
                    offset = 194;
                    break;
                case 179:
                    offset = 83;
                    break;
                case 180:
                    offset = 119;
                    break;
                case 181:
                    offset = 246;
                    break;
                case 182:
                    offset = 3;
                    break;
                case 183:
                    offset = 165;
                    break;
                case 184:
                    offset = 22;
                    break;
                case 185:
                    offset = 212;
                    break;
                case 186:
                    offset = 135;
                    break;
                case 187:
                    offset = 46;
                    break;
                case 188:
                    offset = 147;
                    break;
                case 189:
                    offset = 225;
                    break;
                case 190:
                    offset = 21;
                    break;
                case 191:
                    offset = 94;
                    break;
                case 192:
                    offset = 6;
                    break;
                case 193:
                    offset = 154;
                    break;
                case 194:
                    offset = 142;
                    break;
                case 195:
                    offset = 58;
                    break;
                case 196:
                    offset = 17;
                    break;
                case 197:
                    offset = 96;
                    break;
                case 198:
                    offset = 88;
                    break;
                case 199:
                    offset = 79;
                    break;
                case 200:
                    offset = 248;
                    break;
                case 201:
                    offset = 141;
                    break;
                case 202:
                    offset = 42;
                    break;
                case 203:
                    offset = 146;
                    break;
                case 204:
                    offset = 175;
                    break;
                case 205:
                    offset = 208;
                    break;
                case 206:
                    offset = 50;
                    break;
                case 207:
                    offset = 223;
                    break;
                case 208:
                    offset = 41;
                    break;
                case 209:
                    offset = 226;
                    break;
                case 210:
                    offset = 157;
                    break;
                case 211:
                    offset = 97;
                    break;
                case 212:
                    offset = 31;
                    break;
                case 213:
                    offset = 108;
                    break;
                case 214:
                    offset = 124;
                    break;
                case 215:
                    offset = 38;
                    break;
                case 216:
                    offset = 86;
                    break;
                case 217:
                    offset = 64;
                    break;
                case 218:
                    offset = 59;
                    break;
                case 219:
                    offset = 232;
                    break;
                case 220:
                    offset = 120;
                    break;
                case 221:
                    offset = 139;
                    break;
                case 222:
                    offset = 172;
                    break;
                case 223:
                    offset = 241;
                    break;
                case 224:
                    offset = 110;
                    break;
                case 225:
                    offset = 247;
                    break;
                case 226:
                    offset = 217;
                    break;
                case 227:
                    offset = 55;
                    break;
                case 228:
                    offset = 185;
                    break;
                case 229:
                    offset = 93;
                    break;
                case 230:
                    offset = 180;
                    break;
                case 231:
                    offset = 54;
                    break;
                case 232:
                    offset = 20;
                    break;
                case 233:
                    offset = 132;
                    break;
                case 234:
                    offset = 47;
                    break;
                case 235:
                    offset = 155;
                    break;
                case 236:
                    offset = 240;
                    break;
                case 237:
                    offset = 243;
                    break;
                case 238:
                    offset = 81;
                    break;
                case 239:
                    offset = 121;
                    break;
                case 240:
                    offset = 242;
                    break;
                case 241:
                    offset = 95;
                    break;
                case 242:
                    offset = 11;
                    break;
                case 243:
                    offset = 107;
                    break;
                case 244:
                    offset = 18;
                    break;
                case 245:
                    offset = 115;
                    break;
                case 246:
                    offset = 187;
                    break;
                case 247:
                    offset = 122;
                    break;
                case 248:
                    offset = 82;
                    break;
                case 249:
                    offset = 162;
                    break;
                case 250:
                    offset = 192;
                    break;
                case 251:
                    offset = 125;
                    break;
                case 252:
                    offset = 19;
                    break;
                case 253:
                    offset = 30;
                    break;
                case 254:
                    offset = 164;
                    break;
                default:
                    offset = 168;
                    break;
            }
            // The low byte of seed ^ key seeds even positions and the next byte seeds odd
            // positions. Each is reduced by the offset modulo 256; a low byte of 10 with offset
            // 40, for example, gives 10 - 40 + 256 = 226.
            final int mixed = seed ^ key;
            int n6 = (mixed & 0xFF) - offset;
            if (n6 < 0) {
                n6 += 256;
            }
            int n7 = ((mixed & 0xFFFF) >>> 8) - offset;
            if (n7 < 0) {
                n7 += 256;
            }
            // Even and odd positions use separate running keys. After each character the key is
            // rotated right by three within eight bits and XORed with the decoded character, so
            // each output depends on all earlier ones in its half; key 9, for example, rotates to
            // 33 (1 | 288, masked to 0xFF) before that XOR.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] = (char)(charArray[i] ^ n6);
                    n6 = ((n6 >>> 3 | n6 << 5) ^ charArray[i]) & 0xFF;
                }
                else {
                    charArray[i] = (char)(charArray[i] ^ n7);
                    n7 = ((n7 >>> 3 | n7 << 5) ^ charArray[i]) & 0xFF;
                }
            }
            // Caches the interned result in the slot, so the next call returns it directly.
            LicenseManager.decodedStrings3[index] = new String(charArray).intern();
        }
        return LicenseManager.decodedStrings3[index];
    }
    
    /**
     * Filled once by the static initializer and indexed by the slot that decodeString2 computes.
     */
    private static final String[] encodedStrings2;
    /**
     * Cache of the same length; a null entry means that slot has not been decoded yet.
     */
    private static final String[] decodedStrings3;
}
