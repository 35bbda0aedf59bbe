/*
 * Builds a Swing panel holding one license row: a value shown as a plain label or a radio button,
 * a product logo, the plugin name, an optional license type, user name and extension details, and
 * optionally a separator above an HTML pane with a URL. Chained setters each store one field.
 * createPanel then creates a GroupLayout and passes its two top-level groups to layoutRow, which
 * asks the DialogPresenter for each text and adds matching components on both axes. createPanel
 * and layoutRow derive per-callee keys from their key by XOR with fixed constants. The HTML pane's
 * style rules, attribute name and client property key come from decodeString, which decodes each
 * slot of a static string table at most once and caches the result.
 */
package com.intellij.ide.sharing.ui;

import com.intellij.ide.licensing.LicenseContext;
import com.intellij.ide.licensing.ProjectRef;
import com.intellij.ide.dialogs.DialogPresenter;
import com.intellij.ide.ui.laf.darcula.ui.DarculaRadioButtonUI;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.registration.data.AssetSource;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.ColorUtil;
import com.intellij.ui.TextIcon;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.dsl.builder.components.DslLabel;
import com.intellij.ui.dsl.builder.components.DslLabelType;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.text.html.HTMLEditorKit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lays out the rows of the license list. The {@code long} key arguments, and the keys split into
 * {@code char}/{@code int}/{@code int} arguments, are passed on to the members this class calls.
 */
class LicensePanelBuilder {
  /**
   * Supplies the texts for a row: license value, product code, plugin name, license type, user
   * name, extension details and URL.
   */
  @NotNull private final DialogPresenter presenter;

  /**
   * Applied to the value label or radio button; while null that component keeps its default font.
   */
  @Nullable private Font font;
  /**
   * Gap between the value row and the detail block, in unscaled pixels passed to JBUI.scale; it is
   * 1 unless setMode sets it to 13.
   */
  private int opacity = 1;
  /**
   * Source of the license value and the URL; while null the value text is empty and no URL is
   * requested.
   */
  @Nullable private ProjectRef model;
  /**
   * Set by setSeparated; together with a non-null model it makes layoutRow request a URL and, if
   * one comes back, add the separator and HTML pane.
   */
  private boolean deep;
  /**
   * Set by setBordered; when true the value becomes a radio button, which layoutRow returns,
   * instead of a plain label.
   */
  private boolean wide;
  /**
   * Set by setCompact; when true the extension-details label is painted in the theme's license
   * details color.
   */
  private boolean dark;
  /**
   * Set by setVisible; when true every label made by createLabel uses the medium font.
   */
  private boolean liberalRendering;
  /**
   * Filled with 28 entries by the static initializer; decodeString reads an entry only the first
   * time its slot is requested.
   */
  private static final String[] encodedStrings;
  /**
   * Holds the decoded, interned results of decodeString in the same slots as encodedStrings, so a
   * slot is decoded at most once.
   */
  private static final String[] decodedCache;

