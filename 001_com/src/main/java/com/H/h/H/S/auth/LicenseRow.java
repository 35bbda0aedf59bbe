/*
 * Builds one Swing row of a license list with a GroupLayout: a header holding a radio button or
 * label plus an icon, then a block with a caption, a title, a description, an id and an optional
 * separator with an HTML link pane. The setters record options, createPanel wraps layoutRow in a
 * new panel, and layoutRow asks the Context for each text and the icon name, giving each call its
 * own key derived from the caller's long key by XOR. Values read from ControlFlags decide whether
 * the setters accept a call and which layout branches run, and layoutRow may raise ControlFlags'
 * mode after each call. Style rules, attribute names and error message parts come from a packed
 * string table that the static block unpacks and decryptString decodes lazily.
 */
package com.H.h.H.S.auth;

import com.norsarix.bridge.AccountInfo;
import com.plugin.core.license.ConfigFlags;
import com.H.h.H.dialog.Context;
import com.plugin.account.model.AssetData;

import com.intellij.ide.ui.laf.darcula.ui.DarculaRadioButtonUI;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.ColorUtil;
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
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.HTMLEditorKit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fields are read only while layoutRow runs, so every setter must be called before createPanel or
 * layoutRow; changing an option afterwards does not touch components already built.
 */
class LicenseRow {

  /**
   * Supplies every text and the icon name; it is fixed at construction and never replaced.
   */
  private final @NotNull Context context;

  /**
   * May stay null; in nonzero mode a null license yields an empty header name and stops the link
   * from being fetched.
   */
  private @Nullable AccountInfo license;
  /**
   * Applied only to the header component, the radio button or name label, and never to the text
   * labels.
   */
  private @Nullable Font font;
  private boolean radioEnabled;
  private boolean separatorEnabled;
  private boolean coloredDetails;
  private boolean boldTitle;
  /**
   * Unscaled vertical gap between the header row and the text block; JBUI.scale converts it, so 13
   * after useLargeGap becomes JBUI.scale(13) pixels.
   */
  private int gap = 1;

  LicenseRow(@NotNull Context context) {
    this.context = context;
    this.radioEnabled = false;
  }

  /**
   * Returns this so the setters can be chained; a null value is accepted and handled in layoutRow.
   */
  LicenseRow setLicense(@Nullable AccountInfo license) {
    this.license = license;
    return this;
  }

  LicenseRow setFont(@NotNull Font font) {
    this.font = font;
    return this;
  }

  /**
   * Widens only the header-to-content gap; the 8, 12 and 16 pixel gaps inside the row stay fixed.
   */
  LicenseRow useLargeGap() {
    gap = 13;
    return this;
  }

  @NotNull
  LicenseRow setRadioEnabled() {
    // throwError never returns, so the flag is set only when ControlFlags' state is 0; when set,
    // layoutRow creates a radio button labelled with the license name.
    if (ControlFlags.getState() != 0) {
      throwError(1);
    }
    radioEnabled = true;
    return this;
  }

  @NotNull
  LicenseRow setSeparatorEnabled() {
    // Like the other option setters, this accepts the call only when the state is 0. The flag
    // takes effect only in nonzero mode and only when a license is set, where it lets layoutRow
    // fetch a link.
    if (ControlFlags.getState() != 0) {
      throwError(1);
    }
    separatorEnabled = true;
    return this;
  }

  @NotNull
  LicenseRow setColoredDetails() {
    // This check differs from the other setters: it rejects the call when mode is 0, not when
    // state is nonzero.
    if (ControlFlags.getMode() == 0) {
      throwError(1);
    }
    coloredDetails = true;
    return this;
  }

  @NotNull
  LicenseRow setBoldTitle() {
    // boldTitle changes the font of every label made by createLabel, not only the title.
    if (ControlFlags.getState() != 0) {
      throwError(1);
    }
    boldTitle = true;
    return this;
  }

  @NotNull
  JComponent createPanel(@NotNull long key, @NotNull AssetData data) {
    // Gives layoutRow a key that differs from the caller's key, so the same long passed straight
    // to layoutRow would lead to different Context lookups.
    long rowKey = key ^ 0x984eaffcdf4L;
    JBPanel panel = UiFactory.createPanel();
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);

    // LEADING alignment gives the header and the indented text block the same left edge, while the
    // sequential vertical group stacks them top to bottom.
    GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

