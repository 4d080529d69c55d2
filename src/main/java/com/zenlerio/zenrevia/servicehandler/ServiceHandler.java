package com.zenlerio.zenrevia.servicehandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends one request to the merchant API and returns the response body, also for an error status,
 * or null when no answer came.
 */
public class ServiceHandler {

	public final static int GET = 1;
	public final static int POST = 2;
	public final static int DELETE = 3;

	/**
	 * Status of the latest call made through any ServiceHandler; 0 when no answer came.
	 */
	public static int statusCode;

	/**
	 * GET puts the params in the query, POST sends them form-encoded in the body, DELETE sends
	 * them in the query too. params may be null.
	 */
	public String makeServiceCall(String url, int method, List<NameValuePair> params) {
		statusCode = 0;
		try {
			String query = encodeParams(params);
			if (method != POST && query.length() > 0) {
				url += (url.contains("?") ? "&" : "?") + query;
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method == POST ? "POST" : method == DELETE ? "DELETE" : "GET");
			if (method == POST) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.getBytes("UTF-8"));
				out.close();
			}
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String response = in == null ? null : readAll(in);
			statusCode = status;
			return response;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private String encodeParams(List<NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		if (params != null) {
			for (NameValuePair pair : params) {
				if (query.length() > 0)
					query.append('&');
				String value = pair.getValue() == null ? "" : pair.getValue();
				query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
		}
		return query.toString();
	}

	private String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
