// Stand-in for androidx.viewbinding (not served by the registry): only the member the
// generated bindings in cc.solrotia.referee.databinding call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding that holds the root of the view tree it was bound to. */
public interface ViewBinding {
	@NonNull
	View getRoot();
}
