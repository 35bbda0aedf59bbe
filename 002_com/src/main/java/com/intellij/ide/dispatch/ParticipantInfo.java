package com.intellij.ide.dispatch;

/** What a dialog entry tells of the participant (its consent state is read through the reflective table). */
public final class ParticipantInfo {
}
