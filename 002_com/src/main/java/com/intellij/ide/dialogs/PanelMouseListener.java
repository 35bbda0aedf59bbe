/*
 * Keeps its ContainerPanel but overrides no MouseAdapter callback, so it ignores every mouse
 * event.
 */
package com.intellij.ide.dialogs;

import java.awt.event.MouseAdapter;

class PanelMouseListener extends MouseAdapter {

  final ContainerPanel owner;

  PanelMouseListener(final ContainerPanel owner) {
    this.owner = owner;
  }
}
