// Stand-in for the rd UI model's BeBorder: the border drawn around a control.
package com.jetbrains.ide.model.uiautomation

abstract class BeBorder
