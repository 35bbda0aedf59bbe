package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

// Carried in the launch and connection configs; no caller reads its fields.
@Serializable
class JreInfo
