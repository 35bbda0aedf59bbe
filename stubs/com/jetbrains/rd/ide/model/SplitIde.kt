// Stand-in for the rd IDE model's SplitIde: only the members this project calls.
package com.jetbrains.rd.ide.model

enum class SplitIde { Host, Client }
