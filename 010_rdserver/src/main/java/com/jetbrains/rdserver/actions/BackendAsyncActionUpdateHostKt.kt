/*
 * Turns what an action update session cached into wire models: presentations keyed by action id,
 * children lists of groups, and inline-action lists, returned together by dumpUpdateSessionCaches
 * as a triple. Each cached entry's action gets an id from BackendActionIdProvider, else its merge
 * id, else a dynamic id from the session's holder. Groups whose children were cached without a
 * presentation get presentations computed concurrently afterwards, and an optional target group is
 * checked, with problems logged as errors. Cache keys, the wrapper key name and log messages come
 * from decodeString, which lazily fills decodedStrings from the encodedStrings table.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.serviceAsync
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Built once when the file's properties initialize; it must come before
 * CompositeIdWrapperGroupKey, because top-level initializers run in textual order and that key
 * decodes from this table.
 */
private val encodedStrings = buildEncodedStrings()

/**
 * One slot per table entry (15, matching buildEncodedStrings); null means the entry has not been
 * decoded yet.
 */
private val decodedStrings = arrayOfNulls<String>(15)

/**
 * Shared by the internal code of this package under the BackendAsyncActionHost category.
 */
internal val LOG: Logger = Logger.getInstance(BackendAsyncActionHost::class.java)

/**
 * The key name is decoded during file initialization, so the decoder's arrays above must already
 * be set.
 */
val CompositeIdWrapperGroupKey: Key<List<AnAction>> = Key.create(decodeString(264237120 + 51862, 264237120 + 63687, 16965385125486L.toInt()))

