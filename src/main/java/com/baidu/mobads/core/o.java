/*
 * Downloads a file from a remote address and reports the outcome to a callback. Each constructor
 * keeps either a URL string or a URL plus an e info, then opens private preferences and registers
 * listener p. a(dir, name) creates and starts a downloader, observes it, and stores d's string
 * form in preferences. update, called by the downloader, wraps d with the output path and true or
 * false, and passes it to the callback's a or b.
 */
package com.baidu.mobads.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.daltedex.business.utils.SPApplyPointCut;

import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

public class o implements Observer {

    private a e;
    private Context a;
    private SharedPreferences f;
    private URL b = null;
	private String c = null;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; an
     * unreferenced listener could be collected.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener g = new p(this);

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final e d;

    static {
        ajc$preClinit();
    }

    /**
     * Callback: a receives the info for a completed download, b the info for a failed one.
     */
    public interface a {
        void a(e info);

        void b(e info);
    }

    public o(Context ctx, String remoteUrl, e info, a cb) {
        c = remoteUrl;
        this.d = info;
        a(ctx, cb);
    }

	public o(Context ctx, URL remoteUrl, e info, a cb) {
		this.b = remoteUrl;
		this.d = info;
		a(ctx, cb);
	}

    private void a(Context ctx, a cb) {
        this.a = ctx;
        this.e = cb;
        this.f = ctx.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        this.f.registerOnSharedPreferenceChangeListener(this.g);
    }

    public void a(String downloadDir, String filename) throws Throwable {
        // The string address is used when set; otherwise the URL from the other constructor is
        // used. A malformed string throws here, before the download starts.
        IOAdDownloader downloader = XAdSDKFoundationFacade.getInstance().getDownloaderManager(this.a)
                .createSimpleFileDownloader(c != null ? new URL(c) : b,
						downloadDir,
						filename,
						false);
        // The observer is added before start so that no state change is missed.
        downloader.addObserver(this);
        downloader.start();
        SharedPreferences.Editor editor = this.f.edit();
        editor.putString(StringCrypto.decryptString(""), this.d.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            SPApplyPointCut.aspectOf().noWaitAnr(new o$AjcClosure1(new Object[]{this, editor, Factory.makeJP(ajc$tjp_0, this, editor)}).linkClosureAndJoinPoint(4112));
        } else {
            editor.commit();
        }
    }

    static final void apply_aroundBody0(o this_, SharedPreferences.Editor editor, JoinPoint tjp) {
        editor.apply();
    }

    @Override
    public void update(Observable o, Object arg) {
        IOAdDownloader downloader = (IOAdDownloader) o;
        // update runs on every state change, but only COMPLETED and ERROR lead to a callback.
        if (downloader.getState() == IOAdDownloader.DownloadStatus.COMPLETED) {
            this.e.a(new e(this.d, downloader.getOutputPath(), Boolean.valueOf(true)));
        }
        if (downloader.getState() == IOAdDownloader.DownloadStatus.ERROR) {
            this.e.b(new e(this.d, downloader.getOutputPath(), Boolean.valueOf(false)));
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SourceFile", o.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 107);
    }


}
