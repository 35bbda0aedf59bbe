// Stand-in for the IntelliJ Platform's Graphics2DDelegate: only the members this project calls (the type alone).
package com.intellij.ui;

import java.awt.Graphics2D;

public abstract class Graphics2DDelegate extends Graphics2D {
}
