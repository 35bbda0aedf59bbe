/*
 * Holds a token licence entry as it is given: a name, a long value, five texts and a number, all
 * fixed when it is built.
 */
package com.intellij.ide.J.J;

/** A licence entry carrying a token ({@link com.intellij.ide.J.p}'s J(name, value, …)). */
public class k implements com.intellij.J.H.I {
  final String name;
  final long value;
  final String firstText;
  final String secondText;
  final int number;
  final String thirdText;
  final String fourthText;
  final String fifthText;

  /**
   * The key is not stored. The other arguments fill the fields in the order they are passed.
   */
  public k(long key, String name, long value, String firstText, String secondText, int number, String thirdText,
      String fourthText, String fifthText) {
    this.name = name;
    this.value = value;
    this.firstText = firstText;
    this.secondText = secondText;
    this.number = number;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
