/*
 * Footer row with two clickable views whose clicks reach an optional FooterListener. The
 * constructor sets the first view's text from HTML built around a string resource. It attaches
 * FooterFirstClickListener and FooterSecondClickListener, which pass each click through the click
 * aspect before calling onPrimaryClick or onSecondaryClick here.
 */
package app.download.ipc;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class HealthResultFooterHolder<T> extends BaseViewHolder<T> {

    private FooterListener listener;
    public HealthResultFooterHolder(View itemView, FooterListener listener) {
        super(itemView);
        this.listener = listener;
        TextView button1 = itemView.findViewById(R.id.a7k);
        button1.setText(Html.fromHtml(StringCrypto.decryptString("") + itemView.getContext().getString(R.string.tl) + StringCrypto.decryptString("")));
           button1.setOnClickListener(new FooterFirstClickListener(this));
         itemView.findViewById(R.id.a54).setOnClickListener(new FooterSecondClickListener(this));
    }

    /**
     * Left empty because all content and listeners are set once in the constructor.
     */
    @Override
    public void bind(T data) {

    }

    /**
     * With no listener the click is dropped; the view argument is not used.
     */
    final  void onPrimaryClick(View view)
    {
        if (listener != null)
            listener.onPrimaryClick();
    }

    final  void onSecondaryClick(View view)
    {
        if (listener != null)
            listener.onSecondaryClick();
    }
    public interface FooterListener
    {
        void onPrimaryClick();
        void onSecondaryClick();
    }
}
