// Stand-in for the rd UI automation model's BeControl (a control sent to the front end): only the members this project calls.
package com.jetbrains.ide.model.uiautomation;

import com.jetbrains.rd.util.reactive.OptProperty;
import com.jetbrains.rd.util.reactive.Property;

import java.awt.Dimension;

public abstract class BeControl {
  public final Property<Boolean> enabled = new Property<>(true);
  public final Property<String> tooltip = new Property<>("");
  public final Property<ControlVisibility> visible = new Property<>(ControlVisibility.Visible);
  public final Property<Boolean> focusable = new Property<>(false);
  public final Property<String> controlId = new Property<>("");
  public final OptProperty<Object> dataId = new OptProperty<>();
  public BeMargin margin;
  public BeBorder border;
  public Dimension preferredSize;
  public Dimension maxSize;
  public Dimension minSize;
  public BeFontStyle textStyle;
}
