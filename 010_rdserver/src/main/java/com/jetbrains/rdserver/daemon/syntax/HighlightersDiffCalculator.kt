package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData

/*
 * Text attributes keys of a highlighter, kept in its user data.
 */
internal var RangeHighlighter.textAttributesKeys: Array<TextAttributesKey>? by userData()

/**
 * For the given two iterators calculates the differentiating part of them.
 * The differentiating part are those elements that are not shared between this iterators.
 * @return a pair of differentiating parts.
 */
internal fun <TOld, TNew> calculateDiff(
        old: THighlighterIterator<TOld>,
        new: THighlighterIterator<TNew>
): Pair<List<TOld>, List<TNew>> {
    val oldList = mutableListOf<TOld>()
    val newList = mutableListOf<TNew>()

    while (!old.atEnd() || !new.atEnd()) {
        // Old elements starting before the current new one are not shared
        while (!old.atEnd() && (new.atEnd() || old.start < new.start)) {
            oldList.add(old.current)
            old.advance()
        }

        // New elements ending before the current old one are not shared
        while (!new.atEnd() && (old.atEnd() || old.end > new.end)) {
            newList.add(new.current)
            new.advance()
        }

        if (old.atEnd() || new.atEnd()) {
            continue
        }

        if (old.start != new.start || old.end != new.end ||
                !old.textAttributesKeys.contentEquals(new.textAttributesKeys)) {
            oldList.add(old.current)
            newList.add(new.current)
        }
        new.advance()
        old.advance()
    }

    assert(old.atEnd() && new.atEnd())

    return Pair(oldList, newList)
}

/**
 * Returns the list of all elements that can be reached by invoking current() and advance().
 * The iterator is disposed afterwards.
 */
internal fun <T> THighlighterIterator<T>.toList(): List<T> {
    val output = mutableListOf<T>()
    try {
        while (!atEnd()) {
            output.add(current)
            advance()
        }
    } catch (e: Throwable) {
        dispose()
        throw e
    }
    dispose()

    return output
}
