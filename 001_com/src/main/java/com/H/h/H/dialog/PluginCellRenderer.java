/*
 * Renders each AccountInfo row of a Swing list as a rounded, popup-style selectable row: a
 * 40-pixel logo on one side and, beside it, a bold name above a status line built from the
 * account's license asset. Rows are split into two captioned groups: accounts other than
 * model.getProduct(), and the model's own product. A header is attached to the first row of each
 * group. Logos are cached by product code when the renderer is built, possibly later on the EDT.
 * Every display string and layout constraint comes from decodeString, which lazily decodes and
 * caches entries of a static table unpacked when the class loads.
 */
package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.Messages2;
import com.norsarix.bridge.PluginInfo;
import com.H.h.H.license.Lease;
import com.plugin.account.model.AssetData;
import com.intellij.icons.AllIcons;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * One instance renders every row and builds fresh components on each call. Its only mutable state
 * is the logo cache and the selectable flag.
 */
public final class PluginCellRenderer implements ListCellRenderer {

  /**
   * Product code to 40×40 logo. Descriptors with a null product code are skipped. Until the
   * asynchronous load finishes, lookups return null and getPluginIcon then yields no icon.
   */
  private final Map<String, Icon> logoIcons = new HashMap<>();
  /**
   * When false, the SelectablePanel, the returned panel and any group header box are all made
   * non-opaque, so the list background shows through.
   */
  private boolean selectable = true;
  private final Config model;

  /**
   * If plugins are already initialized, the consumer runs synchronously here and the map is filled
   * before the constructor returns. Otherwise it fills later on the EDT, and rows painted before
   * then have no logo.
   */
  public PluginCellRenderer(final long key, final Config l) {
    loadEnabledPlugins(list -> {
      for (final IdeaPluginDescriptor ideaPluginDescriptor : list) {
        if (ideaPluginDescriptor.getProductCode() != null) {
          final Icon icon = PluginLogoApi.getIcon(ideaPluginDescriptor, 40, 40, null);
          logoIcons.put(ideaPluginDescriptor.getProductCode(), icon);
        }
      }
    });
    this.model = l;
  }

  // Uses the loaded plugins directly when available, otherwise waits for them on the EDT.
  private static void loadEnabledPlugins(final Consumer<List<? extends IdeaPluginDescriptor>> consumer) {
    // The two branches feed different lists. The synchronous one uses all loaded plugins, and the
    // asynchronous one uses the raw enabled list.
    if (PluginManagerCore.arePluginsInitialized()) {
      consumer.accept(Arrays.asList(PluginManagerCore.getPlugins()));
      return;
    }
    // The executor passed to thenAcceptAsync posts the consumer through invokeLater, so map writes
    // happen on the EDT where rendering also reads them.
    PluginManagerCore.INSTANCE.getEnabledPluginRawList()
      .thenAcceptAsync(consumer, runnable -> SwingUtilities.invokeLater(runnable));
  }

  /**
   * Affects only components built after the call. Rows already shown keep their opacity until the
   * list repaints them.
   */
  public void setSelectable(final boolean selectable) {
    this.selectable = selectable;
  }

