package com.intellij.ide.sharing.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dialogs.FocusablePanel;
import com.intellij.ide.dispatch.SharingSession;
import com.intellij.ide.dispatch.TipEntry;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CollapsibleOptionsPanel extends JBPanel<CollapsibleOptionsPanel> {

  private final OptionsTab optionsTab;
  private final @NotNull AtomicBoolean updating = new AtomicBoolean(false);

  private @Nullable FocusablePanel toggleButton;
  private @Nullable JEditorPane descriptionPane;

  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Unpacks the string table: each segment is prefixed by its length and XOR-encoded.
  static {
    String[] strings = new String[7];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char segmentLength = '=';
    int position = -1;
    int key = 60;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int salt;
        switch (index % 7) {
          case 0:
            salt = 52;
            break;
          case 1:
            salt = 73;
            break;
          case 2:
            salt = 119;
            break;
          case 3:
            salt = 122;
            break;
          case 4:
            salt = 120;
            break;
          case 5:
            salt = 121;
            break;
          default:
            salt = 116;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ salt));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      segmentLength = '\u0006';
      position = -1;
      key = 120;
      lastPart = true;
    }
    encryptedStrings = strings;
    decryptedStrings = new String[7];
  }

  CollapsibleOptionsPanel(@NotNull long seed, @NotNull OptionsTab optionsTab, SharingSession dispatcher) {
    super(new GridBagLayout());
    this.optionsTab = optionsTab;
    long initSeed = seed ^ 0x67b12d8d87bfL;
    long listenerSeed = seed ^ 0x3f104aba5aeL;
    try {
      invoke(-633002778437404106L, seed, null,
             ReflectionUtil.args((char) (int) (initSeed >>> 48), (int) (initSeed << 16 >>> 32), (int) (initSeed << 48 >>> 48), this));

      Consumer<Pair<List<TipEntry>, Boolean>> contentRebuilder = (it) -> rebuildContent(dispatcher, it);
      invoke(-634475346663456956L, seed, dispatcher,
             ReflectionUtil.args(ReflectionUtil.findField(-585243709103630600L, seed).get(null),
                                 ReflectionUtil.findField(-585268515108399018L, seed).get(null),
                                 contentRebuilder, listenerSeed));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // The three seed parts combine into the key used to resolve the reflective calls below.
  private void buildOptions(@NotNull SharingSession dispatcher, char seedHigh, int seedMiddle, int seedLow,
                            List<TipEntry> options, boolean blocked) {
    try {
      long seed = (long) seedHigh << 48 | (long) seedMiddle << 32 >>> 16 | (long) seedLow << 48 >>> 48;
      long panelSeed = seed ^ 0x2dd053a9ccadL;
      long tabSeed = seed ^ 0x548317103b7cL;
      long checkboxSeed = seed ^ 0x3077c3698c21L;
      long stateSeed = seed ^ 0x6a9d3e22e73bL;
      long messageSeed = seed ^ 0x51146093870fL;
      long paneSeed = seed ^ 0x4746257c67ccL;
      int paneHigh = (int) (paneSeed >>> 48);
      int paneMiddle = (int) (paneSeed << 16 >>> 32);
      int paneLow = (int) (paneSeed << 48 >>> 48);
      long buttonSeed = seed ^ 0x7b4ca5b8f8e8L;
      String RoundLayoutModel = ResourceUtil.currentMode();

      GridBag gb = new GridBag().setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL);

      int i;
      if (RoundLayoutModel == null) {
        if (blocked) {
          JPanel banner = (JPanel) invoke(5187716427487150977L, seed, optionsTab, ReflectionUtil.args(panelSeed));
          add(banner, gb.nextLine().insetBottom(20));
        }
        if (options.isEmpty()) {
          Object content = ReflectionUtil.findField(5187592000119187512L, seed).get(optionsTab);
          invoke(5184523438216025721L, seed, optionsTab, ReflectionUtil.args(content, tabSeed));
          return;
        }
        i = 0;
      }
      else {
        i = blocked ? 1 : 0;
      }

      boolean descriptionSkipped = false;
      while (i < options.size()) {
        TipEntry optionAction = options.get(i);
        Object title = invoke(5187416106309776240L, seed, optionAction, ReflectionUtil.noArgs());
        JCheckBox checkbox = (JCheckBox) invoke(5188098819771367376L, seed, null, ReflectionUtil.args(checkboxSeed, title));
        Object optionId = invoke(5155632744306136580L, seed, optionAction, ReflectionUtil.noArgs());
        boolean selected = (Boolean) invoke(5187920226848220467L, seed, dispatcher, ReflectionUtil.args(optionId, stateSeed));
        checkbox.setSelected(selected);
        checkbox.addActionListener((it) -> onOptionToggled(dispatcher, optionAction, checkbox, it));
        GridBag constraints = gb.nextLine();
        if (RoundLayoutModel != null) {
          descriptionSkipped = true;
          break;
        }
        if (i != options.size() - 1) {
          constraints = constraints.insetBottom(4);
        }
        add(checkbox, constraints);
        if (i == 0) {
          invoke(5184523438216025721L, seed, optionsTab, ReflectionUtil.args(checkbox, tabSeed));
        }
        i++;
      }

      if (!descriptionSkipped) {
        Object descriptionText = invoke(4935503226165376709L, seed, null,
                                        ReflectionUtil.args(messageSeed, decryptString(-1612685280 + -(char) -11390, -1612685280 + -(char) -20634, (int) seed), new Object[0]));
        descriptionPane = (JEditorPane) invoke(5188075522125787185L, seed, null,
                                               ReflectionUtil.args(descriptionText, (char) paneHigh, paneMiddle, paneLow, JBUI.Fonts.label()));
        descriptionPane.addHyperlinkListener(new BrowserHyperlinkListener());
        descriptionPane.setVisible(false);
        updating.set(false);
      }

      Object linkText = invoke(4935503226165376709L, seed, null,
                               ReflectionUtil.args(messageSeed, decryptString(-1612685280 + -(char) -11391, -1612685280 - 29665, (int) seed), new Object[0]));
      JEditorPane label = (JEditorPane) invoke(5188075522125787185L, seed, null,
                                               ReflectionUtil.args(linkText, (char) paneHigh, paneMiddle, paneLow, JBUI.Fonts.label()));
      label.addHyperlinkListener(new LinkHandler(this));
      label.setFont(JBUI.Fonts.smallFont());

      toggleButton = (FocusablePanel) invoke(5168181615741350134L, seed, null,
                                             ReflectionUtil.args(buttonSeed, null, AllIcons.General.ArrowRight, (Runnable) this::onExpandClicked));
      Box descriptionLine = JBBox.createHorizontalBox();
      descriptionLine.add(toggleButton);
      descriptionLine.add(label);

      add(descriptionLine, gb.nextLine().insetTop(15));
      add(descriptionPane, gb.nextLine().insetTop(10));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Toggles whether the description pane is expanded and refreshes the owning tab.
   */
  private void applyExpansion() {
    String compactFormat = ResourceUtil.currentMode();

    boolean expanded = updating.get();
    if (compactFormat == null) {
      expanded = !expanded;
    }
    updating.set(expanded);
    if (compactFormat == null) {
      if (descriptionPane != null) {
        descriptionPane.setVisible(updating.get());
      }
      if (toggleButton != null) {
        toggleButton.setIcon(updating.get() ? AllIcons.General.ArrowDown : AllIcons.General.ArrowRight);
      }
      optionsTab.revalidate();
    }
    optionsTab.repaint();
  }

  private static void onOptionToggled(SharingSession dispatcher, TipEntry optionAction, JCheckBox checkbox,
                                      ActionEvent event) {
    try {
      long seed = 116447772815062L;
      long stateSeed = seed ^ 0x5952f60969acL;
      Object optionId = invoke(3205824336422190581L, seed, optionAction, ReflectionUtil.noArgs());
      invoke(3174270405737419295L, seed, dispatcher, ReflectionUtil.args(optionId, stateSeed, checkbox.isSelected()));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  void onExpandClicked() {
    applyExpansion();
  }

  private void rebuildContent(SharingSession collector, Pair<List<TipEntry>, Boolean> options) {
    long seed = 93236730644905L ^ 0x21b13e158c8eL;
    List<TipEntry> stateMask = options.first;
    boolean reformat = Boolean.TRUE.equals(options.second);

    removeAll();
    buildOptions(collector, (char) (int) (seed >>> 48), (int) (seed << 16 >>> 32), (int) (seed << 48 >>> 48), stateMask, reformat);

    optionsTab.revalidate();
    optionsTab.repaint();
  }

  // Resolves a method by key and calls it, rethrowing whatever the target itself threw.
  private static Object invoke(long key, long seed, Object target, Object[] arguments) throws Throwable {
    Method method = ReflectionUtil.findMethod(key, seed);
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

private static java.lang.String decryptString(int index, int j, int k) {
      int id = (index^(k^0xFFFFC9B9))& 0xFFFF;
      if(decryptedStrings[id]==null){
        char[] tmp = encryptedStrings[id].toCharArray();
        int key = 0x0;
        switch(tmp[0]&0xFF){
          case 0x00:
            key=0xf8;
            break;
          case 0x01:
            key=0xf9;
            break;
          case 0x02:
            key=0xae;
            break;
          case 0x03:
            key=0x9a;
            break;
          case 0x04:
            key=0x14;
            break;
          case 0x05:
            key=0xf1;
            break;
          case 0x06:
            key=0x49;
            break;
          case 0x07:
            key=0xc5;
            break;
          case 0x08:
            key=0xd5;
            break;
          case 0x09:
            key=0xc0;
            break;
          case 0x0a:
            key=0x2c;
            break;
          case 0x0b:
            key=0x1f;
            break;
          case 0x0c:
            key=0x6e;
            break;
          case 0x0d:
            key=0xf3;
            break;
          case 0x0e:
            key=0x63;
            break;
          case 0x0f:
            key=0xf5;
            break;
          case 0x10:
            key=0x89;
            break;
          case 0x11:
            key=0x31;
            break;
          case 0x12:
            key=0xb3;
            break;
          case 0x13:
            key=0x80;
            break;
          case 0x14:
            key=0x52;
            break;
          case 0x15:
            key=0x90;
            break;
          case 0x16:
            key=0xbe;
            break;
          case 0x17:
            key=0x04;
            break;
          case 0x18:
            key=0x3d;
            break;
          case 0x19:
            key=0x6f;
            break;
          case 0x1a:
            key=0xf0;
            break;
          case 0x1b:
            key=0xa3;
            break;
          case 0x1c:
            key=0xb5;
            break;
          case 0x1d:
            key=0xad;
            break;
          case 0x1e:
            key=0x7e;
            break;
          case 0x1f:
            key=0x81;
            break;
          case 0x20:
            key=0xcb;
            break;
          case 0x21:
            key=0xc6;
            break;
          case 0x22:
            key=0xdb;
            break;
          case 0x23:
            key=0x08;
            break;
          case 0x24:
            key=0x45;
            break;
          case 0x25:
            key=0x4b;
            break;
          case 0x26:
            key=0x68;
            break;
          case 0x27:
            key=0x34;
            break;
          case 0x28:
            key=0xc3;
            break;
          case 0x29:
            key=0xeb;
            break;
          case 0x2a:
            key=0x2e;
            break;
          case 0x2b:
            key=0x39;
            break;
          case 0x2c:
            key=0xed;
            break;
          case 0x2d:
            key=0x4a;
            break;
          case 0x2e:
            key=0x48;
            break;
          case 0x2f:
            key=0x21;
            break;
          case 0x30:
            key=0x26;
            break;
          case 0x31:
            key=0xa8;
            break;
          case 0x32:
            key=0x6c;
            break;
          case 0x33:
            key=0x43;
            break;
          case 0x34:
            key=0x57;
            break;
          case 0x35:
            key=0x94;
            break;
          case 0x36:
            key=0x00;
            break;
          case 0x37:
            key=0xa4;
            break;
          case 0x38:
            key=0xd9;
            break;
          case 0x39:
            key=0x06;
            break;
          case 0x3a:
            key=0x7c;
            break;
          case 0x3b:
            key=0xaa;
            break;
          case 0x3c:
            key=0xd8;
            break;
          case 0x3d:
            key=0x91;
            break;
          case 0x3e:
            key=0x7a;
            break;
          case 0x3f:
            key=0xcd;
            break;
          case 0x40:
            key=0x55;
            break;
          case 0x41:
            key=0xec;
            break;
          case 0x42:
            key=0x41;
            break;
          case 0x43:
            key=0x29;
            break;
          case 0x44:
            key=0xc8;
            break;
          case 0x45:
            key=0xb8;
            break;
          case 0x46:
            key=0xe0;
            break;
          case 0x47:
            key=0x98;
            break;
          case 0x48:
            key=0xa7;
            break;
          case 0x49:
            key=0xaf;
            break;
          case 0x4a:
            key=0xb2;
            break;
          case 0x4b:
            key=0xcc;
            break;
          case 0x4c:
            key=0x1b;
            break;
          case 0x4d:
            key=0x5b;
            break;
          case 0x4e:
            key=0xe5;
            break;
          case 0x4f:
            key=0xdf;
            break;
          case 0x50:
            key=0xe4;
            break;
          case 0x51:
            key=0xbc;
            break;
          case 0x52:
            key=0x9b;
            break;
          case 0x53:
            key=0x4f;
            break;
          case 0x54:
            key=0xb7;
            break;
          case 0x55:
            key=0x65;
            break;
          case 0x56:
            key=0x25;
            break;
          case 0x57:
            key=0x35;
            break;
          case 0x58:
            key=0xb6;
            break;
          case 0x59:
            key=0x7b;
            break;
          case 0x5a:
            key=0x7f;
            break;
          case 0x5b:
            key=0x54;
            break;
          case 0x5c:
            key=0x36;
            break;
          case 0x5d:
            key=0xf4;
            break;
          case 0x5e:
            key=0xca;
            break;
          case 0x5f:
            key=0x5c;
            break;
          case 0x60:
            key=0xee;
            break;
          case 0x61:
            key=0x18;
            break;
          case 0x62:
            key=0x3c;
            break;
          case 0x63:
            key=0x92;
            break;
          case 0x64:
            key=0xc9;
            break;
          case 0x65:
            key=0x07;
            break;
          case 0x66:
            key=0x87;
            break;
          case 0x67:
            key=0x73;
            break;
          case 0x68:
            key=0xb4;
            break;
          case 0x69:
            key=0x9c;
            break;
          case 0x6a:
            key=0x78;
            break;
          case 0x6b:
            key=0x13;
            break;
          case 0x6c:
            key=0xd3;
            break;
          case 0x6d:
            key=0x62;
            break;
          case 0x6e:
            key=0x56;
            break;
          case 0x6f:
            key=0x1e;
            break;
          case 0x70:
            key=0xc1;
            break;
          case 0x71:
            key=0xbf;
            break;
          case 0x72:
            key=0x40;
            break;
          case 0x73:
            key=0xea;
            break;
          case 0x74:
            key=0x28;
            break;
          case 0x75:
            key=0xbb;
            break;
          case 0x76:
            key=0x95;
            break;
          case 0x77:
            key=0xce;
            break;
          case 0x78:
            key=0x47;
            break;
          case 0x79:
            key=0x67;
            break;
          case 0x7a:
            key=0xd6;
            break;
          case 0x7b:
            key=0xe6;
            break;
          case 0x7c:
            key=0x3e;
            break;
          case 0x7d:
            key=0xde;
            break;
          case 0x7e:
            key=0x86;
            break;
          case 0x7f:
            key=0x1a;
            break;
          case 0x80:
            key=0x58;
            break;
          case 0x81:
            key=0x44;
            break;
          case 0x82:
            key=0xe8;
            break;
          case 0x83:
            key=0x84;
            break;
          case 0x84:
            key=0x01;
            break;
          case 0x85:
            key=0x30;
            break;
          case 0x86:
            key=0x2d;
            break;
          case 0x87:
            key=0x11;
            break;
          case 0x88:
            key=0xfd;
            break;
          case 0x89:
            key=0xe3;
            break;
          case 0x8a:
            key=0xda;
            break;
          case 0x8b:
            key=0x1c;
            break;
          case 0x8c:
            key=0x97;
            break;
          case 0x8d:
            key=0x3a;
            break;
          case 0x8e:
            key=0x93;
            break;
          case 0x8f:
            key=0xa6;
            break;
          case 0x90:
            key=0x16;
            break;
          case 0x91:
            key=0xc4;
            break;
          case 0x92:
            key=0x8b;
            break;
          case 0x93:
            key=0xa1;
            break;
          case 0x94:
            key=0x3b;
            break;
          case 0x95:
            key=0x83;
            break;
          case 0x96:
            key=0xc7;
            break;
          case 0x97:
            key=0x3f;
            break;
          case 0x98:
            key=0xcf;
            break;
          case 0x99:
            key=0x0b;
            break;
          case 0x9a:
            key=0x23;
            break;
          case 0x9b:
            key=0x69;
            break;
          case 0x9c:
            key=0x2f;
            break;
          case 0x9d:
            key=0x74;
            break;
          case 0x9e:
            key=0xfa;
            break;
          case 0x9f:
            key=0x5d;
            break;
          case 0xa0:
            key=0x0a;
            break;
          case 0xa1:
            key=0x71;
            break;
          case 0xa2:
            key=0x88;
            break;
          case 0xa3:
            key=0x85;
            break;
          case 0xa4:
            key=0xbd;
            break;
          case 0xa5:
            key=0x99;
            break;
          case 0xa6:
            key=0xba;
            break;
          case 0xa7:
            key=0x20;
            break;
          case 0xa8:
            key=0xe7;
            break;
          case 0xa9:
            key=0xd2;
            break;
          case 0xaa:
            key=0xa5;
            break;
          case 0xab:
            key=0x76;
            break;
          case 0xac:
            key=0xc2;
            break;
          case 0xad:
            key=0x79;
            break;
          case 0xae:
            key=0xfb;
            break;
          case 0xaf:
            key=0x37;
            break;
          case 0xb0:
            key=0xe1;
            break;
          case 0xb1:
            key=0x8d;
            break;
          case 0xb2:
            key=0xf6;
            break;
          case 0xb3:
            key=0xa0;
            break;
          case 0xb4:
            key=0xfe;
            break;
          case 0xb5:
            key=0x46;
            break;
          case 0xb6:
            key=0xfc;
            break;
          case 0xb7:
            key=0x6b;
            break;
          case 0xb8:
            key=0xa2;
            break;
          case 0xb9:
            key=0x0c;
            break;
          case 0xba:
            key=0x51;
            break;
          case 0xbb:
            key=0xb1;
            break;
          case 0xbc:
            key=0x1d;
            break;
          case 0xbd:
            key=0x10;
            break;
          case 0xbe:
            key=0x02;
            break;
          case 0xbf:
            key=0x9d;
            break;
          case 0xc0:
            key=0x8e;
            break;
          case 0xc1:
            key=0x33;
            break;
          case 0xc2:
            key=0xdd;
            break;
          case 0xc3:
            key=0x53;
            break;
          case 0xc4:
            key=0x59;
            break;
          case 0xc5:
            key=0x4d;
            break;
          case 0xc6:
            key=0x4c;
            break;
          case 0xc7:
            key=0x24;
            break;
          case 0xc8:
            key=0x0f;
            break;
          case 0xc9:
            key=0x8c;
            break;
          case 0xca:
            key=0x22;
            break;
          case 0xcb:
            key=0xd0;
            break;
          case 0xcc:
            key=0xb9;
            break;
          case 0xcd:
            key=0xd1;
            break;
          case 0xce:
            key=0x7d;
            break;
          case 0xcf:
            key=0xac;
            break;
          case 0xd0:
            key=0x66;
            break;
          case 0xd1:
            key=0x2b;
            break;
          case 0xd2:
            key=0x77;
            break;
          case 0xd3:
            key=0x50;
            break;
          case 0xd4:
            key=0xa9;
            break;
          case 0xd5:
            key=0x6d;
            break;
          case 0xd6:
            key=0x70;
            break;
          case 0xd7:
            key=0xef;
            break;
          case 0xd8:
            key=0x75;
            break;
          case 0xd9:
            key=0x0d;
            break;
          case 0xda:
            key=0xf2;
            break;
          case 0xdb:
            key=0x60;
            break;
          case 0xdc:
            key=0xb0;
            break;
          case 0xdd:
            key=0xd7;
            break;
          case 0xde:
            key=0x61;
            break;
          case 0xdf:
            key=0x42;
            break;
          case 0xe0:
            key=0xab;
            break;
          case 0xe1:
            key=0x17;
            break;
          case 0xe2:
            key=0x09;
            break;
          case 0xe3:
            key=0x38;
            break;
          case 0xe4:
            key=0x5f;
            break;
          case 0xe5:
            key=0xe9;
            break;
          case 0xe6:
            key=0x9e;
            break;
          case 0xe7:
            key=0x8f;
            break;
          case 0xe8:
            key=0x12;
            break;
          case 0xe9:
            key=0x05;
            break;
          case 0xea:
            key=0x82;
            break;
          case 0xeb:
            key=0x27;
            break;
          case 0xec:
            key=0x5a;
            break;
          case 0xed:
            key=0x5e;
            break;
          case 0xee:
            key=0x2a;
            break;
          case 0xef:
            key=0xdc;
            break;
          case 0xf0:
            key=0x72;
            break;
          case 0xf1:
            key=0xf7;
            break;
          case 0xf2:
            key=0x4e;
            break;
          case 0xf3:
            key=0xd4;
            break;
          case 0xf4:
            key=0x96;
            break;
          case 0xf5:
            key=0x9f;
            break;
          case 0xf6:
            key=0x32;
            break;
          case 0xf7:
            key=0x64;
            break;
          case 0xf8:
            key=0xff;
            break;
          case 0xf9:
            key=0xe2;
            break;
          case 0xfa:
            key=0x15;
            break;
          case 0xfb:
            key=0x0e;
            break;
          case 0xfc:
            key=0x03;
            break;
          case 0xfd:
            key=0x8a;
            break;
          case 0xfe:
            key=0x19;
            break;
          case 0xff:
            key=0x6a;
            break;
        }
        int pos = 0;
        j ^= k;
        int factor = (j & 0xFF)-key;
        if(factor<0)
          factor+=0x100;
        j = (j&0xFFFF);
        int mask = (j>>>0x8)-key;
        if(mask<0)
          mask+=0x100;
        while(pos<tmp.length){
          char base = tmp[pos];
          switch(pos%0x2){
            case 0:
              tmp[pos] = (char) ((base)^factor);
              factor = (((factor>>>0x3)|(factor<<0x5))^tmp[pos])&0xFF;
              break;
            case 1:
              tmp[pos] = (char) ((base)^(mask));
              mask = (((mask>>>0x3)|(mask<<0x5))^tmp[pos])&0xFF;
              break;
          }
          pos++;
        }
        decryptedStrings[id] = new String(tmp).intern();
      }
      return decryptedStrings[id];
    }
}
