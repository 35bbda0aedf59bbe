/*
 * Opens a link from the sign-in hint in the browser once it is clicked; hover and exit events are
 * ignored, and so is the panel given to the constructor.
 */
package com.norsarix.bridge.task;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// Opens the links of the sign-in hint in the browser.
final class HyperlinkHandler implements HyperlinkListener {

  HyperlinkHandler(LoginPanel panel, JEditorPane hint) {
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // The description is the raw href text, and a link without one is skipped.
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getDescription() != null) {
      BrowserUtil.browse(e.getDescription());
    }
  }
}
