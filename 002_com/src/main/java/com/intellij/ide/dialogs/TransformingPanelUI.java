/*
 * Panel UI delegate that paints either plainly or through graphics carrying the global transform.
 */
package com.intellij.ide.dialogs;

import com.intellij.ui.Graphics2DDelegate;
import com.intellij.util.ui.JBSwingUtilities;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

class TransformingPanelUI extends BasicPanelUI {

  @Override
  public void update(final Graphics g, final JComponent c) {
    // Plain painting needs both a null key state and an existing Graphics2DDelegate; failing
    // either condition routes painting through the transform.
    if (NotificationBridge.getKeyState() == null && g instanceof Graphics2DDelegate) {
      super.update(g, c);
    }
    else {
      // paint through graphics with the global transform applied
      super.update(JBSwingUtilities.runGlobalCGTransform(c, g), c);
    }
  }
}
