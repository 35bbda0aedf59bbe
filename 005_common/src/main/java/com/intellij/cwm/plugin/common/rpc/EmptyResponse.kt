package com.intellij.cwm.plugin.common.rpc

import kotlinx.serialization.Serializable

// An answer whose content is not read.
@Serializable
class EmptyResponse
