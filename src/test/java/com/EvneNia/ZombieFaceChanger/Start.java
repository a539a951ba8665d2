package com.EvneNia.ZombieFaceChanger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start on its host, Robolectric: boots the app, runs the service that it starts
// and prints what that stored. Kept out of the plain test run; README.md tells how to run it.
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		boot();
		DBhelper db = new DBhelper(RuntimeEnvironment.getApplication());
		Cursor c = rows(db);
		while (c.moveToNext())
			System.out.println(c.getString(0) + " | " + c.getString(1) + " | " + c.getString(2) + " | install="
					+ c.getString(3) + " | icon=" + (c.isNull(4) ? "none" : c.getBlob(4).length + " bytes"));
		c.close();
		db.close();
	}

	// Sends BOOT_COMPLETED and returns the intent of the service that the app started.
	static Intent sendBoot() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Running the main looper delivers the broadcast before the started service is read.
		shadowOf(Looper.getMainLooper()).idle();
		// This is null when no service was started, and boot then fails on getComponent.
		return shadowOf(app).getNextStartedService();
	}

	// Boots the app, creates the service that it started and waits until its task has run.
	static void boot() throws Exception {
		Intent started = sendBoot();
		// The class is taken from the intent, so the test follows whichever service the receiver
		// starts. Only onCreate is run.
		Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started)
				.create();
		// a Timer's thread waits with a timeout only for a task's next run, once the first has run
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-"))
				while (t.getState() != Thread.State.TIMED_WAITING)
					Thread.sleep(20);
	}

	static Cursor rows(DBhelper db) {
		// Tests read the columns by index, so this order (name, package, url, install, icon) must
		// stay.
		return db.getReadableDatabase().query(DBhelper.TABLE,
				new String[] { "appname", "apppackage", "appurl", "install", "icon" }, null, null, null, null, null);
	}
}
