/*
 * An idle service: START_STICKY has Android recreate it after it is killed, and onBind's null
 * refuses binding.
 */
package com.util.game;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyPushService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
