package com.intellij.ide.J.R;

// A participant's consent state; the sharing panels show one card per state, by name. Its constants are looked up
// reflectively through the emptied tables, so none is named here.
public enum ConsentState {
}
