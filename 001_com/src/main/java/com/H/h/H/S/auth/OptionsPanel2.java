/*
 * Builds the body of a section bound to a FreeProduct model. The body holds an HTML description,
 * an editor for the main option, an option panel with one or two check box rows, and a titled area
 * with an action button and a loading label. Every visible text is looked up through Messages2,
 * and each lookup key comes from decodeString, which decrypts an entry of a static string table on
 * first use. Each method takes a 64-bit key, sometimes split into char/int/int parts, and derives
 * the keys for the calls it makes by XOR with constants. Components are bound to model properties
 * through listen and write user changes back through set, so the model and UI stay in step in both
 * directions.
 */
package com.H.h.H.S.auth;

import com.norsarix.bridge.Messages2;
import com.H.h.H.license.StringDecoder;
import com.H.h.H.dialog.OptionEditor;
import com.H.h.H.S.dialog.DialogEvents;
import com.H.h.H.S.dialog.EventScope;
import com.H.h.H.S.dialog.FreeProduct;
import com.H.h.H.S.dialog.Item;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * The section is parameterised with FreeProduct, so the inherited model field used throughout is
 * the FreeProduct instance given to the constructor.
 */
class OptionsPanel2 extends EditorNotificationSection<FreeProduct> {

  /**
   * Holds the 33 table entries in their stored form, filled once by the static initializer;
   * decodeString reads from it and never writes to it.
   */
  private static final String[] encrypted;
  /**
   * Cache parallel to encrypted with the same 33 slots; a slot stays null until decodeString first
   * decrypts that entry and stores the result there.
   */
  private static final String[] decrypted;

  // Builds the encrypted string table; entries are decrypted lazily by decodeString.
  static {
    // The table size must match the number of chunks the loop produces, because tableIndex is
    // advanced with no bounds check and a mismatch would end class loading with an exception.
    String[] table = new String[33];
    int tableIndex = 0;
    String data = "";
    int dataLength = "".length();
    // Each chunk's length is read from the character just before it, so this value only gives the
    // length of the first chunk.
    char chunkLength = '\u001b';
    int position = -1;
    chunks:
    while (true) {
      // Every chunk of the first pass is decrypted with this seed; the second pass switches to the
      // seed set further down.
      int seed = 87;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int index = 0;
        int limit = chars.length;
        int currentSeed = seed;
        // A single-character chunk skips the per-character loop entirely and is stored as it
        // stands.
        boolean checkDone = chars.length > 1;
        while (true) {
          if (checkDone) {
            if (limit <= index) {
              String decoded = new String(chars).intern();
              // The stage tells the two passes apart: the default branch handles the first pass
              // and then resets the source for a second one, while case 0 handles the second pass
              // and publishes the finished tables.
              switch (currentStage) {
                case 0:
                  table[tableIndex++] = decoded;
                  // Stepping past the chunk lands on its length prefix; if that is still inside
                  // the source, the next chunk's length is read from it and the loop goes on.
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  // The fields are assigned only once both passes are done, so no code can see a
                  // half-filled table through them.
                  encrypted = table;
                  decrypted = new String[33];
                  break chunks;
                default:
                  table[tableIndex++] = decoded;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  // Resets the source, the length and the position before the second pass, whose
                  // first chunk length is 0x13.
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0013';
                  position = -1;
                  break;
              }
              // The second pass uses a different seed, and setting stage to 0 sends its chunks to
              // the case 0 branch.
              seed = 76;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            checkDone = false;
            continue;
          }
          int mask = currentSeed;
          int target = index;
          while (true) {
            char original = chars[target];
            int salt;
            // The salt is picked by the character's position within the chunk modulo 7, so the
            // same stored character decodes differently at different positions.
            switch (index % 7) {
              case 0:
                salt = 39;
                break;
              case 1:
                salt = 125;
                break;
              case 2:
                salt = 40;
                break;
              case 3:
                salt = 98;
                break;
              case 4:
                salt = 113;
                break;
              case 5:
                salt = 71;
                break;
              default:
                salt = 80;
                break;
            }
            // XOR undoes itself, so applying the same seed and salt again would give back the
            // stored form.
            chars[target] = (char) (original ^ (mask ^ salt));
            index++;
            if (currentSeed != 0) {
              checkDone = true;
              break;
            }
            mask = currentSeed;
            target = currentSeed;
          }
        }
      }
    }
  }

