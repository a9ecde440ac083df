/*
 * Downloads a URL over HTTP or HTTPS into a caller's output stream, optionally starting from a
 * byte offset by sending a range request header. fetchToStream opens and configures a fresh
 * connection through openConnection4, sends the request, and copies the body only when the status
 * code fits the kind of request. copyStream reads the shared volatile state after every chunk, so
 * abort() on another thread stops the transfer. cancel() resets that state and disconnects
 * whatever connection is current.
 */
package com.huawei.hms.update.download;

import com.huawei.hms.support.log.Logger;
import com.huawei.hms.util.IoUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import app.download.ipc.StringCrypto;

public class HttpDownloader
  implements Downloader
{
  /**
   * Replaced on every openConnection4 call; cancel() copies it into a local so the null check and
   * the disconnect use the same reference.
   */
  private HttpURLConnection connection;
  
  // -1: idle, 0: connection opened, 1: abort requested
  private volatile int state = -1;
  
  private void copyStream(InputStream input, OutputStream output)
    throws IOException, DownloadException
  {
    byte[] buffer = new byte[4096];
    while (true)
    {
      int read = input.read(buffer);
      if (-1 != read)
      {
        output.write(buffer, 0, read);
        // Checked only after a write, so up to one 4096-byte buffer still reaches the output after
        // abort() before the DownloadException is thrown.
        if (this.state == 1) {
          throw new DownloadException(StringCrypto.decryptString(""));
        }
      }
      else
      {
        return;
      }
    }
  }
  
  private void openConnection4(String url)
    throws IOException
  {
    // Opening while a connection is already marked open only logs; a new connection is still
    // created and replaces the old reference.
    if (this.state == 0) {
      Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    this.connection = ((HttpURLConnection)new URL(url).openConnection());
    // HTTPS connections get their TLS setup from SslConfigurator before the timeouts and flags are
    // set.
    if ((this.connection instanceof HttpsURLConnection)) {
      SslConfigurator.apply((HttpsURLConnection)this.connection);
    }
    // 30000 ms, so 30 seconds for connecting and for each blocking read.
    this.connection.setConnectTimeout(30000);
    this.connection.setReadTimeout(30000);
    this.connection.setDoInput(true);
    this.connection.setDoOutput(true);
    this.connection.setUseCaches(false);
    this.state = 0;
  }
  
  @Override
  public void abort()
  {
    this.state = 1;
  }
  
  @Override
  public void cancel()
  {
    // Clears an abort request as well, so a later copyStream does not stop early.
    this.state = -1;
    HttpURLConnection current = this.connection;
    if (current != null) {
      current.disconnect();
    }
  }
  
  @Override
  public int fetchToStream(String url, OutputStream output, int rangeStart, int rangeEnd)
    throws IOException, DownloadException
  {
    InputStream input = null;
    try
    {
      openConnection4(url);
      this.connection.setRequestMethod(StringCrypto.decryptString(""));
      // The header is added only for rangeStart > 0; for example, 1000 and 4999 are joined with
      // fixed text around them into one header value.
      if (rangeStart > 0) {
        this.connection.addRequestProperty(StringCrypto.decryptString(""), StringCrypto.decryptString("") + rangeStart + StringCrypto.decryptString("") + rangeEnd);
      }
      int responseCode = this.connection.getResponseCode();
      // A ranged request succeeds only on 206 and a full request only on 200; any other code, such
      // as 200 for a ranged request, skips the copy and is returned for the caller to judge.
      if (((rangeStart > 0) && (responseCode == 206)) || ((rangeStart <= 0) && (responseCode == 200)))
      {
        input = this.connection.getInputStream();
        copyStream(new BufferedInputStream(input, 4096), output);
        output.flush();
      }
      return responseCode;
    }
    finally
    {
      // Closes the body stream even when copying throws; the connection object stays set so
      // cancel() can still disconnect it.
      IoUtils.closeQuietly(input);
    }
  }
}
