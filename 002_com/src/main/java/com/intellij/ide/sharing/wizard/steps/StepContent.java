package com.intellij.ide.sharing.wizard.steps;

/** What a wizard step shows, handed to the step panel whenever it changes. */
public final class StepContent {
}
