// Stand-in for the rd IDE model's ActionTimestampModel (what a client sends along with an action, to find its data on the host).
package com.jetbrains.rd.ide.model;

public abstract class ActionTimestampModel {
}
