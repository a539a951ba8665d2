/*
 * Background service that, once created, runs a timer task at once and then every 24 hours. Each
 * run asks a remote endpoint for a switch value. Only when the reply is "on", in any case, does it
 * download an icon, fetch a details string and an install value, and store them as one record
 * through the database helper. Errors inside a run are caught and logged, so the timer keeps its
 * schedule.
 */
package com.EvneNia.ZombieFaceChanger;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.qbesoft.editing.ConnectionUtil;
import com.qbesoft.editing.CustomException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeService  extends Service{

		// constant variable for a time interval
		// now it is set for 24 hours
		public static final long NOTIFY_INTERVAL = 24 * 60 * 60 * 1000;
		public static final long NOTIFY_INTERVAL1 = 15 * 1000;
		
		

		private Handler mHandler = new Handler();

		// Timer nstance
		private Timer mTimer = null;

		

		@Override
		public IBinder onBind(Intent arg0) {
			// Returning null means the service can only be started, not bound.
			return null;
		}

		
		@Override
		public void onCreate() {

			// cancel the timer
			if (mTimer != null) {

				mTimer.cancel();

			} else {

				// create a new timer

				mTimer = new Timer();
			}

			// schedule the timer to run immediately, then every NOTIFY_INTERVAL
			mTimer.scheduleAtFixedRate(new TimeDisplayTimerTask(), 0,
					NOTIFY_INTERVAL);
		}

		@Override
		public void onDestroy() {
			if (mTimer != null)
				mTimer.cancel();
		}

		// TimerTask that fetches the remote details and stores them in the database.
		class TimeDisplayTimerTask extends TimerTask {
			private DBhelper dbHelper;

			@Override
			public void run() {
				
				try{
				String switchStatus = ConnectionUtil.getData("http://promo-server.example/mainswitch.php");
				if(switchStatus!=null&&switchStatus.equalsIgnoreCase("on")){
			Bitmap icon=getImage("http://promo-server.example/icon.png", 512, 512);
				 dbHelper = new DBhelper(
						getApplicationContext());
				 try {
					String details=ConnectionUtil.getData("http://promo-server.example/details.php");
					if(details!=null){
						// Details must hold at least three "@"-separated fields. For example,
						// "A@B@C" fills the first three record fields in that order, extra fields
						// are ignored, and fewer than three means nothing is stored.
						String detailStrings[]=details.split("@");
						if(detailStrings.length >= 3){
						String install = ConnectionUtil.getData("http://promo-server.example/switch.php");
						if(install == null)
							install = "";
				Employee employee = new Employee(icon, detailStrings[0], detailStrings[1],detailStrings[2],install);
				// The helper is opened just for this insert and closed right after it.
				dbHelper.open();
				dbHelper.insertEmpDetails(employee);
				dbHelper.close();
						}
					}
				} catch (CustomException e) {
					e.printStackTrace();
				}

				mHandler.post(new Runnable() {

					public void run() {
					}

				});

				}} catch (Exception e) {
					Log.e("TimeService", e.toString());
			}
			}
			private Bitmap getImage(String strURL,int width,int height){
				Bitmap bitmap = null;
				int sampleSize = 1;
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first request decodes only the image bounds, so no pixels are loaded and
				// bitmap stays null. The second request decodes at the chosen sample size.
				options.inJustDecodeBounds = true;
				options.inSampleSize = sampleSize;
				try{
					URL url = new URL(strURL);
					HttpURLConnection connection = (HttpURLConnection)url.openConnection();
					bitmap = BitmapFactory.decodeStream(connection.getInputStream(), null, options);
					connection.disconnect();
					int originalWidth = options.outWidth;
					int originalHeight = options.outHeight;
					// Doubles the sample size until both sides fit. A 2000x1500 image with 512
					// limits goes 1, 2, 4 and stops at 4, so about 500x375 is decoded.
					while(originalWidth > width * sampleSize || originalHeight > height * sampleSize){
						sampleSize = sampleSize*2;
					}
					options.inSampleSize = sampleSize;
					options.inJustDecodeBounds = false;
					HttpURLConnection connection1 = (HttpURLConnection)url.openConnection();
					bitmap = BitmapFactory.decodeStream(connection1.getInputStream(), null, options);
					connection1.disconnect();
				}
				catch(Exception e){
					// On any failure, the bitmap decoded so far is returned, which may be null.
					Log.e("getImage",e.toString());
				}
				return bitmap;
			}
			private String getDateTime() {
				// get date time in custom format
				SimpleDateFormat sdf = new SimpleDateFormat(
						"[yyyy/MM/dd - HH:mm:ss]");
				return sdf.format(new Date());
			}
		}
}