    // The groups are attached before they are filled; GroupLayout keeps the group objects, so the
    // components that layoutRow adds afterwards still take part in the layout.
    layout.setHorizontalGroup(horizontalGroup);
    layout.setVerticalGroup(verticalGroup);

    layoutRow(rowKey, data, layout, horizontalGroup, verticalGroup);

    return panel;
  }

  /**
   * Adds rows to provided {@code layout} for this {@link LicenseRow} settings.
   *
   * @param layout          layout which will be used for building a license panel
   * @param horizontalGroup parent group for horizontal alignment of added components
   * @param verticalGroup   parent group for vertical alignment of added components
   * @return a radio button if it was initialized
   */
  @Nullable
  JRadioButton layoutRow(@NotNull long key, @NotNull AssetData data, @NotNull GroupLayout layout,
                         @NotNull GroupLayout.ParallelGroup horizontalGroup,
                         @NotNull GroupLayout.SequentialGroup verticalGroup) {
    // the call keys are derived from the caller's key
    long iconKey = key ^ 0x6e852d66ee98L;
    // Splits the 64-bit key into three parts: bits 63 to 48 become the char, bits 47 to 16 the
    // first int and bits 15 to 0 the second. For example, 0x0001_00000002_0003 gives char 1, 2 and
    // 3.
    int iconChar = (int) (iconKey >>> 48);
    int iconArg1 = (int) (iconKey << 16 >>> 32);
    int iconArg2 = (int) (iconKey << 48 >>> 48);
    // Each Context call below gets a key from its own XOR constant, so the text lookups never
    // share a key.
    long titleKey = key ^ 0x51bc705172fL;
    long detailsKey = key ^ 0x1d5865321da2L;
    long idKey = key ^ 0x723c77023841L;
    long linkKey = key ^ 0xb4f5ca5bb37L;
    long htmlKey = key ^ 0x4dcec492a41fL;

    // Mode is read once into a local, so the setMode call at the end of this method affects only
    // later rows, never this one.
    int mode = ControlFlags.getMode();

    // In nonzero mode a missing license gives an empty name without calling the Context; otherwise
    // the Context receives the license even when it is null.
    String licenseName = (mode != 0 && license == null) ? "" : context.getLicenseName(license);

    JRadioButton radioButton = null;
    if (radioEnabled) {
      radioButton = UiFactory.createRadioButton(licenseName);
    }

    JComponent component;

    if (mode != 0) {
      // Without a radio button, nonzero mode shows the name as a plain label, so the header always
      // has a component in that mode.
      component = radioButton != null ? radioButton : new JLabel(licenseName);
    } else {
      component = radioButton;
    }

    // The font goes only to the header component; text labels keep the fonts set by createLabel.
    if (font != null) {
      component.setFont(font);
    }

    // The icon label is always created and placed, and stays empty when the Context returns no
    // icon name.
    JLabel icon = new JLabel();
    String iconName = context.getIconName(data, (char) iconChar, iconArg1, iconArg2);
    if (iconName != null) {
      icon.setIcon(UiFactory.createTextIcon(iconName));
    }

    // The title is always present; caption, description, id and link are each optional and are
    // skipped when the Context returns null.
    JComponent title = createLabel(context.getTitle(data, titleKey));

    JComponent details = null;
    String detailsText = context.getDescription(data, detailsKey);
    if (detailsText != null) {
      details = createLabel(detailsText);
    }

    JComponent id = null;
    String idText = context.getLicenseId(idKey, data);
    if (idText != null) {
      id = createLabel(idText);
      // The id is drawn in the theme's license-id color whatever the options.
      id.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getLicenseIdColor());
    }

    JComponent caption = null;
    String captionText = context.getDetails(data);
    if (captionText != null) {
      caption = createLabel(captionText);
      // The caption takes the details color only after setColoredDetails; otherwise it keeps the
      // default label color.
      if (coloredDetails) {
        caption.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getLicenseDetailsColor());
      }
    }

    JSeparator separator = null;
    JComponent separatorComponent = null;

    String linkText = null;
    // In mode 0 the link is always requested; in other modes it needs both setSeparatorEnabled and
    // a non-null license.
    if (mode == 0 || (separatorEnabled && license != null)) {
      linkText = context.getLink(linkKey, data, license);
    }
    if (linkText != null) {
      // The separator and the HTML pane are made only together, so a non-null linkText means both
      // exist when the layout adds them.
      separator = SeparatorFactory.createSeparator(true);
      separatorComponent = createHtmlPane(htmlKey, linkText);
    }

    int textIndent;
    // With no radio button in nonzero mode there is nothing to line up with, so the text block
    // starts flush left.
    if (mode != 0 && radioButton == null) {
      textIndent = 0;
    } else {
      textIndent = getTextIndent(radioButton);
    }

    // Horizontal stack of the text block: caption and title share the left edge, and the
    // description-and-id line is added as another child.
    GroupLayout.ParallelGroup titleGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    if (mode != 0) {
      if (caption != null) {
        titleGroup.addComponent(caption);
      }
      titleGroup.addComponent(title);
    }

    GroupLayout.SequentialGroup rightGroup = layout.createSequentialGroup();
    JComponent idAnchor = details;
    if (mode != 0) {
      if (details != null) {
        // Description and id sit side by side with 12 scaled pixels between them.
        rightGroup.addComponent(details).addGap(JBUI.scale(12));
      }
      idAnchor = id;
    }

    if (idAnchor != null) {
      rightGroup.addComponent(id);
    }

    // ParallelGroup.addGroup returns the same group, so parentGroup is titleGroup until nonzero
    // mode replaces it.
    GroupLayout.ParallelGroup parentGroup = titleGroup.addGroup(rightGroup);

    if (mode != 0) {
      if (linkText != null) {
        titleGroup.addGap(JBUI.scale(16));
        // Minimum and preferred width 0 with a maximum of Integer.MAX_VALUE lets the separator
        // stretch to the widest sibling in the group.
        titleGroup.addComponent(separator, 0, 0, Integer.MAX_VALUE);
        titleGroup.addGap(JBUI.scale(16));
        titleGroup.addComponent(separatorComponent);
      }
      GroupLayout.SequentialGroup headerGroup = layout.createSequentialGroup()
        .addComponent(component)
        .addGap(JBUI.scale(8))
        .addComponent(icon);

      // addGroup returns horizontalGroup, so the indented block added below becomes a sibling of
      // the header under the LEADING root group.
      parentGroup = horizontalGroup.addGroup(headerGroup);
    }

    GroupLayout.Group indentedGroup;
    // With an indent, the block is shifted by a leading gap; for a non-Darcula radio in state 0
    // the indent is 28, giving a gap of JBUI.scale(28) before the text.
    if (textIndent == 0) {
      indentedGroup = titleGroup;
    } else {
      indentedGroup = layout.createSequentialGroup()
        .addGap(JBUI.scale(textIndent))
        .addGroup(titleGroup);
    }
    parentGroup.addGroup(indentedGroup);

    // Vertical order of the text block: caption, title, the description-and-id line, then the
    // optional separator and link.
    GroupLayout.SequentialGroup contentGroup = layout.createSequentialGroup();
    if (mode != 0) {
      if (caption != null) {
        contentGroup.addComponent(caption);
      }
      contentGroup.addComponent(title);
    }

    // BASELINE alignment keeps the description and the id on one text baseline even when their
    // fonts differ.
    GroupLayout.ParallelGroup baselineGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
    JComponent baselineAnchor = details;
    if (mode != 0) {
      if (details != null) {
        baselineGroup.addComponent(details);
      }
      baselineAnchor = id;
    }

    if (baselineAnchor != null) {
      baselineGroup.addComponent(id);
    }

    contentGroup.addGroup(baselineGroup);

    if (mode != 0) {
      if (linkText != null) {
        contentGroup.addGap(JBUI.scale(16));
        // The maximum height of JBUI.scale(1) keeps the separator a thin line while it stretches
        // across the row.
        contentGroup.addComponent(separator, 0, 0, JBUI.scale(1));
        contentGroup.addGap(JBUI.scale(16));
        contentGroup.addComponent(separatorComponent);
      }
      // The header row centers the component and the icon vertically, then the gap from the gap
      // field separates it from the text block.
      verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
        .addComponent(component)
        .addComponent(icon))
      .addGap(JBUI.scale(gap))
      .addGroup(contentGroup);
    }

    // When ConfigFlags reports 0, the raised mode is stored globally, so the next row built by any
    // LicenseRow sees it.
    if (ConfigFlags.getFlags() == 0) {
      mode++;
      ControlFlags.setMode(mode);
    }

    // Null unless setRadioEnabled was called; the caller can use the button, for example to put it
    // in a ButtonGroup.
    return radioButton;
  }

  /**
   * In state 0 this returns the pixel offset of the button's text; other states return only a 1 or
   * 0 marker.
   */
  private static int getTextIndent(@NotNull final JRadioButton radioButton) {
      int state = ControlFlags.getState();
      final ButtonUI ui = radioButton.getUI();
      // other states only report whether the Darcula UI is in use
      if (state != 0) {
          return ui instanceof DarculaRadioButtonUI ? 1 : 0;
      }
      // Under Darcula this is the x of the text rectangle the UI computes for this button; with
      // any other UI a fixed 28 is used.
      return ui instanceof DarculaRadioButtonUI ? ((DarculaRadioButtonUI) ui).getTextRect(radioButton).x : 28;
  }

  @NotNull
  private JComponent createLabel(@NlsSafe @NotNull final String text) {
      // State is read on every call, so labels made in one row can differ if the state changes
      // between calls.
      int state = ControlFlags.getState();
      JLabel label = new JLabel(text);
      // other states return the label without font and border
      if (state != 0) {
          return label;
      }
      if (boldTitle) {
          label.setFont(JBFont.medium());
      }
      // An empty border of 3 pixels above and below, with none at the sides, spaces the stacked
      // labels without shifting them sideways.
      label.setBorder(JBUI.Borders.empty(3, 0));
      return label;
  }

  @NotNull
  private static JComponent createHtmlPane(@NlsSafe long key, @NlsSafe final String html) {
      // A fresh kit per pane, so the style rules added here stay local to this pane.
      HTMLEditorKit kit = new HTMLEditorKitBuilder().build();
      // Both rules are added to the kit before setEditorKit and setText, so the HTML is rendered
      // with them.
      kit.getStyleSheet().addRule(decryptString(-816828240 - -(char) -20870, 816828240 - 23717, (int) key));
      kit.getStyleSheet().addRule(decryptString(-816828240 - -(char) -20869, 816828240 - (char) -23210, (int) key));
      JEditorPane pane = new DslLabel(DslLabelType.LABEL);
      pane.setFont(JBFont.medium());
      pane.setEditorKit(kit);
      // Hyperlinks in the HTML are handed to the shared browser listener when activated.
      pane.addHyperlinkListener(BrowserHyperlinkListener.INSTANCE);
      // The raw HTML is wrapped in a div that carries an attribute, named from the table, whose
      // value is the details color as hex.
      HtmlChunk.Element element = HtmlChunk.raw(html)
              .wrapWith(HtmlChunk.div())
              .attr(
                      decryptString(-816828240 - -(char) -20872, (-816828240 - -(char) -24174), (int) key),
                      ColorUtil.toHex(JBUI.CurrentTheme.LicenseDialog.LicenseList.getLicenseDetailsColor())
              );
      final HtmlBuilder builder = new HtmlBuilder()
              .append(element);
      // setText runs after setEditorKit so the HTML is parsed by the kit that holds the added
      // rules.
      pane.setText(builder.toString());
      // Stores a plain-text copy of the rendered HTML, with tags replaced by spaces, under a
      // client property key taken from the table.
      pane.putClientProperty(
              decryptString(-816828240 - -(char) -20871, (-816828240 - -(char) -18928), (int) key),
              StringUtil.stripHtml(pane.getText(), " ")
      );
      return pane;
  }

