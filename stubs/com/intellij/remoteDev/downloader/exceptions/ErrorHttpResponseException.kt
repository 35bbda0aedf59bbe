// Stand-in for the IntelliJ Platform's ErrorHttpResponseException (an HTTP error answer): only the members this project calls.
package com.intellij.remoteDev.downloader.exceptions

class ErrorHttpResponseException(val presentableMessage: String, val responseCode: Int = 0) : Exception(presentableMessage)
