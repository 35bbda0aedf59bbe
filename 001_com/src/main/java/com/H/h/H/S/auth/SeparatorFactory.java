package com.H.h.H.S.auth;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

// Makes the separators between a licence row's parts.
final class SeparatorFactory {
    private SeparatorFactory() {
    }

    static JSeparator createSeparator(boolean horizontal) {
        return new JSeparator(horizontal ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL);
    }
}
