/*
 * Holds one int constant, assigned once in the static initializer.
 */
package me.relex.circleindicator;

public final class b_2
{
  public static final int a;
  
  static
  {
    a = 2130837547;
  }
}