  /**
   * Each element must be an AccountInfo, both the value and, for the header check, the previous
   * model element. Any other type fails the cast with a ClassCastException.
   */
  @Override
  public Component getListCellRendererComponent(final JList list, final Object value,
                                                final int index, final boolean selected,
                                                final boolean hasFocus) {
    final AccountInfo account = (AccountInfo) value;
    final JPanel container = new JPanel(new BorderLayout());
    container.setOpaque(false);
    // The foreground is requested as if the list had focus, so a selected row uses the focused
    // selection colour.
    final Color fg = UIUtil.getListForeground(selected, true);

    final PluginInfo pl = model.getPluginInfo(account);
    final AssetData asset = pl == null ? null : pl.getAsset();
    // Z marks an unusable license and adds a Disabled badge to the icon. It is true when the
    // account is not the default product and it has no asset or an expired one. For example, an
    // account whose getPluginInfo returns null gets Z true, but the default product never does.
    final boolean Z = !LicenseHelper.isDefaultProduct(account) && (asset == null || asset.isExpired());
    final Icon icon = getPluginIcon(account, Z);
    final JLabel iconLabel = new JLabel(icon);
    iconLabel.setBorder(JBUI.Borders.empty(6, 10));
    container.add(iconLabel, decodeString(0, 0x9C79));

    // Glue before the name and after the status line centres the two text lines vertically against
    // the taller icon.
    final Box p = new JBBox(BoxLayout.Y_AXIS);
    p.add(Box.createVerticalGlue());
    p.setBorder(JBUI.Borders.emptyRight(10));

    final JLabel nameLabel = new JLabel(describePlugin(account));
    nameLabel.setFont(nameLabel.getFont().deriveFont(13.0F).deriveFont(Font.BOLD));
    nameLabel.setForeground(fg);
    p.add(nameLabel);
    p.add(Box.createVerticalStrut(JBUI.scale(3)));

    final JLabel desc = new JLabel(getUpdateDateText(account));

    // Only an expired asset changes colour: pink when selected, otherwise the themed red. A
    // missing asset keeps the normal foreground even though Z badges its icon.
    desc.setForeground((asset != null && asset.isExpired()) ? (selected ? getPinkColor() :
                       getTextColor()) : fg);

    // Outside Windows the status line is one point smaller than the default label font.
    if (!SystemInfo.isWindows) {
      final Font font = desc.getFont();
      desc.setFont(font.deriveFont(font.getSize() - 1f));
    }
    p.add(desc);
    p.add(Box.createVerticalGlue());
    container.add(p, decodeString(1, 0x27E6));

    final SelectablePanel selectablePanel = SelectablePanel.wrap(container);
    if (!selectable) {
      selectablePanel.setOpaque(false);
    }
    // The selection colour is set only for the selected row. The background is always the plain
    // list background, so unselected rows look like the list.
    if (selected) {
      selectablePanel.setSelectionColor(UIUtil.getListBackground(selected, true));
    }
    selectablePanel.setBackground(UIUtil.getListBackground());
    selectablePanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
    // Zero top and bottom, with the theme's left and right selection inset. The same insets serve
    // as the border, so the content lines up with the rounded selection area.
    final JBInsets insets =
      JBUI.insets(0, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
    selectablePanel.setSelectionInsets(insets);
    selectablePanel.setBorder(JBUI.Borders.empty(insets));

    Component _return = selectablePanel;
    // Group headers. isSelectedPlugin is true for accounts that are not the model's product. Trace
    // for the list [P, A, B], where P equals model.getProduct(). Index 0 takes the second branch
    // and gets a header with its line hidden. Index 1 is A, and the previous P is not such an
    // account, so A gets a header with a line. Index 2 follows A, so B gets no header.
    if (isSelectedPlugin(account) &&
        (index == 0 || !isSelectedPlugin((AccountInfo) list.getModel().getElementAt(index - 1)))) {
      final String title = Messages2.message(decodeString(2, 0xFB94));
      _return = createGroupPanel(list, selectablePanel, title, false);
    } else if (!isSelectedPlugin(account) && index == 0) {
      final String title = Messages2.message(decodeString(3, 0x44BE));
      _return = createGroupPanel(list, selectablePanel, title, true);
    }

    ((JPanel) _return).getAccessibleContext()
      .setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(nameLabel.getText(),
                                                                        decodeString(4, 0x7C0C),
                                                                        desc.getText()));

    // Applied again because _return may be the group wrapper instead of selectablePanel.
    if (!selectable) {
      ((JPanel) _return).setOpaque(false);
    }
    return _return;
  }

  @Nls
  private String describePlugin(final AccountInfo plugin) {
    String ret = null;
    if (plugin == LicenseHelper.defaultProduct) {
      final String text = Messages2.message(decodeString(5, 0x4F3B));
      ret = text;
    } else {
      ret = model.describe(plugin);
    }
    return ret;
  }

