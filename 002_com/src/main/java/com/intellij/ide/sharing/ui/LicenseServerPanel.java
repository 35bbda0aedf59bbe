/*
 * Builds a Swing form with an address text field, several buttons, a separator and a loading
 * overlay, and ties it to a LicenseController. Button actions and two consumers registered on the
 * controller store boolean results in fields of this panel. Update methods then recompute which
 * controls are enabled and whether the overlay shows. Nearly every field and method is reached
 * through ReflectionUtil by a numeric id plus a key, and keys passed at run time are split into a
 * char and two ints that the callee joins back into a long. Display strings come from a table that
 * the static initializer fills and decodeString unpacks lazily, and each failure is rethrown
 * unchecked through sneakyThrow.
 */
package com.intellij.ide.sharing.ui;

import com.intellij.ide.sharing.SharingGuard;
import com.intellij.ide.dialogs.ClientSession2;
import com.intellij.ide.dialogs.ServerSettings;
import com.intellij.ide.dispatch.LicenseController;
import com.intellij.ide.dispatch.ParticipantInfo;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods of this panel are reached through ReflectionUtil by encoded ids.
class LicenseServerPanel extends MessageBundle<LicenseController> {
  /**
   * Created once per panel and never reassigned; no code below reads it by name.
   */
  private final @NotNull ServerSettings state = new ServerSettings();
  /**
   * None of these flags is named anywhere below, so any boolean the methods read or write must go
   * through ReflectionUtil.field with an id and key.
   */
  private boolean starting, stopping;
  private boolean connected, pending;
  private boolean hasAddress;
  private boolean visible;
  private boolean busy;

  private final @NotNull JButton startButton;
  private final @Nullable JButton stopButton;
  private final @NotNull JButton copyButton;
  private final @NotNull JButton cancelButton;

  private final @NotNull JBTextField addressField;
  private final @NotNull JButton helpButton;

  /**
   * Wraps the inner GroupLayout panel, and its component, not that panel, is what gets added to
   * this one.
   */
  private final @NotNull LoadingDecorator loadingDecorator;

