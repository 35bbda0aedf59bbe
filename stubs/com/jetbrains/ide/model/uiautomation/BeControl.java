// Stand-in for the rd UI automation model's BeControl (a control sent to the front end): only the members this project calls.
package com.jetbrains.ide.model.uiautomation;

public abstract class BeControl {
}
