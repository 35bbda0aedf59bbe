// Stand-in for the IntelliJ Platform's DocumentEvent: only the members this project calls.
package com.intellij.openapi.editor.event;

import com.intellij.openapi.editor.Document;

public record DocumentEvent(Document document, int offset, String oldFragment, String newFragment) {
}
