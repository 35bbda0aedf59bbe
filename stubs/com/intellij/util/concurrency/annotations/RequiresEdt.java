// Stand-in for the IntelliJ Platform's @RequiresEdt marker.
package com.intellij.util.concurrency.annotations;

public @interface RequiresEdt {
}
