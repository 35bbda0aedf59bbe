// Stand-in for the rd UI automation model's ControlVisibility: shown, hidden (keeping its place) or collapsed.
package com.jetbrains.ide.model.uiautomation;

public enum ControlVisibility { Visible, Hidden, Collapsed }
