/*
 * Checks that a build's start, error message and failure, fed to the project's BuildHost, reach a
 * guest's protocol end as build event models. The models must arrive in the order they were sent,
 * and they must keep the build id and the parent link. The test opens the project for a
 * non-controller guest session and subscribes to the guest end's build events. It then sends three
 * events through onEvent under one build id and destructures the three models it receives.
 */
package com.jetbrains.rdserver.build

import com.intellij.build.BuildDescriptor
import com.intellij.build.DefaultBuildDescriptor
import com.intellij.build.FileNavigatable
import com.intellij.build.events.BuildEvent
import com.intellij.build.events.EventResult
import com.intellij.build.events.FailureResult
import com.intellij.build.events.FinishBuildEvent
import com.intellij.build.events.MessageEvent
import com.intellij.build.events.MessageEventResult
import com.intellij.build.events.StartBuildEvent
import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.fileEditor.OpenFileDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.buildModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.BuildResultKindModel
import com.jetbrains.rd.ide.model.FilePositionModel
import com.jetbrains.rd.ide.model.FinishBuildEventModel
import com.jetbrains.rd.ide.model.MessageEventKind
import com.jetbrains.rd.ide.model.MessageEventModel
import com.jetbrains.rd.ide.model.StartBuildEventModel
import com.jetbrains.rdserver.session.RemoteSessionService
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BuildHostTest {
  /**
   * Shared base for the test's events: each one reports the same fixed event time, so the events
   * differ only in id, parent and message.
   */
  private abstract class Event(private val id: Any, private val parent: Any?, private val text: String) : BuildEvent {
    override fun getId() = id
    override fun getParentId() = parent
    override fun getEventTime() = 1000L
    override fun getMessage() = text
  }

  @Test
  fun `a build's start, error and failure reach a guest as models with the same ids throughout`() {
    val project = Project("build")
    val guestEnd = Protocol()
    val service = RemoteSessionService.getInstance()
    service.openProject(service.startAppSession(ClientId("build-guest"), guestEnd, isController = false), project)
    val received = mutableListOf<BuildEventModel>()
    guestEnd.buildModel.events.advise { received += it }

    // A plain object serves as the build id. The start and finish events reuse it as their own id,
    // and the error names it as its parent, so equal ids in the received models show that one
    // build identity is kept throughout.
    val buildId = Any()
    val host = project.getService(BuildHost::class.java)
    host.onEvent(buildId, object : Event(buildId, null, "Build started"), StartBuildEvent {
      override fun getBuildDescriptor(): BuildDescriptor = DefaultBuildDescriptor(buildId, "demo", "/work/demo", 5L)
    })
    host.onEvent(buildId, object : Event("error", buildId, "Unresolved reference"), MessageEvent {
      override fun getKind() = MessageEvent.Kind.ERROR
      override fun getGroup() = "Kotlin"
      override fun getResult() = MessageEventResult { "main.kt:3" }
      override fun getNavigatable(project: Project) = FileNavigatable(OpenFileDescriptor(VirtualFile("/work/demo/main.kt"), 2, 7))
    })
    host.onEvent(buildId, object : Event(buildId, null, "Build failed"), FinishBuildEvent {
      override fun getResult(): EventResult = object : FailureResult {}
    })

    // Destructuring needs at least three received models, and their order must match the order of
    // the onEvent calls.
    val (start, error, finish) = received
    start as StartBuildEventModel
    assertEquals("demo" to start.id, start.buildDescriptor.title to start.buildDescriptor.id)
    error as MessageEventModel
    // One list comparison checks kind, position and parent together; the parent must equal the
    // start model's id.
    assertEquals(listOf(MessageEventKind.Error, FilePositionModel("/work/demo/main.kt", 2, 7), start.id), listOf(error.kind, error.navigatable, error.parentId))
    assertEquals(BuildResultKindModel.Failure to start.id, (finish as FinishBuildEventModel).result to finish.id)
  }
}
