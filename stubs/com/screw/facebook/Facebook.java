// Stand-in for the game's Facebook bridge (com.screw.facebook): its lifecycle hooks do nothing here.
package com.screw.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Facebook
{
	public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {}

	public static void onActivityResume() {}

	public static void onActivityPause() {}

	public static void onActivityDestroy() {}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
