/*
 * Binds the views of the item_pick layout to typed fields: the root MaterialCardView and ten
 * TextView children. Both inflate overloads end in bind, which looks up each child by ID and
 * builds the instance through the private constructor. Callers then read the public fields
 * directly. A binding is produced only when every child is found; otherwise bind throws before any
 * object is created.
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

public final class ItemPickBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView cardPick;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAClub;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBClub;

  @NonNull
  public final TextView tvCur;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvMno;

  @NonNull
  public final TextView tvServe;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ItemPickBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardPick,
      @NonNull TextView tvA, @NonNull TextView tvAClub, @NonNull TextView tvB,
      @NonNull TextView tvBClub, @NonNull TextView tvCur, @NonNull TextView tvGames,
      @NonNull TextView tvMeta, @NonNull TextView tvMno, @NonNull TextView tvServe,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardPick = cardPick;
    this.tvA = tvA;
    this.tvAClub = tvAClub;
    this.tvB = tvB;
    this.tvBClub = tvBClub;
    this.tvCur = tvCur;
    this.tvGames = tvGames;
    this.tvMeta = tvMeta;
    this.tvMno = tvMno;
    this.tvServe = tvServe;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // without adding it, and addView then attaches it only on request. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickBinding bind(@NonNull View rootView) {
    // The root must itself be a MaterialCardView or this cast throws ClassCastException; the card
    // gets no separate lookup.
    MaterialCardView cardPick = (MaterialCardView) rootView;

    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the first
    // missing view in this order. For example, with tvA found and tvAClub absent, the checks stop
    // at the second step and id is R.id.tvAClub.
    missingId: {
      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvAClub;
      TextView tvAClub = ViewBindings.findChildViewById(rootView, id);
      if (tvAClub == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvBClub;
      TextView tvBClub = ViewBindings.findChildViewById(rootView, id);
      if (tvBClub == null) {
        break missingId;
      }

      id = R.id.tvCur;
      TextView tvCur = ViewBindings.findChildViewById(rootView, id);
      if (tvCur == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvMno;
      TextView tvMno = ViewBindings.findChildViewById(rootView, id);
      if (tvMno == null) {
        break missingId;
      }

      id = R.id.tvServe;
      TextView tvServe = ViewBindings.findChildViewById(rootView, id);
      if (tvServe == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemPickBinding((MaterialCardView) rootView, cardPick, tvA, tvAClub, tvB, tvBClub,
          tvCur, tvGames, tvMeta, tvMno, tvServe, tvStatus);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
