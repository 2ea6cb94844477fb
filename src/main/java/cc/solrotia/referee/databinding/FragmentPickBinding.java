/*
 * Gives the pick screen typed access to its logout button, user label, RecyclerView and
 * SwipeRefreshLayout. Both inflate overloads route the root from fragment_pick into bind. bind
 * requires all four views, checked in declaration order, and keeps them with the LinearLayout root
 * in final fields.
 */
package cc.solrotia.referee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.solrotia.referee.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentPickBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnLogout;

	@NonNull
	public final TextView chipUser;

	@NonNull
	public final RecyclerView rvPicks;

	/**
	 * Looked up under rootView like the other views, so the lookup works no matter where it sits
	 * below the root.
	 */
	@NonNull
	public final SwipeRefreshLayout swipePick;

	private FragmentPickBinding(@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnLogout,
			@NonNull TextView chipUser,
			@NonNull RecyclerView rvPicks,
			@NonNull SwipeRefreshLayout swipePick) {
		this.rootView = rootView;
		this.btnLogout = btnLogout;
		this.chipUser = chipUser;
		this.rvPicks = rvPicks;
		this.swipePick = swipePick;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater) {
		// This passes no parent, so no layout params come from a container and nothing is
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches by itself. The attach flag only controls the addView that
		// follows, which needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_pick, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentPickBinding bind(@NonNull View rootView) {
		// Look up each required view; the first one missing is reported by its resource name.
		int id;
		missingId: {
			id = R.id.btnLogout;
			MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
			if (btnLogout == null) {
				break missingId;
			}

			id = R.id.chipUser;
			TextView chipUser = ViewBindings.findChildViewById(rootView, id);
			if (chipUser == null) {
				break missingId;
			}

			id = R.id.rvPicks;
			RecyclerView rvPicks = ViewBindings.findChildViewById(rootView, id);
			if (rvPicks == null) {
				break missingId;
			}

			id = R.id.swipePick;
			SwipeRefreshLayout swipePick = ViewBindings.findChildViewById(rootView, id);
			if (swipePick == null) {
				break missingId;
			}

			// The root must be a LinearLayout for this constructor call to succeed.
			return new FragmentPickBinding((LinearLayout) rootView, btnLogout, chipUser, rvPicks,
					swipePick);
		}
		// If the lookups stop at swipePick, id equals R.id.swipePick, and its resource name is the
		// one placed in the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
