package com.H.h.H.dialog;

import com.intellij.openapi.diagnostic.Logger;
import com.norsarix.bridge.task.CancellableFutureTask;
import com.norsarix.bridge.task.EventSource;

// Notes each sign-in session the plug-in list's source starts, with the account it reads.
final class RefreshListener implements EventSource.Listener {
    private static final Logger LOG = Logger.getInstance(RefreshListener.class);
    private final EventSource source;

    RefreshListener(EventSource source) {
        this.source = source;
    }

    @Override
    public void sessionStarted(CancellableFutureTask session) {
        LOG.info("sign-in started: " + session.getName() + ", account: " + source.getLoginInfo());
    }
}
