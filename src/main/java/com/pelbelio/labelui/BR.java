/*
 * Assigns each bindable property name an int id, with 0 reserved for _all.
 */
package com.pelbelio.labelui;

public class BR {
  public static final int _all = 0;

  public static final int font = 1;

  public static final int label = 2;

  public static final int menu = 3;

  public static final int operation = 4;

  public static final int viewModel = 5;
}
