// Stand-in for the IntelliJ Platform's EventResult: only the members this project calls.
package com.intellij.build.events;

public interface EventResult {
}