// Entries of the string table are decoded on first use and cached.
private fun decodeString(slotKey: Int, cipherKey: Int, salt: Int): String {
	// The slot comes from slotKey, salt and a constant, kept to 16 bits; it must land in 0..14 or
	// the array access throws.
	val slot = (slotKey xor salt xor 0x44b5) and 0xffff

	// Only the first call for a slot decodes; later calls return the stored string.
	if (decodedStrings[slot] == null) {
		// Decoding works on a copy, so the encoded entry is left unchanged; the !! throws if the
		// slot was never filled.
		val cs = encodedStrings[slot]!!.toCharArray()
		val offset: Int

		// The low byte of the first encoded char selects an offset from this fixed 256-way table;
		// the else branch covers value 255.
		when ((cs[0].code and 0xff)) {
			0 -> offset = 175
			1 -> offset = 134
			2 -> offset = 84
			3 -> offset = 146
			4 -> offset = 228
			5 -> offset = 46
			6 -> offset = 67
			7 -> offset = 239
			8 -> offset = 204
			9 -> offset = 1
			10 -> offset = 24
			11 -> offset = 68
			12 -> offset = 158
			13 -> offset = 171
			14 -> offset = 114
			15 -> offset = 140
			16 -> offset = 235
			17 -> offset = 21
			18 -> offset = 28
			19 -> offset = 252
			20 -> offset = 20
			21 -> offset = 66
			22 -> offset = 54
			23 -> offset = 162
			24 -> offset = 182
			25 -> offset = 236
			26 -> offset = 207
			27 -> offset = 195
			28 -> offset = 105
			29 -> offset = 112
			30 -> offset = 212
			31 -> offset = 164
			32 -> offset = 3
			33 -> offset = 214
			34 -> offset = 250
			35 -> offset = 120
			36 -> offset = 80
			37 -> offset = 126
			38 -> offset = 167
			39 -> offset = 151
			40 -> offset = 168
			41 -> offset = 0
			42 -> offset = 141
			43 -> offset = 127
			44 -> offset = 148
			45 -> offset = 2
			46 -> offset = 153
			47 -> offset = 17
			48 -> offset = 57
			49 -> offset = 231
			50 -> offset = 166
			51 -> offset = 196
			52 -> offset = 243
			53 -> offset = 44
			54 -> offset = 198
			55 -> offset = 41
			56 -> offset = 83
			57 -> offset = 81
			58 -> offset = 10
			59 -> offset = 238
			60 -> offset = 6
			61 -> offset = 194
			62 -> offset = 47
			63 -> offset = 5
			64 -> offset = 104
			65 -> offset = 135
			66 -> offset = 163
			67 -> offset = 39
			68 -> offset = 16
			69 -> offset = 107
			70 -> offset = 176
			71 -> offset = 255
			72 -> offset = 249
			73 -> offset = 224
			74 -> offset = 233
			75 -> offset = 169
			76 -> offset = 199
			77 -> offset = 45
			78 -> offset = 34
			79 -> offset = 193
			80 -> offset = 149
			81 -> offset = 87
			82 -> offset = 245
			83 -> offset = 96
			84 -> offset = 216
			85 -> offset = 246
			86 -> offset = 52
			87 -> offset = 102
			88 -> offset = 156
			89 -> offset = 37
			90 -> offset = 123
			91 -> offset = 244
			92 -> offset = 36
			93 -> offset = 142
			94 -> offset = 131
			95 -> offset = 179
			96 -> offset = 13
			97 -> offset = 247
			98 -> offset = 210
			99 -> offset = 136
			100 -> offset = 22
			101 -> offset = 230
			102 -> offset = 125
			103 -> offset = 63
			104 -> offset = 51
			105 -> offset = 40
			106 -> offset = 38
			107 -> offset = 109
			108 -> offset = 111
			109 -> offset = 86
			110 -> offset = 184
			111 -> offset = 53
			112 -> offset = 251
			113 -> offset = 89
			114 -> offset = 137
			115 -> offset = 72
			116 -> offset = 211
			117 -> offset = 118
			118 -> offset = 190
			119 -> offset = 50
			120 -> offset = 138
			121 -> offset = 181
			122 -> offset = 14
			123 -> offset = 189
			124 -> offset = 186
			125 -> offset = 94
			126 -> offset = 200
			127 -> offset = 229
			128 -> offset = 55
			129 -> offset = 103
			130 -> offset = 119
			131 -> offset = 117
			132 -> offset = 78
			133 -> offset = 122
			134 -> offset = 58
			135 -> offset = 11
			136 -> offset = 143
			137 -> offset = 43
			138 -> offset = 82
			139 -> offset = 248
			140 -> offset = 209
			141 -> offset = 152
			142 -> offset = 124
			143 -> offset = 70
			144 -> offset = 242
			145 -> offset = 208
			146 -> offset = 177
			147 -> offset = 30
			148 -> offset = 90
			149 -> offset = 116
			150 -> offset = 150
			151 -> offset = 69
			152 -> offset = 12
			153 -> offset = 161
			154 -> offset = 101
			155 -> offset = 191
			156 -> offset = 18
			157 -> offset = 183
			158 -> offset = 206
			159 -> offset = 170
			160 -> offset = 60
			161 -> offset = 88
			162 -> offset = 93
			163 -> offset = 31
			164 -> offset = 178
			165 -> offset = 100
			166 -> offset = 174
			167 -> offset = 225
			168 -> offset = 65
			169 -> offset = 49
			170 -> offset = 106
			171 -> offset = 97
			172 -> offset = 129
			173 -> offset = 221
			174 -> offset = 157
			175 -> offset = 227
			176 -> offset = 99
			177 -> offset = 222
			178 -> offset = 226
			179 -> offset = 232
			180 -> offset = 203
			181 -> offset = 192
			182 -> offset = 48
			183 -> offset = 7
			184 -> offset = 27
			185 -> offset = 74
			186 -> offset = 19
			187 -> offset = 202
			188 -> offset = 9
			189 -> offset = 254
			190 -> offset = 42
			191 -> offset = 145
			192 -> offset = 218
			193 -> offset = 61
			194 -> offset = 32
			195 -> offset = 133
			196 -> offset = 147
			197 -> offset = 237
			198 -> offset = 91
			199 -> offset = 33
			200 -> offset = 165
			201 -> offset = 113
			202 -> offset = 253
			203 -> offset = 201
			204 -> offset = 85
			205 -> offset = 15
			206 -> offset = 139
			207 -> offset = 173
			208 -> offset = 187
			209 -> offset = 25
			210 -> offset = 155
			211 -> offset = 64
			212 -> offset = 172
			213 -> offset = 219
			214 -> offset = 220
			215 -> offset = 4
			216 -> offset = 130
			217 -> offset = 217
			218 -> offset = 108
			219 -> offset = 35
			220 -> offset = 241
			221 -> offset = 197
			222 -> offset = 121
			223 -> offset = 205
			224 -> offset = 56
			225 -> offset = 8
			226 -> offset = 159
			227 -> offset = 26
			228 -> offset = 76
			229 -> offset = 213
			230 -> offset = 75
			231 -> offset = 188
			232 -> offset = 144
			233 -> offset = 92
			234 -> offset = 180
			235 -> offset = 115
			236 -> offset = 185
			237 -> offset = 95
			238 -> offset = 59
			239 -> offset = 77
			240 -> offset = 160
			241 -> offset = 223
			242 -> offset = 79
			243 -> offset = 154
			244 -> offset = 240
			245 -> offset = 234
			246 -> offset = 132
			247 -> offset = 23
			248 -> offset = 215
			249 -> offset = 29
			250 -> offset = 110
			251 -> offset = 98
			252 -> offset = 71
			253 -> offset = 128
			254 -> offset = 62
			else -> offset = 73
		}
		// The low byte and the second byte of the mixed key, each reduced by the offset and
		// wrapped into 0..255, seed two separate running keys.
		val mixedKey = cipherKey xor salt
		// Wraparound example: a low byte of 10 with offset 175 gives -165, which becomes 91.
		var evenKey = (mixedKey and 0xff) - offset
		if (evenKey < 0) {
			evenKey += 256
		}
		var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
		if (oddKey < 0) {
			oddKey += 256
		}
		// Even-indexed chars use evenKey and odd-indexed ones use oddKey, so the two halves form
		// independent chains.
		for (index in cs.indices) {
			if (index % 2 == 0) {
				cs[index] = (cs[index].code xor evenKey).toChar()
				// The key is rotated right by 3 bits within a byte and mixed with the char just
				// decoded; e.g. 91 rotates to 107 before that xor, so each char depends on all
				// earlier ones in its chain.
				evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor cs[index].code) and 0xff
			} else {
				cs[index] = (cs[index].code xor oddKey).toChar()
				oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor cs[index].code) and 0xff
			}
		}
		// Storing the result makes later lookups for this slot skip the loop.
		decodedStrings[slot] = String(cs).intern()
	}
	return decodedStrings[slot]!!
}

