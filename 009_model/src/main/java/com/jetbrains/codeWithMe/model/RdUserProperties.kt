package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

// What the session knows of a user beyond the name: whether their IDE is connected now.
class RdUserProperties {
  val connected = Property(true)
}
