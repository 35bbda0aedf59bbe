/*
 * Converts platform build events into rd protocol models so they can be sent over the protocol.
 * The public extension function picks a model type from the event's runtime type and copies the
 * common fields (build id, event id, parent id, time, message) into it. The private overloads
 * convert the nested parts: the build descriptor, the result, the message kind and the file
 * position. Every object id, including the caller's buildId, is turned into a Long through the
 * project's ThreadSafeIdHolder service, so the models carry numeric ids instead of arbitrary
 * objects.
 */
package com.jetbrains.rdserver.build

import com.intellij.build.BuildDescriptor
import com.intellij.build.DefaultBuildDescriptor
import com.intellij.build.FileNavigatable
import com.intellij.build.events.BuildEvent
import com.intellij.build.events.EventResult
import com.intellij.build.events.FailureResult
import com.intellij.build.events.FinishBuildEvent
import com.intellij.build.events.FinishEvent
import com.intellij.build.events.MessageEvent
import com.intellij.build.events.OutputBuildEvent
import com.intellij.build.events.ProgressBuildEvent
import com.intellij.build.events.SkippedResult
import com.intellij.build.events.StartBuildEvent
import com.intellij.build.events.StartEvent
import com.intellij.build.events.SuccessResult
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.pom.Navigatable
import com.jetbrains.rd.ide.model.BuildDescriptorModel
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.BuildResultKindModel
import com.jetbrains.rd.ide.model.FilePositionModel
import com.jetbrains.rd.ide.model.FinishBuildEventModel
import com.jetbrains.rd.ide.model.FinishEventModel
import com.jetbrains.rd.ide.model.MessageEventKind
import com.jetbrains.rd.ide.model.MessageEventModel
import com.jetbrains.rd.ide.model.OutputBuildEventModel
import com.jetbrains.rd.ide.model.PlainBuildEventModel
import com.jetbrains.rd.ide.model.ProgressBuildEventModel
import com.jetbrains.rd.ide.model.StartBuildEventModel
import com.jetbrains.rd.ide.model.StartEventModel
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.codeWithMe.ThreadSafeIdHolder

/**
 * Converts a build event to its protocol model
 */
fun BuildEvent.toProtocolModel(
  project: Project,
  buildId: Any,
  consoleTextControlId: TextControlId? = null
): BuildEventModel {
  // Branch order matters because in the platform API StartBuildEvent extends StartEvent and
  // FinishBuildEvent extends FinishEvent. The build-level branches must stay first, or build start
  // and finish events would become the plain start or finish models. Any event type not listed
  // falls through to PlainBuildEventModel, which keeps only the common fields.
  return when (val event = this) {
    is StartBuildEvent -> {
      // Only the build start model carries the console text control id and the converted build
      // descriptor. The other branches ignore consoleTextControlId.
      StartBuildEventModel(
        buildDescriptor = toProtocolModel(event.buildDescriptor, project),
        consoleTextControlId = consoleTextControlId,
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = event.parentId?.let { getIdFrom(project, it) },
        eventTime = event.eventTime,
        message = event.message
      )
    }

    is StartEvent -> {
      StartEventModel(
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = event.parentId?.let { getIdFrom(project, it) },
        eventTime = event.eventTime,
        message = event.message
      )
    }

    is FinishBuildEvent -> {
      FinishBuildEventModel(
        result = toProtocolModel(event.result),
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = event.parentId?.let { getIdFrom(project, it) },
        eventTime = event.eventTime,
        message = event.message
      )
    }

    is FinishEvent -> {
      FinishEventModel(
        result = toProtocolModel(event.result),
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = event.parentId?.let { getIdFrom(project, it) },
        eventTime = event.eventTime,
        message = event.message
      )
    }

    is MessageEvent -> {
      // The navigatable is kept only when it resolves to a file position, and otherwise stays
      // null. Unlike every other branch, parentId is not optional here. When the parent is null,
      // logIfNull logs an error and substitutes 0, which is then mapped to an id like any other
      // value.
      MessageEventModel(
        kind = toProtocolModel(event.kind),
        group = event.group,
        navigatable = event.getNavigatable(project)?.let { toProtocolModel(it) },
        details = event.result.details,
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = getIdFrom(project, logIfNull(event.parentId, 0)),
        eventTime = event.eventTime,
        message = event.message
      )
    }

    is OutputBuildEvent -> {
      OutputBuildEventModel(
        stdOut = event.isStdOut,
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = event.parentId?.let { getIdFrom(project, it) },
        eventTime = event.eventTime,
        message = event.message
      )
    }

    is ProgressBuildEvent -> {
      ProgressBuildEventModel(
        total = event.total,
        progress = event.progress,
        unit = event.unit,
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = event.parentId?.let { getIdFrom(project, it) },
        eventTime = event.eventTime,
        message = event.message
      )
    }

    else -> {
      PlainBuildEventModel(
        buildId = getIdFrom(project, buildId),
        id = getIdFrom(project, event.id),
        parentId = event.parentId?.let { getIdFrom(project, it) },
        eventTime = event.eventTime,
        message = event.message
      )
    }
  }
}

