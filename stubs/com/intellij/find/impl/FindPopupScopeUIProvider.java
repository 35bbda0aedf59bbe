// Stand-in for the IntelliJ Platform's FindPopupScopeUIProvider: makes the scope part of a Find in Files popup.
package com.intellij.find.impl;

public interface FindPopupScopeUIProvider {
  FindPopupScopeUI create(FindPopupPanel findPopupPanel);
}
