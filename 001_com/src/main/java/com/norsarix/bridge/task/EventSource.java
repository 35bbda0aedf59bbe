package com.norsarix.bridge.task;

import com.jetbrains.J.H.JS;
import com.plugin.ide.core.registration.LoginInfo;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

// The account sign-in a licence dialog listens to.
public interface EventSource {
  LoginInfo getLoginInfo();

  LoginState getLoginState();

  // Told of each sign-in session the source starts.
  interface Listener {
    void sessionStarted(CancellableFutureTask session);
  }

  void addListener(Listener listener, long key);

  // The listener is told each change of the sign-in state.
  void addStateListener(Consumer<LoginState> listener, long key);

  // Starts signing in (through the provider, if one is given).
  void startLogin(boolean interactive, char keyHigh, JS provider, int keyMid, int keyLow);

  void selectProvider(JS provider, long key);

  // The sign-in providers offered.
  CompletableFuture<List<JS>> fetchProviders();
}
