package com.intellij.ide.session.remote;

/** The consent task a client session is made by and reports to. */
public abstract class AbstractConsentTask {
}
