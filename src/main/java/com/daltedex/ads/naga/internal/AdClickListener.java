/*
 * Handles taps on an ad card by sending each onClick through ClickTrackAspect's advice with a
 * closure; running that closure calls handleClick, which passes the card's click ids to the card's
 * listener.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import java.util.List;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdClickListener implements View.OnClickListener
{
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    public final AdCardView owner;

    public AdClickListener(AdCardView owner)
    {
        this.owner = owner;
    }

    static
    {
        preClinit();
    }

    private static void preClinit()
    {
        // The onClick(View) join point description is built once at class load and reused for
        // every tap.
        Factory joinPointFactory = new Factory("", AdClickListener.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void handleClick(AdClickListener listener, View v, JoinPoint thisJoinPoint)
    {
        // Does nothing when the card has no listener; otherwise the callback must be an
        // AdSelectionListener, because it is cast before onSelected is called.
        if (AdCardView.getListener(listener.owner) != null)
        {
            AdCardView.CardCallback callback = AdCardView.getListener(listener.owner);
            List ids = AdCardView.getClickIds(listener.owner);
            ((AdSelectionListener) callback).onSelected(null, ids);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v)
    {
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The closure's state order (listener, view, join point) must match the indexes that
        // AdClickListener$ClickClosure.run reads.
        ClickTrackAspect.aspectOf().onClick(new AdClickListener$ClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
