/*
 * Checks that stringsenttourl POSTs its pairs form-encoded and returns the response body. A local
 * HttpServer records the request body and answers with a two-line body, so one test covers both
 * encoding and how lines are joined.
 */
package com.EvneNia.ZombieFaceChanger;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

	@Test
	public void postsThePairsFormEncodedAndReturnsTheBody() throws Exception {
		// A one-element array, because the handler lambda can only capture effectively final
		// locals, yet it must hand the body back.
		String[] received = new String[1];
		// Port 0 makes the OS pick a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/post.php", exchange -> {
			received[0] = new String(exchange.getRequestBody().readAllBytes());
			// The newline inside the body is expected to be dropped, giving {"ok":1}.
			byte[] body = "{\"ok\":\n1}".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		ArrayList<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("name", "Zombie Face"));
		params.add(new BasicNameValuePair("id", "7&8"));
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/post.php";
			assertEquals("{\"ok\":1}", new JsonParser().stringsenttourl(params, url));
		} finally {
			server.stop(0);
		}
		// Encoding turns the space into + and the & inside "7&8" into %26, so only the separator
		// between the pairs stays a literal &.
		assertEquals("name=Zombie+Face&id=7%268", received[0]);
	}
}
