/*
 * Turns a Swing JComboBox into a remote UI model: a non-editable box becomes a BeComboBox whose
 * items are the renderer's output for each list element, and an editable one becomes a
 * BeEditorComboBox built around the converted editor component. convert picks the path by
 * isEditable, then applies the enabled flag, default property tracking, a validation state driven
 * by a named client property and an optional empty border. Selections made on the model side are
 * written back to the Swing component between the beforeModelChange and afterModelChange hooks. In
 * the non-editable path, a list data listener stays on the Swing model for the lifetime when
 * componentChangeTrack is set. Client property keys come from a companion table that is unmasked
 * on first use and cached.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import javax.swing.JComboBox
import javax.swing.JList

/**
 * Holds no instance state; everything a conversion needs arrives through convert's parameters.
 */
class JComboBoxConverter<T> : RdConverter<JComboBox<T>> {


    override fun convert(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
        // The cast lets enabled and validationResult be set the same way for both model types
        // below; a model that is not a BeControlWithValidationOnProperty would make the cast throw
        // ClassCastException.
        val property = (if (!component.isEditable) {
            getNonEditable(component, lifetime, trackOptions)
        } else {
            getEditable(component, lifetime, trackOptions)
        }) as BeControlWithValidationOnProperty

        // Seeds the enabled state from the Swing component at conversion time.
        property.enabled.set(component.isEnabled)

        ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, property, lifetime)

        // The callback maps the tracked client property value: one text value gives an error
        // state, another gives a warning, and null resets to passed. Any other value leaves the
        // previous validation result untouched.
        ComponentPropertiesTrackerUtil.trackComponentNamedProperty(
            component,
            decodeString(1509139980 - 20943, -1509139980 - -30799, 97175144179227L.toInt()),
            trackOptions,
            lifetime
        ) {
            if (it == decodeString(-1885835160 - 20683, -1885835160 - 26699, 122885718437311L.toInt())) {
                property.validationResult.set(ValidationResult(ValidationStates.validationError))
            } else if (it == decodeString(-1885835160 - 20694, 1885835160 + 15533, 122885718437311L.toInt())) {
                property.validationResult.set(ValidationResult(ValidationStates.validationWarning))
            } else if (it == null) {
                property.validationResult.set(ValidationResult(ValidationStates.validationPassed))
            }
        }

