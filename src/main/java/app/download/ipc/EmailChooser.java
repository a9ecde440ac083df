/*
 * Lets the user send a feedback email through an installed mail app, prefilled with device, build
 * and app details. The constructor finds the activities matching an email intent and builds a
 * bottom-sheet grid of those apps. send() then picks a path by how many apps were found: a toast
 * naming the recipient for none, a direct send for one, or the sheet for several. Both tapping an
 * app in the sheet and the direct path call sendEmail, which builds the subject and body and
 * starts that app. The setters must be called before send for their values to be used.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EmailChooser {
    /**
     * Sentinel subject. While subject still equals this value, sendEmail prefixes it with the app
     * label; any other subject is left as is.
     */
    private static String DEFAULT_SUBJECT = StringCrypto.decryptString("");

    private String appVersion;
    String recipient;
    private Context context;
    private String subject = DEFAULT_SUBJECT;
    private String extraContent;
    /**
     * Owners of the matched mail activities, in query order. The adapter and send() share this
     * list, and send() uses its size to choose among zero, one or many apps.
     */
    private List<ApplicationInfo> appInfos;
    BottomSheetDialog chooserDialog;

    public EmailChooser(Context context, String recipientAddress){
        this.context = context;
        recipient = recipientAddress;
        setupDialog();
    }

    private void setupDialog(){
        Intent emailIntent = new Intent(StringCrypto.decryptString(""), Uri.parse(StringCrypto.decryptString("")));
        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);

        appInfos = new ArrayList<>();
        // One entry per resolved activity, so an app exposing two matching activities appears
        // twice.
        for(ResolveInfo info : matches){
            appInfos.add(info.activityInfo.applicationInfo);
        }

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(AppResources.layout.email_chooser_layout, null, false);
        RecyclerView appRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.recycler_view);
        appRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        appRecyclerView.setAdapter(new AppAdapter(context, appInfos));

        chooserDialog = new BottomSheetDialog(context);
        chooserDialog.setContentView(rootView);
    }

    public void setAppVersion(String appVersion){
        this.appVersion = appVersion;
    }

    public void setSubject(String subject){
        this.subject = subject;
    }

    public void setExtraContent(String content){
        extraContent = content;
    }

    final void sendEmail(Context context, String packageName, String recipientAddress){
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A version passed to setAppVersion wins. The installed versionName fills the field
            // only when none was given, and it stays there for later sends.
            if(TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(packageInfo.versionName)){
                appVersion = packageInfo.versionName;
            }
            if(DEFAULT_SUBJECT.equals(subject)){
                // getString throws Resources.NotFoundException for an invalid labelRes. That is
                // caught below, so the email still goes out with the subject unchanged.
                String title = context.getString(packageInfo.applicationInfo.labelRes);
                if(!TextUtils.isEmpty(title)) {
                    // The field is rewritten here, so later sends see a subject that no longer
                    // equals the default and do not prefix it again.
                    subject = String.format(StringCrypto.decryptString(""), title, DEFAULT_SUBJECT);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter2.report(e);
        } catch (Resources.NotFoundException e) {
            ErrorReporter2.report(e);
        }

        String abiStr;
        // SUPPORTED_ABIS exists from Lollipop on; older devices only have the two legacy ABI
        // fields, which are joined here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abiStr = Arrays.toString(Build.SUPPORTED_ABIS);
        }else {
            abiStr = Build.CPU_ABI + StringCrypto.decryptString("") + Build.CPU_ABI2;
        }

        StringBuilder extraInfo = new StringBuilder();
        // Each body line is a label, a value and a newline, except the token line, which has no
        // label.
        extraInfo.append(StringCrypto.decryptString("")).append(AppContext.getContext().getPackageName()).append("\n");
        extraInfo.append(AppContext.getToken()).append("\n");
        extraInfo.append(StringCrypto.decryptString("")).append(Build.MANUFACTURER).append("\n");
        extraInfo.append(StringCrypto.decryptString("")).append(Build.MODEL).append("\n");
        extraInfo.append(StringCrypto.decryptString("")).append(Build.VERSION.RELEASE).append("\n");
        extraInfo.append(StringCrypto.decryptString("")).append(abiStr).append("\n");
        extraInfo.append(StringCrypto.decryptString("")).append(AppContext.getChannel()).append("\n");
        extraInfo.append(StringCrypto.decryptString("")).append(appVersion).append(StringCrypto.decryptString("")).append(AppContext.getVipManager().getVipLabel()).append("\n");
        if(packageInfo != null){
            // A fixed locale keeps the date text independent of the device's language settings.
            SimpleDateFormat sdf = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.ENGLISH);
            extraInfo.append(StringCrypto.decryptString("")).append(sdf.format(new Date(packageInfo.firstInstallTime))).append("\n");
            extraInfo.append(StringCrypto.decryptString("")).append(sdf.format(new Date(packageInfo.lastUpdateTime))).append("\n");
        }
        if(!TextUtils.isEmpty(extraContent)) extraInfo.append(extraContent).append("\n");

        Intent emailIntent = new Intent(StringCrypto.decryptString(""), Uri.parse(StringCrypto.decryptString("") + recipientAddress));
        emailIntent.setType(StringCrypto.decryptString(""));
        emailIntent.putExtra(StringCrypto.decryptString(""), new String[]{recipientAddress});
        emailIntent.putExtra(StringCrypto.decryptString(""), subject);
        emailIntent.putExtra(StringCrypto.decryptString(""), extraInfo.toString());
        // NEW_TASK lets startActivity work when the given context is not an Activity.
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Binding the intent to one package sends it straight to the chosen mail app instead of
        // the system chooser.
        emailIntent.setPackage(packageName);
        // Start failures, such as the target app having been removed, are reported and swallowed.
        try {
            context.startActivity(emailIntent);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    public void send(){
        // No mail app gives a toast with the recipient address so the user can write by hand.
        // Exactly one app skips the sheet entirely.
        if(appInfos.size() == 0){
            Toast.makeText(context, context.getString(AppResources.string.feedback_error) + recipient, Toast.LENGTH_LONG)
                    .show();
        }else if(appInfos.size() == 1){
            sendEmail(context, appInfos.get(0).packageName, recipient);
        }else {
            // If showing the sheet throws, the first matched app is used directly.
            try{
                chooserDialog.show();
            } catch (Exception e) {
                ErrorReporter2.report(e);
                // fallback
                sendEmail(context, appInfos.get(0).packageName, recipient);
            }
        }
    }

    /**
     * Binds each mail app's icon and label into the grid. It holds the same list as appInfos, so
     * positions match.
     */
    class AppAdapter extends RecyclerView.Adapter{
        Context context;
        List<ApplicationInfo> apps;
        private PackageManager packageManager;

        AppAdapter(Context context, List<ApplicationInfo> apps){
            this.context = context;
            this.apps = apps;
            packageManager = this.context.getPackageManager();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(AppResources.layout.item_email_layout, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AppViewHolder viewHolder = (AppViewHolder) holder;
            viewHolder.icon.setImageDrawable(apps.get(position).loadIcon(packageManager));
            viewHolder.appName.setText(apps.get(position).loadLabel(packageManager));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the listener follows the holder's
                    // current position rather than the one it was bound at.
                    String packageName = apps.get(viewHolder.getAdapterPosition()).packageName;
                    sendEmail(context, packageName, recipient);
                    // The sheet is dismissed after the email activity is started.
                    chooserDialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    /**
     * Caches the item's icon and label views so binding does not look them up again.
     */
    static class AppViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        ImageView icon;
        TextView appName;

        AppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = (ImageView) itemView.findViewById(AppResources.id.icon);
            appName = (TextView) itemView.findViewById(AppResources.id.appName);
        }
    }
}
