/*
 * Runs the app's boot-time sync end to end against a local HttpServer that answers from the served
 * map, then reads back the rows it stored. Each test edits served before syncedRows boots the app,
 * so the server's answers decide what gets stored. The app reaches the server through JVM proxy
 * properties, so requests for any host land here and are matched by path alone.
 */
package com.EvneNia.ZombieFaceChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.graphics.BitmapFactory;

import com.qbesoft.editing.ConnectionUtil;
import com.qbesoft.editing.CustomException;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoSyncTest {

	/**
	 * Maps a request path to its response body; a path with no entry gets a 404.
	 */
	private final Map<String, byte[]> served = new HashMap<>();
	private HttpServer server;

	@Before
	public void serve() throws Exception {
		// the promo server, reached as the app reaches it: through the JVM's proxy settings
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = served.get(exchange.getRequestURI().getPath());
			// A length of -1 tells HttpServer to send no body with the 404.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The proxy is set after start() because the port is only known once the server is bound
		// to port 0.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		served.put("/mainswitch.php", "on".getBytes());
		// Three @-separated fields: name, package and URL, which the first test expects back in
		// that order.
		served.put("/details.php", "Zombie@com.example.zombie@http://example.com/zombie".getBytes());
		served.put("/switch.php", "install".getBytes());
		served.put("/icon.png", png(4));
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Encodes an all-black size by size RGB image as PNG, so its width can be checked after
	 * storage.
	 */
	private static byte[] png(int size) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/**
	 * Asserts the row count and then moves to the first row. With zero rows, moveToFirst simply
	 * fails and the caller reads nothing.
	 */
	private static Cursor syncedRows(int expected) throws Exception {
		Start.boot();
		Cursor c = Start.rows(new DBhelper(RuntimeEnvironment.getApplication()));
		assertEquals(expected, c.getCount());
		c.moveToFirst();
		return c;
	}

	@Test
	public void bootSyncStoresTheDetailsSwitchAndIcon() throws Exception {
		Cursor c = syncedRows(1);
		assertEquals("Zombie|com.example.zombie|http://example.com/zombie|install",
				c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
		// A 4-pixel icon comes back 4 wide, so small icons are stored at their served size.
		assertEquals(4, BitmapFactory.decodeByteArray(c.getBlob(4), 0, c.getBlob(4).length).getWidth());
	}

	@Test
	public void mainSwitchOffStoresNothing() throws Exception {
		// With the main switch served as off, the sync stores no row at all.
		served.put("/mainswitch.php", "off".getBytes());
		syncedRows(0);
	}

	@Test
	public void detailsWithFewerThanThreeFieldsStoreNothing() throws Exception {
		// With only two fields in the details, no row is stored.
		served.put("/details.php", "Zombie@com.example.zombie".getBytes());
		syncedRows(0);
	}

	@Test
	public void unservedInstallSwitchIsStoredEmptyAndLargeIconScaledDown() throws Exception {
		// Removing the path makes the server answer 404, so getData returns null for the install
		// switch; the row still appears, with install stored as "".
		served.remove("/switch.php");
		served.put("/icon.png", png(600));
		Cursor c = syncedRows(1);
		assertEquals("", c.getString(3));
		// A 600-pixel icon is stored 300 wide, half its size, while the 4-pixel one is kept
		// unchanged.
		assertEquals(300, BitmapFactory.decodeByteArray(c.getBlob(4), 0, c.getBlob(4).length).getWidth());
	}

	@Test
	public void getDataThrowsWhenTheConnectionIsRefused() throws Exception {
		// Binding to port 0 and then closing the socket yields a port with nothing listening on
		// it. The default http.nonProxyHosts covers 127.*, so this request skips the proxy and is
		// refused, and the resulting IOException must surface as CustomException.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		try {
			ConnectionUtil.getData("http://127.0.0.1:" + port + "/mainswitch.php");
			fail();
		} catch (CustomException expected) {
		}
	}
}
