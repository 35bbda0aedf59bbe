// Stand-in for the IntelliJ Platform's ErrorHttpResponseException (an HTTP error answer while fetching a client): only the members this project calls.
package com.intellij.remoteDev.downloader.exceptions

class ErrorHttpResponseException(val presentableMessage: String) : Exception(presentableMessage)
