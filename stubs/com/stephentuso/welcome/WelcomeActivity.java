// A stand-in for the WelcomeActivity of the welcome-pages library (com.stephentuso.welcome),
// which can't be had here. Shows the configured pages one at a time; a button moves to the next
// page and on the last page closes the intro with the configured exit animation.
package com.stephentuso.welcome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * This stub moves between pages only by its button and the back key, with no swiping, unlike the
 * welcome library, whose intro pages sit in a pager that the user can swipe.
 */
public abstract class WelcomeActivity extends AppCompatActivity {
    private WelcomeConfiguration configuration;
    private Typeface titleFont;
    private Typeface descriptionFont;
    private LinearLayout rootLayout;
    private FrameLayout pageContainer;
    private Button nextButton;
    private int pageIndex;

    /**
     * Returns the pages and settings of the intro.
     */
    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.configuration = configuration();
        this.titleFont = Typeface.createFromAsset(getAssets(), this.configuration.getTitleFontPath());
        this.descriptionFont = Typeface.createFromAsset(getAssets(), this.configuration.getDescriptionFontPath());

        this.rootLayout = new LinearLayout(this);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.pageContainer = new FrameLayout(this);
        this.rootLayout.addView(this.pageContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        this.nextButton = new Button(this);
        this.nextButton.setOnClickListener(new NextClickListener());
        this.rootLayout.addView(this.nextButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(this.rootLayout);
        showPage(0);
    }

    @Override
    public void onBackPressed() {
        if (this.configuration.isBackSkipsIntro() || this.pageIndex == 0) {
            closeIntro();
        } else {
            showPage(this.pageIndex - 1);
        }
    }

    private void showPage(int index) {
        WelcomePage<?> page = this.configuration.getPages().get(index);
        this.pageIndex = index;
        this.pageContainer.removeAllViews();
        this.pageContainer.addView(page.createView(this, this.titleFont, this.descriptionFont));
        if (page.getBackgroundColorRes() != 0) {
            this.rootLayout.setBackgroundColor(ContextCompat.getColor(this, page.getBackgroundColorRes()));
        }
        this.nextButton.setText(isLastPage() ? "Done" : "Next");
    }

    private boolean isLastPage() {
        return this.pageIndex == this.configuration.getPages().size() - 1;
    }

    private void closeIntro() {
        finish();
        overridePendingTransition(0, this.configuration.getExitAnimationRes());
    }

    private final class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (isLastPage()) {
                closeIntro();
            } else {
                showPage(pageIndex + 1);
            }
        }
    }
}
