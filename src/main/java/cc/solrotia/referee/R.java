package cc.solrotia.referee;

public final class R {

	private R() {
	}

	public static final class color {

		public static final int blue = 2131034145;

		public static final int gold = 2131034204;

		public static final int green_bright = 2131034205;

		public static final int green_dark = 2131034206;

		public static final int green_deep = 2131034207;

		public static final int line = 2131034210;

		public static final int paper = 2131034836;

		public static final int red = 2131034845;

		public static final int text_gray = 2131034858;

		public static final int text_main = 2131034859;

		public static final int warn_bg = 2131034862;

		public static final int white = 2131034863;

		private color() {
		}
	}

	public static final class drawable {

		public static final int ic_launcher_background = 2131165322;

		public static final int ic_launcher_foreground = 2131165323;

		private drawable() {
		}
	}

	public static final class id {

		public static final int boxGames = 2131230818;

		public static final int boxPause = 2131230819;

		public static final int boxStage = 2131230820;

		public static final int boxTimer = 2131230821;

		public static final int boxToss = 2131230822;

		public static final int btnBackPick = 2131230823;

		public static final int btnBeginDirect = 2131230824;

		public static final int btnBell = 2131230825;

		public static final int btnConfirmGame = 2131230826;

		public static final int btnConfirmSwap = 2131230827;

		public static final int btnFaultA = 2131230828;

		public static final int btnFaultB = 2131230829;

		public static final int btnFinishWarmup = 2131230830;

		public static final int btnLet = 2131230831;

		public static final int btnLogin = 2131230832;

		public static final int btnLogout = 2131230833;

		public static final int btnPause = 2131230834;

		public static final int btnPauseInfinite = 2131230835;

		public static final int btnPauseMedical = 2131230836;

		public static final int btnPointA = 2131230837;

		public static final int btnPointB = 2131230838;

		public static final int btnResetCourt = 2131230839;

		public static final int btnResume = 2131230840;

		public static final int btnSkipTimer = 2131230841;

		public static final int btnStartWarmup = 2131230842;

		public static final int btnSwapSides = 2131230843;

		public static final int btnTossCoin = 2131230844;

		public static final int btnTossLeft = 2131230845;

		public static final int btnTossRight = 2131230846;

		public static final int btnTossServe = 2131230847;

		public static final int btnTossSide = 2131230848;

		public static final int btnUndo = 2131230849;

		public static final int btnViolation = 2131230850;

		public static final int btnWhistle = 2131230851;

		public static final int cardPick = 2131230856;

		public static final int cbSignA = 2131230858;

		public static final int cbSignB = 2131230859;

		public static final int chipUser = 2131230870;

		public static final int courtView = 2131230890;

		public static final int etPass = 2131230937;

		public static final int etUser = 2131230938;

		public static final int infoCourt = 2131230983;

		public static final int infoCur = 2131230984;

		public static final int infoEvent = 2131230985;

		public static final int infoMno = 2131230986;

		public static final int infoServeSide = 2131230987;

		public static final int infoServer = 2131230988;

		public static final int infoStatus = 2131230989;

		public static final int logBefore = 2131231007;

		public static final int logN = 2131231008;

		public static final int logReason = 2131231009;

		public static final int logResult = 2131231010;

		public static final int logTime = 2131231011;

		public static final int loginError = 2131231012;

		public static final int loginHint = 2131231013;

		public static final int pbTimer = 2131231107;

		public static final int roundStat = 2131231125;

		public static final int rowSignA = 2131231127;

		public static final int rowSignB = 2131231128;

		public static final int rvLog = 2131231130;

		public static final int rvPicks = 2131231131;

		public static final int rvViolations = 2131231132;

		public static final int stageActions = 2131231196;

		public static final int stageSteps = 2131231197;

		public static final int swipePick = 2131231210;

		public static final int tossBtns = 2131231248;

		public static final int tvA = 2131231258;

		public static final int tvAClub = 2131231259;

		public static final int tvAClub2 = 2131231260;

		public static final int tvAlert = 2131231261;

		public static final int tvB = 2131231262;

		public static final int tvBClub = 2131231263;

		public static final int tvBClub2 = 2131231264;

		public static final int tvClock = 2131231265;

		public static final int tvCourtMeta = 2131231266;

		public static final int tvCourtTitle = 2131231267;

		public static final int tvCur = 2131231268;

		public static final int tvGames = 2131231269;

		public static final int tvLogTitle = 2131231270;

		public static final int tvMeta = 2131231271;

		public static final int tvMno = 2131231272;

		public static final int tvPauseClock = 2131231273;

		public static final int tvPauseLabel = 2131231274;

		public static final int tvServe = 2131231275;

		public static final int tvSignABadge = 2131231276;

		public static final int tvSignAName = 2131231277;

		public static final int tvSignBBadge = 2131231278;

		public static final int tvSignBName = 2131231279;

		public static final int tvStageTip = 2131231280;

		public static final int tvStatus = 2131231281;

		public static final int tvTimerClock = 2131231282;

		public static final int tvTimerLabel = 2131231283;

		public static final int tvTossBody = 2131231284;

		public static final int tvTossTitle = 2131231285;

		public static final int vCode = 2131231291;

		private id() {
		}
	}

	public static final class layout {

		public static final int dialog_pause = 2131427372;

		public static final int dialog_violation = 2131427373;

		public static final int fragment_judge = 2131427374;

		public static final int fragment_login = 2131427375;

		public static final int fragment_pick = 2131427376;

		public static final int item_log = 2131427377;

		public static final int item_pick = 2131427378;

		public static final int item_round_header = 2131427379;

		public static final int item_violation = 2131427380;

		private layout() {
		}
	}

	public static final class mipmap {

		public static final int ic_launcher = 2131558400;

		private mipmap() {
		}
	}

	public static final class string {

		public static final int app_name = 2131689500;

		public static final int event_name = 2131689514;

		private string() {
		}
	}

	public static final class style {

		public static final int Theme_Referee = 2131755624;

		private style() {
		}
	}
}
