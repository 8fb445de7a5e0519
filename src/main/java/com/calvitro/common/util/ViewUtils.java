/*
 * Looks up a view by id, cast unchecked to whatever View subtype the caller expects.
 */
package com.calvitro.common.util;

import android.view.View;

public class ViewUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View view, int id) {
        return (T) view.findViewById(id);
    }
}
