package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI

/** The scope part of the client's Find in Files popup. */
class ThinClientFindPopupScopeUI(private val findPopupPanel: FindPopupPanel) : FindPopupScopeUI