static {
// Holds 28 slots, matching stringCache, and both tables are written into it one after the other.
String[] packedStrings = new String[28];
int count = 0;
String packed = "";
int packedLength = "".length();
// The first chunk's length is given here; every later chunk's length is read from the char that
// comes just before it.
char chunkLength = '\u0015';
int position = -1;
int xorKey = 124;
boolean lastPart = false;
// unpacks two chunked string tables, the first with key 124, the second with key 105
while (true) {
position++;
// position points at the char before the chunk, so this chunk spans the chunkLength chars that
// follow it.
char[] chars = packed.substring(position, position + chunkLength).toCharArray();
int index = 0;
do {
int mask;
// The mask repeats every 7 chars and is XORed with the table key; at index 8 with key 124 the mask
// is 62, and each char is XORed with 124 ^ 62 = 66.
switch (index % 7) {
case 0:
mask = 67;
break;
case 1:
mask = 62;
break;
case 2:
mask = 65;
break;
case 3:
mask = 71;
break;
case 4:
mask = 55;
break;
case 5:
mask = 102;
break;
default:
mask = 127;
break;
}
chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
index++;
} while (index < chars.length);
// count is never reset, so the second table's strings are stored after the first's in the same
// array.
packedStrings[count++] = new String(chars).intern();
position += chunkLength;
// If chars remain, the char at position gives the next chunk's length and the loop goes on with
// the same table.
if (position < packedLength) {
chunkLength = packed.charAt(position);
continue;
}
// The second time the current table runs out, the loop ends; the first time, the loop switches to
// the second table with key 105 and an opening chunk length of 19.
if (lastPart) {
break;
}
packed = "";
packedLength = "".length();
chunkLength = '\u0013';
position = -1;
xorKey = 105;
lastPart = true;
}
encryptedStrings = packedStrings;
// Decoded results are stored here lazily by decryptString, one slot per packed string.
stringCache = new String[28];
}
private static final String[] encryptedStrings;
private static final String[] stringCache;
/**
 * Always throws: an IllegalStateException for indices 2, 3, 4, 5, 7, 14 and 15, and an
 * IllegalArgumentException for every other index.
 */
