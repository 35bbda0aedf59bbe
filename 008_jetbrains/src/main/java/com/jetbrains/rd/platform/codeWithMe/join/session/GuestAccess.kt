package com.jetbrains.rd.platform.codeWithMe.join.session

/** Singleton marker; any instance of this type compares equal. */
object GuestAccess : GuestMarker {
  override fun toString(): String = ""

  override fun hashCode(): Int = 983931371

  override fun equals(other: Any?): Boolean = this === other || other is GuestAccess
}