  /**
   * Builds a wrapper holding the row and a header box with a GroupHeaderSeparator. The separator
   * has insets of 0 top, 20 left, 8 bottom and 0 right, and its caption is left-aligned. h hides
   * the separator line; it is used for the group that starts at index 0 with the model's product.
   * The header's opacity follows selectable, and its background matches the list.
   */
  @NotNull
  private JPanel createGroupPanel(final JList l,
                                  final SelectablePanel mainPanel,
                                  @Nls final String title,
                                  final boolean h) {
    final Box header = new JBBox(BoxLayout.X_AXIS);
    header.setOpaque(selectable);
    header.setBackground(l.getBackground());
    final GroupHeaderSeparator groupHeaderSeparator =
      new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
    groupHeaderSeparator.setCaption(title);
    groupHeaderSeparator.setHideLine(h);
    groupHeaderSeparator.setCaptionCentered(false);
    header.add(groupHeaderSeparator);
    // The wrapper receives this renderer instance.
    final JPanel pan = new ContainerPanel(this, new BorderLayout());
    pan.add(mainPanel, decodeString(6, 0x68F1));
    pan.add(header, decodeString(7, 0xAC0F));
    return pan;
  }

  /**
   * True for every account that is not equal to model.getProduct(), including all accounts when
   * getProduct() returns null. The account itself must be non-null, since equals is called on it.
   */
  private boolean isSelectedPlugin(final AccountInfo account) {
    return !account.equals(model.getProduct());
  }

  @NlsContexts.Label
  private String getUpdateDateText(final AccountInfo account) {
    // The default product returns a single space rather than empty text. This way the status label
    // still occupies a line and default rows keep the same height as the others.
    if (account == LicenseHelper.defaultProduct || LicenseHelper.isDefaultProduct(account)) {
      return " ";
    }
    final PluginInfo pl = model.getPluginInfo(account);
    final AssetData asset = pl == null ? null : pl.getAsset();

    if (asset == null) {
      // Without an asset, the text depends on the group: one message for accounts other than the
      // model's product and another for the product itself.
      if (isSelectedPlugin(account)) {
        final String text = Messages2.message(decodeString(8, 0xEF4C));
        return text;
      } else {
        final String text = Messages2.message(decodeString(9, 0x11BE));
        return text;
      }
    }
    if (asset.isExpired()) {
      final String text = Messages2.message(decodeString(10, 0x25A2));
      return text;
    }
    final Date date = asset.getExpirationDate();
    // A Lease shows the same text as an asset with no date, even when getExpirationDate returns a
    // date.
    if (date == null || asset instanceof Lease) {
      final String text = Messages2.message(decodeString(11, 0x0841));
      return text;
    }
    return Messages2.message(decodeString(12, 0x9071),
                             NlsMessages.formatDateLong(date));
  }

  @NotNull
  private static JBColor getTextColor() {

    // The named colour lets a theme override the red. Otherwise it uses 0xC7222D in light themes
    // and DarculaColors.RED in dark ones.
    return JBColor.namedColor(decodeString(13, 0x548C),
                              new JBColor(new Color(0xC7222D), DarculaColors.RED));

  }

  /**
   * Used instead of the red on selected rows, where the red would sit on the selection background.
   */
  private static JBColor getPinkColor() {
    return JBColor.PINK;
  }

  /**
   * Accounts other than the model's product take their cached logo by product code. The model's
   * product takes the 40-pixel application icon. The default product, matched by identity, is
   * always shown with the generic plugin logo. A null icon is returned as is, and the JLabel then
   * shows text only.
   */
  private Icon getPluginIcon(final AccountInfo item, final boolean Z) {
    Icon imageIcon =
      isSelectedPlugin(item)
      ? logoIcons.get(item.getProductCode())
      : AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
    if (item == LicenseHelper.defaultProduct) {
      imageIcon = AllIcons.Plugins.PluginLogo;
    }
    if (imageIcon == null) {
      return null;
    }
    if (Z) {
      // Two layers: the logo in layer 0 and the Disabled badge in layer 1, drawn over it.
      final LayeredIcon layeredIcon = new LayeredIcon(2);
      layeredIcon.setIcon(imageIcon, 0, 0);
      layeredIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
      return layeredIcon;
    }
    return imageIcon;
  }

  /**
   * Raw table entries, filled once by the static initializer. Index i pairs with
   * decodedStrings[i].
   */
  private static final String[] encodedStrings;
  /**
   * Cache of decoded values, filled lazily by decodeString. A null entry means not yet decoded.
   */
  private static final String[] decodedStrings;

