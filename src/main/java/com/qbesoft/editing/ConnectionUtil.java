/*
 * Fetches a URL's body as a single string over HttpURLConnection. I/O failures such as a refused
 * connection are rethrown as CustomException.
 */
package com.qbesoft.editing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionUtil {

	// GETs the url and returns its body, or null when the server serves nothing there
	public static String getData(String url) throws CustomException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Any status other than 200, such as a 404, returns null rather than throwing, so
				// callers must check for null.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				StringBuffer sb = new StringBuffer();
				String line = null;
				while ((line = reader.readLine()) != null) {
					// readLine drops line terminators, so a multi-line body is joined with no
					// separator.
					sb.append(line);
				}
				return sb.toString();
			} finally {
				// Runs on both return paths and when reading throws.
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new CustomException(e);
		}
	}
}
