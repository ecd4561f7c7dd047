// Stand-in for the Kiip SDK's KiipFragmentCompat, the fragment that shows Poptarts.
package me.kiip.sdk;

import android.support.v4.app.Fragment;

public class KiipFragmentCompat extends Fragment {
    // Poptarts carry nothing to show here: sessions bring no rewards.
    public void showPoptart(Poptart poptart) {
    }
}
