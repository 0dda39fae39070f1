// Stand-in for App Inventor's Web (its runtime is served by no registry): Get() reads the Url with
// java.net and fires GotText, TimedOut, or the form's ErrorOccurred.
package com.google.appinventor.components.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

public class Web implements Component {
   private final Form form;
   private String url;
   private int timeout;

   public Web(Form container) {
      this.form = container;
   }

   public void Url(String url) {
      this.url = url;
   }

   /** Milliseconds to wait for the connection and for each read; 0 waits for ever. */
   public void Timeout(int timeout) {
      this.timeout = timeout;
   }

   /**
    * Runs in the caller's thread, so handlers fire before Get() returns; App Inventor's Web
    * fetches in the background.
    */
   public void Get() {
      try {
         URLConnection connection = new URL(this.url).openConnection();
         connection.setConnectTimeout(this.timeout);
         connection.setReadTimeout(this.timeout);
         ByteArrayOutputStream content = new ByteArrayOutputStream();
         byte[] buffer = new byte[4096];
         try (InputStream in = connection.getInputStream()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
               content.write(buffer, 0, n);
            }
         }

         int responseCode = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
         this.GotText(this.url, responseCode, connection.getContentType(), content.toString("UTF-8"));
      } catch (SocketTimeoutException e) {
         this.TimedOut(this.url);
      } catch (IOException e) {
         this.form.ErrorOccurred(this, "Get", 1101, e.toString());
      }
   }

   public void GotText(String url, int responseCode, String responseType, String responseContent) {
      EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
   }

   public void TimedOut(String url) {
      EventDispatcher.dispatchEvent(this, "TimedOut", url);
   }
}
