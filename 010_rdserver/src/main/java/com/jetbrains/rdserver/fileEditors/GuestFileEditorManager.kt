/*
 * Keeps, for one client session of a project, the editor composites that client has open and which
 * one is selected, and reports open, close and selection changes to project message-bus listeners
 * and to the client. Opening checks permission, file size and providers, binds the document, then
 * runs doOpenInEdt on the EDT; that reuses or registers a composite, selects it and asks
 * BackendFileEditorHost to show it on the client. The composites list and the selectedComposite
 * flow are the shared state; every selection change goes through changeSelection, which also moves
 * focus marks. Log and error texts are fetched by id from scrambled tables in the companion and
 * cached once decoded.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.readAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.components.serviceAsync
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.impl.ad.v2.AdTheManagerV2
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerEvent
import com.intellij.openapi.fileEditor.FileEditorManagerKeys
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.FileOpenedSyncListener
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.ex.FileEditorProviderManager
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.fileEditor.ex.IdeDocumentHistory
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.impl.EditorCompositeModel
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.fileEditor.impl.IdeDocumentHistoryImpl
import com.intellij.openapi.fileEditor.impl.PrecomputedFlow
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileUtil
import com.intellij.platform.util.coroutines.childScope
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.RdEditorAreaFocusLocation
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.document.BackendDocumentHost
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.ui.BackendUserFocusHost
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

class GuestFileEditorManager(private val session: ClientProjectSession) : LifetimedService(), ClientFileEditorManager {
    companion object {
        /**
         * Looks the manager up as the session's ClientFileEditorManager service; with no service
         * registered it throws with a message naming the session, and the cast throws
         * ClassCastException if another implementation is registered.
         */
        fun getInstance(session: ClientProjectSession): GuestFileEditorManager {
            // toInt keeps only the low 32 bits of the literal; the same salt goes into both the
            // slot index and the key mixing inside decrypt.
            val salt = 23658328469266L.toInt()
            return (session.getService(ClientFileEditorManager::class.java)
                ?: error(companionString(-1648598460 - 4888, 1648598460 + 7202, salt) + session)) as GuestFileEditorManager
        }

        // Strings are kept encrypted and decoded on first use.
        private val encryptedStrings: Array<String> = mutableListOf<String>().apply {
            // Seven-entry XOR pattern shared by both splits; entries are cycled by character
            // position modulo 7.
            val mask = intArrayOf(38, 86, 69, 126, 45, 3, 32)
            // Order matters: chunks from this call take the lower indices and the next call's
            // chunks are appended after them.
            splitStringBlob("", 7, 97, mask, this)
            splitStringBlob("", 96, 50, mask, this)
        }.toTypedArray()
        /**
         * One cache slot per decoded text; a null slot means that index has not been decoded yet.
         */
        private val decryptedStrings = arrayOfNulls<String>(51)
        /**
         * A 256-entry table indexed by the low byte of a scrambled text's first character; the
         * value read is subtracted from both starting keys in decrypt.
         */
        private val stringShifts = intArrayOf(
            227, 22, 179, 103, 152, 38, 33, 73, 212, 111, 226, 135, 248, 151, 163, 129,
            114, 113, 121, 12, 245, 69, 236, 173, 56, 117, 207, 160, 89, 62, 195, 233,
            86, 100, 232, 162, 244, 15, 18, 238, 242, 213, 178, 141, 35, 167, 205, 146,
            166, 140, 176, 59, 90, 175, 214, 41, 20, 249, 63, 27, 45, 25, 6, 29,
            198, 133, 223, 157, 80, 231, 126, 230, 197, 61, 188, 28, 182, 92, 208, 21,
            36, 3, 122, 108, 44, 159, 39, 161, 72, 76, 192, 194, 241, 177, 9, 222,
            107, 60, 104, 50, 201, 234, 139, 91, 187, 243, 4, 105, 0, 217, 229, 142,
            199, 52, 13, 120, 237, 119, 148, 211, 46, 216, 66, 87, 228, 43, 220, 8,
            16, 24, 253, 67, 11, 150, 54, 190, 124, 7, 247, 251, 240, 224, 143, 42,
            110, 79, 102, 185, 219, 169, 99, 85, 168, 77, 57, 55, 196, 93, 64, 53,
            209, 112, 202, 75, 30, 134, 193, 136, 83, 65, 246, 19, 26, 51, 255, 49,
            98, 200, 5, 106, 164, 158, 189, 2, 74, 127, 23, 88, 40, 96, 210, 145,
            252, 128, 221, 147, 37, 34, 58, 94, 153, 82, 95, 149, 132, 17, 68, 10,
            109, 81, 180, 47, 138, 172, 183, 48, 174, 123, 31, 165, 184, 225, 14, 206,
            154, 130, 215, 250, 144, 254, 84, 171, 118, 78, 239, 125, 218, 131, 70, 97,
            170, 115, 156, 137, 32, 186, 191, 204, 1, 101, 71, 116, 155, 203, 235, 181,
        )

        /**
         * Separate table set for the companion's own messages, with its own mask and key, so its
         * indices do not collide with the instance messages.
         */
        private val companionEncryptedStrings: Array<String> = mutableListOf<String>().apply {
            splitStringBlob("", 7, 78, intArrayOf(21, 80, 83, 4, 77, 87, 118), this)
        }.toTypedArray()
        /**
         * Three slots, matching the companion table; filled lazily like decryptedStrings.
         */
        private val companionDecryptedStrings = arrayOfNulls<String>(3)
        /**
         * Shift table for the companion set, used exactly like stringShifts.
         */
        private val companionStringShifts = intArrayOf(
            182, 18, 6, 92, 161, 27, 12, 14, 168, 29, 54, 191, 150, 36, 173, 83,
            15, 79, 140, 136, 176, 153, 17, 122, 3, 58, 113, 75, 197, 234, 63, 200,
            246, 100, 2, 207, 129, 187, 192, 160, 52, 133, 62, 205, 48, 213, 5, 221,
            210, 104, 50, 31, 242, 222, 7, 203, 255, 111, 120, 70, 152, 188, 170, 226,
            84, 166, 220, 201, 86, 228, 248, 57, 193, 167, 41, 123, 196, 243, 91, 253,
            251, 68, 158, 121, 60, 110, 232, 71, 64, 93, 126, 247, 127, 56, 141, 211,
            252, 130, 34, 156, 149, 30, 96, 105, 145, 208, 82, 101, 135, 186, 219, 37,
            99, 216, 204, 233, 23, 39, 239, 241, 143, 165, 236, 22, 215, 20, 223, 13,
            240, 128, 67, 115, 98, 209, 118, 231, 85, 172, 230, 195, 119, 224, 180, 74,
            103, 124, 16, 139, 177, 21, 249, 225, 78, 214, 218, 38, 81, 4, 184, 190,
            95, 66, 202, 206, 19, 97, 154, 198, 42, 72, 146, 28, 51, 175, 134, 116,
            94, 125, 235, 55, 43, 194, 76, 77, 46, 138, 174, 212, 44, 155, 53, 47,
            87, 112, 144, 229, 179, 132, 109, 250, 117, 162, 227, 1, 164, 45, 32, 189,
            159, 24, 49, 59, 33, 147, 69, 80, 35, 163, 106, 107, 157, 237, 137, 183,
            185, 9, 102, 73, 0, 178, 142, 10, 25, 148, 238, 254, 11, 8, 245, 131,
            108, 151, 181, 90, 61, 65, 217, 199, 26, 244, 89, 88, 114, 40, 171, 169,
        )

        // The first chunk has a fixed length, every following chunk is preceded by a char holding its length.
        private fun splitStringBlob(blob: String, firstLength: Int, key: Int, mask: IntArray, out: MutableList<String>) {
            // Walks the blob chunk by chunk, appending each unscrambled chunk to out in order, so
            // a text's index is its chunk position.
            var start = 0
            var length = firstLength
            while (true) {
                // substring throws if a length char points past the end of the blob.
                val chars = blob.substring(start, start + length).toCharArray()
                for (j in chars.indices) {
                    // Each char is XORed with key xor the cycled mask entry; for example, with key
                    // 5 and a mask entry of 3 the char is XORed with 6.
                    chars[j] = (chars[j].code xor (key xor mask[j % 7])).toChar()
                }
                // Interned, so repeated equal chunks share one String instance.
                out += String(chars).intern()
                start += length
                // Stops exactly when the last chunk ends at the blob's end; no length char follows
                // the final chunk.
                if (start >= blob.length) return
                // The char right after a chunk is read as the next chunk's length and skipped
                // before slicing.
                length = blob[start].code
                start++
            }
        }

        /**
         * Decodes instance messages from the main tables, using index mask 0x1b3c.
         */
        private fun decryptString(id: Int, key: Int, salt: Int): String =
            decrypt(encryptedStrings, decryptedStrings, stringShifts, 0x1b3c, id, key, salt)

        /**
         * Decodes companion messages from the companion tables, using their own index mask.
         */
        private fun companionString(id: Int, key: Int, salt: Int): String =
            decrypt(companionEncryptedStrings, companionDecryptedStrings, companionStringShifts, 0xffffe03f.toInt(), id, key, salt)

        private fun decrypt(
            encrypted: Array<String>,
            cache: Array<String?>,
            shifts: IntArray,
            indexMask: Int,
            id: Int,
            key: Int,
            salt: Int,
        ): String {
            // Callers pass id as an arithmetic expression; only the low 16 bits of id xor salt xor
            // indexMask pick the slot, so the result must be below the table size or the array
            // access throws.
            val index = (id xor salt xor indexMask) and 0xffff
            // A cache hit returns without touching the key, so the first successful decode of a
            // slot is what later calls get.
            cache[index]?.let { return it }
            val chars = encrypted[index].toCharArray()
            // The first scrambled character selects the shift, so each text carries its own offset
            // into the shift table.
            val shift = shifts[chars[0].code and 0xff]
            val mixed = key xor salt
            // Even positions start from the low byte of key xor salt minus the shift, wrapped into
            // 0..255; a byte of 10 with a shift of 30 gives -20, then 236.
            var even = (mixed and 0xff) - shift
            if (even < 0) even += 256
            // Odd positions start from the second byte of key xor salt, wrapped the same way.
            var odd = ((mixed and 0xffff) ushr 8) - shift
            if (odd < 0) odd += 256
            // Even and odd positions use separate running keys that alternate, char by char.
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor even).toChar()
                    // After each char the key is rotated right by 3 within 8 bits and mixed with
                    // the decoded char, so every char depends on all earlier chars of the same
                    // parity.
                    even = ((even ushr 3 or (even shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor odd).toChar()
                    odd = ((odd ushr 3 or (odd shl 5)) xor chars[j].code) and 0xff
                }
            }
            // Interned and stored, so later calls with the same slot return this instance straight
            // from the cache.
            val decrypted = String(chars).intern()
            cache[index] = decrypted
            return decrypted
        }
    }

    /**
     * CopyOnWriteArrayList, so loops here and in dispose iterate a snapshot while removeComposite
     * mutates the list. It can hold several composites for one file when a file is opened with
     * reuseOpen off; order is registration order.
     */
    private val composites = CopyOnWriteArrayList<EditorComposite>()
    /**
     * A state flow rather than a plain field, so getSelectedEditorWithProviderFlow can follow it;
     * null means nothing is selected.
     */
    private val selectedComposite = MutableStateFlow<EditorComposite?>(null)

    /**
     * Builds, records and binds a new composite for file; returns null only when the file cannot
     * be bound to the application session.
     */
    @RequiresEdt
    private fun registerComposite(file: VirtualFile, providers: List<FileEditorProvider>): EditorComposite? {
        // Must run on the EDT because editors are created here; the assertion fails fast
        // otherwise.
        ThreadingAssertions.assertEventDispatchThread()
        // The id comes from binding the file to the app session; without it the client could not
        // address the composite, so the caller reports failure.
        val fileId = file.bind(session.appSession, true) ?: return null
        val salt = 103526927641186L.toInt()
        LOG.info(decryptString(1035977280 - 37089, -1035977280 + 47203, salt) + file.presentableUrl +
                 decryptString(1035977280 - 37092, -1035977280 + 30622, salt) + session.clientId)
        // One editor per provider, except that a provider is skipped when any
        // BackendFileEditorModelCreator extension accepts this session, file and provider. A
        // provider whose createEditor throws is logged and dropped, so the composite may have
        // fewer editors than providers, or none.
        val editors = providers.mapNotNull { provider ->
            runCatching {
                if (BackendFileEditorModelCreator.EP.findFirstSafe { it.accept(session, file, provider) } != null) {
                    return@runCatching null
                }
                provider.createEditor(session.project, file).also { editor ->
                    editor.putUserData(FileEditorManagerKeys.DUMB_AWARE, DumbService.isDumbAware(provider))
                }
            }.getOrLogException(LOG)?.let {
                FileEditorWithProvider(it, provider)
            }
        }
        // A PrecomputedFlow over a fixed model built from the editors created above.
        val emfFlow = PrecomputedFlow(EditorCompositeModel(editors), false)
        // The composite runs in a child of the project-level GuestFileEditorManagerScopeHolder
        // scope, so cancelling that scope also cancels it.
        val composite = createComposite(
            file,
            session.project.service<GuestFileEditorManagerScopeHolder>().coroutineScope
                .childScope(decryptString(1035977280 - 37094, -1035977280 + 23563, salt)),
            emfFlow
        )
        // Added before binding, so the host sees a composite this manager already tracks.
        composites += composite

        // Links the composite to the file id on the client side.
        BackendFileEditorHost.getInstance(session).bindComposite(fileId, composite)
        return composite
    }

    override fun createComposite(
        file: VirtualFile,
        coroutineScope: CoroutineScope,
        model: Flow<EditorCompositeModel>,
    ): EditorComposite {
        // Every composite made here is a BackendEditorComposite tied to the session's project.
        return BackendEditorComposite(file, model, session.project, coroutineScope)
    }

    /**
     * Follows getComposite's priority, so the selected composite wins when it shows this file.
     */
    override fun getSelectedEditorWithProvider(file: VirtualFile): FileEditorWithProvider? {
        val editor = getComposite(file)?.selectedWithProvider
        return editor
    }

    override fun getSelectedEditor(): FileEditor? {
        // Null when nothing is selected or the selected composite has no selected editor.
        return selectedComposite.value?.selectedWithProvider?.fileEditor
    }

    override fun getSelectedEditorWithProvider(): FileEditorWithProvider? {
        return selectedComposite.value?.selectedWithProvider
    }

    /**
     * flatMapLatest drops the old composite's flow whenever the selection switches; a null
     * selection emits a single null.
     */
    override fun getSelectedEditorWithProviderFlow() = selectedComposite.flatMapLatest {
        it?.selectedWithProviderFlow ?: flowOf(null)
    }

    /**
     * At most one element, since only one composite is selected at a time.
     */
    override fun getSelectedEditors(): List<FileEditor> {
        return getSelectedEditor()?.let { listOf(it) } ?: emptyList()
    }

    override fun getSelectedTextEditor(): Editor? {
        // Null also when the selected editor is not a TextEditor.
        return getSelectedEditor().let { it as? TextEditor }?.editor
    }

    override fun getEditors(file: VirtualFile): List<FileEditor> {
        return getEditorsWithProviders(file).map { it.fileEditor }
    }

    /**
     * Prefers the selected composite if it shows this file; otherwise the earliest registered
     * composite for the file, or null.
     */
    override fun getComposite(file: VirtualFile): EditorComposite? {
        val composite = selectedComposite.value?.takeIf { it.file == file }
        if (composite != null) {
            return composite
        }

        return getAllComposites(file).firstOrNull()
    }


    // FileEditor is not strongly tied to a file
    override fun getComposite(editor: FileEditor): EditorComposite? {
        // The selected composite is checked first; after that any composite containing the editor
        // is returned, whatever file it belongs to.
        selectedComposite.value?.let {
            if (it.file == editor.file && it.allEditors.contains(editor)) return it
        }
        return composites.firstOrNull { it.allEditors.contains(editor) }
    }

    override fun getAllComposites(file: VirtualFile): List<EditorComposite> {
        // All copies of the file, in registration order; empty when the file is not open.
        return composites.filter { it.file == file }
    }

    override fun getAllComposites(): List<EditorComposite> {
        // A copy, so callers cannot change the internal list.
        return composites.toList()
    }

    /**
     * Concatenates editors of every copy of the file in registration order, so the same provider
     * can appear more than once.
     */
    override fun getEditorsWithProviders(file: VirtualFile): List<FileEditorWithProvider> {
        val result = ArrayList<FileEditorWithProvider>()
        for (composite in getAllComposites(file)) {
            result.addAll(composite.allEditorsWithProviders)
        }

        return result
    }

    /**
     * Removes one composite and disposes it; no file-closed or selection events are published
     * here, so callers publish them.
     */
    override fun removeComposite(composite: EditorComposite) {
        val salt = 23219140937748L.toInt()
        LOG.info(decryptString(547741530 - 3127, -547741530 + 18701, salt) + composite.file.presentableUrl +
                 decryptString(547741530 - 3126, -547741530 - 2990, salt) + session.clientId)
        // Clears the selection only if this composite is the selected one, without publishing
        // selectionChanged.
        selectedComposite.compareAndSet(composite, null)
        composites.remove(composite)
        // Disposal releases the composite and its editors; the composite must not be used
        // afterwards.
        Disposer.dispose(composite)
    }

    override fun getSelectedFile(): VirtualFile? {
        return selectedComposite.value?.file
    }

    override fun getSelectedFiles(): List<VirtualFile> {
        return getSelectedFile()?.let { listOf(it) } ?: emptyList()
    }

    override fun setSelectedEditor(file: VirtualFile, providerId: String) {
        // Does nothing when the file has no composite.
        getComposite(file)?.setSelectedEditor(providerId)
    }

    /**
     * Blocking open: checks run on the caller's thread, then the calling thread waits for the EDT
     * work.
     */
    override fun openFile(file: VirtualFile, options: FileEditorOpenOptions): FileEditorComposite {
        val salt = 33618671544456L.toInt()
        // The guard keeps the message from being built when debug logging is off.
        if (LOG.isDebugEnabled) {
            LOG.debug(decryptString(1962511110 + 10421, 1962511110 + 14490, salt) + file.canonicalPath)
        }

        // Files hidden from this client return EMPTY with only a warning and no client
        // notification.
        val isVisible = ClientPermissionManager.getInstance(session).isVisible(file)
        if (!isVisible) {
            LOG.warn(decryptString(1962511110 + 10398, -1962511110 - 7027, salt) + session.clientId +
                     decryptString(1962511110 + 10399, -1962511110 - 21952, salt) + file)
            return FileEditorComposite.EMPTY
        }
        // Oversized files are refused before any provider lookup, and the client is told why.
        if (VirtualFileUtil.isTooLarge(file)) {
            LOG.info(decryptString(1962511110 + 10400, -1962511110 - 27593, salt) + file.name +
                     decryptString(1962511110 + 10401, 1962511110 + 25128, salt) + session.clientId +
                     decryptString(1962511110 + 10394, -1962511110 - 979, salt) + file.length)
            showUnableToOpenFileNotification(session, file, SplitBackendBundle.message(
                decryptString(1962511110 + 10395, -1962511110 - 23580, salt)))
            return FileEditorComposite.EMPTY
        }

        val project = session.project
        val providers = FileEditorProviderManager.getInstance().getProviderList(project, file)
        // With no provider the file cannot be shown; the client gets a notification and EMPTY is
        // returned.
        if (providers.isEmpty()) {
            LOG.info(decryptString(1962511110 + 10396, -1962511110 - 8214, salt) + file +
                     decryptString(1962511110 + 10397, -1962511110 - 11065, salt) + session.clientId +
                     decryptString(1962511110 + 10406, 1962511110 + 17237, salt))
            showUnableToOpenFileNotification(
                session,
                file,
                SplitBackendBundle.message(decryptString(1962511110 + 10407, -1962511110 - 19721, salt))
            )
            return FileEditorComposite.EMPTY
        }

        // The document binding is set up before any composite exists, so the client document is
        // available when the editor opens.
        file.bindDocEntity()

        val fileEditorManager = FileEditorManagerEx.getInstanceEx(project)
        var composite: FileEditorComposite = FileEditorComposite.EMPTY
        // invokeAndWait blocks until doOpenInEdt finishes, so the captured composite is set before
        // it is returned.
        ApplicationManager.getApplication().invokeAndWait {
            composite = doOpenInEdt(file, options, project, providers, fileEditorManager)
        }
        return composite
    }

    /**
     * Suspending version of openFile with the same checks in the same order; the steps differ only
     * in how they reach read access, services and the EDT.
     */
    override suspend fun openFileAsync(file: VirtualFile, options: FileEditorOpenOptions): FileEditorComposite {
        val salt = 108427312175417L.toInt()
        if (LOG.isDebugEnabled) {
            LOG.debug(decryptString(862833810 - 51827, 862833810 - 43626, salt) + file.canonicalPath)
        }

        // Permission is checked inside a read action because this code is not on the EDT.
        val isVisible = readAction { ClientPermissionManager.getInstance(session).isVisible(file) }
        if (!isVisible) {
            LOG.warn(decryptString(862833810 - 51828, -862833810 + 50128, salt) + session.clientId +
                     decryptString(862833810 - 51833, 862833810 - 32247, salt) + file)
            return FileEditorComposite.EMPTY
        }
        if (VirtualFileUtil.isTooLarge(file)) {
            LOG.info(decryptString(862833810 - 51839, -862833810 + 45543, salt) + file.name +
                     decryptString(862833810 - 51840, -862833810 + 50434, salt) + session.clientId +
                     decryptString(862833810 - 51834, -862833810 + 37825, salt) + file.length)
            showUnableToOpenFileNotification(session, file, SplitBackendBundle.message(
                decryptString(862833810 - 51831, -862833810 + 36024, salt)))
            return FileEditorComposite.EMPTY
        }

        val project = session.project
        // Providers are fetched with the suspending API instead of getProviderList.
        val providers = FileEditorProviderManager.getInstance().getProvidersAsync(project, file)
        if (providers.isEmpty()) {
            LOG.info(decryptString(862833810 - 51839, -862833810 + 45543, salt) + file +
                     decryptString(862833810 - 51840, -862833810 + 50434, salt) + session.clientId +
                     decryptString(862833810 - 51832, 862833810 - 31955, salt))
            showUnableToOpenFileNotification(
                session,
                file,
                SplitBackendBundle.message(decryptString(862833810 - 51821, -862833810 + 25617, salt))
            )
            return FileEditorComposite.EMPTY
        }

        file.bindDocEntity()

        val fileEditorManager = project.serviceAsync<FileEditorManager>() as FileEditorManagerEx
        // Switches to the EDT only for the composite work and resumes on the caller's dispatcher
        // afterwards.
        return withContext(Dispatchers.EDT) {
            doOpenInEdt(file, options, project, providers, fileEditorManager)
        }
    }

    /**
     * Shared by both open paths; must run on the EDT because registerComposite asserts it.
     */
    private fun GuestFileEditorManager.doOpenInEdt(file: VirtualFile, options: FileEditorOpenOptions, project: Project, providers: List<FileEditorProvider>, sharedFileEditorManager: FileEditorManagerEx): FileEditorComposite {
        val salt = 82409368138480L.toInt()
        val bus = project.messageBus

        val existingComposite = getComposite(file)
        // An existing composite is reused only when reuseOpen is set; otherwise a further copy is
        // registered even if the file is already open.
        val (composite, isNewComposite) = if (existingComposite != null && options.reuseOpen) {
            existingComposite to false
        } else {
            val newComposite = registerComposite(file, providers)
            // A null result means the file could not be bound, so the client is notified and
            // nothing is published.
            if (newComposite == null) {
                LOG.info(decryptString(1830654690 - 26888, -1830654690 + 24958, salt) + file +
                         decryptString(1830654690 - 26887, -1830654690 + 26267, salt) + session.clientId +
                         decryptString(1830654690 - 26874, 1830654690 - 13114, salt))
                showUnableToOpenFileNotification(session, file)
                return FileEditorComposite.EMPTY
            }

            LOG.info(decryptString(1830654690 - 26873, 1830654690 - 6969, salt) + options +
                     decryptString(1830654690 - 26872, 1830654690 - 15588, salt) + (existingComposite == null))

            // beforeFileOpened fires only for new composites, and before they are selected or
            // requested on the client.
            bus.syncPublisher(FileEditorManagerListener.Before.FILE_EDITOR_MANAGER).beforeFileOpened(sharedFileEditorManager, file)
            newComposite to true
        }

        // managing selection
        if (options.selectAsCurrent) {
            // Selection events are not published immediately; changeSelection defers them through
            // notifyPublisher.
            setSelectedComposite(composite)
        }

        // notify client
        composite.let { BackendFileEditorHost.getInstance(session).requestEditorOpeningOnClient(it, options) }
        // Runs for reused composites too, so reopening an already open file still updates
        // navigation history.
        IdeDocumentHistory.getInstance(project).onSelectionChanged()

        // Open events fire only for new composites: both synchronous topics first, then fileOpened
        // deferred.
        if (isNewComposite) {
            val allEditorsWithProviders: List<FileEditorWithProvider> = composite.allEditorsWithProviders
            bus.syncPublisher<FileOpenedSyncListener>(FileOpenedSyncListener.TOPIC).fileOpenedSync(sharedFileEditorManager, file, allEditorsWithProviders)
            bus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER).fileOpenedSync(sharedFileEditorManager, file, allEditorsWithProviders)
            sharedFileEditorManager.notifyPublisher {
                // The deferred fileOpened is skipped if every copy of the file was closed before
                // the callback ran.
                if (isFileOpen(file)) {
                    bus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER).fileOpened(sharedFileEditorManager, file)
                }
            }
        }

        return composite
    }

    /**
     * closeAllCopies only adds a request to the host that starts from the first copy; every local
     * composite for the file is removed either way.
     */
    override fun closeFile(file: VirtualFile, closeAllCopies: Boolean) {
        if (LOG.isDebugEnabled) {
            LOG.debug(decryptString(2145353760 + 37796, 2145353760 + 64035, 119234732493009L.toInt()) + file.canonicalPath)
        }

        val composites = getAllComposites(file)
        // Nothing open means no events at all.
        if (composites.isEmpty()) return
        if (closeAllCopies) {
            BackendFileEditorHost.getInstance(session).closeFileWithCopies(composites[0])
        }

        val project = session.project
        val manager = FileEditorManagerEx.getInstanceEx(project)
        try {
            val bus = project.messageBus
            // beforeFileClosed fires once per file, not once per copy.
            bus.syncPublisher(FileEditorManagerListener.Before.FILE_EDITOR_MANAGER).beforeFileClosed(manager, file)

            for (composite in composites) {
                removeComposite(composite)
            }
        }
        finally {
            // Runs in finally, so fileClosed is still scheduled when a removal throws; it is
            // dropped if this service's lifetime has ended by then.
            manager.notifyPublisher {
                if (!serviceLifetime.isAlive) return@notifyPublisher
                val bus = project.messageBus
                bus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER).fileClosed(manager, file)
            }
        }
    }

    override fun isFileOpen(file: VirtualFile): Boolean {
        // True while at least one composite exists for the file.
        return getComposite(file) != null
    }

    /**
     * selectedComposite is not assigned here; changeSelection does that later inside its deferred
     * callback.
     */
    private fun setSelectedComposite(composite: EditorComposite?) {
        // Reselecting the current composite changes nothing.
        if (composite == selectedComposite.value) return

        val oldEditorWithProvider = selectedComposite.value?.selectedWithProvider
        val newEditorWithProvider = composite?.selectedWithProvider
        changeSelection(oldEditorWithProvider, newEditorWithProvider)
    }

    /**
     * Public entry for selection changes, also used when only the editor inside a composite
     * changes.
     */
    fun changeSelection(oldEditorWithProvider: FileEditorWithProvider?, newEditorWithProvider: FileEditorWithProvider?) {
        // Equal pairs, including two nulls, are ignored.
        if (oldEditorWithProvider == newEditorWithProvider) return

        val manager = FileEditorManagerEx.getInstanceEx(session.project)
        // The change is deferred through the shared manager's notifyPublisher; it is skipped if
        // this service has ended by the time it runs.
        manager.notifyPublisher {
            if (serviceLifetime.isNotAlive) return@notifyPublisher

            val oldSelectedEditor = oldEditorWithProvider?.fileEditor
            val newSelectedEditor = newEditorWithProvider?.fileEditor
            // Despite its name this holds the composite that contains the new editor, or null if
            // no composite does.
            val newSelectedFile = newSelectedEditor?.let { getComposite(it) }

            // Focus marks move before the selection itself is updated.
            updateFocusedEditor(newSelectedEditor)

            // on the controller the selection change runs as an undoable command
            val isOnGuest = session.isController
            executeAsCommandIf(isOnGuest) {
                val salt = 130448781044927L.toInt()
                LOG.info(decryptString(2034337470 - 3857, -2034337470 + 16293, salt) + session.clientId +
                         decryptString(2034337470 - 3858, 2034337470 - 6247, salt) + oldSelectedEditor +
                         decryptString(2034337470 - 3851, 2034337470 - 8339, salt) + newSelectedEditor)

                // The new editor is selected inside its composite. If it is null or belongs to no
                // composite, the old pair is kept, so the comparison below fails and nothing is
                // published.
                val selectedFileEditorWithProvider = if (newEditorWithProvider != null && newSelectedFile != null) {
                    newSelectedFile.setSelectedEditor(newEditorWithProvider)
                    newEditorWithProvider
                }
                else {
                    oldEditorWithProvider
                }

                // The flow is updated first so listeners reading the selection see the new value,
                // then selectionChanged is published and history is updated.
                if (selectedFileEditorWithProvider != oldEditorWithProvider) {
                    selectedComposite.value = newSelectedFile

                    val event = FileEditorManagerEvent(manager, oldEditorWithProvider, newEditorWithProvider)

                    session.project.messageBus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER).selectionChanged(event)
                    (IdeDocumentHistory.getInstance(session.project) as IdeDocumentHistoryImpl).onSelectionChanged()
                }
            }
        }
    }

    override fun getAllFiles(): List<VirtualFile> {
        // A LinkedHashSet drops repeated files from multiple copies and keeps first-registration
        // order.
        return composites.mapTo(LinkedHashSet()) { it.file }.toList()
    }

    override fun getAllEditors(): List<FileEditor> {
        // Editors from every copy are included, so one file can contribute several.
        val result = ArrayList<FileEditor>()
        for (composite in composites) {
            result.addAll(composite.allEditors)
        }
        return result
    }

    override fun dispose() {
        LOG.debug(decryptString(998884470 - 59262, -998884470 + 60064, 127282354636783L.toInt()))
        // Cleared directly, so no selectionChanged event is published on dispose.
        selectedComposite.value = null
        // The reference is dropped without unmarking the editor's focus.
        selectedEditor = null
        // Loops over a snapshot while removeComposite shrinks the list. Each composite gets
        // beforeFileClosed, removal, and a deferred fileClosed that is skipped once the project is
        // disposed, so a file with two copies sees both events twice.
        for (composite in composites) {
            val manager = FileEditorManagerEx.getInstanceEx(session.project)
            session.project.messageBus.syncPublisher(FileEditorManagerListener.Before.FILE_EDITOR_MANAGER)
                .beforeFileClosed(manager, composite.file)
            removeComposite(composite)
            manager.notifyPublisher {
                if (session.project.isDisposed) return@notifyPublisher
                session.project.messageBus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER)
                    .fileClosed(manager, composite.file)
            }
        }
    }

    // ----------------------- Focus handling

    private var selectedEditor: FileEditor? = null

    /**
     * Reapplies the focus mark for the current editor, for when the client's focus location
     * changes.
     */
    fun updateFocusedEditor() {
        updateFocusedEditor(selectedEditor)
    }

    /**
     * Unmarks the previous editor first; the new one is stored even when the editor area is not
     * focused, so a later call can mark it.
     */
    private fun updateFocusedEditor(newSelectedEditor: FileEditor?) {
        selectedEditor?.markAsFocused(false)
        selectedEditor = newSelectedEditor
        if (!isEditorAreaFocused()) return
        newSelectedEditor?.markAsFocused(true)
    }

    /**
     * Uses the client's current focus location reported by BackendUserFocusHost, not local Swing
     * focus.
     */
    private fun isEditorAreaFocused() = BackendUserFocusHost.getInstance(session).currentFocus is RdEditorAreaFocusLocation

    private fun FileEditor.markAsFocused(focused: Boolean) {
        // Marks the editor's component and, for text editors, also the inner content component.
        UIUtil.markAsFocused(component, focused)

        if (this !is TextEditor) return
        UIUtil.markAsFocused(editor.contentComponent, focused)
    }

    // ----------------------- Doc sync

    private fun VirtualFile.bindDocEntity() {
        // The callback hands each bound document to BackendDocumentHost for this client's
        // application session.
        AdTheManagerV2.getInstance().bindBackendDocEntity(this) { document ->
            BackendDocumentHost.getInstance(session.appSession).openDocument(document)
        }
    }
}
