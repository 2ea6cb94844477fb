/*
 * Binds the item_round_header layout, whose root is a LinearLayout, to a binding that holds that
 * root and its single roundStat TextView. The inflate overloads inflate the layout and hand the
 * root to bind, which throws an exception if roundStat is absent.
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

public final class ItemRoundHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roundStat;

  private ItemRoundHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView roundStat) {
    this.rootView = rootView;
    this.roundStat = roundStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_round_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If roundStat is missing, id still holds its ID, which is turned into a resource name for the
    // exception message. A root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.roundStat;
      TextView roundStat = ViewBindings.findChildViewById(rootView, id);
      if (roundStat == null) {
        break missingId;
      }

      return new ItemRoundHeaderBinding((LinearLayout) rootView, roundStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
