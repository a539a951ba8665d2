/*
 * Starts the periodic background service whenever any broadcast it is registered for arrives,
 * whatever the intent's action.
 */
package com.EvneNia.ZombieFaceChanger.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.EvneNia.ZombieFaceChanger.TimeService;

public class MyBroadCastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("test", "calling broadcast receiver or not");
		Intent serviceIntent = new Intent(context, TimeService.class);
		context.startService(serviceIntent);
	}

}
