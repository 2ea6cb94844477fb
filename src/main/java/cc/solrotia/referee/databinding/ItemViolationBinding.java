/*
 * Binds the item_violation layout, whose root is a MaterialCardView, to a binding that holds that
 * card and its vCode TextView. Both inflate overloads end in bind, which returns a binding only
 * when vCode is found under the root.
 */
package cc.solrotia.referee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.solrotia.referee.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemViolationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView vCode;

  private ItemViolationBinding(@NonNull MaterialCardView rootView, @NonNull TextView vCode) {
    this.rootView = rootView;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it. addView
    // then attaches the root only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViolationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vCode;
      TextView vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      // The cast requires the root view to be a MaterialCardView; otherwise ClassCastException is
      // thrown.
      return new ItemViolationBinding((MaterialCardView) rootView, vCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