/**
 * Each id object is mapped to a Long by the project-level ThreadSafeIdHolder. How values map to
 * numbers is decided by that holder.
 */
private fun getIdFrom(project: Project, value: Any): Long {
  return project.service<ThreadSafeIdHolder>().getId(value)
}

/**
 * The result is null for any navigatable that is not a FileNavigatable.
 */
private fun toProtocolModel(navigatable: Navigatable): FilePositionModel? {
  // only FileNavigatable positions are converted
  if (navigatable !is FileNavigatable) return null
  // A FileNavigatable without a file descriptor also yields null, so the message is sent without a
  // position.
  val fileDescriptor = navigatable.fileDescriptor ?: return null
  // The file path, line and column are copied unchanged from the descriptor.
  return FilePositionModel(fileDescriptor.file.path, fileDescriptor.line, fileDescriptor.column)
}

/**
 * The when has no else branch, so a new MessageEvent.Kind constant makes this stop compiling until
 * it is mapped.
 */
private fun toProtocolModel(kind: MessageEvent.Kind): MessageEventKind {
  return when (kind) {
    MessageEvent.Kind.ERROR -> MessageEventKind.Error
    MessageEvent.Kind.WARNING -> MessageEventKind.Warning
    MessageEvent.Kind.INFO -> MessageEventKind.Info
    MessageEvent.Kind.STATISTICS -> MessageEventKind.Statistics
    MessageEvent.Kind.SIMPLE -> MessageEventKind.Simple
  }
}

/**
 * Only the three known result types get their own kind. Any other EventResult implementation
 * becomes Other.
 */
private fun toProtocolModel(result: EventResult): BuildResultKindModel {
  return when (result) {
    is SuccessResult -> BuildResultKindModel.Success
    is FailureResult -> BuildResultKindModel.Failure
    is SkippedResult -> BuildResultKindModel.Skipped
    else -> BuildResultKindModel.Other
  }
}

private fun toProtocolModel(buildDescriptor: BuildDescriptor, project: Project): BuildDescriptorModel {
  // The three tool-window and focus flags exist only on DefaultBuildDescriptor. For any other
  // descriptor the safe cast gives null, and those model fields are sent as null.
  val defaultBuildDescriptor = buildDescriptor as? DefaultBuildDescriptor
  return BuildDescriptorModel(
    id = getIdFrom(project, buildDescriptor.id),
    title = buildDescriptor.title,
    workingDir = buildDescriptor.workingDir,
    startTime = buildDescriptor.startTime,
    activateToolWindowWhenAdded = defaultBuildDescriptor?.isActivateToolWindowWhenAdded,
    activateToolWindowWhenFailed = defaultBuildDescriptor?.isActivateToolWindowWhenFailed,
    isAutoFocusContent = defaultBuildDescriptor?.isAutoFocusContent
  )
}

// logs an error and falls back to the default when the value is null
private fun <T> logIfNull(value: T?, default: T): T {
  // The error is logged under the BuildHost logger category. The caller then gets the default
  // value, so conversion continues instead of failing.
  return if (value == null) {
    val logger = Logger.getInstance(BuildHost::class.java)
    logger.error("Null value when not expected")
    default
  }
  else {
    value
  }
}
