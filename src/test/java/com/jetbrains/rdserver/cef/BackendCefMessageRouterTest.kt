/*
 * Checks that BackendCefMessageRouter passes a client's query to host handlers in the order they
 * were added and turns an answer into RdCefQuerySuccess. When no handler takes the query, the
 * router returns RdCefQueryFailure with code -1. When the handler of a pending persistent query is
 * removed, the query fails and the handler is told it was cancelled.
 */
package com.jetbrains.rdserver.cef

import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQuerySuccess
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefQueryCallback
import org.cef.handler.CefMessageRouterHandler
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BackendCefMessageRouterTest {
  /**
   * Test handler: it takes only requests its predicate accepts and answers them with the frame
   * name and the request when answer is true. Otherwise it leaves them pending, and it records the
   * ids of cancelled queries.
   */
  private open class Handler(private val answer: Boolean, private val takes: (String) -> Boolean) : CefMessageRouterHandler {
    val cancelled = mutableListOf<Long>()
    override fun onQuery(browser: CefBrowser, frame: CefFrame, queryId: Long, request: String, persistent: Boolean, callback: CefQueryCallback): Boolean {
      if (!takes(request)) return false
      // The test expects frame.name to be docs for RdCefFrame("main", "docs"), so query ping is
      // answered with "docs: pong ping".
      if (answer) callback.success("${frame.name}: pong $request")
      return true
    }
    override fun onQueryCanceled(browser: CefBrowser, frame: CefFrame, queryId: Long) {
      cancelled += queryId
    }
  }

  @Test
  fun `a page's query from a client is answered by the first host handler taking it, or fails when none does or it is removed`() = runBlocking {
    val router = BackendCefMessageRouter(null)
    val browser = CefBrowser { 3 }
    val frame = RdCefFrame("main", "docs")
    val slow = Handler(answer = false) { it == "slow" }
    router.addHandler(Handler(answer = true) { it == "ping" }, false)
    router.addHandler(slow, true)

    assertEquals(RdCefQuerySuccess("docs: pong ping"), router.handleQuery(browser, RdCefQuery(frame, 1, "ping", false)))
    assertEquals(RdCefQueryFailure(-1, null), router.handleQuery(browser, RdCefQuery(frame, 2, "nobody", false)))

    // The slow handler takes the query but never answers, so handleQuery suspends; yield lets the
    // query reach the handler before the handler is removed.
    val pending = async { router.handleQuery(browser, RdCefQuery(frame, 3, "slow", true)) }
    yield()
    router.removeHandler(slow)
    assertEquals(-1, (pending.await() as RdCefQueryFailure).errorCode)
    // Removing the handler both fails the pending query and calls onQueryCanceled with that
    // query's id, 3.
    assertEquals(listOf(3L), slow.cancelled)
  }
}
