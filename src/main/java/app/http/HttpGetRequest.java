/*
 * Performs an HTTPS GET. The constructor fixes the URL and query parameters, and addHeader
 * collects request headers. execute encodes the parameters onto the URL, sends the request with
 * 10-second timeouts, and returns the status code with the body read as UTF-8 text. Its finally
 * block closes the stream and disconnects whatever was opened.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.session.AppLogger;

public class HttpGetRequest {

  private final String url;

  private final Map<String, String> headers;
  private final Map<String, String> params;

  public HttpGetRequest(String url, Map<String, String> params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap<>();
  }

  /**
   * Values are URL-encoded as UTF-8 form data, and a null value leaves an empty one; keys are
   * appended as given. For example, q="a b" and x=null give "q=a+b&x=", in the map's iteration
   * order. An empty map gives an empty string.
   */
  private String buildQueryString(Map<String, String> params) throws UnsupportedEncodingException {
    StringBuilder result = new StringBuilder();

    Iterator<Map.Entry<String, String>> itr = params.entrySet().iterator();

    if (!itr.hasNext()) {
      return "";
    }

    Map.Entry<String, String> entry = itr.next();
    result.append(entry.getKey()).append("=");

    String value;
    if (entry.getValue() == null) {
      value = "";

      result.append(value);
    } else {
      value = URLEncoder.encode(entry.getValue(), "UTF-8");

      result.append(value);
    }

    while (itr.hasNext()) {
      entry = itr.next();
      result.append("&").append(entry.getKey()).append("=");

      if (entry.getValue() == null) {
        value = "";

        result.append(value);
      } else {
        value = URLEncoder.encode(entry.getValue(), "UTF-8");

        result.append(value);
      }
    }

    return result.toString();
  }

  private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
    String query = buildQueryString(params);

    if (query.isEmpty()) {
      return url;
    }

    // If the URL already has a query, the new pairs are joined with "&", added only when it isn't
    // already the last character: "path?x=1" becomes "path?x=1&a=2".
    if (url.contains("?")) {
      if (!url.endsWith("&")) {
        url += "&";
      }

      return url + query;
    }

    return url + "?" + query;
  }

  private String readStream(InputStream is) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));

    char[] buffer = new char[8 * 1024];
    StringBuilder builder = new StringBuilder();

    int bytes;

    // Despite its name, bytes counts the chars read into the 8K buffer, and only that many are
    // appended on each pass.
    while ((bytes = in.read(buffer)) != -1) {
      builder.append(buffer, 0, bytes);
    }

    return builder.toString();
  }

  public HttpResult execute() throws IOException {
    HttpsURLConnection conn = null;
    InputStream is = null;

    try {
      int responseCode;
      String response;

      String finalUrl = appendQuery(url, params);

      AppLogger.f().i("GET Request URL: " + finalUrl);

      URL url = new URL(finalUrl);
      // The cast requires an https URL; an http one fails here with a ClassCastException.
      conn = (HttpsURLConnection) url.openConnection();
      conn.setReadTimeout(10000);
      conn.setConnectTimeout(10000);
      conn.setRequestMethod("GET");

      // Headers have to be added before connect(), because request properties can't be changed
      // once the connection is made.
      for (Map.Entry<String, String> header : headers.entrySet()) {
        conn.addRequestProperty(header.getKey(), header.getValue());
      }

      conn.connect();

      // getResponseCode sends the request. For status 400 or above, the next getInputStream call
      // throws an IOException, so such responses reach the caller as that exception.
      responseCode = conn.getResponseCode();

      is = conn.getInputStream();

      if (is != null) {
        response = readStream(is);
      }
      else {
        response = null;
      }

      return new HttpResult(responseCode, response);
    } finally {
      if (is != null) {
        is.close();
      }

      if (conn != null) {
        conn.disconnect();
      }
    }
  }

  public HttpGetRequest addHeader(String name, String value) {
    // A repeated name replaces the earlier value. Returning this allows calls to be chained before
    // execute.
    headers.put(name, value);

    return this;
  }

}
