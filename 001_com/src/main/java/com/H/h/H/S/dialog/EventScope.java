package com.H.h.H.S.dialog;

import java.util.List;

// An option offered with free usage: the choices and the one picked.
public final class EventScope {
    private final List<String> choices;
    private int selected;

    public EventScope(List<String> choices, int selected) {
        this.choices = List.copyOf(choices);
        this.selected = selected;
    }

    public List<String> getChoices() {
        return choices;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
