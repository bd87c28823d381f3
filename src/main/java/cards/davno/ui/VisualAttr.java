/*
 * Supplies an action-bar color and a padding in pixels, parsed from a JSON string stored in the
 * default shared preferences under "visual_attributes". The parsed values live in a lazily created
 * static instance: getInstance builds it on first use, and updateInstance re-reads the preferences
 * and replaces it so that later getters see new values. Any parse failure falls back to a gray
 * color and 5dp.
 */
package cards.davno.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import org.json.JSONObject;

import timber.log.Timber;

public class VisualAttr {

    private static VisualAttr instance;

    private final int actionBarColor;
    private final int padding;

    /**
     * Parses only once; after that, changes to the preference take effect only through
     * updateInstance.
     */
    private static VisualAttr getInstance(Context context) {

        Timber.tag("VisAttrTag").d("getInstance");

        if(instance == null) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            String json = sharedPreferences.getString("visual_attributes", null);

            instance = fromJson(context, json);
        } else {
            Timber.tag("VisAttrTag").d("instance != null");
        }

        return instance;
    }


    public static void updateInstance(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPreferences.getString("visual_attributes", null);

        instance = fromJson(context, json);
    }


    private VisualAttr(int actionBarColor, int padding) {

        this.actionBarColor = actionBarColor;
        this.padding = padding;
    }


    /**
     * E.g. {"actionBarColor":"#FF0000","padding":"8dp"} gives red and 8dp scaled by screen density
     * (16px at density 2). The pixel padding is assigned only after every step succeeds, and the
     * catch resets the color, so any failure, including null json, yields both defaults together.
     */
    private static VisualAttr fromJson(Context context, String json) {

        Timber.tag("VisAttrTag").d("fromJson, json = " + json);

        Resources resources = context.getResources();

        int defActionBarColor = Color.parseColor("#FFA7A7A7");
        int defPadding = 5;

        int actionBarColor = defActionBarColor;
        int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (float) defPadding, resources.getDisplayMetrics());

        try {

            JSONObject jsonObject = new JSONObject(json);
            String actionBarColorStr = jsonObject.getString("actionBarColor");
            String paddingStr = jsonObject.getString("padding");

            Timber.tag("VisAttrTag").d("colorStr = " + actionBarColorStr);
            Timber.tag("VisAttrTag").d("paddingStr = " + paddingStr);

            actionBarColor = Color.parseColor(actionBarColorStr);
            // strip the two-letter unit suffix, e.g. "dp"
            paddingStr = paddingStr.substring(0, paddingStr.length() - 2);
            // A value without a two-letter unit, such as "8", is cut to "" and parseInt throws, so
            // both defaults are used.
            int paddingDip = Integer.parseInt(paddingStr);
            paddingPx =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) paddingDip, resources.getDisplayMetrics());

        } catch (Exception ex) {

            ex.printStackTrace();

            actionBarColor = defActionBarColor;
        }

        return new VisualAttr(actionBarColor, paddingPx);
    }


    public static int getActionBarColor(Context context) {

        return getInstance(context).actionBarColor;
    }


    public static int getPadding(Context context) {

        return getInstance(context).padding;
    }


}
