// A plain stand-in for the app's promo server, an ad service that is not rebuilt here.
// Run with the JDK alone: java stubs/PromoServer.java DIR PORT
// It listens on the loopback address and answers a GET of /mainswitch.php, /details.php,
// /switch.php or /icon.png with the bytes of the file of that name in DIR, 404 when DIR lacks it.
// The app reaches it as a proxy (http.proxyHost/http.proxyPort), so request lines carry absolute URLs.
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public class PromoServer {

	private static final Set<String> PATHS = Set.of("/mainswitch.php", "/details.php", "/switch.php", "/icon.png");

	public static void main(String[] args) throws Exception {
		Path dir = Path.of(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[1])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Path file = PATHS.contains(path) ? dir.resolve(path.substring(1)) : null;
			if ("GET".equals(exchange.getRequestMethod()) && file != null && Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("promo server stand-in serving " + dir + " on " + server.getAddress());
	}
}
