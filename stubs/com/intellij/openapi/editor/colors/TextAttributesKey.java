// Stand-in for the IntelliJ Platform's TextAttributesKey (a named highlighting style): only the members this project calls.
package com.intellij.openapi.editor.colors;

public record TextAttributesKey(String externalName) {
}
