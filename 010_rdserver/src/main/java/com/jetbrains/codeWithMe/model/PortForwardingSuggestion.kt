package com.jetbrains.codeWithMe.model

/** A host port the host suggests to forward. */
class PortForwardingSuggestion(val hostPortNumber: Int)
