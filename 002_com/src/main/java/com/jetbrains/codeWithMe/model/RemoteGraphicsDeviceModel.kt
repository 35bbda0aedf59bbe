package com.jetbrains.codeWithMe.model

/** A screen of the client, as the unattended host is told of it: its id and bounds. */
data class RemoteGraphicsDeviceModel(val id: String, val x: Int, val y: Int, val width: Int, val height: Int)
