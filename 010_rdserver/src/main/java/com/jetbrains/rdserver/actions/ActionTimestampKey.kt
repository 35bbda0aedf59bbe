package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

/** Names the data an action timestamp gives: the name of the data key. */
class ActionTimestampKey<S : ActionTimestamp<M>, M : ActionTimestampModel>(val name: String)
