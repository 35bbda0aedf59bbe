/*
 * Tests that LicenseManager marks its licences as shown for a signed-in subscriber with an empty
 * licence list, and leaves them unshown when nobody is signed in. Config is a dynamic proxy: its
 * owner runs tasks inline, and its plugin info comes from a reference the test fills in later. A
 * Controller preset with plan, login state and an empty licence list is handed to the dialog
 * together with a Session, and one change notification drives the load on the test thread.
 */
package com.H.h.H.S.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.H.h.H.dialog.Config;
import com.H.h.H.dialog.Owner;
import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.PluginInfo;
import com.norsarix.bridge.task.LoginState;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.Test;

class LicenseManagerTest {
    private final AtomicReference<PluginInfo> pluginInfo = new AtomicReference<>();
    private final Config config = (Config) Proxy.newProxyInstance(Config.class.getClassLoader(), new Class<?>[]{Config.class},
            (proxy, method, args) -> switch (method.getName()) {
                // The owner is Runnable::run, so any work handed to it runs at once on the calling
                // thread.
                case "getOwner" -> (Owner) Runnable::run;
                case "getPluginInfo" -> pluginInfo.get();
                // Boolean getters answer false because a proxy returning null for a primitive
                // return type throws NullPointerException; every other getter answers null.
                default -> method.getReturnType() == boolean.class ? false : null;
            });

    private Controller controllerOf(LoginState login) {
        Controller controller = new Controller(Runnable::run);
        controller.set(Controller.PLAN, SubscriptionState.Subscription);
        controller.set(Authenticator.LOGIN_STATE, AsyncValue.of(login));
        controller.set(Controller.LICENSES, AsyncValue.of(List.of()));
        return controller;
    }

    private Controller openAndLoadLicences(LoginState login) {
        Controller controller = controllerOf(login);
        LicenseManager dialog = new LicenseManager(AccountInfo.create("CWM", 0L, "Code With Me"), 0L, config,
                List.of(new Session(Runnable::run), controller));
        // The plugin info is set only after the dialog is built, so getPluginInfo returns null
        // until here; this proxy answers false to every call.
        pluginInfo.set((PluginInfo) Proxy.newProxyInstance(PluginInfo.class.getClassLoader(), new Class<?>[]{PluginInfo.class}, (p, m, a) -> false));
        // The notification's arguments are all zero; with inline executors, SHOWN can be read as
        // soon as this returns.
        dialog.notifyChanged((char) 0, 0, 0);
        return controller;
    }

    @Test
    void showsTheLicencesOfASignedInSubscriberWithoutLicences() {
        assertEquals(true, openAndLoadLicences(LoginState.LOGGED_IN).get(Controller.SHOWN));
    }

    @Test
    void doesNotShowThemWhenNobodyIsSignedIn() {
        // Signed out, SHOWN stays unset, so get returns null rather than false.
        assertNull(openAndLoadLicences(LoginState.LOGGED_OUT).get(Controller.SHOWN));
    }
}
