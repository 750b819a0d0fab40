/*
 * Opens the companion's main screen through launchVoiceBack and then finishes the verifier's
 * activity. It is attached to the invalid-licence dialog shown for statuses other than 0, -2 and
 * -3.
 */
package verify;

import android.content.DialogInterface;

public final class OpenAndCloseClickListener implements DialogInterface.OnClickListener {
    public final LicenceVerifier verifier;

    public OpenAndCloseClickListener(LicenceVerifier licenceVerifier) {
        this.verifier = licenceVerifier;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LicenceVerifier.launchVoiceBack(this.verifier);
        this.verifier.activity.finish();
    }
}
