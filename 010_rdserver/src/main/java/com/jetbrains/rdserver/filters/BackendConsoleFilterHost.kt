/*
 * Answers console-filter requests from a remote client for one project session: it runs the
 * project's stack-trace and console filters over text the client sends and returns highlight and
 * hyperlink models. The two handlers wired in bindWithModel both rebuild the same filter result
 * items from text and filter kind, so an item can be found again later from its model alone.
 * applyFilter turns every item into a model with a fresh id, and navigate recomputes the items and
 * picks the one whose model equals the clicked hyperlink. The companion holds the decoding helpers
 * behind the single logged warning text.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.getProtocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

internal class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {

    init {
        // Starts BackendConsoleFilterHostClosure on the UI thread under the service lifetime, so
        // it stops when the service is disposed.
        serviceLifetime.launchOnUi(action = BackendConsoleFilterHostClosure(this))
    }

    /**
     * Source of model ids for applyFilter; it is advanced once per result item, even when
     * createModel then drops that item.
     */
    private var idCounter: Long = 0

    internal fun bindWithModel() {
        val model = session.getProtocolModel().filterProviderModel

        model.navigate.advise(serviceLifetime) { context ->
            ReadAction.nonBlocking<Filter.ResultItem?> {
                // Matching works because createModel is rebuilt with the id the client sent back,
                // so the same text and kind yield an equal model only for the clicked item.
                calculateItems(context.text, context.filterKind).find { item ->
                    createModel(item, context.hyperlink.id) == context.hyperlink
                }
            }
                .expireWhen { serviceLifetime.isNotAlive }
                .withDocumentsCommitted(session.project)
                .finishOnUiThread(ModalityState.any()) { targetItem ->
                    targetItem?.hyperlinkInfo?.navigate(session.project)
                }
                .submit(AppExecutorUtil.getAppExecutorService())
        }

        // Returns the RdTask at once and fills it from a non-blocking read action, so the protocol
        // call does not wait on the filters.
        model.applyFilter.set { _, context ->
            val task = RdTask<List<FilterHighlighterModelBase>>()
            ReadAction.nonBlocking {
                // Any exception from the filters is logged and the task gets an empty list, so the
                // client still receives an answer.
                runCatching {
                    // Items with neither a hyperlink nor a recoverable colour key come back null
                    // and are dropped, so the list can be shorter than the item list.
                    calculateItems(context.text, context.filterKind).mapNotNull { item -> createModel(item, idCounter++) }
                }
                    .getOrLogException(LOG)
                    .let { task.set(it ?: emptyList()) }
            }
                .expireWhen { serviceLifetime.isNotAlive }
                .withDocumentsCommitted(session.project)
                .submit(AppExecutorUtil.getAppExecutorService())

            return@set task
        }
    }

    private fun calculateItems(text: String, filterKind: FilterKind): List<Filter.ResultItem> {
        // A detached read-only document lets the filters read lines and offsets; the true argument
        // keeps carriage returns in the text.
        val document = DocumentImpl(text, true).apply { setReadOnly(true) }
        val filter = createFilter(filterKind)
        val resultItems = mutableListOf<Filter.ResultItem>()

        for (i in 0..<document.lineCount) {
            val start = document.getLineStartOffset(i)
            // The line is taken with its line break, so start + line.length is the document offset
            // just past the break; for a first line "abc\n" that is 0 + 4 = 4, which is the end
            // offset applyFilter expects.
            val line = EditorHyperlinkSupport.getLineText(document, i, true)
            filter.applyFilter(line, start + line.length)?.also { resultItems.addAll(it.resultItems) }
        }
        if (filter.shouldRunHeavy()) {
            filter.applyHeavyFilter(document, 0, 0) {
                resultItems.addAll(it.resultItems)
            }
        }

        return resultItems
    }

    /**
     * Chooses filter sources by kind: All takes both groups, StackTrace only the stack-trace
     * extensions, Console only the providers' default filters, so for Console the stack-trace list
     * is empty.
     */
    private fun createFilter(filterKind: FilterKind): CompositeFilter {
        val project = session.project
        val isAllKinds = filterKind == FilterKind.All
        val shouldIncludeStackTraceFilters = isAllKinds || filterKind == FilterKind.StackTrace
        val shouldIncludeConsoleFilters = isAllKinds || filterKind == FilterKind.Console

        // All the global filters registered at [AnalyzeStacktraceUtil.EP_NAME] are taken.
        val stacktraceFilters = if (shouldIncludeStackTraceFilters) {
            AnalyzeStacktraceUtil.EP_NAME.getExtensions(project)
        }
        else {
            emptyList()
        }

        val consoleFilters = if (shouldIncludeConsoleFilters) {
            val extensions = mutableListOf<Filter>()
            // Only the default filters of every provider are taken.
            for (fileProvider in ConsoleFilterProvider.FILTER_PROVIDERS.extensionList) {
                extensions.addAll(fileProvider.getDefaultFilters(project).toList())
            }
            extensions
        }
        else {
            emptyList()
        }

        // Stack-trace filters come before console filters in the composite, which sets the order
        // of the collected items.
        return CompositeFilter(
            project,
            stacktraceFilters + consoleFilters)
    }

    /**
     * A followed hyperlink always uses the followed-hyperlink key; otherwise the key is recovered
     * from the item's attributes and may be null. A plain highlight needs that key, while a
     * hyperlink falls back to the default hyperlink key.
     */
    private fun createModel(item: Filter.ResultItem, id: Long): FilterHighlighterModelBase? {
        val colorsManager = EditorColorsManager.getInstance()
        val mainScheme = colorsManager.globalScheme

        val (basicAttributes, hyperlinkInfo) = if (item.followedHyperlinkAttributes != null) {
            CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES to item.hyperlinkInfo
        }
        else {
            tryRecoverKey(mainScheme, item.highlightAttributes) to item.hyperlinkInfo
        }
        if (hyperlinkInfo == null) {
            if (basicAttributes == null) {
                // Logs the decoded text followed by the unmatched attributes and drops the item.
                LOG.warn(decodeString(-1788581220 + 37681, -1788581220 + 35267, 56872168370858L.toInt()) + item.highlightAttributes)
                return null
            }
            return FilterHighlighterModel(
                basicAttributes.toModel(),
                id,
                BackendHighlighterRegistrationsHost.createDefaultProperties(basicAttributes),
                item.highlightStartOffset,
                item.highlightEndOffset,
            )
        }
        else {
            // Passes on whether the hyperlink takes part in occurrence navigation, together with
            // the same start and end offsets as the item.
            val includeInOccurrenceNavigation = hyperlinkInfo.includeInOccurenceNavigation()
            val keyToUse = basicAttributes ?: CodeInsightColors.HYPERLINK_ATTRIBUTES
            return FilterHyperlinkModel(
                includeInOccurrenceNavigation,
                keyToUse.toModel(),
                id,
                BackendHighlighterRegistrationsHost.createDefaultProperties(keyToUse),
                item.highlightStartOffset,
                item.highlightEndOffset,
            )
        }
    }

    companion object {
        // Keys for the first decoding pass, chosen by the position of a character in its segment.
        private val SEGMENT_KEYS = intArrayOf(116, 61, 8, 59, 105, 14, 83)

        // Shift chosen by the first character of an encoded string.
        private val SHIFT_TABLE = intArrayOf(
            172, 16, 114, 107, 12, 3, 219, 197, 86, 209,
            31, 48, 47, 52, 212, 87, 0, 164, 255, 148,
            82, 4, 100, 27, 41, 128, 151, 178, 234, 78,
            131, 5, 159, 184, 246, 108, 223, 10, 147, 146,
            150, 118, 40, 25, 97, 226, 57, 141, 77, 142,
            156, 105, 160, 6, 126, 34, 45, 153, 211, 132,
            37, 176, 1, 231, 99, 20, 39, 222, 13, 136,
            115, 169, 46, 247, 165, 54, 38, 236, 93, 229,
            193, 145, 155, 26, 83, 60, 33, 242, 228, 154,
            110, 245, 101, 55, 204, 9, 59, 254, 68, 152,
            185, 188, 35, 217, 250, 195, 65, 187, 58, 98,
            157, 50, 224, 81, 11, 168, 94, 162, 167, 180,
            143, 203, 199, 61, 30, 116, 170, 90, 91, 201,
            230, 237, 72, 22, 210, 7, 15, 21, 173, 80,
            32, 29, 182, 44, 238, 206, 158, 253, 69, 214,
            183, 127, 96, 233, 139, 88, 221, 248, 249, 2,
            76, 106, 71, 239, 121, 235, 17, 89, 220, 64,
            177, 207, 84, 175, 102, 73, 218, 244, 196, 18,
            23, 119, 95, 66, 144, 205, 135, 113, 174, 225,
            129, 149, 125, 213, 109, 75, 200, 140, 42, 181,
            241, 122, 163, 252, 79, 43, 215, 24, 216, 8,
            49, 194, 103, 166, 92, 189, 123, 240, 138, 53,
            192, 117, 133, 134, 28, 190, 62, 74, 251, 161,
            171, 14, 179, 227, 67, 112, 36, 191, 120, 19,
            243, 137, 63, 202, 111, 70, 104, 51, 186, 232,
            198, 208, 85, 130, 56, 124,
        )

        // Encoded strings, unpacked once when the class is loaded.
        private val encodedStrings: Array<String?> = unpackStrings()
        private val decodedStrings = arrayOfNulls<String>(11)

        private val LOG = logger<BackendConsoleFilterHost>()

        // Splits each packed block into length-prefixed segments and applies the first decoding pass.
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(11)
            var count = 0
            val blocks = arrayOf("", "")
            val firstLengths = intArrayOf(7, 19)
            val blockKeys = intArrayOf(47, 1)
            for (b in blocks.indices) {
                val block = blocks[b]
                if (block.isEmpty()) continue // the shipped table carries no data
                var length = firstLengths[b]
                var pos = -1
                while (true) {
                    pos++
                    val chars = block.substring(pos, pos + length).toCharArray()
                    var k = 0
                    do {
                        chars[k] = (chars[k].code xor (blockKeys[b] xor SEGMENT_KEYS[k % 7])).toChar()
                        k++
                    } while (k < chars.size)
                    strings[count++] = String(chars).intern()
                    pos += length
                    if (pos >= block.length) break
                    length = block[pos].code
                }
            }
            return strings
        }

        // Decodes one of the unpacked strings on first use and caches the result.
        private fun decodeString(index: Int, key: Int, seed: Int): String {
            val slot = (index xor seed xor 0x4f63) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                val shift = SHIFT_TABLE[chars[0].code and 0xff]
                val mixed = key xor seed
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    }
                    else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned and cached, so later calls with the same arguments return the stored
                // string without decoding again.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
