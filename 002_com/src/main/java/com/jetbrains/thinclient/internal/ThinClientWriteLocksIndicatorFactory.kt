package com.jetbrains.thinclient.internal

// The status bar widget that shows when the host holds the write lock; refreshed through StatusBarWidgetsManager.
class ThinClientWriteLocksIndicatorFactory
