package com.jetbrains.rdserver.clipboard

import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the remote files described by the action's metadata and remembers the result
 * as the action's last downloaded files.
 */
internal class RemoteFilesLoadingUndoableActionRedoClosure(
    private val action: RemoteFilesLoadingUndoableAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.lastDownloadedFiles.set(
            doLoadRemoteFilesToTargetDirectoryUnderProgress(
                action.metadata,
                action.project,
                action.appSession))
    }
}
