/*
 * Builds the initial editor state for a client session as a single patch, then schedules markup
 * recovery for the affected documents and editors. getEditorStates opens an accumulating session
 * on the session's patch engine, pushes each id's initial text change and caret state into it, and
 * takes the collected patch. It then closes any sessions still active. Log and assert messages
 * come from decryptString, which decodes entries of encryptedStrings on first use and caches them
 * in decryptedStrings.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.util.application
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rdserver.daemon.BackendMarkupHost
import com.jetbrains.rdserver.document.toSynchronizerOrNull
import com.jetbrains.rdserver.requests.engine
import java.lang.invoke.MethodHandles

// Per-position masks applied to every chunk of the packed string data
private val CHUNK_MASKS = intArrayOf(40, 91, 64, 18, 89, 52, 74)

// Seed for the per-string key, selected by the first character of the encoded string
private val SEED_TABLE = intArrayOf(
  24, 102, 100, 108, 98, 131, 138, 238, 0, 227,
  11, 47, 113, 163, 6, 65, 159, 182, 114, 66,
  20, 80, 132, 74, 9, 225, 126, 21, 137, 120,
  38, 140, 62, 192, 249, 36, 168, 17, 76, 34,
  117, 85, 152, 187, 176, 72, 250, 119, 12, 157,
  203, 254, 226, 189, 61, 8, 82, 28, 241, 253,
  195, 125, 240, 220, 45, 154, 63, 247, 111, 123,
  99, 94, 90, 184, 40, 67, 69, 224, 151, 56,
  78, 201, 155, 89, 18, 222, 5, 188, 41, 32,
  171, 37, 232, 166, 33, 31, 130, 230, 200, 229,
  150, 30, 228, 175, 172, 216, 118, 143, 215, 93,
  213, 116, 88, 42, 243, 153, 84, 248, 35, 194,
  147, 218, 217, 2, 156, 29, 95, 246, 22, 77,
  133, 110, 7, 239, 145, 54, 208, 160, 27, 158,
  86, 205, 81, 96, 245, 25, 235, 23, 49, 196,
  59, 180, 52, 170, 162, 51, 197, 26, 173, 106,
  55, 167, 199, 142, 122, 234, 183, 251, 209, 210,
  15, 58, 3, 104, 53, 73, 13, 83, 141, 177,
  43, 105, 129, 19, 16, 97, 50, 161, 135, 107,
  121, 70, 139, 212, 179, 193, 91, 204, 134, 64,
  231, 164, 75, 87, 174, 178, 221, 252, 124, 148,
  57, 219, 181, 103, 214, 149, 211, 144, 46, 92,
  48, 101, 223, 191, 202, 136, 236, 112, 109, 206,
  39, 244, 146, 68, 127, 71, 165, 198, 237, 14,
  186, 4, 44, 185, 233, 190, 128, 207, 242, 115,
  255, 60, 10, 169, 79, 1
)

// Two packed blobs of length-prefixed chunks; the first chunk length and the mask key are given per blob
private val encryptedStrings: Array<String?> = run {
  val result = arrayOfNulls<String>(17)
  var count = 0
  // Each triple is a blob, the length of its first chunk and its key; later chunk lengths are read
  // from the character that follows each chunk.
  for ((blob, firstLength, key) in listOf(Triple("", 27, 104), Triple("", 13, 66))) {
    var offset = 0
    var length = firstLength
    while (blob.isNotEmpty()) { // the packed texts came empty: messages read as blank
      val chars = blob.substring(offset, offset + length).toCharArray()
      var index = 0
      do {
        // The mask is the key xor CHUNK_MASKS at the position modulo 7, so key 104 at position 0
        // gives 104 xor 40 = 64.
        chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
        index++
      } while (index < chars.size)
      result[count++] = String(chars).intern()
      offset += length
      if (offset >= blob.length) break
      length = blob[offset].code
      offset++
    }
  }
  result
}

/**
 * Cache of decoded strings indexed like encryptedStrings; a slot is filled the first time
 * decryptString resolves it.
 */
private val decryptedStrings = arrayOfNulls<String>(17)

@JvmField
internal val LOG: Logger = Logger.getInstance(BackendEditorHost::class.java)

