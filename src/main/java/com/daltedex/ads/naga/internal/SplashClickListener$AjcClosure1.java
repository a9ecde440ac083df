/*
 * AspectJ around closure for the video splash click. When the advice proceeds, run unpacks its
 * state array as listener, view and join point, runs SplashClickListener's click body, and returns
 * null because that body is void.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SplashClickListener$AjcClosure1 extends AroundClosure
{
        public SplashClickListener$AjcClosure1(Object[] state) {
            super(state);
        }

        public Object run(Object[] args) {
            SplashClickListener.onClick_aroundBody0((SplashClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
            return null;
        }
}
