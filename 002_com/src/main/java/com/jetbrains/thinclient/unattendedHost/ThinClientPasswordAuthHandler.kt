package com.jetbrains.thinclient.unattendedHost

// Answers the host's password request for the session at [url].
class ThinClientPasswordAuthHandler(val url: String)
