/*
 * Wraps one model-binding call as a suspending function over a coroutine scope, so the connection
 * model can be bound to a client context once launched.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import kotlinx.coroutines.CoroutineScope

/** Binds the connection model to the client context. */
internal class ConnectionModelCoroutine(
    private val connectionModel: CodeWithMeConnectionExtModel,
    private val session: ClientContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Binding always goes through the connector's shared instance.
        ModelBinder.bindConnectionModel(ThinClientConnector.instance, connectionModel, session)
    }
}
