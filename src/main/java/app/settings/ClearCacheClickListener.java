/*
 * Runs the fragment's clearCache with the fragment's current context when the Clear Cache item is
 * clicked.
 */
package app.settings;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    ClearCacheClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.clearCache(this.fragment.getContext());
    }
}
