package com.norsarix.bridge.task;

import javax.swing.JButton;

// A sign-in provider's icon button on the sign-in panel.
final class ProviderButton extends JButton {

  ProviderButton(LoginPanel panel) {
    setBorderPainted(false);
  }
}
