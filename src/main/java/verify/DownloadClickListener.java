/*
 * Handles the button of the dialog shown when the companion package is missing. It reads a
 * download address from the string resources, tries to open it in a viewing activity, and then
 * finishes the verifier's activity whether or not that worked.
 */
package verify;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.wellelor.verify.R;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    public final LicenceVerifier verifier;

    public DownloadClickListener(LicenceVerifier licenceVerifier) {
        this.verifier = licenceVerifier;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LicenceVerifier licenceVerifier = this.verifier;
        String string = licenceVerifier.activity.getString(R.string.verify_mgr_download_url);
        try {
            // If the viewer cannot start, for example because no app handles the address, the
            // exception is ignored and the finish below still runs.
            this.verifier.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
        } catch (Exception unused) {
        }
        this.verifier.activity.finish();
    }
}
