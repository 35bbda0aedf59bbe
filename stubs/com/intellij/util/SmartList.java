// Stand-in for the IntelliJ Platform's SmartList: only the members this project calls.
package com.intellij.util;

import java.util.ArrayList;

/** A list; the platform's keeps one element without an array, this one is a plain ArrayList. */
public class SmartList<E> extends ArrayList<E> {
}
