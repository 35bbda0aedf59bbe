// Stand-in for the IntelliJ Platform's ClosableByLeftArrow (a popup step the left arrow closes): a marker.
package com.intellij.ui.popup;

public interface ClosableByLeftArrow {
}
