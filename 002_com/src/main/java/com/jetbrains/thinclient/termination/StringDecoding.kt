package com.jetbrains.thinclient.termination

// Restores a stored literal: each char is XOR-ed with the key and a mask entry chosen by its index.
internal fun decodeString(encoded: String, key: Int, mask: IntArray): String {
    val chars = encoded.toCharArray()
    var index = 0
    do {
        chars[index] = (chars[index].code xor (key xor mask[index % mask.size])).toChar()
        index++
    } while (index < chars.size)
    return String(chars).intern()
}
