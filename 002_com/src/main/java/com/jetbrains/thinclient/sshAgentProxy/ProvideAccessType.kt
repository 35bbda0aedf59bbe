package com.jetbrains.thinclient.sshAgentProxy

/** How long the user's answer to an agent request holds. */
enum class ProvideAccessType { AllowForSession, AllowForThisRequest }
