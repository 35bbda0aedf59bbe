package com.norsarix.bridge.task;

import com.H.h.H.license.ConsentSource;
import com.plugin.ide.core.registration.LoginInfo;

import com.jetbrains.J.H.JS;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

// Runs the licence tasks of one place in the UI on its executor, and tells its sign-in state.
// There is no account service here: nobody is signed in.
public class EventSourceImpl implements EventSource {
  final Executor executor;
  final ConsentSource source;
  private final LoginState state = LoginState.LOGGED_OUT;
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();
  private final List<Consumer<LoginState>> stateListeners = new CopyOnWriteArrayList<>();

  public EventSourceImpl(Executor executor, ConsentSource source) {
    this.executor = executor;
    this.source = source;
  }

  @Override
  public LoginState getLoginState() {
    return state;
  }

  @Override
  public void addListener(Listener listener, long key) {
    listeners.add(listener);
  }

  @Override
  public void addStateListener(Consumer<LoginState> listener, long key) {
    stateListeners.add(listener);
  }

  // There is no account service to sign in with: no session starts, and the state listeners are told the state
  // stays signed out.
  @Override
  public void startLogin(boolean interactive, char keyHigh, JS provider, int keyMid, int keyLow) {
    stateListeners.forEach(listener -> listener.accept(state));
  }

  @Override
  public void selectProvider(JS provider, long key) {
    startLogin(true, (char) 0, provider, 0, 0);
  }

  // No account service offers providers here.
  @Override
  public CompletableFuture<List<JS>> fetchProviders() {
    return CompletableFuture.completedFuture(List.of());
  }

  @Override
  public LoginInfo getLoginInfo() {
    return state::name;
  }
}
