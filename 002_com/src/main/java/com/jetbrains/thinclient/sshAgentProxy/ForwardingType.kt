package com.jetbrains.thinclient.sshAgentProxy

/** Which agent answers the host: the user's local agent, or an isolated one holding only a specified key. */
enum class ForwardingType { LocalAgent, SpecifiedKey }
