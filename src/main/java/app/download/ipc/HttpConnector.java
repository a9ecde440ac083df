/*
 * Opens a download connection with the shared OkHttp client and exposes the response through
 * HttpConnection. connect builds a GET request with the given headers and executes it
 * synchronously on the calling thread. When the response has a body, it returns an adapter over
 * that response, whose end closes the body and releases the call.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.e;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpConnector implements HttpService {

  public HttpConnector() {
  }

  @Override
  public HttpConnection connect(final int downloadId, String url, List<e> headers)
      throws IOException {
    final OkHttpClient client = DownloadManager2.getOkHttpClient();

    if (client == null) {
      // Without a configured client no request can be made, so this fails as an I/O error instead
      // of returning null.
      throw new IOException(StringCrypto.decryptString(""));
    }

    Request.Builder requestBuild = new Request.Builder().url(url);
    if (headers != null && headers.size() > 0) {
      for (e dtp : headers) {
        // Each header value is passed through ChunkUtils.encodeHeaderValue before OkHttp sees it;
        // a null or empty list adds no headers.
        requestBuild.addHeader(dtp.ccc(), ChunkUtils.encodeHeaderValue(dtp.cco()));
      }
    }

      final Call call = client.newCall(requestBuild.build());

    final Response response = call.execute();
    if (response == null) {
        throw new IOException(StringCrypto.decryptString(""));
    }

    final ResponseBody body = response.body();
    if (body != null) {
      InputStream inputStream = body.byteStream();
      String contentEncoding = response.header(StringCrypto.decryptString(""));
      // The stream is wrapped in a GZIPInputStream only when the checked header matches, ignoring
      // case, and the stream is not already one, so it is never decompressed twice.
      final InputStream responseStream = contentEncoding != null && StringCrypto.decryptString("").equalsIgnoreCase(contentEncoding)
          && !(inputStream instanceof GZIPInputStream) ? new GZIPInputStream(inputStream) : inputStream;

      return new HttpConnection() {
        @Override
        public InputStream getInputStream() throws IOException {
          // Returns the same stream on every call, so reads continue where the previous reader
          // stopped.
          return responseStream;
        }

        @Override
        public String getResponseHeaderField(String name) {
          return response.header(name);
        }

        @Override
        public int getResponseCode() throws IOException {
          return response.code();
        }

        @Override
        public void cancel() {
          if (call != null) {
            if (!call.isCanceled()) {
              call.cancel();
            }
          }
        }

        @Override
        public void end() {
          // Closes the body before cancelling the call and swallows any Throwable, so cleanup
          // never throws to the caller.
          try {
            if (body != null) {
              body.close();
            }
            if (call != null) {
              if (!call.isCanceled()) {
                call.cancel();
              }
            }
          } catch (Throwable ignored) {
          }
        }
      };
    }
    // A response without a body yields null, so callers must check for it.
    return null;
  }
}
