package com.H.h.H.S.auth;

import com.norsarix.bridge.license.ReflectionUtil2;
import com.product.plugin.core.ui.ActionContext;
import com.H.h.H.dialog.Message;
import com.H.h.H.S.dialog.Notification2;
import com.H.h.H.S.dialog.PanelHandler;
import com.product.plugin.core.ui.model.StateKey;
import com.product.plugin.core.ui.model.StateKeys;
import com.intellij.ide.IdeBundle;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class EditorNotificationSection<T extends PanelHandler> extends ControlFlags<T>  {
  private final @NlsContexts.DialogTitle @Nullable String title;
  private JLabel titleLabel;

  EditorNotificationSection(@NotNull T productPanel) {
    this(productPanel, null);
  }

  EditorNotificationSection(@NotNull T productPanel, @NlsContexts.DialogTitle @Nullable String title) {
    super(productPanel);

    this.title = title;
    setLayout(new BorderLayout());
  }

  static @NotNull JBFont titleFont() {
    return JBFont.regular().biggerOn(7).asBold();
  }

  void setTitleVisible(boolean visible) {
    titleLabel.setVisible(visible && titleLabel.getText() != null);
  }

  @Override
  protected final void initComponents(long key) {
    long titleKey = key ^ 0xc14fe6ca4b0L;
    long bodyKey = key ^ 0x380ee5c4aa79L;
    int bodyKeyHigh = (int) (bodyKey >>> 48);
    int bodyKeyMiddle = (int) (bodyKey << 16 >>> 32);
    int bodyKeyLow = (int) (bodyKey << 48 >>> 48);
    long statusKey = key ^ 0x3372a3115dbcL;
    titleLabel = createTitleLabel(titleKey);
    add(titleLabel, decryptString(-425715360 - -(char) -13229, 425715360 - (char) -6973, (int) key));
    JPanel body = createBodyPanel((char) bodyKeyHigh, bodyKeyMiddle, bodyKeyLow);
    add(body, decryptString(-425715360 - -(char) -13230, 425715360 - 27461, (int) key));
    @Nullable JPanel status = createStatusPanel(body, statusKey);
    if (status != null) {
      add(status, decryptString(-425715360 - -(char) -13231, 425715360 - (char) -8327, (int) key));
    }
  }

  @NotNull JLabel createTitleLabel(long key) {
    JLabel label = new JLabel(title);
    label.setFont(titleFont());
    label.setBorder(JBUI.Borders.empty(24, horizontalIndent(), 20, 0));
    label.setVisible(false);
    return label;
  }

  abstract @NotNull JPanel createBodyPanel(char keyHigh, int keyMiddle, int keyLow);

  /**
   * @return {@code true} if, while a banner is shown, the body should get a top border as high as the status panel
   * and the horizontal indent on both sides
   */
  protected boolean shouldAddBorder() {
    return false;
  }

  @Nullable JPanel createStatusPanel(@Nullable  JPanel body, long key) {
    long subscriptionKey = key ^ 0x663e78b560a8L;
    int keyHigh = (int) (subscriptionKey >>> 48);
    int keyMiddle = (int) (subscriptionKey << 16 >>> 32);
    int keyLow = (int) (subscriptionKey << 48 >>> 48);
    JBPanel<?> statusPanel = UiFactory.createPanel();
    StateStore.subscribe(
      StateKeys.ERROR_NOTIFICATION,
      (char) keyHigh,
      StateKeys.INFO_NOTIFICATION,
      (Consumer<Pair>) overrides -> {
        long bannerKey = 0x755c7cd0aa14L ^ 0x1f07caf6dc6eL;
        Notification2 first = (Notification2) overrides.first;
        Notification2 second = (Notification2) overrides.second;
        if (first != null) {
          addBanner(first, statusPanel, body, StateKeys.ERROR_NOTIFICATION, EditorNotificationPanel.Status.Error, bannerKey);
        } else if (second != null) {
          addBanner(second, statusPanel, body, StateKeys.INFO_NOTIFICATION, EditorNotificationPanel.Status.Info, bannerKey);
        } else {
          addBanner(null, statusPanel, body, null, null, bannerKey);
        }
      },
      keyMiddle,
      keyLow
    );
    statusPanel.setBorder(JBUI.Borders.empty(1));
    return statusPanel;
  }

    private void addBanner(@NlsSafe @Nullable Notification2 statusText,
      @NotNull JPanel statusPanel,
      @Nullable JComponent body,
      @Nullable StateKey dismissKey,
      @Nullable EditorNotificationPanel.Status status,
      long key) {

    statusPanel.removeAll();
    GroupLayout statusLayout = new GroupLayout(statusPanel);
    statusPanel.setLayout(statusLayout);

    GroupLayout.SequentialGroup horizontalGroup = statusLayout.createSequentialGroup();
    GroupLayout.SequentialGroup verticalGroup = statusLayout.createSequentialGroup();

    statusLayout.setHorizontalGroup(horizontalGroup);
    statusLayout.setVerticalGroup(verticalGroup);

    var borderWidth = isIndentDisabled() ? 0 : horizontalIndent();
    if (body != null) {
      body.setBorder(JBUI.Borders.empty(0, borderWidth));
    }
    if (statusText != null && dismissKey != null && status != null) {
      final int height = switch (dialogSize) {
        case WIDE -> 450;
        case NARROW -> 320;
      };
      var width = switch (dialogSize) {
        case WIDE -> 660;
        case NARROW -> 480;
      };
      var desiredWidth = JBUI.scale(width);

      String bannerText = statusText.getText();

      String tooltipeded = HtmlChunk.raw(bannerText).wrapWith(HtmlChunk.div(decryptString(-1239004710 - -12825, -1239004710 - 7047, (int) key) + height + decryptString(-1239004710 - -12826, -1239004710 - -9839, (int) key))).wrapWith(HtmlChunk.html()).toString();
      InlineBanner banner = new TextResolver(this, tooltipeded, status);
      Message[] actions = statusText.getActions();
      for (var action : actions) {
        banner.addAction(action.getText(), () -> {
          // Invokes the action's handler reflectively with the current action context
          try {
            long methodKey = 94905345438098L;
            long contextKey = methodKey ^ 0x39cc6e358562L;
            Consumer handler = action.getHandler();
            Object[] arguments = ReflectionUtil2.packArguments((ActionContext) StateStore.get(contextKey, StateKeys.ACTION_CONTEXT));
            Method method = ReflectionUtil2.resolveMethod(-1033471030603960506L, methodKey);
            try {
              method.invoke(handler, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      }
      UiFactory.makeTransparent(banner);

      boolean showClose = statusText.isCloseable();
      if (showClose) {
        banner.setCloseAction(() -> StateStore.set(0x5e891aeac26L ^ 0x2314af39bf02L, dismissKey, null));
      }
      banner.showCloseButton(showClose);
      horizontalGroup.addComponent(banner, desiredWidth, desiredWidth, desiredWidth);
      verticalGroup.addComponent(banner);

      if (body != null) {
        final boolean shouldAddBorder = shouldAddBorder();
        if (shouldAddBorder) {
          body.setBorder(JBUI.Borders.empty(JBInsets.create(() -> new Insets(statusPanel.getHeight(),
                                                                             borderWidth, 0, borderWidth),
                                                            new Insets(0, 0, 0, 0))));
        }
      }
      if (AccessibleAnnouncerUtil.isAnnouncingAvailable()) {
        AccessibleAnnouncerUtil.announce(banner, IdeBundle.message(decryptString(-1239004710 - -12827, -1239004710 - 6438, (int) key)) + decryptString(-1239004710 - -12828, 1239004710 + 138, (int) key) + bannerText, false);
      }
    }
    revalidate();
    repaint();
  }

      private static String decryptString(int seedMasked, int lengthMasked, int masterKey) {
          // Compute the index of the requested string in the table
          int hashKey = (seedMasked ^ masterKey ^ 0x00d8a) & 0xffff;
          // If the string hasn't been decrypted yet, perform the decryption logic
          if (EditorNotificationSection.decodedStrings[hashKey] == null) {
              // Convert the encoded string to a char array
              char[] e = EditorNotificationSection.encodedStrings[hashKey].toCharArray();
              // Determine the initial key based on the first character
              int i = 0;
              switch (e[i] & 0xff) {
                  case 0:
                      i = 57;
                      break;
                  case 1:
                      i = 51;
                      break;
                  case 2:
                      i = 19;
                      break;
                  case 3:
                      i = 5;
                      break;
                  case 4:
                      i = 112;
                      break;
                  case 5:
                      i = 218;
                      break;
                  case 6:
                      i = 89;
                      break;
                  case 7:
                      i = 126;
                      break;
                  case 8:
                      i = 167;
                      break;
                  case 9:
                      i = 164;
                      break;
                  case 10:
                      i = 185;
                      break;
                  case 11:
                      i = 242;
                      break;
                  case 12:
                      i = 204;
                      break;
                  case 13:
                      i = 181;
                      break;
                  case 14:
                      i = 124;
                      break;
                  case 15:
                      i = 150;
                      break;
                  case 16:
                      i = 21;
                      break;
                  case 17:
                      i = 179;
                      break;
                  case 18:
                      i = 71;
                      break;
                  case 19:
                      i = 130;
                      break;
                  case 20:
                      i = 212;
                      break;
                  case 21:
                      i = 4;
                      break;
                  case 22:
                      i = 192;
                      break;
                  case 23:
                      i = 225;
                      break;
                  case 24:
                      i = 160;
                      break;
                  case 25:
                      i = 243;
                      break;
                  case 26:
                      i = 123;
                      break;
                  case 27:
                      i = 251;
                      break;
                  case 28:
                      i = 78;
                      break;
                  case 29:
                      i = 221;
                      break;
                  case 30:
                      i = 27;
                      break;
                  case 31:
                      i = 210;
                      break;
                  case 32:
                      i = 85;
                      break;
                  case 33:
                      i = 66;
                      break;
                  case 34:
                      i = 36;
                      break;
                  case 35:
                      i = 24;
                      break;
                  case 36:
                      i = 30;
                      break;
                  case 37:
                      i = 2;
                      break;
                  case 38:
                      i = 95;
                      break;
                  case 39:
                      i = 217;
                      break;
                  case 40:
                      i = 182;
                      break;
                  case 41:
                      i = 98;
                      break;
                  case 42:
                      i = 0;
                      break;
                  case 43:
                      i = 138;
                      break;
                  case 44:
                      i = 213;
                      break;
                  case 45:
                      i = 69;
                      break;
                  case 46:
                      i = 144;
                      break;
                  case 47:
                      i = 117;
                      break;
                  case 48:
                      i = 109;
                      break;
                  case 49:
                      i = 60;
                      break;
                  case 50:
                      i = 173;
                      break;
                  case 51:
                      i = 157;
                      break;
                  case 52:
                      i = 143;
                      break;
                  case 53:
                      i = 7;
                      break;
                  case 54:
                      i = 106;
                      break;
                  case 55:
                      i = 113;
                      break;
                  case 56:
                      i = 33;
                      break;
                  case 57:
                      i = 111;
                      break;
                  case 58:
                      i = 190;
                      break;
                  case 59:
                      i = 125;
                      break;
                  case 60:
                      i = 253;
                      break;
                  case 61:
                      i = 134;
                      break;
                  case 62:
                      i = 94;
                      break;
                  case 63:
                      i = 56;
                      break;
                  case 64:
                      i = 50;
                      break;
                  case 65:
                      i = 52;
                      break;
                  case 66:
                      i = 147;
                      break;
                  case 67:
                      i = 234;
                      break;
                  case 68:
                      i = 47;
                      break;
                  case 69:
                      i = 96;
                      break;
                  case 70:
                      i = 76;
                      break;
                  case 71:
                      i = 158;
                      break;
                  case 72:
                      i = 74;
                      break;
                  case 73:
                      i = 103;
                      break;
                  case 74:
                      i = 34;
                      break;
                  case 75:
                      i = 116;
                      break;
                  case 76:
                      i = 154;
                      break;
                  case 77:
                      i = 161;
                      break;
                  case 78:
                      i = 238;
                      break;
                  case 79:
                      i = 46;
                      break;
                  case 80:
                      i = 105;
                      break;
                  case 81:
                      i = 32;
                      break;
                  case 82:
                      i = 35;
                      break;
                  case 83:
                      i = 180;
                      break;
                  case 84:
                      i = 178;
                      break;
                  case 85:
                      i = 119;
                      break;
                  case 86:
                      i = 75;
                      break;
                  case 87:
                      i = 1;
                      break;
                  case 88:
                      i = 48;
                      break;
                  case 89:
                      i = 122;
                      break;
                  case 90:
                      i = 163;
                      break;
                  case 91:
                      i = 121;
                      break;
                  case 92:
                      i = 11;
                      break;
                  case 93:
                      i = 10;
                      break;
                  case 94:
                      i = 196;
                      break;
                  case 95:
                      i = 14;
                      break;
                  case 96:
                      i = 23;
                      break;
                  case 97:
                      i = 240;
                      break;
                  case 98:
                      i = 102;
                      break;
                  case 99:
                      i = 202;
                      break;
                  case 100:
                      i = 162;
                      break;
                  case 101:
                      i = 58;
                      break;
                  case 102:
                      i = 247;
                      break;
                  case 103:
                      i = 171;
                      break;
                  case 104:
                      i = 220;
                      break;
                  case 105:
                      i = 54;
                      break;
                  case 106:
                      i = 222;
                      break;
                  case 107:
                      i = 99;
                      break;
                  case 108:
                      i = 84;
                      break;
                  case 109:
                      i = 110;
                      break;
                  case 110:
                      i = 100;
                      break;
                  case 111:
                      i = 175;
                      break;
                  case 112:
                      i = 231;
                      break;
                  case 113:
                      i = 91;
                      break;
                  case 114:
                      i = 183;
                      break;
                  case 115:
                      i = 97;
                      break;
                  case 116:
                      i = 208;
                      break;
                  case 117:
                      i = 254;
                      break;
                  case 118:
                      i = 37;
                      break;
                  case 119:
                      i = 227;
                      break;
                  case 120:
                      i = 246;
                      break;
                  case 121:
                      i = 53;
                      break;
                  case 122:
                      i = 118;
                      break;
                  case 123:
                      i = 235;
                      break;
                  case 124:
                      i = 236;
                      break;
                  case 125:
                      i = 131;
                      break;
                  case 126:
                      i = 228;
                      break;
                  case 127:
                      i = 194;
                      break;
                  case 128:
                      i = 241;
                      break;
                  case 129:
                      i = 151;
                      break;
                  case 130:
                      i = 141;
                      break;
                  case 131:
                      i = 59;
                      break;
                  case 132:
                      i = 44;
                      break;
                  case 133:
                      i = 198;
                      break;
                  case 134:
                      i = 68;
                      break;
                  case 135:
                      i = 215;
                      break;
                  case 136:
                      i = 139;
                      break;
                  case 137:
                      i = 26;
                      break;
                  case 138:
                      i = 88;
                      break;
                  case 139:
                      i = 8;
                      break;
                  case 140:
                      i = 216;
                      break;
                  case 141:
                      i = 81;
                      break;
                  case 142:
                      i = 25;
                      break;
                  case 143:
                      i = 159;
                      break;
                  case 144:
                      i = 153;
                      break;
                  case 145:
                      i = 207;
                      break;
                  case 146:
                      i = 140;
                      break;
                  case 147:
                      i = 115;
                      break;
                  case 148:
                      i = 214;
                      break;
                  case 149:
                      i = 149;
                      break;
                  case 150:
                      i = 137;
                      break;
                  case 151:
                      i = 18;
                      break;
                  case 152:
                      i = 120;
                      break;
                  case 153:
                      i = 82;
                      break;
                  case 154:
                      i = 28;
                      break;
                  case 155:
                      i = 86;
                      break;
                  case 156:
                      i = 40;
                      break;
                  case 157:
                      i = 219;
                      break;
                  case 158:
                      i = 12;
                      break;
                  case 159:
                      i = 93;
                      break;
                  case 160:
                      i = 255;
                      break;
                  case 161:
                      i = 195;
                      break;
                  case 162:
                      i = 205;
                      break;
                  case 163:
                      i = 16;
                      break;
                  case 164:
                      i = 107;
                      break;
                  case 165:
                      i = 229;
                      break;
                  case 166:
                      i = 70;
                      break;
                  case 167:
                      i = 39;
                      break;
                  case 168:
                      i = 15;
                      break;
                  case 169:
                      i = 148;
                      break;
                  case 170:
                      i = 226;
                      break;
                  case 171:
                      i = 63;
                      break;
                  case 172:
                      i = 199;
                      break;
                  case 173:
                      i = 6;
                      break;
                  case 174:
                      i = 17;
                      break;
                  case 175:
                      i = 174;
                      break;
                  case 176:
                      i = 61;
                      break;
                  case 177:
                      i = 73;
                      break;
                  case 178:
                      i = 232;
                      break;
                  case 179:
                      i = 170;
                      break;
                  case 180:
                      i = 187;
                      break;
                  case 181:
                      i = 80;
                      break;
                  case 182:
                      i = 252;
                      break;
                  case 183:
                      i = 127;
                      break;
                  case 184:
                      i = 206;
                      break;
                  case 185:
                      i = 197;
                      break;
                  case 186:
                      i = 224;
                      break;
                  case 187:
                      i = 55;
                      break;
                  case 188:
                      i = 132;
                      break;
                  case 189:
                      i = 114;
                      break;
                  case 190:
                      i = 49;
                      break;
                  case 191:
                      i = 43;
                      break;
                  case 192:
                      i = 92;
                      break;
                  case 193:
                      i = 189;
                      break;
                  case 194:
                      i = 128;
                      break;
                  case 195:
                      i = 3;
                      break;
                  case 196:
                      i = 239;
                      break;
                  case 197:
                      i = 201;
                      break;
                  case 198:
                      i = 186;
                      break;
                  case 199:
                      i = 77;
                      break;
                  case 200:
                      i = 22;
                      break;
                  case 201:
                      i = 29;
                      break;
                  case 202:
                      i = 193;
                      break;
                  case 203:
                      i = 156;
                      break;
                  case 204:
                      i = 87;
                      break;
                  case 205:
                      i = 177;
                      break;
                  case 206:
                      i = 31;
                      break;
                  case 207:
                      i = 64;
                      break;
                  case 208:
                      i = 108;
                      break;
                  case 209:
                      i = 146;
                      break;
                  case 210:
                      i = 41;
                      break;
                  case 211:
                      i = 230;
                      break;
                  case 212:
                      i = 145;
                      break;
                  case 213:
                      i = 42;
                      break;
                  case 214:
                      i = 13;
                      break;
                  case 215:
                      i = 188;
                      break;
                  case 216:
                      i = 168;
                      break;
                  case 217:
                      i = 245;
                      break;
                  case 218:
                      i = 250;
                      break;
                  case 219:
                      i = 38;
                      break;
                  case 220:
                      i = 249;
                      break;
                  case 221:
                      i = 223;
                      break;
                  case 222:
                      i = 83;
                      break;
                  case 223:
                      i = 152;
                      break;
                  case 224:
                      i = 203;
                      break;
                  case 225:
                      i = 142;
                      break;
                  case 226:
                      i = 136;
                      break;
                  case 227:
                      i = 129;
                      break;
                  case 228:
                      i = 155;
                      break;
                  case 229:
                      i = 209;
                      break;
                  case 230:
                      i = 133;
                      break;
                  case 231:
                      i = 200;
                      break;
                  case 232:
                      i = 244;
                      break;
                  case 233:
                      i = 191;
                      break;
                  case 234:
                      i = 169;
                      break;
                  case 235:
                      i = 166;
                      break;
                  case 236:
                      i = 72;
                      break;
                  case 237:
                      i = 65;
                      break;
                  case 238:
                      i = 233;
                      break;
                  case 239:
                      i = 79;
                      break;
                  case 240:
                      i = 90;
                      break;
                  case 241:
                      i = 176;
                      break;
                  case 242:
                      i = 165;
                      break;
                  case 243:
                      i = 101;
                      break;
                  case 244:
                      i = 67;
                      break;
                  case 245:
                      i = 248;
                      break;
                  case 246:
                      i = 62;
                      break;
                  case 247:
                      i = 172;
                      break;
                  case 248:
                      i = 45;
                      break;
                  case 249:
                      i = 184;
                      break;
                  case 250:
                      i = 104;
                      break;
                  case 251:
                      i = 9;
                      break;
                  case 252:
                      i = 237;
                      break;
                  case 253:
                      i = 135;
                      break;
                  case 254:
                      i = 211;
                      break;
                  default:
                      i = 20;
                      break;
              }

              int g = i;
              // Derive two independent key values (h and x) from the low and high byte of the unmasked key
              int l = lengthMasked ^ masterKey;
              int h = (l) & 0x000000ff; // bits 0-7
              int x = (l & 0x0000ffff) >>> 8; // bits 8-15
              
              // Subtract the initial key (g) from h and x, modulo 256
              h = h - g;
              if (h < 0) {
                  h = h + 256;
              }
              x = x - g;
              if (x < 0) {
                  x = x + 256;
              }

              // Iterate over the encoded string, modifying its characters based on the derived keys
              for (int z = 0; z < e.length; z++) {
                  int w = z % 2;
                  switch (w) {
                      case 0:
                          // XOR the current character with the first key (h)
                          e[z] = (char) (e[z] ^ h);
                          // Rotate the key and update it based on the current character
                          h = h << 5 | h >>> 3;
                          h = h ^ e[z];
                          h = h & 0x000000ff;
                          break;
                      
                      default:
                          // XOR the current character with the second key (x)
                          e[z] = (char) (e[z] ^ x);
                          // Rotate the key and update it based on the current character
                          x = x << 5 | x >>> 3;
                          x = x ^ e[z];
                          x = x & 0x000000ff;
                          break;
                  }
              }
              // Store the decrypted string in the cache
              EditorNotificationSection.decodedStrings[hashKey] = (new String(e)).intern();
          }
          // Return the decrypted string from the cache
          return EditorNotificationSection.decodedStrings[hashKey];
      }

  static private final String[] encodedStrings, decodedStrings;

    @SuppressWarnings({"unchecked"}) private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

  static {
    // Each block is a sequence of chunks, every chunk prefixed by its length; chunk characters are
    // XORed with the block's salt and a 7-entry key cycle
    String[] strings = new String[17];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u0005';
    int position = -1;
    int salt = 10;
    boolean lastBlock = false;
    while (true) {
      char[] chars = data.substring(++position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int key;
        switch (index % 7) {
          case 0:
            key = 119;
            break;
          case 1:
            key = 41;
            break;
          case 2:
            key = 118;
            break;
          case 3:
            key = 57;
            break;
          case 4:
            key = 90;
            break;
          case 5:
            key = 89;
            break;
          default:
            key = 57;
            break;
        }
        chars[index] = (char) (chars[index] ^ (salt ^ key));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      salt = 48;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

}
