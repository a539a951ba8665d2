/*
 * A value holder for one promoted app: an icon bitmap plus four strings that DBhelper copies into
 * table columns.
 */
package com.EvneNia.ZombieFaceChanger;

import android.graphics.Bitmap;

public class Employee {

	Bitmap bitmap;
	String appname, apppackage, appurl, install;

	public Employee(Bitmap bitmap, String appname, String apppackage, String appurl, String install) {
		this.bitmap = bitmap;
		this.appname = appname;
		this.apppackage = apppackage;
		this.appurl = appurl;
		this.install = install;
	}
}
