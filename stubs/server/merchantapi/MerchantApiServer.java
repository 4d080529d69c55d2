/*
 * Stand-in for the merchant API server, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) that serves the paths MakeURL builds and answers with the JSON fields
 * that Parser and the screens read. Merchants, accounts, activities, customers, entries and the
 * first sales come from merchants.json beside it, and the accounts' logos from logos/ there;
 * tokens and new sales live in memory.
 * Start it with: MerchantApiServer PORT [DATA_FILE]
 */
package merchantapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantApiServer {

	private static final Pattern SALES_PATH = Pattern.compile("/accounts/(\\d+)/sales(/lookup|/\\d+)?");
	private static final int PAGE_SIZE = 10;

	private final HttpServer server;
	private final JSONObject data;
	private final Path logos;
	private final Map<String, JSONObject> signedIn = new HashMap<String, JSONObject>();

	/** An answer with an error status and its error_message. */
	private static class Failure extends Exception {
		final int status;

		Failure(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	public MerchantApiServer(InetSocketAddress address, String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		logos = Paths.get(dataFile).resolveSibling("logos");
		server = HttpServer.create(address, 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		String dataFile = args.length > 1 ? args[1] : "stubs/server/merchants.json";
		MerchantApiServer api = new MerchantApiServer(new InetSocketAddress(Integer.parseInt(args[0])), dataFile);
		System.out.println("Merchant API stand-in listening on port " + api.getPort());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/logos/")) {
			Path logo = logos.resolve(Paths.get(path).getFileName().toString());
			byte[] image = Files.isRegularFile(logo) ? Files.readAllBytes(logo) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			send(exchange, image.length > 0 ? 200 : 404, image);
			return;
		}
		int status = 200;
		JSONObject answer;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
			params.putAll(parseForm(body));
			answer = route(exchange.getRequestMethod(), path, params,
					"http://" + exchange.getRequestHeaders().getFirst("Host"));
		} catch (Failure failure) {
			status = failure.status;
			answer = error(failure.getMessage());
		} catch (JSONException | RuntimeException e) {
			status = 500;
			answer = error("Server error: " + e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		send(exchange, status, answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject route(String method, String path, Map<String, String> params, String host)
			throws Failure, JSONException {
		if (method.equals("POST") && path.equals("/users/sign_in"))
			return login(params.get("email"), params.get("password"), host);
		String token = params.get("auth_token");
		JSONObject merchant = token == null ? null : signedIn.get(token);
		if (merchant == null)
			throw new Failure(401, "You need to sign in before continuing.");
		if (method.equals("DELETE") && path.equals("/users/sign_out")) {
			signedIn.remove(token);
			return new JSONObject().put("message", "Signed out successfully.");
		}
		if (method.equals("GET") && path.equals("/accounts")) {
			JSONArray accounts = new JSONArray();
			for (JSONObject account : activeAccounts(merchant))
				accounts.put(accountJson(account, host));
			return new JSONObject().put("accounts", accounts);
		}
		Matcher matcher = SALES_PATH.matcher(path);
		if (matcher.matches()) {
			JSONObject account = find("accounts", "id", matcher.group(1));
			if (account == null || !ownsAccount(merchant, account))
				throw new Failure(404, "Account not found.");
			String rest = matcher.group(2);
			if (rest == null && method.equals("GET"))
				return history(account, params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1);
			if (rest == null && method.equals("POST"))
				return approve(account, params.get("entry_hash"));
			if ("/lookup".equals(rest) && method.equals("POST"))
				return lookup(account, params);
			if (rest != null && method.equals("GET"))
				return saleInfo(account, rest.substring(1));
		}
		throw new Failure(404, "Not found.");
	}

	private JSONObject login(String email, String password, String host) throws Failure, JSONException {
		JSONObject merchant = null;
		for (JSONObject each : list("merchants"))
			if (each.getString("email").equalsIgnoreCase(email))
				merchant = each;
		if (merchant == null || !merchant.getString("password").equals(password))
			throw new Failure(401, "Invalid email or password.");
		String token = UUID.randomUUID().toString().replace("-", "");
		signedIn.put(token, merchant);
		List<JSONObject> active = activeAccounts(merchant);
		JSONObject live = active.isEmpty() ? find("accounts", "id", merchant.getJSONArray("accounts").getString(0))
				: active.get(0);
		JSONObject user = new JSONObject().put("id", merchant.getInt("id"))
				.put("name", merchant.getString("first_name") + " " + merchant.getString("last_name"))
				.put("first_name", merchant.getString("first_name")).put("last_name", merchant.getString("last_name"))
				.put("email", merchant.getString("email"));
		JSONObject liveAccount = new JSONObject().put("id", live.getInt("id")).put("name", live.getString("name"))
				.put("email", live.getString("email")).put("image_url", host + live.getString("business_logo"));
		return new JSONObject().put("user", user).put("live_account", liveAccount)
				.put("authentication_token", token).put("total_active_accounts", active.size());
	}

	/**
	 * Finds the account's entries by promo code or, without one, by scan hash; entry_id narrows them.
	 * One entry of an activity marked "active": false answers, with status 200, its not_active_message.
	 */
	private JSONObject lookup(JSONObject account, Map<String, String> params) throws Failure, JSONException {
		String promoCode = params.getOrDefault("promo_code", "");
		String scanHash = params.getOrDefault("scan_hash", "");
		String entryId = params.getOrDefault("entry_id", "");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject entry : entries(account)) {
			boolean matches = promoCode.length() > 0 ? promoCode.equalsIgnoreCase(entry.getString("promo_code"))
					: scanHash.length() > 0 && scanHash.equals(entry.getString("scan_hash"));
			if (matches && (entryId.length() == 0 || entryId.equals(entry.getString("id"))))
				found.add(entry);
		}
		if (found.isEmpty())
			throw new Failure(404, "No entry was found for this coupon.");
		if (found.size() > 1) {
			JSONArray entries = new JSONArray();
			for (JSONObject entry : found)
				entries.put(new JSONObject().put("entry_id", entry.getInt("id"))
						.put("participation_date", entry.getString("participation_date"))
						.put("activity", activityJson(entry)).put("customer", customerJson(entry)));
			return new JSONObject().put("sale_mode", "choose").put("promo_code", promoCode)
					.put("scan_hash", scanHash).put("entries", entries);
		}
		JSONObject entry = found.get(0);
		if (!activity(entry).optBoolean("active", true))
			return new JSONObject().put("not_active_message",
					"The " + activity(entry).getString("name") + " offer is no longer active.");
		JSONObject sale = find("sales", "entry_id", entry.getString("id"));
		if (sale != null)
			return saleJson(sale).put("sale_mode", "view").put("existing_sale_message", "This coupon was redeemed on "
					+ sale.getString("issued_date") + ". Click ok to view sale details.");
		return new JSONObject().put("sale_mode", "create").put("entry_hash", entry.getString("entry_hash"))
				.put("promo_code", entry.getString("promo_code")).put("scan_hash", entry.getString("scan_hash"))
				.put("activity", activityJson(entry)).put("customer", customerJson(entry))
				.put("offers", activity(entry).getJSONObject("offers"));
	}

	private JSONObject approve(JSONObject account, String entryHash) throws Failure, JSONException {
		JSONObject entry = null;
		for (JSONObject each : entries(account))
			if (each.getString("entry_hash").equals(entryHash))
				entry = each;
		if (entry == null)
			throw new Failure(404, "No entry was found for this coupon.");
		if (find("sales", "entry_id", entry.getString("id")) != null)
			throw new Failure(422, "This coupon has already been redeemed.");
		int saleId = 1;
		for (JSONObject sale : list("sales"))
			saleId = Math.max(saleId, sale.getInt("sale_id") + 1);
		data.getJSONArray("sales").put(new JSONObject().put("sale_id", saleId).put("entry_id", entry.getInt("id"))
				.put("issued_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
		return new JSONObject().put("sale_id", saleId).put("success_message",
				"Sale approved for " + customerJson(entry).getString("email") + ".");
	}

	/** The account's sales, newest (highest sale_id) first. */
	private JSONObject history(JSONObject account, int page) throws JSONException {
		List<JSONObject> sales = accountSales(account);
		sales.sort((a, b) -> b.optInt("sale_id") - a.optInt("sale_id"));
		JSONArray pageSales = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(sales.size(), page * PAGE_SIZE); i++)
			pageSales.put(saleJson(sales.get(i)));
		JSONObject pagination = new JSONObject().put("current_page", page)
				.put("total_pages", Math.max(1, (sales.size() + PAGE_SIZE - 1) / PAGE_SIZE));
		return new JSONObject().put("pagination", pagination).put("sales", pageSales);
	}

	private JSONObject saleInfo(JSONObject account, String saleId) throws Failure, JSONException {
		for (JSONObject sale : accountSales(account))
			if (sale.getString("sale_id").equals(saleId))
				return saleJson(sale).put("sale_mode", "view");
		throw new Failure(404, "Sale not found.");
	}

	private List<JSONObject> accountSales(JSONObject account) throws JSONException {
		List<JSONObject> sales = new ArrayList<JSONObject>();
		for (JSONObject entry : entries(account)) {
			JSONObject sale = find("sales", "entry_id", entry.getString("id"));
			if (sale != null)
				sales.add(sale);
		}
		return sales;
	}

	private JSONObject saleJson(JSONObject sale) throws JSONException {
		JSONObject entry = find("entries", "id", sale.getString("entry_id"));
		return new JSONObject().put("sale_id", sale.getInt("sale_id")).put("issued_date", sale.getString("issued_date"))
				.put("activity", activityJson(entry)).put("customer", customerJson(entry))
				.put("offers", activity(entry).getJSONObject("offers"));
	}

	private JSONObject activity(JSONObject entry) throws JSONException {
		return find("activities", "id", entry.getString("activity_id"));
	}

	private JSONObject activityJson(JSONObject entry) throws JSONException {
		JSONObject activity = new JSONObject(activity(entry).toString());
		activity.remove("account_id");
		activity.remove("offers");
		return activity;
	}

	private JSONObject customerJson(JSONObject entry) throws JSONException {
		JSONObject customer = new JSONObject(find("customers", "id", entry.getString("customer_id")).toString());
		return customer.put("full_name", customer.getString("first_name") + " " + customer.getString("last_name"));
	}

	private JSONObject accountJson(JSONObject account, String host) throws JSONException {
		return new JSONObject().put("id", account.getInt("id")).put("name", account.getString("name"))
				.put("email", account.getString("email"))
				.put("business_address", account.getString("business_address"))
				.put("business_logo_url", host + account.getString("business_logo"));
	}

	private boolean ownsAccount(JSONObject merchant, JSONObject account) throws JSONException {
		return activeAccounts(merchant).contains(account);
	}

	private List<JSONObject> activeAccounts(JSONObject merchant) throws JSONException {
		List<JSONObject> accounts = new ArrayList<JSONObject>();
		JSONArray ids = merchant.getJSONArray("accounts");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject account = find("accounts", "id", ids.getString(i));
			if (account.getBoolean("active"))
				accounts.add(account);
		}
		return accounts;
	}

	/** The entries of the account's activities. */
	private List<JSONObject> entries(JSONObject account) throws JSONException {
		List<JSONObject> entries = new ArrayList<JSONObject>();
		for (JSONObject entry : list("entries"))
			if (activity(entry).getInt("account_id") == account.getInt("id"))
				entries.add(entry);
		return entries;
	}

	private List<JSONObject> list(String name) throws JSONException {
		JSONArray array = data.getJSONArray(name);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++)
			list.add(array.getJSONObject(i));
		return list;
	}

	private JSONObject find(String name, String key, String value) throws JSONException {
		for (JSONObject each : list(name))
			if (each.getString(key).equals(value))
				return each;
		return null;
	}

	private static JSONObject error(String message) {
		try {
			return new JSONObject().put("error_message", message);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> params = new HashMap<String, String>();
		if (form != null && form.length() > 0) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return params;
	}
}
