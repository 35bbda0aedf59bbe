/*
 * Builds a panel with up to two opt-in checkboxes, one for tips and one for a subscription, plus a
 * link row that shows or hides an HTML details pane. The constructor looks up the project name,
 * the label texts and the project checks through methods resolved at runtime and called via
 * invoke. It may return early and leave the panel empty. Callers read the result through
 * isTipsChecked, isSubscriptionChecked and collectTips, and can register callbacks with addAction
 * that run each time the details are toggled. Literal strings come from decodeString, which
 * decodes entries of a table unpacked once in the static initializer and caches each result.
 */
package com.intellij.ide.dialogs;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;
import com.intellij.ide.collab.ProjectRef;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SubscriptionTipsPanel extends JPanel {
  private final JCheckBox tipsCheckBox;
  private final JCheckBox subscriptionCheckBox;

  /**
   * showTips and showSubscription stay false unless the constructor adds the matching checkbox, so
   * a checkbox that was never shown never reads as checked.
   */
  private boolean showTips;
  private boolean showSubscription;
  /**
   * Set only when the constructor passes both early returns; collectTips returns null while it is
   * false.
   */
  private boolean expanded;

  /**
   * Callbacks run in insertion order after every details toggle, for example so an owner can
   * re-layout around the resized panel.
   */
  private final @NotNull List<Runnable> actions = new ArrayList<>();

  /**
   * Each derived key below is the incoming key XORed with its own constant and handed to one
   * resolved call or helper; changing key changes all of them together.
   */
  SubscriptionTipsPanel(long key, ClientContext ctx, ProjectRef projectRef) {
    super(new GridBagLayout());
    // keys handed on to the methods that are resolved at runtime
    long nameKey = key ^ 0x5fdab0829816L;
    // The 64-bit name key is split into its top 16 bits, the middle 32 bits (bits 16 to 47) and
    // the low 16 bits; resolveColor shows the reverse step, so 0x0001_00000002_0003 splits into 1,
    // 2 and 3.
    int nameKeyHigh = (int) (nameKey >>> 48);
    int nameKeyMid = (int) (nameKey << 16 >>> 32);
    int nameKeyLow = (int) (nameKey << 48 >>> 48);
    long messageKey = key ^ 0x254a252bbbd1L;
    long projectKey = key ^ 0x5cba708a68cL;
    long appInfoKey = key ^ 0x28ea6c8f35a3L;
    long licensedKey = key ^ 0x57f746813f45L;
    long paneKey = key ^ 0x3006e18a23edL;
    long arrowKey = key ^ 0xf12e000c436L;

    // The decoded string is passed as the second argument of the static call below, and the
    // project name goes into its argument array; the String result becomes the checkbox text.
    String subscriptionLabelKey = decodeString(630708840 + 20884, -630708840 - 23514, (int) key);
    String projectName = (String) invoke(ReflectionUtil.method(8690767557549294807L, key), ctx,
        ReflectionUtil.args((char) nameKeyHigh, nameKeyMid, nameKeyLow, projectRef));
    subscriptionCheckBox = new JCheckBox((String) invoke(ReflectionUtil.method(8691976240226732571L, key), null,
        ReflectionUtil.args(messageKey, subscriptionLabelKey, new Object[]{projectName})));
    tipsCheckBox = new JCheckBox((String) invoke(ReflectionUtil.method(8691976240226732571L, key), null,
        ReflectionUtil.args(messageKey, decodeString(630708840 + 20887, 630708840 + 28485, (int) key), new Object[0])));

    boolean tipsAvailable = true;
    // The project reference is compared with the one this call returns for the context. A match
    // leads to the application-info branch, and any other project goes through the resolved
    // boolean check instead.
    ProjectRef currentProject = (ProjectRef) invoke(ReflectionUtil.method(8688939640697562247L, key), ctx,
        ReflectionUtil.args(projectKey));
    if (projectRef.equals(currentProject)) {
      ApplicationInfoEx appInfo = getApplicationInfoEx(appInfoKey);
      // With no subscription form id the constructor stops here, so the panel stays empty,
      // expanded stays false and both checkboxes are never added.
      if (appInfo.getSubscriptionFormId() == null) return;
      // For the matching project the tips checkbox depends on the application info; for other
      // projects tipsAvailable keeps its default of true.
      tipsAvailable = appInfo.areSubscriptionTipsAvailable();
    }
    else if (!(Boolean) invoke(ReflectionUtil.method(8891662083135669972L, key), ctx,
        ReflectionUtil.args(licensedKey, projectRef))) {
      return;
    }
    expanded = true;

    // Each nextLine call starts a new full-width row anchored top-left, so components stack
    // vertically in the order they are added.
    GridBag gb = new GridBag().setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL);

    if (tipsAvailable) {
      add(tipsCheckBox, gb.nextLine().insetBottom(15));
      showTips = true;
    }

    add(subscriptionCheckBox, gb.nextLine());
    showSubscription = true;

    String subscriptionDetails = (String) invoke(ReflectionUtil.method(8691976240226732571L, key), null,
        ReflectionUtil.args(messageKey, decodeString(630708840 + 20886, -630708840 - 21254, (int) key), new Object[0]));
    // The details pane starts hidden and opens its links in the browser; only toggleDetails or the
    // link listener change its visibility.
    JEditorPane details = createHtmlPane(paneKey, subscriptionDetails);
    details.addHyperlinkListener(new BrowserHyperlinkListener());
    details.setVisible(false);

    // A mutable holder is needed because the lambda can only capture effectively final locals, and
    // the same flag is shared with DetailsLinkListener so both ways of toggling agree.
    AtomicBoolean detailsExpanded = new AtomicBoolean(false);
    String link = (String) invoke(ReflectionUtil.method(8691976240226732571L, key), null,
        ReflectionUtil.args(messageKey, decodeString(630708840 + 20881, -630708840 + -(char) -28068, (int) key), new Object[0]));
    JEditorPane linkPane = createHtmlPane(paneKey, link);
    linkPane.addHyperlinkListener(new DetailsLinkListener(this, detailsExpanded, details));
    linkPane.setFont(JBUI.Fonts.smallFont());

    // Flips the flag, makes the pane's visibility match it, then runs every registered action; for
    // example, two toggles show and then hide the details and run each action twice.
    Runnable toggleDetails = () -> {
      detailsExpanded.set(!detailsExpanded.get());
      details.setVisible(detailsExpanded.get());

      actions.forEach(Runnable::run);
    };

    // The arrow component is built by a resolved static method that receives the down-arrow icon
    // and toggleDetails; its result is cast to FocusablePanel.
    FocusablePanel arrow = (FocusablePanel) invoke(ReflectionUtil.method(8892187668504349736L, key), null,
        ReflectionUtil.args(arrowKey, null, AllIcons.General.ArrowDown, toggleDetails));

    Box linePane = JBBox.createHorizontalBox();
    linePane.add(arrow);
    linePane.add(linkPane);

    // The link row sits 15 pixels below the checkboxes and the details 10 pixels below the link
    // row.
    add(linePane, gb.nextLine().insetTop(15));
    add(details, gb.nextLine().insetTop(10));
  }

  /**
   * The key argument does not affect the result; the answer is true only when the checkbox was
   * added and is selected.
   */
  boolean isTipsChecked(long key) {
    return showTips && tipsCheckBox.isSelected();
  }

  boolean isSubscriptionChecked(long key) {
    return showSubscription && subscriptionCheckBox.isSelected();
  }

  void addAction(long key, Runnable action) {
    actions.add(action);
  }

  @Nullable
  List collectTips(long key) {
    long subscriptionKey = key ^ 0x4b7264bdf029L;
    long tipsKey = key ^ 0x37c3133154ccL;
    if (!expanded) return null;

    ArrayList<String> tips = new ArrayList<>();
    if (isSubscriptionChecked(subscriptionKey)) tips.add(decodeString(-1363652280 - -15085, 1363652280 - 12573, (int) key));
    if (isTipsChecked(tipsKey)) tips.add(decodeString(-1363652280 - -15086, 1363652280 - 26946, (int) key));
    return tips;
  }

  /**
   * Builds an HTML viewer whose text is a tag carrying CSS font rules followed by a body holding
   * the given text. That text is inserted as raw HTML, not escaped, so its markup is rendered.
   */
  private static JEditorPane createHtmlPane(long key, @NlsContexts.DetailedDescription String text) {
    long colorKey = key ^ 0x21820734bdfcL;
    // The color key is split into three parts the same way as the constructor's name key, and
    // resolveColor puts them back together.
    int colorKeyHigh = (int) (colorKey >>> 48);
    int colorKeyMid = (int) (colorKey << 16 >>> 32);
    int colorKeyLow = (int) (colorKey << 48 >>> 48);
    JEditorPane pane = new SwingHelper.HtmlViewerBuilder().create();

    HtmlBuilder builder = new HtmlBuilder();
    HtmlChunk.Element cssTag = HtmlChunk.tag(decodeString(-1005437970 - 13271, -1005437970 - 14674, (int) key));
    JBFont font = JBUI.Fonts.smallFont();
    Color color = UIUtil.getLabelDisabledForeground();
    JBColor linkColor = resolveColor((char) colorKeyHigh, colorKeyMid, colorKeyLow);
    // The CSS uses the small UI font, the disabled-label foreground for text and the resolved
    // color for links.
    builder.append(cssTag.addRaw(UIUtil.getCssFontDeclaration(font, color, linkColor, null)));
    builder.append(HtmlChunk.raw(text).wrapWith(HtmlChunk.body()));

    pane.setText(builder.wrapWith(HtmlChunk.html()).toString());

    return pane;
  }

  /**
   * Always throws an IllegalStateException whose message is a decoded format string filled with
   * two more decoded strings. The key is a fixed constant, so the message does not depend on the
   * caller and the index argument is not used.
   */
  private static void fail(int index) {
    long key = 3066853831748L;
    String message = String.format(decodeString(247198020 - 2812, -247198020 - -17204, (int) key),
        decodeString(247198020 - 2811, 247198020 - 7588, (int) key),
        decodeString(247198020 - 2810, 247198020 - 25075, (int) key));
    throw new IllegalStateException(message);
  }

  /**
   * Holds the still-encoded entries; decodeString reads from it, and it is assigned once when the
   * class loads.
   */
  private static final String[] encodedStrings;

  // Unpacks the encoded string table read by decodeString.
  static {
    // The packed text is read as runs: a length character followed by that many characters. Each
    // character is XORed with the mask XOR a salt that cycles every seven positions, and each run
    // becomes one table entry. When the first source is used up, a second source is read the same
    // way with its own mask and first run length, and then the loop ends.
    String[] strings = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '\u0015';
    int position = -1;
    int mask = 81;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int salt = switch (i % 7) {
          case 0 -> 118;
          case 1 -> 67;
          case 2 -> 103;
          case 3 -> 49;
          case 4 -> 52;
          case 5 -> 3;
          default -> 65;
        };
        chars[i] = (char) (chars[i] ^ (mask ^ salt));
      }
      strings[count++] = new String(chars).intern();
      // position ends on the next length character, and the loop's increment then steps past it
      // before the next substring.
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
      }
      else if (lastPart) {
        break;
      }
      else {
        lastPart = true;
        packed = "";
        packedLength = packed.length();
        chunkLength = '\u0016';
        position = -1;
        mask = 119;
      }
    }
    encodedStrings = strings;
  }

  /**
   * Caches decoded results by index, so each entry is decoded at most once and later calls return
   * the same interned string.
   */
  private static final String[] decodedStrings = new String[11];

  private static String decodeString(int p1, int p2, int p3) {
    // Only the low 16 bits of p1 XOR p3 XOR 0x5204 pick the entry, so different argument triples
    // can reach the same index.
    int idx = (p1 ^ p3 ^ 0x5204) & 0xFFFF;

    if (SubscriptionTipsPanel.decodedStrings[idx] != null) {
      return SubscriptionTipsPanel.decodedStrings[idx];
    } else {
      char[] buf = SubscriptionTipsPanel.encodedStrings[idx].toCharArray();
      int key = 0;

      // The low byte of the first encoded character picks a per-entry byte from this fixed table,
      // and that byte is used to derive both running keys.
      switch (buf[0] & 0xFF) {
        case 0 -> key = 0xAD;
        case 1 -> key = 0x89;
        case 2 -> key = 0x5B;
        case 3 -> key = 0x8A;
        case 4 -> key = 0x80;
        case 5 -> key = 0x6B;
        case 6 -> key = 0xCC;
        case 7 -> key = 0x13;
        case 8 -> key = 0x3C;
        case 9 -> key = 0xB0;
        case 10 -> key = 0xE6;
        case 11 -> key = 0xF6;
        case 12 -> key = 0x8E;
        case 13 -> key = 0x85;
        case 14 -> key = 0xD3;
        case 15 -> key = 0x50;
        case 16 -> key = 0x22;
        case 17 -> key = 0x9F;
        case 18 -> key = 0x66;
        case 19 -> key = 0xAB;
        case 20 -> key = 0xF0;
        case 21 -> key = 0xF3;
        case 22 -> key = 0x5A;
        case 23 -> key = 0x69;
        case 24 -> key = 0x41;
        case 25 -> key = 0x7B;
        case 26 -> key = 0x08;
        case 27 -> key = 0xC8;
        case 28 -> key = 0xDB;
        case 29 -> key = 0x44;
        case 30 -> key = 0x23;
        case 31 -> key = 0x53;
        case 32 -> key = 0xD5;
        case 33 -> key = 0xC4;
        case 34 -> key = 0x03;
        case 35 -> key = 0x9A;
        case 36 -> key = 0x51;
        case 37 -> key = 0x60;
        case 38 -> key = 0xA3;
        case 39 -> key = 0x8B;
        case 40 -> key = 0xF7;
        case 41 -> key = 0x25;
        case 42 -> key = 0xCD;
        case 43 -> key = 0x82;
        case 44 -> key = 0x72;
        case 45 -> key = 0x68;
        case 46 -> key = 0xB8;
        case 47 -> key = 0x17;
        case 48 -> key = 0xBC;
        case 49 -> key = 0x57;
        case 50 -> key = 0x1C;
        case 51 -> key = 0xD8;
        case 52 -> key = 0x04;
        case 53 -> key = 0xB3;
        case 54 -> key = 0x54;
        case 55 -> key = 0x87;
        case 56 -> key = 0xDC;
        case 57 -> key = 0xC1;
        case 58 -> key = 0x99;
        case 59 -> key = 0x7E;
        case 60 -> key = 0xC6;
        case 61 -> key = 0xE1;
        case 62 -> key = 0xE2;
        case 63 -> key = 0x74;
        case 64 -> key = 0x0B;
        case 65 -> key = 0xB5;
        case 66 -> key = 0x45;
        case 67 -> key = 0xBB;
        case 68 -> key = 0xF9;
        case 69 -> key = 0x48;
        case 70 -> key = 0xE8;
        case 71 -> key = 0x24;
        case 72 -> key = 0xB7;
        case 73 -> key = 0x35;
        case 74 -> key = 0xDE;
        case 75 -> key = 0x2A;
        case 76 -> key = 0x1D;
        case 77 -> key = 0xB6;
        case 78 -> key = 0x52;
        case 79 -> key = 0x7C;
        case 80 -> key = 0xF4;
        case 81 -> key = 0xD9;
        case 82 -> key = 0x62;
        case 83 -> key = 0xA5;
        case 84 -> key = 0x6E;
        case 85 -> key = 0xFF;
        case 86 -> key = 0x67;
        case 87 -> key = 0x4F;
        case 88 -> key = 0xC5;
        case 89 -> key = 0x92;
        case 90 -> key = 0x33;
        case 91 -> key = 0x78;
        case 92 -> key = 0xD1;
        case 93 -> key = 0xCF;
        case 94 -> key = 0x61;
        case 95 -> key = 0xD7;
        case 96 -> key = 0x5F;
        case 97 -> key = 0xEF;
        case 98 -> key = 0x98;
        case 99 -> key = 0x70;
        case 100 -> key = 0x64;
        case 101 -> key = 0xED;
        case 102 -> key = 0x46;
        case 103 -> key = 0xDF;
        case 104 -> key = 0x58;
        case 105 -> key = 0x88;
        case 106 -> key = 0x5E;
        case 107 -> key = 0xF5;
        case 108 -> key = 0xA6;
        case 109 -> key = 0xBE;
        case 110 -> key = 0x3B;
        case 111 -> key = 0xE4;
        case 112 -> key = 0xE3;
        case 113 -> key = 0xEB;
        case 114 -> key = 0x4E;
        case 115 -> key = 0xD6;
        case 116 -> key = 0x27;
        case 117 -> key = 0xF8;
        case 118 -> key = 0xF1;
        case 119 -> key = 0x21;
        case 120 -> key = 0x77;
        case 121 -> key = 0x2B;
        case 122 -> key = 0xCE;
        case 123 -> key = 0x97;
        case 124 -> key = 0xE0;
        case 125 -> key = 0xCB;
        case 126 -> key = 0x7A;
        case 127 -> key = 0x38;
        case 128 -> key = 0xA7;
        case 129 -> key = 0x6F;
        case 130 -> key = 0x1E;
        case 131 -> key = 0x94;
        case 132 -> key = 0x9C;
        case 133 -> key = 0x55;
        case 134 -> key = 0x0F;
        case 135 -> key = 0xFB;
        case 136 -> key = 0xC9;
        case 137 -> key = 0xFC;
        case 138 -> key = 0x59;
        case 139 -> key = 0xF2;
        case 140 -> key = 0x6A;
        case 141 -> key = 0x2F;
        case 142 -> key = 0x10;
        case 143 -> key = 0x3A;
        case 144 -> key = 0x9D;
        case 145 -> key = 0xA9;
        case 146 -> key = 0x56;
        case 147 -> key = 0x43;
        case 148 -> key = 0xCA;
        case 149 -> key = 0x0D;
        case 150 -> key = 0x65;
        case 151 -> key = 0x73;
        case 152 -> key = 0x26;
        case 153 -> key = 0x1B;
        case 154 -> key = 0xFE;
        case 155 -> key = 0x4C;
        case 156 -> key = 0x90;
        case 157 -> key = 0x75;
        case 158 -> key = 0x36;
        case 159 -> key = 0xB4;
        case 160 -> key = 0x79;
        case 161 -> key = 0xB9;
        case 162 -> key = 0xC2;
        case 163 -> key = 0x9B;
        case 164 -> key = 0x9E;
        case 165 -> key = 0xFA;
        case 166 -> key = 0x5C;
        case 167 -> key = 0x95;
        case 168 -> key = 0xBF;
        case 169 -> key = 0x15;
        case 170 -> key = 0x6D;
        case 171 -> key = 0x29;
        case 172 -> key = 0x8C;
        case 173 -> key = 0xC7;
        case 174 -> key = 0x1A;
        case 175 -> key = 0xAE;
        case 176 -> key = 0x2D;
        case 177 -> key = 0xEC;
        case 178 -> key = 0x86;
        case 179 -> key = 0xA8;
        case 180 -> key = 0x7D;
        case 181 -> key = 0x84;
        case 182 -> key = 0x81;
        case 183 -> key = 0x71;
        case 184 -> key = 0x4A;
        case 185 -> key = 0xE9;
        case 186 -> key = 0x42;
        case 187 -> key = 0xD0;
        case 188 -> key = 0x4B;
        case 189 -> key = 0x47;
        case 190 -> key = 0x2E;
        case 191 -> key = 0xAF;
        case 192 -> key = 0x34;
        case 193 -> key = 0x3D;
        case 194 -> key = 0x49;
        case 195 -> key = 0x4D;
        case 196 -> key = 0x32;
        case 197 -> key = 0x06;
        case 198 -> key = 0xA2;
        case 199 -> key = 0xBA;
        case 200 -> key = 0xB2;
        case 201 -> key = 0x0E;
        case 202 -> key = 0x2C;
        case 203 -> key = 0x11;
        case 204 -> key = 0x31;
        case 205 -> key = 0x14;
        case 206 -> key = 0x19;
        case 207 -> key = 0x40;
        case 208 -> key = 0x1F;
        case 209 -> key = 0xEE;
        case 210 -> key = 0x3F;
        case 211 -> key = 0xD4;
        case 212 -> key = 0x20;
        case 213 -> key = 0x30;
        case 214 -> key = 0xAA;
        case 215 -> key = 0xDA;
        case 216 -> key = 0x96;
        case 217 -> key = 0x0C;
        case 218 -> key = 0x91;
        case 219 -> key = 0x83;
        case 220 -> key = 0x3E;
        case 221 -> key = 0x01;
        case 222 -> key = 0x28;
        case 223 -> key = 0xA4;
        case 224 -> key = 0x0A;
        case 225 -> key = 0x02;
        case 226 -> key = 0x76;
        case 227 -> key = 0xC3;
        case 228 -> key = 0xA1;
        case 229 -> key = 0x09;
        case 230 -> key = 0xDD;
        case 231 -> key = 0x16;
        case 232 -> key = 0x5D;
        case 233 -> key = 0x07;
        case 234 -> key = 0xC0;
        case 235 -> key = 0xEA;
        case 236 -> key = 0x18;
        case 237 -> key = 0x8D;
        case 238 -> key = 0xFD;
        case 239 -> key = 0x6C;
        case 240 -> key = 0x00;
        case 241 -> key = 0x93;
        case 242 -> key = 0xE5;
        case 243 -> key = 0x7F;
        case 244 -> key = 0x37;
        case 245 -> key = 0x39;
        case 246 -> key = 0xBD;
        case 247 -> key = 0x05;
        case 248 -> key = 0xA0;
        case 249 -> key = 0xD2;
        case 250 -> key = 0xAC;
        case 251 -> key = 0x12;
        case 252 -> key = 0xB1;
        case 253 -> key = 0xE7;
        case 254 -> key = 0x63;
        default -> key = 0x8F;
      }

      // y starts as the low byte of p3 XOR p2 minus the table byte, and z as the next byte minus
      // the same table byte, each wrapped into 0 to 255; for instance 0x10 minus 0x20 gives -0x10,
      // which wraps to 0xF0.
      int y = (p3 ^ p2) & 0xFF;
      y = y - key;
      y = y < 0 ? y + 0x100 : y;
      int z = (p3 ^ p2) & 0xFFFF;
      z = (z >>> 8) - key;
      z = z < 0 ? z + 0x100 : z;

      // Even positions use y and odd positions use z. After each character, its key is rotated
      // right by three bits within a byte and XORed with the character just produced, so every
      // character depends on all the earlier ones at the same parity. For example, y = 0x81
      // rotates to 0x30.
      for (int i = 0; i < buf.length; ++i) {
        if (i % 2 == 0) {
          buf[i] = (char) (buf[i] ^ y);
          y = ((y >>> 3 | y << 5) ^ buf[i]) & 0xFF;
        } else {
          buf[i] = (char) (buf[i] ^ z);
          z = ((z >>> 3 | z << 5) ^ buf[i]) & 0xFF;
        }
      }

      SubscriptionTipsPanel.decodedStrings[idx] = new String(buf).intern();
      return SubscriptionTipsPanel.decodedStrings[idx];
    }
  }

  /**
   * Prefers the running application's info and falls back to the shadow instance when no
   * application exists or it returns null; the result is cast to the extended interface.
   */
  private static ApplicationInfoEx getApplicationInfoEx(long key) {
    ApplicationInfo info = null;
    if (ApplicationManager.getApplication() != null) {
      info = ApplicationInfo.getInstance();
    }
    if (info == null) {
      info = ApplicationInfoImpl.getShadowInstance();
    }
    return (ApplicationInfoEx) info;
  }

  @NotNull
  private static JBColor resolveColor(char keyHigh, int keyMid, int keyLow) {
    // Rebuilds the 64-bit key from its three parts. Shifting the int left by 32 first drops its
    // sign extension, so the middle part lands in bits 16 to 47.
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;

    String colorKey = decodeString(-1020904230 - -30994, 1020904230 - 25908, (int) key);
    // Used when the named color is not defined, with a blue for the light theme and the Darcula
    // blue for the dark one.
    JBColor defaultColor = new JBColor(new Color(0x2470B3), DarculaColors.BLUE);

    JBColor color = JBColor.namedColor(colorKey, defaultColor);
    if (color == null) fail(0);

    return color;
  }

  // Calls a method resolved at runtime and passes on whatever it throws unchanged.
  private static Object invoke(Method method, Object target, Object[] arguments) {
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Because of type erasure the cast to T is unchecked, so checked exceptions pass through without
   * being declared or wrapped. The RuntimeException return type lets callers write throw
   * sneakyThrow(...), which keeps flow analysis satisfied even though the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
