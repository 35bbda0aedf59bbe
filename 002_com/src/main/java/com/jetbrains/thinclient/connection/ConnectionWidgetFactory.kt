package com.jetbrains.thinclient.connection

// The status bar widget that shows the connection to the host; refreshed through StatusBarWidgetsManager.
class ConnectionWidgetFactory