  /**
   * Sets the gap to 1 and turns medium-font labels off; every other flag starts false, and font
   * and model start null until their setters run.
   */
  LicensePanelBuilder(@NotNull DialogPresenter presenter, long key) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.opacity = 1;
    licensePanelBuilder.liberalRendering = false;
    this.presenter = presenter;
  }

  /**
   * Stores the model, null allowed, and returns this so setters can be chained before createPanel.
   */
  LicensePanelBuilder setModel(char keyHigh, @Nullable ProjectRef model, int keyMid, int keyLow) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.model = model;
    return this;
  }

  /**
   * Stores the font that layoutRow applies to the value component; returns this for chaining.
   */
  LicensePanelBuilder setFont(@NotNull Font font, long key) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.font = font;
    return this;
  }

  /**
   * Sets the gap below the value row to 13 unscaled pixels instead of 1; calling it again changes
   * nothing.
   */
  LicensePanelBuilder setMode(long key) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.opacity = 13;
    return this;
  }

  /**
   * Enables the URL section; it still appears only when a model is set and the presenter returns a
   * non-null URL.
   */
  @NotNull
  LicensePanelBuilder setSeparated(long key) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.deep = true;
    return this;
  }

  /**
   * Makes the value a radio button and makes layoutRow indent the details by the radio button's
   * text offset.
   */
  @NotNull
  LicensePanelBuilder setBordered(long key) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.wide = true;
    return this;
  }

  /**
   * Makes the extension-details label use the license details color; the other labels keep their
   * colors.
   */
  @NotNull
  LicensePanelBuilder setCompact(char keyHigh, int keyMid, int keyLow) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.dark = true;
    return this;
  }

  /**
   * Makes createLabel use the medium font for the plugin name, license type, user name and
   * extension labels.
   */
  @NotNull
  LicensePanelBuilder setVisible(long key) {
    LicensePanelBuilder licensePanelBuilder = this;
    licensePanelBuilder.liberalRendering = true;
    return this;
  }

  /**
   * Creates a panel for the license information based on the provided asset source.
   *
   * @param source the asset source used to retrieve the information to be displayed
   * @return a JComponent representing the panel
   */
  @NotNull
  JComponent createPanel(long key, @NotNull AssetSource source) {
    // Each callee gets its own key: the incoming key XORed with a fixed constant.
    long panelKey = key ^ 0xaea81b5affdL;
    long rowKey = key ^ 0x58e2f4dbc162L;

    JBPanel<?> panel = LicenseComponents.createLicensePanel(panelKey);
    // A GroupLayout must be built for the container it lays out, so the panel is passed to its
    // constructor and also to setLayout.
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);

    GroupLayout.ParallelGroup horizontalMainGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup verticalMainGroup = layout.createSequentialGroup();

    // Both groups are installed while still empty; layoutRow adds to these same group objects
    // afterwards.
    layout.setHorizontalGroup(horizontalMainGroup);
    layout.setVerticalGroup(verticalMainGroup);

    // The row key is split into its top 16 bits, middle 32 bits and low 16 bits. For example,
    // 0x0001000000020003 becomes char 1, int 2 and int 3.
    layoutRow(source, (char) (rowKey >>> 48), (int) (rowKey << 16 >>> 32), (int) (rowKey << 48 >>> 48),
              layout, horizontalMainGroup, verticalMainGroup);

    return panel;
  }

  @Nullable
  JRadioButton layoutRow(@NotNull AssetSource source,
                         char keyHigh,
                         int keyMid,
                         int keyLow,
                         @NotNull GroupLayout layout,
                         @NotNull GroupLayout.ParallelGroup horizontalMainGroup,
                         @NotNull GroupLayout.SequentialGroup verticalMainGroup) {
    // Rebuilds the 64-bit key from the three parts, reversing the split in createPanel. For
    // example, char 1, int 2 and int 3 give (1 << 48) | (2 << 16) | 3; the << 32 >>> 16 step drops
    // any sign extension of keyMid.
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    // keys for the members called below
    long valueKey = key ^ 0xbdd5e1dc02bL;
    long radioKey = key ^ 0x4f379bed5834L;
    long productCodeKey = key ^ 0x4907405f4234L;
    long iconKey = key ^ 0x501ee3b84ac2L;
    long pluginNameKey = key ^ 0x28847e0a6f7cL;
    long labelKey = key ^ 0x3d76b126fa94L;
    long licenseTypeKey = key ^ 0x71a3e4726b69L;
    long userNameKey = key ^ 0x50e88689bfacL;
    long extensionKey = key ^ 0x62f244e33a9L;
    long urlKey = key ^ 0x6a87f329b90eL;
    long separatorKey = key ^ 0x49d792e10650L;
    long htmlKey = key ^ 0x29cc48e9c3b3L;
    long indentKey = key ^ 0x507d76239177L;

    // The label key is split once, and every createLabel call in this row gets the same three
    // parts.
    char labelKeyHigh = (char) (labelKey >>> 48);
    int labelKeyMid = (int) (labelKey << 16 >>> 32);
    int labelKeyLow = (int) (labelKey << 48 >>> 48);

    // Without a model the presenter is not called, and the value component shows an empty string.
    String licenseValue = this.model == null ? "" : this.presenter.getLicenseValue(this.model, valueKey);

    // Stays null unless setBordered was called, and it is returned as such.
    JRadioButton radioButton = null;
    if (this.wide) {
      radioButton = LicenseComponents.createRadioButton(licenseValue, radioKey);
    }

    // The radio button, when there is one, is the value component, so the font and the layout
    // apply to it directly.
    JComponent valueComponent = radioButton == null ? new JLabel(licenseValue) : radioButton;
    if (this.font != null) {
      valueComponent.setFont(this.font);
    }

    // This label goes into both axes of the layout whether or not a logo is found; with a null
    // product code it has no icon.
    JLabel licenseIcon = new JLabel();
    String productCode = this.presenter.getProductCode(source, productCodeKey);

    if (productCode != null) {
      TextIcon textIcon = IconLogo.getLogoIcon((char) (iconKey >>> 48), productCode,
                                               (int) (iconKey << 16 >>> 32), (int) (iconKey << 48 >>> 48));
      licenseIcon.setIcon(textIcon);
    }

    // createLabel requires non-null text, so the plugin name is used without the null checks that
    // the optional texts below get.
    String pluginName = this.presenter.getPluginName(source, (char) (pluginNameKey >>> 48),
                                                     (int) (pluginNameKey << 16 >>> 32),
                                                     (int) (pluginNameKey << 48 >>> 48));
    JComponent productNameLabel = this.createLabel(labelKeyHigh, pluginName, labelKeyMid, labelKeyLow);

    // Each optional text that comes back null leaves its component null, and the layout code below
    // skips that component on both axes.
    String licenseType = this.presenter.getLicenseType(source, licenseTypeKey);
    JComponent licenseTypeComponent = null;
    if (licenseType != null) {
      licenseTypeComponent = this.createLabel(labelKeyHigh, licenseType, labelKeyMid, labelKeyLow);
    }

    String userName = this.presenter.getUserName(userNameKey, source);
    JComponent userNameComponent = null;
    if (userName != null) {
      userNameComponent = this.createLabel(labelKeyHigh, userName, labelKeyMid, labelKeyLow);
      // The user name is always drawn in the license-id color, whatever the flags say.
      userNameComponent.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getLicenseIdColor());
    }

    String extensionDetails = this.presenter.getExtensionDetails(source, extensionKey);
    JComponent extensionComponent = null;
    if (extensionDetails != null) {
      extensionComponent = this.createLabel(labelKeyHigh, extensionDetails, labelKeyMid, labelKeyLow);
      if (this.dark) {
        extensionComponent.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getLicenseDetailsColor());
      }
    }

    String url = null;
    // The URL is requested only when setSeparated was called and a model is present; otherwise url
    // stays null and the whole URL section is left out.
    if (this.deep && this.model != null) {
      url = this.presenter.getUrl((char) (urlKey >>> 48), (int) (urlKey << 16 >>> 32), source,
                                  (int) (urlKey << 48 >>> 48), this.model);
    }

    JSeparator separator = null;
    JComponent urlComponent = null;
    // The separator and the HTML pane are non-null exactly when url is non-null, which the url
    // checks in the layout code rely on.
    if (url != null) {
      separator = LicenseComponents.createSeparator(true, (char) (separatorKey >>> 48),
                                                    (int) (separatorKey << 16 >>> 32),
                                                    (int) (separatorKey << 48 >>> 48));
      urlComponent = createHtmlPane(url, htmlKey);
    }

    // Without a radio button the indent is 0, and the details column is added without a leading
    // gap.
    int radioIndent = radioButton == null ? 0 : getRadioIndent(radioButton, indentKey);

    // On the horizontal axis the details form one leading-aligned column: extension details,
    // plugin name, the license-type/user-name row, then optionally the separator and URL pane.
    GroupLayout.ParallelGroup horizontalSubGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    if (extensionComponent != null) {
      horizontalSubGroup.addComponent(extensionComponent);
    }
    horizontalSubGroup.addComponent(productNameLabel);
    // Despite its name, this sequential group lies on the horizontal axis, so the license type, a
    // 12-pixel gap and the user name sit side by side.
    GroupLayout.SequentialGroup verticalSubGroup = layout.createSequentialGroup();
    if (licenseTypeComponent != null) {
      verticalSubGroup.addComponent(licenseTypeComponent).addGap(JBUI.scale(12));
    }
    if (userNameComponent != null) {
      verticalSubGroup.addComponent(userNameComponent);
    }
    horizontalSubGroup.addGroup(verticalSubGroup);
    // The separator may stretch to any width. In a parallel group these gaps only set a minimum
    // width for the column; they do not space components apart.
    if (url != null) {
      horizontalSubGroup.addGap(JBUI.scale(16));
      horizontalSubGroup.addComponent(separator, 0, 0, Integer.MAX_VALUE);
      horizontalSubGroup.addGap(JBUI.scale(16));
      horizontalSubGroup.addComponent(urlComponent);
    }
    // The value and the logo sit in a row with an 8-pixel gap. The details column is shifted right
    // by the radio indent; for example, a text offset of 22 adds a JBUI.scale(22) gap before it.
    horizontalMainGroup.addGroup(layout.createSequentialGroup()
                                   .addComponent(valueComponent)
                                   .addGap(JBUI.scale(8))
                                   .addComponent(licenseIcon))
      .addGroup(radioIndent == 0
                ? horizontalSubGroup
                : layout.createSequentialGroup()
                  .addGap(JBUI.scale(radioIndent))
                  .addGroup(horizontalSubGroup));

    // GroupLayout needs every component on both axes, so this vertical group adds the same
    // optional components under the same null checks as the horizontal groups.
    GroupLayout.SequentialGroup extensionVerticalGroup = layout.createSequentialGroup();
    if (extensionComponent != null) {
      extensionVerticalGroup.addComponent(extensionComponent);
    }
    extensionVerticalGroup.addComponent(productNameLabel);

    // Despite its name, this group lies on the vertical axis: the license type and user name share
    // a baseline, matching their side-by-side horizontal placement.
    GroupLayout.ParallelGroup horizontalButtonGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
    if (licenseTypeComponent != null) {
      horizontalButtonGroup.addComponent(licenseTypeComponent);
    }
    if (userNameComponent != null) {
      horizontalButtonGroup.addComponent(userNameComponent);
    }
    extensionVerticalGroup.addGroup(horizontalButtonGroup);
    // Vertically the separator is capped at one scaled pixel of height, with 16-pixel gaps above
    // and below it.
    if (url != null) {
      extensionVerticalGroup.addGap(JBUI.scale(16));
      extensionVerticalGroup.addComponent(separator, 0, 0, JBUI.scale(1));
      extensionVerticalGroup.addGap(JBUI.scale(16));
      extensionVerticalGroup.addComponent(urlComponent);
    }

    // The value and logo are centered against each other, then the configured gap follows, then
    // the detail block, so each call adds one full row to the main groups.
    verticalMainGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                 .addComponent(valueComponent)
                                 .addComponent(licenseIcon))
      .addGap(JBUI.scale(this.opacity))
      .addGroup(extensionVerticalGroup);

    // The StateHolder update happens only when LicenseContext reports a license, and only after
    // the row's components are in the layout.
    if (LicenseContext.getLicense() != null) {
      StateHolder.setState("");
    }
    // Null unless setBordered was called; otherwise the caller gets the radio button created for
    // this row.
    return radioButton;
  }

  /**
   * Returns the horizontal offset of the radio button's text in unscaled pixels; the caller passes
   * it through JBUI.scale.
   */
  private static int getRadioIndent(@NotNull JRadioButton radioButton, long key) {
    int indent;
    // With the Darcula UI the x position of the text rectangle is used, so the details line up
    // under the button's text rather than under its circle.
    if (radioButton.getUI() instanceof DarculaRadioButtonUI) {
      indent = ((DarculaRadioButtonUI) radioButton.getUI()).getTextRect(radioButton).x;
    }
    else {
      // Any other UI falls back to a fixed 28 pixels.
      indent = 28;
    }

    return indent;
  }

  /**
   * Makes one detail label; the text must be non-null, and the key parts are passed in by every
   * caller in this class.
   */
  @NotNull
  private JComponent createLabel(char keyHigh, @NlsSafe @NotNull String text, int keyMid, int keyLow) {
    JLabel label = new JLabel(text);
    if (this.liberalRendering) {
      label.setFont(JBFont.medium());
    }

    // Adds 3 pixels of empty space above and below and none at the sides, which spaces the stacked
    // detail lines apart.
    label.setBorder(JBUI.Borders.empty(3, 0));

    return label;
  }

  /**
   * Builds a link-capable HTML pane for the URL text, tints it with the details color, and stores
   * a plain-text copy on it as a client property.
   */
  @NotNull
  private static JComponent createHtmlPane(@NlsSafe String text, long key) {
    HTMLEditorKit kit = new HTMLEditorKitBuilder().build();
    // Both style rules and the two keys below are decoded with the low 32 bits of the caller's
    // key, so the decoded texts depend on that key.
    kit.getStyleSheet()
      .addRule(LicensePanelBuilder.decodeString(745526160 - (char) -27986,
                                                -745526160 - -(char) -29018,
                                                (int) key));
    kit.getStyleSheet().addRule(LicensePanelBuilder.decodeString(745526160 - (char) -27987,
                                                                 -745526160 - -(char) -12847,
                                                                 (int) key));

    // The font and editor kit are set before setText; replacing the kit later would give the pane
    // a new document and lose the text.
    JEditorPane pane = new DslLabel(DslLabelType.LABEL);
    pane.setFont(JBFont.medium());
    pane.setEditorKit(kit);
    // Activated links in the pane are handed to the platform's browser listener.
    pane.addHyperlinkListener(BrowserHyperlinkListener.INSTANCE);

    // The URL text is inserted as markup inside a div whose decoded attribute carries the details
    // color as a hex string.
    HtmlChunk.Element chunk = HtmlChunk.raw(text)
      .wrapWith(HtmlChunk.div())
      .attr(LicensePanelBuilder.decodeString(745526160 - (char) -27984,
                                             -745526160 - -30153,
                                             (int) key),
            ColorUtil.toHex(JBUI.CurrentTheme.LicenseDialog.LicenseList.getLicenseDetailsColor()));
    HtmlBuilder builder = new HtmlBuilder();
    builder.append(chunk);
    pane.setText(builder.toString());
    // Reads back the HTML the pane holds after parsing, strips the tags with spaces in their
    // place, and stores the result under a decoded client property key.
    String description = StringUtil.stripHtml(pane.getText(), " ");
    pane.putClientProperty(LicensePanelBuilder.decodeString(745526160 - (char) -27985,
                                                            -745526160 - -29246,
                                                            (int) key),
                           description);

    return pane;
  }

  /**
   * Maps an index and key to a table slot, decodes that entry on first use, and returns the cached
   * interned string after that.
   */
  private static String decodeString(int index, int seed, int key) {
    // The slot must fall inside the 28-entry tables, or the array access throws; only its low 16
    // bits are kept.
    int slot = (index ^ key ^ 0x628e) & 0xffff;
    // A cached slot is returned at once, so the seed passed in affects only the first decode of
    // that slot.
    if (LicensePanelBuilder.decodedCache[slot] == null) {
      char[] chars = LicensePanelBuilder.encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded character picks a shift. The cases cover 0 to 254, so
      // the default branch is taken only for 255.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 87;
          break;
        case 1:
          shift = 219;
          break;
        case 2:
          shift = 96;
          break;
        case 3:
          shift = 90;
          break;
        case 4:
          shift = 182;
          break;
        case 5:
          shift = 80;
          break;
        case 6:
          shift = 108;
          break;
        case 7:
          shift = 211;
          break;
        case 8:
          shift = 226;
          break;
        case 9:
          shift = 7;
          break;
        case 10:
          shift = 52;
          break;
        case 11:
          shift = 241;
          break;
        case 12:
          shift = 83;
          break;
        case 13:
          shift = 204;
          break;
        case 14:
          shift = 199;
          break;
        case 15:
          shift = 17;
          break;
        case 16:
          shift = 142;
          break;
        case 17:
          shift = 54;
          break;
        case 18:
          shift = 235;
          break;
        case 19:
          shift = 79;
          break;
        case 20:
          shift = 76;
          break;
        case 21:
          shift = 69;
          break;
        case 22:
          shift = 177;
          break;
        case 23:
          shift = 161;
          break;
        case 24:
          shift = 150;
          break;
        case 25:
          shift = 9;
          break;
        case 26:
          shift = 147;
          break;
        case 27:
          shift = 8;
          break;
        case 28:
          shift = 214;
          break;
        case 29:
          shift = 55;
          break;
        case 30:
          shift = 132;
          break;
        case 31:
          shift = 16;
          break;
        case 32:
          shift = 171;
          break;
        case 33:
          shift = 78;
          break;
        case 34:
          shift = 217;
          break;
        case 35:
          shift = 196;
          break;
        case 36:
          shift = 154;
          break;
        case 37:
          shift = 29;
          break;
        case 38:
          shift = 13;
          break;
        case 39:
          shift = 220;
          break;
        case 40:
          shift = 113;
          break;
        case 41:
          shift = 138;
          break;
        case 42:
          shift = 89;
          break;
        case 43:
          shift = 164;
          break;
        case 44:
          shift = 39;
          break;
        case 45:
          shift = 229;
          break;
        case 46:
          shift = 58;
          break;
        case 47:
          shift = 102;
          break;
        case 48:
          shift = 176;
          break;
        case 49:
          shift = 249;
          break;
        case 50:
          shift = 46;
          break;
        case 51:
          shift = 41;
          break;
        case 52:
          shift = 110;
          break;
        case 53:
          shift = 155;
          break;
        case 54:
          shift = 57;
          break;
        case 55:
          shift = 158;
          break;
        case 56:
          shift = 203;
          break;
        case 57:
          shift = 251;
          break;
        case 58:
          shift = 35;
          break;
        case 59:
          shift = 3;
          break;
        case 60:
          shift = 225;
          break;
        case 61:
          shift = 61;
          break;
        case 62:
          shift = 53;
          break;
        case 63:
          shift = 218;
          break;
        case 64:
          shift = 23;
          break;
        case 65:
          shift = 253;
          break;
        case 66:
          shift = 67;
          break;
        case 67:
          shift = 213;
          break;
        case 68:
          shift = 233;
          break;
        case 69:
          shift = 82;
          break;
        case 70:
          shift = 168;
          break;
        case 71:
          shift = 248;
          break;
        case 72:
          shift = 47;
          break;
        case 73:
          shift = 31;
          break;
        case 74:
          shift = 32;
          break;
        case 75:
          shift = 81;
          break;
        case 76:
          shift = 170;
          break;
        case 77:
          shift = 21;
          break;
        case 78:
          shift = 99;
          break;
        case 79:
          shift = 128;
          break;
        case 80:
          shift = 139;
          break;
        case 81:
          shift = 232;
          break;
        case 82:
          shift = 44;
          break;
        case 83:
          shift = 120;
          break;
        case 84:
          shift = 105;
          break;
        case 85:
          shift = 194;
          break;
        case 86:
          shift = 51;
          break;
        case 87:
          shift = 25;
          break;
        case 88:
          shift = 187;
          break;
        case 89:
          shift = 49;
          break;
        case 90:
          shift = 172;
          break;
        case 91:
          shift = 28;
          break;
        case 92:
          shift = 64;
          break;
        case 93:
          shift = 60;
          break;
        case 94:
          shift = 18;
          break;
        case 95:
          shift = 72;
          break;
        case 96:
          shift = 208;
          break;
        case 97:
          shift = 130;
          break;
        case 98:
          shift = 163;
          break;
        case 99:
          shift = 19;
          break;
        case 100:
          shift = 33;
          break;
        case 101:
          shift = 221;
          break;
        case 102:
          shift = 146;
          break;
        case 103:
          shift = 243;
          break;
        case 104:
          shift = 255;
          break;
        case 105:
          shift = 197;
          break;
        case 106:
          shift = 242;
          break;
        case 107:
          shift = 175;
          break;
        case 108:
          shift = 133;
          break;
        case 109:
          shift = 109;
          break;
        case 110:
          shift = 169;
          break;
        case 111:
          shift = 160;
          break;
        case 112:
          shift = 254;
          break;
        case 113:
          shift = 135;
          break;
        case 114:
          shift = 125;
          break;
        case 115:
          shift = 216;
          break;
        case 116:
          shift = 63;
          break;
        case 117:
          shift = 195;
          break;
        case 118:
          shift = 0;
          break;
        case 119:
          shift = 152;
          break;
        case 120:
          shift = 73;
          break;
        case 121:
          shift = 127;
          break;
        case 122:
          shift = 88;
          break;
        case 123:
          shift = 6;
          break;
        case 124:
          shift = 92;
          break;
        case 125:
          shift = 231;
          break;
        case 126:
          shift = 148;
          break;
        case 127:
          shift = 97;
          break;
        case 128:
          shift = 84;
          break;
        case 129:
          shift = 38;
          break;
        case 130:
          shift = 157;
          break;
        case 131:
          shift = 136;
          break;
        case 132:
          shift = 126;
          break;
        case 133:
          shift = 223;
          break;
        case 134:
          shift = 36;
          break;
        case 135:
          shift = 111;
          break;
        case 136:
          shift = 124;
          break;
        case 137:
          shift = 165;
          break;
        case 138:
          shift = 189;
          break;
        case 139:
          shift = 42;
          break;
        case 140:
          shift = 245;
          break;
        case 141:
          shift = 40;
          break;
        case 142:
          shift = 37;
          break;
        case 143:
          shift = 173;
          break;
        case 144:
          shift = 239;
          break;
        case 145:
          shift = 59;
          break;
        case 146:
          shift = 185;
          break;
        case 147:
          shift = 183;
          break;
        case 148:
          shift = 149;
          break;
        case 149:
          shift = 122;
          break;
        case 150:
          shift = 234;
          break;
        case 151:
          shift = 70;
          break;
        case 152:
          shift = 250;
          break;
        case 153:
          shift = 151;
          break;
        case 154:
          shift = 48;
          break;
        case 155:
          shift = 86;
          break;
        case 156:
          shift = 10;
          break;
        case 157:
          shift = 145;
          break;
        case 158:
          shift = 106;
          break;
        case 159:
          shift = 179;
          break;
        case 160:
          shift = 144;
          break;
        case 161:
          shift = 12;
          break;
        case 162:
          shift = 4;
          break;
        case 163:
          shift = 129;
          break;
        case 164:
          shift = 20;
          break;
        case 165:
          shift = 209;
          break;
        case 166:
          shift = 137;
          break;
        case 167:
          shift = 247;
          break;
        case 168:
          shift = 228;
          break;
        case 169:
          shift = 184;
          break;
        case 170:
          shift = 236;
          break;
        case 171:
          shift = 91;
          break;
        case 172:
          shift = 181;
          break;
        case 173:
          shift = 134;
          break;
        case 174:
          shift = 192;
          break;
        case 175:
          shift = 121;
          break;
        case 176:
          shift = 246;
          break;
        case 177:
          shift = 193;
          break;
        case 178:
          shift = 202;
          break;
        case 179:
          shift = 210;
          break;
        case 180:
          shift = 227;
          break;
        case 181:
          shift = 178;
          break;
        case 182:
          shift = 71;
          break;
        case 183:
          shift = 1;
          break;
        case 184:
          shift = 68;
          break;
        case 185:
          shift = 190;
          break;
        case 186:
          shift = 5;
          break;
        case 187:
          shift = 188;
          break;
        case 188:
          shift = 107;
          break;
        case 189:
          shift = 207;
          break;
        case 190:
          shift = 180;
          break;
        case 191:
          shift = 24;
          break;
        case 192:
          shift = 65;
          break;
        case 193:
          shift = 123;
          break;
        case 194:
          shift = 77;
          break;
        case 195:
          shift = 94;
          break;
        case 196:
          shift = 162;
          break;
        case 197:
          shift = 62;
          break;
        case 198:
          shift = 50;
          break;
        case 199:
          shift = 252;
          break;
        case 200:
          shift = 2;
          break;
        case 201:
          shift = 119;
          break;
        case 202:
          shift = 118;
          break;
        case 203:
          shift = 215;
          break;
        case 204:
          shift = 156;
          break;
        case 205:
          shift = 14;
          break;
        case 206:
          shift = 104;
          break;
        case 207:
          shift = 114;
          break;
        case 208:
          shift = 230;
          break;
        case 209:
          shift = 100;
          break;
        case 210:
          shift = 191;
          break;
        case 211:
          shift = 34;
          break;
        case 212:
          shift = 22;
          break;
        case 213:
          shift = 112;
          break;
        case 214:
          shift = 201;
          break;
        case 215:
          shift = 115;
          break;
        case 216:
          shift = 206;
          break;
        case 217:
          shift = 205;
          break;
        case 218:
          shift = 222;
          break;
        case 219:
          shift = 85;
          break;
        case 220:
          shift = 200;
          break;
        case 221:
          shift = 186;
          break;
        case 222:
          shift = 30;
          break;
        case 223:
          shift = 131;
          break;
        case 224:
          shift = 117;
          break;
        case 225:
          shift = 93;
          break;
        case 226:
          shift = 212;
          break;
        case 227:
          shift = 56;
          break;
        case 228:
          shift = 174;
          break;
        case 229:
          shift = 103;
          break;
        case 230:
          shift = 224;
          break;
        case 231:
          shift = 74;
          break;
        case 232:
          shift = 27;
          break;
        case 233:
          shift = 66;
          break;
        case 234:
          shift = 98;
          break;
        case 235:
          shift = 43;
          break;
        case 236:
          shift = 143;
          break;
        case 237:
          shift = 238;
          break;
        case 238:
          shift = 116;
          break;
        case 239:
          shift = 11;
          break;
        case 240:
          shift = 75;
          break;
        case 241:
          shift = 45;
          break;
        case 242:
          shift = 237;
          break;
        case 243:
          shift = 167;
          break;
        case 244:
          shift = 15;
          break;
        case 245:
          shift = 159;
          break;
        case 246:
          shift = 198;
          break;
        case 247:
          shift = 26;
          break;
        case 248:
          shift = 95;
          break;
        case 249:
          shift = 153;
          break;
        case 250:
          shift = 141;
          break;
        case 251:
          shift = 101;
          break;
        case 252:
          shift = 244;
          break;
        case 253:
          shift = 140;
          break;
        case 254:
          shift = 240;
          break;
        default:
          shift = 166;
      }

      // Both starting masks come from seed XOR key, minus the shift, wrapped into 0 to 255. For
      // example, mixed 0x1234 with shift 0x40 gives an even mask of 0x34 - 0x40 + 256 = 244 and an
      // odd mask of 0x12 - 0x40 + 256 = 210.
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }

      // The odd mask uses the second-lowest byte of the mixed value; the bits above 16 are
      // dropped.
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }

      // Even and odd positions use separate masks. After each character a mask is rotated right by
      // 3 within 8 bits and XORed with the character just decoded, so each output depends on the
      // characters before it at the same parity; for example, mask 0x01 rotates to 0x20.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }

      // Stores the interned result so later calls for this slot skip the decoding.
      LicensePanelBuilder.decodedCache[slot] = (new String(chars)).intern();
    }

    return LicensePanelBuilder.decodedCache[slot];
  }

  // Unpacks the encoded string table read by decodeString.
  static {
    // The two packed blocks together must yield at most 28 chunks, or strings[count++] throws.
    String[] strings = new String[28];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk's length is given here; each later length is read from the character just
    // before its chunk.
    char chunkLength = '\u0015';
    int offset = -1;
    int key = 101;
    boolean lastBlock = false;
    while (true) {
      // The increment steps past that length character. For example, with a first length of 21 the
      // first chunk is characters 0 to 20, the next length is read at 21, and the next chunk
      // starts at 22.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position and is XORed with the block key; for
        // example, position 8 uses mask 102, and with key 101 each character is XORed with 101 ^
        // 102 = 3.
        switch (index % 7) {
          case 0:
            mask = 89;
            break;
          case 1:
            mask = 102;
            break;
          case 2:
            mask = 124;
            break;
          case 3:
            mask = 16;
            break;
          case 4:
            mask = 48;
            break;
          case 5:
            mask = 117;
            break;
          default:
            mask = 38;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // The offset moves to the next length character; if that is past the block's end, the block
      // is finished.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // The flag is set only after the first block, so the loop runs over exactly two blocks and
      // then stops.
      if (lastBlock) {
        break;
      }
      // continue with the second packed block
      packed = "";
      packedLength = "".length();
      // The second block has its own first chunk length and its own key.
      chunkLength = '\u0013';
      offset = -1;
      key = 4;
      lastBlock = true;
    }
    // The two arrays are assigned here, after every entry has been unpacked.
    encodedStrings = strings;
    // The cache has the same 28 slots as encodedStrings and starts empty; decodeString fills it on
    // demand.
    decodedCache = new String[28];
  }
}
