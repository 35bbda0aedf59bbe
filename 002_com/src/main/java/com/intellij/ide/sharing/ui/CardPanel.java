package com.intellij.ide.sharing.ui;

import com.H.h.H.S.auth.ControlFlags;
import com.intellij.ide.J.R.ConsentState;
import com.intellij.ide.dialogs.ClientSession2;
import com.intellij.ide.dispatch.ActionTarget;
import com.intellij.ide.dispatch.ParticipantInfo;
import com.intellij.ui.components.JBPanel;

import java.awt.CardLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

class CardPanel<T extends JBPanel<?>> extends ControlFlags<ActionTarget> {
    private final @NotNull T panel;
    private final @NotNull JComponent component;
    private final @Nullable JComponent secondary;
    private final @Nullable Consumer<ParticipantInfo<ConsentState>> callback;
    private final boolean flag;
    private static final String[] encodedStrings;
    private static final String[] stringCache;

    CardPanel(@NotNull ClientSession2 session, @NotNull ActionTarget target, @NotNull JBPanel panel, @NotNull JComponent component, @Nullable JComponent secondary, @Nullable Consumer callback, long id, boolean flag) {
        super(id ^ 0x34a330a5bd6aL, target);
        this.panel = (T) panel;
        this.component = component;
        this.secondary = secondary;
        this.callback = callback;
        this.flag = flag;
    }