private static void throwError(int index) {
// Only the low 32 bits, from (int) key, take part in each table lookup.
long key = 14048228198181L;
int mode = ControlFlags.getMode();
String format;
switch (index) {
case 2:
case 3:
case 4:
case 5:
case 7:
case 14:
case 15:
format
= decryptString(-609868710 - -27131, 609868710 - 28047, (int) key);
break;
default:
format
= decryptString(-609868710 - -27130, -609868710 - -28670, (int) key);
break;
}
int argsSize;
// In nonzero mode the state-type indices get two format arguments and all other indices get three.
if (mode != 0) {
switch (index) {
case 2:
case 3:
case 4:
case 5:
case 7:
case 14:
case 15:
argsSize = 2;
break;
default:
argsSize = 3;
break;
}
} else {
argsSize = index;
}
final Object[] args = new Object[argsSize];
// The first argument is chosen only in nonzero mode, from the group that the index falls in.
if (mode != 0) {
switch (index) {
case 1:
args[0]
= decryptString(-609868710 - -27133, -609868710 - -(char) -23307, (int) key);
break;
case 2:
case 3:
case 4:
case 5:
case 7:
case 14:
case 15:
args[0]
= decryptString(-609868710 - -27134, 609868710 - 25522, (int) key);
break;
case 6:
case 8:
args[0]
= decryptString(-609868710 - -27135, 609868710 - (char) -21964, (int) key);
break;
case 9:
args[0]
= decryptString(-609868710 - -27136, -609868710 - -(char) -30298, (int) key);
break;
case 10:
args[0]
= decryptString(-609868710 - -27137, 609868710 - 28456, (int) key);
break;
case 11:
args[0]
= decryptString(-609868710 - -27138, 609868710 - (char) -20458, (int) key);
break;
case 12:
args[0]
= decryptString(-609868710 - -27139, -609868710 - -24946, (int) key);
break;
case 13:
args[0]
= decryptString(-609868710 - -27140, 609868710 - (char) -9643, (int) key);
break;
default:
args[0]
= decryptString(-609868710 - -27132, 609868710 - (char) -29793, (int) key);
break;
}
}
// with mode 0 each case falls through to the following ones
switch (index) {
default:
args[1]
= decryptString(-609868710 - -27141, -609868710 - -(char) -10126, (int) key);
// In nonzero mode each switch case fills only its own slot; index 1 takes this default value for
// args[1], and case 1 of the next switch supplies args[2].
if (mode != 0) {
break;
}
case 2:
args[1]
= decryptString(-609868710 - -27110, 609868710 - (char) -15483, (int) key);
if (mode != 0) {
break;
}
case 3:
args[1]
= decryptString(-609868710 - -27111, 609868710 - 26626, (int) key);
if (mode != 0) {
break;
}
case 4:
args[1]
= decryptString(-609868710 - -27112, 609868710 - (char) -15280, (int) key);
if (mode != 0) {
break;
}
case 5:
args[1]
= decryptString(-609868710 - -27113, 609868710 - 28378, (int) key);
if (mode != 0) {
break;
}
case 7:
args[1]
= decryptString(-609868710 - -27114, -609868710 - -25094, (int) key);
if (mode != 0) {
break;
}
case 14:
args[1]
= decryptString(-609868710 - -27115, -609868710 - -(char) -28532, (int) key);
if (mode != 0) {
break;
}
case 15:
args[1]
= decryptString(-609868710 - -27116, -609868710 - -(char) -23826, (int) key);
break;
}
switch (index) {
default:
args[2]
= decryptString(-609868710 - -27117, -609868710 - -28948, (int) key);
if (mode != 0) {
break;
}
case 1:
args[2]
= decryptString(-609868710 - -27118, 609868710 - (char) -31582, (int) key);
if (mode != 0) {
break;
}
case 2:
case 3:
case 4:
case 5:
case 7:
case 14:
case 15:
// In nonzero mode the state-type indices write nothing here, which matches their two-slot argument
// array.
if (mode != 0) {
break;
}
case 6:
case 8:
case 9:
case 10:
case 11:
args[2]
= decryptString(-609868710 - -27119, 609868710 - (char) -16016, (int) key);
if (mode != 0) {
break;
}
case 12:
args[2]
= decryptString(-609868710 - -27120, -609868710 - -(char) -26737, (int) key);
if (mode != 0) {
break;
}
case 13:
args[2]
= decryptString(-609868710 - -27121, -609868710 - -(char) -21835, (int) key);
break;
}
// The format string and its arguments all come from the decoded table.
String formattedString = String.format(format, args);
RuntimeException error;
switch (index) {
case 2:
case 3:
case 4:
case 5:
case 7:
case 14:
case 15:
error = new IllegalStateException(formattedString);
break;
default:
error = new IllegalArgumentException(formattedString);
break;
}
throw error;
}
/**
 * The first and third arguments select the table slot; the second and third form the key used to
 * decode that slot.
 */
