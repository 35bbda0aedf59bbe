package com.jetbrains.codeWithMe.model

// Why a guest's session ended, as the host reports it.
enum class GuestTerminationReason { GUEST_EXIT, REMOTE_KICKED_FREE_SESSION, REMOTE_ENDED_FREE_SESSION, REMOTE_EXIT, API_ERROR, CANCEL }
