package com.jetbrains.rd.platform.codeWithMe.client

/** Where a client's session with the host stands. */
sealed interface SessionState

/** The session waits for a connection to take up. */
object WaitingSessionState : SessionState

/** The session runs over a connection it took up. */
object ActiveSessionState : SessionState
