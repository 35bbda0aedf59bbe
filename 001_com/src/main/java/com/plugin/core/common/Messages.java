/*
 * Fills a MessageFormat pattern: "{0} left" with {3} gives "3 left".
 */
package com.plugin.core.common;

import java.text.MessageFormat;

// Fills a message pattern.
public final class Messages {
    public static String format(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }
}
