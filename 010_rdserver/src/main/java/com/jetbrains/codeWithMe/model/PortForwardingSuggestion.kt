package com.jetbrains.codeWithMe.model

import java.util.UUID

/** A host port the host suggests to forward. */
class PortForwardingSuggestion(val id: UUID, val hostPortNumber: Int)
