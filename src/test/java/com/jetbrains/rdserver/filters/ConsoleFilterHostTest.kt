/*
 * Checks that a guest's console text, sent through filterProviderModel.applyFilter, runs through
 * the host's registered console filters. The results come back as hyperlink models whose ranges
 * point into that text. Firing navigate with such a link calls the host-side HyperlinkInfo with
 * the session's project. The test filter turns each Name.kt:line match into a Link that completes
 * a future when the link is followed.
 */
package com.jetbrains.rdserver.filters

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.filters.HyperlinkInfo
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.FilterProviderModel
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rdserver.session.RemoteSessionService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities

class ConsoleFilterHostTest {
  /**
   * Completes the future with the project and the matched text, so the test can wait for a
   * navigation that runs on another thread.
   */
  private class Link(val target: String, val opened: CompletableFuture<Pair<Project, String>>) : HyperlinkInfo {
    override fun navigate(project: Project) { opened.complete(project to target) }
  }

  @Test
  fun `a guest's console text is filtered on the host and the link it follows opens there`() {
    val opened = CompletableFuture<Pair<Project, String>>()
    // A provider's default filter: each "Name.kt:line" becomes a link.
    ConsoleFilterProvider.FILTER_PROVIDERS.registerExtension(ConsoleFilterProvider {
      arrayOf(Filter { line, end ->
        Regex("\\w+\\.kt:\\d+").find(line)?.let { m ->
          val lineStart = end - line.length
          // The end offset is exclusive, hence range.last + 1.
          Filter.Result(listOf(Filter.ResultItem(lineStart + m.range.first, lineStart + m.range.last + 1, Link(m.value, opened), null, null)))
        }
      })
    })
    val guestEnd = Protocol()
    val service = RemoteSessionService.getInstance()
    val project = Project("console")
    val session = service.openProject(service.startAppSession(ClientId("console-guest"), guestEnd, isController = false), project)
    session.getService(BackendConsoleFilterHost::class.java)
    // Waits for one Swing event-thread pass, so any setup the filter host queued there runs before
    // the guest sends text.
    SwingUtilities.invokeAndWait {}

    val text = "Exception\n  at Main.kt:12\n"
    val model = guestEnd.filterProviderModel
    val highlighters = runBlocking { model.applyFilter.startSuspending(FilterProviderModel.FilterContext(text, FilterKind.All)) }
    val link = highlighters.single() as FilterHyperlinkModel
    assertEquals("Main.kt:12", text.substring(link.start, link.end))
    // The ResultItem passes no attributes, yet the model carries the key HYPERLINK_ATTRIBUTES.
    assertEquals("HYPERLINK_ATTRIBUTES", link.attributesKey)

    model.navigate.fire(FilterProviderModel.NavigationContext(text, FilterKind.All, link))
    // navigate is fired without a reply, so the test waits up to 10 seconds for the link to be
    // followed.
    assertEquals(project to "Main.kt:12", opened.get(10, TimeUnit.SECONDS))
  }
}
