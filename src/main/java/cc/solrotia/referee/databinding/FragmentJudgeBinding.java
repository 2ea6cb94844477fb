/*
 * Gives typed access to the views of the judge fragment layout, so callers don't have to look each
 * one up by id. A caller gets an instance from one of the inflate overloads, which inflate the
 * layout resource and pass its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up each of the 63 required children in a fixed order and stops at the first
 * one that is missing. Only when every lookup succeeds does it call the private constructor, which
 * stores the references in final fields. The layout's top element must be a ScrollView, because
 * bind casts the root to that type.
 */
package cc.solrotia.referee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.solrotia.referee.R;
import cc.solrotia.referee.ui.CourtView;

import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and is assigned exactly once in the constructor, so an instance never changes after bind
 * returns it. Because bind checks each lookup before constructing, no public field is ever null in
 * a returned instance.
 */
public final class FragmentJudgeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ScrollView because bind casts the
   * inflated root to that class before passing it in.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of five LinearLayout containers whose names begin with box. In bind they are also the
   * first five views looked up, so a layout that lacks any of them fails before any button is
   * searched for.
   */
  @NonNull
  public final LinearLayout boxGames;

  @NonNull
  public final LinearLayout boxPause;

  @NonNull
  public final LinearLayout boxStage;

  @NonNull
  public final LinearLayout boxTimer;

  @NonNull
  public final LinearLayout boxToss;

  /**
   * First of 23 MaterialButton fields. Because they all share one type, nothing at compile time
   * catches two of them being swapped in the constructor call; only the id used for each lookup in
   * bind decides which field gets which button.
   */
  @NonNull
  public final MaterialButton btnBackPick;

  @NonNull
  public final MaterialButton btnBeginDirect;

  @NonNull
  public final MaterialButton btnBell;

  @NonNull
  public final MaterialButton btnConfirmGame;

  @NonNull
  public final MaterialButton btnConfirmSwap;

  @NonNull
  public final MaterialButton btnFinishWarmup;

  @NonNull
  public final MaterialButton btnLet;

  @NonNull
  public final MaterialButton btnPause;

  @NonNull
  public final MaterialButton btnPointA;

  @NonNull
  public final MaterialButton btnPointB;

  @NonNull
  public final MaterialButton btnResetCourt;

  @NonNull
  public final MaterialButton btnResume;

  @NonNull
  public final MaterialButton btnSkipTimer;

  @NonNull
  public final MaterialButton btnStartWarmup;

  @NonNull
  public final MaterialButton btnSwapSides;

  @NonNull
  public final MaterialButton btnTossCoin;

  @NonNull
  public final MaterialButton btnTossLeft;

  @NonNull
  public final MaterialButton btnTossRight;

  @NonNull
  public final MaterialButton btnTossServe;

  @NonNull
  public final MaterialButton btnTossSide;

  @NonNull
  public final MaterialButton btnUndo;

  @NonNull
  public final MaterialButton btnViolation;

  @NonNull
  public final MaterialButton btnWhistle;

  /**
   * The two CheckBox fields pair with rowSignA, rowSignB and the tvSign badge and name text views,
   * which use the same A and B suffixes.
   */
  @NonNull
  public final CheckBox cbSignA;

  @NonNull
  public final CheckBox cbSignB;

  /**
   * Typed as the app's own CourtView, so the layout element with this id must inflate as that
   * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CourtView courtView;

  @NonNull
  public final TextView infoCourt;

  @NonNull
  public final TextView infoCur;

  @NonNull
  public final TextView infoEvent;

  @NonNull
  public final TextView infoMno;

  @NonNull
  public final TextView infoServeSide;

  @NonNull
  public final TextView infoServer;

  @NonNull
  public final TextView infoStatus;

  /**
   * The one ProgressBar in the layout. Its name shares the Timer part with boxTimer, tvTimerClock
   * and tvTimerLabel.
   */
  @NonNull
  public final ProgressBar pbTimer;

  @NonNull
  public final LinearLayout rowSignA;

  @NonNull
  public final LinearLayout rowSignB;

  /**
   * The binding only finds this RecyclerView. Nothing here sets an adapter or layout manager, so
   * the owning code must set both before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final LinearLayout stageActions;

  @NonNull
  public final LinearLayout stageSteps;

  @NonNull
  public final LinearLayout tossBtns;

  @NonNull
  public final TextView tvAClub2;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvBClub2;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvCourtMeta;

  @NonNull
  public final TextView tvCourtTitle;

  @NonNull
  public final TextView tvLogTitle;

  @NonNull
  public final TextView tvPauseClock;

  @NonNull
  public final TextView tvPauseLabel;

  @NonNull
  public final TextView tvSignABadge;

  @NonNull
  public final TextView tvSignAName;

  @NonNull
  public final TextView tvSignBBadge;

  @NonNull
  public final TextView tvSignBName;

  @NonNull
  public final TextView tvStageTip;

  @NonNull
  public final TextView tvTimerClock;

  @NonNull
  public final TextView tvTimerLabel;

  @NonNull
  public final TextView tvTossBody;

  @NonNull
  public final TextView tvTossTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has therefore
   * passed a null check. The parameter order must match the argument list at the end of bind
   * exactly. Swapping two arguments of the same type, such as two TextViews, still compiles but
   * quietly wires a field to the wrong view.
   */
  private FragmentJudgeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout boxGames,
      @NonNull LinearLayout boxPause, @NonNull LinearLayout boxStage, @NonNull LinearLayout boxTimer,
      @NonNull LinearLayout boxToss, @NonNull MaterialButton btnBackPick,
      @NonNull MaterialButton btnBeginDirect, @NonNull MaterialButton btnBell,
      @NonNull MaterialButton btnConfirmGame, @NonNull MaterialButton btnConfirmSwap,
      @NonNull MaterialButton btnFinishWarmup, @NonNull MaterialButton btnLet,
      @NonNull MaterialButton btnPause, @NonNull MaterialButton btnPointA,
      @NonNull MaterialButton btnPointB, @NonNull MaterialButton btnResetCourt,
      @NonNull MaterialButton btnResume, @NonNull MaterialButton btnSkipTimer,
      @NonNull MaterialButton btnStartWarmup, @NonNull MaterialButton btnSwapSides,
      @NonNull MaterialButton btnTossCoin, @NonNull MaterialButton btnTossLeft,
      @NonNull MaterialButton btnTossRight, @NonNull MaterialButton btnTossServe,
      @NonNull MaterialButton btnTossSide, @NonNull MaterialButton btnUndo,
      @NonNull MaterialButton btnViolation, @NonNull MaterialButton btnWhistle,
      @NonNull CheckBox cbSignA, @NonNull CheckBox cbSignB, @NonNull CourtView courtView,
      @NonNull TextView infoCourt, @NonNull TextView infoCur, @NonNull TextView infoEvent,
      @NonNull TextView infoMno, @NonNull TextView infoServeSide, @NonNull TextView infoServer,
      @NonNull TextView infoStatus, @NonNull ProgressBar pbTimer, @NonNull LinearLayout rowSignA,
      @NonNull LinearLayout rowSignB, @NonNull RecyclerView rvLog,
      @NonNull LinearLayout stageActions, @NonNull LinearLayout stageSteps,
      @NonNull LinearLayout tossBtns, @NonNull TextView tvAClub2, @NonNull TextView tvAlert,
      @NonNull TextView tvBClub2, @NonNull TextView tvClock, @NonNull TextView tvCourtMeta,
      @NonNull TextView tvCourtTitle, @NonNull TextView tvLogTitle, @NonNull TextView tvPauseClock,
      @NonNull TextView tvPauseLabel, @NonNull TextView tvSignABadge, @NonNull TextView tvSignAName,
      @NonNull TextView tvSignBBadge, @NonNull TextView tvSignBName, @NonNull TextView tvStageTip,
      @NonNull TextView tvTimerClock, @NonNull TextView tvTimerLabel, @NonNull TextView tvTossBody,
      @NonNull TextView tvTossTitle) {
    // The root is stored apart from the children because only getRoot exposes it, while the
    // children are public fields.
    this.rootView = rootView;
    this.boxGames = boxGames;
    this.boxPause = boxPause;
    this.boxStage = boxStage;
    this.boxTimer = boxTimer;
    this.boxToss = boxToss;
    this.btnBackPick = btnBackPick;
    this.btnBeginDirect = btnBeginDirect;
    this.btnBell = btnBell;
    this.btnConfirmGame = btnConfirmGame;
    this.btnConfirmSwap = btnConfirmSwap;
    this.btnFinishWarmup = btnFinishWarmup;
    this.btnLet = btnLet;
    this.btnPause = btnPause;
    this.btnPointA = btnPointA;
    this.btnPointB = btnPointB;
    this.btnResetCourt = btnResetCourt;
    this.btnResume = btnResume;
    this.btnSkipTimer = btnSkipTimer;
    this.btnStartWarmup = btnStartWarmup;
    this.btnSwapSides = btnSwapSides;
    this.btnTossCoin = btnTossCoin;
    this.btnTossLeft = btnTossLeft;
    this.btnTossRight = btnTossRight;
    this.btnTossServe = btnTossServe;
    this.btnTossSide = btnTossSide;
    this.btnUndo = btnUndo;
    this.btnViolation = btnViolation;
    this.btnWhistle = btnWhistle;
    this.cbSignA = cbSignA;
    this.cbSignB = cbSignB;
    this.courtView = courtView;
    this.infoCourt = infoCourt;
    this.infoCur = infoCur;
    this.infoEvent = infoEvent;
    this.infoMno = infoMno;
    this.infoServeSide = infoServeSide;
    this.infoServer = infoServer;
    this.infoStatus = infoStatus;
    this.pbTimer = pbTimer;
    this.rowSignA = rowSignA;
    this.rowSignB = rowSignB;
    this.rvLog = rvLog;
    this.stageActions = stageActions;
    this.stageSteps = stageSteps;
    this.tossBtns = tossBtns;
    this.tvAClub2 = tvAClub2;
    this.tvAlert = tvAlert;
    this.tvBClub2 = tvBClub2;
    this.tvClock = tvClock;
    this.tvCourtMeta = tvCourtMeta;
    this.tvCourtTitle = tvCourtTitle;
    this.tvLogTitle = tvLogTitle;
    this.tvPauseClock = tvPauseClock;
    this.tvPauseLabel = tvPauseLabel;
    this.tvSignABadge = tvSignABadge;
    this.tvSignAName = tvSignAName;
    this.tvSignBBadge = tvSignBBadge;
    this.tvSignBName = tvSignBName;
    this.tvStageTip = tvStageTip;
    this.tvTimerClock = tvTimerClock;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTossBody = tvTossBody;
    this.tvTossTitle = tvTossTitle;
  }

  /**
   * The return type is narrowed from View to ScrollView, so callers get the scroll container
   * without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. With a null parent, LayoutInflater does
   * not apply the layout_ attributes of the root element, since there are no parent layout params
   * to build them from.
   */
  @NonNull
  public static FragmentJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attaching because there is no parent to attach to.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used when inflating so that the root's layout params are built for that parent.
   * If attachToParent is true, parent must not be null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With attach
    // set to true, LayoutInflater returns the parent instead of the new root, and bind needs the
    // layout's own root to cast to ScrollView and to search.
    View root = inflater.inflate(R.layout.fragment_judge, parent, false);
    // Attaching happens here after inflation, so the root is in the parent before bind runs. This
    // means a failure in bind still leaves the inflated view added to the parent.
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same lookups, checks and failure message
    // as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ScrollView and must contain every required id among
   * its descendants. Otherwise it throws rather than returning a partly filled binding.
   */
  @NonNull
  public static FragmentJudgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labeled block used as a forward jump. Any break skips the return at the end and lands on
    // the error path below the block. Without a break the block ends in return, so the error path
    // runs only after a lookup has failed.
    missingId: {
      // The id is written before each lookup so that, whenever a break happens, id holds the id
      // that failed. For example, if boxGames is found but boxPause is not, id equals
      // R.id.boxPause at the break and the message names that view.
      id = R.id.boxGames;
      // findChildViewById is generic, so the result is cast to the declared local type when it is
      // assigned. A view that has the right id but the wrong class throws ClassCastException here
      // instead of reaching the missing-id message.
      LinearLayout boxGames = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so later ids are not searched at all, and the message
      // only ever names one view even if several are missing.
      if (boxGames == null) {
        break missingId;
      }

      id = R.id.boxPause;
      LinearLayout boxPause = ViewBindings.findChildViewById(rootView, id);
      if (boxPause == null) {
        break missingId;
      }

      id = R.id.boxStage;
      LinearLayout boxStage = ViewBindings.findChildViewById(rootView, id);
      if (boxStage == null) {
        break missingId;
      }

      id = R.id.boxTimer;
      LinearLayout boxTimer = ViewBindings.findChildViewById(rootView, id);
      if (boxTimer == null) {
        break missingId;
      }

      id = R.id.boxToss;
      LinearLayout boxToss = ViewBindings.findChildViewById(rootView, id);
      if (boxToss == null) {
        break missingId;
      }

      // From here down, the 23 button lookups run in alphabetical order of their ids. Each one
      // follows the same rule: set id, look it up, and break on null.
      id = R.id.btnBackPick;
      MaterialButton btnBackPick = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPick == null) {
        break missingId;
      }

      id = R.id.btnBeginDirect;
      MaterialButton btnBeginDirect = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginDirect == null) {
        break missingId;
      }

      id = R.id.btnBell;
      MaterialButton btnBell = ViewBindings.findChildViewById(rootView, id);
      if (btnBell == null) {
        break missingId;
      }

      id = R.id.btnConfirmGame;
      MaterialButton btnConfirmGame = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmGame == null) {
        break missingId;
      }

      id = R.id.btnConfirmSwap;
      MaterialButton btnConfirmSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSwap == null) {
        break missingId;
      }

      id = R.id.btnFinishWarmup;
      MaterialButton btnFinishWarmup = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishWarmup == null) {
        break missingId;
      }

      id = R.id.btnLet;
      MaterialButton btnLet = ViewBindings.findChildViewById(rootView, id);
      if (btnLet == null) {
        break missingId;
      }

      id = R.id.btnPause;
      MaterialButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPointA;
      MaterialButton btnPointA = ViewBindings.findChildViewById(rootView, id);
      if (btnPointA == null) {
        break missingId;
      }

      id = R.id.btnPointB;
      MaterialButton btnPointB = ViewBindings.findChildViewById(rootView, id);
      if (btnPointB == null) {
        break missingId;
      }

      id = R.id.btnResetCourt;
      MaterialButton btnResetCourt = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCourt == null) {
        break missingId;
      }

      id = R.id.btnResume;
      MaterialButton btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnSkipTimer;
      MaterialButton btnSkipTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTimer == null) {
        break missingId;
      }

      id = R.id.btnStartWarmup;
      MaterialButton btnStartWarmup = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWarmup == null) {
        break missingId;
      }

      id = R.id.btnSwapSides;
      MaterialButton btnSwapSides = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapSides == null) {
        break missingId;
      }

      id = R.id.btnTossCoin;
      MaterialButton btnTossCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnTossCoin == null) {
        break missingId;
      }

      id = R.id.btnTossLeft;
      MaterialButton btnTossLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTossLeft == null) {
        break missingId;
      }

      id = R.id.btnTossRight;
      MaterialButton btnTossRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTossRight == null) {
        break missingId;
      }

      id = R.id.btnTossServe;
      MaterialButton btnTossServe = ViewBindings.findChildViewById(rootView, id);
      if (btnTossServe == null) {
        break missingId;
      }

      id = R.id.btnTossSide;
      MaterialButton btnTossSide = ViewBindings.findChildViewById(rootView, id);
      if (btnTossSide == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      MaterialButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btnViolation;
      MaterialButton btnViolation = ViewBindings.findChildViewById(rootView, id);
      if (btnViolation == null) {
        break missingId;
      }

      id = R.id.btnWhistle;
      MaterialButton btnWhistle = ViewBindings.findChildViewById(rootView, id);
      if (btnWhistle == null) {
        break missingId;
      }

      // If the checkbox or row views for one side are missing, the failure is reported here or at
      // the row lookups, before any text view is checked.
      id = R.id.cbSignA;
      CheckBox cbSignA = ViewBindings.findChildViewById(rootView, id);
      if (cbSignA == null) {
        break missingId;
      }

      id = R.id.cbSignB;
      CheckBox cbSignB = ViewBindings.findChildViewById(rootView, id);
      if (cbSignB == null) {
        break missingId;
      }

      // This is the only lookup whose target type is defined in this app. A view class that fails
      // to inflate would already have thrown in inflate, before this point was reached.
      id = R.id.courtView;
      CourtView courtView = ViewBindings.findChildViewById(rootView, id);
      if (courtView == null) {
        break missingId;
      }

      id = R.id.infoCourt;
      TextView infoCourt = ViewBindings.findChildViewById(rootView, id);
      if (infoCourt == null) {
        break missingId;
      }

      id = R.id.infoCur;
      TextView infoCur = ViewBindings.findChildViewById(rootView, id);
      if (infoCur == null) {
        break missingId;
      }

      id = R.id.infoEvent;
      TextView infoEvent = ViewBindings.findChildViewById(rootView, id);
      if (infoEvent == null) {
        break missingId;
      }

      id = R.id.infoMno;
      TextView infoMno = ViewBindings.findChildViewById(rootView, id);
      if (infoMno == null) {
        break missingId;
      }

      id = R.id.infoServeSide;
      TextView infoServeSide = ViewBindings.findChildViewById(rootView, id);
      if (infoServeSide == null) {
        break missingId;
      }

      id = R.id.infoServer;
      TextView infoServer = ViewBindings.findChildViewById(rootView, id);
      if (infoServer == null) {
        break missingId;
      }

      id = R.id.infoStatus;
      TextView infoStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoStatus == null) {
        break missingId;
      }

      // The type checks work the same way for ProgressBar and RecyclerView: a view with this id
      // that is not an instance of the declared class causes a ClassCastException at the
      // assignment.
      id = R.id.pbTimer;
      ProgressBar pbTimer = ViewBindings.findChildViewById(rootView, id);
      if (pbTimer == null) {
        break missingId;
      }

      id = R.id.rowSignA;
      LinearLayout rowSignA = ViewBindings.findChildViewById(rootView, id);
      if (rowSignA == null) {
        break missingId;
      }

      id = R.id.rowSignB;
      LinearLayout rowSignB = ViewBindings.findChildViewById(rootView, id);
      if (rowSignB == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.stageActions;
      LinearLayout stageActions = ViewBindings.findChildViewById(rootView, id);
      if (stageActions == null) {
        break missingId;
      }

      id = R.id.stageSteps;
      LinearLayout stageSteps = ViewBindings.findChildViewById(rootView, id);
      if (stageSteps == null) {
        break missingId;
      }

      id = R.id.tossBtns;
      LinearLayout tossBtns = ViewBindings.findChildViewById(rootView, id);
      if (tossBtns == null) {
        break missingId;
      }

      // The tv lookups are last. A layout that is missing only one of them still performs all the
      // earlier lookups before it fails.
      id = R.id.tvAClub2;
      TextView tvAClub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAClub2 == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvBClub2;
      TextView tvBClub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBClub2 == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvCourtMeta;
      TextView tvCourtMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtMeta == null) {
        break missingId;
      }

      id = R.id.tvCourtTitle;
      TextView tvCourtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtTitle == null) {
        break missingId;
      }

      id = R.id.tvLogTitle;
      TextView tvLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTitle == null) {
        break missingId;
      }

      id = R.id.tvPauseClock;
      TextView tvPauseClock = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseClock == null) {
        break missingId;
      }

      id = R.id.tvPauseLabel;
      TextView tvPauseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseLabel == null) {
        break missingId;
      }

      id = R.id.tvSignABadge;
      TextView tvSignABadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSignABadge == null) {
        break missingId;
      }

      id = R.id.tvSignAName;
      TextView tvSignAName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAName == null) {
        break missingId;
      }

      id = R.id.tvSignBBadge;
      TextView tvSignBBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSignBBadge == null) {
        break missingId;
      }

      id = R.id.tvSignBName;
      TextView tvSignBName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignBName == null) {
        break missingId;
      }

      id = R.id.tvStageTip;
      TextView tvStageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTip == null) {
        break missingId;
      }

      id = R.id.tvTimerClock;
      TextView tvTimerClock = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerClock == null) {
        break missingId;
      }

      id = R.id.tvTimerLabel;
      TextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.tvTossBody;
      TextView tvTossBody = ViewBindings.findChildViewById(rootView, id);
      if (tvTossBody == null) {
        break missingId;
      }

      // Last of the 63 lookups. Reaching the return below means every required child was found and
      // passed its type cast.
      id = R.id.tvTossTitle;
      TextView tvTossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossTitle == null) {
        break missingId;
      }

      // The cast of rootView to ScrollView happens only after all children have been found. A root
      // of another type therefore throws ClassCastException here, not the missing-id exception.
      // The argument order mirrors the constructor's parameter list.
      return new FragmentJudgeBinding((ScrollView) rootView, boxGames, boxPause, boxStage, boxTimer,
          boxToss, btnBackPick, btnBeginDirect, btnBell, btnConfirmGame, btnConfirmSwap,
          btnFinishWarmup, btnLet, btnPause, btnPointA, btnPointB, btnResetCourt, btnResume,
          btnSkipTimer, btnStartWarmup, btnSwapSides, btnTossCoin, btnTossLeft, btnTossRight,
          btnTossServe, btnTossSide, btnUndo, btnViolation, btnWhistle, cbSignA, cbSignB, courtView,
          infoCourt, infoCur, infoEvent, infoMno, infoServeSide, infoServer, infoStatus, pbTimer,
          rowSignA, rowSignB, rvLog, stageActions, stageSteps, tossBtns, tvAClub2, tvAlert,
          tvBClub2, tvClock, tvCourtMeta, tvCourtTitle, tvLogTitle, tvPauseClock, tvPauseLabel,
          tvSignABadge, tvSignAName, tvSignBBadge, tvSignBName, tvStageTip, tvTimerClock,
          tvTimerLabel, tvTossBody, tvTossTitle);
    }
    // Reached only through a break. It turns the numeric id back into its full resource name, in
    // the form package:type/entry, so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries the resource name.
    // Callers can't tell this case apart from other NullPointerExceptions except by reading that
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
