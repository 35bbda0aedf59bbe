// Stand-in for the IntelliJ Platform's LookupElement: only the members this project calls.
package com.intellij.codeInsight.lookup;

public abstract class LookupElement {
}
