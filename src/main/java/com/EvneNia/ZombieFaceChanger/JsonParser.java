/*
 * Sends form parameters to a URL by HTTP POST and returns the whole response body as one string.
 * Each call builds its own client and shuts down that client's connection manager once the body is
 * read, so calls share no connection state. Network and protocol failures reach the caller as
 * checked exceptions.
 */
package com.EvneNia.ZombieFaceChanger;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;

public class JsonParser {

	public String stringsenttourl(ArrayList<NameValuePair> param, String url)
			throws ClientProtocolException, IOException,
			SocketTimeoutException, ConnectTimeoutException,
			UnknownHostException {
		Log.e("test", "In jsonparser class " + param + " " + url);
		HttpPost httppost = new HttpPost(url);
		HttpClient httpclient = new DefaultHttpClient();
		// The pairs go out URL-encoded as the request body, in list order.
		httppost.setEntity(new UrlEncodedFormEntity(param));
		HttpResponse response = httpclient.execute(httppost);
		Log.w("test", "httpResponse is" +response);
		InputStream in = response.getEntity().getContent();
		Log.w("test", "input stream response in provider parser" +in.toString());
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuffer sb = new StringBuffer();
		String line = null;

		// readLine strips line terminators and lines are appended with no separator, so a body of
		// "a\nb" comes back as "ab".
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		reader.close();
		httpclient.getConnectionManager().shutdown();
		
		Log.e("test", "In jsonparser class " + url);

		Log.i("test", "the result value in jsonparser is " + sb.toString());
		return sb.toString();
	}
}
