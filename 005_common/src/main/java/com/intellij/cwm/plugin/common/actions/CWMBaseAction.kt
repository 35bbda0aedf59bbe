package com.intellij.cwm.plugin.common.actions

// Marks the plug-in's own actions.
interface CWMBaseAction
