package com.jetbrains.codeWithMe.model

/** A place in a client's IDE that can hold the focus. */
open class RdFocusLocation

/** The editor area. */
class RdEditorAreaFocusLocation : RdFocusLocation()
