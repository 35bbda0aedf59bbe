package com.intellij.ide.dialogs;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.inproduct.model.NotificationActionDefinition;
import com.intellij.ide.inproduct.model.NotificationDefinition;
import com.intellij.ide.inproduct.model.NotificationKind;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.promotion.sources.AssetSource;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.Invoker;
import com.jetbrains.reflect.Box2;

/**
 * Support methods for showing in-product notifications and for running tasks once the application is ready.
 * <p>
 * Most calls go through {@link Invoker}, which resolves the target method or field from a pair of long keys.
 * Several public methods receive such a key split into a {@code char} and two {@code int} parameters.
 */
public final class NotificationBridge {
    private static int[] keyState;
    private static final String[] strings;
    private static final String[] decodedStrings;

    static {
        String[] decoded = new String[21];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\u000b';
        int position = -1;
        setKeyState(null);
        int seed = 97;
        boolean secondSource = false;
        while (true) {
            position++;
            char[] chars = source.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 68;
                        break;
                    case 1:
                        mask = 110;
                        break;
                    case 2:
                        mask = 52;
                        break;
                    case 3:
                        mask = 54;
                        break;
                    case 4:
                        mask = 1;
                        break;
                    case 5:
                        mask = 27;
                        break;
                    default:
                        mask = 127;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < sourceLength) {
                chunkLength = source.charAt(position);
                continue;
            }
            if (secondSource) {
                break;
            }
            source = "";
            sourceLength = "".length();
            chunkLength = '\u0018';
            position = -1;
            seed = 9;
            secondSource = true;
        }
        strings = decoded;
        decodedStrings = new String[21];
    }

    public static void applyFocusTraversalKeys(char keyHigh, int keyMid, JTextArea area, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object[] forwardArgs = Invoker.args(KeyStroke.getKeyStroke(decodeString(1043972550 + 8299,
                    -1043972550 - 8490, (int) key)));
            Method forwardMethod = Invoker.method(-3039978274060083377L, key);
            Set forwardKeys;
            try {
                forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            area.setFocusTraversalKeys(0, forwardKeys);
            Object[] backwardArgs = Invoker.args(KeyStroke.getKeyStroke(decodeString(1043972550 + 8298,
                    -1043972550 - -15616, (int) key)));
            Method backwardMethod = Invoker.method(-3039978274060083377L, key);
            Set backwardKeys;
            try {
                backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            area.setFocusTraversalKeys(1, backwardKeys);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void showNotification(@NlsContexts.NotificationTitle String title,
            @NlsContexts.NotificationContent char keyHigh, @NlsContexts.NotificationContent String content,
            int keyMid, NotificationType type, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long parseKey = key ^ 0x223181ca207L;
            long showKey = key ^ 0x778e3aa018cL;
            int showHigh = (int) (showKey >>> 48);
            int showMid = (int) (showKey << 16 >>> 32);
            int showLow = (int) (showKey << 48 >>> 48);
            long kindKey = key ^ 0x47868df27384L;
            int kindHigh = (int) (kindKey >>> 48);
            int kindMid = (int) (kindKey << 16 >>> 32);
            int kindLow = (int) (kindKey << 48 >>> 48);
            long titleKey = key ^ 0x5e0873f08b20L;
            long contentKey = key ^ 0x58b439c168ddL;
            int contentHigh = (int) (contentKey >>> 48);
            int contentMid = (int) (contentKey << 16 >>> 32);
            int contentLow = (int) (contentKey << 48 >>> 48);
            long typeKey = key ^ 0x4e9d9af6479bL;
            int[] state = getKeyState();
            Object[] parseArgs = Invoker.args(title, parseKey, content);
            Method parseMethod = Invoker.method(-1976045375457197189L, key);
            NotificationDefinition definition;
            try {
                definition = (NotificationDefinition) parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object kindValue = definition;
            if (keyMid >= 0) {
                if (state == null && definition == null) {
                    // not a notification definition: show the text as it is
                    Object[] fallbackArgs = Invoker.args(title, (char) showHigh, content, showMid, type,
                            (Function<Notification, Notification>) notification -> notification, showLow);
                    Method fallbackMethod = Invoker.method(-1976795134450831805L, key);
                    try {
                        fallbackMethod.invoke(null, fallbackArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return;
                }
                Object[] kindArgs = Invoker.args((char) kindHigh, kindMid, kindLow);
                Method kindMethod = Invoker.method(-1976540811030294814L, key);
                try {
                    kindValue = kindMethod.invoke(definition, kindArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            NotificationKind kind = (NotificationKind) kindValue;
            Object[] titleArgs = Invoker.args(titleKey);
            Method titleMethod = Invoker.method(-1976644850788900611L, key);
            String notificationTitle;
            try {
                notificationTitle = (String) titleMethod.invoke(definition, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contentArgs = Invoker.args((char) contentHigh, contentMid, contentLow);
            Method contentMethod = Invoker.method(-1977000726590656155L, key);
            String notificationContent;
            try {
                notificationContent = (String) contentMethod.invoke(definition, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            NotificationType notificationType;
            if (keyMid > 0 && state == null && kind == null) {
                notificationType = type;
            } else {
                Object typeValue = kind;
                if (keyMid > 0) {
                    Object[] typeArgs = Invoker.args(typeKey);
                    Method typeMethod = Invoker.method(-1977071375606278436L, key);
                    try {
                        typeValue = typeMethod.invoke(kind, typeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                notificationType = (NotificationType) typeValue;
            }
            // adds the actions of the definition to the notification
            Function function = (Function<Notification, Notification>) notification -> {
                try {
                    long lambdaKey = 114946212230830L;
                    long actionsKey = lambdaKey ^ 0x2c441d64c335L;
                    long actionKey = lambdaKey ^ 0x2bd4f6b1949aL;
                    int[] lambdaState = getKeyState();
                    Object[] actionsArgs = Invoker.args(actionsKey);
                    Method actionsMethod = Invoker.method(-798860155852828050L, lambdaKey);
                    Object actionDefinitions;
                    try {
                        actionDefinitions = actionsMethod.invoke(definition, actionsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] iteratorArgs = Invoker.noArgs();
                    Method iteratorMethod = Invoker.method(-577399126645361998L, lambdaKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(actionDefinitions, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = Invoker.noArgs();
                        Method hasNextMethod = Invoker.method(-577479674962209337L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = Invoker.noArgs();
                        Method nextMethod = Invoker.method(-577535366162065436L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        NotificationActionDefinition actionDefinition = (NotificationActionDefinition) next;
                        Object[] actionArgs = Invoker.args(actionKey);
                        Method actionMethod = Invoker.method(-798956101623867598L, lambdaKey);
                        NotificationAction action;
                        try {
                            action = (NotificationAction) actionMethod.invoke(actionDefinition, actionArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Notification withAction = notification.addAction(action);
                        if (lambdaState != null) {
                            return withAction;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
            Object[] showArgs = Invoker.args(notificationTitle, (char) showHigh, notificationContent, showMid,
                    notificationType, function, showLow);
            Method showMethod = Invoker.method(-1976795134450831805L, key);
            try {
                showMethod.invoke(null, showArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static NotificationDefinition parseNotification(@NlsContexts.NotificationTitle String title, long key,
            String xml) {
        int @NlsSafe [] state = getKeyState();
        try {
            @NlsSafe Element root = JDOMUtil.load(xml);
            if (decodeString(-1503635040 + -(char) -5999, 1503635040 + (char) -7596, (int) key)
                    .equals(root.getName())) {
                Namespace namespace = root.getNamespace();
                String childText = root.getChildText(decodeString(-1503635040 + -(char) -5998,
                        1503766110 - (char) -6024, (int) key), namespace);
                String text = childText;
                if (state == null) {
                    if (childText == null) {
                        return null;
                    }
                    text = root.getChildText(decodeString(-1503635040 + -(char) -5993,
                            -1503635040 + -(char) -8548, (int) key), namespace);
                }
                String kindText = root.getChildText(decodeString(-1503635040 + -(char) -5992,
                        1503635040 + (char) -1922, (int) key), namespace);
                NotificationKind kind = null;
                boolean matches = decodeString(-1503635040 + -(char) -5995, 1503635040 + (char) -3383, (int) key)
                        .equals(kindText);
                if (state == null && key >= 0L && matches) {
                    kind = (NotificationKind) Invoker.field(5087133183638374207L, key).get(null);
                } else {
                    if (state == null && key >= 0L) {
                        matches = decodeString(-1503635040 + -(char) -5994, -1503635040 + -(char) -7689,
                                (int) key).equals(kindText);
                    }
                    if (state == null && matches) {
                        kind = (NotificationKind) Invoker.field(5087169295064195561L, key).get(null);
                    } else {
                        if (state == null) {
                            matches = decodeString(-1503635040 + -(char) -5989, -1503766110 - -(char) -19725,
                                    (int) key).equals(kindText);
                        }
                        if (matches) {
                            kind = (NotificationKind) Invoker.field(5086989903773466815L, key).get(null);
                        }
                        if (state != null) {
                            kind = null;
                        }
                    }
                }
                Element actionsElement = root.getChild(decodeString(-1503635040 + -(char) -5988,
                        1503635040 + (char) -680, (int) key), namespace);
                List actions;
                if (key < 0L) {
                    Object actionsValue = actionsElement;
                    actions = (List) actionsValue;
                } else if (actionsElement == null) {
                    Object[] emptyArgs = Invoker.noArgs();
                    Method emptyMethod = Invoker.method(4998989833347483515L, key);
                    try {
                        actions = (List) emptyMethod.invoke(null, emptyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    actions = new ArrayList<>();
                    List children = actionsElement.getChildren(decodeString(-1503635040 + -(char) -5991,
                            1503766110 - (char) -5072, (int) key), namespace);
                    Object[] iteratorArgs = Invoker.noArgs();
                    Method iteratorMethod = Invoker.method(5010755239236513058L, key);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = Invoker.noArgs();
                        Method hasNextMethod = Invoker.method(5011478102222841783L, key);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = Invoker.noArgs();
                        Method nextMethod = Invoker.method(5011405942983878036L, key);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Element entry = (Element) next;
                        String caption = entry.getChildText(decodeString(-1503635040 + -(char) -5990,
                                1503766110 - (char) -19657, (int) key), namespace);
                        if (state != null) {
                            return new ParsedNotification(kind, text, title, childText, actions);
                        }
                        if (caption != null) {
                            String link = entry.getChildText(decodeString(-1503635040 + -(char) -5985,
                                    1503766110 - (char) -9361, (int) key), namespace);
                            if (key >= 0L && link != null) {
                                Object[] addArgs = Invoker.args(new ActionLink(caption, link));
                                Method addMethod = Invoker.method(5009356143118932980L, key);
                                try {
                                    addMethod.invoke(actions, addArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        }
                    }
                    if (key == 0L) {
                        return null;
                    }
                    if (state != null) {
                        Object[] emptyArgs = Invoker.noArgs();
                        Method emptyMethod = Invoker.method(4998989833347483515L, key);
                        try {
                            actions = (List) emptyMethod.invoke(null, emptyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                return new ParsedNotification(kind, text, title, childText, actions);
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static void runWhenEnabled(long key, AssetSource source, NotificationDefinition definition) {
        try {
            long eligibilityKey = key ^ 0x626b12df370dL;
            long valueKey = key ^ 0x6841c3ab831dL;
            long titleKey = key ^ 0x6dad378e58f6L;
            long contentKey = key ^ 0x6b117dbfbb0bL;
            int contentHigh = (int) (contentKey >>> 48);
            int contentMid = (int) (contentKey << 16 >>> 32);
            int contentLow = (int) (contentKey << 48 >>> 48);
            long kindKey = key ^ 0x7423c98ca052L;
            int kindHigh = (int) (kindKey >>> 48);
            int kindMid = (int) (kindKey << 16 >>> 32);
            int kindLow = (int) (kindKey << 48 >>> 48);
            long typeKey = key ^ 0x7d38de88944dL;
            long showKey = key ^ 0x34dda7d4d25aL;
            int showHigh = (int) (showKey >>> 48);
            int showMid = (int) (showKey << 16 >>> 32);
            int showLow = (int) (showKey << 48 >>> 48);
            int[] state = getKeyState();
            Object[] eligibilityArgs = Invoker.args(eligibilityKey);
            Method eligibilityMethod = Invoker.method(3978598473841711904L, key);
            boolean eligible;
            try {
                eligible = (Boolean) eligibilityMethod.invoke(source, eligibilityArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int value = eligible ? 1 : 0;
            boolean resolveTitle = true;
            if (state != null || eligible) {
                if (state == null && key <= 0L) {
                    resolveTitle = false;
                } else {
                    if (state == null) {
                        Object[] valueArgs = Invoker.args(valueKey);
                        Method valueMethod = Invoker.method(3983290905349045408L, key);
                        try {
                            value = (Integer) valueMethod.invoke(definition, valueArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    boolean showDialog = key >= 0L ? value >= 0 && InProductNotificationDialog.enabled()
                            : value != 0;
                    if (showDialog) {
                        Application application = ApplicationManager.getApplication();
                        Object[] laterArgs = Invoker.args((Runnable) () -> {
                            try {
                                long lambdaKey = 25679776918857L;
                                Object[] intArgs = Invoker.args(lambdaKey ^ 0x1f94306d9b5bL);
                                Method intMethod = Invoker.method(3386999581699581158L, lambdaKey);
                                int intValue;
                                try {
                                    intValue = (Integer) intMethod.invoke(definition, intArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] longArgs = Invoker.noArgs();
                                Method longMethod = Invoker.method(3206770149880616634L, lambdaKey);
                                long longValue;
                                try {
                                    longValue = (Long) longMethod.invoke(null, longArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                InProductNotificationDialog dialog = new InProductNotificationDialog(null,
                                        intValue, longValue);
                                dialog.show();
                                dialog.handleAction();
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }, ModalityState.nonModal());
                        Method laterMethod = Invoker.method(3808047289893369664L, key);
                        try {
                            laterMethod.invoke(application, laterArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (state == null) {
                            return;
                        }
                    }
                }
            }
            Object title = definition;
            if (resolveTitle) {
                Object[] titleArgs = Invoker.args(titleKey);
                Method titleMethod = Invoker.method(3983355110806893355L, key);
                try {
                    title = titleMethod.invoke(definition, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] contentArgs = Invoker.args((char) contentHigh, contentMid, contentLow);
            Method contentMethod = Invoker.method(3983007213032645299L, key);
            Object content;
            try {
                content = contentMethod.invoke(definition, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            char notificationHigh = (char) showHigh;
            Object[] kindArgs = Invoker.args((char) kindHigh, kindMid, kindLow);
            Method kindMethod = Invoker.method(3983391262287125812L, key);
            Object kind;
            try {
                kind = kindMethod.invoke(definition, kindArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] typeArgs = Invoker.args(typeKey);
            Method typeMethod = Invoker.method(3982936523214144778L, key);
            Object type;
            try {
                type = typeMethod.invoke(kind, typeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] showArgs = Invoker.args(title, notificationHigh, content, showMid, type,
                    (Function<Notification, Notification>) notification -> {
                try {
                    long lambdaKey = 44269603244644L;
                    long actionsKey = lambdaKey ^ 0x6c8c4cb8ffffL;
                    long actionKey = lambdaKey ^ 0x6b1ca76da850L;
                    int[] lambdaState = getKeyState();
                    Object[] actionsArgs = Invoker.args(actionsKey);
                    Method actionsMethod = Invoker.method(-4025197565846622556L, lambdaKey);
                    Object actionDefinitions;
                    try {
                        actionDefinitions = actionsMethod.invoke(definition, actionsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] iteratorArgs = Invoker.noArgs();
                    Method iteratorMethod = Invoker.method(-3803595249378226568L, lambdaKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(actionDefinitions, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = Invoker.noArgs();
                        Method hasNextMethod = Invoker.method(-3803815985438086899L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = Invoker.noArgs();
                        Method nextMethod = Invoker.method(-3803731422322922706L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        NotificationActionDefinition actionDefinition = (NotificationActionDefinition) next;
                        Object[] actionArgs = Invoker.args(actionKey);
                        Method actionMethod = Invoker.method(-4025152224391320584L, lambdaKey);
                        NotificationAction action;
                        try {
                            action = (NotificationAction) actionMethod.invoke(actionDefinition, actionArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Notification withAction = notification.addAction(action);
                        if (lambdaState != null) {
                            return withAction;
                        }
                    }
                    return notification;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, showLow);
            Method showMethod = Invoker.method(3983206173744086421L, key);
            try {
                showMethod.invoke(null, showArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void showNotificationWithAction(@NlsContexts.NotificationTitle String title,
            @NlsContexts.NotificationContent char keyHigh, @NlsContexts.NotificationContent String content,
            int keyMid, NotificationType type, Function function, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object[] taskArgs = Invoker.args((ApplicationTask) application -> {
                try {
                    long taskKey = 14920182211083L;
                    long expireKey = taskKey ^ 0x408900db90d1L;
                    long notificationKey = taskKey ^ 0x28d2f91d19L;
                    int notificationHigh = (int) (notificationKey >>> 48);
                    int notificationMid = (int) (notificationKey << 16 >>> 32);
                    int notificationLow = (int) (notificationKey << 48 >>> 48);
                    // expires earlier notifications with the same type, title and content
                    Object[] expireArgs = Invoker.args((Predicate<Notification>) notification -> {
                        try {
                            long predicateKey = 5577975087270L;
                            int[] state = getKeyState();
                            Object[] typeArgs = Invoker.args(type, notification.getType());
                            Method typeEquals = Invoker.method(4693751538998664121L, predicateKey);
                            boolean matches;
                            try {
                                matches = (Boolean) typeEquals.invoke(null, typeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (state == null) {
                                if (!matches) {
                                    return false;
                                }
                                Object[] titleArgs = Invoker.args(title, notification.getTitle());
                                Method titleEquals = Invoker.method(4693751538998664121L, predicateKey);
                                try {
                                    matches = (Boolean) titleEquals.invoke(null, titleArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            if (state == null) {
                                if (!matches) {
                                    return false;
                                }
                                Object[] contentArgs = Invoker.args(content, notification.getContent());
                                Method contentEquals = Invoker.method(4693751538998664121L, predicateKey);
                                try {
                                    matches = (Boolean) contentEquals.invoke(null, contentArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return matches;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, expireKey);
                    Method expireMethod = Invoker.method(2324687823119642920L, taskKey);
                    try {
                        expireMethod.invoke(null, expireArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] applyArgs = Invoker.args(new InProductNotification((char) notificationHigh, title,
                            notificationMid, content, type, notificationLow));
                    Method applyMethod = Invoker.method(2588672918095001049L, taskKey);
                    Object result;
                    try {
                        result = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Notifications.Bus.notify((Notification) result);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, key ^ 0x3a21d8908a62L);
            Method taskMethod = Invoker.method(-1835549062514670645L, key);
            try {
                taskMethod.invoke(null, taskArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void expireNotifications(Predicate predicate, long key) {
        try {
            InProductNotification[] notifications = (InProductNotification[]) NotificationsManager
                    .getNotificationsManager().getNotificationsOfType(InProductNotification.class, null);
            int[] state = getKeyState();
            int length = notifications.length;
            int index = 0;
            while (index < length) {
                InProductNotification notification = notifications[index];
                if (key > 0L && state == null) {
                    Object[] testArgs = Invoker.args(notification);
                    Method testMethod = Invoker.method(-5530782153380370189L, key);
                    boolean matches;
                    try {
                        matches = (Boolean) testMethod.invoke(predicate, testArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (matches) {
                        notification.expire();
                    }
                    index++;
                }
                if (state != null) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void addListener(Consumer consumer, long key, Runnable runnable) {
        try {
            Object[] taskArgs = Invoker.args(new ConsumerTask(consumer, runnable), key ^ 0x30996601d43cL);
            Method taskMethod = Invoker.method(-5127106957788684907L, key);
            try {
                taskMethod.invoke(null, taskArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void invokeOnEdt(@NotNull ApplicationTask task, long key) {
        try {
            int[] state = getKeyState();
            if (key <= 0L) {
                return;
            }
            if (state == null && task == null) {
                Object[] errorArgs = Invoker.args(0);
                Method errorMethod = Invoker.method(8034116476457445191L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            SwingUtilities.invokeLater(() -> {
                try {
                    long lambdaKey = 63504776890329L;
                    long retryKey = lambdaKey ^ 0x2e323c12629cL;
                    long disposedKey = lambdaKey ^ 0x38e754f47ecL;
                    int[] lambdaState = getKeyState();
                    Application application = ApplicationManager.getApplication();
                    if (lambdaState != null || application == null || !LoadingState.APP_READY.isOccurred()) {
                        // not ready yet: try again later
                        Object[] retryArgs = Invoker.args(application == null ? 3000L : 100L, (Runnable) () -> {
                            try {
                                long retryLambdaKey = 26529749289533L;
                                Object[] againArgs = Invoker.args(task, retryLambdaKey ^ 0x76527531270aL);
                                Method againMethod = Invoker.method(5471483950715285155L, retryLambdaKey);
                                try {
                                    againMethod.invoke(null, againArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }, retryKey);
                        Method retryMethod = Invoker.method(401688008573063816L, lambdaKey);
                        try {
                            retryMethod.invoke(null, retryArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (lambdaState == null) {
                            return;
                        }
                    }
                    boolean disposed = application.isDisposed();
                    if (disposed) {
                        Object[] disposedArgs = Invoker.args(disposedKey);
                        Method disposedMethod = Invoker.method(401785795518034728L, lambdaKey);
                        try {
                            disposedMethod.invoke(task, disposedArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (lambdaState == null) {
                            return;
                        }
                    }
                    Object[] runArgs = Invoker.args(application);
                    Method runMethod = Invoker.method(421108824934462103L, lambdaKey);
                    try {
                        runMethod.invoke(task, runArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runOnBackground(@NotNull char keyHigh, int keyMid, int keyLow, @NotNull Runnable runnable) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            int[] state = getKeyState();
            if (runnable == null) {
                Object[] errorArgs = Invoker.args(1);
                Method errorMethod = Invoker.method(3706912584154856264L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean runNow = false;
            LoadingState loadingState = LoadingState.APP_READY;
            if (keyMid >= 0) {
                if (loadingState.isOccurred()) {
                    Application application = ApplicationManager.getApplication();
                    if (keyHigh < '\0') {
                        return;
                    }
                    runNow = application != null;
                }
                if (!runNow) {
                    // not ready yet: try again in three seconds
                    ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
                    Object[] scheduleArgs = Invoker.args((Runnable) () -> {
                        try {
                            long lambdaKey = 102706300338470L;
                            long retryKey = lambdaKey ^ 0x401f2157701eL;
                            Object[] retryArgs = Invoker.args((char) (int) (retryKey >>> 48),
                                    (int) (retryKey << 16 >>> 32), (int) (retryKey << 48 >>> 48), runnable);
                            Method retryMethod = Invoker.method(4858506437421957460L, lambdaKey);
                            try {
                                retryMethod.invoke(null, retryArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, 3000L, TimeUnit.MILLISECONDS);
                    Method scheduleMethod = Invoker.method(3498034697985584553L, key);
                    try {
                        scheduleMethod.invoke(scheduler, scheduleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            if (!runNow && state == null) {
                return;
            }
            ExecutorService executor = AppExecutorUtil.getAppExecutorService();
            Object[] executeArgs = Invoker.args(runnable);
            Method executeMethod = Invoker.method(3490931257135113006L, key);
            try {
                executeMethod.invoke(executor, executeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void whenAppReady(@NotNull long key, @NotNull Runnable runnable) {
        try {
            long retryKey = key ^ 0x2f1d63ff610eL;
            if (runnable == null) {
                Object[] errorArgs = Invoker.args(2);
                Method errorMethod = Invoker.method(433116057308532283L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            LoadingState loadingState = LoadingState.APP_READY;
            if (key <= 0L) {
                return;
            }
            if (loadingState.isOccurred() && ApplicationManager.getApplication() != null) {
                Application application = ApplicationManager.getApplication();
                if (application.isDisposed()) {
                    runnable.run();
                    return;
                }
                application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC,
                        new AppStartedListener(runnable));
                return;
            }
            // not ready yet: try again later
            Object[] retryArgs = Invoker.args(3000L, (Runnable) () -> {
                try {
                    long lambdaKey = 74951403325645L;
                    Object[] againArgs = Invoker.args(lambdaKey ^ 0x7cc47f834c86L, runnable);
                    Method againMethod = Invoker.method(5293387804181502536L, lambdaKey);
                    try {
                        againMethod.invoke(null, againArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, retryKey);
            Method retryMethod = Invoker.method(432649247580819738L, key);
            try {
                retryMethod.invoke(null, retryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean invokeLaterIfReady(char keyHigh, Runnable runnable, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long innerKey = key ^ 0x2ffd1813a49dL;
            Object[] invokeArgs = Invoker.args((char) (int) (innerKey >>> 48), (int) (innerKey << 16 >>> 32),
                    runnable, (int) (innerKey << 48 >>> 48), ModalityState.nonModal());
            Method invokeMethod = Invoker.method(-8013864087244199493L, key);
            try {
                return (Boolean) invokeMethod.invoke(null, invokeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean invokeWithModality(char keyHigh, @NotNull int keyMid, Runnable runnable, int keyLow,
            @NotNull ModalityState modalityState) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long boxKey = key ^ 0x6ddf284ef47cL;
            int boxHigh = (int) (boxKey >>> 48);
            int boxMid = (int) (boxKey << 16 >>> 32);
            int boxLow = (int) (boxKey << 48 >>> 48);
            long resultKey = key ^ 0x532412e72248L;
            if (modalityState == null) {
                Object[] errorArgs = Invoker.args(3);
                Method errorMethod = Invoker.method(4028125445158846431L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Box2 result = new Box2<>(Boolean.TRUE, (char) boxHigh, boxMid, boxLow);
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long lambdaKey = 94480037230460L;
                    long setKey = lambdaKey ^ 0x533f87d5625dL;
                    int setHigh = (int) (setKey >>> 48);
                    int setMid = (int) (setKey << 16 >>> 32);
                    int setLow = (int) (setKey << 48 >>> 48);
                    int[] lambdaState = getKeyState();
                    Application application = ApplicationManager.getApplication();
                    // the runnable is skipped when the current modality does not accept the given one
                    if (application != null && !ModalityState.current().accepts(modalityState)) {
                        Object[] setArgs = Invoker.args(Boolean.FALSE, (char) setHigh, setMid, setLow);
                        Method setMethod = Invoker.method(-5380875298935758025L, lambdaKey);
                        try {
                            setMethod.invoke(result, setArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (lambdaState == null) {
                            return;
                        }
                    }
                    runnable.run();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Object[] getArgs = Invoker.args(resultKey);
            Method getMethod = Invoker.method(3999643705513832739L, key);
            Object value;
            try {
                value = getMethod.invoke(result, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Boolean) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the {@code IllegalArgumentException} for a {@code null} argument of the method selected by {@code kind}.
     */
    private static void throwFormattedError(int kind) {
        long key = 132836684441684L;
        String format = decodeString(1935903900 + 4334, -1935903900 - -478, (int) key);
        Object[] formatArgs = new Object[3];
        switch (kind) {
            case 3:
                formatArgs[0] = decodeString(1935903900 + 4332, 1935903900 + 7009, (int) key);
                break;
            default:
                formatArgs[0] = decodeString(1935903900 + 4333, -1935903900 - -1263, (int) key);
                break;
        }
        formatArgs[1] = decodeString(1935903900 + 4347, -1935903900 - 4169, (int) key);
        switch (kind) {
            case 1:
                formatArgs[2] = decodeString(1935903900 + 4345, -1935903900 - 14281, (int) key);
                break;
            case 2:
                formatArgs[2] = decodeString(1935903900 + 4344, 1935903900 + 2757, (int) key);
                break;
            case 3:
                formatArgs[2] = decodeString(1935903900 + 4343, -1935903900 - 2091, (int) key);
                break;
            default:
                formatArgs[2] = decodeString(1935903900 + 4346, -1935903900 - 1625, (int) key);
                break;
        }
        String message = String.format(format, formatArgs);
        throw new IllegalArgumentException(message);
    }

    public static void setKeyState(int[] value) {
        keyState = value;
    }

    public static int[] getKeyState() {
        return keyState;
    }

    private static String decodeString(int indexPart, int seedPart, int key) {
        int index = (indexPart ^ key ^ 0x35d3) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] encodedChars = strings[index].toCharArray();
            int keyBase;
            switch (encodedChars[0] & 0xff) {
                case 0:
                    keyBase = 154;
                    break;
                case 1:
                    keyBase = 229;
                    break;
                case 2:
                    keyBase = 34;
                    break;
                case 3:
                    keyBase = 227;
                    break;
                case 4:
                    keyBase = 186;
                    break;
                case 5:
                    keyBase = 253;
                    break;
                case 6:
                    keyBase = 236;
                    break;
                case 7:
                    keyBase = 206;
                    break;
                case 8:
                    keyBase = 2;
                    break;
                case 9:
                    keyBase = 33;
                    break;
                case 10:
                    keyBase = 252;
                    break;
                case 11:
                    keyBase = 240;
                    break;
                case 12:
                    keyBase = 46;
                    break;
                case 13:
                    keyBase = 76;
                    break;
                case 14:
                    keyBase = 81;
                    break;
                case 15:
                    keyBase = 122;
                    break;
                case 16:
                    keyBase = 45;
                    break;
                case 17:
                    keyBase = 102;
                    break;
                case 18:
                    keyBase = 204;
                    break;
                case 19:
                    keyBase = 181;
                    break;
                case 20:
                    keyBase = 72;
                    break;
                case 21:
                    keyBase = 144;
                    break;
                case 22:
                    keyBase = 211;
                    break;
                case 23:
                    keyBase = 119;
                    break;
                case 24:
                    keyBase = 93;
                    break;
                case 25:
                    keyBase = 48;
                    break;
                case 26:
                    keyBase = 55;
                    break;
                case 27:
                    keyBase = 47;
                    break;
                case 28:
                    keyBase = 134;
                    break;
                case 29:
                    keyBase = 36;
                    break;
                case 30:
                    keyBase = 235;
                    break;
                case 31:
                    keyBase = 88;
                    break;
                case 32:
                    keyBase = 98;
                    break;
                case 33:
                    keyBase = 69;
                    break;
                case 34:
                    keyBase = 228;
                    break;
                case 35:
                    keyBase = 162;
                    break;
                case 36:
                    keyBase = 131;
                    break;
                case 37:
                    keyBase = 104;
                    break;
                case 38:
                    keyBase = 54;
                    break;
                case 39:
                    keyBase = 17;
                    break;
                case 40:
                    keyBase = 255;
                    break;
                case 41:
                    keyBase = 62;
                    break;
                case 42:
                    keyBase = 146;
                    break;
                case 43:
                    keyBase = 124;
                    break;
                case 44:
                    keyBase = 58;
                    break;
                case 45:
                    keyBase = 234;
                    break;
                case 46:
                    keyBase = 38;
                    break;
                case 47:
                    keyBase = 1;
                    break;
                case 48:
                    keyBase = 250;
                    break;
                case 49:
                    keyBase = 135;
                    break;
                case 50:
                    keyBase = 67;
                    break;
                case 51:
                    keyBase = 68;
                    break;
                case 52:
                    keyBase = 239;
                    break;
                case 53:
                    keyBase = 0;
                    break;
                case 54:
                    keyBase = 133;
                    break;
                case 55:
                    keyBase = 60;
                    break;
                case 56:
                    keyBase = 103;
                    break;
                case 57:
                    keyBase = 73;
                    break;
                case 58:
                    keyBase = 77;
                    break;
                case 59:
                    keyBase = 49;
                    break;
                case 60:
                    keyBase = 140;
                    break;
                case 61:
                    keyBase = 94;
                    break;
                case 62:
                    keyBase = 179;
                    break;
                case 63:
                    keyBase = 169;
                    break;
                case 64:
                    keyBase = 137;
                    break;
                case 65:
                    keyBase = 115;
                    break;
                case 66:
                    keyBase = 220;
                    break;
                case 67:
                    keyBase = 230;
                    break;
                case 68:
                    keyBase = 40;
                    break;
                case 69:
                    keyBase = 106;
                    break;
                case 70:
                    keyBase = 166;
                    break;
                case 71:
                    keyBase = 92;
                    break;
                case 72:
                    keyBase = 4;
                    break;
                case 73:
                    keyBase = 6;
                    break;
                case 74:
                    keyBase = 208;
                    break;
                case 75:
                    keyBase = 130;
                    break;
                case 76:
                    keyBase = 172;
                    break;
                case 77:
                    keyBase = 202;
                    break;
                case 78:
                    keyBase = 155;
                    break;
                case 79:
                    keyBase = 136;
                    break;
                case 80:
                    keyBase = 28;
                    break;
                case 81:
                    keyBase = 35;
                    break;
                case 82:
                    keyBase = 9;
                    break;
                case 83:
                    keyBase = 138;
                    break;
                case 84:
                    keyBase = 148;
                    break;
                case 85:
                    keyBase = 13;
                    break;
                case 86:
                    keyBase = 78;
                    break;
                case 87:
                    keyBase = 112;
                    break;
                case 88:
                    keyBase = 182;
                    break;
                case 89:
                    keyBase = 82;
                    break;
                case 90:
                    keyBase = 217;
                    break;
                case 91:
                    keyBase = 86;
                    break;
                case 92:
                    keyBase = 200;
                    break;
                case 93:
                    keyBase = 107;
                    break;
                case 94:
                    keyBase = 191;
                    break;
                case 95:
                    keyBase = 213;
                    break;
                case 96:
                    keyBase = 192;
                    break;
                case 97:
                    keyBase = 61;
                    break;
                case 98:
                    keyBase = 225;
                    break;
                case 99:
                    keyBase = 52;
                    break;
                case 100:
                    keyBase = 209;
                    break;
                case 101:
                    keyBase = 245;
                    break;
                case 102:
                    keyBase = 117;
                    break;
                case 103:
                    keyBase = 180;
                    break;
                case 104:
                    keyBase = 37;
                    break;
                case 105:
                    keyBase = 170;
                    break;
                case 106:
                    keyBase = 114;
                    break;
                case 107:
                    keyBase = 165;
                    break;
                case 108:
                    keyBase = 87;
                    break;
                case 109:
                    keyBase = 100;
                    break;
                case 110:
                    keyBase = 89;
                    break;
                case 111:
                    keyBase = 241;
                    break;
                case 112:
                    keyBase = 96;
                    break;
                case 113:
                    keyBase = 183;
                    break;
                case 114:
                    keyBase = 158;
                    break;
                case 115:
                    keyBase = 43;
                    break;
                case 116:
                    keyBase = 14;
                    break;
                case 117:
                    keyBase = 171;
                    break;
                case 118:
                    keyBase = 29;
                    break;
                case 119:
                    keyBase = 75;
                    break;
                case 120:
                    keyBase = 143;
                    break;
                case 121:
                    keyBase = 152;
                    break;
                case 122:
                    keyBase = 5;
                    break;
                case 123:
                    keyBase = 176;
                    break;
                case 124:
                    keyBase = 101;
                    break;
                case 125:
                    keyBase = 11;
                    break;
                case 126:
                    keyBase = 203;
                    break;
                case 127:
                    keyBase = 151;
                    break;
                case 128:
                    keyBase = 116;
                    break;
                case 129:
                    keyBase = 161;
                    break;
                case 130:
                    keyBase = 187;
                    break;
                case 131:
                    keyBase = 201;
                    break;
                case 132:
                    keyBase = 123;
                    break;
                case 133:
                    keyBase = 113;
                    break;
                case 134:
                    keyBase = 205;
                    break;
                case 135:
                    keyBase = 128;
                    break;
                case 136:
                    keyBase = 83;
                    break;
                case 137:
                    keyBase = 141;
                    break;
                case 138:
                    keyBase = 216;
                    break;
                case 139:
                    keyBase = 248;
                    break;
                case 140:
                    keyBase = 99;
                    break;
                case 141:
                    keyBase = 185;
                    break;
                case 142:
                    keyBase = 212;
                    break;
                case 143:
                    keyBase = 127;
                    break;
                case 144:
                    keyBase = 199;
                    break;
                case 145:
                    keyBase = 210;
                    break;
                case 146:
                    keyBase = 111;
                    break;
                case 147:
                    keyBase = 39;
                    break;
                case 148:
                    keyBase = 242;
                    break;
                case 149:
                    keyBase = 56;
                    break;
                case 150:
                    keyBase = 193;
                    break;
                case 151:
                    keyBase = 224;
                    break;
                case 152:
                    keyBase = 247;
                    break;
                case 153:
                    keyBase = 129;
                    break;
                case 154:
                    keyBase = 156;
                    break;
                case 155:
                    keyBase = 10;
                    break;
                case 156:
                    keyBase = 190;
                    break;
                case 157:
                    keyBase = 74;
                    break;
                case 158:
                    keyBase = 21;
                    break;
                case 159:
                    keyBase = 109;
                    break;
                case 160:
                    keyBase = 168;
                    break;
                case 161:
                    keyBase = 84;
                    break;
                case 162:
                    keyBase = 195;
                    break;
                case 163:
                    keyBase = 223;
                    break;
                case 164:
                    keyBase = 110;
                    break;
                case 165:
                    keyBase = 59;
                    break;
                case 166:
                    keyBase = 64;
                    break;
                case 167:
                    keyBase = 44;
                    break;
                case 168:
                    keyBase = 254;
                    break;
                case 169:
                    keyBase = 218;
                    break;
                case 170:
                    keyBase = 12;
                    break;
                case 171:
                    keyBase = 70;
                    break;
                case 172:
                    keyBase = 24;
                    break;
                case 173:
                    keyBase = 27;
                    break;
                case 174:
                    keyBase = 157;
                    break;
                case 175:
                    keyBase = 63;
                    break;
                case 176:
                    keyBase = 8;
                    break;
                case 177:
                    keyBase = 53;
                    break;
                case 178:
                    keyBase = 215;
                    break;
                case 179:
                    keyBase = 226;
                    break;
                case 180:
                    keyBase = 121;
                    break;
                case 181:
                    keyBase = 149;
                    break;
                case 182:
                    keyBase = 232;
                    break;
                case 183:
                    keyBase = 31;
                    break;
                case 184:
                    keyBase = 85;
                    break;
                case 185:
                    keyBase = 20;
                    break;
                case 186:
                    keyBase = 175;
                    break;
                case 187:
                    keyBase = 173;
                    break;
                case 188:
                    keyBase = 249;
                    break;
                case 189:
                    keyBase = 196;
                    break;
                case 190:
                    keyBase = 41;
                    break;
                case 191:
                    keyBase = 145;
                    break;
                case 192:
                    keyBase = 178;
                    break;
                case 193:
                    keyBase = 198;
                    break;
                case 194:
                    keyBase = 15;
                    break;
                case 195:
                    keyBase = 120;
                    break;
                case 196:
                    keyBase = 71;
                    break;
                case 197:
                    keyBase = 238;
                    break;
                case 198:
                    keyBase = 163;
                    break;
                case 199:
                    keyBase = 18;
                    break;
                case 200:
                    keyBase = 50;
                    break;
                case 201:
                    keyBase = 233;
                    break;
                case 202:
                    keyBase = 159;
                    break;
                case 203:
                    keyBase = 222;
                    break;
                case 204:
                    keyBase = 25;
                    break;
                case 205:
                    keyBase = 164;
                    break;
                case 206:
                    keyBase = 105;
                    break;
                case 207:
                    keyBase = 139;
                    break;
                case 208:
                    keyBase = 237;
                    break;
                case 209:
                    keyBase = 79;
                    break;
                case 210:
                    keyBase = 231;
                    break;
                case 211:
                    keyBase = 132;
                    break;
                case 212:
                    keyBase = 160;
                    break;
                case 213:
                    keyBase = 26;
                    break;
                case 214:
                    keyBase = 214;
                    break;
                case 215:
                    keyBase = 30;
                    break;
                case 216:
                    keyBase = 177;
                    break;
                case 217:
                    keyBase = 184;
                    break;
                case 218:
                    keyBase = 126;
                    break;
                case 219:
                    keyBase = 32;
                    break;
                case 220:
                    keyBase = 51;
                    break;
                case 221:
                    keyBase = 150;
                    break;
                case 222:
                    keyBase = 194;
                    break;
                case 223:
                    keyBase = 23;
                    break;
                case 224:
                    keyBase = 251;
                    break;
                case 225:
                    keyBase = 147;
                    break;
                case 226:
                    keyBase = 97;
                    break;
                case 227:
                    keyBase = 197;
                    break;
                case 228:
                    keyBase = 65;
                    break;
                case 229:
                    keyBase = 142;
                    break;
                case 230:
                    keyBase = 7;
                    break;
                case 231:
                    keyBase = 125;
                    break;
                case 232:
                    keyBase = 19;
                    break;
                case 233:
                    keyBase = 118;
                    break;
                case 234:
                    keyBase = 3;
                    break;
                case 235:
                    keyBase = 221;
                    break;
                case 236:
                    keyBase = 42;
                    break;
                case 237:
                    keyBase = 95;
                    break;
                case 238:
                    keyBase = 243;
                    break;
                case 239:
                    keyBase = 207;
                    break;
                case 240:
                    keyBase = 66;
                    break;
                case 241:
                    keyBase = 246;
                    break;
                case 242:
                    keyBase = 57;
                    break;
                case 243:
                    keyBase = 189;
                    break;
                case 244:
                    keyBase = 22;
                    break;
                case 245:
                    keyBase = 244;
                    break;
                case 246:
                    keyBase = 219;
                    break;
                case 247:
                    keyBase = 80;
                    break;
                case 248:
                    keyBase = 153;
                    break;
                case 249:
                    keyBase = 174;
                    break;
                case 250:
                    keyBase = 91;
                    break;
                case 251:
                    keyBase = 16;
                    break;
                case 252:
                    keyBase = 188;
                    break;
                case 253:
                    keyBase = 108;
                    break;
                case 254:
                    keyBase = 90;
                    break;
                default:
                    keyBase = 167;
                    break;
            }
            int seed = seedPart ^ key;
            int evenKey = (seed & 0xff) - keyBase;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - keyBase;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < encodedChars.length; i++) {
                // every 2nd char uses the other key
                if (i % 2 == 0) {
                    encodedChars[i] = (char) (encodedChars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ encodedChars[i]) & 0xff;
                } else {
                    encodedChars[i] = (char) (encodedChars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ encodedChars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(encodedChars).intern();
        }
        return decodedStrings[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
