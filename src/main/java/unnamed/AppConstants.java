package unnamed;

/**
 * App-wide values. moreAppsLink and privacyPolicyLink are defaults that MainActivity replaces from
 * the apps server's JSON; deviceToken is set when the push registration reports one.
 */
public class AppConstants {

	public static String appName = "Couple Frames";
	/** The app's id on the apps server, part of the path of its app list. */
	public static String appId = "couplephotopose";
	public static String appLink = "market://details?id=galmerix.couplephotopose";
	public static String moreAppsLink = "market://search?q=couple+frames";
	public static String privacyPolicyLink = "http://apps-server.example/privacy.html";
	public static String deviceToken;
	/** The apps server; ApiClient appends each request's path to it. */
	public static String serverUrl = "http://apps-server.example/";
}