private static String decryptString(
final int i, final int keyIndex1, final int keyIndex2) {
// Index of the string in the table.
int key = (i ^ keyIndex2 ^ 0x4975) & 0xFFFF;
// A string is decoded once; later calls for the same slot return the cached, interned copy.
var cached = stringCache[key];
if (cached == null) {
var chars = encryptedStrings[key].toCharArray();
int offset, k1, k2;
// The low byte of the first stored char picks an offset from a fixed 256-entry table, and the
// offset is subtracted from both key bytes.
switch (chars[0] & 0xFF) {
case 0:
offset = 30;
break;
case 1:
offset = 181;
break;
case 2:
offset = 225;
break;
case 3:
offset = 86;
break;
case 4:
offset = 209;
break;
case 5:
offset = 18;
break;
case 6:
offset = 48;
break;
case 7:
offset = 136;
break;
case 8:
offset = 130;
break;
case 9:
offset = 158;
break;
case 10:
offset = 92;
break;
case 11:
offset = 118;
break;
case 12:
offset = 104;
break;
case 13:
offset = 59;
break;
case 14:
offset = 94;
break;
case 15:
offset = 125;
break;
case 16:
offset = 212;
break;
case 17:
offset = 169;
break;
case 18:
offset = 220;
break;
case 19:
offset = 193;
break;
case 20:
offset = 64;
break;
case 21:
offset = 207;
break;
case 22:
offset = 73;
break;
case 23:
offset = 232;
break;
case 24:
offset = 127;
break;
case 25:
offset = 192;
break;
case 26:
offset = 83;
break;
case 27:
offset = 205;
break;
case 28:
offset = 68;
break;
case 29:
offset = 219;
break;
case 30:
offset = 174;
break;
case 31:
offset = 252;
break;
case 32:
offset = 28;
break;
case 33:
offset = 163;
break;
case 34:
offset = 246;
break;
case 35:
offset = 217;
break;
case 36:
offset = 121;
break;
case 37:
offset = 8;
break;
case 38:
offset = 147;
break;
case 39:
offset = 235;
break;
case 40:
offset = 38;
break;
case 41:
offset = 54;
break;
case 42:
offset = 100;
break;
case 43:
offset = 24;
break;
case 44:
offset = 179;
break;
case 45:
offset = 22;
break;
case 46:
offset = 151;
break;
case 47:
offset = 41;
break;
case 48:
offset = 44;
break;
case 49:
offset = 75;
break;
case 50:
offset = 111;
break;
case 51:
offset = 123;
break;
case 52:
offset = 153;
break;
case 53:
offset = 155;
break;
case 54:
offset = 93;
break;
case 55:
offset = 234;
break;
case 56:
offset = 173;
break;
case 57:
offset = 21;
break;
case 58:
offset = 156;
break;
case 59:
offset = 46;
break;
case 60:
offset = 79;
break;
case 61:
offset = 117;
break;
case 62:
offset = 143;
break;
case 63:
offset = 141;
break;
case 64:
offset = 236;
break;
case 65:
offset = 201;
break;
case 66:
offset = 36;
break;
case 67:
offset = 167;
break;
case 68:
offset = 214;
break;
case 69:
offset = 76;
break;
case 70:
offset = 166;
break;
case 71:
offset = 60;
break;
case 72:
offset = 184;
break;
case 73:
offset = 115;
break;
case 74:
offset = 148;
break;
case 75:
offset = 157;
break;
case 76:
offset = 238;
break;
case 77:
offset = 50;
break;
case 78:
offset = 199;
break;
case 79:
offset = 53;
break;
case 80:
offset = 49;
break;
case 81:
offset = 112;
break;
case 82:
offset = 233;
break;
case 83:
offset = 128;
break;
case 84:
offset = 213;
break;
case 85:
offset = 187;
break;
case 86:
offset = 84;
break;
case 87:
offset = 90;
break;
case 88:
offset = 11;
break;
case 89:
offset = 103;
break;
case 90:
offset = 4;
break;
case 91:
offset = 229;
break;
case 92:
offset = 67;
break;
case 93:
offset = 231;
break;
case 94:
offset = 146;
break;
case 95:
offset = 202;
break;
case 96:
offset = 25;
break;
case 97:
offset = 223;
break;
case 98:
offset = 87;
break;
case 99:
offset = 20;
break;
case 100:
offset = 110;
break;
case 101:
offset = 244;
break;
case 102:
offset = 242;
break;
case 103:
offset = 105;
break;
case 104:
offset = 200;
break;
case 105:
offset = 74;
break;
case 106:
offset = 253;
break;
case 107:
offset = 56;
break;
case 108:
offset = 6;
break;
case 109:
offset = 120;
break;
case 110:
offset = 16;
break;
case 111:
offset = 227;
break;
case 112:
offset = 197;
break;
case 113:
offset = 131;
break;
case 114:
offset = 186;
break;
case 115:
offset = 152;
break;
case 116:
offset = 9;
break;
case 117:
offset = 210;
break;
case 118:
offset = 241;
break;
case 119:
offset = 196;
break;
case 120:
offset = 237;
break;
case 121:
offset = 180;
break;
case 122:
offset = 51;
break;
case 123:
offset = 23;
break;
case 124:
offset = 108;
break;
case 125:
offset = 195;
break;
case 126:
offset = 142;
break;
case 127:
offset = 2;
break;
case 128:
offset = 191;
break;
case 129:
offset = 106;
break;
case 130:
offset = 114;
break;
case 131:
offset = 58;
break;
case 132:
offset = 31;
break;
case 133:
offset = 228;
break;
case 134:
offset = 57;
break;
case 135:
offset = 91;
break;
case 136:
offset = 254;
break;
case 137:
offset = 164;
break;
case 138:
offset = 129;
break;
case 139:
offset = 27;
break;
case 140:
offset = 250;
break;
case 141:
offset = 39;
break;
case 142:
offset = 132;
break;
case 143:
offset = 122;
break;
case 144:
offset = 145;
break;
case 145:
offset = 159;
break;
case 146:
offset = 162;
break;
case 147:
offset = 82;
break;
case 148:
offset = 218;
break;
case 149:
offset = 1;
break;
case 150:
offset = 149;
break;
case 151:
offset = 194;
break;
case 152:
offset = 160;
break;
case 153:
offset = 138;
break;
case 154:
offset = 198;
break;
case 155:
offset = 126;
break;
case 156:
offset = 10;
break;
case 157:
offset = 43;
break;
case 158:
offset = 33;
break;
case 159:
offset = 85;
break;
case 160:
offset = 80;
break;
case 161:
offset = 13;
break;
case 162:
offset = 215;
break;
case 163:
offset = 7;
break;
case 164:
offset = 78;
break;
case 165:
offset = 42;
break;
case 166:
offset = 204;
break;
case 167:
offset = 81;
break;
case 168:
offset = 221;
break;
case 169:
offset = 183;
break;
case 170:
offset = 55;
break;
case 171:
offset = 168;
break;
case 172:
offset = 40;
break;
case 173:
offset = 69;
break;
case 174:
offset = 62;
break;
case 175:
offset = 107;
break;
case 176:
offset = 99;
break;
case 177:
offset = 32;
break;
case 178:
offset = 3;
break;
case 179:
offset = 109;
break;
case 180:
offset = 251;
break;
case 181:
offset = 70;
break;
case 182:
offset = 224;
break;
case 183:
offset = 176;
break;
case 184:
offset = 66;
break;
case 185:
offset = 72;
break;
case 186:
offset = 95;
break;
case 187:
offset = 5;
break;
case 188:
offset = 96;
break;
case 189:
offset = 89;
break;
case 190:
offset = 255;
break;
case 191:
offset = 15;
break;
case 192:
offset = 133;
break;
case 193:
offset = 37;
break;
case 194:
offset = 178;
break;
case 195:
offset = 230;
break;
case 196:
offset = 206;
break;
case 197:
offset = 65;
break;
case 198:
offset = 63;
break;
case 199:
offset = 35;
break;
case 200:
offset = 216;
break;
case 201:
offset = 190;
break;
case 202:
offset = 185;
break;
case 203:
offset = 247;
break;
case 204:
offset = 17;
break;
case 205:
offset = 0;
break;
case 206:
offset = 139;
break;
case 207:
offset = 102;
break;
case 208:
offset = 208;
break;
case 209:
offset = 175;
break;
case 210:
offset = 34;
break;
case 211:
offset = 113;
break;
case 212:
offset = 97;
break;
case 213:
offset = 101;
break;
case 214:
offset = 137;
break;
case 215:
offset = 45;
break;
case 216:
offset = 189;
break;
case 217:
offset = 144;
break;
case 218:
offset = 19;
break;
case 219:
offset = 222;
break;
case 220:
offset = 26;
break;
case 221:
offset = 77;
break;
case 222:
offset = 211;
break;
case 223:
offset = 177;
break;
case 224:
offset = 71;
break;
case 225:
offset = 239;
break;
case 226:
offset = 88;
break;
case 227:
offset = 182;
break;
case 228:
offset = 52;
break;
case 229:
offset = 188;
break;
case 230:
offset = 171;
break;
case 231:
offset = 249;
break;
case 232:
offset = 170;
break;
case 233:
offset = 12;
break;
case 234:
offset = 240;
break;
case 235:
offset = 140;
break;
case 236:
offset = 150;
break;
case 237:
offset = 245;
break;
case 238:
offset = 172;
break;
case 239:
offset = 165;
break;
case 240:
offset = 135;
break;
case 241:
offset = 61;
break;
case 242:
offset = 134;
break;
case 243:
offset = 248;
break;
case 244:
offset = 226;
break;
case 245:
offset = 116;
break;
case 246:
offset = 161;
break;
case 247:
offset = 47;
break;
case 248:
offset = 14;
break;
case 249:
offset = 203;
break;
case 250:
offset = 29;
break;
case 251:
offset = 98;
break;
case 252:
offset = 154;
break;
case 253:
offset = 124;
break;
case 254:
offset = 243;
break;
default:
offset = 119;
break;
}

// Get key.
int textKey = keyIndex1 ^ keyIndex2;

// Low byte minus offset, wrapped into 0 to 255. For textKey 0x1234 and offset 30, k1 is 0x34 - 30
// = 22 and k2 is 0x12 - 30 = -12, which wraps to 244.
k1 = (textKey & 0xff) - offset;
if (k1 < 0) {
	k1 += 256;
}

// Bits 8 to 15 of textKey give the odd-position key; higher bits are ignored.
k2 = ((textKey & 0xFFFF) >>> 8) - offset;
if (k2 < 0) {
	k2 += 256;
}

// Decrypt chars, even and odd positions with separate rolling keys.
for(var j=0;j<chars.length;j++){if(j%2==0){
	// After each XOR, the key is rotated right by 3 within 8 bits and mixed with the decoded char,
	// so every later char at the same parity depends on all earlier ones. The first char is
	// decoded too, even though its stored form chose the offset.
	chars[j] ^= k1; k1 = ((k1 >>> 3 | k1 << 5) ^ chars[j]) & 0xFF;
}else{
	chars[j] ^= k2; k2 = ((k2 >>> 3 | k2 << 5) ^ chars[j]) & 0xFF;
}}

// Cache processed string.
stringCache[key] = new String(chars).intern();
}
// Reads the cached value, which is set at this point whether it was decoded now or before.
return stringCache[key];
}

}
