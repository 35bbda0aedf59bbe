/*
 * Builds a Swing panel for entering a license server address: a connect row, a separator, and a
 * row with refresh, add and help actions, all wrapped in an IntelliJ LoadingDecorator. The
 * Controller passed in acts as the model. Its SERVER_URL value reaches the text field through a
 * listener, and field edits go back through connectTo; the connecting and settingText flags stop
 * either direction from re-entering the other. A running refresh and the two sides of a PAIR
 * change event can each mark the panel busy, and updateLoading folds them into one busy flag that
 * updateButtons reads together with validUrl. Message keys come from decrypt, which decodes
 * entries of a 16-slot table built in the static initializer and caches them on first use.
 */
package com.H.h.H.S.auth;

import com.norsarix.bridge.Messages2;
import com.norsarix.bridge.RecordSource;
import com.H.h.H.dialog.Owner;
import com.product.plugin.core.license.UrlValidator;
import com.H.h.H.S.dialog.Controller;
import com.H.h.H.S.dialog.DialogEvents;
import com.H.h.H.S.dialog.Item;
import com.H.h.H.S.dialog.ProjectKeys;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Calls to this.model in refreshAsync, connectTo and notifyServer reach the superclass field,
 * since this class declares no model of its own. Of the seven boolean flags, validUrl and busy
 * drive enablement, and connecting and settingText only guard field-to-model and model-to-field
 * syncing.
 */
class LicenseServerPanel extends ControlFlags<Controller> {
   @NotNull
   private final UrlValidator validator = new UrlValidator();
   @NotNull
   private final JButton connectButton;
   @Nullable
   private final JButton removeButton;
   @NotNull
   private final JButton addButton;
   @NotNull
   private final JButton refreshButton;
   @NotNull
   final JBTextField serverField;
   @NotNull
   private final JButton moreButton;
   @NotNull
   private final LoadingDecorator loadingDecorator;
   /**
    * True only while connectTo is writing the model; setUrlText returns without acting while it is
    * set.
    */
   private boolean connecting;
   /**
    * True only while setUrlText is writing the field; connectTo returns without acting while it is
    * set.
    */
   private boolean settingText;
   /**
    * firstValid and secondValid come from the two halves of the latest PAIR event; each is true
    * when its side is non-null and has items.
    */
   private boolean firstValid;
   private boolean secondValid;
   /**
    * True from the start of refreshAsync until its stage completes.
    */
   private boolean loading;
   /**
    * The busy state last applied by updateLoading, kept so the decorator is started or stopped
    * only when the state actually changes.
    */
   private boolean busy;
   /**
    * Gates both the connect and refresh buttons, together with busy.
    */
   private boolean validUrl;
   /**
    * Sixteen entries filled by the static initializer and indexed by decrypt.
    */
   private static final String[] encoded;
   /**
    * Cache parallel to encoded; a slot stays null until decrypt first decodes that index.
    */
   private static final String[] decoded;

