package com.jetbrains.codeWithMe.peer

// The other side's answer to a session request (its fields are not in the shipped code).
class PeerResponse
