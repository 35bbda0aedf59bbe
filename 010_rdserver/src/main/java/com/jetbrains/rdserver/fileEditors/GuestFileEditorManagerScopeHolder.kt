package com.jetbrains.rdserver.fileEditors

import kotlinx.coroutines.CoroutineScope

/** The project's scope the guests' editor composites run in. */
class GuestFileEditorManagerScopeHolder(val coroutineScope: CoroutineScope)