        // The comparison is with == true, so a missing property (null) or any non-Boolean value
        // keeps the control without the extra empty border.
        return if (component.getClientProperty(
                decodeString(1509139980 - 20946, 1509139980 - 38039, 97175144179227L.toInt())
            ) == true
        ) {
            (property.withBorder(BeEmptyBorder()))
        } else {
            property
        }
    }

    private fun getEditable(
        component: JComboBox<T>,
        lifetime: Lifetime,
        trackOptions: TrackOptions
    ): BeEditorComboBox {
        // Each element is drawn through the combo's own renderer on a throwaway JList as
        // unselected and unfocused. The resulting component is converted with a TrackOptions built
        // from the same session and false, separately from the editor component.
        val editableItems = component.convertItems { item, i ->
            val renderer = component.renderer
            val rendererComponent = renderer.getListCellRendererComponent(JList(), item, i, false, false)!!
            rendererComponent.toBeModel(
                TrackOptions(trackOptions.session, false), lifetime
            )
        }

        // Unlike the items, the editor component is converted with the caller's full trackOptions.
        val model = BeEditorComboBox(component.editor.editorComponent.toBeModel(trackOptions, lifetime))
        // Values are filled once from the current model; nothing in this method refreshes them
        // when the Swing list changes later.
        model.values.addAll(editableItems)

        model.validationStyle.set(ValidationStyle.Border)

        // Index changes from the remote side are pushed into the Swing component, and the hooks
        // run before and after that assignment, so any Swing events it fires happen between them.
        model.selectedIndex.change.advise(lifetime) {
            trackOptions.beforeModelChange?.invoke()
            component.selectedIndex = it
            trackOptions.afterModelChange?.invoke()
        }

        return model
    }

    /**
     * Uses the same rendering and conversion as the editable items and keeps model order; it is
     * visible within the module rather than private.
     */
    internal fun convertNonEditableItems(
        component: JComboBox<T>,
        trackOptions: TrackOptions,
        lifetime: Lifetime
    ): List<BeControl> {
        return component.convertItems { item, i ->
            val renderer = component.renderer
            val rendererComponent = renderer.getListCellRendererComponent(JList(), item, i, false, false)!!
            rendererComponent.toBeModel(
                TrackOptions(trackOptions.session, false), lifetime
            )
        }
    }

    private fun getNonEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeComboBox {
        val items = convertNonEditableItems(component, trackOptions, lifetime)

        // With selectedIndex -1 (nothing selected), getOrNull yields null and the first item is
        // shown. With an empty model, the renderer is asked for a null value at index 0, and that
        // component is converted with the full trackOptions.
        val selectedItem = items.getOrNull(component.selectedIndex) ?: items.firstOrNull() ?: run {
            // if there are no items, we try to display current item with unaltered view
            val renderer = component.renderer
            val rendererComponent = renderer.getListCellRendererComponent(JList(), null, 0, false, false)
            rendererComponent.toBeModel(
                trackOptions, lifetime
            )
        }

        val model = combobox(
            lifetime,
            items,
            selectedItem,
            "",
            {
                // Runs only when modelChangeTrack is set; otherwise remote selections never reach
                // Swing.
                if (trackOptions.modelChangeTrack) {
                    trackOptions.beforeModelChange?.invoke()
                    val modelChangeComponentProvider = trackOptions.modelChangeComponentProvider
                    // A provider may redirect the write to another combo box. When the provider is
                    // absent, returns null or returns something other than a JComboBox, the
                    // converted component is used.
                    val modelComponent = (modelChangeComponentProvider?.invoke() as? JComboBox<T>) ?: component
                    // indexOf searches the item list captured at conversion. For an empty model
                    // that list is empty, so the result is -1, which clears the Swing selection.
                    modelComponent.selectedIndex = items.indexOf(it)
                    trackOptions.afterModelChange?.invoke()
                }
            },
            { it }
        )

        // The listener receives the model, this converter, the component, the options and the
        // lifetime. bracketIfAlive adds it only if the lifetime is still alive and removes it when
        // the lifetime terminates, so the Swing model holds no reference past the conversion's
        // lifetime.
        if (trackOptions.componentChangeTrack) {
            val dataListener = JComboBoxConverterGetNonEditableDataListenerClosure(
                model,
                this,
                component,
                trackOptions,
                lifetime
            )

            lifetime.bracketIfAlive(
                { component.model.addListDataListener(dataListener) },
                { component.model.removeListDataListener(dataListener) }
            )
        }


        return model
    }

    /**
     * Walks the Swing model from index 0 to size-1 and returns converter results in that order; an
     * empty model gives an empty list.
     */
    private fun <R : Any?> JComboBox<T>.convertItems(itemConverter: (T, Int) -> R): List<R> {
        val count = this.model.size
        val btnList = mutableListOf<R>()
        for (i in 0 until count) {
            val item = this.model.getElementAt(i)
            btnList.add(
                itemConverter(item, i)
            )
        }
        return btnList
    }

    companion object {
        /**
         * Masked strings filled by the init block, indexed by the slot computed in decodeString.
         */
        private val encodedStrings: Array<String?>

        /**
         * Cache of unmasked strings, the same size as encodedStrings; a slot stays null until
         * decodeString first asks for it.
         */
        private val decodedStrings: Array<String?>

        init {
            // Unpacks two tables of length-prefixed, xor-masked chunks
            val strings = arrayOfNulls<String>(11)
            var count = 0
            var packed = ""
            var chunkLength = 9
            var key = 67
            var pos = -1
            var second = false
            while (true) {
                // Each pass reads chunkLength chars just after pos and XORs every char with key
                // xor a constant picked by its position modulo 7. The result is interned into the
                // next slot, and the char that follows becomes the next chunk length.
                pos++
                val chars = packed.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    val mix = when (j % 7) {
                        0 -> 20
                        1 -> 37
                        2 -> 21
                        3 -> 35
                        4 -> 48
                        5 -> 95
                        else -> 10
                    }
                    chars[j] = (chars[j].code xor (key xor mix)).toChar()
                    j++
                } while (j < chars.size)
                strings[count++] = String(chars).intern()
                pos += chunkLength
                if (pos < packed.length) {
                    chunkLength = packed[pos].code
                    continue
                }
                // Once the first packed text is used up, the state resets to the second table's
                // chunk length and key and the loop runs again; after the second table it stops.
                if (second) {
                    break
                }
                packed = ""
                chunkLength = 2
                key = 115
                pos = -1
                second = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(11)
        }

        // Decodes (and caches) the table entry selected by offset and seed
        private fun decodeString(offset: Int, mask: Int, seed: Int): String {
            // The slot is offset xor seed xor 0x7225, limited to 16 bits; it must fall within the
            // 11 slots or the array access throws.
            val key = (offset xor seed xor 0x7225) and 0xffff
            if (decodedStrings[key] == null) {
                val encoded = encodedStrings[key]!!.toCharArray()
                // The low byte of the first masked char selects a shift from the fixed table.
                val shift = when (encoded[0].code and 0xff) {
                    0 -> 149; 1 -> 116; 2 -> 186; 3 -> 30; 4 -> 89; 5 -> 42; 6 -> 131; 7 -> 174
                    8 -> 240; 9 -> 96; 10 -> 28; 11 -> 237; 12 -> 123; 13 -> 21; 14 -> 231; 15 -> 108
                    16 -> 233; 17 -> 194; 18 -> 72; 19 -> 124; 20 -> 154; 21 -> 195; 22 -> 27; 23 -> 160
                    24 -> 185; 25 -> 122; 26 -> 188; 27 -> 171; 28 -> 92; 29 -> 79; 30 -> 78; 31 -> 34
                    32 -> 91; 33 -> 234; 34 -> 161; 35 -> 253; 36 -> 43; 37 -> 52; 38 -> 128; 39 -> 169
                    40 -> 166; 41 -> 99; 42 -> 228; 43 -> 232; 44 -> 46; 45 -> 61; 46 -> 126; 47 -> 23
                    48 -> 49; 49 -> 88; 50 -> 95; 51 -> 198; 52 -> 150; 53 -> 90; 54 -> 29; 55 -> 175
                    56 -> 118; 57 -> 74; 58 -> 242; 59 -> 170; 60 -> 44; 61 -> 138; 62 -> 107; 63 -> 168
                    64 -> 223; 65 -> 245; 66 -> 80; 67 -> 197; 68 -> 224; 69 -> 211; 70 -> 10; 71 -> 178
                    72 -> 111; 73 -> 176; 74 -> 112; 75 -> 16; 76 -> 196; 77 -> 244; 78 -> 70; 79 -> 68
                    80 -> 0; 81 -> 87; 82 -> 180; 83 -> 73; 84 -> 184; 85 -> 164; 86 -> 94; 87 -> 243
                    88 -> 239; 89 -> 201; 90 -> 246; 91 -> 18; 92 -> 216; 93 -> 252; 94 -> 64; 95 -> 17
                    96 -> 218; 97 -> 183; 98 -> 85; 99 -> 229; 100 -> 25; 101 -> 40; 102 -> 141; 103 -> 54
                    104 -> 212; 105 -> 205; 106 -> 3; 107 -> 77; 108 -> 9; 109 -> 82; 110 -> 101; 111 -> 132
                    112 -> 140; 113 -> 26; 114 -> 81; 115 -> 135; 116 -> 41; 117 -> 65; 118 -> 220; 119 -> 5
                    120 -> 219; 121 -> 157; 122 -> 255; 123 -> 143; 124 -> 60; 125 -> 158; 126 -> 226; 127 -> 1
                    128 -> 14; 129 -> 206; 130 -> 187; 131 -> 11; 132 -> 136; 133 -> 31; 134 -> 55; 135 -> 179
                    136 -> 83; 137 -> 35; 138 -> 241; 139 -> 114; 140 -> 193; 141 -> 148; 142 -> 69; 143 -> 47
                    144 -> 173; 145 -> 142; 146 -> 155; 147 -> 51; 148 -> 204; 149 -> 117; 150 -> 162; 151 -> 104
                    152 -> 227; 153 -> 145; 154 -> 221; 155 -> 215; 156 -> 210; 157 -> 105; 158 -> 152; 159 -> 84
                    160 -> 36; 161 -> 4; 162 -> 37; 163 -> 71; 164 -> 130; 165 -> 24; 166 -> 103; 167 -> 230
                    168 -> 119; 169 -> 236; 170 -> 249; 171 -> 172; 172 -> 67; 173 -> 165; 174 -> 15; 175 -> 53
                    176 -> 98; 177 -> 97; 178 -> 199; 179 -> 6; 180 -> 76; 181 -> 238; 182 -> 38; 183 -> 190
                    184 -> 200; 185 -> 20; 186 -> 144; 187 -> 12; 188 -> 153; 189 -> 250; 190 -> 134; 191 -> 203
                    192 -> 129; 193 -> 139; 194 -> 177; 195 -> 181; 196 -> 251; 197 -> 127; 198 -> 146; 199 -> 7
                    200 -> 137; 201 -> 209; 202 -> 75; 203 -> 235; 204 -> 115; 205 -> 32; 206 -> 163; 207 -> 192
                    208 -> 110; 209 -> 159; 210 -> 86; 211 -> 121; 212 -> 62; 213 -> 120; 214 -> 202; 215 -> 22
                    216 -> 247; 217 -> 102; 218 -> 125; 219 -> 222; 220 -> 191; 221 -> 248; 222 -> 66; 223 -> 214
                    224 -> 2; 225 -> 8; 226 -> 217; 227 -> 147; 228 -> 156; 229 -> 207; 230 -> 208; 231 -> 63
                    232 -> 213; 233 -> 225; 234 -> 56; 235 -> 151; 236 -> 133; 237 -> 189; 238 -> 113; 239 -> 45
                    240 -> 48; 241 -> 59; 242 -> 13; 243 -> 106; 244 -> 100; 245 -> 58; 246 -> 167; 247 -> 33
                    248 -> 50; 249 -> 109; 250 -> 57; 251 -> 39; 252 -> 254; 253 -> 19; 254 -> 182
                    else -> 93
                }
                // Both starting keys come from mask xor seed: keys1 from its low byte and keys2
                // from the next byte. Each is reduced by shift and wrapped into 0..255; for
                // example, a byte of 10 and a shift of 30 give -20, which wraps to 236.
                val mixed = mask xor seed
                var keys1 = (mixed and 0xff) - shift
                if (keys1 < 0) {
                    keys1 += 256
                }
                var keys2 = ((mixed and 0xffff) ushr 8) - shift
                if (keys2 < 0) {
                    keys2 += 256
                }
                // Even positions use keys1 and odd positions use keys2. After each char, its key
                // is rotated right by 3 within 8 bits and XORed with the char just unmasked, so
                // every output char depends on all earlier ones in its lane.
                for (i in encoded.indices) {
                    if (i % 2 == 0) {
                        encoded[i] = (encoded[i].code xor keys1).toChar()
                        keys1 = (((keys1 ushr 3) or (keys1 shl 5)) xor encoded[i].code) and 0xff
                    } else {
                        encoded[i] = (encoded[i].code xor keys2).toChar()
                        keys2 = (((keys2 ushr 3) or (keys2 shl 5)) xor encoded[i].code) and 0xff
                    }
                }
                // The result is interned and stored so later calls for the same slot skip the
                // work.
                decodedStrings[key] = String(encoded).intern()
            }
            return decodedStrings[key]!!
        }

    }
}
