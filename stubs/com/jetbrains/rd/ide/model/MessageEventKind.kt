// Stand-in for the rd IDE model's MessageEventKind: only the members this project calls.
package com.jetbrains.rd.ide.model

enum class MessageEventKind { Error, Warning, Info, Statistics, Simple }
