/*
 * Base fragment for an about screen built from cards. onCreateView inflates the main layout, finds
 * the card container and scroll view, then calls the subclass's populate, where addCard can append
 * one AboutCard per CardInfo in call order. addCard relies on mainView, which is set only in
 * onCreateView, so calling it before then throws NullPointerException.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.about.model.CardInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class AboutFragment extends Fragment {

    private View rootView;
    private List<CardInfo> cardData;

    private LinearLayout mainView;
    private NestedScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.ea_main_fragment, container, false);
        cardData = new ArrayList<>();

        mainView = (LinearLayout) rootView.findViewById(IdRes.main_view);
        scrollView = (NestedScrollView) rootView.findViewById(IdRes.scroll_view);
        populate(getContext(), rootView, savedInstanceState);
        return rootView;
    }

    protected abstract void populate(Context context, View view, Bundle savedInstanceState);

    public void addCard(CardInfo cardInfo) {
        AboutCard aboutCard = new AboutCard(getContext(), cardInfo.getTitle(), cardInfo.getTitleColor());
        aboutCard.addItems(cardInfo.getItems());
        mainView.addView(aboutCard);
    }

    static {
        // Runs once when the class loads, turning on AppCompat vector drawables from resources for
        // the whole process before any view is inflated here.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
