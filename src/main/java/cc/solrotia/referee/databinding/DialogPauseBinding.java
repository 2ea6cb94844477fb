/*
 * Gives the pause dialog typed access to its two buttons. Both inflate overloads build the tree
 * from the dialog_pause layout and then call bind, which finds the buttons and keeps them, with
 * the root, in final fields. A layout missing either button therefore throws and never yields a
 * half-filled holder.
 */
package cc.solrotia.referee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.solrotia.referee.R;

import com.google.android.material.button.MaterialButton;

public final class DialogPauseBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnPauseInfinite;

	@NonNull
	public final MaterialButton btnPauseMedical;

	private DialogPauseBinding(@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnPauseInfinite,
			@NonNull MaterialButton btnPauseMedical) {
		this.rootView = rootView;
		this.btnPauseInfinite = btnPauseInfinite;
		this.btnPauseMedical = btnPauseMedical;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated root gets no layout params from a container and stays
		// detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false returns the root itself rather than the parent, which is
		// what bind needs. parent must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_pause, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPauseBinding bind(@NonNull View rootView) {
		// Look up each required view; the first one missing is reported by its resource name.
		int id;
		missingId: {
			id = R.id.btnPauseInfinite;
			MaterialButton btnPauseInfinite = ViewBindings.findChildViewById(rootView, id);
			if (btnPauseInfinite == null) {
				break missingId;
			}

			id = R.id.btnPauseMedical;
			MaterialButton btnPauseMedical = ViewBindings.findChildViewById(rootView, id);
			if (btnPauseMedical == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a LinearLayout, or ClassCastException is
			// thrown.
			return new DialogPauseBinding((LinearLayout) rootView, btnPauseInfinite,
					btnPauseMedical);
		}
		// After a break, id still holds the ID that was tried last, so getResourceName names
		// exactly that view. For example, if only btnPauseMedical is absent, its name ends the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
