/*
 * Integer ids for data-binding properties, numbered 0 to 11. InnerBrLookup in DataBinderMapperImpl
 * maps each id back to the same name, so the two tables must change together.
 */
package com.quadavik;

public class BR {
  public static final int _all = 0;
  public static final int brand = 10;
  public static final int card = 11;
  public static final int cardName = 4;
  public static final int cell = 9;
  public static final int fragment = 3;
  public static final int handler = 2;
  public static final int isHaveBarcode = 6;
  public static final int isVisible = 8;
  public static final int picturePath = 1;
  public static final int viewModel = 7;
  public static final int wm = 5;
}
