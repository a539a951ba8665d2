/*
 * Serializable holder for one advertised app: its name, package, URL, a serial-number string and
 * its image. The image is kept either as a decoded Bitmap or as raw bytes. The two five-argument
 * constructors differ only in which image form they fill, and the other image field stays null;
 * the no-argument constructor leaves every field null for the setters to fill.
 */
package com.EvneNia.ZombieFaceChanger.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AppsAdBean implements Serializable {

	/**
	 * A fixed serial version keeps earlier serialized instances readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	String appname, apppackage, appurl, slno;
	Bitmap appicon;
	byte[] appimage;

	public AppsAdBean() {

	}

	public AppsAdBean(String appname, String apppackage, String appurl,String slno,Bitmap appicon) {		 
		this.appname = appname;
		this.apppackage = apppackage;
		this.appurl = appurl;
		this.slno=slno;
		this.appicon=appicon;
	}

	public AppsAdBean(String appname, String apppackage, String appurl,String slno,byte[] appimage) {		 
		this.appname = appname;
		this.apppackage = apppackage;
		this.appurl = appurl;
		this.slno=slno;
		this.appimage=appimage;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getApppackage() {
		return apppackage;
	}

	public void setApppackage(String apppackage) {
		this.apppackage = apppackage;
	}

	public String getAppurl() {
		return appurl;
	}

	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}

	public String getSlno() {
		return slno;
	}

	public void setSlno(String slno) {
		this.slno = slno;
	}
	public Bitmap getAppicon() {
		return appicon;
	}
	public void setAppicon(Bitmap appicon) {
		this.appicon = appicon;
	}
	public byte[] getAppimage() {
		return appimage;
	}
	public void setAppimage(byte[] appimage) {
		this.appimage = appimage;
	}

}
