// Stand-in for the IntelliJ Platform's DocumentationTarget (something documentation is shown for): only the members this project calls.
package com.intellij.platform.backend.documentation;

import com.intellij.model.Pointer;

public interface DocumentationTarget {
  Pointer<? extends DocumentationTarget> createPointer();

  /** The documentation as HTML, or null where there is none. */
  String computeDocumentation();
}
