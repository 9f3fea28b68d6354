/*
 * Stand-in for the club's HTTP server, which can't be had here. It answers the app's JSON paths
 * from one data file of the club's records, read anew on every request, and any other path with
 * the file at that path in a folder of pictures. The data file is one JSON object whose arrays
 * vesti, promocije, modeli, ovlasceni, specijalizovani and delovi hold the records.
 *
 * Run: java clubserver.ClubServer <data.json> <pictures folder>  (port 80 on the loopback address)
 */
package clubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubServer {

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), new File(args[1]), 80);
	}

	public static HttpServer start(final File data, final File pictures, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			try {
				answer(exchange, data, pictures);
			} catch (JSONException e) {
				send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, File data, File pictures) throws IOException, JSONException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		String json = path.startsWith("/json/") ? path.substring("/json/".length()) : "";
		JSONArray records;
		switch (json) {
		case "preuzmi-vesti.php": records = club(data, "vesti"); break;
		case "preuzmi-promocije.php": records = club(data, "promocije"); break;
		case "preuzmi-modele.php": records = where(club(data, "modeli"), "tip", param(query, "tip")); break;
		case "preuzmi-ovlascene.php": records = club(data, "ovlasceni"); break;
		case "preuzmi-specijalizovane.php": records = club(data, "specijalizovani"); break;
		case "preuzmi-delove.php": records = club(data, "delovi"); break;
		case "preuzmi-servis.php":
			JSONArray services = club(data, "ovlasceni");
			JSONArray specialised = club(data, "specijalizovani");
			for (int i = 0; i < specialised.length(); i++) {
				services.put(specialised.get(i));
			}
			records = where(services, "id", param(query, "id"));
			break;
		case "preuzmi-prodavnicu.php": records = where(club(data, "delovi"), "id", param(query, "id")); break;
		default:
			File picture = new File(pictures, path);
			if (picture.isFile() && picture.getCanonicalPath().startsWith(pictures.getCanonicalPath())) {
				send(exchange, 200, "image/jpeg", Files.readAllBytes(picture.toPath()));
			} else {
				send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			}
			return;
		}
		send(exchange, 200, "application/json", ascii(records.toString()).getBytes(StandardCharsets.US_ASCII));
	}

	private static JSONArray club(File data, String list) throws IOException, JSONException {
		String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
		JSONArray records = new JSONObject(text).optJSONArray(list);
		return records == null ? new JSONArray() : records;
	}

	private static JSONArray where(JSONArray records, String key, String value) throws JSONException {
		JSONArray found = new JSONArray();
		for (int i = 0; i < records.length(); i++) {
			if (records.getJSONObject(i).optString(key).equals(value)) {
				found.put(records.get(i));
			}
		}
		return found;
	}

	private static String param(String query, String name) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return pair.substring(name.length() + 1);
				}
			}
		}
		return "";
	}

	/** The app reads bodies as ISO-8859-1, so every non-ASCII character goes as a \\u escape. */
	private static String ascii(String json) {
		StringBuilder out = new StringBuilder();
		for (char c : json.toCharArray()) {
			out.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return out.toString();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
