package com.jetbrains.codeWithMe.model

/** The fingerprints of the projects the IDE opened, sent with its logs. */
data class FingerprintsData(val fingerprints: List<String>)
