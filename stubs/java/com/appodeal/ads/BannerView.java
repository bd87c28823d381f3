// Stand-in for the Appodeal SDK (not served by any registry): the view a banner is shown in.
// Layouts place it by class name; Appodeal.show(activity, BANNER_VIEW) puts a plain "Ad"
// placeholder into it.
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    private static final int BANNER_HEIGHT_DP = 50;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the banner placeholder; a tap on it counts as a banner click. */
    void showAd(Runnable onClick) {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.DKGRAY);
        ad.setBackgroundColor(Color.LTGRAY);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BANNER_HEIGHT_DP,
                getResources().getDisplayMetrics());
        ad.setOnClickListener(v -> onClick.run());
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setVisibility(VISIBLE);
    }
}
