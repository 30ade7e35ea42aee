/*
 * Opens the system chooser to share a store link to this app as plain text. The link is built from
 * the context's package name, and both the subject and the chooser title quote the app_name
 * string.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;

class ShareClickListener implements View.OnClickListener {
    final AboutFragment fragment;
    final Context context;

    ShareClickListener(AboutFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String appPackageName = this.context.getPackageName();
        // The package name is added at the end of the link, followed by a space and a newline.
        String sAux = "https://play.google.com/store/apps/details?id=" + appPackageName + " \n";
        i.putExtra(Intent.EXTRA_SUBJECT, "Check out \"" + this.fragment.getResources().getString(R.string.app_name) + "\"");
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        // createChooser asks the user to pick an app every time instead of using a default
        // handler.
        this.fragment.startActivity(Intent.createChooser(i, "Share \"" + this.fragment.getResources().getString(R.string.app_name) + "\" via"));
    }
}
