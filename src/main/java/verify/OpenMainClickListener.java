/*
 * Opens the companion's main screen through launchVoiceBack and then finishes the verifier's
 * activity. It is attached to the dialog shown when the companion's accessibility service is not
 * enabled.
 */
package verify;

import android.content.DialogInterface;

public final class OpenMainClickListener implements DialogInterface.OnClickListener {
    public final LicenceVerifier verifier;

    public OpenMainClickListener(LicenceVerifier licenceVerifier) {
        this.verifier = licenceVerifier;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LicenceVerifier.launchVoiceBack(this.verifier);
        this.verifier.activity.finish();
    }
}
