package androidx.recyclerview;

public final class R {

	private R() {
	}

	public static final class attr {

		public static final int fastScrollEnabled = 2130903498;

		public static final int fastScrollHorizontalThumbDrawable = 2130903499;

		public static final int fastScrollHorizontalTrackDrawable = 2130903500;

		public static final int fastScrollVerticalThumbDrawable = 2130903501;

		public static final int fastScrollVerticalTrackDrawable = 2130903502;

		public static final int layoutManager = 2130903650;

		public static final int recyclerViewStyle = 2130903943;

		public static final int reverseLayout = 2130903949;

		public static final int spanCount = 2130904005;

		public static final int stackFromEnd = 2130904016;

		private attr() {
		}
	}

	public static final class dimen {

		public static final int fastscroll_default_thickness = 2131099792;

		public static final int fastscroll_margin = 2131099793;

		public static final int fastscroll_minimum_range = 2131099794;

		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099802;

		public static final int item_touch_helper_swipe_escape_max_velocity = 2131099803;

		public static final int item_touch_helper_swipe_escape_velocity = 2131099804;

		private dimen() {
		}
	}

	public static final class id {

		public static final int item_touch_helper_previous_elevation = 2131230994;

		private id() {
		}
	}

	public static final class styleable {

		public static final int[] RecyclerView = {
			android.R.attr.orientation, android.R.attr.clipToPadding,
			android.R.attr.descendantFocusability, R.attr.fastScrollEnabled,
			R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
			R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable,
			R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
		};

		public static final int RecyclerView_android_clipToPadding = 1;

		public static final int RecyclerView_android_descendantFocusability = 2;

		public static final int RecyclerView_android_orientation = 0;

		public static final int RecyclerView_fastScrollEnabled = 3;

		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

		public static final int RecyclerView_layoutManager = 8;

		public static final int RecyclerView_reverseLayout = 9;

		public static final int RecyclerView_spanCount = 10;

		public static final int RecyclerView_stackFromEnd = 11;

		private styleable() {
		}
	}
}
