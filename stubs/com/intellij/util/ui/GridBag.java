// Stand-in for the IntelliJ Platform's GridBag (GridBagConstraints filled row by row): only the members this project calls.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBag extends GridBagConstraints {
  private int defaultFill = NONE;
  private int defaultAnchor = CENTER;
  private double defaultWeightX;
  private double defaultWeightY;
  private Insets defaultInsets = new Insets(0, 0, 0, 0);
  private int defaultPaddingX;
  private final java.util.Map<Integer, Double> columnWeightX = new java.util.HashMap<>();

  public GridBag() {
    gridx = -1;
    gridy = -1;
  }

  public GridBag setDefaultFill(int value) { defaultFill = value; return this; }

  public GridBag setDefaultAnchor(int value) { defaultAnchor = value; return this; }

  public GridBag setDefaultWeightX(double value) { defaultWeightX = value; return this; }

  public GridBag setDefaultWeightX(int column, double value) { columnWeightX.put(column, value); return this; }

  public GridBag setDefaultWeightY(double value) { defaultWeightY = value; return this; }

  public GridBag setDefaultInsets(Insets value) { defaultInsets = value; return this; }

  public GridBag setDefaultPaddingX(int value) { defaultPaddingX = value; return this; }

  // The next line; its first cell, with the defaults, is had through next() (used alone, the defaults apply).
  public GridBag nextLine() {
    gridy++;
    next();
    gridx = -1;
    return this;
  }

  // The next cell of the line, with the defaults.
  public GridBag next() {
    gridx++;
    gridwidth = 1;
    gridheight = 1;
    fill = defaultFill;
    anchor = defaultAnchor;
    weightx = columnWeightX.getOrDefault(gridx, defaultWeightX);
    weighty = defaultWeightY;
    insets = (Insets) defaultInsets.clone();
    ipadx = defaultPaddingX;
    return this;
  }

  public GridBag coverLine() { gridwidth = REMAINDER; return this; }

  public GridBag coverLine(int cells) { gridwidth = cells; return this; }

  public GridBag insets(Insets value) { insets = value; return this; }

  public GridBag insetBottom(int bottom) { insets = new Insets(insets.top, insets.left, JBUI.scale(bottom), insets.right); return this; }

  public GridBag insets(int top, int left, int bottom, int right) {
    insets = new Insets(JBUI.scale(top), JBUI.scale(left), JBUI.scale(bottom), JBUI.scale(right));
    return this;
  }

  public GridBag insetTop(int top) { insets = new Insets(JBUI.scale(top), insets.left, insets.bottom, insets.right); return this; }

  public GridBag fillCellNone() { fill = NONE; return this; }

  public GridBag weightx(double value) { weightx = value; return this; }

  public GridBag weighty(double value) { weighty = value; return this; }
}
