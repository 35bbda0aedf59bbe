// Stand-in for the IntelliJ Platform's DocumentationRequest: only the members this project calls.
package com.intellij.platform.backend.documentation.impl;

import com.intellij.model.Pointer;
import com.intellij.platform.backend.documentation.DocumentationTarget;

public record DocumentationRequest(Pointer<? extends DocumentationTarget> targetPointer) {
  public Pointer<? extends DocumentationTarget> getTargetPointer() { return targetPointer; }
}
