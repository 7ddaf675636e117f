/* Stand-in for androidx.viewbinding (only on Google's Maven, not served here): the binding interface. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
