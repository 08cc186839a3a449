/*
 * Republishes four view ids from the app's generated R class as static constants.
 */
package app.resource;

import com.galsarex.quote.R;

/**
 * Java locator for well known views.
 */
public final class ViewIds {
  public static final int firstViewId = R.id.first;
  public static final int secondViewId = R.id.second;
  public static final int thirdViewId = R.id.third;
  public static final int fourthViewId = R.id.fourth;
}