   /**
    * Lays out the controls, wires their actions and the model listeners to leaf, and derives one
    * key per callee from the packed branch, availableTabs and offset. The decorator is scoped to
    * disposable.
    */
   LicenseServerPanel(@NotNull Owner parentDisposable, @NotNull char branch, @NotNull Controller leaf, int availableTabs, int offset, @NotNull Disposable disposable) {
      super(leaf);
      // the char and the two ints carry the parts of one 64-bit key
      long key = (long)branch << 48 | (long)availableTabs << 32 >>> 16 | (long)offset << 48 >>> 48;
      // Each derived key is the packed key XORed with its own constant. For packing, branch 1,
      // availableTabs 2 and offset 3 give 0x0001000000020003. The shift left by 32 drops any sign
      // extension of a negative int, so only its low 32 bits land in bits 16 to 47.
      long connectKey = key ^ 0x66d588b53e73L;
      long removeKey = key ^ 0x2aae44eed92bL;
      long helpKey = key ^ 0x4b7b2f41d0d4L;
      long rowKey = key ^ 0x1fd47c9d4214L;
      long urlKey = key ^ 0x349c5da8b6bL;
      long changeKey = key ^ 0x295de5054204L;
      // Read once here and checked at the end of the constructor.
      int flag = ControlFlags.flag();

      JBPanel panel = UiFactory.createPanel(new GridBagLayout());
      // A 1x1 GridLayout lets the decorator's component fill the whole panel.
      this.setLayout(new GridLayout(1, 1));
      // The 300 is the decorator's start delay in milliseconds, so a load that finishes sooner
      // never shows the loading layer.
      this.loadingDecorator = new LoadingDecorator(panel, disposable, 300);
      // Every decrypt call passes (int) key, so the low 32 bits of the packed key feed both the
      // slot index and the decoding mask.
      this.loadingDecorator.setLoadingText(Messages2.message(decrypt(670947330 + (char) -25482, -670947330 - 12291, (int) key), new Object[0]));
      this.add(this.loadingDecorator.getComponent());
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      // The horizontal and vertical groups are registered before anything is added to them;
      // GroupLayout needs both axes to hold every component.
      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      JLabel serverLabel = new JLabel(
         Messages2.message(decrypt(670947330 + (char) -25481, -670947330 - 17864, (int) key), new Object[0])
      );
      // Thirty columns sets the field's preferred width.
      this.serverField = new JBTextField(30);
      UiFactory.makeTransparent(this.serverField);
      // The empty text shows only while the field is blank.
      this.serverField.getEmptyText().setText(Messages2.message(decrypt(670947330 + (char) -25480, 670947330 + 12482, (int) key), new Object[0]));
      // Ties the label to the field so the label's mnemonic and accessibility name apply to it.
      serverLabel.setLabelFor(this.serverField);
      String connectText = Messages2.message(decrypt(670947330 + (char) -25479, 670947330 + 22596, (int) key), new Object[0]);
      // Clicks go to leaf.connect with connectKey. The button starts disabled and is enabled by
      // updateButtons once a SERVER_URL value passes validation while the panel is not busy.
      this.connectButton = createButton(connectKey, connectText, leaf::connect);
      this.connectButton.setEnabled(false);
      this.removeButton = createKeyedButton(removeKey);
      this.addButton = createTextButton(Messages2.message(decrypt(670947330 + (char) -25478, 670947330 + 20227, (int) key), new Object[0]));
      this.refreshButton = createTextButton(Messages2.message(decrypt(670947330 + (char) -25477, 670947330 + (char) -26370, (int) key), new Object[0]));
      // Starts disabled for the same reason as the connect button.
      this.refreshButton.setEnabled(false);
      this.moreButton = UiFactory.createHelpLink(helpKey);
      // Unpacks rowKey back into the char-and-two-ints form: bits 48 to 63 as the char, bits 16 to
      // 47 as the first int, bits 0 to 15 as the second. This is the inverse of the packing above,
      // and both rows receive the same rowKey.
      JComponent connectRow = UiFactory.createRow((char) (rowKey >>> 48), (int) (rowKey << 16 >>> 32), (int) (rowKey << 48 >>> 48), this.connectButton, this.removeButton);
      // Orientation 0 is SwingConstants.HORIZONTAL.
      JSeparator separator = new JSeparator(0);
      separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
      JComponent actionsRow = UiFactory.createRow((char) (rowKey >>> 48), (int) (rowKey << 16 >>> 32), (int) (rowKey << 48 >>> 48), this.refreshButton, this.addButton, this.moreButton);
      // The label sits on the left with a 4-pixel scaled gap, and the field, both rows and the
      // separator share one left-aligned column beside it.
      hGroup.addComponent(serverLabel).addGap(JBUI.scale(4))
         .addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(this.serverField)
               .addComponent(connectRow)
               .addComponent(separator)
               .addComponent(actionsRow)
         );
      // Label and field align on their text baseline. The (-1, -1, -2) arguments are DEFAULT_SIZE
      // for minimum and preferred and PREFERRED_SIZE for maximum, so no row grows taller than its
      // preferred height.
      vGroup.addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(serverLabel, -1, -1, -2)
               .addComponent(this.serverField, -1, -1, -2)
         )
         .addGap(JBUI.scale(8))
         .addComponent(connectRow, -1, -1, -2)
         .addGap(JBUI.scale(8))
         .addComponent(separator, -1, -1, -2)
         .addGap(JBUI.scale(8))
         .addComponent(actionsRow, -1, -1, -2);
      // Axis 0 is horizontal, so both rows and the separator get the width of the widest of the
      // three.
      layout.linkSize(0, new Component[]{connectRow, separator, actionsRow});
      registerField(this.serverField);
      // The listener receives this panel.
      this.serverField.getDocument().addDocumentListener(new ServerFieldListener(this));
      // The key passed to add is a fixed XOR of two literals and does not depend on the
      // constructor's key.
      this.addButton.addActionListener(event -> leaf.add(0x71b95246f229L ^ 0x79329572bf58L));
      this.refreshButton.addActionListener(event -> {
         // Both literals fit in 48 bits, so their XOR does too, and the char unpacked from it is
         // always 0. refreshAsync repacks the three parts into the same 64-bit value.
         long refreshKey = 0x117ab3f76bc4L ^ 0x6e0d7b209ef4L;
         this.refreshAsync((char) (refreshKey >>> 48), (int) (refreshKey << 16 >>> 32), (int) (refreshKey << 48 >>> 48));
      });
      // A null response and a response with a null value are both treated as an empty URL.
      leaf.listen(Controller.SERVER_URL, (Consumer<Item>) resp -> {
         String url = "";
         if (resp != null) {
            String value = (String) resp.getValue();
            if (value != null) {
               url = value;
            }
         }

         // validUrl and the buttons are updated before the text is set, so the controls already
         // match the new URL when the field changes.
         this.validUrl = this.validator.isValid(url);
         this.updateButtons();
         this.setUrlText(url);
      }, urlKey);
      // changeKey is split like rowKey: its top 16 bits go in as the char and the two ints close
      // the call.
      leaf.subscribeChange(DialogEvents.PAIR, (char) (changeKey >>> 48), Controller.SERVER_URL, (Consumer<Pair>) value -> {
         Item first = (Item) value.first;
         Item second = (Item) value.second;
         // A null side counts as not loading.
         this.firstValid = first != null && first.hasItems();
         this.secondValid = second != null && second.hasItems();
         // Any change to either flag goes through updateLoading, which decides whether the busy
         // state flips.
         this.updateLoading();
      }, (int) (changeKey << 16 >>> 32), (int) (changeKey << 48 >>> 48));
      // When the flag read at the start is non-zero, RecordSource's count goes up by one after
      // construction.
      if (flag != 0) {
         RecordSource.setCount(RecordSource.getCount() + 1);
      }
   }

   /**
    * Repacks branch, availableTabs and offset into one key, XORs it with a constant and passes it
    * to model.refresh. loading stays true until the returned stage finishes.
    */
   private void refreshAsync(char branch, int availableTabs, int offset) {
      long key = (long)branch << 48 | (long)availableTabs << 32 >>> 16 | (long)offset << 48 >>> 48;
      this.loading = true;
      // Called right after setting loading so the panel becomes busy before the refresh begins.
      this.updateLoading();
      CompletionStage stage = this.model.refresh(key ^ 0x7c93d0b8e92dL);
      // whenComplete runs on both normal and exceptional completion, so loading is cleared once
      // the stage finishes either way.
      stage.whenComplete((v, t) -> {
         this.loading = false;
         this.updateLoading();
      });
   }

   /**
    * Busy is the OR of the two PAIR flags and loading. For example, if both flags are false and
    * loading turns true while busy is false, busy becomes true, the controls are disabled and the
    * decorator starts; when the stage completes, loading turns false and the same path stops it.
    */
   private void updateLoading() {
      boolean shouldLoad = this.firstValid || this.secondValid || this.loading;
      // Returning early on no change avoids restarting or stopping a decorator that is already in
      // the wanted state.
      if (this.busy == shouldLoad) {
         return;
      }

      this.busy = shouldLoad;
      // Controls are updated before the decorator is toggled, so they are already disabled or
      // enabled when the loading layer appears or disappears.
      this.updateButtons();
      if (this.busy) {
         // Passing false tells the decorator not to take a snapshot of the content while loading.
         this.loadingDecorator.startLoading(false);
      } else {
         this.loadingDecorator.stopLoading();
      }
   }

   /**
    * Connect and refresh need a valid URL and a panel that is not busy; add, remove, the field and
    * the help link only need the panel not to be busy.
    */
   private void updateButtons() {
      this.connectButton.setEnabled(this.validUrl && !this.busy);
      this.addButton.setEnabled(!this.busy);
      if (this.removeButton != null) {
         this.removeButton.setEnabled(!this.busy);
      }

      this.serverField.setEnabled(!this.busy);
      this.refreshButton.setEnabled(this.validUrl && !this.busy);
      this.moreButton.setEnabled(!this.busy);
      // The help link stays visible whether or not it is enabled.
      this.moreButton.setVisible(true);
   }

   /**
    * div is a key that is XORed with a constant before it reaches the model; mod is the URL text,
    * wrapped by ProjectKeys.of before it is stored under SERVER_URL.
    */
   void connectTo(
      @NotNull long div,
      @NotNull String mod
   ) {
      long key = div ^ 0x5ca835be03d3L;
      // skip while the field text is being set programmatically
      if (!this.connecting && !this.settingText) {
         // With connecting set, a setUrlText reached while setValue runs, such as through the
         // SERVER_URL listener, returns without overwriting the field.
         this.connecting = true;

         try {
            this.model.setValue(key, Controller.SERVER_URL, ProjectKeys.of(mod));
         } finally {
            // Cleared in finally so an exception from setValue cannot leave the guard stuck and
            // block every later edit.
            this.connecting = false;
         }
      }
   }

   /**
    * Mirrors connectTo. With settingText set, a connectTo reached while setText runs returns
    * without writing the model, and setUrlText does nothing while connectTo holds connecting.
    */
   private void setUrlText(@NotNull String msg) {
      if (!this.settingText && !this.connecting) {
         this.settingText = true;

         try {
            this.serverField.setText(msg);
         } finally {
            this.settingText = false;
         }
      }
   }

   /**
    * Left empty: the constructor builds every component, and seed is ignored.
    */
   @Override
   protected void initComponents(long seed) {
   }

   /**
    * Packs the three parts the same way as the constructor, XORs the result with a constant and
    * passes it to model.sync.
    */
   void notifyServer(char branch, int availableTabs, int offset) {
      this.model.sync(((long)branch << 48 | (long)availableTabs << 32 >>> 16 | (long)offset << 48 >>> 48) ^ 0x60a41076f25cL);
   }

   /**
    * Maps id and key to a slot and decodes that slot's encoded entry using a mask derived from
    * mask and key. The interned result is cached, so later calls for the same slot return the same
    * String without decoding again.
    */
   private static String decrypt(int id, int mask, int key) {
      // Only the low 16 bits survive, and both tables have 16 slots, so callers must combine id
      // and key to a value from 0 to 15.
      int index = (id ^ key ^ 0xffffe351) & 0xffff;
      if (decoded[index] == null) {
         char[] chars = encoded[index].toCharArray();
         int seed;
         // The seed is chosen by the low 8 bits of the first encoded char; only 255 falls to the
         // default branch.
         switch (chars[0] & 255) {
            case 0:
               seed = 33;
               break;
            case 1:
               seed = 235;
               break;
            case 2:
               seed = 132;
               break;
            case 3:
               seed = 176;
               break;
            case 4:
               seed = 219;
               break;
            case 5:
               seed = 193;
               break;
            case 6:
               seed = 4;
               break;
            case 7:
               seed = 129;
               break;
            case 8:
               seed = 146;
               break;
            case 9:
               seed = 213;
               break;
            case 10:
               seed = 170;
               break;
            case 11:
               seed = 182;
               break;
            case 12:
               seed = 22;
               break;
            case 13:
               seed = 48;
               break;
            case 14:
               seed = 192;
               break;
            case 15:
               seed = 222;
               break;
            case 16:
               seed = 183;
               break;
            case 17:
               seed = 9;
               break;
            case 18:
               seed = 165;
               break;
            case 19:
               seed = 252;
               break;
            case 20:
               seed = 225;
               break;
            case 21:
               seed = 248;
               break;
            case 22:
               seed = 237;
               break;
            case 23:
               seed = 196;
               break;
            case 24:
               seed = 194;
               break;
            case 25:
               seed = 135;
               break;
            case 26:
               seed = 238;
               break;
            case 27:
               seed = 5;
               break;
            case 28:
               seed = 82;
               break;
            case 29:
               seed = 150;
               break;
            case 30:
               seed = 29;
               break;
            case 31:
               seed = 164;
               break;
            case 32:
               seed = 197;
               break;
            case 33:
               seed = 79;
               break;
            case 34:
               seed = 130;
               break;
            case 35:
               seed = 221;
               break;
            case 36:
               seed = 156;
               break;
            case 37:
               seed = 72;
               break;
            case 38:
               seed = 117;
               break;
            case 39:
               seed = 69;
               break;
            case 40:
               seed = 188;
               break;
            case 41:
               seed = 140;
               break;
            case 42:
               seed = 223;
               break;
            case 43:
               seed = 80;
               break;
            case 44:
               seed = 73;
               break;
            case 45:
               seed = 104;
               break;
            case 46:
               seed = 15;
               break;
            case 47:
               seed = 226;
               break;
            case 48:
               seed = 34;
               break;
            case 49:
               seed = 191;
               break;
            case 50:
               seed = 26;
               break;
            case 51:
               seed = 70;
               break;
            case 52:
               seed = 92;
               break;
            case 53:
               seed = 56;
               break;
            case 54:
               seed = 27;
               break;
            case 55:
               seed = 14;
               break;
            case 56:
               seed = 77;
               break;
            case 57:
               seed = 175;
               break;
            case 58:
               seed = 17;
               break;
            case 59:
               seed = 98;
               break;
            case 60:
               seed = 8;
               break;
            case 61:
               seed = 205;
               break;
            case 62:
               seed = 234;
               break;
            case 63:
               seed = 95;
               break;
            case 64:
               seed = 236;
               break;
            case 65:
               seed = 181;
               break;
            case 66:
               seed = 40;
               break;
            case 67:
               seed = 86;
               break;
            case 68:
               seed = 243;
               break;
            case 69:
               seed = 224;
               break;
            case 70:
               seed = 244;
               break;
            case 71:
               seed = 241;
               break;
            case 72:
               seed = 218;
               break;
            case 73:
               seed = 64;
               break;
            case 74:
               seed = 13;
               break;
            case 75:
               seed = 87;
               break;
            case 76:
               seed = 239;
               break;
            case 77:
               seed = 198;
               break;
            case 78:
               seed = 227;
               break;
            case 79:
               seed = 172;
               break;
            case 80:
               seed = 58;
               break;
            case 81:
               seed = 108;
               break;
            case 82:
               seed = 10;
               break;
            case 83:
               seed = 138;
               break;
            case 84:
               seed = 75;
               break;
            case 85:
               seed = 49;
               break;
            case 86:
               seed = 230;
               break;
            case 87:
               seed = 68;
               break;
            case 88:
               seed = 128;
               break;
            case 89:
               seed = 208;
               break;
            case 90:
               seed = 114;
               break;
            case 91:
               seed = 99;
               break;
            case 92:
               seed = 112;
               break;
            case 93:
               seed = 161;
               break;
            case 94:
               seed = 1;
               break;
            case 95:
               seed = 195;
               break;
            case 96:
               seed = 133;
               break;
            case 97:
               seed = 3;
               break;
            case 98:
               seed = 185;
               break;
            case 99:
               seed = 113;
               break;
            case 100:
               seed = 190;
               break;
            case 101:
               seed = 214;
               break;
            case 102:
               seed = 136;
               break;
            case 103:
               seed = 30;
               break;
            case 104:
               seed = 166;
               break;
            case 105:
               seed = 189;
               break;
            case 106:
               seed = 120;
               break;
            case 107:
               seed = 173;
               break;
            case 108:
               seed = 7;
               break;
            case 109:
               seed = 154;
               break;
            case 110:
               seed = 83;
               break;
            case 111:
               seed = 168;
               break;
            case 112:
               seed = 65;
               break;
            case 113:
               seed = 94;
               break;
            case 114:
               seed = 116;
               break;
            case 115:
               seed = 148;
               break;
            case 116:
               seed = 111;
               break;
            case 117:
               seed = 143;
               break;
            case 118:
               seed = 186;
               break;
            case 119:
               seed = 66;
               break;
            case 120:
               seed = 105;
               break;
            case 121:
               seed = 23;
               break;
            case 122:
               seed = 51;
               break;
            case 123:
               seed = 16;
               break;
            case 124:
               seed = 139;
               break;
            case 125:
               seed = 31;
               break;
            case 126:
               seed = 44;
               break;
            case 127:
               seed = 159;
               break;
            case 128:
               seed = 21;
               break;
            case 129:
               seed = 231;
               break;
            case 130:
               seed = 134;
               break;
            case 131:
               seed = 45;
               break;
            case 132:
               seed = 57;
               break;
            case 133:
               seed = 212;
               break;
            case 134:
               seed = 35;
               break;
            case 135:
               seed = 178;
               break;
            case 136:
               seed = 123;
               break;
            case 137:
               seed = 20;
               break;
            case 138:
               seed = 131;
               break;
            case 139:
               seed = 97;
               break;
            case 140:
               seed = 55;
               break;
            case 141:
               seed = 240;
               break;
            case 142:
               seed = 151;
               break;
            case 143:
               seed = 96;
               break;
            case 144:
               seed = 6;
               break;
            case 145:
               seed = 245;
               break;
            case 146:
               seed = 78;
               break;
            case 147:
               seed = 18;
               break;
            case 148:
               seed = 115;
               break;
            case 149:
               seed = 242;
               break;
            case 150:
               seed = 81;
               break;
            case 151:
               seed = 149;
               break;
            case 152:
               seed = 107;
               break;
            case 153:
               seed = 177;
               break;
            case 154:
               seed = 84;
               break;
            case 155:
               seed = 229;
               break;
            case 156:
               seed = 42;
               break;
            case 157:
               seed = 102;
               break;
            case 158:
               seed = 211;
               break;
            case 159:
               seed = 106;
               break;
            case 160:
               seed = 118;
               break;
            case 161:
               seed = 180;
               break;
            case 162:
               seed = 43;
               break;
            case 163:
               seed = 28;
               break;
            case 164:
               seed = 103;
               break;
            case 165:
               seed = 174;
               break;
            case 166:
               seed = 187;
               break;
            case 167:
               seed = 59;
               break;
            case 168:
               seed = 41;
               break;
            case 169:
               seed = 202;
               break;
            case 170:
               seed = 38;
               break;
            case 171:
               seed = 50;
               break;
            case 172:
               seed = 100;
               break;
            case 173:
               seed = 93;
               break;
            case 174:
               seed = 53;
               break;
            case 175:
               seed = 206;
               break;
            case 176:
               seed = 160;
               break;
            case 177:
               seed = 24;
               break;
            case 178:
               seed = 39;
               break;
            case 179:
               seed = 11;
               break;
            case 180:
               seed = 137;
               break;
            case 181:
               seed = 61;
               break;
            case 182:
               seed = 121;
               break;
            case 183:
               seed = 145;
               break;
            case 184:
               seed = 203;
               break;
            case 185:
               seed = 127;
               break;
            case 186:
               seed = 200;
               break;
            case 187:
               seed = 209;
               break;
            case 188:
               seed = 0;
               break;
            case 189:
               seed = 19;
               break;
            case 190:
               seed = 90;
               break;
            case 191:
               seed = 74;
               break;
            case 192:
               seed = 76;
               break;
            case 193:
               seed = 228;
               break;
            case 194:
               seed = 184;
               break;
            case 195:
               seed = 62;
               break;
            case 196:
               seed = 89;
               break;
            case 197:
               seed = 141;
               break;
            case 198:
               seed = 37;
               break;
            case 199:
               seed = 126;
               break;
            case 200:
               seed = 157;
               break;
            case 201:
               seed = 217;
               break;
            case 202:
               seed = 169;
               break;
            case 203:
               seed = 122;
               break;
            case 204:
               seed = 125;
               break;
            case 205:
               seed = 220;
               break;
            case 206:
               seed = 88;
               break;
            case 207:
               seed = 158;
               break;
            case 208:
               seed = 153;
               break;
            case 209:
               seed = 199;
               break;
            case 210:
               seed = 47;
               break;
            case 211:
               seed = 12;
               break;
            case 212:
               seed = 255;
               break;
            case 213:
               seed = 119;
               break;
            case 214:
               seed = 246;
               break;
            case 215:
               seed = 233;
               break;
            case 216:
               seed = 101;
               break;
            case 217:
               seed = 71;
               break;
            case 218:
               seed = 210;
               break;
            case 219:
               seed = 46;
               break;
            case 220:
               seed = 142;
               break;
            case 221:
               seed = 171;
               break;
            case 222:
               seed = 144;
               break;
            case 223:
               seed = 85;
               break;
            case 224:
               seed = 36;
               break;
            case 225:
               seed = 2;
               break;
            case 226:
               seed = 250;
               break;
            case 227:
               seed = 63;
               break;
            case 228:
               seed = 152;
               break;
            case 229:
               seed = 249;
               break;
            case 230:
               seed = 147;
               break;
            case 231:
               seed = 60;
               break;
            case 232:
               seed = 54;
               break;
            case 233:
               seed = 253;
               break;
            case 234:
               seed = 179;
               break;
            case 235:
               seed = 124;
               break;
            case 236:
               seed = 155;
               break;
            case 237:
               seed = 201;
               break;
            case 238:
               seed = 109;
               break;
            case 239:
               seed = 110;
               break;
            case 240:
               seed = 232;
               break;
            case 241:
               seed = 167;
               break;
            case 242:
               seed = 207;
               break;
            case 243:
               seed = 204;
               break;
            case 244:
               seed = 32;
               break;
            case 245:
               seed = 216;
               break;
            case 246:
               seed = 25;
               break;
            case 247:
               seed = 254;
               break;
            case 248:
               seed = 163;
               break;
            case 249:
               seed = 247;
               break;
            case 250:
               seed = 67;
               break;
            case 251:
               seed = 162;
               break;
            case 252:
               seed = 52;
               break;
            case 253:
               seed = 251;
               break;
            case 254:
               seed = 91;
               break;
            default:
               seed = 215;
         }

         // evenKey takes bits 0 to 7 of mixed and oddKey takes bits 8 to 15, each minus the seed.
         int mixed = mask ^ key;
         int evenKey = (mixed & 255) - seed;
         // Wraps the difference back into 0 to 255: a low byte of 10 with seed 33 gives -23, which
         // becomes 233.
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((mixed & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions use separate rolling keys fed by the decoded chars
         for (int i = 0; i < chars.length; i++) {
            // Inside the loop, each key is rotated right by 3 within 8 bits after use, so 1
            // becomes 32, and the & 0xFF drops the bits that the shift left by 5 pushed past bit
            // 7.
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
            }
         }

         // Interning means equal decoded strings share one instance; storing it makes this slot's
         // next call skip decoding.
         decoded[index] = new String(chars).intern();
      }

      return decoded[index];
   }

   // Decodes the string table read by decrypt: two length-prefixed segments, each chunk XORed per position.
   static {
      // The same 16 slots that decrypt indexes, with decoded given a matching size below.
      String[] table = new String[16];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // The first chunk's length is fixed here. Each later length is read from the char that
      // follows the previous chunk.
      int chunkLength = '\u0018';
      // Starts at -1 because pos is incremented before each chunk is read, which also skips over
      // each length char.
      int pos = -1;
      // XORed with the per-position mask for every char; the second segment switches it to 80.
      int segmentKey = 26;
      boolean secondSegment = false;

      while (true) {
         pos++;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         int i = 0;

         do {
            int mask;
            // The mask cycles with period 7 over the position within the chunk, restarting at 0
            // for each chunk.
            switch (i % 7) {
               case 0:
                  mask = 3;
                  break;
               case 1:
                  mask = 95;
                  break;
               case 2:
                  mask = 3;
                  break;
               case 3:
                  mask = 72;
                  break;
               case 4:
                  mask = 95;
                  break;
               case 5:
                  mask = 40;
                  break;
               default:
                  mask = 117;
            }

            // Position 0 of a first-segment chunk is XORed with 26 ^ 3, which is 25.
            chars[i] = (char)(chars[i] ^ (segmentKey ^ mask));
            i++;
         } while (i < chars.length);

         table[count++] = new String(chars).intern();
         // After advancing past the chunk, a remaining char is taken as the next chunk's length
         // and the loop continues in the same segment.
         if ((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
            continue;
         }

         // The loop ends only after the second segment runs out.
         if (secondSegment) {
            break;
         }

         // Resets the read state for the second segment, keeping count so its entries follow the
         // first segment's in the same table.
         data = "";
         dataLength = "".length();
         chunkLength = '\u0018';
         pos = -1;
         segmentKey = 80;
         secondSegment = true;
      }

      // Both arrays are assigned once, after the table is complete, so decrypt only sees the
      // finished table.
      encoded = table;
      decoded = new String[16];
   }
}
