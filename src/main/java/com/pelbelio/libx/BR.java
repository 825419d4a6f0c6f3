/*
 * Assigns fixed integer ids to bindable property names; _all, zero, refers to every property.
 */
package com.pelbelio.libx;

public class BR {

  public static final int _all = 0;
  public static final int font = 1;
  public static final int label = 2;
  public static final int menu = 3;
  public static final int operation = 4;
  public static final int viewModel = 5;
}
