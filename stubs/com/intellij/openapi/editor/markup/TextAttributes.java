// Stand-in for the IntelliJ Platform's TextAttributes (colours and font of a text range): only the members this project calls.
package com.intellij.openapi.editor.markup;

import java.awt.Color;

public record TextAttributes(Color foregroundColor, Color backgroundColor, int fontType) {
}
