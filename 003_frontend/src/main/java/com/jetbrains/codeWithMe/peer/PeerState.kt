package com.jetbrains.codeWithMe.peer

// The state one side of a session reports to the other (its fields are not in the shipped code).
class PeerState
