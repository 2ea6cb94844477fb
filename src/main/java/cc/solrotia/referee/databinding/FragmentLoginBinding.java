/*
 * Gives the login screen typed access to its button, its user and password fields, and its error
 * and hint texts. inflate builds the fragment_login tree and hands the root to bind. bind looks up
 * five views in a fixed order and either returns one holder with all of them or throws for the
 * first that is missing. The root is exposed as a ScrollView through getRoot.
 */
package cc.solrotia.referee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.solrotia.referee.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentLoginBinding implements ViewBinding {

	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final MaterialButton btnLogin;

	@NonNull
	public final TextInputEditText etPass;

	@NonNull
	public final TextInputEditText etUser;

	@NonNull
	public final TextView loginError;

	@NonNull
	public final TextView loginHint;

	private FragmentLoginBinding(@NonNull ScrollView rootView,
			@NonNull MaterialButton btnLogin,
			@NonNull TextInputEditText etPass,
			@NonNull TextInputEditText etUser,
			@NonNull TextView loginError,
			@NonNull TextView loginHint) {
		this.rootView = rootView;
		this.btnLogin = btnLogin;
		this.etPass = etPass;
		this.etUser = etUser;
		this.loginError = loginError;
		this.loginHint = loginHint;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
		// The single-argument form never attaches, which suits callers that return the view and
		// let the framework add it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attach is forced to false here so inflate returns the new root. Attaching happens only
		// through addView, which fails if parent is null while attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_login, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentLoginBinding bind(@NonNull View rootView) {
		// Look up each required view; the first one missing is reported by its resource name.
		int id;
		missingId: {
			// The lookup order is btnLogin, etPass, etUser, loginError, then loginHint. That order
			// decides which ID a missing-view error reports when several are absent.
			id = R.id.btnLogin;
			MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
			if (btnLogin == null) {
				break missingId;
			}

			id = R.id.etPass;
			TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
			if (etPass == null) {
				break missingId;
			}

			id = R.id.etUser;
			TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
			if (etUser == null) {
				break missingId;
			}

			id = R.id.loginError;
			TextView loginError = ViewBindings.findChildViewById(rootView, id);
			if (loginError == null) {
				break missingId;
			}

			id = R.id.loginHint;
			TextView loginHint = ViewBindings.findChildViewById(rootView, id);
			if (loginHint == null) {
				break missingId;
			}

			// This cast fails with ClassCastException unless the layout's root is a ScrollView.
			return new FragmentLoginBinding((ScrollView) rootView, btnLogin, etPass, etUser,
					loginError, loginHint);
		}
		// id names the view whose lookup just failed. For example, if etUser is missing, the
		// message ends with the resource name of R.id.etUser.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
