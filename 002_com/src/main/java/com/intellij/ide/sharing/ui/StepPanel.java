package com.intellij.ide.sharing.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dialogs.DialogPresenter;
import com.intellij.ide.sharing.wizard.StepKind;
import com.intellij.ide.sharing.wizard.steps.StepContent;
import com.intellij.ide.dispatch.SurveyHandler;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class StepPanel extends ItemPanelBase<SurveyHandler> implements ItemPanelActions {
  private @NotNull final DialogPresenter parentStep;

  private final @NotNull JComponent headerPanel;
  private final @NotNull JComponent contentPanel;
  private final @NotNull Disposable disposable;

  private static final String[] stringTable;
  private static final String[] stringCache;

  // Unpacks the encrypted string table: each segment is prefixed by its length character.
  static {
    String[] table = new String[11];
    int count = 0;
    String packed = "";
    int length = ""
        .length();
    char segmentLength = '\u000b';
    int key = 39;
    boolean secondPart = false;
    int pos = -1;
    while (true) {
      pos++;
      char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask = switch (index % 7) {
          case 0 -> 23;
          case 1 -> 55;
          case 2 -> 52;
          case 3 -> 122;
          case 4 -> 59;
          case 5 -> 80;
          default -> 92;
        };
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((pos += segmentLength) < length) {
        segmentLength = packed.charAt(pos);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      length = ""
          .length();
      segmentLength = '\u0012';
      key = 125;
      secondPart = true;
      pos = -1;
    }
    stringTable = table;
    stringCache = new String[11];
  }

  StepPanel(@NotNull SurveyHandler item, @NotNull DialogPresenter parentStep, long l) throws IllegalAccessException {
    super((StepKind) ReflectionUtil.findField(4327546596085321383L, l).get(null), (char) ((l ^ 0x3d20d6683e0fL) >>> 48), item,
          (int) ((l ^ 0x3d20d6683e0fL) << 16 >>> 32), (int) ((l ^ 0x3d20d6683e0fL) << 48 >>> 48));
    long l1 = l ^ 0x7e23f94e98aaL;
    long l2 = l ^ 0x64c9866e35a2L;
    long l3 = l ^ 0x7124074d3e6L;
    long l4 = l ^ 0x5556bc46b450L;
    char c2 = (char) ((int) (l4 >>> 48));
    int n = (int) (l4 << 16 >>> 32);
    int n2 = (int) (l4 << 48 >>> 48);
    if (item == null) {
      reportNull(0);
    }
    if (parentStep == null) {
      reportNull(1);
    }
    try {
      Object[] oArray = ReflectionUtil.packArgs(l1);
      Method method = ReflectionUtil.findMethod(4441276137098437169L, l);
      try {
        this.headerPanel = (JComponent) method.invoke(null, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      oArray = ReflectionUtil.packArgs(l2);
      method = ReflectionUtil.findMethod(4441384033364132638L, l);
      try {
        this.contentPanel = (JComponent) method.invoke(null, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      this.disposable = Disposer.newDisposable();
      this.parentStep = parentStep;
      ((JComponent) ReflectionUtil.findField(4441209833945995407L, l).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));
      ((JComponent) ReflectionUtil.findField(4441445403276927793L, l).get(this)).setBorder(JBUI.Borders.empty(0, 4));
      GroupLayout groupLayout = new GroupLayout(this);
      this.setLayout(groupLayout);
      GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
      GroupLayout.SequentialGroup sequentialGroup2 = groupLayout.createSequentialGroup();
      groupLayout.setHorizontalGroup(sequentialGroup);
      groupLayout.setVerticalGroup(sequentialGroup2);
      oArray = ReflectionUtil.packArgs(l3);
      method = ReflectionUtil.findMethod(4441514465996396230L, l);
      try {
        method.invoke(this, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      oArray = ReflectionUtil.packArgs(c2, n, n2);
      method = ReflectionUtil.findMethod(4441589319007351268L, l);
      try {
        method.invoke(this, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      sequentialGroup.addGap(JBUI.scale(4)).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent((JComponent) ReflectionUtil.findField(4441209833945995407L, l).get(this)).addComponent((JComponent) ReflectionUtil.findField(4441445403276927793L, l).get(this))).addGap(JBUI.scale(4));
      sequentialGroup2.addComponent((JComponent) ReflectionUtil.findField(4441209833945995407L, l).get(this), -1, -1, -2).addComponent((JComponent) ReflectionUtil.findField(4441445403276927793L, l).get(this));
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  void onShown(long l) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) ReflectionUtil.findField(8216092865353009831L, 26823411659201L).get(this));
      super.removeNotify();
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void commit(long l) {
    try {
      long l1 = l ^ 0x68b173f00b87L;
      SurveyHandler surveyHandler = (SurveyHandler) ReflectionUtil.findField(-6480322911433987005L, l).get(this);
      Object[] oArray = ReflectionUtil.packArgs(l1);
      Method method = ReflectionUtil.findMethod(-6364777176519153353L, l);
      try {
        method.invoke(surveyHandler, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static @NotNull JComponent createHeaderPanel(long l) {
    try {
      long l2 = l ^ 0x66eb3a4298aL;
      String string = MessageBundle.marker();
      Object[] oArray = ReflectionUtil.packArgs(l2);
      Method method = ReflectionUtil.findMethod(-6577867578005217957L, l);
      JBPanel jBPanel;
      try {
        jBPanel = (JBPanel) method.invoke(null, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      int n = 0;
      try {
        if (l < 0L) {
          return jBPanel;
        }
        if (string == null) {
          jBPanel.setVisible(false);
          if (jBPanel != null) {
            return jBPanel;
          }
          n = 2;
        }
      }
      catch (IllegalArgumentException illegalArgumentException) {
        throw unwrap(illegalArgumentException);
      }
      oArray = ReflectionUtil.packArgs(n);
      method = ReflectionUtil.findMethod(-6553190045326600506L, l);
      try {
        method.invoke(null, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      return jBPanel;
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private void rebuildButtons(long l) {
    try {
      long l1 = l ^ 0x5f90932daec3L;
      SurveyHandler surveyHandler = (SurveyHandler) ReflectionUtil.findField(-1153068224328784467L, l).get(this);
      Object[] oArray = ReflectionUtil.packArgs(ReflectionUtil.findField(-1156842341601541409L, l).get(null), l1, (Consumer<Runnable>) runnable -> {
        try {
          long l2 = 21790228482558L;
          long l3 = l2 ^ 0x37b86e67cbd6L;
          long l4 = l2 ^ 0x459c5b4679f9L;
          ((JComponent) ReflectionUtil.findField(737588907277070097L, l2).get(this)).removeAll();
          GroupLayout groupLayout = new GroupLayout((JComponent) ReflectionUtil.findField(737588907277070097L, l2).get(this));
          ((JComponent) ReflectionUtil.findField(737588907277070097L, l2).get(this)).setLayout(groupLayout);
          GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
          String string = MessageBundle.marker();
          GroupLayout.SequentialGroup sequentialGroup2 = groupLayout.createSequentialGroup();
          String string2 = string;
          groupLayout.setHorizontalGroup(sequentialGroup);
          groupLayout.setVerticalGroup(sequentialGroup2);
          if (string2 != null || runnable != null) {
            if (string2 == null) {
              ((JComponent) ReflectionUtil.findField(737588907277070097L, l2).get(this)).setVisible(true);
            }
            Object[] oArray2 = ReflectionUtil.packArgs(l3, decode(-1859359020 + -(char) -13466, -1859359020 - 31959, (int) l2), new Object[0]);
            Method method2 = ReflectionUtil.findMethod(623476577800682012L, l2);
            Object object;
            try {
              object = method2.invoke(null, oArray2);
            }
            catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
            oArray2 = ReflectionUtil.packArgs(l4, object);
            method2 = ReflectionUtil.findMethod(804684867364026470L, l2);
            JButton button;
            try {
              button = (JButton) method2.invoke(this, oArray2);
            }
            catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
            try {
              button.putClientProperty(decode(-1859359020 + -(char) -13467, -1859359020 + -(char) -11337, (int) l2), new JBColor(671088640, 872415231));
              button.setIcon(AllIcons.Actions.Back);
              button.addActionListener(actionEvent -> runnable.run());
              sequentialGroup.addComponent(button);
              sequentialGroup2.addComponent(button);
            }
            catch (IllegalArgumentException illegalArgumentException) {
              throw unwrap(illegalArgumentException);
            }
          }
          if (string2 != null || runnable == null) {
            ((JComponent) ReflectionUtil.findField(737588907277070097L, l2).get(this)).setVisible(false);
          }
          ((JComponent) ReflectionUtil.findField(737588907277070097L, l2).get(this)).revalidate();
          ((JComponent) ReflectionUtil.findField(737588907277070097L, l2).get(this)).repaint();
        }
        catch (Throwable throwable) {
          throw rethrow(throwable);
        }
      });
      Method method = ReflectionUtil.findMethod(-1165240559964161175L, l);
      try {
        method.invoke(surveyHandler, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static @NotNull JComponent createBodyPanel(long l2) {
    try {
      long l3 = l2 ^ 0x1c84cc848482L;
      try {
        Object[] oArray = ReflectionUtil.packArgs(l3);
        Method method = ReflectionUtil.findMethod(702177415267364947L, l2);
        JBPanel jBPanel;
        try {
          jBPanel = (JBPanel) method.invoke(null, oArray);
        }
        catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
        if (l2 >= 0L && jBPanel == null) {
          oArray = ReflectionUtil.packArgs(3);
          method = ReflectionUtil.findMethod(578288921198083022L, l2);
          try {
            method.invoke(null, oArray);
          }
          catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
        }
        return jBPanel;
      }
      catch (IllegalArgumentException illegalArgumentException) {
        throw unwrap(illegalArgumentException);
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private void rebuildContent(char c2, int n, int n2) {
    try {
      long l = (long) c2 << 48 | (long) n << 32 >>> 16 | (long) n2 << 48 >>> 48;
      long l2 = l ^ 0xdd46f1fc975L;
      SurveyHandler surveyHandler = (SurveyHandler) ReflectionUtil.findField(-8626318755231317477L, l).get(this);
      Object[] oArray = ReflectionUtil.packArgs(ReflectionUtil.findField(-8628364345270616026L, l).get(null), l2, (Consumer<StepContent>) r -> {
        try {
          long l3 = 55077883663460L;
          long l4 = l3 ^ 0x7432885db2e4L;
          long l5 = l3 ^ 0x5164eea0c722L;
          ((JComponent) ReflectionUtil.findField(-2907311958251402955L, l3).get(this)).removeAll();
          GroupLayout groupLayout = new GroupLayout((JComponent) ReflectionUtil.findField(-2907311958251402955L, l3).get(this));
          ((JComponent) ReflectionUtil.findField(-2907311958251402955L, l3).get(this)).setLayout(groupLayout);
          GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
          GroupLayout.SequentialGroup sequentialGroup2 = groupLayout.createSequentialGroup();
          String string = MessageBundle.marker();
          groupLayout.setHorizontalGroup(sequentialGroup);
          groupLayout.setVerticalGroup(sequentialGroup2);
          String string2 = string;
          if (string2 != null) return;
          if (r != null) {
            Object[] oArray2 = ReflectionUtil.packArgs(l4, r, ReflectionUtil.findField(-2909179848515653174L, l3).get(this), ReflectionUtil.findField(-2909247720388530430L, l3).get(this));
            Method method2 = ReflectionUtil.findMethod(-2966350871278958763L, l3);
            MessageBundle messageBundle;
            try {
              messageBundle = (MessageBundle) method2.invoke(null, oArray2);
            }
            catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
            if (string2 == null) {
              if (messageBundle instanceof NotificationPanel) {
                NotificationPanel notificationPanel = (NotificationPanel) messageBundle;
                oArray2 = ReflectionUtil.packArgs(true, l5);
                method2 = ReflectionUtil.findMethod(-2909107220695400854L, l3);
                try {
                  method2.invoke(notificationPanel, oArray2);
                }
                catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
                }
              }
              sequentialGroup.addComponent(messageBundle, -1, -1, 32767);
            }
            sequentialGroup2.addComponent(messageBundle, -1, -1, 32767);
          }
          ((JComponent) ReflectionUtil.findField(-2907311958251402955L, l3).get(this)).revalidate();
          ((JComponent) ReflectionUtil.findField(-2907311958251402955L, l3).get(this)).repaint();
        }
        catch (Throwable throwable) {
          throw rethrow(throwable);
        }
      });
      Method method = ReflectionUtil.findMethod(-8619210572643754785L, l);
      try {
        method.invoke(surveyHandler, oArray);
      }
      catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static void reportNull(int n) {
    long l = 132274339677566L;
    String string = MessageBundle.marker();
    String format = switch (n) {
      case 2, 3 -> decode(2063041800 + (char) -21787, -2063041800 + -(char) -13898, (int) l);
      default -> decode(2063041800 + (char) -21788, -2063041800 + -(char) -13768, (int) l);
    };
    int size = n;
    if (string == null) {
      size = switch (n) {
        case 2, 3 -> 2;
        default -> 3;
      };
    }
    Object[] objectArray = new Object[size];
    if (string == null) {
      objectArray[0] = switch (n) {
        case 1 -> decode(2063041800 + (char) -21789, -2063041800 + -(char) -10974, (int) l);
        case 2, 3 -> decode(2063041800 + (char) -21792, 2063041800 + (char) -16444, (int) l);
        default -> decode(2063041800 + (char) -21790, -2063041800 + -(char) -31435, (int) l);
      };
    }
    if (n != 2 && n != 3) {
      objectArray[1] = decode(2063041800 + (char) -21791, -2063041800 + -(char) -20879, (int) l);
    }
    if (n == 2 || (n != 3 && string != null)) {
      objectArray[1] = decode(2063041800 + (char) -21794, 2063041800 + (char) -4019, (int) l);
    }
    if (n == 3 || string != null) {
      objectArray[1] = decode(2063041800 + (char) -21793, 2063041800 + (char) -21213, (int) l);
    }
    if (n != 2 && n != 3) {
      objectArray[2] = decode(2063041800 + (char) -21796, 2063041800 + (char) -16713, (int) l);
    }
    String message = String.format(format, objectArray);
    RuntimeException runtimeException = switch (n) {
      case 2, 3 -> new IllegalStateException(message);
      default -> new IllegalArgumentException(message);
    };
    throw runtimeException;
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException illegalArgumentException) {
    return illegalArgumentException;
  }

  // Decrypts a string-table entry once and caches it.
  private static String decode(int n, int n2, int n3) {
    int n4 = (n ^ n3 ^ 0xffffaa90) & 0xffff;
    if (stringCache[n4] == null) {
      char[] cArray = stringTable[n4].toCharArray();
      int n5 = switch (cArray[0] & 0xFF) {
        case 0 -> 197;
        case 1 -> 88;
        case 2 -> 207;
        case 3 -> 21;
        case 4 -> 152;
        case 5 -> 223;
        case 6 -> 216;
        case 7 -> 161;
        case 8 -> 78;
        case 9 -> 7;
        case 10 -> 16;
        case 11 -> 239;
        case 12 -> 188;
        case 13 -> 156;
        case 14 -> 56;
        case 15 -> 204;
        case 16 -> 93;
        case 17 -> 0;
        case 18 -> 59;
        case 19 -> 115;
        case 20 -> 174;
        case 21 -> 173;
        case 22 -> 66;
        case 23 -> 240;
        case 24 -> 247;
        case 25 -> 151;
        case 26 -> 210;
        case 27 -> 221;
        case 28 -> 45;
        case 29 -> 186;
        case 30 -> 199;
        case 31 -> 149;
        case 32 -> 83;
        case 33 -> 90;
        case 34 -> 4;
        case 35 -> 55;
        case 36 -> 211;
        case 37 -> 147;
        case 38 -> 5;
        case 39 -> 31;
        case 40 -> 14;
        case 41 -> 15;
        case 42 -> 94;
        case 43 -> 235;
        case 44 -> 209;
        case 45 -> 89;
        case 46 -> 42;
        case 47 -> 99;
        case 48 -> 48;
        case 49 -> 205;
        case 50 -> 110;
        case 51 -> 145;
        case 52 -> 225;
        case 53 -> 141;
        case 54 -> 76;
        case 55 -> 241;
        case 56 -> 60;
        case 57 -> 213;
        case 58 -> 91;
        case 59 -> 190;
        case 60 -> 127;
        case 61 -> 64;
        case 62 -> 203;
        case 63 -> 143;
        case 64 -> 116;
        case 65 -> 13;
        case 66 -> 187;
        case 67 -> 81;
        case 68 -> 50;
        case 69 -> 80;
        case 70 -> 233;
        case 71 -> 47;
        case 72 -> 234;
        case 73 -> 44;
        case 74 -> 150;
        case 75 -> 170;
        case 76 -> 95;
        case 77 -> 35;
        case 78 -> 139;
        case 79 -> 49;
        case 80 -> 195;
        case 81 -> 212;
        case 82 -> 74;
        case 83 -> 196;
        case 84 -> 224;
        case 85 -> 46;
        case 86 -> 134;
        case 87 -> 10;
        case 88 -> 158;
        case 89 -> 250;
        case 90 -> 192;
        case 91 -> 62;
        case 92 -> 159;
        case 93 -> 68;
        case 94 -> 198;
        case 95 -> 70;
        case 96 -> 9;
        case 97 -> 23;
        case 98 -> 218;
        case 99 -> 117;
        case 100 -> 228;
        case 101 -> 123;
        case 102 -> 22;
        case 103 -> 104;
        case 104 -> 128;
        case 105 -> 231;
        case 106 -> 86;
        case 107 -> 51;
        case 108 -> 113;
        case 109 -> 201;
        case 110 -> 30;
        case 111 -> 255;
        case 112 -> 34;
        case 113 -> 58;
        case 114 -> 162;
        case 115 -> 124;
        case 116 -> 206;
        case 117 -> 184;
        case 118 -> 177;
        case 119 -> 136;
        case 120 -> 168;
        case 121 -> 20;
        case 122 -> 2;
        case 123 -> 126;
        case 124 -> 167;
        case 125 -> 217;
        case 126 -> 37;
        case 127 -> 153;
        case 128 -> 242;
        case 129 -> 119;
        case 130 -> 172;
        case 131 -> 230;
        case 132 -> 236;
        case 133 -> 84;
        case 134 -> 107;
        case 135 -> 102;
        case 136 -> 8;
        case 137 -> 179;
        case 138 -> 140;
        case 139 -> 133;
        case 140 -> 137;
        case 141 -> 138;
        case 142 -> 243;
        case 143 -> 40;
        case 144 -> 176;
        case 145 -> 232;
        case 146 -> 19;
        case 147 -> 11;
        case 148 -> 252;
        case 149 -> 164;
        case 150 -> 185;
        case 151 -> 6;
        case 152 -> 214;
        case 153 -> 122;
        case 154 -> 72;
        case 155 -> 73;
        case 156 -> 75;
        case 157 -> 120;
        case 158 -> 36;
        case 159 -> 61;
        case 160 -> 108;
        case 161 -> 131;
        case 162 -> 92;
        case 163 -> 12;
        case 164 -> 85;
        case 165 -> 251;
        case 166 -> 71;
        case 167 -> 169;
        case 168 -> 219;
        case 169 -> 125;
        case 170 -> 253;
        case 171 -> 106;
        case 172 -> 227;
        case 173 -> 175;
        case 174 -> 103;
        case 175 -> 96;
        case 176 -> 114;
        case 177 -> 222;
        case 178 -> 18;
        case 179 -> 238;
        case 180 -> 24;
        case 181 -> 121;
        case 182 -> 112;
        case 183 -> 129;
        case 184 -> 245;
        case 185 -> 146;
        case 186 -> 67;
        case 187 -> 43;
        case 188 -> 208;
        case 189 -> 69;
        case 190 -> 200;
        case 191 -> 249;
        case 192 -> 3;
        case 193 -> 246;
        case 194 -> 63;
        case 195 -> 215;
        case 196 -> 220;
        case 197 -> 142;
        case 198 -> 65;
        case 199 -> 135;
        case 200 -> 38;
        case 201 -> 226;
        case 202 -> 118;
        case 203 -> 160;
        case 204 -> 165;
        case 205 -> 101;
        case 206 -> 157;
        case 207 -> 53;
        case 208 -> 155;
        case 209 -> 109;
        case 210 -> 105;
        case 211 -> 79;
        case 212 -> 1;
        case 213 -> 33;
        case 214 -> 29;
        case 215 -> 28;
        case 216 -> 248;
        case 217 -> 100;
        case 218 -> 189;
        case 219 -> 182;
        case 220 -> 97;
        case 221 -> 52;
        case 222 -> 77;
        case 223 -> 178;
        case 224 -> 111;
        case 225 -> 180;
        case 226 -> 171;
        case 227 -> 154;
        case 228 -> 82;
        case 229 -> 202;
        case 230 -> 17;
        case 231 -> 191;
        case 232 -> 25;
        case 233 -> 166;
        case 234 -> 39;
        case 235 -> 193;
        case 236 -> 41;
        case 237 -> 237;
        case 238 -> 181;
        case 239 -> 163;
        case 240 -> 32;
        case 241 -> 183;
        case 242 -> 229;
        case 243 -> 87;
        case 244 -> 144;
        case 245 -> 26;
        case 246 -> 130;
        case 247 -> 148;
        case 248 -> 57;
        case 249 -> 54;
        case 250 -> 27;
        case 251 -> 254;
        case 252 -> 194;
        case 253 -> 132;
        case 254 -> 244;
        default -> 98;
      };
      int n6 = n5;
      int n7 = ((n2 ^= n3) & 0xFF) - n6;
      if (n7 < 0) {
        n7 += 256;
      }
      int n8 = ((n2 & 0xFFFF) >>> 8) - n6;
      if (n8 < 0) {
        n8 += 256;
      }
      int n9 = 0;
      while (n9 < cArray.length) {
        if (n9 % 2 == 0) {
          cArray[n9] = (char)(cArray[n9] ^ n7);
          n7 = ((n7 >>> 3 | n7 << 5) ^ cArray[n9]) & 0xFF;
        } else {
          cArray[n9] = (char)(cArray[n9] ^ n8);
          n8 = ((n8 >>> 3 | n8 << 5) ^ cArray[n9]) & 0xFF;
        }
        ++n9;
      }
      stringCache[n4] = new String(cArray).intern();
    }
    return stringCache[n4];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
