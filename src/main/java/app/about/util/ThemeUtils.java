package app.about.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours from the current theme.
 */
public final class ThemeUtils {

    /**
     * Card titles default to the theme's accent colour.
     */
    public static int getDefaultTitleColor(Context context) {
        // The attribute is looked up by name in this app's package.
        return getThemeColor(context, "colorAccent");
    }

    /**
     * The colour the theme gives the attribute of that name; 0 when there is no such attribute or
     * the theme does not set it.
     */
    public static int getThemeColor(Context context, String attrName) {
        // getIdentifier returns 0 when this package has no attribute of that name.
        int attr = context.getResources().getIdentifier(attrName, "attr", context.getPackageName());
        TypedValue value = new TypedValue();
        // resolveRefs true follows references, so data holds the final value.
        if (attr == 0 || !context.getTheme().resolveAttribute(attr, value, true))
            return 0;
        // A theme colour that is itself 0 cannot be told apart from a missing one.
        return value.data;
    }
}
