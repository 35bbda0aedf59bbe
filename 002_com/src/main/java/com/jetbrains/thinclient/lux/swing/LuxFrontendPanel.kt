package com.jetbrains.thinclient.lux.swing

import javax.swing.JPanel

/** A panel on the client that shows a component the host renders (Lux). */
open class LuxFrontendPanel : JPanel()
