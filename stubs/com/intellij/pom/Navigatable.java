// Stand-in for the IntelliJ Platform's Navigatable: only the members this project calls.
package com.intellij.pom;

public interface Navigatable {
}