// Splits the packed data into length-prefixed chunks and unmasks each one.
private fun buildEncodedStrings(): Array<String?> {
	// Filled in order, first from the first data segment and then from the second.
	val table = arrayOfNulls<String>(15)
	var count = 0
	var data = ""
	var dataLength = "".length
	// Only the first chunk's length is given here; each later length is read from the char that
	// precedes its chunk.
	var chunkLength = '/'.code
	// Starts at -1 because the loop increments first, which elsewhere steps over a length-prefix
	// char.
	var position = -1
	var mask = 127
	var secondPart = false

	while (true) {
		position++
		val cs = data.substring(position, position + chunkLength).toCharArray()
		var index = 0
		// The do-while reads cs[0] before checking the size, so a zero-length chunk would throw.
		do {
			// Each char is unmasked with the segment's mask combined with one of seven constants,
			// cycling by index.
			cs[index] = (cs[index].code xor (mask xor when (index % 7) {
				0 -> 2
				1 -> 80
				2 -> 116
				3 -> 16
				4 -> 117
				5 -> 62
				else -> 93
			})).toChar()
			index++
		} while (index < cs.size)
		table[count++] = String(cs).intern()

		// Now points at the next chunk's length char, or past the end of the segment.
		position += chunkLength
		if (position < dataLength) {
			chunkLength = data[position].code
			continue
		}
		// Having exhausted the second segment, decoding is complete.
		if (secondPart) {
			break
		}

		// Switches to the second segment, which has its own first length and mask.
		data = ""
		dataLength = "".length
		chunkLength = '\u001a'.code
		position = -1
		mask = 41
		secondPart = true
	}
	return table
}

/**
 * Converts the presentations and children cached in [updateSession] into models.
 */
