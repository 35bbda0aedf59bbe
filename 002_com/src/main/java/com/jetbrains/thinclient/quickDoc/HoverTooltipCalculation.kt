/*
 * Fetches a hover tooltip from the host. The project's frontend session provides the quick-doc
 * protocol model, and its calcHoverTooltip call is awaited with the control id and offset.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.HoverTooltip
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel

// Asks the backend for the hover tooltip at the given offset of the text control.
suspend fun ThinClientTooltipActionProvider.getHoverTooltip(
    project: Project,
    textControlId: TextControlId,
    offset: Int
): HoverTooltip {
    val session = project.frontendProjectSession
    val quickDocHostModel = session.protocolModel.quickDocHostModel
    // Each request is bound to a new lifetime from currentLifetime.next(), rather than to one
    // lifetime shared across requests.
    return quickDocHostModel.calcHoverTooltip.startSuspending(currentLifetime.next(), SessionRequest(textControlId, offset))
}
