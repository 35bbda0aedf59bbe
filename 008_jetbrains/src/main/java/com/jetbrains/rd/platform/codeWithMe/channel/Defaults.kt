/*
 * A class whose only constructor is private, so outside code cannot create instances.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

class Defaults {
  private constructor()
}
