/*
 * Gives one log row typed access to its five text views: before, N, reason, result and time.
 * inflate builds the item_log tree, optionally adds it to a parent, and passes the root to bind.
 * bind finds each view in turn and either returns a holder keeping all five with the LinearLayout
 * root, or throws naming the first absent ID.
 */
package cc.solrotia.referee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.solrotia.referee.R;

public final class ItemLogBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView logBefore;

	@NonNull
	public final TextView logN;

	@NonNull
	public final TextView logReason;

	@NonNull
	public final TextView logResult;

	@NonNull
	public final TextView logTime;

	private ItemLogBinding(@NonNull LinearLayout rootView,
			@NonNull TextView logBefore,
			@NonNull TextView logN,
			@NonNull TextView logReason,
			@NonNull TextView logResult,
			@NonNull TextView logTime) {
		this.rootView = rootView;
		this.logBefore = logBefore;
		this.logN = logN;
		this.logReason = logReason;
		this.logResult = logResult;
		this.logTime = logTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and attach false, the row is created detached and without parent
		// layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent while forcing attach false gives the row layout params from that
		// parent but keeps it out of the parent. That is what a list adapter expects when it calls
		// this with attachToParent false.
		View root = inflater.inflate(R.layout.item_log, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemLogBinding bind(@NonNull View rootView) {
		// Look up each required view; the first one missing is reported by its resource name.
		int id;
		missingId: {
			// The checks run logBefore, logN, logReason, logResult, logTime. The first null ends
			// the block with id left on that view.
			id = R.id.logBefore;
			TextView logBefore = ViewBindings.findChildViewById(rootView, id);
			if (logBefore == null) {
				break missingId;
			}

			id = R.id.logN;
			TextView logN = ViewBindings.findChildViewById(rootView, id);
			if (logN == null) {
				break missingId;
			}

			id = R.id.logReason;
			TextView logReason = ViewBindings.findChildViewById(rootView, id);
			if (logReason == null) {
				break missingId;
			}

			id = R.id.logResult;
			TextView logResult = ViewBindings.findChildViewById(rootView, id);
			if (logResult == null) {
				break missingId;
			}

			id = R.id.logTime;
			TextView logTime = ViewBindings.findChildViewById(rootView, id);
			if (logTime == null) {
				break missingId;
			}

			// The LinearLayout cast throws ClassCastException if item_log's root has another type.
			return new ItemLogBinding((LinearLayout) rootView, logBefore, logN, logReason,
					logResult, logTime);
		}
		// For example, a row layout missing only logTime passes the first four checks and ends
		// here with id equal to R.id.logTime.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
