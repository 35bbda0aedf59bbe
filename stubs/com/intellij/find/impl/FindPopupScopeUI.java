// Stand-in for the IntelliJ Platform's FindPopupScopeUI (the scope part of the Find in Files popup): only what this project uses.
package com.intellij.find.impl;

public interface FindPopupScopeUI {
}
