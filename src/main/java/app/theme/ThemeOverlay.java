package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemedContextWrapper;

/**
 * Wraps a context in the theme overlay named by a view's attributes, adding android:theme on top.
 */
public abstract class ThemeOverlay {
  public static final int[] COMMON_THEME_ATTR = {android.R.attr.theme, 2130969826};
  public static final int[] APPCOMPAT_THEME_ATTR = {2130969415};

  /**
   * Create a context whose theme is resolved from the AttributeSet and the default style
   * attributes.
   */
  public static Context createThemedContext(
      Context baseContext, AttributeSet set, int defStyleAttr, int defStyleRes) {
    // 0 means no overlay was set; getResourceId returns that default when the attribute is
    // missing.
    int themeOverlayId = 0;
    {
      // Obtain the theme overlay attribute from the given attrs
      final TypedArray a =
          baseContext.obtainStyledAttributes(set, APPCOMPAT_THEME_ATTR, defStyleAttr, defStyleRes);
      // Now get the resource ID
      themeOverlayId = a.getResourceId(0, 0);
      // Recycled as soon as the id is read, because the TypedArray is not used after this.
      a.recycle();
    }

    // We need to check whether
    // 1. The themeId is valid, and
    // 2. If the base context is a ThemedContextWrapper which has the same theme resource ID.
    final boolean isAlreadyThemedContext =
        baseContext instanceof ThemedContextWrapper
            && ((ThemedContextWrapper) baseContext).themeResource == themeOverlayId;
    // Skips wrapping when the base already carries this overlay, so repeated inflation does not
    // stack identical wrappers.
    if (themeOverlayId != 0 && !isAlreadyThemedContext) {
      Context themedContext = new ThemedContextWrapper(baseContext, themeOverlayId);

      // Now extract the theme attrs from the given set so we can check for any common themes
      TypedArray a = baseContext.obtainStyledAttributes(set, COMMON_THEME_ATTR);
      int commonThemeId = a.getResourceId(0, 0);
      int appCompatThemeResId = a.getResourceId(1, 0);
      a.recycle();

      // android:theme wins; when both ids are 0, only the overlay applies.
      if (commonThemeId == 0) {
        // If we don't have a common android:theme set, use our compat one
        commonThemeId = appCompatThemeResId;
      }

      if (commonThemeId != 0) {
        // force = true lets this style override values the overlay already set.
        themedContext.getTheme().applyStyle(commonThemeId, true);
      }

      // Finally return the themed context
      return themedContext;
    }

    return baseContext;
  }
}
