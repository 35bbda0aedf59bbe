package com.intellij.ide.J.S.H;

import com.intellij.icons.AllIcons;
import com.intellij.ide.J.S.J.Jd;
import com.intellij.ide.J.S.JG;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBEmptyBorder;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.y;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class K extends B<com.intellij.ide.J.S.J.G> {
    @NotNull
    private final com.intellij.ide.J.S.l model;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] strings = new String[38];
        int count = unpackStrings("", '\u0006', 77, strings, 0);
        unpackStrings("", '\n', 15, strings, count);
        encodedStrings = strings;
        decodedStrings = new String[38];
    }

    // Reads length-prefixed chunks from the data and stores each decoded chunk
    private static int unpackStrings(String data, char firstLength, int key, String[] out, int count) {
        int length = firstLength;
        int position = -1;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + length).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 85;
                        break;
                    case 1:
                        mask = 2;
                        break;
                    case 2:
                        mask = 110;
                        break;
                    case 3:
                        mask = 76;
                        break;
                    case 4:
                        mask = 114;
                        break;
                    case 5:
                        mask = 2;
                        break;
                    default:
                        mask = 64;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            out[count++] = new String(chars).intern();
            position += length;
            if (position >= data.length()) {
                return count;
            }
            length = data.charAt(position);
        }
    }

    private static int getDefaultGap() {
        return 8;
    }

    K(@NotNull JG jg, long key, @NotNull com.intellij.ide.J.S.J.G controller, @NotNull com.intellij.ide.J.S.l model) {
        super(controller, (char) ((key ^ 0x7464300633e6L) >>> 48), (int) ((key ^ 0x7464300633e6L) << 16 >>> 32),
                (int) ((key ^ 0x7464300633e6L) << 48 >>> 48));
        setLayout(new BorderLayout());
        this.model = model;
        try {
            setBorder((Border) call(y.a(key ^ 0x3edb2faab103L), y.d(-4111583798969644554L, key), this));
            Object[] args = y.a(y.c(-4152090530383268992L, key).get(null), y.c(-4153170201687305919L, key).get(null),
                    (Consumer<Pair>) pair -> {
                try {
                    long lambdaKey = 54285410300282L;
                    long singleKey = lambdaKey ^ 0x2a6f4e8d2a85L;
                    long listKey = lambdaKey ^ 0x5551c99ed84bL;
                    long contentKey = lambdaKey ^ 0x6a6ff25d3c55L;
                    setBorder((Border) call(y.a(lambdaKey ^ 0x276351c68446L), y.d(-885623725980517197L, lambdaKey),
                            this));
                    Jd first = (Jd) pair.getFirst();
                    com.intellij.ide.J.f second = (com.intellij.ide.J.f) pair.getSecond();
                    if (first == null || (Boolean) call(y.a(lambdaKey ^ 0x7ff76da88034L),
                            y.d(-925925111978915308L, lambdaKey), first)) {
                        Object loading = call(y.a(first, (char) (singleKey >>> 48), (int) (singleKey << 16 >>> 32),
                                (int) (singleKey << 48 >>> 48)), y.d(-885520575957161850L, lambdaKey), null);
                        call(y.a(contentKey, loading), y.d(-888872666733012224L, lambdaKey), this);
                        return;
                    }
                    List list = (List) call(y.a((char) (listKey >>> 48), (int) (listKey << 16 >>> 32),
                            (int) (listKey << 48 >>> 48)), y.d(-927427408148712368L, lambdaKey), first);
                    if (list == null) {
                        return;
                    }
                    if ((Boolean) call(y.d(), y.d(-1141512633809653953L, lambdaKey), list)) {
                        Object empty = call(y.a(lambdaKey ^ 0x1fad23ffacaeL), y.d(-888775196189205355L, lambdaKey),
                                this);
                        call(y.a(contentKey, empty), y.d(-888872666733012224L, lambdaKey), this);
                        return;
                    }
                    int size = (Integer) call(y.d(), y.d(-1143092590353656072L, lambdaKey), list);
                    if (size == 1) {
                        Object license = call(y.a(0), y.d(-1142222143445867272L, lambdaKey), list);
                        Object single = call(y.a((com.intellij.ide.J.J.U) license, lambdaKey ^ 0x2a0e1a855494L, second),
                                y.d(-888720865176912485L, lambdaKey), this);
                        call(y.a(contentKey, single), y.d(-888872666733012224L, lambdaKey), this);
                        return;
                    }
                    Object choice = call(y.a(lambdaKey ^ 0x139e46e631bbL, list, second),
                            y.d(-888686658412574951L, lambdaKey), this);
                    call(y.a(contentKey, choice), y.d(-888872666733012224L, lambdaKey), this);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, key ^ 0x5dce984694daL);
            call(args, y.d(-4159713934421750224L, key), controller);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private Border createDefaultBorder(long key) {
        try {
            long insetsKey = key ^ 0x792f94a2453L;
            JBInsets insets = (JBInsets) call(y.a((char) (insetsKey >>> 48), (int) (insetsKey << 16 >>> 32),
                    (int) (insetsKey << 48 >>> 48)), y.d(8641266620722336573L, key), this);
            return JBUI.Borders.empty(insets);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private JBInsets createDefaultInsets(char keyHigh, int keyMiddle, int keyLow) {
        try {
            long key = joinKey(keyHigh, keyMiddle, keyLow);
            long sideKey = key ^ 0x8e505f86f48L;
            int top = JBUI.scale((Integer) call(y.d(), y.d(5985748497341580477L, key), null));
            int left = (Integer) call(y.a((char) (sideKey >>> 48), (int) (sideKey << 16 >>> 32),
                    (int) (sideKey << 48 >>> 48)), y.d(5987143903662471988L, key), this);
            int right = (Integer) call(y.a((char) (sideKey >>> 48), (int) (sideKey << 16 >>> 32),
                    (int) (sideKey << 48 >>> 48)), y.d(5987143903662471988L, key), this);
            return new JBInsets(top, left, 0, right);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private Border createCompactBorder(char keyHigh, int keyMiddle, int keyLow) {
        try {
            long key = joinKey(keyHigh, keyMiddle, keyLow);
            long sideKey = key ^ 0x7ccbd85646bdL;
            int side = (Integer) call(y.a((char) (sideKey >>> 48), (int) (sideKey << 16 >>> 32),
                    (int) (sideKey << 48 >>> 48)), y.d(8855184652778623681L, key), this);
            int horizontal = side - (Integer) call(y.d(), y.d(8813461950296576398L, key), null);
            return JBUI.Borders.empty(4, horizontal, 8, horizontal);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static int getLargeGap() {
        return 16;
    }

    @Override
    void I(long key) {}

    private void setContent(long key, @NotNull JComponent component) {
        removeAll();
        add(component, decodeString(-1127857350 - 31641, 1127857350 + (char) -18906, (int) key));
        revalidate();
        repaint();
    }

    @NotNull
    private static JComponent createLoadingPanel(Jd jd, char keyHigh, int keyMiddle, int keyLow) {
        try {
            long key = joinKey(keyHigh, keyMiddle, keyLow);
            long messageKey = key ^ 0x3f5900a619d7L;
            JBPanel panel = (JBPanel) call(y.a(key ^ 0x594811fd54bfL), y.d(-2773118480207454098L, key), null);
            JBEmptyBorder border = (JBEmptyBorder) call(y.a(key ^ 0x698f5569db04L), y.d(-2798129470854115853L, key),
                    null);
            panel.setBorder(border);
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            String text = (String) call(y.a(messageKey, decodeString(1441770 - 11898, 1441770 - 12007, (int) key),
                    new Object[0]), y.d(-2691463428684109795L, key), null);
            JLabel label = new JLabel(text);
            label.setIcon(AnimatedIcon.Default.INSTANCE);
            Object linkText = call(y.a(messageKey, decodeString(1441770 - 11895, 1441770 - 32037, (int) key),
                    new Object[0]), y.d(-2691463428684109795L, key), null);
            Object[] linkArgs = y.a(linkText, (ActionListener) event -> {
                try {
                    long listenerKey = 118978188407727L;
                    call(y.a(listenerKey ^ 0x61d9d228d5c9L), y.d(-1047230835618275834L, listenerKey), jd);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, key ^ 0x5dcc9785b97aL);
            ActionLink link = (ActionLink) call(linkArgs, y.d(-2774719114480689090L, key), null);
            horizontalGroup.addComponent(label).addGap(JBUI.scale(16)).addComponent(link).addGap(0, 0, Short.MAX_VALUE);
            verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(label)
                    .addComponent(link)).addGap(0, 0, Short.MAX_VALUE);
            return panel;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private static JBEmptyBorder createLoadingBorder(long key) {
        return JBUI.Borders.empty(15, 0, 18, 0);
    }

    @NotNull
    private JComponent createEmptyPanel(long key) {
        try {
            long infoKey = key ^ 0x4afcea6174e5L;
            long messageKey = key ^ 0xa9b6dd49ffcL;
            com.intellij.ide.J.S.J.G controller = (com.intellij.ide.J.S.J.G) y.c(6894282441201423871L, key).get(this);
            Jd jd = (Jd) call(y.a(key ^ 0x667e528d5362L, y.c(6885818229563306011L, key).get(null)),
                    y.d(6889359838645271295L, key), controller);
            com.intellij.ide.J.S.m info = jd == null ? null
                    : (com.intellij.ide.J.S.m) call(y.a((char) (infoKey >>> 48), (int) (infoKey << 16 >>> 32),
                            (int) (infoKey << 48 >>> 48)), y.d(6885724566068009214L, key), jd);
            if (info != null) {
                call(y.a(key ^ 0x646af8893077L), y.d(6908798098734448200L, key), info);
            }
            String labelText = (String) call(y.a(messageKey,
                    decodeString(1835504280 - 15167, 1835504280 - (char) -28353, (int) key),
                    new Object[]{}), y.d(6669045481070833206L, key), null);
            JLabel label = new JLabel(labelText);
            Object buttonText = call(y.a(messageKey, decodeString(1835504280 - 15162, 1835504280 - 6952, (int) key),
                    new Object[0]), y.d(6669045481070833206L, key), null);
            JButton button = (JButton) call(y.a(key ^ 0x78bf58f52dd3L, buttonText), y.d(6845732827878534220L, key),
                    this);
            button.setHorizontalTextPosition(SwingConstants.LEFT);
            button.setIcon(AllIcons.Ide.External_link_arrow);
            button.addActionListener(event -> {
                try {
                    long listenerKey = 24887216725171L;
                    long actionKey = listenerKey ^ 0x3e2cafbd9f76L;
                    com.intellij.ide.J.S.J.G listenerController =
                            (com.intellij.ide.J.S.J.G) y.c(6830360891437290648L, listenerKey).get(this);
                    call(y.a((char) (actionKey >>> 48), (int) (actionKey << 16 >>> 32), (int) (actionKey << 48 >>> 48)),
                            y.d(6802214481817471472L, listenerKey), listenerController);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            call(y.a(button, key ^ 0x590e89f6545aL), y.d(6845673390218908264L, key), this);
            call(y.a(button, key ^ 0xf0c1a57238fL), y.d(6845606768656682634L, key), this);
            JComponent[] components = new JComponent[3];
            components[0] = button;
            components[1] = (JButton) call(y.a(key ^ 0x362693571af0L), y.d(6846899874019148594L, key), this);
            components[2] = (JComponent) call(y.a(key ^ 0x2ecba0200cc9L), y.d(6847166054400941111L, key), this);
            Object buttons = call(y.a(key ^ 0x1d7fca380029L, components), y.d(6847041065328784498L, key), null);
            return (JComponent) call(y.a(label, buttons, key ^ 0x6195e12dc0a6L), y.d(6847293756951474524L, key), null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private JComponent createSingleLicensePanel(@NotNull com.intellij.ide.J.J.U license, long key,
                                                @Nullable com.intellij.ide.J.f context) {
        try {
            J renderer = (J) call(y.a(key ^ 0x78942d4e9c73L, context), y.d(-6396044262658898088L, key), this);
            JBBox box = JBBox.createHorizontalBox();
            JComponent description = (JComponent) call(y.a(key ^ 0x53c3c4408553L, license),
                    y.d(-6397189860086378965L, key), renderer);
            box.add(description);
            box.add(Box.createHorizontalGlue());
            JComponent[] components = new JComponent[3];
            components[0] = (JButton) call(y.a((Supplier<com.intellij.ide.J.J.U>) () -> license, key ^ 0x6a5714df776aL),
                    y.d(-6395976085455143274L, key), this);
            components[1] = (JButton) call(y.a(key ^ 0x385aa2de2caL), y.d(-6395350565069587704L, key), this);
            components[2] = (JComponent) call(y.a(key ^ 0x1b68995af4f3L), y.d(-6396183921518402547L, key), this);
            Object buttons = call(y.a(key ^ 0x28dcf342f813L, components), y.d(-6395210214780056504L, key), null);
            return (JComponent) call(y.a(box, buttons, key ^ 0x5436d857389cL), y.d(-6396152950797022874L, key), null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private J createRenderer(long key, @Nullable com.intellij.ide.J.f context) {
        try {
            long contextKey = key ^ 0x3992bc61117bL;
            long configureKey = key ^ 0x50e5e297a442L;
            J renderer = new J((com.intellij.ide.J.S.l) y.c(4272360455368634211L, key).get(this),
                    key ^ 0x66fac254a41L);
            Object withContext = call(y.a((char) (contextKey >>> 48), context, (int) (contextKey << 16 >>> 32),
                    (int) (contextKey << 48 >>> 48)), y.d(4272650174112282905L, key), renderer);
            Object configured = call(y.a((char) (configureKey >>> 48), (int) (configureKey << 16 >>> 32),
                    (int) (configureKey << 48 >>> 48)), y.d(4272296361983825048L, key), withContext);
            return (J) call(y.a(key ^ 0x449668b7611fL), y.d(4272457166832728171L, key), configured);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private JComponent createLicenseChoicePanel(long key, @NotNull List list, @Nullable com.intellij.ide.J.f context) {
        try {
            long rowKey = key ^ 0x32b16cf8211eL;
            long scrollKey = key ^ 0x673091c55144L;
            Object base = call(y.a(key ^ 0x4104712df95cL, context), y.d(-4462057668044266889L, key), this);
            J renderer = (J) call(y.a(key ^ 0x2b730ed6a4b1L), y.d(-4462444752532824321L, key), base);
            JBPanel panel = (JBPanel) call(y.a(key ^ 0x60b919964f81L), y.d(-4414127288035902640L, key), null);
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            ButtonGroup buttonGroup = new ButtonGroup();
            AtomicReference<com.intellij.ide.J.J.U> selection = new AtomicReference<>();
            int index = 0;
            while (index < (Integer) call(y.d(), y.d(-4496289222987028669L, key), list)) {
                com.intellij.ide.J.J.U license = (com.intellij.ide.J.J.U) call(y.a(index),
                        y.d(-4495418584877181629L, key), list);
                verticalGroup.addGap(JBUI.scale((Integer) call(y.d(), y.d(-4462366793584017141L, key), null)));
                Object row = call(y.a(license, (char) (rowKey >>> 48), (int) (rowKey << 16 >>> 32),
                        (int) (rowKey << 48 >>> 48), layout, horizontalGroup, verticalGroup),
                        y.d(-4462946188866752480L, key), renderer);
                JRadioButton button = (JRadioButton) call(y.a(row), y.d(-4417588212332855398L, key), null);
                buttonGroup.add(button);
                // the first license is selected initially
                if (index == 0) {
                    button.setSelected(true);
                    call(y.a(license), y.d(-4523093498457806705L, key), selection);
                }
                button.addActionListener(event -> {
                    try {
                        long listenerKey = 107432930376419L;
                        call(y.a(license), y.d(-353254283320028499L, listenerKey), selection);
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                });
                verticalGroup.addGap(JBUI.scale((Integer) call(y.d(), y.d(-4462366793584017141L, key), null)));
                index++;
            }
            JComponent[] components = new JComponent[3];
            call(y.a(selection), y.d(-4417588212332855398L, key), null);
            components[0] = (JButton) call(y.a((Supplier<com.intellij.ide.J.J.U>) () -> selection.get(),
                    key ^ 0x53c748bc1245L), y.d(-4461989488558728263L, key), this);
            components[1] = (JButton) call(y.a(key ^ 0x3a15f64e87e5L), y.d(-4463033026299978201L, key), this);
            components[2] = (JComponent) call(y.a(key ^ 0x22f8c53991dcL), y.d(-4462212855366172382L, key), this);
            JComponent buttons = (JComponent) call(y.a(key ^ 0x114caf219d3cL, components),
                    y.d(-4462891715938309785L, key), null);
            Object scrollPane = call(y.a(panel, key ^ 0x1ece2aaf1dcL), y.d(-4463994695806643763L, key), null);
            Object scrollPanel = call(y.a((char) (scrollKey >>> 48), scrollPane, (int) (scrollKey << 16 >>> 32),
                    buttons, (int) (scrollKey << 48 >>> 48)), y.d(-4462322420137981102L, key), this);
            return (JComponent) call(y.a(scrollPanel, buttons, key ^ 0x6da684345db3L), y.d(-4462093785734697911L, key),
                    null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private JComponent createScrollablePanel(char keyHigh, @NotNull JScrollPane pane, int keyMiddle,
                                             @NotNull JComponent buttons, int keyLow) {
        try {
            long key = joinKey(keyHigh, keyMiddle, keyLow);
            long separatorKey = key ^ 0x1c566fdc760aL;
            long compactKey = key ^ 0x2071a201e91fL;
            JBPanel panel = (JBPanel) call(y.a(key ^ 0x78988531ec5L), y.d(-7783986320559855084L, key), null);
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            JScrollBar verticalScrollBar = pane.getVerticalScrollBar();
            JSeparator topSeparator = (JSeparator) call(y.a(verticalScrollBar.isVisible(), (char) (separatorKey >>> 48),
                    (int) (separatorKey << 16 >>> 32), (int) (separatorKey << 48 >>> 48)),
                    y.d(-7831495159497385013L, key), null);
            JSeparator bottomSeparator = (JSeparator) call(y.a(verticalScrollBar.isVisible(),
                    (char) (separatorKey >>> 48), (int) (separatorKey << 16 >>> 32), (int) (separatorKey << 48 >>> 48)),
                    y.d(-7831495159497385013L, key), null);
            int separatorHeight = JBUI.scale(1);
            int outerGap = (Integer) call(y.d(), y.d(-7783360538138885033L, key), null);
            int innerGap = (Integer) call(y.d(), y.d(-7830042058560090033L, key), null);
            JBEmptyBorder viewBorder = JBUI.Borders.emptyTop(outerGap - innerGap);
            Border panelBorder;
            if (verticalScrollBar.isVisible()) {
                panelBorder = (Border) call(y.a((char) (compactKey >>> 48), (int) (compactKey << 16 >>> 32),
                        (int) (compactKey << 48 >>> 48)), y.d(-7830800634364222870L, key), this);
            } else {
                panelBorder = (Border) call(y.a(key ^ 0x53cd86e5e4b9L), y.d(-7833214100679779252L, key), this);
            }
            setBorder(panelBorder);
            JBEmptyBorder currentViewBorder = verticalScrollBar.isVisible() ? viewBorder : null;
            call(y.a(pane, key ^ 0x2319d49d575fL, currentViewBorder), y.d(-7830873145007174486L, key), null);
            JBEmptyBorder paneBorder = verticalScrollBar.isVisible()
                    ? JBUI.Borders.empty(0, (Integer) call(y.d(), y.d(-7831596461252364143L, key), null))
                    : null;
            pane.setBorder(paneBorder);
            JBEmptyBorder buttonsBorder = verticalScrollBar.isVisible()
                    ? JBUI.Borders.empty(0, (Integer) call(y.d(), y.d(-7831596461252364143L, key), null))
                    : null;
            buttons.setBorder(buttonsBorder);
            verticalScrollBar.addComponentListener(new C(this, topSeparator, bottomSeparator, pane, viewBorder, buttons));
            horizontalGroup.addComponent(topSeparator)
                    .addComponent(pane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bottomSeparator);
            verticalGroup.addComponent(topSeparator, separatorHeight, separatorHeight, separatorHeight).addComponent(pane)
                    .addComponent(bottomSeparator, separatorHeight, separatorHeight, separatorHeight);
            return panel;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void applyViewBorder(@NotNull JScrollPane pane, long key, @Nullable Border border) {
        Component view = pane.getViewport().getView();
        if (view instanceof JComponent) {
            ((JComponent) view).setBorder(border);
        }
    }

    @NotNull
    static JSeparator createSeparator(boolean visible, char keyHigh, int keyMiddle, int keyLow) {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setBackground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getSeparatorColor());
        separator.setVisible(visible);
        separator.setOpaque(true);
        return separator;
    }

    @NotNull
    private static JComponent createStackPanel(@NotNull JComponent top, @NotNull JComponent bottom, long key) {
        try {
            JBPanel panel = (JBPanel) call(y.a(key ^ 0xd1f9da21232L), y.d(-6985448915156424989L, key), null);
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            horizontalGroup.addComponent(top).addComponent(bottom);
            verticalGroup.addComponent(top, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(JBUI.scale(16))
                    .addComponent(bottom, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            // a scroll pane takes the remaining height itself
            if (!(top instanceof JScrollPane)) {
                verticalGroup.addGap(0, 0, Short.MAX_VALUE);
            }
            return panel;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private JButton createActionButton(@NotNull Supplier<com.intellij.ide.J.J.U> supplier, long key) {
        try {
            long buttonKey = key ^ 0xc6458ab465cL;
            Object text = call(y.a(key ^ 0x556f407110acL,
                    decodeString(1086570300 - (char) -6355, 1086439230 + (char) -14748, (int) key), new Object[0]),
                    y.d(-3180268716352659098L, key), null);
            Object[] buttonArgs = y.a((char) (buttonKey >>> 48), text, (int) (buttonKey << 16 >>> 32),
                    (int) (buttonKey << 48 >>> 48), (Runnable) () -> {
                try {
                    long actionKey = 79040666085514L;
                    com.intellij.ide.J.S.J.G controller =
                            (com.intellij.ide.J.S.J.G) y.c(3094817691772543137L, actionKey).get(this);
                    Object license = call(y.d(), y.d(2969806108556316019L, actionKey), supplier);
                    call(y.a((com.intellij.ide.J.J.U) license, actionKey ^ 0x14368a29b1baL),
                            y.d(3051628818692954620L, actionKey), controller);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            JButton button = (JButton) call(buttonArgs, y.d(-3435860906377756087L, key), this);
            call(y.a(button, key ^ 0x50f837f2acdfL), y.d(-3436205962460986918L, key), this);
            return button;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private JComponent createActionLink(long key) {
        try {
            Object text = call(y.a(key ^ 0x2450cdf49335L,
                    decodeString(-850906440 + -(char) -10461, -850906440 + -(char) -2494, (int) key), new Object[0]),
                    y.d(5783777835923972863L, key), null);
            Object[] linkArgs = y.a(text, (ActionListener) event -> {
                try {
                    long listenerKey = 51262995396779L;
                    com.intellij.ide.J.S.J.G controller =
                            (com.intellij.ide.J.S.J.G) y.c(8850251905444622464L, listenerKey).get(this);
                    call(y.a(listenerKey ^ 0x7129ae399611L), y.d(8852599240834119067L, listenerKey), controller);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, key ^ 0x46c55ad73398L);
            return (ActionLink) call(linkArgs, y.d(6024739481460337372L, key), null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static long joinKey(char keyHigh, int keyMiddle, int keyLow) {
        return (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    }

    // Invokes a method resolved by key, rethrowing what the method itself threw
    private static Object call(Object[] args, Method method, Object target) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    private static String decodeString(int selector, int seed, int key) {
        int index = (selector ^ key ^ 0xa8e) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int base = substitute(chars[0] & 0xff);
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static int substitute(int value) {
        switch (value) {
            case 0:
                return 171;
            case 1:
                return 179;
            case 2:
                return 30;
            case 3:
                return 188;
            case 4:
                return 113;
            case 5:
                return 108;
            case 6:
                return 164;
            case 7:
                return 26;
            case 8:
                return 247;
            case 9:
                return 43;
            case 10:
                return 224;
            case 11:
                return 103;
            case 12:
                return 97;
            case 13:
                return 140;
            case 14:
                return 144;
            case 15:
                return 130;
            case 16:
                return 63;
            case 17:
                return 167;
            case 18:
                return 200;
            case 19:
                return 115;
            case 20:
                return 104;
            case 21:
                return 145;
            case 22:
                return 110;
            case 23:
                return 154;
            case 24:
                return 151;
            case 25:
                return 53;
            case 26:
                return 174;
            case 27:
                return 87;
            case 28:
                return 12;
            case 29:
                return 101;
            case 30:
                return 182;
            case 31:
                return 148;
            case 32:
                return 229;
            case 33:
                return 199;
            case 34:
                return 29;
            case 35:
                return 51;
            case 36:
                return 107;
            case 37:
                return 175;
            case 38:
                return 56;
            case 39:
                return 118;
            case 40:
                return 202;
            case 41:
                return 253;
            case 42:
                return 39;
            case 43:
                return 84;
            case 44:
                return 190;
            case 45:
                return 254;
            case 46:
                return 235;
            case 47:
                return 119;
            case 48:
                return 169;
            case 49:
                return 8;
            case 50:
                return 218;
            case 51:
                return 102;
            case 52:
                return 161;
            case 53:
                return 250;
            case 54:
                return 136;
            case 55:
                return 207;
            case 56:
                return 196;
            case 57:
                return 7;
            case 58:
                return 180;
            case 59:
                return 44;
            case 60:
                return 234;
            case 61:
                return 141;
            case 62:
                return 208;
            case 63:
                return 92;
            case 64:
                return 178;
            case 65:
                return 50;
            case 66:
                return 90;
            case 67:
                return 177;
            case 68:
                return 67;
            case 69:
                return 24;
            case 70:
                return 191;
            case 71:
                return 100;
            case 72:
                return 33;
            case 73:
                return 194;
            case 74:
                return 216;
            case 75:
                return 34;
            case 76:
                return 223;
            case 77:
                return 71;
            case 78:
                return 58;
            case 79:
                return 189;
            case 80:
                return 214;
            case 81:
                return 219;
            case 82:
                return 32;
            case 83:
                return 228;
            case 84:
                return 122;
            case 85:
                return 52;
            case 86:
                return 172;
            case 87:
                return 222;
            case 88:
                return 203;
            case 89:
                return 153;
            case 90:
                return 69;
            case 91:
                return 76;
            case 92:
                return 176;
            case 93:
                return 91;
            case 94:
                return 19;
            case 95:
                return 206;
            case 96:
                return 42;
            case 97:
                return 239;
            case 98:
                return 60;
            case 99:
                return 89;
            case 100:
                return 242;
            case 101:
                return 23;
            case 102:
                return 106;
            case 103:
                return 93;
            case 104:
                return 47;
            case 105:
                return 230;
            case 106:
                return 139;
            case 107:
                return 86;
            case 108:
                return 73;
            case 109:
                return 85;
            case 110:
                return 197;
            case 111:
                return 159;
            case 112:
                return 252;
            case 113:
                return 127;
            case 114:
                return 185;
            case 115:
                return 211;
            case 116:
                return 18;
            case 117:
                return 27;
            case 118:
                return 152;
            case 119:
                return 38;
            case 120:
                return 217;
            case 121:
                return 64;
            case 122:
                return 78;
            case 123:
                return 4;
            case 124:
                return 10;
            case 125:
                return 124;
            case 126:
                return 183;
            case 127:
                return 117;
            case 128:
                return 109;
            case 129:
                return 204;
            case 130:
                return 37;
            case 131:
                return 82;
            case 132:
                return 210;
            case 133:
                return 187;
            case 134:
                return 143;
            case 135:
                return 215;
            case 136:
                return 221;
            case 137:
                return 36;
            case 138:
                return 98;
            case 139:
                return 75;
            case 140:
                return 134;
            case 141:
                return 255;
            case 142:
                return 149;
            case 143:
                return 138;
            case 144:
                return 166;
            case 145:
                return 251;
            case 146:
                return 112;
            case 147:
                return 147;
            case 148:
                return 49;
            case 149:
                return 17;
            case 150:
                return 28;
            case 151:
                return 162;
            case 152:
                return 74;
            case 153:
                return 3;
            case 154:
                return 13;
            case 155:
                return 156;
            case 156:
                return 232;
            case 157:
                return 181;
            case 158:
                return 237;
            case 159:
                return 163;
            case 160:
                return 236;
            case 161:
                return 15;
            case 162:
                return 227;
            case 163:
                return 2;
            case 164:
                return 62;
            case 165:
                return 57;
            case 166:
                return 20;
            case 167:
                return 72;
            case 168:
                return 231;
            case 169:
                return 146;
            case 170:
                return 132;
            case 171:
                return 66;
            case 172:
                return 88;
            case 173:
                return 245;
            case 174:
                return 244;
            case 175:
                return 41;
            case 176:
                return 95;
            case 177:
                return 125;
            case 178:
                return 55;
            case 179:
                return 68;
            case 180:
                return 94;
            case 181:
                return 238;
            case 182:
                return 25;
            case 183:
                return 96;
            case 184:
                return 131;
            case 185:
                return 243;
            case 186:
                return 201;
            case 187:
                return 45;
            case 188:
                return 105;
            case 189:
                return 137;
            case 190:
                return 120;
            case 191:
                return 157;
            case 192:
                return 220;
            case 193:
                return 121;
            case 194:
                return 248;
            case 195:
                return 48;
            case 196:
                return 77;
            case 197:
                return 116;
            case 198:
                return 80;
            case 199:
                return 31;
            case 200:
                return 6;
            case 201:
                return 135;
            case 202:
                return 249;
            case 203:
                return 155;
            case 204:
                return 99;
            case 205:
                return 240;
            case 206:
                return 54;
            case 207:
                return 59;
            case 208:
                return 35;
            case 209:
                return 212;
            case 210:
                return 226;
            case 211:
                return 22;
            case 212:
                return 158;
            case 213:
                return 9;
            case 214:
                return 14;
            case 215:
                return 195;
            case 216:
                return 133;
            case 217:
                return 1;
            case 218:
                return 129;
            case 219:
                return 225;
            case 220:
                return 192;
            case 221:
                return 186;
            case 222:
                return 0;
            case 223:
                return 193;
            case 224:
                return 81;
            case 225:
                return 126;
            case 226:
                return 111;
            case 227:
                return 168;
            case 228:
                return 170;
            case 229:
                return 61;
            case 230:
                return 79;
            case 231:
                return 114;
            case 232:
                return 246;
            case 233:
                return 241;
            case 234:
                return 209;
            case 235:
                return 5;
            case 236:
                return 160;
            case 237:
                return 165;
            case 238:
                return 83;
            case 239:
                return 173;
            case 240:
                return 128;
            case 241:
                return 46;
            case 242:
                return 142;
            case 243:
                return 16;
            case 244:
                return 21;
            case 245:
                return 70;
            case 246:
                return 150;
            case 247:
                return 233;
            case 248:
                return 205;
            case 249:
                return 123;
            case 250:
                return 198;
            case 251:
                return 11;
            case 252:
                return 40;
            case 253:
                return 184;
            case 254:
                return 213;
            default:
                return 65;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
