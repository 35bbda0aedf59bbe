package com.H.h.H.dialog;

// Shows the plug-in list's status line (how many licences are chosen or missing) below the list.
public interface StatusListener {
    void setStatusVisible(boolean visible, long key);

    void setStatusText(String text);
}
