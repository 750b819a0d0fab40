/*
 * Finishes the verifier's activity when the dialog button is pressed. LicenceVerifier attaches
 * this listener to the invalid-licence dialog shown for status -3.
 */
package verify;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final LicenceVerifier verifier;

    public DismissClickListener(LicenceVerifier licenceVerifier) {
        this.verifier = licenceVerifier;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.verifier.activity.finish();
    }
}
