/*
 * Swing action that ignores its event and calls the controller's openPurchasePage, passing zeros
 * for its three key arguments.
 */
package com.H.h.H.S.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// "Buy": opens the purchase page of the product.
class ShopAction extends AbstractAction {
  final TrialController controller;

  ShopAction(TrialController controller, String name) {
    super(name);
    this.controller = controller;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    controller.openPurchasePage((char) 0, 0, 0);
  }
}
