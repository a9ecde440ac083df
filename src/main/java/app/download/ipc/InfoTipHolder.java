/*
 * Shows a disclaimer read from AppPrefs once in the constructor; bind does nothing, so the text
 * reflects the config as it was when the row was created. The text is hidden when the config is
 * missing or not valid; otherwise it is formatted from the config's title and detail.
 */
package app.download.ipc;

import android.view.View;
import android.widget.TextView;

import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class InfoTipHolder<T> extends BaseViewHolder<T>{

    public InfoTipHolder(View itemView) {
        super(itemView);
        TextView infoView = itemView.findViewById(R.id.a51);
        // Without the text view, the constructor returns early and the row stays as inflated.
        if (infoView == null)
        {
            return;
        }
        DisclaimerBean riskInfo = AppPrefs.getConfig();
        if (riskInfo == null || !riskInfo.isValid())
        {
            infoView.setVisibility(View.GONE);
        }else
        {
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(TextFormatter.formatSafe(StringCrypto.decryptString(""), new Object[]{riskInfo.title, riskInfo.detail}));
        }
    }

    @Override
    public void bind(T data) {

    }
}
