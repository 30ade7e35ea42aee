/*
 * Hands the picked premium server's row index back to the activity that started the host activity,
 * as a RESULT_OK result. It then leaves the screen through onBackPressed.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;

import app.serverlist.ServerListAdapter.ServerSelectListener;

class PremiumServerPickListener implements ServerSelectListener {
    final PremiumServersFragment fragment;

    PremiumServerPickListener(PremiumServersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServerSelected(int index) {
        // A fragment with no activity has no screen to close, so the pick is ignored.
        if (this.fragment.getActivity() != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("serverIndex", index);
            // The index goes in the "serverIndex" extra.
            this.fragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
            // setResult runs first so the result is already in place when onBackPressed ends the
            // activity.
            this.fragment.getActivity().onBackPressed();
        }
    }
}
