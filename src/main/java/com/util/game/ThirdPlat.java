/*
 * Abstract bridge that the game calls for payment, ads, state queries, quitting and forwarding of
 * activity lifecycle and results. Subclasses must implement each of these, except two: onDestroy
 * does nothing by default, and LogEvent by default only writes "LogEvent: name desc" under the
 * ThirdPlat tag.
 */
package com.util.game;

import android.content.Intent;
import android.util.Log;

public abstract class ThirdPlat {

	public abstract void Pay(float price, int type, String name, String orderId);

	public abstract void moregame();

	public abstract String GetState(String type);

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onStop();

	public void onDestroy() {

	}

	public abstract void quit();

	public abstract void about();

	public abstract void PopAdvertised();

	public abstract void PopAdvertisedV2(String id);

	public void LogEvent(String event_name, String event_desc) {
		Log.i("ThirdPlat", "LogEvent: " + event_name + " " + event_desc);
	}
}
