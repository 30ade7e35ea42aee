// A stand-in for the BasicPage of the welcome-pages library (com.stephentuso.welcome), which
// can't be had here. A page with an image, a title and a description, one under the other.
package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasicPage extends WelcomePage<BasicPage> {
    private final int drawableRes;
    private final String title;
    private final String description;

    public BasicPage(int drawableRes, String title, String description) {
        this.drawableRes = drawableRes;
        this.title = title;
        this.description = description;
    }

    @Override
    public View createView(Context context, Typeface titleFont, Typeface descriptionFont) {
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(context);
        image.setImageResource(this.drawableRes);
        layout.addView(image);

        TextView titleView = new TextView(context);
        titleView.setText(this.title);
        titleView.setTypeface(titleFont);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, padding, 0, padding);
        layout.addView(titleView);

        TextView descriptionView = new TextView(context);
        descriptionView.setText(this.description);
        descriptionView.setTypeface(descriptionFont);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        descriptionView.setGravity(Gravity.CENTER);
        layout.addView(descriptionView);
        return layout;
    }
}
