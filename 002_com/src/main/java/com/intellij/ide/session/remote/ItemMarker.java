package com.intellij.ide.session.remote;

import com.intellij.ide.session.EntityHandle;

/** An entity handle attached through the session's context checks. */
public interface ItemMarker extends EntityHandle {
}