  /**
   * Hands the model to the superclass together with a title, which is a message looked up under a
   * key decrypted from the string table with the packed 64-bit key.
   */
  OptionsPanel2(@NotNull FreeProduct placeholder, char keyHigh, int keyMid, int keyLow) {
    super(placeholder, Messages2.message(decodeString(1833538230 + (char) -29765, 1833538230 + (char) -30153, (int) packKey(keyHigh, keyMid, keyLow)), new Object[0]));
  }

  @Override
  @NotNull
  JPanel createBodyPanel(char keyHigh, int keyMid, int keyLow) {
    // Rebuilds the 64-bit key in the same way as packKey: keyHigh goes to bits 48 to 63, the low
    // 32 bits of keyMid to bits 16 to 47, and the low 16 bits of keyLow to bits 0 to 15.
    long key = (((long) keyHigh) << 48) | (((long) keyMid) << 32) >>> 16 | (((long) keyLow) << 48) >>> 48;
    // Each helper receives its own key, made by XOR of the method key with a fixed constant, so
    // changing one constant changes only the strings and bindings that helper reaches.
    long buttonKey = key ^ 0x22ca53d0eb1aL, itemKey = key ^ 0x47561ebf5e02L, sideKey = key ^ 0x6eb19f8b0c42L;
    long rowKey = key ^ 0x5bcba7f8977dL;
    // Splits rowKey back into the three parts that packKey joins: the top 16 bits as a char, the
    // middle 32 bits through a left shift of 16 then an unsigned right shift of 32, and the low 16
    // bits through a left shift of 48 then a right shift of 48.
    char rowKeyHigh = (char) (rowKey >>> 48);
    int rowKeyMid = (int) (rowKey << 16 >>> 32), rowKeyLow = (int) (rowKey << 48 >>> 48);
    long buttonSectionKey = key ^ 0x6ac0ec2c35f0L, optionPanelKey = key ^ 0x1c330f766048L, settingKey = key ^ 0x2c99e6ba840eL, sectionKey = key ^ 0x841f9d5a054L;
    char sectionKeyHigh = (char) (sectionKey >>> 48);
    int sectionKeyMid = (int) (sectionKey << 16 >>> 32), sectionKeyLow = (int) (sectionKey << 48 >>> 48);
    JBPanel<?> result = UiFactory.createPanel(new GridBagLayout());
    // The constraints fill both directions, anchor at the top left and share all extra width, so
    // each row added below stretches to the panel's full width.
    GridBag bag = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);
    String buttonText = Messages2.message(decodeString(-56884380 - 15318, -56884380 - 17371, (int) key), new Object[0]);
    FreeProduct product = model;
    // The model is packed into an argument array and passed to a method resolved from a numeric id
    // and the key; the call is static, since the receiver is null.
    Object[] args = StringDecoder.packArgs(product);
    Method method = StringDecoder.resolveMethod(4764032110776230058L, key);
    try {
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so that the outer catch sees the exception the called
        // method itself threw, not the InvocationTargetException around it.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Rethrown unchecked, so any failure in the call above stops panel construction and no
      // half-built panel is returned.
      throw rethrow(thrown);
    }
    // The button runs the model's action. Its enabled state is bound later in createButtonSection,
    // once the same button is passed there.
    JButton button = createButton(buttonKey, buttonText, () -> product.runAction());
    JEditorPane htmlPane = new SwingHelper.HtmlViewerBuilder().create();
    // The default style sheet is extended with two loaded sheets before it goes into the editor
    // kit, so their rules hold for the text set on the next lines.
    StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
    styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(-56884380 - 15319, 56884380 + 18266, (int) key)));
    styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(-56884380 - 15320, 56884380 + 14141, (int) key)));
    htmlPane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
    htmlPane.setText(Messages2.message(decodeString(-56884380 - 15321, 56884380 + 18360, (int) key), new Object[0]));
    // The loading label starts hidden and shows an animated icon in front of its text; the
    // 14-pixel top border keeps it apart from the button row above it.
    JLabel label = new JLabel(Messages2.message(decodeString(-56884380 - 15322, -56884380 - 24578, (int) key), new Object[0]), AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
    label.setBorder(JBUI.Borders.emptyTop(14));
    label.setVisible(false);
    // The label shows only while the current item reports it is loading; a null item hides it, so
    // clearing the item also clears the indicator.
    model.listen(DialogEvents.ITEM, (Consumer<Item>) (item) -> label.setVisible(item != null && item.isLoading()), itemKey);
    // The button row, which carries a side component built from its own key, is stacked above the
    // loading label. This stack then becomes the content of the titled section.
    JPanel panel = createStackedPanel(UiFactory.createRow(rowKeyHigh, rowKeyMid, rowKeyLow, button, createSideComponent(sideKey)), label);
    // The option panel gets an empty JBPanel, the check box section and two nulls; its last
    // argument is false.
    OptionPanel optionPanel = UiFactory.createOptionPanel(optionPanelKey, context, model, new JBPanel<>(), createButtonSection(model, button, buttonSectionKey), null, null, false);
    // Rows are added top to bottom by calling nextLine for each one; the HTML text and the titled
    // section cover the full line.
    result.add(htmlPane, bag.nextLine().next().coverLine());
    result.add(createSettingEditor(model, settingKey), bag.nextLine().next());
    result.add(optionPanel, bag.nextLine().next());
    // Only the titled section has a vertical weight of 1.0, so all extra height goes to it and the
    // rows above keep their preferred heights; insetTop adds 16 pixels above it.
    result.add(createTitledSection(sectionKeyHigh, sectionKeyMid, model, panel, sectionKeyLow, Messages2.message(decodeString(-56884380 - 15323, -56884380 - 19819, (int) key), new Object[0]), null, false), bag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
    return result;
  }

  @NotNull
  private static JPanel createStackedPanel(@NotNull JComponent button, @NotNull JComponent label) {
    JBPanel<?> panel = UiFactory.createPanel();
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);
    GroupLayout.ParallelGroup parallelGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup sequentialGroup = layout.createSequentialGroup();
    layout.setHorizontalGroup(parallelGroup);
    layout.setVerticalGroup(sequentialGroup);
    parallelGroup.addComponent(button).addComponent(label);
    // The last gap can grow from 0 up to 32767, so it takes up any extra height and keeps the
    // button and label at the top.
    sequentialGroup.addComponent(button).addComponent(label).addGap(0, 0, 32767);
    return panel;
  }

  @NotNull
  private static JComponent createSettingEditor(@NotNull FreeProduct placeholder, long key) {
    long optionKey = key ^ 0x5fa7548db2beL, editorKey = key ^ 0x4dd01a0058fbL;
    return new OptionEditor(editorKey, placeholder.get(optionKey, FreeProduct.MAIN_OPTION));
  }

  @NotNull
  private JComponent createButtonSection(@NotNull FreeProduct placeholder, @NotNull JButton button, long key) {
    long enabledKey = key ^ 0x2d96f2936bf2L, rowKey = key ^ 0x1dcea33ea06cL;
    char rowKeyHigh = (char) (rowKey >>> 48);
    int rowKeyMid = (int) (rowKey << 16 >>> 32), rowKeyLow = (int) (rowKey << 48 >>> 48);
    long additionalKey = key ^ 0x19fe5e1b0340L, additionalRowKey = key ^ 0x2949abfd3638L;

    JBPanel<?> panel = UiFactory.createPanel();
    GroupLayout layout = new GroupLayout(panel);
    // Both groups are attached to the layout before any rows are added. The row helpers add to
    // these same group objects, so the order does not matter.
    GroupLayout.ParallelGroup hg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup vg = layout.createSequentialGroup();
    layout.setHorizontalGroup(hg);
    layout.setVerticalGroup(vg);
    panel.setLayout(layout);
    // The action button follows the ENABLED property, so clearing the check box in the row below
    // also disables the button.
    placeholder.listen(FreeProduct.ENABLED, (Consumer<Boolean>) (b) -> button.setEnabled(b), enabledKey);
    addCheckBoxRow(rowKeyHigh, placeholder, rowKeyMid, layout, hg, vg, rowKeyLow);
    EventScope additionalOption = placeholder.get(additionalKey, FreeProduct.ADDITIONAL_OPTION);
    // The second row is built only when the model has an additional option; with null the block
    // holds the first row alone.
    if (additionalOption != null) addOptionRow(placeholder, layout, additionalRowKey, hg, vg, additionalOption);
    return panel;
  }

  /**
   * Adds the main check box row: the check box with its option editor, and below them an HTML
   * description indented to the check box text. The key arrives split into three parts and is
   * rebuilt first.
   */
  private void addCheckBoxRow(@NotNull char keyHigh, @NotNull FreeProduct placeholder, @NotNull int keyMid, @NotNull GroupLayout layout, @NotNull GroupLayout.ParallelGroup hg, @NotNull GroupLayout.SequentialGroup vg, int keyLow) {
    long key = (((long) keyHigh) << 48) | (((long) keyMid) << 32) >>> 16 | (((long) keyLow) << 48) >>> 48;
    long enabledKey = key ^ 0x305851adcb9eL, paneKey = key ^ 0x2e3b2581edbdL, optionKey = key ^ 0x430fd25a32cL, editorKey = key ^ 0x1647b3a84969L;

    // A trailing space is added to the message text to keep it apart from the option editor placed
    // beside it.
    JCheckBox checkBox = UiFactory.createCheckBox(Messages2.message(decodeString(-1282782090 + -(char) -1438, -1282782090 + -(char) -10655, (int) key), new Object[0]) + " ");
    placeholder.listen(FreeProduct.ENABLED, (Consumer<Boolean>) (b) -> checkBox.setSelected(b), enabledKey);
    // Each click writes the check box's new state back to ENABLED. The listener above then gets
    // the value back, and the check box and the button stay in step with the model.
    checkBox.addActionListener((e) -> placeholder.set(0x1f209943d4dL ^ 0x270e37032e69L, FreeProduct.ENABLED, checkBox.isSelected()));
    // This helper is an instance method of the superclass, which is why this method and
    // createButtonSection are not static.
    setupComponent(checkBox);

    JEditorPane editorPane = UiFactory.createHtmlPane(Messages2.message(decodeString(-1282782090 + -(char) -1445, -1282782090 + -(char) -10971, (int) key), new Object[0]), paneKey, JBFont.medium());
    // Links in the description open in the system browser.
    editorPane.addHyperlinkListener(new BrowserHyperlinkListener());

    OptionEditor optionEditor = new OptionEditor(editorKey, placeholder.get(optionKey, FreeProduct.ENABLED_OPTION));

    hg.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(optionEditor));
    // The gap equals the check box text indent minus the pane's own left inset, so the
    // description's first letter lines up with the check box label and not with the box itself.
    hg.addGroup(layout.createSequentialGroup().addGap(JBUI.scale(getCheckBoxIndent(checkBox)) - editorPane.getInsets().left).addComponent(editorPane));
    // Vertical order: a 14-pixel gap, the check box and editor aligned on their text baseline, a
    // 1-pixel gap, and then the description.
    vg.addGap(JBUI.scale(14));
    vg.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(optionEditor));
    vg.addGap(JBUI.scale(1));
    vg.addComponent(editorPane);
  }

  /**
   * Gives the horizontal offset of the check box text, which is how far the description must be
   * indented.
   */
  private static int getCheckBoxIndent(@NotNull JCheckBox checkBox) {
    ButtonUI ui = checkBox.getUI();
    // Under the Darcula check box UI the real x of the text rectangle is used; any other UI falls
    // back to a fixed 28.
    return ui instanceof DarculaCheckBoxUI
           ? ((DarculaCheckBoxUI) ui).getTextRect(checkBox).x
           : 28;
  }

  /**
   * Adds the second row, which has the same shape as the first but no description, and binds it to
   * ADDITIONAL_ENABLED instead of ENABLED.
   */
  private static void addOptionRow(@NotNull FreeProduct placeholder, @NotNull GroupLayout layout, @NotNull long key, @NotNull GroupLayout.ParallelGroup hg, @NotNull GroupLayout.SequentialGroup vg, @NotNull EventScope option) {
    long enabledKey = key ^ 0x4df596e5dcaL, editorKey = key ^ 0x22c0bb6bdf3dL;

    JCheckBox checkBox = UiFactory.createCheckBox(Messages2.message(decodeString(-1152760650 - -32664, 1152760650 - 20938, (int) key), new Object[0]) + " ");
    placeholder.listen(FreeProduct.ADDITIONAL_ENABLED, (Consumer<Boolean>) (b) -> checkBox.setSelected(b), enabledKey);
    // Clicks write back only to ADDITIONAL_ENABLED, so this check box never changes the action
    // button, which follows ENABLED alone.
    checkBox.addActionListener((e) -> placeholder.set(0x77587297040aL ^ 0x51a44c00172eL, FreeProduct.ADDITIONAL_ENABLED, checkBox.isSelected()));
    OptionEditor optionEditor = new OptionEditor(editorKey, option);

    hg.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(optionEditor));
    // A 3-pixel gap separates this row from the description of the row above.
    vg.addGap(JBUI.scale(3));
    vg.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(optionEditor));
  }

  // Packs the three key parts into one 64-bit key: high 16 bits, middle 32 bits, low 16 bits.
  private static long packKey(char keyHigh, int keyMid, int keyLow) {
    // For example, parts 1, 2 and 3 pack to 0x0001000000020003. Only the low 32 bits of keyMid and
    // the low 16 bits of keyLow survive the masking shifts.
    return (((long) keyHigh) << 48) | (((long) keyMid) << 32) >>> 16 | (((long) keyLow) << 48) >>> 48;
  }

  // Decrypts an entry of the string table on first use and caches it.
  private static String decodeString(int id, int param, int key) {
    // The table index comes from the low 16 bits of id XOR key XOR a constant. The id must
    // therefore fit the key it is given, or the index falls outside the 33 slots.
    int index = (id ^ key ^ 0xffff85cf) & 0xffff;
    if (decrypted[index] == null) {
      char[] chars = encrypted[index].toCharArray();
      int shift;
      // The low byte of the entry's first stored character selects a shift from a fixed 256-entry
      // table; any value past 254 takes the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 102; break;
        case 1: shift = 177; break;
        case 2: shift = 237; break;
        case 3: shift = 26; break;
        case 4: shift = 221; break;
        case 5: shift = 234; break;
        case 6: shift = 115; break;
        case 7: shift = 150; break;
        case 8: shift = 254; break;
        case 9: shift = 104; break;
        case 10: shift = 245; break;
        case 11: shift = 83; break;
        case 12: shift = 227; break;
        case 13: shift = 14; break;
        case 14: shift = 65; break;
        case 15: shift = 96; break;
        case 16: shift = 153; break;
        case 17: shift = 63; break;
        case 18: shift = 19; break;
        case 19: shift = 138; break;
        case 20: shift = 166; break;
        case 21: shift = 103; break;
        case 22: shift = 15; break;
        case 23: shift = 31; break;
        case 24: shift = 151; break;
        case 25: shift = 235; break;
        case 26: shift = 172; break;
        case 27: shift = 247; break;
        case 28: shift = 175; break;
        case 29: shift = 170; break;
        case 30: shift = 122; break;
        case 31: shift = 199; break;
        case 32: shift = 74; break;
        case 33: shift = 7; break;
        case 34: shift = 158; break;
        case 35: shift = 37; break;
        case 36: shift = 255; break;
        case 37: shift = 251; break;
        case 38: shift = 6; break;
        case 39: shift = 176; break;
        case 40: shift = 189; break;
        case 41: shift = 178; break;
        case 42: shift = 210; break;
        case 43: shift = 136; break;
        case 44: shift = 95; break;
        case 45: shift = 39; break;
        case 46: shift = 109; break;
        case 47: shift = 216; break;
        case 48: shift = 181; break;
        case 49: shift = 68; break;
        case 50: shift = 196; break;
        case 51: shift = 9; break;
        case 52: shift = 61; break;
        case 53: shift = 119; break;
        case 54: shift = 88; break;
        case 55: shift = 238; break;
        case 56: shift = 230; break;
        case 57: shift = 240; break;
        case 58: shift = 78; break;
        case 59: shift = 57; break;
        case 60: shift = 73; break;
        case 61: shift = 67; break;
        case 62: shift = 212; break;
        case 63: shift = 46; break;
        case 64: shift = 165; break;
        case 65: shift = 0; break;
        case 66: shift = 13; break;
        case 67: shift = 120; break;
        case 68: shift = 50; break;
        case 69: shift = 201; break;
        case 70: shift = 38; break;
        case 71: shift = 121; break;
        case 72: shift = 244; break;
        case 73: shift = 25; break;
        case 74: shift = 127; break;
        case 75: shift = 191; break;
        case 76: shift = 246; break;
        case 77: shift = 193; break;
        case 78: shift = 142; break;
        case 79: shift = 3; break;
        case 80: shift = 47; break;
        case 81: shift = 28; break;
        case 82: shift = 107; break;
        case 83: shift = 131; break;
        case 84: shift = 53; break;
        case 85: shift = 69; break;
        case 86: shift = 147; break;
        case 87: shift = 203; break;
        case 88: shift = 42; break;
        case 89: shift = 72; break;
        case 90: shift = 141; break;
        case 91: shift = 184; break;
        case 92: shift = 91; break;
        case 93: shift = 168; break;
        case 94: shift = 12; break;
        case 95: shift = 149; break;
        case 96: shift = 242; break;
        case 97: shift = 204; break;
        case 98: shift = 71; break;
        case 99: shift = 209; break;
        case 100: shift = 163; break;
        case 101: shift = 232; break;
        case 102: shift = 11; break;
        case 103: shift = 233; break;
        case 104: shift = 75; break;
        case 105: shift = 241; break;
        case 106: shift = 249; break;
        case 107: shift = 29; break;
        case 108: shift = 94; break;
        case 109: shift = 27; break;
        case 110: shift = 231; break;
        case 111: shift = 111; break;
        case 112: shift = 207; break;
        case 113: shift = 36; break;
        case 114: shift = 188; break;
        case 115: shift = 139; break;
        case 116: shift = 76; break;
        case 117: shift = 77; break;
        case 118: shift = 17; break;
        case 119: shift = 160; break;
        case 120: shift = 135; break;
        case 121: shift = 228; break;
        case 122: shift = 128; break;
        case 123: shift = 80; break;
        case 124: shift = 143; break;
        case 125: shift = 89; break;
        case 126: shift = 30; break;
        case 127: shift = 64; break;
        case 128: shift = 58; break;
        case 129: shift = 97; break;
        case 130: shift = 223; break;
        case 131: shift = 8; break;
        case 132: shift = 218; break;
        case 133: shift = 2; break;
        case 134: shift = 34; break;
        case 135: shift = 211; break;
        case 136: shift = 161; break;
        case 137: shift = 48; break;
        case 138: shift = 87; break;
        case 139: shift = 182; break;
        case 140: shift = 5; break;
        case 141: shift = 146; break;
        case 142: shift = 123; break;
        case 143: shift = 100; break;
        case 144: shift = 164; break;
        case 145: shift = 197; break;
        case 146: shift = 222; break;
        case 147: shift = 81; break;
        case 148: shift = 44; break;
        case 149: shift = 101; break;
        case 150: shift = 180; break;
        case 151: shift = 195; break;
        case 152: shift = 167; break;
        case 153: shift = 152; break;
        case 154: shift = 134; break;
        case 155: shift = 125; break;
        case 156: shift = 145; break;
        case 157: shift = 159; break;
        case 158: shift = 117; break;
        case 159: shift = 140; break;
        case 160: shift = 226; break;
        case 161: shift = 84; break;
        case 162: shift = 45; break;
        case 163: shift = 86; break;
        case 164: shift = 187; break;
        case 165: shift = 239; break;
        case 166: shift = 214; break;
        case 167: shift = 32; break;
        case 168: shift = 43; break;
        case 169: shift = 213; break;
        case 170: shift = 21; break;
        case 171: shift = 173; break;
        case 172: shift = 116; break;
        case 173: shift = 154; break;
        case 174: shift = 55; break;
        case 175: shift = 62; break;
        case 176: shift = 192; break;
        case 177: shift = 156; break;
        case 178: shift = 155; break;
        case 179: shift = 59; break;
        case 180: shift = 98; break;
        case 181: shift = 169; break;
        case 182: shift = 60; break;
        case 183: shift = 208; break;
        case 184: shift = 132; break;
        case 185: shift = 23; break;
        case 186: shift = 35; break;
        case 187: shift = 18; break;
        case 188: shift = 129; break;
        case 189: shift = 113; break;
        case 190: shift = 126; break;
        case 191: shift = 144; break;
        case 192: shift = 137; break;
        case 193: shift = 148; break;
        case 194: shift = 215; break;
        case 195: shift = 66; break;
        case 196: shift = 92; break;
        case 197: shift = 190; break;
        case 198: shift = 224; break;
        case 199: shift = 54; break;
        case 200: shift = 202; break;
        case 201: shift = 217; break;
        case 202: shift = 162; break;
        case 203: shift = 33; break;
        case 204: shift = 110; break;
        case 205: shift = 130; break;
        case 206: shift = 157; break;
        case 207: shift = 105; break;
        case 208: shift = 185; break;
        case 209: shift = 22; break;
        case 210: shift = 198; break;
        case 211: shift = 133; break;
        case 212: shift = 205; break;
        case 213: shift = 51; break;
        case 214: shift = 118; break;
        case 215: shift = 20; break;
        case 216: shift = 250; break;
        case 217: shift = 79; break;
        case 218: shift = 225; break;
        case 219: shift = 236; break;
        case 220: shift = 99; break;
        case 221: shift = 220; break;
        case 222: shift = 174; break;
        case 223: shift = 114; break;
        case 224: shift = 93; break;
        case 225: shift = 253; break;
        case 226: shift = 10; break;
        case 227: shift = 1; break;
        case 228: shift = 70; break;
        case 229: shift = 219; break;
        case 230: shift = 229; break;
        case 231: shift = 49; break;
        case 232: shift = 194; break;
        case 233: shift = 16; break;
        case 234: shift = 186; break;
        case 235: shift = 179; break;
        case 236: shift = 171; break;
        case 237: shift = 248; break;
        case 238: shift = 206; break;
        case 239: shift = 82; break;
        case 240: shift = 124; break;
        case 241: shift = 108; break;
        case 242: shift = 56; break;
        case 243: shift = 200; break;
        case 244: shift = 112; break;
        case 245: shift = 4; break;
        case 246: shift = 52; break;
        case 247: shift = 85; break;
        case 248: shift = 243; break;
        case 249: shift = 90; break;
        case 250: shift = 106; break;
        case 251: shift = 24; break;
        case 252: shift = 183; break;
        case 253: shift = 252; break;
        case 254: shift = 41; break;
        default: shift = 40; break;
      }
      int mixed;
      // The two starting keys are the low byte and the second byte of param XOR key, each reduced
      // by the shift and wrapped into 0 to 255. For example, a byte of 16 with a shift of 40 gives
      // -24, and adding 256 makes it 232.
      int evenKey = ((mixed = param ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys. After each character, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded character, so each output depends on
      // all earlier characters at the same parity. For example, a key of 1 rotates to 32 before
      // the XOR.
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The result is interned and cached, so later calls with the same index return it straight
      // away without decrypting again.
      decrypted[index] = new String(chars).intern();
    }
    return decrypted[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
