// Stand-in for the IntelliJ Platform's FindPopupPanel (the Find in Files popup): only what this project uses.
package com.intellij.find.impl;

public class FindPopupPanel {
}
