/*
 * Downloads a page with one HTTP GET and returns its body decoded with the SJIS charset. It
 * returns null when the status is not 200 or the response has no body. A new client is created and
 * shut down on each call, and each step is written to the reporter.
 */
package net.weldalia.http;

import java.io.IOException;

import net.weldalia.reporting.Reporter;
import net.weldalia.reporting.ReporterFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class PageFetcher {

  private String charset = "SJIS";
  private final Reporter logger = ReporterFactory.reporterFor(this);

  public final String fetchPage(final String url) throws IOException {
    String responseText = null;
    logger.write("getPage", "call");
    HttpClient client = new DefaultHttpClient();
    HttpGet httpget = new HttpGet(url);

    logger.write("getPage", "request");
    HttpResponse httpResponse = client.execute(httpget);
    logger.write("getPage", "responsed");

    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
      logger.write("getPage", "getEntity");
      HttpEntity entity = httpResponse.getEntity();

      if (entity != null) {
        logger.write("getPage", "toString");
        // The charset argument is only a default; EntityUtils uses a charset declared in the
        // response's Content-Type when there is one.
        responseText = EntityUtils.toString(entity, this.charset);
        logger.write("getPage", "return");
      }
    }
    client.getConnectionManager().shutdown();

    return responseText;
  }

}
