/*
 * Hosts the cocos2d-x game in one Android activity and offers static entry points that reach the
 * running instance through the static mContext, which onCreate sets before any of them can work.
 * onCreate wires up remote config, analytics, in-app billing, interstitial and rewarded ads,
 * AdColony, Facebook and a GoogleApiClient for Games and AppInvite; onStart connects that client
 * and onStop disconnects it. Many static methods post their work to the UI thread with
 * runOnUiThread. Callbacks meant for the game post to the GL thread with runOnGLThread and call
 * native methods from the library loaded in the static block. Results of sign-in, invites and
 * purchases come back through onActivityResult, routed by request code.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.casualappss.CandyCrunch.R;
import com.firebase.client.Firebase;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdapter;
import com.nidogames.Game.ads.GameAds;
import com.nidogames.Game.basegameutils.BaseGameActivity;
import com.nidogames.Game.basegameutils.BaseGameUtils;
import com.nidogames.Game.inappbilling.QuizGameInApp;
import com.nidogames.Game.inappbilling.utils.IabHelper;
import com.screw.facebook.Facebook;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends BaseGameActivity implements RewardedVideoAdListener,GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener
{
	/**
	 * Loads the native game library when the class initializes, so every native method declared
	 * below can resolve before any Java code calls it.
	 */
	static
	{
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * Billing helper returned by inApp.init() in onCreate; onActivityResult passes it the results
	 * whose request code is QuizGameInApp.RC_REQUEST.
	 */
	IabHelper mIABHelper;
	QuizGameInApp inApp;
	/**
	 * Built in onCreate with the Games and AppInvite APIs. onStart connects it, onStop disconnects
	 * it, and every Games call below passes it.
	 */
	private GoogleApiClient mGoogleApiClient;

	@SuppressWarnings("unused")
	private ProgressDialog mProgressDialog;
	/** ======== RewardAd===== */
	private RewardedVideoAd mAd;
	/**
	 * Ad unit passed to each rewarded video load in loadRewardedAd.
	 */
	private String mAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * Guards mAd, so loading in loadRewardedAd and showing in onRewardedVideoAdLoaded never run at
	 * the same time.
	 */
	private final Object mLock = new Object();
	/**
	 * Set in onCreateView and read by hideSystemUI, so hideSystemUI must not run before the view
	 * exists.
	 */
	private Cocos2dxGLSurfaceView glSurfaceView;

	// Google Analytics
	public static enum TrackerName
	{
		APP_TRACKER, // Tracker used only in this app.
		GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg:
						// roll-up tracking.
		ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a
							// company.
	}

	/**
	 * Static cache that getTracker fills lazily with one Tracker per TrackerName.
	 */
	static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	/************************** AppInvite ****************************************/
	private static final String TAG = "CandyCrunch";
	/**
	 * Request code for the invite screen started by loadFirebaseInvite; onActivityResult matches
	 * on it.
	 */
	private static final int REQUEST_INVITE = 0;
	/**
	 * Property ID given to newTracker for all three tracker kinds.
	 */
	private static final String PROPERTY_ID = "";
	/**
	 * True while a sign-in resolution started by onConnectionFailed is in progress; later failures
	 * are ignored until onActivityResult clears it.
	 */
	private boolean mResolvingConnectionFailure = false;
	private boolean mSignInClicked = false;
	/**
	 * Lets the first connection failure after launch start a resolution without the user asking;
	 * onConnectionFailed clears it on first use.
	 */
	private boolean mAutoStartSignInFlow = true;
	/***********************************************************************************/
	private static InterstitialAd interstitial;
	/**
	 * AdColony app and zone passed to AdColony.configure in onCreate.
	 */
	static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	/**
	 * Opened in onCreate on the prefs file named there; displayAdmobInterstitial reads a different
	 * file, named by a string resource.
	 */
	SharedPreferences sharedPref;
	/**
	 * Static so that the static notification methods can schedule and cancel alarms; it is set in
	 * onCreate.
	 */
	private static AlarmManager mAlarmManager;

	private RelativeLayout mAdsLayout;
	private BroadcastReceiver mBroadcastReceiver;
	private Firebase mRef;
	/**
	 * The running activity, set in onCreate. The static methods cast it to AppActivity to reach
	 * instance state, so they rely on onCreate having run.
	 */
	public static Context mContext;
	private FirebaseRemoteConfig mFirebaseRemoteConfig;
	private FirebaseAnalytics mFirebaseAnalytics;
	private FirebaseAuth mAuth;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.i(TAG, "oncreate");
		Firebase.setAndroidContext(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		// Developer mode is turned off here, so fetchRemoteConfigValues takes its one-hour cache
		// branch unless this setting changes.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
		mFirebaseRemoteConfig.setConfigSettings(configSettings);
		// The XML defaults answer the getFirebase* getters until a fetched config has been
		// activated.
		mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
		mAuth = FirebaseAuth.getInstance();
		// Must be set before the calls below that go through static methods (checkUserCountry,
		// SendScreenEntered, fetchRemoteConfigValues), because those read mContext.
		mContext = this;
		mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		Log.i(TAG, "onCreated");
		Log.i(TAG, "Before ccandroid info");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		CCAndroidInfo androidHolder = new CCAndroidInfo(this);
		inApp = new QuizGameInApp(this);
		mIABHelper = inApp.init();
		// onCreate already runs on the UI thread, so runOnUiThread runs the rater check at once
		// rather than later.
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				GameAppRater.app_launched(mContext);
			}
		});
		/** =======Admob ads load ========= */
		Log.i(TAG, "Before ads called");
		// The banner layout and the first interstitial exist only on API 11 and above. The banner
		// and interstitial methods repeat this check, so they never touch an interstitial that was
		// not created.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			mAdsLayout = new RelativeLayout(this);
			GameAds adHolder = new GameAds(this, mAdsLayout);
			interstitial = new InterstitialAd(mContext);
			interstitial.setAdUnitId(getString(R.string.interstitial_admob_id));
			AdRequest adRequest = new AdRequest.Builder().build();

			// Loading the first interstitial here gives displayAdmobInterstitial an ad to show on
			// its first call.
			interstitial.loadAd(adRequest);
		}
		// This activity is the listener for the rewarded video instance, so load and playback
		// events arrive in the onRewardedVideo* callbacks.
		mAd = MobileAds.getRewardedVideoAdInstance(this);
		mAd.setUserId("userId");
		mAd.setRewardedVideoAdListener(this);
		PackageInfo pinfo = null;
		try
		{
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (Exception e)
		{
		}
		String versionName = pinfo.versionName;
		// The app version name goes to AdColony inside the client options string, e.g. version 1.2
		// gives "version:1.2,store:google".
		AdColony.configure(this, "version:" + versionName + ",store:google", APP_ID, ZONE_ID);
		AdColony.addAdAvailabilityListener(new AdColonyListener(this));
		// Obtain the shared Tracker instance.
		SendScreenEntered("Game Launched");
		Log.i(TAG, "Finished oncreate");
		// Facebook receives the activity lifecycle: create here, then pause, resume, destroy and
		// activity results in the matching overrides.
		Facebook.onActivityCreate(this, savedInstanceState);
		Log.i(TAG, "Finished Facebook");
		/** firebase work */
		mRef = new Firebase("https://YOUR-FIREBASE-APP.firebaseio.com");
		// The legacy Firebase client is switched offline right after mRef is built, so it keeps no
		// live connection from here on.
		Firebase.goOffline();
		sharedPref = mContext.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
		// Only logs country codes; nothing is stored or returned.
		checkUserCountry();
		// Built here but connected only in onStart; connection failures go to onConnectionFailed.
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(Games.API).addScope(Games.SCOPE_GAMES).addApi(AppInvite.API).build();
		boolean autoLaunchDeepLink = true;
		// With autoLaunchDeepLink true, the AppInvite API launches the deep link itself. The
		// callback only logs the status and reads the link and invitation ID into local variables.
		AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, this, autoLaunchDeepLink).setResultCallback(new ResultCallback<AppInviteInvitationResult>()
		{
			@Override
			public void onResult(AppInviteInvitationResult result)
			{
				Log.d(TAG, "getInvitation:onResult:" + result.getStatus());
				if (result.getStatus().isSuccess())
				{
					Intent intent = result.getInvitationIntent();
					String deepLink = AppInviteReferral.getDeepLink(intent);
					String invitationId = AppInviteReferral.getInvitationId(intent);
				}
			}
		});
		// The fetch needs mFirebaseRemoteConfig and mContext, and both are set above.
		fetchRemoteConfigValues();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView()
	{
		Log.i(TAG, "on create Cocos2dxGLSurfaceView");
		// The view is kept in glSurfaceView for hideSystemUI. Its EGL config below asks for RGB
		// 5-6-5 colour, no alpha and a 16-bit depth buffer besides the stencil.
		glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Request an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			hideSystemUI();
		}
		return glSurfaceView;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		Log.i(TAG, "onWindowFocusChanged");
		super.onWindowFocusChanged(hasFocus);
		// The immersive flags are applied again each time the window regains focus, e.g. after a
		// dialog or another activity, because the system bars may have been shown in the meantime.
		if (hasFocus)
		{
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				hideSystemUI();
			}
		}
	}

	@SuppressLint("NewApi")
	private void hideSystemUI()
	{
		Log.i(TAG, "hideSystemUI");
		// Set the sticky IMMERSIVE flag.
		// Set the content to appear under the system bars so that the content
		// doesn't resize when the system bars hide and show.
		glSurfaceView.setSystemUiVisibility(Cocos2dxGLSurfaceView.SYSTEM_UI_FLAG_LAYOUT_STABLE | Cocos2dxGLSurfaceView.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | Cocos2dxGLSurfaceView.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | Cocos2dxGLSurfaceView.SYSTEM_UI_FLAG_HIDE_NAVIGATION | Cocos2dxGLSurfaceView.SYSTEM_UI_FLAG_FULLSCREEN | Cocos2dxGLSurfaceView.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		Log.i(TAG, "hideSystemUI DOne");
	}

	/**
	 * Creates a Tracker for a name on first request and caches it in mTrackers. Later calls return
	 * the cached one, and synchronized keeps two first calls on this instance from both creating
	 * one.
	 */
	synchronized Tracker getTracker(TrackerName trackerId)
	{
		if (!mTrackers.containsKey(trackerId))
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = null;
			if (trackerId == TrackerName.APP_TRACKER)
			{

				t = analytics.newTracker(PROPERTY_ID);
			} else if (trackerId == TrackerName.GLOBAL_TRACKER)
			{

				t = analytics.newTracker(PROPERTY_ID);
			} else
			{

				t = analytics.newTracker(PROPERTY_ID);
			}

			mTrackers.put(trackerId, t);

		}
		return mTrackers.get(trackerId);
	}

	public static void shareOnFacebook()
	{
	}

	public static void displayAdmobBaner()
	{
		Log.i(TAG, "displayAdmobBaner");
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			// The banner is shown or hidden only when isConnected finds an active network; offline
			// the call does nothing.
			if (((AppActivity) mContext).isConnected(mContext))
			{
				GameAds.displayBannerAds();
			}

		}
	}

	public static void hideAdmobBaner()
	{

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (((AppActivity) mContext).isConnected(mContext))
			{
				GameAds.hideBannerAds();
			}

		}

	}

	/**
	 * Acts only when mContext is set. The URL opens in a new task through the system's ACTION_VIEW
	 * handler.
	 */
	public static void openWebURL(String inURL)
	{
		if (mContext != null)
		{
			Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(inURL));

			browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			mContext.startActivity(browse);
		}
	}

	public static boolean isInternetConnected()
	{
		Log.i(TAG, "isInternetConnected");
		return ((AppActivity) mContext).isConnected(mContext);
	}

	public static void checkUserCountry()
	{
		String simCountryCode = "";
		String networkCountryCode = "";
		String localeCountryName = "";
		String localeCountryCode = "";

		final TelephonyManager teleMgr = (TelephonyManager) mContext.getSystemService(TELEPHONY_SERVICE);
		// All four values stay empty strings when no TelephonyManager is available.
		if (teleMgr != null)
		{
			simCountryCode = teleMgr.getSimCountryIso();
			networkCountryCode = teleMgr.getNetworkCountryIso();
			localeCountryName = mContext.getResources().getConfiguration().locale.getDisplayCountry();
			localeCountryCode = mContext.getResources().getConfiguration().locale.getCountry();
		}
		// The SIM country code serves as the log tag, and the other three values form the message.
		Log.d(simCountryCode, "Country: " + networkCountryCode + ":" + localeCountryName + ":" + localeCountryCode);
	}

	/**
	 * Returns the active remote config value, which comes from remote_config_defaults until a
	 * fetch is activated.
	 */
	public static String getFirebaseStringValue(String keyName)
	{
		return ((AppActivity) mContext).mFirebaseRemoteConfig.getString(keyName);
	}

	public static int getFirebaseIntValue(String keyName)
	{
		// The double is truncated toward zero, e.g. 2.9 becomes 2 and -2.9 becomes -2.
		return (int) ((AppActivity) mContext).mFirebaseRemoteConfig.getDouble(keyName);
	}

	public static boolean getFirebaseBoolValue(String keyName)
	{
		return ((AppActivity) mContext).mFirebaseRemoteConfig.getBoolean(keyName);
	}

	public static void fetchRemoteConfigValues()
	{
		// A cached config younger than 3600 seconds is reused instead of fetched. Developer mode
		// drops this to 0, so then each call goes to the server.
		long cacheExpiration = 3600;
		if (((AppActivity) mContext).mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled())
		{
			cacheExpiration = 0;
		}
		((AppActivity) mContext).mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener((AppActivity) mContext, new OnCompleteListener<Void>()
		{
			@Override
			public void onComplete(@NonNull Task<Void> task)
			{
				// Fetched values take effect only after activateFetched; a failed fetch leaves the
				// previously active values in place.
				if (task.isSuccessful())
				{
					((AppActivity) mContext).mFirebaseRemoteConfig.activateFetched();
				}
			}
		});
	}

	public static void shareOnGooglePlus()
	{
	}

	public static void shareOnTwitter()
	{
	}

	/**
	 * Posts run only on API 11+ with a signed-in player, on the UI thread. When no player is
	 * signed in, the score is dropped without notice.
	 */
	public static void postArcadeScore(final int score)
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (((AppActivity) mContext).isSignedIn())
			{
				((AppActivity) mContext).runOnUiThread(new Runnable()
				{
					public void run()
					{
						// The score goes to the leaderboard whose ID is the leaderboard_highscore
						// string resource.
						Games.Leaderboards.submitScore(((AppActivity) mContext).mGoogleApiClient, mContext.getString(R.string.leaderboard_highscore), score);
					}
				});
			}
		}
	}

	public static void unlockAchievement(final String achievementID)
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (((AppActivity) mContext).isSignedIn())
			{
				((AppActivity) mContext).runOnUiThread(new Runnable()
				{
					public void run()
					{
						Games.Achievements.unlock(((AppActivity) mContext).mGoogleApiClient, achievementID);
					}
				});
			}
		}
	}

	/**
	 * Adds score steps to an incremental achievement under the same API-level and sign-in
	 * conditions; otherwise nothing happens.
	 */
	public static void incrementAchievement(final String achievementID, final int score)
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (((AppActivity) mContext).isSignedIn())
			{
				((AppActivity) mContext).runOnUiThread(new Runnable()
				{
					public void run()
					{
						Games.Achievements.increment(((AppActivity) mContext).mGoogleApiClient, achievementID, score);
					}
				});
			}
		}
	}

	/**
	 * Unlike the score and achievement posts, a signed-out player is sent into the user-initiated
	 * sign-in flow instead of being ignored.
	 */
	public static void showLeaderBoard()
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (((AppActivity) mContext).isSignedIn())
			{
				((AppActivity) mContext).runOnUiThread(new Runnable()
				{
					public void run()
					{
						((AppActivity) mContext).startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(((AppActivity) mContext).mGoogleApiClient), 1001);
					}
				});
			}
			else
			{
				((AppActivity) mContext).beginUserInitiatedSignIn();
			}
		}
	}

	public static void showAchievements()
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (((AppActivity) mContext).isSignedIn())
			{
				((AppActivity) mContext).runOnUiThread(new Runnable()
				{
					// Request code 1002 marks the achievements screen. onActivityResult treats it
					// like RC_SIGN_IN: it clears the sign-in flags and reconnects on RESULT_OK.
					public void run()
					{
						((AppActivity) mContext).startActivityForResult(Games.Achievements.getAchievementsIntent(((AppActivity) mContext).mGoogleApiClient), 1002);
					}
				});
			}
			else
			{
				((AppActivity) mContext).beginUserInitiatedSignIn();
			}
		}
	}

	@Override
	public void onConnected(Bundle bundle)
	{
		Log.d(TAG, "onConnected() called. Sign in successful!");
	}

	@Override
	public void onConnectionSuspended(int i)
	{
		Log.d(TAG, "onConnectionSuspended() called. Trying to reconnect.");
		// Reconnects at once after a suspension.
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
		Log.d(TAG, "onConnectionFailed() called, result: " + connectionResult);
		// While a resolution is running, further failures return here, so only one resolution
		// screen is started at a time.
		if (mResolvingConnectionFailure)
		{
			// already resolving
			Log.d(TAG, "onConnectionFailed() ignoring connection failure; already resolving.");
			return;
		}
		// A resolution is tried only for the first automatic attempt or after a sign-in click.
		// Both flags are cleared first, so a later failure does not start another one on its own.
		if (mSignInClicked || mAutoStartSignInFlow)
		{
			mAutoStartSignInFlow = false;
			mSignInClicked = false;
			// The return value records whether a resolution is now running. onActivityResult
			// clears it for RC_SIGN_IN and 1002.
			mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, connectionResult, RC_SIGN_IN, getString(R.string.gamehelper_unknown_error));
		}
	}

	/**
	 * Implemented in the native library; purchaseSucces forwards the SKU to it.
	 */
	public static native void onPurchaseSuccess(String value);

	/**
	 * Shows the interstitial loaded earlier, if it is ready, then replaces it with a new one. The
	 * ad loaded here is therefore the one shown on the next call.
	 */
	public static void displayAdmobInterstitial()
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			Log.d("adImpressions", "displayAdmobInterstitial");
			if (((AppActivity) mContext).isConnected(mContext))
			{

				((AppActivity) mContext).runOnUiThread(new Runnable()
				{
					public void run()
					{

						// If the previous load has not finished, nothing is shown this time, yet a
						// new ad still replaces the old one.
						if (interstitial.isLoaded())
						{
							interstitial.show();
						}

						interstitial = new InterstitialAd(mContext);
						SharedPreferences sharedPref = mContext.getSharedPreferences(mContext.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
						// The counter starts at 1 when nothing is stored; the stored int is read
						// into a long.
						long adImpressions = sharedPref.getInt(mContext.getString(R.string.interstitial_admob_ad_key), 1);
						// Because 8, 4 and 6 are all even, this test picks fullscreenId2 for every
						// even count. Odd multiples of 3 pick fullscreenId3, and other odd counts
						// pick fullscreenId1. E.g. counts 1, 2, 3, 4, 9 give keys 1, 2, 3, 2, 3.
						if (adImpressions % 8 == 0 || adImpressions % 4 == 0 || adImpressions % 2 == 0 || adImpressions % 6 == 0)
						{
							Log.d("adImpressions", "0 for :" + adImpressions);
							// Unit IDs come from the prefs keys fullscreenId1 to fullscreenId3
							// when they are stored, and otherwise from string resources.
							interstitial.setAdUnitId(sharedPref.getString("fullscreenId2", mContext.getString(R.string.interstitial_admob_id_temp)));
						} else if (adImpressions % 3 == 0)
						{

							interstitial.setAdUnitId(sharedPref.getString("fullscreenId3", mContext.getString(R.string.interstitial_admob_id_temp)));
						} else
						{
							Log.d("adImpressions", "!0 for :" + adImpressions);
							interstitial.setAdUnitId(sharedPref.getString("fullscreenId1", mContext.getString(R.string.interstitial_admob_id)));
						}
						adImpressions++;
						SharedPreferences.Editor editor = sharedPref.edit();
						editor.putInt(mContext.getString(R.string.interstitial_admob_ad_key), (int) adImpressions);
						// commit writes synchronously, so the incremented count is saved before
						// the next call reads it.
						editor.commit();

						AdRequest adRequest = new AdRequest.Builder().build();

						interstitial.loadAd(adRequest);

					}
				});

			}
		}

	}

	public static void displayAdColonyVideo()
	{
	}

	/**
	 * The quit dialog is built on the UI thread. Both buttons hand off to the GL thread, because
	 * quitGame and resumeGame are native game calls.
	 */
	public static void backButtonClicked()
	{
		((AppActivity) mContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

				builder.setTitle("Quit??");
				builder.setMessage("Do you want to Quit the Game??");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						((AppActivity) mContext).runOnGLThread(new Runnable()
						{
							@Override
							public void run()
							{
								quitGame();
							}
						});

					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						((AppActivity) mContext).runOnGLThread(new Runnable()
						{
							@Override
							public void run()
							{
								resumeGame();
							}
						});
					}
				});
				builder.show();
			}
		});
	}

	public static native void onAdColonyAdStatus(boolean adAvailable);

	public static native void onAdColonyAdNotReady();

	public static native void onAdColonyAdFinished();

	public static native void quitGame();

	public static native void resumeGame();

	/**
	 * Empty override, so the system Back key does not finish the activity; quitting goes through
	 * the dialog in backButtonClicked.
	 */
	@Override
	public void onBackPressed()
	{

	}

	@Override
	protected void onPause()
	{
		Log.i(TAG, "onPause");
		// The banner is paused only when it exists, which needs API 11+ and a view created by
		// GameAds.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (GameAds.getmAdView() != null)
			{
				GameAds.getmAdView().pause();
			}
		}
		Facebook.onActivityPause();
		super.onPause();

	}

	@Override
	protected void onResume()
	{
		Log.i(TAG, "onResume");
		super.onResume();
		// AdColony and Facebook learn of the resume only after the superclass has resumed.
		AdColony.resume(this);
		Facebook.onActivityResume();
	}

	@Override
	protected void onStart()
	{
		Log.i(TAG, "onStart");
		super.onStart();
		// Runs the ad hook on every start; the hook only logs.
		showChartboostAd();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		// Connecting on each start pairs with the disconnect in onStop. Results arrive in
		// onConnected or onConnectionFailed.
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop()
	{
		Log.i(TAG, "onStop");
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		// A client that is still connecting reports isConnected false, so it is not disconnected
		// here.
		if(mGoogleApiClient.isConnected())
		{
			mGoogleApiClient.disconnect();
		}
	}

	@Override
	protected void onDestroy()
	{
		// The banner is destroyed before Facebook and the superclass tear down.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			if (GameAds.getmAdView() != null)
			{
				GameAds.getmAdView().destroy();
			}
		}
		Facebook.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		Log.d(TAG, "onActivityResult(" + requestCode + "," + responseCode + "," + intent);
		super.onActivityResult(requestCode, responseCode, intent);
		// Every result reaches the superclass and Facebook first. The checks below are separate
		// ifs, so one request code can reach more than one handler.
		Facebook.onActivityResult(requestCode, responseCode, intent);
		// In-app billing purchase flow
		if (requestCode == QuizGameInApp.RC_REQUEST)
		{
			mIABHelper.handleActivityResult(requestCode, responseCode, intent);
		}
		// Both sign-in flags are cleared whatever the response, so onConnectionFailed may resolve
		// again. Only RESULT_OK reconnects.
		if (requestCode == RC_SIGN_IN || requestCode == 1002)
		{
			// Attempt to reconnect
			Log.d(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode=" + responseCode + ", intent=" + intent);
			mSignInClicked = false;
			mResolvingConnectionFailure = false;
			if (responseCode == RESULT_OK)
			{
				mGoogleApiClient.connect();
			}
		}
		if (requestCode == REQUEST_INVITE)
		{
			if (responseCode == RESULT_OK)
			{
				// Get the invitation IDs of all sent messages
				String[] ids = AppInviteInvitation.getInvitationIds(responseCode, intent);
				// Each sent invitation ID is only logged.
				for (String id : ids)
				{
					Log.d(TAG, "onActivityResult: sent invitation " + id);
				}
			}
		}
	}

	/**
	 * The cloud path is relativePath + fileName with no separator added. So relativePath "levels/"
	 * and fileName "a.dat" read levels/a.dat into directory/levels/a.dat. The folders are created
	 * first, and the asynchronous result is only logged.
	 */
	public static void downloadFileTo(String fileName, String directory, String relativePath)
	{
		StorageReference storageRef = FirebaseStorage.getInstance().getReference();
		StorageReference fileRef = storageRef.child(relativePath + fileName);
		File storagePath = new File(directory + "/" + relativePath);
		if (!storagePath.exists())
		{
			storagePath.mkdirs();
		}
		File myFile = new File(storagePath, fileName);
		fileRef.getFile(myFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>()
		{
			@Override
			public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot)
			{
				Log.d("onSuccess", "onSuccess");
			}
		}).addOnFailureListener(new OnFailureListener()
		{
			@Override
			public void onFailure(@NonNull Exception exception)
			{
				Log.d("onFailure", "onFailure");
			}
		});
	}

	private void showMessageDialog(String title, String message)
	{
		AlertDialog ad = new AlertDialog.Builder(this).setTitle(title).setMessage(message).create();
		ad.show();
	}

	@Override
	public void onSignInFailed()
	{
		Log.d("onSignInFailed", "onSignInFailed");
	}

	@Override
	public void onSignInSucceeded()
	{
		Log.d("onSignInSucceeded", "onSignInSucceeded");
	}

	/**
	 * Reuses one indeterminate dialog, created on first use; hideProgressDialog dismisses it only
	 * while it is showing.
	 */
	private void showProgressDialog(String caption)
	{
		if (mProgressDialog == null)
		{
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
		}
		mProgressDialog.setMessage(caption);
		mProgressDialog.show();
	}

	private void hideProgressDialog()
	{
		if (mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Every call uses request code 0 and an equal intent, so they share one PendingIntent, and a
	 * new call replaces an alarm still pending from this method.
	 */
	public static void fireLocalNotification(float secs)
	{
		Log.d(TAG, "Notification in" + String.valueOf(secs));
		Intent intent = new Intent(mContext, LocalNotif.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
		// Only the delay is computed in float, e.g. 2.5 s gives 2500 ms, and added to the clock as
		// a long; float precision limits very long delays.
		mAlarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (long) (1000.0f * secs), pendingIntent);
	}

	public static void fireLocalNotification(float secs, int day, String msg, String title, boolean isDailyChallenge, int uniqueNotificationID)
	{
		Log.d(TAG, "Notification in" + String.valueOf(secs));
		// The extras carry the message, title, day count and daily-challenge flag to the
		// LocalNotif receiver.
		Intent intent = new Intent(mContext, LocalNotif.class);
		intent.putExtra("NOTIFICATION_MSG", msg);
		intent.putExtra("NOTIFICATION_TITLE", title);
		intent.putExtra("DAYS", day);
		intent.putExtra("IS_DAILY_CHALANGE", isDailyChallenge);
		// Request code uniqueNotificationID keeps alarms apart; an ID reused with this same intent
		// replaces the older alarm, and FLAG_UPDATE_CURRENT gives it the new text.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, uniqueNotificationID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		// RTC_WAKEUP fires at a wall-clock time even when the device sleeps; e.g. secs 86400
		// schedules it 86,400,000 ms, one day, from now.
		mAlarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (long) (1000.0f * secs), pendingIntent);
	}

	/**
	 * PendingIntent matching ignores extras, so a plain intent with the same request code finds
	 * the alarm set with uniqueNotificationID. Both the PendingIntent and its alarm are then
	 * cancelled.
	 */
	public static void cancelLocalNotification(int uniqueNotificationID)
	{
		Intent intent = new Intent(mContext, LocalNotif.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, uniqueNotificationID, intent, PendingIntent.FLAG_ONE_SHOT);
		pendingIntent.cancel();
		mAlarmManager.cancel(pendingIntent);
	}

	public static void showChartboostAd()
	{
		((AppActivity) mContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Log.d(TAG, "showAd");
			}
		});
	}

	/**
	 * On the UI thread, getTracker makes sure APP_TRACKER exists, then the tracker is read from
	 * the cache and a screen-view hit is sent.
	 */
	public static void SendScreenEntered(final String screenName)
	{
		Log.d("analytics", "screenname " + screenName);
		((AppActivity) mContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				((AppActivity) mContext).getTracker(TrackerName.APP_TRACKER);
				Tracker t = mTrackers.get(TrackerName.APP_TRACKER);
				// The screen name stays set on the tracker, so later hits from it also carry this
				// name.
				t.setScreenName(screenName);
				t.send(new HitBuilders.AppViewBuilder().build());
			}
		});
	}

	public static void SendEventFired(final String eventName)
	{
		Log.d("analytics", "screenname " + eventName);
		((AppActivity) mContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Tracker t = ((AppActivity) mContext).getTracker(TrackerName.APP_TRACKER);
				// Category "Game", with the event name as both action and label.
				t.send(new HitBuilders.EventBuilder().setCategory("Game").setAction(eventName).setLabel(eventName).build());
			}
		});
	}

	public static void purchaseSucces(String sku)
	{
		onPurchaseSuccess(sku);
	}

	/**
	 * Sends the event to Google Analytics through SendEventFired and to Firebase Analytics.
	 * Top-level JSON values become string params, e.g. {"level":3,"win":true} gives level "3" and
	 * win "true". Malformed JSON is swallowed, and the event goes out with an empty bundle.
	 */
	public static void SendEventFiredForFirebase(String eventName, String jsonParam)
	{
		Log.d("firebase", "screenname " + eventName);
		Bundle bundle = new Bundle();
		try
		{
			HashMap<String, Object> map = jsonToMap(jsonParam);
			for (Map.Entry<String, Object> entry : map.entrySet())
			{
				bundle.putString(entry.getKey(), entry.getValue().toString());
			}
		} catch (JSONException e)
		{
		}

		SendEventFired(eventName);
		((AppActivity) mContext).mFirebaseAnalytics.logEvent(eventName, bundle);
	}

	public static void SetUserPropertyForFirebase(String key, String value)
	{
		((AppActivity) mContext).mFirebaseAnalytics.setUserProperty(key, value);
	}

	/**
	 * Copies only top-level keys; nested objects and arrays stay as JSONObject and JSONArray
	 * values. Malformed input throws JSONException.
	 */
	public static HashMap<String, Object> jsonToMap(String json) throws JSONException
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		JSONObject jObject = new JSONObject(json);
		Iterator<String> keys = jObject.keys();

		while (keys.hasNext())
		{
			String key = keys.next();
			Object value = jObject.get(key);
			map.put(key, value);
		}
		return map;
	}

	/**
	 * Only logs the name.
	 */
	public static void SendEventFiredForDevice(final String eventName)
	{
		Log.d("analytics", "screenname " + eventName);
	}

	/**
	 * Unlike openWebURL, this has no null check on mContext and adds no new-task flag.
	 */
	public static void openURL(String url)
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		mContext.startActivity(browserIntent);
	}

	/**
	 * True only when an active network exists and is connected; with no network it returns false.
	 */
	public boolean isConnected(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	/**
	 * Uses the country of the configured locale, not the SIM or the network.
	 */
	public static String getCurrentCountry()
	{
		return mContext.getResources().getConfiguration().locale.getCountry();
	}

	/**
	 * Builds the invite from string resources and starts it with REQUEST_INVITE; onActivityResult
	 * logs the sent IDs.
	 */
	public static void loadFirebaseInvite()
	{
		((AppActivity) mContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Intent intent = new AppInviteInvitation.IntentBuilder(mContext.getString(R.string.invitation_title)).setMessage(mContext.getString(R.string.invitation_message)).setDeepLink(Uri.parse(mContext.getString(R.string.invitation_deep_link))).setCustomImage(Uri.parse(mContext.getString(R.string.invitation_custom_image))).setCallToActionText(mContext.getString(R.string.invitation_cta)).build();
				((AppActivity) mContext).startActivityForResult(intent, REQUEST_INVITE);
			}
		});
	}

	/**
	 * Loading leads straight to display: onRewardedVideoAdLoaded shows the ad as soon as it loads,
	 * so one call here plays a video.
	 */
	public static void loadRewardedAd()
	{
		((AppActivity) mContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (((AppActivity) mContext).mLock)
				{
					Bundle extras = new Bundle();
					// The same "_noRefresh" extras bundle goes to both the AdColony and AdMob
					// adapters.
					extras.putBoolean("_noRefresh", true);
					AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdColonyAdapter.class, extras).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
					((AppActivity) mContext).mAd.loadAd(((AppActivity) mContext).mAdUnitId, adRequest);
				}
			}
		});
	}

	/**
	 * A reward sends onAdColonyAdFinished on the GL thread. onRewardedVideoCompleted sends the
	 * same call, so one video can report it twice.
	 */
	@Override
	public void onRewarded(RewardItem reward)
	{
		((AppActivity) mContext).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				onAdColonyAdFinished();
			}
		});

	}

	@Override
	public void onRewardedVideoAdLeftApplication()
	{
		((AppActivity) mContext).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				onAdColonyAdNotReady();
			}
		});

	}

	/**
	 * Closing, leaving the app and failing to load all send onAdColonyAdNotReady, so the native
	 * side cannot tell them apart. A rewarded video that is later closed sends both finished and
	 * not-ready.
	 */
	@Override
	public void onRewardedVideoAdClosed()
	{
		((AppActivity) mContext).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				onAdColonyAdNotReady();
			}
		});
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode)
	{
		((AppActivity) mContext).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				onAdColonyAdNotReady();
			}
		});
	}

	@Override
	public void onRewardedVideoAdLoaded()
	{
		// Shows under mLock, the lock loadRewardedAd also takes, so a show never overlaps a load
		// request being issued.
		synchronized (mLock)
		{
			mAd.show();
		}
	}

	@Override
	public void onRewardedVideoAdOpened()
	{

	}

	@Override
	public void onRewardedVideoStarted()
	{

	}

	@Override
	public void onRewardedVideoCompleted()
	{
		((AppActivity) mContext).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				onAdColonyAdFinished();
			}
		});

	}

}
