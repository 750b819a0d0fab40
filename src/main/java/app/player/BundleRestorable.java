package app.player;

import android.os.Bundle;

// Something the player can rebuild from a Bundle.
public interface BundleRestorable {

    interface Factory<T extends BundleRestorable> {
        T fromBundle(Bundle bundle);
    }
}
