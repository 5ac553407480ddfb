// Stand-in for the app's server, over a JSON data file and the images beside it. Run: StubServer <file> <port>
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

public class StubServer {
	private final File folder;
	private final JsonArray users, posts, follows;
	public final HttpServer server;

	public StubServer(File data, int port) throws IOException {
		folder = data.getParentFile();
		JsonObject json = JsonParser.parseReader(new FileReader(data)).getAsJsonObject();
		users = json.getAsJsonArray("users");
		posts = json.getAsJsonArray("posts");
		follows = json.getAsJsonArray("follows");
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new StubServer(new File(args[0]), Integer.parseInt(args[1]));
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&"))
			query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
		String path = exchange.getRequestURI().getPath();
		File file = new File(folder, new File(path).getName());
		boolean isFile = file.isFile();
		JsonObject answer = isFile ? null : answer(path, query, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
		byte[] body = isFile ? Files.readAllBytes(file.toPath()) : String.valueOf(answer).getBytes("UTF-8");
		exchange.sendResponseHeaders(isFile || answer != null ? 200 : 404, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private JsonObject answer(String path, Map<String, String> query, String base) {
		JsonObject answer = new JsonObject();
		if (path.equals("/user/info")) {
			String id = String.valueOf(Long.parseLong(query.get("user"), 36));
			for (JsonElement user : users)
				if (get(user, "id").equals(id)) {
					answer = user.getAsJsonObject().deepCopy();
					answer.addProperty("head_img", get(user, "head_img").isEmpty() ? "" : base + get(user, "head_img"));
					answer.addProperty("followers", countFollows("\\d+", id));
					answer.addProperty("following", countFollows(id, "\\d+"));
					answer.addProperty("isFans", countFollows(query.get("viewer"), id));
					return answer;
				}
			return null;
		} else if (path.equals("/user/dynamics")) {
			String sortBy = query.get("sortBy");
			List<JsonElement> own = posts.asList().stream().filter(post -> get(post, "userId").equals(query.get("userId")))
					.sorted((a, b) -> Long.compare(time(b), time(a))).collect(Collectors.toList());
			answer.addProperty("userDynamicCount", own.size());
			answer.add("dynamic", new JsonArray());
			own.stream().filter(post -> sortBy.isEmpty() || time(post) < Long.parseLong(sortBy)).limit(10)
					.forEach(answer.getAsJsonArray("dynamic")::add);
		} else if (path.equals("/dynamic/delete")) {
			boolean deleted = posts.asList().removeIf(post -> get(post, "id").equals(query.get("id")));
			answer.addProperty("state", deleted ? "1" : "0");
		} else if (path.equals("/user/subscribe")) {
			String pair = "[" + query.get("userId") + "," + query.get("guestId") + "]";
			follows.asList().removeIf(follow -> follow.toString().equals(pair));
			if (query.get("action").equals("add"))
				follows.add(JsonParser.parseString(pair));
			answer.addProperty("state", 1);
		} else {
			return null;
		}
		return answer;
	}

	private static String get(JsonElement item, String key) {
		return item.getAsJsonObject().get(key).getAsString();
	}

	private static long time(JsonElement post) {
		return Long.parseLong(get(post, "createTime"));
	}

	private long countFollows(String follower, String followee) {
		return follows.asList().stream().filter(pair -> pair.toString().matches("\\[" + follower + "," + followee + "\\]")).count();
	}
}
