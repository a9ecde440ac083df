/*
 * AspectJ around closure for the banner click. When the advice proceeds, run unpacks its state
 * array as listener, view and join point, runs BannerClickListener's click body, and returns null
 * because that body is void.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BannerClickListener$AjcClosure1 extends AroundClosure
{
        public BannerClickListener$AjcClosure1(Object[] state) {
            super(state);
        }

        public Object run(Object[] args) {
            BannerClickListener.onClick_aroundBody0((BannerClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
            return null;
        }
}
