/*
 * Checks AppActivity's Firebase and Google Analytics calls: fetched remote config values read as
 * string, int and boolean with defaults for unknown keys, analytics hits and events as logged, a
 * storage file copied to a local folder, and invitations sent and received. Remote config and
 * storage read their data from files in a TemporaryFolder, named through system properties, and
 * the rule deletes those files after each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.casualappss.CandyCrunch.R;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class FirebaseTest extends GameTestBase
{
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	@Test
	public void remoteConfigReadsFetchedValues() throws Exception
	{
		File server = mFolder.newFile("remote_config.xml");
		Files.writeString(server.toPath(), "<defaultsMap><entry><key>greeting</key><value>hello</value></entry><entry><key>lives</key><value>2.9</value></entry><entry><key>sale</key><value>true</value></entry></defaultsMap>");
		// The property is set before launch and fetch and cleared in finally, so a later test
		// cannot read this file even if launch throws.
		System.setProperty(FirebaseRemoteConfig.SERVER_FILE, server.getPath());
		try
		{
			launch();
			AppActivity.fetchRemoteConfigValues();
		} finally
		{
			System.clearProperty(FirebaseRemoteConfig.SERVER_FILE);
		}
		assertEquals("hello", AppActivity.getFirebaseStringValue("greeting"));
		// "2.9" read as an int gives 2, so the value is truncated rather than rounded.
		assertEquals(2, AppActivity.getFirebaseIntValue("lives"));
		assertTrue(AppActivity.getFirebaseBoolValue("sale"));
		// Unknown keys give empty, zero and false rather than null or an exception.
		assertEquals("", AppActivity.getFirebaseStringValue("unknown"));
		assertEquals(0, AppActivity.getFirebaseIntValue("unknown"));
		assertFalse(AppActivity.getFirebaseBoolValue("unknown"));
	}

	@Test
	public void analyticsSendsHitsEventsAndProperties()
	{
		launch();
		AppActivity.SendScreenEntered("Menu");
		AppActivity.SendEventFired("Win");
		AppActivity.SendEventFiredForFirebase("level_up", "{\"level\":3}");
		// Parameters that are not valid JSON still send the event, with no parameters, as "event
		// broken" below shows.
		AppActivity.SendEventFiredForFirebase("broken", "{level");
		AppActivity.SetUserPropertyForFirebase("team", "red");
		// A screen name gives an appview hit; an event uses category Game with its name as both
		// action and label.
		assertTrue(log("GoogleAnalytics").containsAll(Arrays.asList("hit screen=Menu {type=appview}", "hit screen=Menu {action=Win, category=Game, label=Win, type=event}")));
		assertEquals(Arrays.asList("event level_up level=3", "event broken", "user property team=red"), log("FirebaseAnalytics"));
	}

	@Test
	public void downloadCopiesTheStoredFile() throws Exception
	{
		File bucket = mFolder.newFolder("bucket");
		new File(bucket, "sub").mkdirs();
		Files.writeString(new File(bucket, "sub/level.json").toPath(), "{}");
		File dir = mFolder.newFolder("files");
		System.setProperty(FirebaseStorage.BUCKET_DIR, bucket.getPath());
		try
		{
			// The folder prefix is kept on both sides: bucket/sub/level.json is written to
			// dir/sub/level.json.
			AppActivity.downloadFileTo("level.json", dir.getPath(), "sub/");
			AppActivity.downloadFileTo("missing.json", dir.getPath(), "sub/");
		} finally
		{
			System.clearProperty(FirebaseStorage.BUCKET_DIR);
		}
		assertEquals("{}", Files.readString(new File(dir, "sub/level.json").toPath()));
		assertFalse(new File(dir, "sub/missing.json").exists());
		// The missing file writes nothing and gives one failure callback, while the found one
		// gives one success.
		assertEquals(1, log("onSuccess").size());
		assertEquals(1, log("onFailure").size());
	}

	@Test
	public void invitationsAreSentAndReceived()
	{
		AppActivity activity = launch().get();
		// Launch itself starts an activity for result, the sign-in screen that PlayGamesTest
		// checks, so it is taken off first and the next one read is the invitation.
		shadowOf(activity).getNextStartedActivityForResult();
		AppActivity.loadFirebaseInvite();
		IntentForResult invite = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, invite.requestCode);
		assertEquals(activity.getString(R.string.invitation_title), invite.intent.getStringExtra("title"));
		assertEquals(activity.getString(R.string.invitation_deep_link), invite.intent.getDataString());
		// Request code 0 is the one the invitation screen was started with; each id in the result
		// is logged once.
		activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra(AppInviteInvitation.EXTRA_INVITATION_IDS, new String[] { "inv1", "inv2" }));
		assertTrue(log("CandyCrunch").containsAll(Arrays.asList("getInvitation:onResult:Status{FAILURE}", "onActivityResult: sent invitation inv1", "onActivityResult: sent invitation inv2")));
		Intent invited = new Intent(Intent.ACTION_MAIN).putExtra(AppInviteReferral.EXTRA_INVITATION_ID, "inv1");
		// An intent carrying an invitation id makes create alone log a SUCCESS status, where the
		// plain launch above logged FAILURE.
		Robolectric.buildActivity(AppActivity.class, invited).create();
		assertTrue(log("CandyCrunch").contains("getInvitation:onResult:Status{SUCCESS}"));
	}
}
