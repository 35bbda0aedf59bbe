package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortPresentation
