package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.download.ipc.AppContext;
import app.download.ipc.AppResources;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class PermissionGuideActivity extends Activity {

    public static final String ACTION_GUIDE = StringCrypto.decryptString("");

    private int guideLayoutId = -1;

    Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchIntent = getIntent().getParcelableExtra(StringCrypto.decryptString(""));
        if (launchIntent != null) {
            guideLayoutId = launchIntent.getIntExtra(StringCrypto.decryptString(""), -1);
            if (guideLayoutId != -1) {
                setContentView(AppResources.layout.activity_permission);
                ViewStub viewImport = (ViewStub) findViewById(AppResources.id.stub_import);
                viewImport.setLayoutResource(guideLayoutId);
                View guideContainerView = viewImport.inflate();
                findViewById(AppResources.id.btn_setup).setOnClickListener(clickListener);
                findViewById(AppResources.id.close).setOnClickListener(clickListener);

                if (guideLayoutId == AppResources.layout.dialog_pm_huawei_guide) {
                    TextView tv = (TextView) guideContainerView.findViewById(AppResources.id.hw_guide_setup_2);
                    tv.setText(String.format(Locale.getDefault(), getString(AppResources.string.guide_huawei_setp_2), getApplicationInfo().loadLabel(getPackageManager())));
                }

                if (guideLayoutId == AppResources.layout.dialog_pm_huawei_guide || guideLayoutId == AppResources.layout.dialog_pm_huawei_protect_app_guide) {
                    ImageView ivAppIcon = (ImageView) guideContainerView.findViewById(AppResources.id.app_icon);
                    TextView tvAppName = (TextView) guideContainerView.findViewById(AppResources.id.app_name);
                    try {
                        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                        ivAppIcon.setImageDrawable(pi.applicationInfo.loadIcon(getPackageManager()));
                        tvAppName.setText(getResources().getString(pi.applicationInfo.labelRes));
                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private View.OnClickListener clickListener = new PermissionGuideActivity$1(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppContext.logAction(StringCrypto.decryptString(""));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