    @NotNull
    JBPanel getPanel(long id) {
        try {
            return (JBPanel) ReflectionUtil.field(-7398628672744341154L, id).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void initComponents(long id) {
        try {
            long key = id ^ 0x798b61815011L;
            String str = ControlFlags.getMarker();
            CardLayout cardLayout = new CardLayout();
            setLayout(cardLayout);
            add(((ConsentState) ReflectionUtil.field(1304121524272072604L, id).get(null)).name(), (JBPanel) ReflectionUtil.field(1193082763211196546L, id).get(this));
            if (str == null) {
                if (ReflectionUtil.field(1193170935317701692L, id).getBoolean(this)) {
                    JComponent jComponent = (JComponent) ReflectionUtil.field(1193235790877549720L, id).get(this);
                    if (id > 0 && str == null && jComponent != ((JBPanel) ReflectionUtil.field(1193082763211196546L, id).get(this))) {
                        add(((ConsentState) ReflectionUtil.field(1304213106623973961L, id).get(null)).name(), (JComponent) ReflectionUtil.field(1193235790877549720L, id).get(this));
                    }
                    if (id > 0 && str == null && ((JComponent) ReflectionUtil.field(1193273514636088845L, id).get(this)) != null) {
                        add(decode(371583450 - 25147, -371583450 - 3998, (int) id), (JComponent) ReflectionUtil.field(1193273514636088845L, id).get(this));
                    }
                }
            }
            ActionTarget panel = (ActionTarget) ReflectionUtil.field(1237747266907495295L, id).get(this);
            Object c = ReflectionUtil.field(1241910414870403156L, id).get(null);
            Object[] args = ReflectionUtil.args(c, key, (Consumer<ParticipantInfo>) participant -> {
                try {
                    long key2 = 96063015470576L ^ 0x19f64ad9b4beL;
                    long key3 = 96063015470576L ^ 0x65e573b718a3L;
                    int n1 = (int) (key3 >>> 48);
                    int n2 = (int) (key3 << 16 >>> 32);
                    int n3 = (int) (key3 << 48 >>> 48);
                    long key4 = 96063015470576L ^ 0x3350eeefecc1L;
                    int n4 = (int) (key4 >>> 48);
                    int n5 = (int) (key4 << 16 >>> 32);
                    int n6 = (int) (key4 << 48 >>> 48);
                    String str2 = ControlFlags.getMarker();
                    boolean ready = str2 == null && (Boolean) ReflectionUtil.method(-4058849351138328930L, 96063015470576L).invoke(participant, ReflectionUtil.args(key2));
                    if (ready) {
                        if (((JComponent) ReflectionUtil.field(-4167211110208388951L, 96063015470576L).get(this)) != null) {
                            ReflectionUtil.method(-4166991308262894321L, 96063015470576L).invoke(null, ReflectionUtil.args((char) n1, this, cardLayout, decode(-1776915990 - 6320, 1776915990 - 4831, (int) 96063015470576L), ReflectionUtil.field(-4167211110208388951L, 96063015470576L).get(this), n2, n3, ReflectionUtil.field(-4167321940163464552L, 96063015470576L).getBoolean(this)));
                        } else {
                            ReflectionUtil.method(-4166991308262894321L, 96063015470576L).invoke(null, ReflectionUtil.args((char) n1, this, cardLayout, ((ConsentState) ReflectionUtil.field(-4270142525049777864L, 96063015470576L).get(null)).name(), ReflectionUtil.field(-4167269941714903514L, 96063015470576L).get(this), n2, n3, ReflectionUtil.field(-4167321940163464552L, 96063015470576L).getBoolean(this)));
                        }
                    } else {
                        Object result = str2 != null ? participant : ReflectionUtil.method(-4059014648783666982L, 96063015470576L).invoke(participant, ReflectionUtil.args((char) n4, n5, n6));
                        ConsentState state = (ConsentState) result;
                        if (state != null) {
                            // the static table maps each state's ordinal to its case
                            switch (((int[]) ReflectionUtil.field(-4167044243475225338L, 96063015470576L).get(null))[state.ordinal()]) {
                                case 1:
                                    ReflectionUtil.method(-4166991308262894321L, 96063015470576L).invoke(null, ReflectionUtil.args((char) n1, this, cardLayout, ((ConsentState) ReflectionUtil.field(-4270142525049777864L, 96063015470576L).get(null)).name(), ReflectionUtil.field(-4167269941714903514L, 96063015470576L).get(this), n2, n3, ReflectionUtil.field(-4167321940163464552L, 96063015470576L).getBoolean(this)));
                                    if (str2 == null) {
                                        break;
                                    }
                                    // with a marker set, the second case runs as well
                                case 2:
                                    if (str2 == null && ((JComponent) ReflectionUtil.field(-4167107546722979268L, 96063015470576L).get(this)) != ((JBPanel) ReflectionUtil.field(-4167269941714903514L, 96063015470576L).get(this))) {
                                        ReflectionUtil.method(-4166991308262894321L, 96063015470576L).invoke(null, ReflectionUtil.args((char) n1, this, cardLayout, ((ConsentState) ReflectionUtil.field(-4270201296620299027L, 96063015470576L).get(null)).name(), ReflectionUtil.field(-4167107546722979268L, 96063015470576L).get(this), n2, n3, ReflectionUtil.field(-4167321940163464552L, 96063015470576L).getBoolean(this)));
                                    } else {
                                        ReflectionUtil.method(-4166991308262894321L, 96063015470576L).invoke(null, ReflectionUtil.args((char) n1, this, cardLayout, ((ConsentState) ReflectionUtil.field(-4270142525049777864L, 96063015470576L).get(null)).name(), ReflectionUtil.field(-4167269941714903514L, 96063015470576L).get(this), n2, n3, ReflectionUtil.field(-4167321940163464552L, 96063015470576L).getBoolean(this)));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    Consumer<ParticipantInfo<ConsentState>> consumer = (Consumer) ReflectionUtil.field(-4166832040783061433L, 96063015470576L).get(this);
                    if (str2 == null && consumer == null) {
                        return;
                    }
                    ReflectionUtil.method(-4283295992563674417L, 96063015470576L).invoke(consumer, ReflectionUtil.args(participant));
                } catch (InvocationTargetException e) {
                    throw sneakyThrow(e.getTargetException());
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            ReflectionUtil.method(1226700906403825083L, id).invoke(panel, args);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Shows the named card, or replaces the container's content with the given component
    private static void showCard(@NotNull char type, @NotNull JComponent container, @NotNull CardLayout layout, @NotNull String name, @NotNull JComponent component, int type2, int name2, boolean isComplete) {
        String str = ControlFlags.getMarker();
        if (type2 <= 0) {
            return;
        }
        if (isComplete) {
            layout.show(container, name);
            if (str == null) {
                return;
            }
        }
        container.removeAll();
        container.add(name, component);
        container.revalidate();
        container.repaint();
    }

    // Decodes the string picked by the first and third argument once and caches it
    private static String decode(int part1, int part2, int part3) {
        int ein;
        int encKey = (part1 ^ part3 ^ (-27445)) & 65535;
        String result = stringCache[encKey];
        if (result == null) {
            char[] temp = encodedStrings[encKey].toCharArray();
            switch (temp[0] & 255) {
                case 0:
                    ein = 240;
                    break;
                case 1:
                    ein = 28;
                    break;
                case 2:
                    ein = 178;
                    break;
                case 3:
                    ein = 73;
                    break;
                case 4:
                    ein = 65;
                    break;
                case 5:
                    ein = 113;
                    break;
                case 6:
                    ein = 95;
                    break;
                case 7:
                    ein = 61;
                    break;
                case 8:
                    ein = 4;
                    break;
                case 9:
                    ein = 220;
                    break;
                case 10:
                    ein = 76;
                    break;
                case 11:
                    ein = 233;
                    break;
                case 12:
                    ein = 5;
                    break;
                case 13:
                    ein = 104;
                    break;
                case 14:
                    ein = 245;
                    break;
                case 15:
                    ein = 96;
                    break;
                case 16:
                    ein = 70;
                    break;
                case 17:
                    ein = 157;
                    break;
                case 18:
                    ein = 48;
                    break;
                case 19:
                    ein = 22;
                    break;
                case 20:
                    ein = 122;
                    break;
                case 21:
                    ein = 160;
                    break;
                case 22:
                    ein = 182;
                    break;
                case 23:
                    ein = 119;
                    break;
                case 24:
                    ein = 201;
                    break;
                case 25:
                    ein = 195;
                    break;
                case 26:
                    ein = 179;
                    break;
                case 27:
                    ein = 13;
                    break;
                case 28:
                    ein = 213;
                    break;
                case 29:
                    ein = 185;
                    break;
                case 30:
                    ein = 135;
                    break;
                case 31:
                    ein = 239;
                    break;
                case 32:
                    ein = 77;
                    break;
                case 33:
                    ein = 223;
                    break;
                case 34:
                    ein = 110;
                    break;
                case 35:
                    ein = 36;
                    break;
                case 36:
                    ein = 251;
                    break;
                case 37:
                    ein = 112;
                    break;
                case 38:
                    ein = 37;
                    break;
                case 39:
                    ein = 217;
                    break;
                case 40:
                    ein = 137;
                    break;
                case 41:
                    ein = 247;
                    break;
                case 42:
                    ein = 132;
                    break;
                case 43:
                    ein = 244;
                    break;
                case 44:
                    ein = 75;
                    break;
                case 45:
                    ein = 166;
                    break;
                case 46:
                    ein = 176;
                    break;
                case 47:
                    ein = 38;
                    break;
                case 48:
                    ein = 125;
                    break;
                case 49:
                    ein = 100;
                    break;
                case 50:
                    ein = 103;
                    break;
                case 51:
                    ein = 139;
                    break;
                case 52:
                    ein = 252;
                    break;
                case 53:
                    ein = 87;
                    break;
                case 54:
                    ein = 117;
                    break;
                case 55:
                    ein = 222;
                    break;
                case 56:
                    ein = 45;
                    break;
                case 57:
                    ein = 226;
                    break;
                case 58:
                    ein = 102;
                    break;
                case 59:
                    ein = 243;
                    break;
                case 60:
                    ein = 115;
                    break;
                case 61:
                    ein = 67;
                    break;
                case 62:
                    ein = 208;
                    break;
                case 63:
                    ein = 2;
                    break;
                case 64:
                    ein = 211;
                    break;
                case 65:
                    ein = 46;
                    break;
                case 66:
                    ein = 202;
                    break;
                case 67:
                    ein = 155;
                    break;
                case 68:
                    ein = 43;
                    break;
                case 69:
                    ein = 106;
                    break;
                case 70:
                    ein = 161;
                    break;
                case 71:
                    ein = 133;
                    break;
                case 72:
                    ein = 0;
                    break;
                case 73:
                    ein = 225;
                    break;
                case 74:
                    ein = 54;
                    break;
                case 75:
                    ein = 9;
                    break;
                case 76:
                    ein = 93;
                    break;
                case 77:
                    ein = 165;
                    break;
                case 78:
                    ein = 57;
                    break;
                case 79:
                    ein = 47;
                    break;
                case 80:
                    ein = 12;
                    break;
                case 81:
                    ein = 199;
                    break;
                case 82:
                    ein = 144;
                    break;
                case 83:
                    ein = 7;
                    break;
                case 84:
                    ein = 92;
                    break;
                case 85:
                    ein = 99;
                    break;
                case 86:
                    ein = 169;
                    break;
                case 87:
                    ein = 221;
                    break;
                case 88:
                    ein = 82;
                    break;
                case 89:
                    ein = 190;
                    break;
                case 90:
                    ein = 177;
                    break;
                case 91:
                    ein = 10;
                    break;
                case 92:
                    ein = 136;
                    break;
                case 93:
                    ein = 193;
                    break;
                case 94:
                    ein = 127;
                    break;
                case 95:
                    ein = 171;
                    break;
                case 96:
                    ein = 255;
                    break;
                case 97:
                    ein = 180;
                    break;
                case 98:
                    ein = 216;
                    break;
                case 99:
                    ein = 27;
                    break;
                case 100:
                    ein = 232;
                    break;
                case 101:
                    ein = 131;
                    break;
                case 102:
                    ein = 1;
                    break;
                case 103:
                    ein = 79;
                    break;
                case 104:
                    ein = 129;
                    break;
                case 105:
                    ein = 194;
                    break;
                case 106:
                    ein = 33;
                    break;
                case 107:
                    ein = 72;
                    break;
                case 108:
                    ein = 207;
                    break;
                case 109:
                    ein = 83;
                    break;
                case 110:
                    ein = 230;
                    break;
                case 111:
                    ein = 248;
                    break;
                case 112:
                    ein = 183;
                    break;
                case 113:
                    ein = 209;
                    break;
                case 114:
                    ein = 88;
                    break;
                case 115:
                    ein = 23;
                    break;
                case 116:
                    ein = 192;
                    break;
                case 117:
                    ein = 229;
                    break;
                case 118:
                    ein = 118;
                    break;
                case 119:
                    ein = 74;
                    break;
                case 120:
                    ein = 111;
                    break;
                case 121:
                    ein = 94;
                    break;
                case 122:
                    ein = 26;
                    break;
                case 123:
                    ein = 153;
                    break;
                case 124:
                    ein = 116;
                    break;
                case 125:
                    ein = 64;
                    break;
                case 126:
                    ein = 149;
                    break;
                case 127:
                    ein = 15;
                    break;
                case 128:
                    ein = 181;
                    break;
                case 129:
                    ein = 191;
                    break;
                case 130:
                    ein = 30;
                    break;
                case 131:
                    ein = 31;
                    break;
                case 132:
                    ein = 138;
                    break;
                case 133:
                    ein = 212;
                    break;
                case 134:
                    ein = 25;
                    break;
                case 135:
                    ein = 172;
                    break;
                case 136:
                    ein = 203;
                    break;
                case 137:
                    ein = 20;
                    break;
                case 138:
                    ein = 49;
                    break;
                case 139:
                    ein = 206;
                    break;
                case 140:
                    ein = 227;
                    break;
                case 141:
                    ein = 210;
                    break;
                case 142:
                    ein = 154;
                    break;
                case 143:
                    ein = 108;
                    break;
                case 144:
                    ein = 204;
                    break;
                case 145:
                    ein = 6;
                    break;
                case 146:
                    ein = 241;
                    break;
                case 147:
                    ein = 107;
                    break;
                case 148:
                    ein = 238;
                    break;
                case 149:
                    ein = 11;
                    break;
                case 150:
                    ein = 152;
                    break;
                case 151:
                    ein = 32;
                    break;
                case 152:
                    ein = 231;
                    break;
                case 153:
                    ein = 84;
                    break;
                case 154:
                    ein = 66;
                    break;
                case 155:
                    ein = 58;
                    break;
                case 156:
                    ein = 187;
                    break;
                case 157:
                    ein = 196;
                    break;
                case 158:
                    ein = 19;
                    break;
                case 159:
                    ein = 90;
                    break;
                case 160:
                    ein = 215;
                    break;
                case 161:
                    ein = 148;
                    break;
                case 162:
                    ein = 101;
                    break;
                case 163:
                    ein = 142;
                    break;
                case 164:
                    ein = 214;
                    break;
                case 165:
                    ein = 63;
                    break;
                case 166:
                    ein = 51;
                    break;
                case 167:
                    ein = 69;
                    break;
                case 168:
                    ein = 56;
                    break;
                case 169:
                    ein = 50;
                    break;
                case 170:
                    ein = 81;
                    break;
                case 171:
                    ein = 39;
                    break;
                case 172:
                    ein = 184;
                    break;
                case 173:
                    ein = 250;
                    break;
                case 174:
                    ein = 130;
                    break;
                case 175:
                    ein = 237;
                    break;
                case 176:
                    ein = 158;
                    break;
                case 177:
                    ein = 62;
                    break;
                case 178:
                    ein = 162;
                    break;
                case 179:
                    ein = 236;
                    break;
                case 180:
                    ein = 89;
                    break;
                case 181:
                    ein = 52;
                    break;
                case 182:
                    ein = 60;
                    break;
                case 183:
                    ein = 80;
                    break;
                case 184:
                    ein = 44;
                    break;
                case 185:
                    ein = 16;
                    break;
                case 186:
                    ein = 219;
                    break;
                case 187:
                    ein = 68;
                    break;
                case 188:
                    ein = 197;
                    break;
                case 189:
                    ein = 163;
                    break;
                case 190:
                    ein = 164;
                    break;
                case 191:
                    ein = 170;
                    break;
                case 192:
                    ein = 34;
                    break;
                case 193:
                    ein = 234;
                    break;
                case 194:
                    ein = 167;
                    break;
                case 195:
                    ein = 188;
                    break;
                case 196:
                    ein = 186;
                    break;
                case 197:
                    ein = 143;
                    break;
                case 198:
                    ein = 109;
                    break;
                case 199:
                    ein = 159;
                    break;
                case 200:
                    ein = 140;
                    break;
                case 201:
                    ein = 85;
                    break;
                case 202:
                    ein = 168;
                    break;
                case 203:
                    ein = 120;
                    break;
                case 204:
                    ein = 71;
                    break;
                case 205:
                    ein = 121;
                    break;
                case 206:
                    ein = 200;
                    break;
                case 207:
                    ein = 235;
                    break;
                case 208:
                    ein = 189;
                    break;
                case 209:
                    ein = 146;
                    break;
                case 210:
                    ein = 175;
                    break;
                case 211:
                    ein = 254;
                    break;
                case 212:
                    ein = 86;
                    break;
                case 213:
                    ein = 228;
                    break;
                case 214:
                    ein = 174;
                    break;
                case 215:
                    ein = 55;
                    break;
                case 216:
                    ein = 91;
                    break;
                case 217:
                    ein = 78;
                    break;
                case 218:
                    ein = 98;
                    break;
                case 219:
                    ein = 150;
                    break;
                case 220:
                    ein = 246;
                    break;
                case 221:
                    ein = 126;
                    break;
                case 222:
                    ein = 97;
                    break;
                case 223:
                    ein = 35;
                    break;
                case 224:
                    ein = 59;
                    break;
                case 225:
                    ein = 14;
                    break;
                case 226:
                    ein = 18;
                    break;
                case 227:
                    ein = 29;
                    break;
                case 228:
                    ein = 218;
                    break;
                case 229:
                    ein = 156;
                    break;
                case 230:
                    ein = 3;
                    break;
                case 231:
                    ein = 141;
                    break;
                case 232:
                    ein = 242;
                    break;
                case 233:
                    ein = 205;
                    break;
                case 234:
                    ein = 53;
                    break;
                case 235:
                    ein = 134;
                    break;
                case 236:
                    ein = 124;
                    break;
                case 237:
                    ein = 151;
                    break;
                case 238:
                    ein = 123;
                    break;
                case 239:
                    ein = 21;
                    break;
                case 240:
                    ein = 145;
                    break;
                case 241:
                    ein = 253;
                    break;
                case 242:
                    ein = 105;
                    break;
                case 243:
                    ein = 128;
                    break;
                case 244:
                    ein = 173;
                    break;
                case 245:
                    ein = 198;
                    break;
                case 246:
                    ein = 41;
                    break;
                case 247:
                    ein = 224;
                    break;
                case 248:
                    ein = 249;
                    break;
                case 249:
                    ein = 24;
                    break;
                case 250:
                    ein = 147;
                    break;
                case 251:
                    ein = 8;
                    break;
                case 252:
                    ein = 42;
                    break;
                case 253:
                    ein = 40;
                    break;
                case 254:
                    ein = 17;
                    break;
                default:
                    ein = 114;
                    break;
            }
            int in = (part2 ^ part3) & 65535;
            int key = ein;
            int in1 = (in & 255) - key;
            if (in1 < 0) {
                in1 += 256;
            }
            int in2 = ((in & 65535) >>> 8) - key;
            if (in2 < 0) {
                in2 += 256;
            }
            // even and odd positions use separate rolling keys fed by the decoded chars
            for (int i = 0; i < temp.length; i++) {
                if (i % 2 == 0) {
                    temp[i] = (char) (temp[i] ^ in1);
                    in1 = (((in1 >>> 3) | (in1 << (8 - 3))) ^ temp[i]) & 255;
                } else {
                    temp[i] = (char) (temp[i] ^ in2);
                    in2 = (((in2 >>> 3) | (in2 << (8 - 3))) ^ temp[i]) & 255;
                }
            }
            stringCache[encKey] = new String(temp).intern();
        }
        return stringCache[encKey];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Splits the two encoded parts into length-prefixed chunks and XORs each with its part's key
    static {
        String[] data = new String[17];
        int index = 0;
        String source = "";
        int length = "".length();
        char current = '\n';
        int position = -1;
        int key = 4;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] c = source.substring(position, position + current).toCharArray();
            int i = 0;
            do {
                c[i] = (char) (c[i] ^ (key ^ (i % 7 == 0 ? 107 : i % 7 == 1 ? 78 : i % 7 == 2 ? 24 : i % 7 == 3 ? 51 : i % 7 == 4 ? 77 : i % 7 == 5 ? 51 : 29)));
                i++;
            } while (i < c.length);
            data[index++] = new String(c).intern();
            position += current;
            if (position < length) {
                current = source.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            source = "";
            length = "".length();
            current = '\u0006';
            position = -1;
            key = 106;
            lastPart = true;
        }
        encodedStrings = data;
        stringCache = new String[17];
    }
}