  // The string table is stored as length-prefixed, masked segments and unpacked on class load.
  static {
    // Holds 18 entries. The second unpack call continues writing at the count returned by the
    // first, so its entries follow on in the array.
    final String[] strings = new String[18];
    final int count = unpackStrings("", 4, strings, 0);
    unpackStrings("", 17, strings, count);
    encodedStrings = strings;
    decodedStrings = new String[18];
  }

  /**
   * Reads a segment of length characters and unmasks each one. It appends the interned result at
   * target[count] and returns the updated count. The character right after each segment gives the
   * next segment's length. pos starts at -1 and is pre-incremented, so the first segment begins at
   * 0 and later ones skip their length character. For firstLength 4, characters 0 to 3 form the
   * first entry and charAt(4) is the next length.
   */
  private static int unpackStrings(final String data, final int firstLength,
                                   final String[] target, int count) {
    int length = firstLength;
    int pos = -1;
    while (true) {
      pos++;
      final char[] chars = data.substring(pos, pos + length).toCharArray();
      for (int i = 0; i < chars.length; i++) {
        final int mask;
        // The mask cycles every seven characters. Each character is XORed with 51 ^ mask, so at
        // positions 6, 13, 20 and so on the default mask gives 51 ^ 51 = 0 and leaves the
        // character unchanged.
        switch (i % 7) {
          case 0:
            mask = 106;
            break;
          case 1:
            mask = 34;
            break;
          case 2:
            mask = 103;
            break;
          case 3:
            mask = 49;
            break;
          case 4:
            mask = 89;
            break;
          case 5:
            mask = 111;
            break;
          default:
            mask = 51;
            break;
        }
        chars[i] = (char) (chars[i] ^ (51 ^ mask));
      }
      target[count++] = new String(chars).intern();
      pos += length;
      // Stops once the position reaches the end of the data, after a segment has been written, and
      // returns how many entries target now holds.
      if (pos >= data.length()) {
        return count;
      }
      length = data.charAt(pos);
    }
  }

