package com.jetbrains.rdserver.ui.converters.utils

/** How a Swing text marks itself as HTML. */
internal const val HTML = "<html>"
