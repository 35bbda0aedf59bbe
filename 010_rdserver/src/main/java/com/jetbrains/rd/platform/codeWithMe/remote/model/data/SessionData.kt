package com.jetbrains.rd.platform.codeWithMe.remote.model.data

/** The settings a session starts with, by name. */
class SessionData(val settings: Map<String, String>)
