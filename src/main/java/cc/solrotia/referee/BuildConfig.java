package cc.solrotia.referee;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("true");

	public static final String APPLICATION_ID = "cc.solrotia.referee";

	public static final String BUILD_TYPE = "debug";

	public static final String VERSION_NAME = "1.0.0";

	public static final int VERSION_CODE = 1;

	public static final String API_BASE = "http://score.example/api";

	public static final String EVENT_KEY = "default-event";
}
