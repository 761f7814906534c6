// Stand-in for the app's backend, which can't be had: HTTPS on 127.0.0.1 for the JSON API
// (POST /Common/Init, POST /V3/<Name>) and plain HTTP on 127.0.0.1 for the router page, the
// weather JSON, the ad/product images and the update package. Start: StubServer.start(), or
// main (see README). SMS codes it issues go to stdout and to lastSmsCode(phone).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import tx.xzyb.data.UserInfo;

public class StubServer {
	/** The seed data file and the TLS key store (made by build/resources.sh); paths from the project root. */
	public static final String DATA = System.getProperty("stub.data", "stubs/server/stub/server/data.json");
	public static final String KEYSTORE = System.getProperty("stub.keystore", "target/stub-tls.jks");

	private static final Map<String, String> lastSms = Collections.synchronizedMap(new LinkedHashMap<>());
	private static final List<String> smsLog = Collections.synchronizedList(new ArrayList<>());

	private final HttpsServer https;
	private final HttpServer http;
	private final ExecutorService pool;
	private final Backend backend;

	private StubServer(int httpsPort, int httpPort) throws Exception {
		pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		backend = new Backend(DATA, baseHttp());
		backend.host = host();
		for (HttpServer s : new HttpServer[] {http, https}) {
			s.createContext("/", this::handle);
			s.setExecutor(pool);
			s.start();
		}
		System.out.println("[stub-server] https://" + host() + "  " + baseHttp());
	}

	/** Starts on two free loopback ports. */
	public static StubServer start() throws Exception { return new StubServer(0, 0); }

	public static StubServer start(int httpsPort, int httpPort) throws Exception { return new StubServer(httpsPort, httpPort); }

	public int httpsPort() { return https.getAddress().getPort(); }
	public int httpPort() { return http.getAddress().getPort(); }
	/** The value for DataGate.Host (also what /Common/Init returns as Host). */
	public String host() { return "127.0.0.1:" + httpsPort(); }
	public String baseHttp() { return "http://127.0.0.1:" + httpPort(); }
	/** The value for DataGate.RouterConnect. */
	public String routerUrl() { return baseHttp() + "/passed.html?"; }
	/** The weather URL for a city code, in place of http://www.weather.com.cn/data/cityinfo/<code>.html. */
	public String weatherUrl(String cityCode) { return baseHttp() + "/data/cityinfo/" + cityCode + ".html"; }
	public Backend backend() { return backend; }
	/** The live user record of a user name or phone (its Score etc.), or null. */
	public UserInfo user(String nameOrTel) { Backend.User u = backend.byName(nameOrTel); return u == null ? null : u.info; }

	public void stop() {
		https.stop(0);
		http.stop(0);
		pool.shutdownNow();
	}

	/** The last SMS code sent to this phone (any purpose), or null. */
	public static String lastSmsCode(String phone) { return lastSms.get(phone); }

	/** Every SMS sent so far: "phone code purpose". */
	public static List<String> smsLog() { synchronized (smsLog) { return new ArrayList<>(smsLog); } }

	static void logSms(String phone, String code, String purpose) {
		lastSms.put(phone, code);
		smsLog.add(phone + " " + code + " " + purpose);
		System.out.println("[stub-server] SMS to " + phone + ": " + code + " (" + purpose + ")");
	}

	private static SSLContext tls() throws Exception {
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(KEYSTORE)) { ks.load(in, pass); }
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("POST".equals(ex.getRequestMethod())) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				String reply = backend.call(path.substring(1), body);
				if (reply == null) send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
				else send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/passed.html")) {
				String key = ex.getRequestURI().getRawQuery();
				synchronized (backend) { backend.routerKeys.add(key); }
				send(ex, 200, "text/html; charset=utf-8", ("<html><body>passed " + key + "</body></html>").getBytes(StandardCharsets.UTF_8));
			} else if (path.matches("/data/cityinfo/\\d+\\.html")) {
				String json = backend.weather(path.replaceAll("\\D", ""));
				if (json == null) send(ex, 404, "text/plain", new byte[0]);
				else send(ex, 200, "text/html; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
			} else if (path.matches("/img/\\w+\\.png") && backend.image(path.substring(5, path.length() - 4)) != null) {
				send(ex, 200, "image/png", png(backend.image(path.substring(5, path.length() - 4))));
			} else if (path.startsWith("/update/")) {
				// Any name after /update/ gets a package with the APK content type, but the
				// archive holds only README.txt and no manifest, so Android will not install it.
				send(ex, 200, "application/vnd.android.package-archive", update(path.substring(8)));
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) ex.getResponseBody().write(body);
		ex.close();
	}

	/** A solid PNG from "RRGGBB WxH". */
	static byte[] png(String spec) throws IOException {
		String[] p = spec.split("[ x]");
		BufferedImage img = new BufferedImage(Integer.parseInt(p[1]), Integer.parseInt(p[2]), BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(new Color(Integer.parseInt(p[0], 16)));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The update package: a small archive that names itself (no real app inside). */
	static byte[] update(String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("README.txt"));
			zip.write(("Update package " + name + " served by the backend stand-in.\n").getBytes(StandardCharsets.UTF_8));
		}
		return out.toByteArray();
	}

	/** Runs alone: args [httpsPort [httpPort]] (0 or none = free ports); stops on Ctrl-C. */
	public static void main(String[] args) throws Exception {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("[stub-server] DataGate.Host = " + s.host() + "  DataGate.RouterConnect = " + s.routerUrl());
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		Thread.currentThread().join();
	}
}
