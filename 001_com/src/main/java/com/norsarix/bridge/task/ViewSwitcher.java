package com.norsarix.bridge.task;

import java.awt.CardLayout;
import java.util.function.Consumer;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

// Shows the card of the sign-in state: the sign-in choices while signed out (and while a session runs), the
// signed-in card once signed in.
final class ViewSwitcher implements EventSource.Listener, Consumer<LoginState> {
  private final LoginPanel panel;
  private final CardLayout layout;
  private final JPanel cards;

  ViewSwitcher(LoginPanel panel, CardLayout layout, JPanel cards) {
    this.panel = panel;
    this.layout = layout;
    this.cards = cards;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    accept(LoginState.LOGGED_OUT);
  }

  @Override
  public void accept(LoginState state) {
    SwingUtilities.invokeLater(() -> {
      layout.show(cards, state.name());
      panel.revalidate();
    });
  }
}
