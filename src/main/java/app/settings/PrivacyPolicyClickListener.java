/*
 * Opens AppConfig.blogUrl with an ACTION_VIEW intent when the Privacy Policy item is clicked. If
 * no installed app can handle it, the ActivityNotFoundException is only printed and nothing
 * visible happens.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrofen.network.util.AppConfig;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    PrivacyPolicyClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.blogUrl)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