internal suspend fun dumpUpdateSessionCaches(
	updateSession: SuspendingUpdateSession,
	session: ClientAppSession,
	converter: BackendActionConverter,
	options: BackendActionConverter.Options,
	targetGroup: ActionGroup?
): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
	// Suspends to obtain the session's holder, which is the last-resort source of ids.
	val dynamicIdsHolder = session.serviceAsync<DynamicActionsIdHolder>()
	// Ids whose presentation came from the caches; used later to find groups still lacking one.
	val presentationSet = HashSet<String>()
	// Group id to group action; a repeated id keeps the last action seen.
	val childrenMap = HashMap<String, AnAction>()
	val presentationResult = ArrayList<ActionIdAndPresentationModel>()
	val childrenResult = ArrayList<GroupIdAndChildrenModel>()
	val inlineActions = ArrayList<GroupIdAndChildrenModel>()

	// The skip branches come first, so separators, empty actions, wrapper groups and frontend-only
	// actions never get an id or a model.
	updateSession.visitCaches { action, key, value ->
		when {
			action is Separator -> {
				// nothing to do
			}

			action is EmptyAction -> {
				// nothing to do
			}

			action is CompositeIdWrapperGroup -> {
				// nothing to do
			}
			// also skip FrontendOnly actions
			(action as? ActionRemoteBehaviorSpecification)?.behavior == ActionRemoteBehavior.FrontendOnly -> {
				// nothing to do
			}

			else -> {
				// Example: an action unknown to BackendActionIdProvider that implements
				// ActionWithMergeId is reported under its merge id.
				val id = BackendActionIdProvider.getId(action, session) ?: (action as? ActionWithMergeId)?.mergeId ?: dynamicIdsHolder.getOrCreateId(action)

				// The key tells presentation entries from children entries; any other key is
				// ignored because this when has no else.
				when (key) {
					decodeString(1520280930 - 34736, 1520280930 - 35721, 19324578126094L.toInt()) -> {
						// The cast throws if a presentation entry holds another type.
						value as Presentation

						// The inline-action property handled below is turned into its own children
						// list in the third result.
						val presentationModel = value.toModel(action)
						presentationResult.add(ActionIdAndPresentationModel(id, presentationModel))
						presentationSet.add(id)

						// process INLINE_ACTIONS for backend groups
						value.getClientProperty(ActionUtil.INLINE_ACTIONS)?.let { inline ->
							inlineActions.add(
								GroupIdAndChildrenModel(
									id,
									inline.mapNotNull { converter.createModel(it, options) }
								)
							)
						}
					}

					// Children entries drop frontend-only children, and any child the converter
					// cannot model is left out.
					decodeString(1520280930 - 34737, -1520280930 + 10152, 19324578126094L.toInt()) -> {
						value as List<AnAction>

						val models = value
							.filter { (it as? ActionRemoteBehaviorSpecification)?.behavior != ActionRemoteBehavior.FrontendOnly }
							.mapNotNull { converter.createModel(it, options) }

						childrenResult.add(GroupIdAndChildrenModel(id, models))
						// Remembered for the concurrent presentation step and for the target
						// check.
						childrenMap[id] = action
					}
				}
			}
		}
	}

	// groups whose own presentation was not cached get their presentations collected concurrently
	coroutineScope {
		// Only groups with cached children but no cached presentation are handled; awaitAll keeps
		// their order and throws if any task fails, and the results are appended after the cached
		// presentations.
		childrenResult
			.filter { it.id !in presentationSet }
			.map {
				async(block = BackendAsyncActionUpdateHostDumpUpdateSessionCachesClosure3x2x1(childrenMap, it, updateSession))
			}
			.awaitAll()
			.toCollection(presentationResult)
	}

	// Validation runs only for an explicit target; it logs and leaves the results untouched.
	if (targetGroup != null) {
		checkResultForTargetGroup(targetGroup, session, presentationResult, childrenResult, childrenMap)
	}

	// Order: presentations, children lists, inline-action lists.
	return Triple(presentationResult, childrenResult, inlineActions)
}

/**
 * Reports as errors a target that produced nothing, or target groups missing from the cached
 * children.
 */
private fun checkResultForTargetGroup(
	targetGroup: ActionGroup,
	session: ClientAppSession,
	presentations: List<ActionIdAndPresentationModel>,
	children: List<GroupIdAndChildrenModel>,
	childrenMap: HashMap<String, AnAction>,
) {
	// With nothing collected at all, one error naming the group class and id is logged and the
	// finer check is skipped; a null id is printed as null.
	if (presentations.isEmpty() && children.isEmpty()) {
		val id = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
		LOG.error(
			decodeString(1114095000 - 30656, 1114095000 - 44271, 101259263017324L.toInt()) + targetGroup::class.java.name +
				decodeString(1114095000 - 30653, -1114095000 + 35184, 101259263017324L.toInt()) + id
		)
		return
	}

	// A wrapper group is checked through the actions it wraps; any other group is checked alone.
	val groups = ((targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf(targetGroup)).asSequence()

	// Non-group members are ignored; a group whose id is null also drops out, since mapNotNull
	// discards null either way.
	val unexpectedChildrenString = groups
		.filterIsInstance<ActionGroup>()
		.mapNotNull {
			val id = BackendActionIdProvider.getId(it, session)
			if (childrenMap[id] == null) id else null
		}
		.joinToString(decodeString(1114095000 - 30651, -1114095000 + 19914, 101259263017324L.toInt()))

	// Empty means every checked group had a cached children entry, or there were no groups to
	// check.
	if (unexpectedChildrenString.isNotEmpty()) {
		LOG.error(decodeString(1114095000 - 30652, -1114095000 + 47737, 101259263017324L.toInt()) + unexpectedChildrenString)
	}
}