  /**
   * Decodes entry index on first use and caches the interned result, so each seed is applied at
   * most once per index. The encoded first character's low byte selects shift from a 256-way
   * table. The seed's low byte minus shift gives the key for even positions, and its second byte
   * minus shift gives the key for odd positions.
   */
  private static String decodeString(final int index, final int seed) {
    if (decodedStrings[index] == null) {
      final char[] charString = encodedStrings[index].toCharArray();
      final int shift;
      switch (charString[0] & 0xFF) {
        case 0: shift = 112; break;
        case 1: shift = 83; break;
        case 2: shift = 235; break;
        case 3: shift = 31; break;
        case 4: shift = 95; break;
        case 5: shift = 176; break;
        case 6: shift = 39; break;
        case 7: shift = 157; break;
        case 8: shift = 199; break;
        case 9: shift = 219; break;
        case 10: shift = 175; break;
        case 11: shift = 106; break;
        case 12: shift = 111; break;
        case 13: shift = 141; break;
        case 14: shift = 57; break;
        case 15: shift = 217; break;
        case 16: shift = 109; break;
        case 17: shift = 32; break;
        case 18: shift = 196; break;
        case 19: shift = 197; break;
        case 20: shift = 113; break;
        case 21: shift = 248; break;
        case 22: shift = 243; break;
        case 23: shift = 120; break;
        case 24: shift = 4; break;
        case 25: shift = 70; break;
        case 26: shift = 125; break;
        case 27: shift = 128; break;
        case 28: shift = 224; break;
        case 29: shift = 251; break;
        case 30: shift = 74; break;
        case 31: shift = 36; break;
        case 32: shift = 2; break;
        case 33: shift = 213; break;
        case 34: shift = 254; break;
        case 35: shift = 20; break;
        case 36: shift = 151; break;
        case 37: shift = 89; break;
        case 38: shift = 144; break;
        case 39: shift = 201; break;
        case 40: shift = 80; break;
        case 41: shift = 105; break;
        case 42: shift = 173; break;
        case 43: shift = 236; break;
        case 44: shift = 123; break;
        case 45: shift = 246; break;
        case 46: shift = 138; break;
        case 47: shift = 97; break;
        case 48: shift = 188; break;
        case 49: shift = 155; break;
        case 50: shift = 129; break;
        case 51: shift = 72; break;
        case 52: shift = 181; break;
        case 53: shift = 124; break;
        case 54: shift = 42; break;
        case 55: shift = 48; break;
        case 56: shift = 78; break;
        case 57: shift = 216; break;
        case 58: shift = 171; break;
        case 59: shift = 135; break;
        case 60: shift = 163; break;
        case 61: shift = 152; break;
        case 62: shift = 38; break;
        case 63: shift = 132; break;
        case 64: shift = 238; break;
        case 65: shift = 180; break;
        case 66: shift = 68; break;
        case 67: shift = 222; break;
        case 68: shift = 75; break;
        case 69: shift = 161; break;
        case 70: shift = 90; break;
        case 71: shift = 198; break;
        case 72: shift = 69; break;
        case 73: shift = 232; break;
        case 74: shift = 3; break;
        case 75: shift = 134; break;
        case 76: shift = 64; break;
        case 77: shift = 65; break;
        case 78: shift = 96; break;
        case 79: shift = 195; break;
        case 80: shift = 85; break;
        case 81: shift = 212; break;
        case 82: shift = 88; break;
        case 83: shift = 117; break;
        case 84: shift = 116; break;
        case 85: shift = 192; break;
        case 86: shift = 148; break;
        case 87: shift = 241; break;
        case 88: shift = 23; break;
        case 89: shift = 41; break;
        case 90: shift = 189; break;
        case 91: shift = 73; break;
        case 92: shift = 16; break;
        case 93: shift = 99; break;
        case 94: shift = 145; break;
        case 95: shift = 130; break;
        case 96: shift = 21; break;
        case 97: shift = 56; break;
        case 98: shift = 203; break;
        case 99: shift = 146; break;
        case 100: shift = 227; break;
        case 101: shift = 210; break;
        case 102: shift = 158; break;
        case 103: shift = 92; break;
        case 104: shift = 8; break;
        case 105: shift = 147; break;
        case 106: shift = 59; break;
        case 107: shift = 209; break;
        case 108: shift = 0; break;
        case 109: shift = 118; break;
        case 110: shift = 183; break;
        case 111: shift = 154; break;
        case 112: shift = 66; break;
        case 113: shift = 247; break;
        case 114: shift = 94; break;
        case 115: shift = 150; break;
        case 116: shift = 40; break;
        case 117: shift = 255; break;
        case 118: shift = 156; break;
        case 119: shift = 245; break;
        case 120: shift = 202; break;
        case 121: shift = 184; break;
        case 122: shift = 54; break;
        case 123: shift = 218; break;
        case 124: shift = 237; break;
        case 125: shift = 194; break;
        case 126: shift = 12; break;
        case 127: shift = 228; break;
        case 128: shift = 81; break;
        case 129: shift = 229; break;
        case 130: shift = 122; break;
        case 131: shift = 252; break;
        case 132: shift = 131; break;
        case 133: shift = 77; break;
        case 134: shift = 206; break;
        case 135: shift = 170; break;
        case 136: shift = 234; break;
        case 137: shift = 55; break;
        case 138: shift = 220; break;
        case 139: shift = 226; break;
        case 140: shift = 87; break;
        case 141: shift = 165; break;
        case 142: shift = 137; break;
        case 143: shift = 121; break;
        case 144: shift = 240; break;
        case 145: shift = 114; break;
        case 146: shift = 172; break;
        case 147: shift = 100; break;
        case 148: shift = 104; break;
        case 149: shift = 221; break;
        case 150: shift = 5; break;
        case 151: shift = 223; break;
        case 152: shift = 126; break;
        case 153: shift = 179; break;
        case 154: shift = 185; break;
        case 155: shift = 249; break;
        case 156: shift = 53; break;
        case 157: shift = 166; break;
        case 158: shift = 167; break;
        case 159: shift = 47; break;
        case 160: shift = 101; break;
        case 161: shift = 127; break;
        case 162: shift = 27; break;
        case 163: shift = 160; break;
        case 164: shift = 140; break;
        case 165: shift = 35; break;
        case 166: shift = 46; break;
        case 167: shift = 162; break;
        case 168: shift = 191; break;
        case 169: shift = 164; break;
        case 170: shift = 182; break;
        case 171: shift = 50; break;
        case 172: shift = 44; break;
        case 173: shift = 253; break;
        case 174: shift = 102; break;
        case 175: shift = 190; break;
        case 176: shift = 153; break;
        case 177: shift = 84; break;
        case 178: shift = 33; break;
        case 179: shift = 208; break;
        case 180: shift = 230; break;
        case 181: shift = 82; break;
        case 182: shift = 205; break;
        case 183: shift = 26; break;
        case 184: shift = 7; break;
        case 185: shift = 58; break;
        case 186: shift = 43; break;
        case 187: shift = 45; break;
        case 188: shift = 142; break;
        case 189: shift = 244; break;
        case 190: shift = 107; break;
        case 191: shift = 186; break;
        case 192: shift = 108; break;
        case 193: shift = 149; break;
        case 194: shift = 139; break;
        case 195: shift = 34; break;
        case 196: shift = 10; break;
        case 197: shift = 30; break;
        case 198: shift = 61; break;
        case 199: shift = 9; break;
        case 200: shift = 49; break;
        case 201: shift = 204; break;
        case 202: shift = 169; break;
        case 203: shift = 22; break;
        case 204: shift = 29; break;
        case 205: shift = 225; break;
        case 206: shift = 136; break;
        case 207: shift = 91; break;
        case 208: shift = 143; break;
        case 209: shift = 28; break;
        case 210: shift = 18; break;
        case 211: shift = 214; break;
        case 212: shift = 174; break;
        case 213: shift = 177; break;
        case 214: shift = 19; break;
        case 215: shift = 242; break;
        case 216: shift = 76; break;
        case 217: shift = 239; break;
        case 218: shift = 62; break;
        case 219: shift = 250; break;
        case 220: shift = 93; break;
        case 221: shift = 1; break;
        case 222: shift = 193; break;
        case 223: shift = 11; break;
        case 224: shift = 14; break;
        case 225: shift = 103; break;
        case 226: shift = 60; break;
        case 227: shift = 119; break;
        case 228: shift = 63; break;
        case 229: shift = 168; break;
        case 230: shift = 178; break;
        case 231: shift = 159; break;
        case 232: shift = 233; break;
        case 233: shift = 67; break;
        case 234: shift = 24; break;
        case 235: shift = 115; break;
        case 236: shift = 15; break;
        case 237: shift = 110; break;
        case 238: shift = 215; break;
        case 239: shift = 231; break;
        case 240: shift = 6; break;
        case 241: shift = 25; break;
        case 242: shift = 211; break;
        case 243: shift = 187; break;
        case 244: shift = 86; break;
        case 245: shift = 200; break;
        case 246: shift = 98; break;
        case 247: shift = 51; break;
        case 248: shift = 52; break;
        case 249: shift = 133; break;
        case 250: shift = 79; break;
        case 251: shift = 13; break;
        case 252: shift = 17; break;
        case 253: shift = 207; break;
        case 254: shift = 37; break;
        default: shift = 71; break;
      }

      // Example: if the selected shift were 112, seed 0x9C79 gives evenKey = 121 - 112 = 9 and
      // oddKey = 156 - 112 = 44.
      int evenKey = (seed & 0xFF) - shift;
      // Keeps the key within 0 to 255. For seed 0x7C0C and shift 112, the even key would be 12 -
      // 112 = -100, which becomes 156.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xFFFF) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd characters use separate keys. Each key then changes according to the
      // character it has just produced, so every output character depends on those before it at
      // the same parity.
      for (int i = 0; i < charString.length; i++) {
        if (i % 2 == 0) {
          charString[i] = (char) (charString[i] ^ evenKey);
          // Rotates the 8-bit key right by 3 and then XORs in the decoded character. A key of 9
          // (00001001) rotates to 33 (00100001), and the decoded character is then XORed into
          // that.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charString[i]) & 0xFF;
        } else {
          charString[i] = (char) (charString[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charString[i]) & 0xFF;
        }
      }

      decodedStrings[index] = new String(charString).intern();

    }
    // Later calls with the same index return the cached string and ignore the seed.
    return decodedStrings[index];
  }

}
