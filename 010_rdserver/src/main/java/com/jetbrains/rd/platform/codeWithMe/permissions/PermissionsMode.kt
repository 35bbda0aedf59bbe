package com.jetbrains.rd.platform.codeWithMe.permissions

// The permission presets a host offers a guest; Custom opens the dialog where each permission is chosen.
enum class PermissionsMode { ReadOnly, FullAccess, Custom }
