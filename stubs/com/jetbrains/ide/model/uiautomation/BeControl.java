// Stand-in for the rd UI automation model's BeControl (a control sent to the front end): only the members this project calls.
package com.jetbrains.ide.model.uiautomation;

import com.jetbrains.rd.util.reactive.Property;

public abstract class BeControl {
  public final Property<Boolean> enabled = new Property<>(true);
  public final Property<String> tooltip = new Property<>("");
  public BeMargin margin;
}
