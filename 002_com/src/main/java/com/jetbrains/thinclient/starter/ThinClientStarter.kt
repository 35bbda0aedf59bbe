package com.jetbrains.thinclient.starter

// The thin client's application starter (plugin.xml: appStarter "thinClient").
class ThinClientStarter : ThinClientStarterBase()
