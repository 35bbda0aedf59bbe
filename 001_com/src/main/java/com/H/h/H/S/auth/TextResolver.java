package com.H.h.H.S.auth;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

// The banner a licence-dialog section shows for a notification.
final class TextResolver extends InlineBanner {
    TextResolver(EditorNotificationSection<?> section, String html, EditorNotificationPanel.Status status) {
        super(html, status);
    }
}
