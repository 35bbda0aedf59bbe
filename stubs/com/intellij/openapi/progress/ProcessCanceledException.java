// Stand-in for the IntelliJ Platform's ProcessCanceledException: only the members this project calls.
package com.intellij.openapi.progress;

public class ProcessCanceledException extends RuntimeException {
}
