package com.jetbrains.codeWithMe.model

/** The Code With Me extension model of a connection, bound to the connection's protocol. */
class CodeWithMeConnectionExtModel
