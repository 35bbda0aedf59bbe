package com.jetbrains.rd.platform.codeWithMe.controlCenter

// A customization of the control center's tabs, registered as an extension.
interface ControlCenterTabsCustomization
