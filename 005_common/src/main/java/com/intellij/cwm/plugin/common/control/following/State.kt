package com.intellij.cwm.plugin.common.control.following

// Where the local user stands in following: which pane the editor shows (none for NONE).
enum class State { NONE, FOLLOWING, FOLLOWING_STOPPED, FULL_SYNC, FULL_SYNC_STOPPED, FOLLOWED_BY }
