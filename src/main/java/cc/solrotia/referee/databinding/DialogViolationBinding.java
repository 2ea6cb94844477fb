/*
 * Gives the violation dialog typed access to its two fault buttons and its RecyclerView. Every
 * inflate path ends in bind, which checks btnFaultA, btnFaultB and rvViolations in that order. It
 * stores all three with the root, or throws a NullPointerException naming the first absent one.
 */
package cc.solrotia.referee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.solrotia.referee.R;

import com.google.android.material.button.MaterialButton;

public final class DialogViolationBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnFaultA;

	@NonNull
	public final MaterialButton btnFaultB;

	@NonNull
	public final RecyclerView rvViolations;

	private DialogViolationBinding(@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnFaultA,
			@NonNull MaterialButton btnFaultB,
			@NonNull RecyclerView rvViolations) {
		this.rootView = rootView;
		this.btnFaultA = btnFaultA;
		this.btnFaultB = btnFaultB;
		this.rvViolations = rvViolations;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogViolationBinding inflate(@NonNull LayoutInflater inflater) {
		// This delegates with a null parent and attach false, so the dialog content comes back
		// unattached for the caller to place.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogViolationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is still passed so the root can take its layout params, while attach stays
		// false. The explicit addView below is the only attaching step.
		View root = inflater.inflate(R.layout.dialog_violation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogViolationBinding bind(@NonNull View rootView) {
		// Look up each required view; the first one missing is reported by its resource name.
		int id;
		missingId: {
			id = R.id.btnFaultA;
			MaterialButton btnFaultA = ViewBindings.findChildViewById(rootView, id);
			if (btnFaultA == null) {
				break missingId;
			}

			id = R.id.btnFaultB;
			MaterialButton btnFaultB = ViewBindings.findChildViewById(rootView, id);
			if (btnFaultB == null) {
				break missingId;
			}

			id = R.id.rvViolations;
			RecyclerView rvViolations = ViewBindings.findChildViewById(rootView, id);
			if (rvViolations == null) {
				break missingId;
			}

			// The root must be a LinearLayout for this cast to succeed.
			return new DialogViolationBinding((LinearLayout) rootView, btnFaultA, btnFaultB,
					rvViolations);
		}
		// Because the checks stop at the first miss, a layout lacking both btnFaultA and
		// rvViolations reports only btnFaultA. The later check never runs.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