  /**
   * Builds the children in a fixed order, because later steps read final fields back through
   * ReflectionUtil and would get null if the matching field were assigned after the read.
   */
  LicenseServerPanel(@NotNull ClientSession2 session,
                     @NotNull LicenseController controller,
                     @NotNull long key,
                     @NotNull Disposable disposable) {
    // Each keyN is the incoming key XOR its own constant, so one caller key gives a distinct key
    // to the superclass and to each reflective call below.
    super(key ^ 0x4a55106a13f1L, controller);
    long key2 = key ^ 0xb14a9fa0e71L;
    long key3 = key ^ 0x4f083b8efd74L;
    long key4 = key ^ 0x7a08baa94da8L;
    // Splits key4 into its top 16 bits, the middle 32 bits and the low 16 bits; for example
    // 0x0001_00000002_0003 gives 1, 2 and 3, which the receiving method joins back into the same
    // long.
    int k4_1 = (int) (key4 >>> 48), k4_2 = (int) (key4 << 16 >>> 32), k4_3 = (int) (key4 << 48 >>> 48);
    long key5 = key ^ 0x16032354ab84L;
    int k5_1 = (int) (key5 >>> 48), k5_2 = (int) (key5 << 16 >>> 32), k5_3 = (int) (key5 << 48 >>> 48);
    long key6 = key ^ 0x73B5C50D7878L;
    long key7 = key ^ 0x3D2C0EAF4F5BL;
    long key8 = key ^ 0x53a17c8cf4L;
    long key9 = key ^ 0x58ec9c6262a1L;
    long key10 = key ^ 0x4a9f4c0d4107L;
    long key11 = key ^ 0x9d6b3667c19L;
    long key12 = key ^ 0x1e48938f6fb9L;
    // Read once here; the final check at the end of the constructor branches on whether it came
    // back null.
    String msg0 = MessageBundle.controlToken();

    try {
      Object[] panelArgs = ReflectionUtil.args(key2, new GridBagLayout());
      Method createPanel = ReflectionUtil.method(4406006628345161780L, key);
      JBPanel<?> panel;
      try {
        panel = (JBPanel<?>) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        // Rethrows the cause rather than the reflection wrapper, so the outer catch sees the real
        // exception; every reflective call in this class repeats this unwrap.
        throw e.getTargetException();
      }
      // A 1×1 grid makes the single child added below fill the whole panel.
      setLayout(new GridLayout(1, 1));
      // The third argument is the start delay in milliseconds, so the overlay appears only if
      // loading lasts longer than 300 ms.
      loadingDecorator = new LoadingDecorator(panel, disposable, 300);
      // Reads a LoadingDecorator back from this panel by id; this works only because
      // loadingDecorator was assigned on the line above.
      LoadingDecorator loading = (LoadingDecorator) ReflectionUtil.field(4386636399663385215L, key).get(this);
      // Each label text is fetched by passing a decoded string and an empty argument array to the
      // same static message method, with key3 as its key.
      Object[] loadingTextArgs =
        ReflectionUtil.args(key3, decodeString(-993903810 - -29271, -993903810 - -22686, (int) key), new Object[0]);
      Method loadingTextMessage = ReflectionUtil.method(4469101439599037630L, key);
      String loadingText;
      try {
        loadingText = (String) loadingTextMessage.invoke(null, loadingTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      loading.setLoadingText(loadingText);
      // The decorator's component holds the inner panel, so this add is what places the whole form
      // inside this panel.
      add(((LoadingDecorator) ReflectionUtil.field(4386636399663385215L, key).get(this)).getComponent());

      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      // Horizontal and vertical groups are attached to the layout first and filled only after
      // every component exists.
      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);

      Object[] labelTextArgs =
        ReflectionUtil.args(key3, decodeString(-993903810 - -29270, -993903810 - -(char) -20233, (int) key), new Object[0]);
      Method labelTextMessage = ReflectionUtil.method(4469101439599037630L, key);
      String labelText;
      try {
        labelText = (String) labelTextMessage.invoke(null, labelTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel addressLabel = new JLabel(labelText);

      // Thirty columns sets the field's preferred width; the layout below stretches it when there
      // is room.
      addressField = new JBTextField(30);
      // The split parts of key4 travel as a char and two ints, followed by the text field read
      // back by id.
      Object[] setupFieldArgs =
        ReflectionUtil.args((char) k4_1, k4_2, k4_3, ReflectionUtil.field(4386541889044135062L, key).get(this));
      Method setupField = ReflectionUtil.method(4404523640658587681L, key);
      try {
        setupField.invoke(null, setupFieldArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The empty text is drawn inside the field only while the field has no content.
      StatusText emptyText = ((JBTextField) ReflectionUtil.field(4386541889044135062L, key).get(this)).getEmptyText();
      Object[] emptyTextArgs =
        ReflectionUtil.args(key3, decodeString(-993903810 - -29273, -993903810 - -25220, (int) key), new Object[0]);
      Method emptyTextMessage = ReflectionUtil.method(4469101439599037630L, key);
      String emptyTextValue;
      try {
        emptyTextValue = (String) emptyTextMessage.invoke(null, emptyTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      emptyText.setText(emptyTextValue);
      // Links the label to the field, so a label mnemonic moves focus to the field and
      // accessibility tools pair the two.
      addressLabel.setLabelFor((JBTextField) ReflectionUtil.field(4386541889044135062L, key).get(this));

      Object[] startTextArgs =
        ReflectionUtil.args(key3, decodeString(-993903810 - -29272, 993903810 - 25350, (int) key), new Object[0]);
      Method startTextMessage = ReflectionUtil.method(4469101439599037630L, key);
      Object startText;
      try {
        startText = startTextMessage.invoke(null, startTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      char startKey = (char) k5_1;
      // The controller is passed to a static check before the start button is built, so a failing
      // check stops construction before any button exists.
      Object[] controllerArgs = ReflectionUtil.args(controller);
      Method checkController = ReflectionUtil.method(4408139259797667847L, key);
      try {
        checkController.invoke(null, controllerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The created button's Runnable calls controller.startServer directly; the button text and
      // the split parts of key5 go to the factory along with it.
      Object[] startButtonArgs =
        ReflectionUtil.args(startKey, startText, k5_2, k5_3, (Runnable) () -> controller.startServer());
      Method createStartButton = ReflectionUtil.method(4434150980384993169L, key);
      JButton createdStart;
      try {
        createdStart = (JButton) createStartButton.invoke(this, startButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      startButton = createdStart;
      ((JButton) ReflectionUtil.field(4386757244752086797L, key).get(this)).setEnabled(false);

      // The stop button factory takes only key6, and the result goes into the nullable stopButton
      // field unchanged.
      Object[] stopButtonArgs = ReflectionUtil.args(key6);
      Method createStopButton = ReflectionUtil.method(4435296573044187578L, key);
      JButton createdStop;
      try {
        createdStop = (JButton) createStopButton.invoke(this, stopButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      stopButton = createdStop;

      Object[] copyTextArgs =
        ReflectionUtil.args(key3, decodeString(-993903810 - -29267, -993903810 - -28052, (int) key), new Object[0]);
      Method copyTextMessage = ReflectionUtil.method(4469101439599037630L, key);
      Object copyText;
      try {
        copyText = copyTextMessage.invoke(null, copyTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The copy and cancel buttons come from the same factory id with the same key7 and differ
      // only in their text.
      Object[] copyButtonArgs = ReflectionUtil.args(key7, copyText);
      Method createCopyButton = ReflectionUtil.method(4433978756431105732L, key);
      JButton createdCopy;
      try {
        createdCopy = (JButton) createCopyButton.invoke(this, copyButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      copyButton = createdCopy;

      Object[] cancelTextArgs =
        ReflectionUtil.args(key3, decodeString(-993903810 - -29266, -993903810 - -30443, (int) key), new Object[0]);
      Method cancelTextMessage = ReflectionUtil.method(4469101439599037630L, key);
      Object cancelText;
      try {
        cancelText = cancelTextMessage.invoke(null, cancelTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] cancelButtonArgs = ReflectionUtil.args(key7, cancelText);
      Method createCancelButton = ReflectionUtil.method(4433978756431105732L, key);
      JButton createdCancel;
      try {
        createdCancel = (JButton) createCancelButton.invoke(this, cancelButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      cancelButton = createdCancel;
      ((JButton) ReflectionUtil.field(4386698811905190301L, key).get(this)).setEnabled(false);

      // The help button is made by a static factory, so it does not depend on this panel's state.
      Object[] helpButtonArgs = ReflectionUtil.args(key8);
      Method createHelpButton = ReflectionUtil.method(4386911693080312524L, key);
      JButton createdHelp;
      try {
        createdHelp = (JButton) createHelpButton.invoke(null, helpButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      helpButton = createdHelp;

      // The placeholder and the footer come from the same factory with an empty child array, and
      // each call returns its own component.
      Object[] placeholderArgs = ReflectionUtil.args(key9, new JComponent[]{});
      Method createPlaceholder = ReflectionUtil.method(4435436508001163002L, key);
      JComponent placeholder;
      try {
        placeholder = (JComponent) createPlaceholder.invoke(null, placeholderArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
      // Takes the separator color from the current theme, so it follows theme switches instead of
      // a fixed color.
      separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
      Object[] footerArgs = ReflectionUtil.args(key9, new JComponent[]{});
      Method createFooter = ReflectionUtil.method(4435436508001163002L, key);
      JComponent footer;
      try {
        footer = (JComponent) createFooter.invoke(null, footerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Horizontally, the label is followed by a scaled 4-pixel gap and a column in which the
      // field, placeholder, separator and footer share a leading edge.
      hGroup.addComponent(addressLabel).addGap(JBUI.scale(4))
        .addGroup
          (layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addComponent((JBTextField) ReflectionUtil.field(4386541889044135062L, key).get(this))
             .addComponent(placeholder)
             .addComponent(separator)
             .addComponent(footer));
      // Vertically, the label and field share a baseline row, and the placeholder, separator and
      // footer follow, each after a scaled 8-pixel gap.
      vGroup.addGroup
             (layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(addressLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent((JBTextField) ReflectionUtil.field(4386541889044135062L, key).get(this),
                              GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(JBUI.scale(8)).addComponent(placeholder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(JBUI.scale(8)).addComponent(separator, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(JBUI.scale(8)).addComponent(footer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
      // Gives the placeholder, separator and footer the same width, so the separator spans exactly
      // the width of the widest of the three.
      layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{placeholder, separator, footer});

      // Runs a setup method on the text field with key10; after this, an AddressChangeListener
      // that receives this panel is attached to the field's document.
      Object[] fieldSetupArgs = ReflectionUtil.args(ReflectionUtil.field(4386541889044135062L, key).get(this), key10);
      Method fieldSetup = ReflectionUtil.method(4433862576036703234L, key);
      try {
        fieldSetup.invoke(this, fieldSetupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ((JBTextField) ReflectionUtil.field(4386541889044135062L, key).get(this)).getDocument()
        .addDocumentListener(new AddressChangeListener(this));

      ((JButton) ReflectionUtil.field(4387035256073983473L, key).get(this)).addActionListener(event -> {
        // The lambda uses its own fixed key rather than the constructor's, because it runs later
        // on the event thread, after that key is gone.
        try {
          long key13 = 113498841928032L;
          Object[] actionArgs = ReflectionUtil.args(key13 ^ 0xe45a7fd2977L);
          Method action = ReflectionUtil.method(-3269402768329548064L, key13);
          try {
            action.invoke(controller, actionArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        catch (Throwable t1) {
          // ActionListener may not throw checked exceptions, so sneakyThrow passes any failure on
          // unchecked.
          throw sneakyThrow(t1);
        }
      });
      ((JButton) ReflectionUtil.field(4386698811905190301L, key).get(this)).addActionListener(event -> {
        try {
          long key13 = 121603066083040L;
          Object[] actionArgs = ReflectionUtil.args(key13 ^ 0x5fd8e48e0099L);
          Method action = ReflectionUtil.method(-5394637400541088004L, key13);
          try {
            // Unlike the first listener, this action invokes a method on the panel itself rather
            // than on the controller.
            action.invoke(this, actionArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        catch (Throwable t1) {
          throw sneakyThrow(t1);
        }
      });

      // The registration arguments are a static field value, key11 and a consumer of
      // ParticipantInfo; the method that receives them is invoked on the controller below.
      Object[] participantListenerArgs = ReflectionUtil.args(
        ReflectionUtil.field(4412492033112301244L, key).get(null), key11,
        (Consumer<ParticipantInfo>) participant -> {
          try {
            long key13 = 62216145311116L;
            long key14 = key13 ^ 0x5c9b543bbcbdL;
            int k14_1 = (int) (key14 >>> 48), k14_2 = (int) (key14 << 16 >>> 32), k14_3 = (int) (key14 << 48 >>> 48);
            long key15 = key13 ^ 0x5f0d6eccadb6L;
            long key16 = key13 ^ 0x7f3a6dc2a8c0L;
            int k16_1 = (int) (key16 >>> 48), k16_2 = (int) (key16 << 16 >>> 32), k16_3 = (int) (key16 << 48 >>> 48);
            long key17 = key13 ^ 0x41f7e5ffb410L;
            String msg1 = MessageBundle.controlToken();
            String addr = "";
            // When the token is non-null, the consumer returns at once and leaves every field and
            // control unchanged.
            if (msg1 != null) {
              return;
            }
            // A null participant, or a null string from it, leaves addr at its initial value, so
            // the later steps still run with a non-null string.
            if (participant != null) {
              Object[] infoArgs = ReflectionUtil.args((char) k14_1, k14_2, k14_3);
              Method getInfo = ReflectionUtil.method(-7505507829899276122L, key13);
              Object info;
              try {
                info = getInfo.invoke(participant, infoArgs);
              }
              catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
              String infoText = (String) info;
              if (infoText != null) {
                addr = infoText;
              }
            }
            // The comparison runs on an object read from a field of this panel and takes the
            // address and key15.
            Object holder = ReflectionUtil.field(-7623620273384361900L, key13).get(this);
            Object[] checkArgs = ReflectionUtil.args(addr, key15);
            Method check = ReflectionUtil.method(-7623566538002808920L, key13);
            boolean matches;
            try {
              matches = (Boolean) check.invoke(holder, checkArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            // The result is stored before the update call, so the update reads the new value.
            ReflectionUtil.field(-7623727006212140038L, key13).setBoolean(this, matches);
            Object[] updateArgs = ReflectionUtil.args((char) k16_1, k16_2, k16_3);
            Method update = ReflectionUtil.method(-7623800873631764393L, key13);
            try {
              update.invoke(this, updateArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            // The address is pushed last, after the flag and the control states are refreshed.
            Object[] applyArgs = ReflectionUtil.args(key17, addr);
            Method apply = ReflectionUtil.method(-7623506602529510896L, key13);
            try {
              apply.invoke(this, applyArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (Throwable t1) {
            throw sneakyThrow(t1);
          }
        });
      Method addParticipantListener = ReflectionUtil.method(4399574438358460851L, key);
      try {
        // Invoked on the controller, so the consumer above starts receiving participants only from
        // this point.
        addParticipantListener.invoke(controller, participantListenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] pairListenerArgs = ReflectionUtil.args(
        ReflectionUtil.field(4397398005912753010L, key).get(null),
        ReflectionUtil.field(4412492033112301244L, key).get(null),
        (Consumer<Pair>) pair -> {
          try {
            long key13 = 3234883975696L;
            long key14 = key13 ^ 0x4c590d2c4b5eL;
            long key15 = key13 ^ 0x73a96dbd813L;
            int k15_1 = (int) (key15 >>> 48), k15_2 = (int) (key15 << 16 >>> 32), k15_3 = (int) (key15 << 48 >>> 48);
            String msg1 = MessageBundle.controlToken();
            // The Pair is raw, so both ends are cast to ParticipantInfo, and either may be null.
            ParticipantInfo first = (ParticipantInfo) pair.first;
            ParticipantInfo second = (ParticipantInfo) pair.second;

            boolean firstActive = false;
            // When the token is null and first is null, the call is skipped and firstActive stays
            // false, so a missing end counts as inactive.
            if (msg1 != null || first != null) {
              Object[] activeArgs = ReflectionUtil.args(key14);
              Method isActive = ReflectionUtil.method(4056696161223229822L, key13);
              try {
                firstActive = (Boolean) isActive.invoke(first, activeArgs);
              }
              catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
            }
            // Each end's result goes into its own boolean field before the single update call at
            // the end.
            ReflectionUtil.field(4165907557602158136L, key13).setBoolean(this, firstActive);

            boolean secondActive = false;
            if (msg1 != null || second != null) {
              Object[] activeArgs = ReflectionUtil.args(key14);
              Method isActive = ReflectionUtil.method(4056696161223229822L, key13);
              try {
                secondActive = (Boolean) isActive.invoke(second, activeArgs);
              }
              catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
            }
            ReflectionUtil.field(4165971476630922638L, key13).setBoolean(this, secondActive);

            // One update after both flags are set means the controls never show a state that mixes
            // an old value with a new one.
            Object[] updateArgs = ReflectionUtil.args((char) k15_1, k15_2, k15_3);
            Method update = ReflectionUtil.method(4165838412306875494L, key13);
            try {
              update.invoke(this, updateArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (Throwable t1) {
            throw sneakyThrow(t1);
          }
        }, key12);
      Method addPairListener = ReflectionUtil.method(4406483824842995027L, key);
      try {
        addPairListener.invoke(controller, pairListenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (key >= 0L && msg0 != null) {
        SharingGuard.verify(new String[4]);
      }
    }
    catch (Throwable t) {
      // Any failure during construction propagates unchecked, so no half-built panel is returned.
      throw sneakyThrow(t);
    }
  }

  /**
   * Sends the parsed address to the controller, guarded by a flag so that a nested call made while
   * a connect is in progress returns at once.
   */
  private void connectTo(@NotNull long key, @NotNull String address) {
    try {
      long key2 = key ^ 0x38C647F5B7BEL;
      String msg0 = MessageBundle.controlToken();

      // If the guard flag is already set, this is a reentrant call and does nothing.
      if (ReflectionUtil.field(-8458304927590824931L, key).getBoolean(this)) {
        return;
      }
      // With a null token, a non-positive key or a second flag being set also skips the connect.
      if (msg0 == null && (key <= 0L || ReflectionUtil.field(-8458067947611726154L, key).getBoolean(this))) {
        return;
      }
      // Set before any work, so that listeners fired by the connect cannot start a second one.
      ReflectionUtil.field(-8458304927590824931L, key).setBoolean(this, true);

      try {
        LicenseController controller = (LicenseController) ReflectionUtil.field(-8405634053468798709L, key).get(this);
        Object target = ReflectionUtil.field(-8412637568194385728L, key).get(null);
        Object[] parseArgs = ReflectionUtil.args(address);
        Method parse = ReflectionUtil.method(-8395758345926057727L, key);
        Object parsed;
        try {
          // The address string is parsed by a static method; its result, a static target read by
          // id and key2 are the connect arguments.
          parsed = parse.invoke(null, parseArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] connectArgs = ReflectionUtil.args(key2, target, parsed);
        Method connect = ReflectionUtil.method(-8398097497754902287L, key);
        try {
          connect.invoke(controller, connectArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      finally {
        // Cleared in finally, so a failed parse or connect does not leave the guard set and block
        // every later call.
        ReflectionUtil.field(-8458304927590824931L, key).setBoolean(this, false);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Writes an address into the text field under a reentrancy flag, so document listeners fired by
   * setText cannot call back into it.
   */
  private void setAddress(@NotNull long key, @NotNull String address) {
    try {
      String msg0 = MessageBundle.controlToken();

      if (ReflectionUtil.field(2459781872944674314L, key).getBoolean(this)) {
        return;
      }
      // With a null token, a non-positive key or a second flag being set leaves the field
      // untouched.
      if (msg0 == null && (key <= 0L || ReflectionUtil.field(2459562347416579233L, key).getBoolean(this))) {
        return;
      }
      ReflectionUtil.field(2459781872944674314L, key).setBoolean(this, true);

      try {
        ((JBTextField) ReflectionUtil.field(2459021027060458070L, key).get(this)).setText(address);
      }
      finally {
        // Cleared in finally, so an exception from setText does not leave the field locked against
        // later updates.
        ReflectionUtil.field(2459781872944674314L, key).setBoolean(this, false);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Marks work as started, refreshes the UI, asks the controller to start, and registers a
   * callback that clears the mark when the start finishes.
   */
  private void beginSharing(long key) {
    try {
      long key2 = key ^ 0x348bb7c7547aL;
      int k2_1 = (int) (key2 >>> 48), k2_2 = (int) (key2 << 16 >>> 32), k2_3 = (int) (key2 << 48 >>> 48);
      long key3 = key ^ 0x19B1A4ECD5AAL;
      int k3_1 = (int) (key3 >>> 48), k3_2 = (int) (key3 << 16 >>> 32), k3_3 = (int) (key3 << 48 >>> 48);

      // The flag is set before the update, so the update already sees the busy state and can
      // disable controls.
      ReflectionUtil.field(-5352412713041606933L, key).setBoolean(this, true);

      // The update receives key2 as a char and two ints; the callee joins them back as shown in
      // updateLoading.
      Object[] updateArgs = ReflectionUtil.args((char) k2_1, k2_2, k2_3);
      Method update = ReflectionUtil.method(-5352189199314974705L, key);
      try {
        update.invoke(this, updateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      LicenseController controller = (LicenseController) ReflectionUtil.field(-5476246407215972782L, key).get(this);
      Object[] startArgs = ReflectionUtil.args((char) k3_1, k3_2, k3_3);
      Method start = ReflectionUtil.method(-5352504766324430973L, key);
      Object promise;
      try {
        // The start method returns an object, and the callback is registered on it below instead
        // of waiting here, so this method returns without blocking.
        promise = start.invoke(controller, startArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The callback ignores both its result and its error, so it runs the same two steps however
      // it is invoked.
      Object[] callbackArgs = ReflectionUtil.args((BiConsumer<Void, Throwable>) (result, error) -> {
        try {
          long key4 = 93220368350364L;
          long key5 = key4 ^ 0x510336371e9fL;
          int k5_1 = (int) (key5 >>> 48), k5_2 = (int) (key5 << 16 >>> 32), k5_3 = (int) (key5 << 48 >>> 48);
          // The flag is cleared before the refresh, so the refresh sees the finished state.
          ReflectionUtil.field(-45865618965099506L, key4).setBoolean(this, false);
          Object[] doneArgs = ReflectionUtil.args((char) k5_1, k5_2, k5_3);
          Method done = ReflectionUtil.method(-46071945508797718L, key4);
          try {
            done.invoke(this, doneArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        catch (Throwable t1) {
          throw sneakyThrow(t1);
        }
      });
      Method whenComplete = ReflectionUtil.method(-5401669760406394030L, key);
      try {
        whenComplete.invoke(promise, callbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Passes key2 to a method on the controller held by this panel; it touches no flag, so the UI
   * changes only through the controller's later reports.
   */
  void stopSharing(long key) {
    try {
      long key2 = key ^ 0xEA759C9478FL;
      LicenseController controller = (LicenseController) ReflectionUtil.field(-4902882753905430105L, key).get(this);
      Object[] stopArgs = ReflectionUtil.args(key2);
      Method stop = ReflectionUtil.method(-5022203222125950524L, key);
      try {
        stop.invoke(controller, stopArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Works out whether the loading overlay should show from the state flags and starts or stops the
   * decorator only when that answer changes.
   */
  private void updateLoading(char s1, int s2, int s3) {
    try {
      // Joins the three parts back into one long: for example s1 = 1, s2 = 2, s3 = 3 gives 1 << 48
      // | 2 << 16 | 3, which is 0x0001_00000002_0003. The shift pair on s2 keeps only its 32 bits,
      // with no sign bits.
      long key = (long) s1 << 48 | (long) s2 << 32 >>> 16 | (long) s3 << 48 >>> 48;
      long key2 = key ^ 0x42640638df4fL;
      int k2_1 = (int) (key2 >>> 48), k2_2 = (int) (key2 << 16 >>> 32), k2_3 = (int) (key2 << 48 >>> 48);
      String msg0 = MessageBundle.controlToken();

      boolean newValue = ReflectionUtil.field(-2178825361718624725L, key).getBoolean(this);
      if (msg0 == null) {
        // With a null token, the overlay is wanted when any of three flags is set: for example
        // false, true, false gives true.
        newValue = newValue ||
                   ReflectionUtil.field(-2178748506785366627L, key).getBoolean(this) ||
                   ReflectionUtil.field(-2179077610567789935L, key).getBoolean(this);
      }

      boolean loading = ReflectionUtil.field(-2178908672320796076L, key).getBoolean(this);
      if (msg0 == null) {
        // If the stored state already matches, the method returns early, so repeated calls do not
        // restart the decorator.
        if (loading == newValue) {
          return;
        }
        // The new state is stored before the nested update, so that update reads the current
        // value.
        ReflectionUtil.field(-2178908672320796076L, key).setBoolean(this, newValue);
        Object[] updateArgs = ReflectionUtil.args((char) k2_1, k2_2, k2_3);
        Method update = ReflectionUtil.method(-2180327014154123304L, key);
        try {
          update.invoke(this, updateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        loading = newValue;
      }

      // startLoading is reached only when the state has just turned on, and stopLoading only when
      // it has just turned off.
      if (loading) {
        ((LoadingDecorator) ReflectionUtil.field(-2179997053289572576L, key).get(this)).startLoading(false);
        if (msg0 == null) {
          return;
        }
      }
      ((LoadingDecorator) ReflectionUtil.field(-2179997053289572576L, key).get(this)).stopLoading();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Enables or disables each control from two flags, here called E and F, read by id: most
   * controls are enabled only while F is false.
   */
  private void updateButtons(char s1, int s2, int s3) {
    try {
      long key = (long) s1 << 48 | (long) s2 << 32 >>> 16 | (long) s3 << 48 >>> 48;
      String msg0 = MessageBundle.controlToken();

      // With a null token, the first button is enabled only when E is true and F is false; for
      // example E = true and F = true disables it.
      JButton firstButton = (JButton) ReflectionUtil.field(4535345510324880669L, key).get(this);
      boolean firstEnabled = ReflectionUtil.field(4536087535103703866L, key).getBoolean(this);
      if (msg0 == null && firstEnabled) {
        firstEnabled = !ReflectionUtil.field(4507457261139252507L, key).getBoolean(this);
      }
      firstButton.setEnabled(firstEnabled);

      JButton secondButton = (JButton) ReflectionUtil.field(4535632373439895521L, key).get(this);
      // The second button is the inverse of F, so it turns off whenever F is set.
      boolean secondEnabled = ReflectionUtil.field(4507457261139252507L, key).getBoolean(this);
      if (msg0 == null) {
        secondEnabled = !secondEnabled;
      }
      secondButton.setEnabled(secondEnabled);

      Object textFieldOwner = this;
      // A positive s3 selects the text field read by id and also refreshes the optional button,
      // which may be null and is checked first.
      if (s3 > 0) {
        if (msg0 == null && (JButton) ReflectionUtil.field(4535475391966258459L, key).get(this) != null) {
          JButton optionalButton = (JButton) ReflectionUtil.field(4535475391966258459L, key).get(this);
          optionalButton.setEnabled(!ReflectionUtil.field(4507457261139252507L, key).getBoolean(this));
        }
        textFieldOwner = ReflectionUtil.field(4535138388086013574L, key).get(this);
      }
      JBTextField textField = (JBTextField) textFieldOwner;
      // The text field follows the same rule as the second button: it is editable only while F is
      // false.
      boolean fieldEnabled = ReflectionUtil.field(4507457261139252507L, key).getBoolean(this);
      if (msg0 == null) {
        fieldEnabled = !fieldEnabled;
      }
      textField.setEnabled(fieldEnabled);

      JButton thirdButton = (JButton) ReflectionUtil.field(4535269536739273613L, key).get(this);
      boolean thirdEnabled = ReflectionUtil.field(4536087535103703866L, key).getBoolean(this);
      if (msg0 == null) {
        // A non-positive s2 makes the third button the inverse of E; otherwise it follows the same
        // rule as the first button.
        if (s2 <= 0) {
          thirdEnabled = !thirdEnabled;
        }
        else if (thirdEnabled) {
          thirdEnabled = !ReflectionUtil.field(4507457261139252507L, key).getBoolean(this);
        }
      }
      thirdButton.setEnabled(thirdEnabled);

      JButton lastButton = (JButton) ReflectionUtil.field(4535561915447251631L, key).get(this);
      // The last button is enabled only while F is false and is made visible on every call, so a
      // hidden button reappears here.
      boolean lastEnabled = ReflectionUtil.field(4507457261139252507L, key).getBoolean(this);
      if (msg0 == null) {
        lastEnabled = !lastEnabled;
      }
      lastButton.setEnabled(lastEnabled);
      ((JButton) ReflectionUtil.field(4535561915447251631L, key).get(this)).setVisible(true);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Has no state of its own to clear, so a reset changes nothing in this panel.
   */
  @Override
  void onReset(long key) {
  }

  /**
   * Both tables have 16 slots; an encoded entry is decoded at most once, since later calls return
   * the cached decoded entry.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int key1, int key2, int key3) {
    // The low 16 bits of key1 XOR key3 XOR a constant select the slot, and callers must pass
    // values that land in 0..15, the size of both tables.
    int hash = (key1 ^ key3 ^ 0xffff92c9) & 0xFFFF;
    if (decodedStrings[hash] == null) {
      char[] chars = encodedStrings[hash].toCharArray();

      int seed;
      // The seed is chosen from the low byte of the first encoded char, and the fixed table below
      // covers each of the 256 byte values.
      switch (chars[0] & 0xFF) {
        case 0 -> seed = 159;
        case 1 -> seed = 106;
        case 2 -> seed = 59;
        case 3 -> seed = 13;
        case 4 -> seed = 69;
        case 5 -> seed = 4;
        case 6 -> seed = 74;
        case 7 -> seed = 230;
        case 8 -> seed = 46;
        case 9 -> seed = 166;
        case 10 -> seed = 58;
        case 11 -> seed = 22;
        case 12 -> seed = 134;
        case 13 -> seed = 186;
        case 14 -> seed = 207;
        case 15 -> seed = 113;
        case 16 -> seed = 182;
        case 17 -> seed = 178;
        case 18 -> seed = 52;
        case 19 -> seed = 238;
        case 20 -> seed = 27;
        case 21 -> seed = 111;
        case 22 -> seed = 93;
        case 23 -> seed = 236;
        case 24 -> seed = 147;
        case 25 -> seed = 247;
        case 26 -> seed = 181;
        case 27 -> seed = 252;
        case 28 -> seed = 96;
        case 29 -> seed = 41;
        case 30 -> seed = 55;
        case 31 -> seed = 43;
        case 32 -> seed = 190;
        case 33 -> seed = 50;
        case 34 -> seed = 223;
        case 35 -> seed = 125;
        case 36 -> seed = 20;
        case 37 -> seed = 231;
        case 38 -> seed = 248;
        case 39 -> seed = 118;
        case 40 -> seed = 201;
        case 41 -> seed = 228;
        case 42 -> seed = 137;
        case 43 -> seed = 48;
        case 44 -> seed = 42;
        case 45 -> seed = 18;
        case 46 -> seed = 44;
        case 47 -> seed = 31;
        case 48 -> seed = 253;
        case 49 -> seed = 105;
        case 50 -> seed = 38;
        case 51 -> seed = 90;
        case 52 -> seed = 173;
        case 53 -> seed = 73;
        case 54 -> seed = 244;
        case 55 -> seed = 82;
        case 56 -> seed = 92;
        case 57 -> seed = 145;
        case 58 -> seed = 214;
        case 59 -> seed = 218;
        case 60 -> seed = 19;
        case 61 -> seed = 47;
        case 62 -> seed = 77;
        case 63 -> seed = 83;
        case 64 -> seed = 76;
        case 65 -> seed = 154;
        case 66 -> seed = 246;
        case 67 -> seed = 5;
        case 68 -> seed = 148;
        case 69 -> seed = 32;
        case 70 -> seed = 160;
        case 71 -> seed = 139;
        case 72 -> seed = 240;
        case 73 -> seed = 117;
        case 74 -> seed = 197;
        case 75 -> seed = 11;
        case 76 -> seed = 21;
        case 77 -> seed = 63;
        case 78 -> seed = 138;
        case 79 -> seed = 163;
        case 80 -> seed = 224;
        case 81 -> seed = 80;
        case 82 -> seed = 185;
        case 83 -> seed = 37;
        case 84 -> seed = 109;
        case 85 -> seed = 132;
        case 86 -> seed = 64;
        case 87 -> seed = 14;
        case 88 -> seed = 97;
        case 89 -> seed = 189;
        case 90 -> seed = 115;
        case 91 -> seed = 213;
        case 92 -> seed = 152;
        case 93 -> seed = 229;
        case 94 -> seed = 155;
        case 95 -> seed = 131;
        case 96 -> seed = 140;
        case 97 -> seed = 61;
        case 98 -> seed = 127;
        case 99 -> seed = 157;
        case 100 -> seed = 33;
        case 101 -> seed = 71;
        case 102 -> seed = 57;
        case 103 -> seed = 233;
        case 104 -> seed = 146;
        case 105 -> seed = 102;
        case 106 -> seed = 8;
        case 107 -> seed = 179;
        case 108 -> seed = 210;
        case 109 -> seed = 88;
        case 110 -> seed = 215;
        case 111 -> seed = 129;
        case 112 -> seed = 103;
        case 113 -> seed = 220;
        case 114 -> seed = 169;
        case 115 -> seed = 94;
        case 116 -> seed = 84;
        case 117 -> seed = 212;
        case 118 -> seed = 162;
        case 119 -> seed = 151;
        case 120 -> seed = 45;
        case 121 -> seed = 116;
        case 122 -> seed = 7;
        case 123 -> seed = 12;
        case 124 -> seed = 39;
        case 125 -> seed = 177;
        case 126 -> seed = 153;
        case 127 -> seed = 16;
        case 128 -> seed = 216;
        case 129 -> seed = 206;
        case 130 -> seed = 10;
        case 131 -> seed = 2;
        case 132 -> seed = 124;
        case 133 -> seed = 36;
        case 134 -> seed = 104;
        case 135 -> seed = 150;
        case 136 -> seed = 15;
        case 137 -> seed = 174;
        case 138 -> seed = 51;
        case 139 -> seed = 79;
        case 140 -> seed = 121;
        case 141 -> seed = 204;
        case 142 -> seed = 112;
        case 143 -> seed = 217;
        case 144 -> seed = 156;
        case 145 -> seed = 9;
        case 146 -> seed = 78;
        case 147 -> seed = 242;
        case 148 -> seed = 3;
        case 149 -> seed = 68;
        case 150 -> seed = 130;
        case 151 -> seed = 227;
        case 152 -> seed = 199;
        case 153 -> seed = 241;
        case 154 -> seed = 208;
        case 155 -> seed = 35;
        case 156 -> seed = 198;
        case 157 -> seed = 141;
        case 158 -> seed = 119;
        case 159 -> seed = 23;
        case 160 -> seed = 126;
        case 161 -> seed = 91;
        case 162 -> seed = 175;
        case 163 -> seed = 176;
        case 164 -> seed = 89;
        case 165 -> seed = 87;
        case 166 -> seed = 101;
        case 167 -> seed = 99;
        case 168 -> seed = 202;
        case 169 -> seed = 245;
        case 170 -> seed = 29;
        case 171 -> seed = 81;
        case 172 -> seed = 0;
        case 173 -> seed = 110;
        case 174 -> seed = 40;
        case 175 -> seed = 191;
        case 176 -> seed = 203;
        case 177 -> seed = 239;
        case 178 -> seed = 108;
        case 179 -> seed = 237;
        case 180 -> seed = 226;
        case 181 -> seed = 30;
        case 182 -> seed = 184;
        case 183 -> seed = 195;
        case 184 -> seed = 193;
        case 185 -> seed = 149;
        case 186 -> seed = 65;
        case 187 -> seed = 100;
        case 188 -> seed = 95;
        case 189 -> seed = 243;
        case 190 -> seed = 196;
        case 191 -> seed = 249;
        case 192 -> seed = 135;
        case 193 -> seed = 192;
        case 194 -> seed = 225;
        case 195 -> seed = 107;
        case 196 -> seed = 251;
        case 197 -> seed = 133;
        case 198 -> seed = 205;
        case 199 -> seed = 250;
        case 200 -> seed = 235;
        case 201 -> seed = 180;
        case 202 -> seed = 232;
        case 203 -> seed = 255;
        case 204 -> seed = 170;
        case 205 -> seed = 183;
        case 206 -> seed = 123;
        case 207 -> seed = 136;
        case 208 -> seed = 165;
        case 209 -> seed = 234;
        case 210 -> seed = 172;
        case 211 -> seed = 56;
        case 212 -> seed = 114;
        case 213 -> seed = 142;
        case 214 -> seed = 98;
        case 215 -> seed = 1;
        case 216 -> seed = 188;
        case 217 -> seed = 85;
        case 218 -> seed = 53;
        case 219 -> seed = 67;
        case 220 -> seed = 158;
        case 221 -> seed = 161;
        case 222 -> seed = 28;
        case 223 -> seed = 75;
        case 224 -> seed = 128;
        case 225 -> seed = 70;
        case 226 -> seed = 62;
        case 227 -> seed = 200;
        case 228 -> seed = 66;
        case 229 -> seed = 34;
        case 230 -> seed = 211;
        case 231 -> seed = 209;
        case 232 -> seed = 219;
        case 233 -> seed = 254;
        case 234 -> seed = 144;
        case 235 -> seed = 6;
        case 236 -> seed = 17;
        case 237 -> seed = 49;
        case 238 -> seed = 222;
        case 239 -> seed = 26;
        case 240 -> seed = 120;
        case 241 -> seed = 221;
        case 242 -> seed = 122;
        case 243 -> seed = 25;
        case 244 -> seed = 168;
        case 245 -> seed = 171;
        case 246 -> seed = 194;
        case 247 -> seed = 187;
        case 248 -> seed = 86;
        case 249 -> seed = 143;
        case 250 -> seed = 167;
        case 251 -> seed = 60;
        case 252 -> seed = 164;
        case 253 -> seed = 54;
        case 254 -> seed = 72;
        default -> seed = 24;
      }

      // Starts each stream from the key byte minus the seed, wrapped into 0..255: for example a
      // low byte of 16 with a seed of 32 gives 16 - 32 = -16, then 240.
      int lowKey = ((key2 ^ key3) & 0xFF) - seed;
      if (lowKey < 0) {
        lowKey += 256;
      }
      int highKey = (((key2 ^ key3) & 0xFFFF) >>> 8) - seed;
      if (highKey < 0) {
        highKey += 256;
      }

      // Even and odd positions use separate running keys. After each char is unmasked, its key is
      // rotated left by 5 and XORed with the decoded char, so every char depends on all the
      // earlier chars in its stream.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ lowKey);
          lowKey = (lowKey << 5 | lowKey >>> 3);
          lowKey = (lowKey ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char) (chars[i] ^ highKey);
          highKey = (highKey << 5 | highKey >>> 3);
          highKey = (highKey ^ chars[i]) & 0xFF;
        }
      }
      // Interned and cached, so later lookups return the same String instance without decoding
      // again.
      decodedStrings[hash] = new String(chars).intern();
    }
    return decodedStrings[hash];
  }

  static {
    // Two packed tables: the first is unmasked with 114, the second with 50.
    String[] chars = new String[16];
    // Unpacks two packed strings into up to 16 table entries: each chunk is unmasked with a fixed
    // seven-step pattern XORed with the current mask.
    int charCount = 0;
    String compressed = "";
    int length = compressed.length();
    // The first chunk has a fixed length of 24; each later chunk's length is the char stored just
    // before it.
    int offset = 24;
    int position = -1;
    int mask = 114;
    boolean secondPart = false;
    while (true) {
      // Advances past the char that held the chunk length, so the chunk starts on real data.
      position++;
      String chunk = compressed.substring(position, position + offset);
      char[] buffer = chunk.toCharArray();
      int i = 0;
      do {
        // The per-position value repeats every seven chars and is XORed with the mask of the
        // current part.
        buffer[i] = (char) (buffer[i] ^ (mask ^ switch (i % 7) {
          case 0 -> 8;
          case 1 -> 63;
          case 2 -> 71;
          case 3 -> 94;
          case 4 -> 37;
          case 5 -> 12;
          default -> 112;
        }));
        i++;
      } while (i < buffer.length);
      chars[charCount++] = new String(buffer).intern();
      position += offset;
      // While data remains, the char at the new position gives the length of the next chunk.
      if (position < length) {
        offset = compressed.charAt(position);
        continue;
      }
      // After the second part is consumed the loop ends, so the table holds the chunks of both
      // parts in order.
      if (secondPart) {
        break;
      }
      compressed = "";
      length = compressed.length();
      offset = 24;
      position = -1;
      // The second part is unpacked with mask 50, and position is reset to -1 so that its first
      // increment lands on index 0.
      mask = 50;
      secondPart = true;
    }
    // The decoded table starts with every slot null, which tells decodeString that the slot still
    // needs decoding.
    encodedStrings = chars;
    decodedStrings = new String[16];
  }

  /**
   * Rethrows any Throwable without declaring it, because erasure makes the cast to T unchecked.
   * The RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
   * treats that point as the end of the path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
