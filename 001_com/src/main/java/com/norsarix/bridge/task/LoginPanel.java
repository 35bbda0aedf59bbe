package com.norsarix.bridge.task;

import com.H.h.H.dialog.ConsentLink;
import com.norsarix.bridge.license.ReflectionUtil2;
import com.norsarix.bridge.stats.ApplicationGuard;
import com.norsarix.bridge.stats.EventArg;
import com.norsarix.bridge.stats.EventContext;
import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.J.H.JS;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginPanel extends JPanel implements Disposable {
  static final Logger LOG = Logger.getInstance(LoginPanel.class);

  final EventSource controller;
  final Runnable closeAction;
  final private @Nullable ConsentTracker consentTracker;
  final private String userName;

  CancellableFutureTask session;
  LoginStateHolder state;

  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // builds the encoded string table that decrypt() reads from
  static {
    final String[] strings = new String[39];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\r';
    int position = -1;
    decode:
    while (true) {
      int key = 9;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        final char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          final int mask;
          switch (index % 7) {
            case 0:
              mask = 63;
              break;
            case 1:
              mask = 10;
              break;
            case 2:
              mask = 92;
              break;
            case 3:
              mask = 114;
              break;
            case 4:
              mask = 102;
              break;
            case 5:
              mask = 96;
              break;
            default:
              mask = 5;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        final String value = new String(chars).intern();
        switch (stage) {
          case 0:
            strings[count++] = value;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              break;
            }
            ENCRYPTED_STRINGS = strings;
            DECODED_STRINGS = new String[39];
            break decode;
          default:
            strings[count++] = value;
            if ((position += chunkLength) < dataLength) {
              chunkLength = data.charAt(position);
              continue decode;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            break;
        }
        key = 45;
        position++;
        chunk = data.substring(position, position + chunkLength);
        stage = 0;
      }
    }
  }

  // the long key arguments are passed through to the callee and into decrypt()
  public LoginPanel(@NotNull final EventSource controller,
                    @NotNull final Runnable closeAction,
                    final long key,
                    @NotNull @NlsSafe final LoginContext loginContext,
                    @NotNull @NlsSafe final String userName) {
    this.userName = userName;
    this.controller = controller;
    this.closeAction = closeAction;
    final var consent = loginContext == LoginContext.SimpleLoginContext ?
                        null :
                        EapConsentDialogs.ofUser(key ^ 0x141c76dd3372L);
    consentTracker = consent != null ?
                     new ConsentTracker(key ^ 0x4fa06e299766L, consent) :
                     null;
    this.controller.addListener(new LoginCallback(this), key ^ 0x16a4febc668dL);
    initLayout(key ^ 0x1bc0682549a4L, loginContext);
    setBackground(JBColor.background());
    controller.addListener(new LoginStateListener(this), key ^ 0x16a4febc668dL);
  }

  @Override
  public void dispose() {
    final long key = 59007113483840L;
    final long sessionKey = key ^ 0x19c0786566f3L;
    final int keyHigh = (int) (sessionKey >>> 48);
    final int keyMid = (int) (sessionKey << 16 >>> 32);
    final int keyLow = (int) (sessionKey << 48 >>> 48);
    if (checkSession(state, (char) keyHigh, keyMid, keyLow)) {
      state.cancelFuture(key ^ 0x1e5715bcb947L);
    }
    if (checkSession(session, (char) keyHigh, keyMid, keyLow)) {
      session.cancelFuture(key ^ 0x1e5715bcb947L);
    }
  }

  private void initLayout(final long key, final LoginContext loginContext) {
    final long manualKey = key ^ 0x4323637d1f9cL;
    final int keyHigh = (int) (manualKey >>> 48);
    final int keyMid = (int) (manualKey << 16 >>> 32);
    final int keyLow = (int) (manualKey << 48 >>> 48);
    final long listenerKey = key ^ 0xd6496992f29L;
    setLayout(new GridBagLayout());

    final var constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weightx = 1;
    constraints.insets = JBInsets.emptyInsets();
    constraints.fill = GridBagConstraints.HORIZONTAL;

    add(createHeaderPanel(key ^ 0x231ea0d4c3e2L), constraints);
    constraints.fill = GridBagConstraints.NONE;
    final Icon inProgress = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    final Icon completed = AllIcons.General.SuccessLogin;
    final var iconLabel = new JLabel();
    if (inProgress != null) {
      constraints.gridy++;
      constraints.insets = JBUI.insetsBottom(24);
      iconLabel.setIcon(inProgress);
      add(iconLabel, constraints);
    }
    constraints.gridy++;
    constraints.insets = JBInsets.emptyInsets();

    // header
    final var text = loginContext.headerText(userName, key ^ 0x472566360c8L);
    final var headerLabel = new JLabel(text);
    headerLabel.setFont(JBFont.h1());
    add(headerLabel, constraints);
    controller.addStateListener((newState) -> {
      final long messageKey = 25643365429916L;
      final var icon = newState == LoginState.LOGGED_IN ? completed : inProgress;
      iconLabel.setIcon(icon);
      headerLabel.setText(newState == LoginState.LOGGED_IN ?
                          IdeBundle.message(decrypt(-1884262320 + -(char) -18790, -1884262320 + -(char) -17267,
                                                    (int) messageKey), this.userName) :
                          text);
    }, key ^ 0x6c2e76e37a43L);

    // switchable panels
    final var footerPanel = createFooterPanel(key ^ 0x4d7609e2adbaL);
    final var signInPanel = createSignInPanel(key ^ 0x50ba4d4e45d1L);
    final var manualLoginPanel = createManualLoginPanel((char) keyHigh, keyMid, keyLow);
    final var layout = new CardLayout();
    final var switchablePanel = new JPanel(layout);
    switchablePanel.setOpaque(false);
    switchablePanel.add(LoginState.LOGGED_OUT.name(), footerPanel);
    switchablePanel.add(LoginState.LOGGED_IN.name(), signInPanel);
    switchablePanel.add(decrypt(-1987021200 - -(char) -16836, -1987021200 - -(char) -30239, (int) key),
                        manualLoginPanel);
    // show appropriate panel at startup
    layout.show(switchablePanel, loginContext.cardName(key ^ 0x3aceb309f0afL, controller));
    if (loginContext == LoginContext.ManualLoginContext) {
      controller.addListener(new ManualLoginListener(this), listenerKey);
    }
    else {
      final var modifier = new ViewSwitcher(this, layout, switchablePanel);
      controller.addListener(modifier, listenerKey);
      controller.addStateListener(modifier, key ^ 0x6c2e76e37a43L);
    }

    // panel that contains sign in buttons and projects list
    constraints.gridy++;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.weighty = 1;
    add(switchablePanel, constraints);
  }

  private JComponent createHeaderPanel(final long key) {
    final var headerPanel = JBBox.createHorizontalBox();
    headerPanel.setMinimumSize(new Dimension(0, 75));
    headerPanel.setPreferredSize(new Dimension(0, 75));
    headerPanel.setOpaque(false);

    final var backLink = new ActionLink(IdeBundle.message(decrypt(692442810 + 8341, 692442810 + 6530, (int) key)), (ae) -> {
      final long actionKey = 22982427979061L;
      final long sessionKey = actionKey ^ 0x388dd1181d86L;
      final int keyHigh = (int) (sessionKey >>> 48);
      final int keyMid = (int) (sessionKey << 16 >>> 32);
      final int keyLow = (int) (sessionKey << 48 >>> 48);
      if (!checkSession(session, (char) keyHigh, keyMid, keyLow)) {
        return;
      }
      session.cancelFuture(actionKey ^ 0x3f1abcc1c232L);
    });
    backLink.setVisible(false);
    backLink.setBorder(JBUI.Borders.empty(12));
    backLink.setAlignmentX(Component.LEFT_ALIGNMENT);
    backLink.setAlignmentY(Component.TOP_ALIGNMENT);
    controller.addListener(new LinkStateListener(this, backLink), key ^ 0x2e7a364deccbL);
    headerPanel.add(backLink);

    return headerPanel;
  }

  private JComponent createSignInPanel(final long key) {
    final long linkKey = key ^ 0x200c332c793aL;
    final int keyHigh = (int) (linkKey >>> 48);
    final int keyMid = (int) (linkKey << 16 >>> 32);
    final int keyLow = (int) (linkKey << 48 >>> 48);
    final var content = new JPanel(new GridBagLayout());
    content.setOpaque(false);

    final var constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weightx = 1;
    constraints.insets = JBUI.insetsTop(22);

    if (consentTracker != null) {
      content.add(consentTracker, constraints);
    } else {
      content.add(Box.createVerticalStrut(40), constraints);
    }

    constraints.gridy++;
    constraints.insets = JBUI.insetsTop(26);
    final var signinButton = ButtonFactory.create(
      IdeBundle.message(decrypt(-991937760 + -(char) -13919, -991937760 + -(char) -14614, (int) key)),
      key ^ 0x10dc98e78ff5L,
      e -> finish(0x54f59561f5efL ^ 0x5d6f6b1b12dfL));
    signinButton.setPreferredSize(new JBDimension(121, 38));
    signinButton.setMinimumSize(new JBDimension(121, 38));
    content.add(signinButton, constraints);

    constraints.gridy++;
    constraints.weighty = 1;
    constraints.insets = JBInsets.emptyInsets();
    content.add(Box.createGlue(), constraints);

    constraints.gridy++;
    constraints.weighty = 0;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = JBUI.insets(0, 20, 20, 0);
    final var privacyPolicy = new ConsentLink(controller, (char) keyHigh, keyMid, keyLow);
    privacyPolicy.setOpaque(false);
    content.add(privacyPolicy, constraints);

    return content;
  }

  void finish(final long key) {
    final long trackerKey = key ^ 0x685bb61e162bL;
    final int keyHigh = (int) (trackerKey >>> 48);
    final int keyMid = (int) (trackerKey << 16 >>> 32);
    final int keyLow = (int) (trackerKey << 48 >>> 48);
    if (consentTracker != null) {
      consentTracker.save((char) keyHigh, keyMid, keyLow);
    }
    closeAction.run();
  }

  private JComponent createManualLoginPanel(final char keyHigh, final int keyMid, final int keyLow) {
    final long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    final long listenerKey = key ^ 0x4e47f5e430b5L;
    final var content = new JPanel(new GridBagLayout());
    content.setOpaque(false);
    final var gridBag = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.BOTH)
      .setDefaultWeightX(1.0)
      .setDefaultInsets(JBInsets.emptyInsets());

    final var hint = new JEditorPane();
    hint.setEditable(false);
    hint.setContentType(decrypt(-353626860 - -5663, -353626860 - -23901, (int) key));
    hint.setOpaque(false);
    hint.addHyperlinkListener(new HyperlinkHandler(this, hint));
    hint.setAlignmentX(Component.CENTER_ALIGNMENT);

    final var field = new JBTextField();
    FieldStyler.apply(field);

    field.setAlignmentX(Component.CENTER_ALIGNMENT);
    field.getEmptyText().setText(IdeBundle.message(decrypt(-353626860 - -5664, 353626860 + 1702, (int) key)));
    field.setOpaque(false);
    field.addKeyListener(new KeyHandler(this, field));
    final var documentListener = new DocumentWatcher(this, field);
    field.getDocument().addDocumentListener(documentListener);

    final var signinButton = ButtonFactory.create(
      IdeBundle.message(decrypt(-353626860 - -5665, -353626860 - -25382, (int) key)),
      key ^ 0x345b6d4d5b8L,
      e -> submitLogin(0x763f7b79e296L ^ 0x5429a014967fL, field));
    signinButton.setPreferredSize(new JBDimension(121, 38));
    signinButton.setMinimumSize(new JBDimension(121, 38));
    controller.addListener(new ManualSubmitListener(this, hint, field, signinButton), listenerKey);
    controller.addListener(new FieldWatcher(this, field), listenerKey);

    content.add(hint, gridBag.nextLine().next().insets(20, 120, 0, 120));
    content.add(field, gridBag.nextLine().next().insets(22, 150, 0, 150));
    content.add(signinButton, gridBag.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
    content.add(Box.createVerticalGlue(), gridBag.nextLine().next().weighty(1.0));

    return content;
  }

  void submitLogin(final long key, final JTextComponent field) {
    final long sessionKey = key ^ 0xe7c0901c45aL;
    final int keyHigh = (int) (sessionKey >>> 48);
    final int keyMid = (int) (sessionKey << 16 >>> 32);
    final int keyLow = (int) (sessionKey << 48 >>> 48);
    if (!checkSession(session, (char) keyHigh, keyMid, keyLow)) {
      setComponentHint(field, key ^ 0x18a09b7096f3L,
                       IdeBundle.message(decrypt(-613538670 + -(char) -6987, -613669740 - -(char) -1389, (int) key)));
      return;
    }
    session.schedule(field.getText().trim(), key ^ 0x27da74d5378L);
    ApplicationGuard.getInstance().closeRequest();
  }

  private static void setComponentHint(final JComponent field, final long key, @Nls @Nullable final String hint) {
    final var hintKey = decrypt(1075691490 - 5811, 1075691490 - 8875, (int) key);

    field.putClientProperty(hintKey, hint != null ? decrypt(1075691490 - 5826, -1075691490 - -10541, (int) key) : null);
    field.putClientProperty(decrypt(1075691490 - 5825, -1075691490 - 1981, (int) key), hint);
  }

  private JComponent createFooterPanel(final long key) {
    final var footerPanel = new JPanel(new GridBagLayout());
    footerPanel.setOpaque(false);
    final var gridBag = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.NONE)
      .setDefaultWeightX(0, 1)
      .setDefaultWeightX(1, 0)
      .setDefaultWeightX(2, 1)
      .setDefaultWeightY(0.0);

    final var providerSelectionPanel = createContainerBox(key ^ 0x498b9c5ab176L);

    final var noteLabel = new JLabel(IdeBundle.message(
      decrypt(-2139848820 + -(char) -6544, -2139848820 + -(char) -963, (int) key)));
    noteLabel.setForeground(ButtonFactory.NOTE_FOREGROUND);

    final var contactUsLink = new ActionLink(IdeBundle.message(
      decrypt(-2139848820 + -(char) -6545, -2139848820 + -(char) -2678, (int) key)), (ae) -> {
      try {
        final long executeKey = 138908943034753L;
        final ExecutorService executor = AppExecutorUtil.getAppExecutorService();
        final Object[] executeArgs = ReflectionUtil2.pack((Runnable) () -> {
          try {
            final long urlKey = 99820979397201L;
            try {
              final Object[] urlArgs = ReflectionUtil2.pack(urlKey ^ 0x2bce9b3ff994L);
              final Method urlMethod = ReflectionUtil2.resolveMethod(-6770621100047061378L, urlKey);
              final String url;
              try {
                url = (String) urlMethod.invoke(null, urlArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              BrowserUtil.browse(url);
            }
            catch (IOException e) {
              LOG.error(decrypt(1644535290 - (char) -19322, 1644535290 - (char) -24077, (int) urlKey), e);
            }
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
        final Method executeMethod = ReflectionUtil2.resolveMethod(-6212192207402590922L, executeKey);
        try {
          executeMethod.invoke(executor, executeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable t) {
        throw sneakyThrow(t);
      }
    });

    final var infoLink = new ActionLink(IdeBundle.message(
      decrypt(-2139848820 + -(char) -6542, -2139848820 + -(char) -26181, (int) key)),
      (ae) -> BrowserUtil.browse(decrypt(1631166150 - (char) -2493, 1631166150 - (char) -5065, (int) 138711894909863L)));

    final var expiredLabel = new JLabel(IdeBundle.message(
      decrypt(-2139848820 + -(char) -6543, 2139848820 + (char) -18686, (int) key)), AnimatedIcon.Default.INSTANCE, JLabel.LEADING);
    final var expiredLink = new ActionLink(IdeBundle.message(
      decrypt(-2139848820 + -(char) -6540, 2139848820 + (char) -11813, (int) key)), (ae) -> {
      final long actionKey = 4658024793040L;
      final long stateKey = actionKey ^ 0x285655857363L;
      final int keyHigh = (int) (stateKey >>> 48);
      final int keyMid = (int) (stateKey << 16 >>> 32);
      final int keyLow = (int) (stateKey << 48 >>> 48);
      final long loginKey = actionKey ^ 0x2a679542dcb9L;
      final int loginKeyHigh = (int) (loginKey >>> 48);
      final int loginKeyMid = (int) (loginKey << 16 >>> 32);
      final int loginKeyLow = (int) (loginKey << 48 >>> 48);
      if (checkSession(state, (char) keyHigh, keyMid, keyLow)) {
        state.cancelFuture(actionKey ^ 0x2fc1385cacd7L);
      }
      ApplicationGuard.getInstance().startSession();
      controller.startLogin(true, (char) loginKeyHigh, null, loginKeyMid, loginKeyLow);
    });

    final var expiredBox = JBBox.createHorizontalBox();
    expiredBox.add(expiredLabel);
    expiredBox.add(Box.createHorizontalStrut(5));
    expiredBox.add(expiredLink);
    expiredBox.setVisible(false);
    controller.addListener(new PanelRefresher(this, expiredBox), key ^ 0x40129f7b8293L);

    final var noteBox = JBBox.createHorizontalBox();
    noteBox.add(noteLabel);
    noteBox.add(Box.createHorizontalStrut(5));
    noteBox.add(contactUsLink);
    noteBox.setBorder(JBUI.Borders.empty());

    footerPanel.add(Box.createHorizontalGlue(), gridBag.nextLine().next());
    footerPanel.add(providerSelectionPanel, gridBag.next().insets(JBUI.insetsTop(32)));
    footerPanel.add(Box.createHorizontalGlue(), gridBag.next());

    footerPanel.add(noteBox, gridBag.nextLine().next().coverLine(3).insetTop(22));
    footerPanel.add(expiredBox, gridBag.nextLine().next().coverLine(3).insetTop(25));

    footerPanel.add(Box.createVerticalGlue(), gridBag.nextLine().next().coverLine(3).weighty(1.0));
    footerPanel.add(infoLink, gridBag.nextLine().next().coverLine(3).insetBottom(16));

    return footerPanel;
  }

  static boolean checkSession(final TaskBase session, final char keyHigh, final int keyMid, final int keyLow) {
    final long key = ((long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x54f5cac4af08L;
    return session != null && !session.isFinished(key);
  }

  @NotNull
  private JComponent createContainerBox(final long key) {
    final var content = new JPanel(new GridBagLayout());
    content.setOpaque(false);
    content.setBorder(JBUI.Borders.empty());

    final var gridBag = new GridBag()
      .setDefaultWeightX(1.0)
      .setDefaultFill(GridBagConstraints.HORIZONTAL)
      .setDefaultPaddingX(0)
      .setDefaultInsets(JBUI.emptyInsets());
    final var button = ButtonFactory.create(
      IdeBundle.message(decrypt(472507350 - (char) -17561, 472507350 - 28919, (int) key)),
      key ^ 0x449b4011d6e8L,
      e -> onProviderSelected(0x624ec0a9dc94L ^ 0x3939624456ccL, null, e));
    button.setPreferredSize(new JBDimension(230, 38));
    button.setMinimumSize(new JBDimension(230, 38));
    content.add(button, gridBag.nextLine().next());

    loadProviders((Consumer<List>) providers -> {
      try {
        final long listKey = 61757986150851L;
        final Object[] emptyArgs = ReflectionUtil2.emptyArgs();
        final Method emptyCheck = ReflectionUtil2.resolveMethod(-7385269633701131568L, listKey);
        final boolean empty;
        try {
          empty = (Boolean) emptyCheck.invoke(providers, emptyArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!empty) {
          content.add(createSeparator(listKey ^ 0x4b4c419ac302L), gridBag.nextLine().next().insets(5, 0, 5, 0));
          final var projectsPanel = createBox();
          providers.forEach((Consumer<Pair>) provider -> {
            final long buttonKey = 0x668a9fba07dcL ^ 0x68b2c8e343c2L;
            if (projectsPanel.getComponentCount() > 0) {
              projectsPanel.add(Box.createHorizontalGlue());
            }
            projectsPanel.add(createProviderButton((JS) provider.first, (Image) provider.second, buttonKey));
          });
          content.add(projectsPanel, gridBag.nextLine().next());
          revalidate();
        }
      }
      catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }, key ^ 0x6beb42420ad0L);

    return content;
  }

  @NotNull
  private static JBBox createBox() {
    return new ProviderBox(0);
  }

  private JComponent createProviderButton(final JS provider, final Image image, final long key) {
    try {
      final JButton providerLabel = new ProviderButton(this);
      final AccessibleContext accessibleContext = providerLabel.getAccessibleContext();
      final Object[] nameArgs = ReflectionUtil2.emptyArgs();
      final Method nameMethod = ReflectionUtil2.resolveMethod(4935249602423220168L, key);
      final String name;
      try {
        name = (String) nameMethod.invoke(provider, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(name);
      final Icon icon = image != null ? new ImageIcon(image) : AllIcons.General.NotificationWarning;

      providerLabel.setIcon(icon);
      providerLabel.setOpaque(false);
      providerLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      providerLabel.setContentAreaFilled(false);
      providerLabel.addActionListener(event -> onProviderSelected(0x773f401db0f0L ^ 0x2c48e2f03aa8L, provider, event));

      Dimension size = providerLabel.getPreferredSize();
      size.width = 30;
      providerLabel.setPreferredSize(size);

      return providerLabel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void loadProviders(final Consumer callback, final long key) {
    try {
      final CompletableFuture future = controller.fetchProviders();
      final Object[] timeoutArgs = ReflectionUtil2.pack(5000L, TimeUnit.MILLISECONDS);
      final Method timeoutMethod = ReflectionUtil2.resolveMethod(7629569957786505825L, key);
      final Object limited;
      try {
        limited = timeoutMethod.invoke(future, timeoutArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] fallbackArgs = ReflectionUtil2.pack((Function<Throwable, List>) (e) -> {
        try {
          final long fallbackKey = 111265431728607L;
          final Object[] emptyArgs = ReflectionUtil2.emptyArgs();
          final Method emptyListMethod = ReflectionUtil2.resolveMethod(-5629353912703380030L, fallbackKey);
          try {
            return (List) emptyListMethod.invoke(null, emptyArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      final Method fallbackMethod = ReflectionUtil2.resolveMethod(7630902447805170104L, key);
      final Object withFallback;
      try {
        withFallback = fallbackMethod.invoke(limited, fallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] mapArgs = ReflectionUtil2.pack(
        (Function<List, List>) (providers) -> ContainerUtil.map(providers, provider -> new Pair(
          (JS) provider, loadProviderIcon(0x5fd8f2998ff6L ^ 0x67c5d01e86ceL, (JS) provider))),
        AppExecutorUtil.getAppExecutorService());
      final Method mapMethod = ReflectionUtil2.resolveMethod(7630855724960029914L, key);
      final Object mapped;
      try {
        mapped = mapMethod.invoke(withFallback, mapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] acceptArgs = ReflectionUtil2.pack(callback, EdtExecutorService.getInstance());
      final Method acceptMethod = ReflectionUtil2.resolveMethod(7627008818113770613L, key);
      try {
        acceptMethod.invoke(mapped, acceptArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Image loadProviderIcon(final long key, final JS provider) {
    try {
      final boolean underDarcula = UIUtil.isUnderDarcula();
      final String iconUrl;
      if (underDarcula) {
        final Object[] args = ReflectionUtil2.emptyArgs();
        final Method iconMethod = ReflectionUtil2.resolveMethod(674624186742925412L, key);
        try {
          iconUrl = (String) iconMethod.invoke(provider, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        final Object[] args = ReflectionUtil2.emptyArgs();
        final Method iconMethod = ReflectionUtil2.resolveMethod(674658017023899717L, key);
        try {
          iconUrl = (String) iconMethod.invoke(provider, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        var svgData = iconUrl;
        if (svgData.equals(decrypt(579329400 - (char) -25762, -579329400 - -24372, (int) key))) {
          svgData = decrypt(579329400 - (char) -25763, 579329400 - (char) -22622, (int) key);
          return SVGLoader.load(new ByteArrayInputStream(svgData.getBytes(StandardCharsets.UTF_8)), 1.0f);
        }
        return SVGLoader.load(new URL(iconUrl), 1.0f);
      }
      catch (IOException e) {
        LOG.warn(decrypt(579329400 - (char) -25760, -579329400 - -26136, (int) key) + iconUrl, e);
      }
      catch (Exception e) {
        LOG.error(decrypt(579329400 - (char) -25761, 579329400 - (char) -18123, (int) key), e);
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void onProviderSelected(final long key, final JS provider, final ActionEvent event) {
    try {
      controller.selectProvider(provider, key ^ 0x1c673a48658cL);
      final String policyRoute;
      if (provider == null) {
        policyRoute = decrypt(-1561436910 + -(char) -25708, -1561436910 + -(char) -12223, (int) key);
      }
      else {
        final Object[] args = ReflectionUtil2.emptyArgs();
        final Method routeMethod = ReflectionUtil2.resolveMethod(-8500864636631857710L, key);
        try {
          policyRoute = (String) routeMethod.invoke(provider, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ApplicationGuard.getInstance().openRequest(
        key ^ 0x1dd8513b1e76L,
        EventArg.LoginDialog,
        EventContext.LoginDialog,
        policyRoute,
        FusInputEvent.from(event));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createSeparator(final long key) {
    SeparatorWithText separator = new SeparatorWithText();
    separator.setCaption(IdeBundle.message(decrypt(1732876470 - (char) -31024, -1732876470 - -9686, (int) key)));
    separator.setCaptionCentered(true);
    separator.setFont(JBFont.regular());
    return separator;
  }

  private void showTooltip(final @NotNull @Nls String message, final @NotNull JComponent parent) {
    final var panel = new JPanel();
    panel.add(new JLabel(message));
    panel.setBackground(JBColor.background());
    panel.setBorder(JBUI.Borders.customLine(JBColor.gray));
    final var popup = createPopup(parent, panel);
    popup.show();
    new Alarm(this).addRequest(popup::hide, 3000);
  }

  private static Popup createPopup(JComponent parent, JComponent view) {
    var size = view.getPreferredSize();
    int x = parent.getSize().width / 2 - size.width / 2;
    int y = -size.height - 5;
    final var location = new Point(x, y);
    SwingUtilities.convertPointToScreen(location, parent);
    return PopupFactory.getSharedInstance().getPopup(parent, view, location.x, location.y);
  }

  // decodes an entry of the string table, caching the result
  private static String decrypt(final int indexSeed, final int keySeed, final int key) {
    final int index = (indexSeed ^ key ^ 0x4b32) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      final char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
      final int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 140; break;
        case 1: seed = 225; break;
        case 2: seed = 176; break;
        case 3: seed = 252; break;
        case 4: seed = 240; break;
        case 5: seed = 105; break;
        case 6: seed = 169; break;
        case 7: seed = 14; break;
        case 8: seed = 125; break;
        case 9: seed = 45; break;
        case 10: seed = 134; break;
        case 11: seed = 48; break;
        case 12: seed = 224; break;
        case 13: seed = 10; break;
        case 14: seed = 239; break;
        case 15: seed = 110; break;
        case 16: seed = 177; break;
        case 17: seed = 100; break;
        case 18: seed = 147; break;
        case 19: seed = 179; break;
        case 20: seed = 88; break;
        case 21: seed = 81; break;
        case 22: seed = 17; break;
        case 23: seed = 111; break;
        case 24: seed = 204; break;
        case 25: seed = 56; break;
        case 26: seed = 141; break;
        case 27: seed = 213; break;
        case 28: seed = 193; break;
        case 29: seed = 51; break;
        case 30: seed = 75; break;
        case 31: seed = 13; break;
        case 32: seed = 132; break;
        case 33: seed = 137; break;
        case 34: seed = 29; break;
        case 35: seed = 5; break;
        case 36: seed = 40; break;
        case 37: seed = 58; break;
        case 38: seed = 92; break;
        case 39: seed = 219; break;
        case 40: seed = 117; break;
        case 41: seed = 26; break;
        case 42: seed = 124; break;
        case 43: seed = 114; break;
        case 44: seed = 249; break;
        case 45: seed = 142; break;
        case 46: seed = 166; break;
        case 47: seed = 68; break;
        case 48: seed = 16; break;
        case 49: seed = 173; break;
        case 50: seed = 157; break;
        case 51: seed = 123; break;
        case 52: seed = 90; break;
        case 53: seed = 164; break;
        case 54: seed = 36; break;
        case 55: seed = 1; break;
        case 56: seed = 160; break;
        case 57: seed = 18; break;
        case 58: seed = 98; break;
        case 59: seed = 19; break;
        case 60: seed = 220; break;
        case 61: seed = 172; break;
        case 62: seed = 246; break;
        case 63: seed = 211; break;
        case 64: seed = 65; break;
        case 65: seed = 76; break;
        case 66: seed = 57; break;
        case 67: seed = 102; break;
        case 68: seed = 208; break;
        case 69: seed = 12; break;
        case 70: seed = 230; break;
        case 71: seed = 133; break;
        case 72: seed = 113; break;
        case 73: seed = 138; break;
        case 74: seed = 44; break;
        case 75: seed = 35; break;
        case 76: seed = 221; break;
        case 77: seed = 95; break;
        case 78: seed = 73; break;
        case 79: seed = 21; break;
        case 80: seed = 189; break;
        case 81: seed = 86; break;
        case 82: seed = 191; break;
        case 83: seed = 7; break;
        case 84: seed = 112; break;
        case 85: seed = 247; break;
        case 86: seed = 255; break;
        case 87: seed = 8; break;
        case 88: seed = 69; break;
        case 89: seed = 74; break;
        case 90: seed = 0; break;
        case 91: seed = 77; break;
        case 92: seed = 242; break;
        case 93: seed = 203; break;
        case 94: seed = 153; break;
        case 95: seed = 254; break;
        case 96: seed = 94; break;
        case 97: seed = 38; break;
        case 98: seed = 188; break;
        case 99: seed = 150; break;
        case 100: seed = 60; break;
        case 101: seed = 155; break;
        case 102: seed = 23; break;
        case 103: seed = 27; break;
        case 104: seed = 200; break;
        case 105: seed = 167; break;
        case 106: seed = 54; break;
        case 107: seed = 171; break;
        case 108: seed = 243; break;
        case 109: seed = 126; break;
        case 110: seed = 159; break;
        case 111: seed = 34; break;
        case 112: seed = 149; break;
        case 113: seed = 233; break;
        case 114: seed = 198; break;
        case 115: seed = 64; break;
        case 116: seed = 11; break;
        case 117: seed = 158; break;
        case 118: seed = 104; break;
        case 119: seed = 130; break;
        case 120: seed = 109; break;
        case 121: seed = 84; break;
        case 122: seed = 99; break;
        case 123: seed = 129; break;
        case 124: seed = 63; break;
        case 125: seed = 70; break;
        case 126: seed = 217; break;
        case 127: seed = 67; break;
        case 128: seed = 28; break;
        case 129: seed = 91; break;
        case 130: seed = 135; break;
        case 131: seed = 20; break;
        case 132: seed = 79; break;
        case 133: seed = 232; break;
        case 134: seed = 103; break;
        case 135: seed = 180; break;
        case 136: seed = 146; break;
        case 137: seed = 168; break;
        case 138: seed = 121; break;
        case 139: seed = 3; break;
        case 140: seed = 215; break;
        case 141: seed = 82; break;
        case 142: seed = 72; break;
        case 143: seed = 106; break;
        case 144: seed = 170; break;
        case 145: seed = 228; break;
        case 146: seed = 97; break;
        case 147: seed = 62; break;
        case 148: seed = 214; break;
        case 149: seed = 32; break;
        case 150: seed = 4; break;
        case 151: seed = 212; break;
        case 152: seed = 50; break;
        case 153: seed = 31; break;
        case 154: seed = 66; break;
        case 155: seed = 226; break;
        case 156: seed = 131; break;
        case 157: seed = 165; break;
        case 158: seed = 199; break;
        case 159: seed = 162; break;
        case 160: seed = 115; break;
        case 161: seed = 6; break;
        case 162: seed = 30; break;
        case 163: seed = 55; break;
        case 164: seed = 250; break;
        case 165: seed = 89; break;
        case 166: seed = 152; break;
        case 167: seed = 183; break;
        case 168: seed = 218; break;
        case 169: seed = 85; break;
        case 170: seed = 87; break;
        case 171: seed = 178; break;
        case 172: seed = 156; break;
        case 173: seed = 93; break;
        case 174: seed = 42; break;
        case 175: seed = 245; break;
        case 176: seed = 209; break;
        case 177: seed = 22; break;
        case 178: seed = 24; break;
        case 179: seed = 61; break;
        case 180: seed = 139; break;
        case 181: seed = 206; break;
        case 182: seed = 185; break;
        case 183: seed = 216; break;
        case 184: seed = 227; break;
        case 185: seed = 154; break;
        case 186: seed = 194; break;
        case 187: seed = 120; break;
        case 188: seed = 192; break;
        case 189: seed = 136; break;
        case 190: seed = 47; break;
        case 191: seed = 205; break;
        case 192: seed = 163; break;
        case 193: seed = 148; break;
        case 194: seed = 241; break;
        case 195: seed = 223; break;
        case 196: seed = 33; break;
        case 197: seed = 107; break;
        case 198: seed = 235; break;
        case 199: seed = 244; break;
        case 200: seed = 238; break;
        case 201: seed = 101; break;
        case 202: seed = 59; break;
        case 203: seed = 119; break;
        case 204: seed = 187; break;
        case 205: seed = 143; break;
        case 206: seed = 184; break;
        case 207: seed = 46; break;
        case 208: seed = 144; break;
        case 209: seed = 186; break;
        case 210: seed = 236; break;
        case 211: seed = 174; break;
        case 212: seed = 52; break;
        case 213: seed = 222; break;
        case 214: seed = 253; break;
        case 215: seed = 210; break;
        case 216: seed = 128; break;
        case 217: seed = 231; break;
        case 218: seed = 127; break;
        case 219: seed = 190; break;
        case 220: seed = 248; break;
        case 221: seed = 207; break;
        case 222: seed = 78; break;
        case 223: seed = 234; break;
        case 224: seed = 151; break;
        case 225: seed = 108; break;
        case 226: seed = 49; break;
        case 227: seed = 43; break;
        case 228: seed = 202; break;
        case 229: seed = 2; break;
        case 230: seed = 229; break;
        case 231: seed = 80; break;
        case 232: seed = 116; break;
        case 233: seed = 25; break;
        case 234: seed = 41; break;
        case 235: seed = 196; break;
        case 236: seed = 83; break;
        case 237: seed = 15; break;
        case 238: seed = 195; break;
        case 239: seed = 161; break;
        case 240: seed = 201; break;
        case 241: seed = 118; break;
        case 242: seed = 9; break;
        case 243: seed = 175; break;
        case 244: seed = 197; break;
        case 245: seed = 122; break;
        case 246: seed = 182; break;
        case 247: seed = 71; break;
        case 248: seed = 251; break;
        case 249: seed = 96; break;
        case 250: seed = 37; break;
        case 251: seed = 53; break;
        case 252: seed = 237; break;
        case 253: seed = 39; break;
        case 254: seed = 181; break;
        default: seed = 145; break;
      }
      final int mixed = keySeed ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        final char value = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (value ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (value ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