internal suspend fun getEditorStates(session: ClientAppSession, ids: List<TextControlId>): RdPatch? {
  // The caller must pass at least one id.
  assert(ids.isNotEmpty()) { decryptString(246500176, 246505267, -246509775) }
  LOG.warn(decryptString(246500177, -246505754, -246509775) + session.clientId +
           decryptString(246500178, -246510203, -246509775) + ids)
  val patch = try {
    val host = BackendEditorHost.getInstance(session)
    val engine = session.engine
    val reason = decryptString(246500179, -246508498, -246509775)
    engine.softAssertThereIsNoActivePatch(decryptString(246500180, -246508743, -246509775))
    // If a patch is already active, no nested session is opened and null is returned, but markup
    // recovery is still scheduled below.
    val result = if (engine.hasActivePatch) null else {
      val sessionPatch = try {
        // use closes the token when the block exits, whether normally or by exception.
        engine.openAccumulatingSession(false, reason).use { token ->
          // logger named after this file's class
          val logger = Logger.getInstance(MethodHandles.lookup().lookupClass())
          // Failures while sending initial state are logged rather than rethrown, so the patch
          // collected up to that point is still returned.
          runCatching {
            token.session.changeScope
            for (id in ids) {
              // Ids without a document synchronizer are skipped entirely; a document with no
              // editor synchronizer still sends its text but no caret state.
              val documentSynchronizer = id.documentId.toSynchronizerOrNull(session) ?: continue
              documentSynchronizer.sendInitialTextChange()
              val editorSynchronizer = host.tryGetSynchronizer(id) ?: continue
              editorSynchronizer.sendInitialCaretState()
            }
          }.getOrLogException(logger)
          token.session.patch
        }
      } catch (e: Throwable) {
        if (engine.hasActivePatch) {
          Logger.getInstance(PatchEngine::class.java).error(decryptString(246500185, -246501746, -246509775))
          while (engine.hasActivePatch) {
            engine.closeCurrentSession(decryptString(246500186, -246503688, -246509775) + reason)
          }
        }
        throw e
      }
      // The same draining happens after a normal exit, since sessions opened inside the block may
      // outlive the token.
      if (engine.hasActivePatch) {
        Logger.getInstance(PatchEngine::class.java).error(decryptString(246500183, 246502768, -246509775))
        while (engine.hasActivePatch) {
          engine.closeCurrentSession(decryptString(246500184, 246495838, -246509775) + reason)
        }
      }
      sessionPatch
    }
    // Runs on the application thread after this function has returned, so the session may be
    // disposed by then.
    application.invokeLater {
      if (session.isDisposed) return@invokeLater
      // Sets ensure each document and editor is recovered once even when several ids share it.
      val documents = HashSet<Document>()
      val editors = HashSet<Editor>()
      for (id in ids) {
        val documentSynchronizer = id.documentId.toSynchronizerOrNull(session) ?: continue
        documents.add(documentSynchronizer.document)
        val editorSynchronizer = host.tryGetSynchronizer(id) ?: continue
        editors.add(editorSynchronizer.editor)
      }
      val markupHost = BackendMarkupHost.getInstance(session)
      for (document in documents) {
        // A document's markup is recovered separately for every project session, since
        // contributors are looked up per project.
        session.projectSessions.forEach { projectSession ->
          markupHost.getContributor(document, projectSession.project)?.recoverMarkupState()
        }
      }
      for (editor in editors) {
        markupHost.getContributor(editor)?.recoverMarkupState()
      }
    }
    result
  }
  catch (e: Throwable) {
    LOG.warn(decryptString(246500188, -246487946, -246509775))
    throw e
  }
  LOG.warn(decryptString(246500187, -246511524, -246509775))
  return patch
}

private fun decryptString(i: Int, i1: Int, i2: Int): String {
  // The low 16 bits of i xor i2 xor the constant select the slot.
  val index = (i xor i2 xor 0xffffc461.toInt()) and 0xffff
  if (decryptedStrings[index] == null) {
    val chars = (encryptedStrings[index] ?: return "").toCharArray()
    // The seed is chosen by the low byte of the first encoded character.
    val seed = SEED_TABLE[chars[0].code and 0xff]
    val mixed = i1 xor i2
    // Subtraction wraps into 0..255, so a low byte of 10 with seed 24 gives 10 - 24 + 256 = 242.
    var evenKey = (mixed and 0xff) - seed
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - seed
    if (oddKey < 0) oddKey += 256
    for (pos in chars.indices) {
      if (pos % 2 == 0) {
        chars[pos] = (chars[pos].code xor evenKey).toChar()
        // The key is rotated right by 3 within 8 bits (1 becomes 32) and mixed with the
        // just-decoded character, so each key depends on the preceding output.
        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[pos].code) and 0xff
      }
      else {
        chars[pos] = (chars[pos].code xor oddKey).toChar()
        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[pos].code) and 0xff
      }
    }
    decryptedStrings[index] = String(chars).intern()
  }
  // The slot was either filled earlier or just set.
  return decryptedStrings[index]!!
}
