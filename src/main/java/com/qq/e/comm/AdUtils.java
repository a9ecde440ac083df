/*
 * Static helpers for an ad component. They translate internal or server error codes into public
 * AdError values, check that the host app holds the required permissions and declares the ad
 * activities and download service, and gzip-compress or decompress byte arrays. checkAdComponents
 * is the entry point for the checks and runs the private checkers in a fixed order. Every checker
 * logs its failure and returns false instead of throwing. The compression helpers pass exceptions
 * to ErrorReporter2 and return null.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GDTLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class AdUtils {

	// Maps an internal or server error code to the public AdError.
	public static AdError toAdError(int errCode) {
		// Several incoming codes share one public code, so toAdError(302) and toAdError(200103)
		// both yield an AdError with code 2001.
		switch (errCode) {
		case 300:
		case 301:
		case 302:
		case 303:
		case 2001:
		case 200101:
		case 200102:
		case 200103:
			return new AdError(2001, StringCrypto.decode(""));
		case 400:
		case 403:
		case 3001:
			return new AdError(3001, StringCrypto.decode(""));
		case 404:
		case 4011:
			return new AdError(4011, StringCrypto.decode(""));
		case 405:
		case 5007:
			return new AdError(5007, StringCrypto.decode(""));
		case 406:
		case 5008:
			return new AdError(5008, StringCrypto.decode(""));
		case 500:
		case 4003:
			return new AdError(4003, StringCrypto.decode(""));
		case 501:
		case 5004:
			return new AdError(5004, StringCrypto.decode(""));
		case 502:
		case 5001:
			return new AdError(5001, StringCrypto.decode(""));
		case 600:
		case 4004:
			return new AdError(4004, StringCrypto.decode(""));
		case 601:
		case 3003:
			return new AdError(3003, StringCrypto.decode(""));
		case 602:
		case 4002:
			return new AdError(4002, StringCrypto.decode(""));
		case 603:
		case 604:
		case 2002:
		case 200201:
		case 200202:
			return new AdError(2002, StringCrypto.decode(""));
		case 606:
		case 4005:
			return new AdError(4005, StringCrypto.decode(""));
		case 607:
		case 4006:
			return new AdError(4006, StringCrypto.decode(""));
		case 608:
		case 4009:
			return new AdError(4009, StringCrypto.decode(""));
		case 700:
		case 5002:
			return new AdError(5002, StringCrypto.decode(""));
		case 701:
		case 5003:
			return new AdError(5003, StringCrypto.decode(""));
		case 4001:
			return new AdError(4001, StringCrypto.decode(""));
		case 4007:
			return new AdError(4007, StringCrypto.decode(""));
		case 4008:
			return new AdError(4008, StringCrypto.decode(""));
		case 4014:
			return new AdError(4014, StringCrypto.decode(""));
		case 4015:
			return new AdError(4015, StringCrypto.decode(""));
		case 5005:
		case 109506:
			return new AdError(5005, StringCrypto.decode(""));
		case 5006:
		case 107030:
			return new AdError(5006, StringCrypto.decode(""));
		case 5009:
		case 109507:
			return new AdError(5009, StringCrypto.decode(""));
		case 5011:
		case 107034:
			return new AdError(5011, StringCrypto.decode(""));
		case 5012:
			return new AdError(5012, StringCrypto.decode(""));
		// The codes 4013, 4012 and 4016 are produced only from 107035, 800 and 100159; passing
		// 4013 itself has no case and falls through to the 6000 default.
		case 107035:
			return new AdError(4013, StringCrypto.decode(""));
		case 800:
			return new AdError(4012, StringCrypto.decode(""));
		case 100159:
			return new AdError(4016, StringCrypto.decode(""));
		// These four codes are all reported as 4001 but keep the original code in the message,
		// unlike a plain 4001, which gets the message alone.
		case 400101:
		case 400102:
		case 400103:
		case 400104:
			return new AdError(4001, StringCrypto.decode("") + errCode);
		}

		// Any unlisted code, including zero or negative values, becomes 6000 with the original
		// code appended to the message.
		return new AdError(6000, StringCrypto.decode("") + errCode);
	}

	public static boolean checkAdComponents(Context context) {
		try {
			boolean passed = true;
			// Because || short-circuits, permissions are checked first, then the three activities,
			// then the service, and the first failure skips the rest. A Class.forName failure
			// throws and is caught below.
			if (!checkPermissions(context)
					|| !checkActivityResolvable(context,
							Class.forName(CustomPkgConstants.getADActivityName()))
					|| !checkActivityResolvable(
							context,
							Class.forName(CustomPkgConstants
									.getPortraitADActivityName()))
					|| !checkActivityResolvable(
							context,
							Class.forName(CustomPkgConstants
									.getLandscapeADActivityName()))
					|| !checkServiceResolvable(
							context,
							Class.forName(CustomPkgConstants
									.getDownLoadServiceName()))) {
				passed = false;
			}
			return passed;
		} catch (Throwable e) {
			// Catching Throwable also covers ClassNotFoundException and linkage errors from
			// loading the component classes.
			GDTLogger.e(StringCrypto.decode(""), e);
			return false;
		}
	}

	public static byte[] compress(byte[] data) {
		// Null or empty input is returned unchanged, so null from this method also means null
		// input, not only a failure.
		if (data == null || data.length == 0) {
			return data;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = null;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(data);
			// finish() writes the remaining deflate data and the gzip trailer; calling toByteArray
			// without it would return a truncated stream.
			gzip.finish();
			return out.toByteArray();
		} catch (Exception e) {
			// After reporting, control runs the finally block and then reaches the null return.
			ErrorReporter2.report(e);
		} finally {
			try {
				if (gzip != null)
					gzip.close();
				out.close();
			} catch (Exception e2) {
				ErrorReporter2.report(e2);
			}
		}
		return null;
	}

	public static byte[] decompress(byte[] data) {
		if (data == null || data.length == 0) {
			return data;
		}
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is copied in chunks of up to 1024 bytes, so a 2500-byte result needs at least
		// three reads.
		byte[] buf = new byte[1024];
		GZIPInputStream ungzip = null;
		try {
			// The constructor reads the gzip header, so input that is not gzip throws here and the
			// method returns null.
			ungzip = new GZIPInputStream(in);
			int n;
			while ((n = ungzip.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			out.flush();
			return out.toByteArray();
		} catch (Exception e) {
			ErrorReporter2.report(e);
		} finally {
			try {
				if (ungzip != null)
					ungzip.close();
				in.close();
				out.close();
			} catch (Exception e2) {
				ErrorReporter2.report(e2);
			}
		}
		return null;
	}

	private static boolean checkPermissions(Context context) {
		String[] permissions = new String[] {
				StringCrypto.decode(""),
				StringCrypto.decode(""),
				StringCrypto.decode(""),
				StringCrypto.decode(""),
				StringCrypto.decode("") };
		try {
			for (String permission : permissions) {
				// The loop returns at the first denied permission, so only that one is logged and
				// later ones are not checked.
				if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
					GDTLogger.e(String.format(StringCrypto.decode(""), permission));
					return false;
				}
			}
		} catch (Throwable e) {
			GDTLogger.e(StringCrypto.decode(""), e);
			return false;
		}
		return true;
	}

	// Only the first given class is checked.
	private static boolean checkActivityResolvable(Context context,
			Class<?>... cs) {
		try {
			for (int n = 0; n <= 0; ++n) {
				// An empty argument array makes cs[0] throw, which the catch turns into false.
				Class<?> activity = cs[0];
				Intent intent = new Intent();
				intent.setClass(context, activity);
				// An explicit intent built with setClass resolves only if the component is known
				// to the package manager, so null means the activity cannot be started.
				if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
					GDTLogger.e(String.format(StringCrypto.decode(""), activity.getName()));
					return false;
				}
			}
		} catch (Throwable e) {
			GDTLogger.e(StringCrypto.decode(""), e);
			return false;
		}
		return true;
	}

	// Only the first given class is checked.
	private static boolean checkServiceResolvable(Context context,
			Class<?>... cs) {
		try {
			for (int n = 0; n <= 0; ++n) {
				Class<?> downloadService = cs[0];
				Intent intent = new Intent();
				intent.setClass(context, downloadService);
				// The same resolution check as for activities, done through resolveService for the
				// download service class.
				if (context.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
					GDTLogger.e(String.format(StringCrypto.decode(""), downloadService.getName()));
					return false;
				}
			}
		} catch (Throwable e) {
			GDTLogger.e(StringCrypto.decode(""), e);
			return false;
		}
		return true;
	}

}
