// Stand-in for the rd IDE model's FileTransmissionRequest: names a file sent between host and client.
package com.jetbrains.rd.ide.model

import java.util.UUID

data class FileTransmissionRequest(val name: String, val uuid: UUID)
