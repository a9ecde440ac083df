/*
 * Full-screen consent dialog with a message whose policy and terms names become colored clickable
 * links, plus an agree button. Two fields drive it: confirmed, set by GDPRAgreeClickListener
 * before it dismisses, and listener, which receives agree, dismiss-without-agree and link events.
 * dismiss reports a dismissal without agreement unless confirmed is set, then drops the listener,
 * so later dismisses and link taps reach no one.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CherryLv0Button;

import java.util.Arrays;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class GDPRDialog extends Dialog {
   /**
    * False until the agree path sets it; dismiss reads it to choose whether to report
    * onDismissWithoutAgree.
    */
   private boolean confirmed;
   private Listener listener;

   public GDPRDialog(@NonNull Context context, @NonNull Listener listener) {
      super(context);
      this.listener = listener;
   }

   /**
    * These static accessors let GDPRAgreeClickListener reach the private state; passing null here
    * silences every callback.
    */
   public static final void setListener(GDPRDialog dialog, @Nullable Listener listener) {
      dialog.listener = listener;
   }

   public static final void setConfirmed(GDPRDialog dialog, boolean confirmed) {
      dialog.confirmed = confirmed;
   }

   public static final boolean isConfirmed(GDPRDialog dialog) {
      return dialog.confirmed;
   }

   @Nullable
   public static final Listener getListener(GDPRDialog dialog) {
      return dialog.listener;
   }

   /**
    * Needs d6 and a81 in the inflated layout; a missing a81 fails the not-null check.
    * LinkMovementMethod is what lets the ClickableSpans in the message receive taps.
    */
   private final void bindViews(View root) {
      CherryLv0Button agreeButton = (CherryLv0Button)root.findViewById(R.id.d6);
      TextView messageView = (TextView)root.findViewById(R.id.a81);
      Intrinsics.checkNotNull(messageView, StringCrypto.decryptString(""));
      messageView.setText(this.buildMessage());
      messageView.setMovementMethod(LinkMovementMethod.getInstance());
      agreeButton.setOnClickListener(new GDPRAgreeClickListener(this));
   }

   /**
    * Formats R.string.ih with the policy and terms names as its two arguments, then finds the
    * first case-sensitive occurrence of each name in the result. If the result were "See Policy
    * and Terms" with policy name "Policy", policyStart is 4 and policyEnd 10. A name that does not
    * occur gives -1, and that range gets no span.
    */
   private final CharSequence buildMessage() {
      if(this.getContext() == null) {
         return (CharSequence)StringCrypto.decryptString("");
      } else {
         String policy = this.getContext().getString(R.string.ig);
         String terms = this.getContext().getString(R.string.terms_and_services);
         StringCompanionObject locales = StringCompanionObject.INSTANCE;
         String format = this.getContext().getString(R.string.ih);
         Intrinsics.checkNotNull(format, StringCrypto.decryptString(""));
         Object[] formatArgs = new Object[]{policy, terms};
         String message = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
         Intrinsics.checkNotNull(message, StringCrypto.decryptString(""));
         CharSequence text = (CharSequence)message;
         Intrinsics.checkNotNull(policy, StringCrypto.decryptString(""));
         int policyStart = StringsKt.indexOf(text, policy, 0, false);
         int policyEnd = policy.length() + policyStart;
         Intrinsics.checkNotNull(terms, StringCrypto.decryptString(""));
         int termsStart = StringsKt.indexOf(text, terms, 0, false);
         int termsEnd = terms.length() + termsStart;
         int color = ContextCompat.getColor(this.getContext(), R.color.gp);
         SpannableString spannable = new SpannableString(text);
         if(policyStart >= 0) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, matching the color span over the same
            // range. The listener is looked up at tap time, so once dismiss has cleared it the
            // link does nothing.
            spannable.setSpan(new ClickableSpan() {
               @Override
               public void onClick(@NonNull View widget) {
                  Preconditions2.checkParameterNotNull(widget, StringCrypto.decryptString(""));
                  if(GDPRDialog.getListener(GDPRDialog.this) != null) {
                     Listener current = GDPRDialog.getListener(GDPRDialog.this);
                     if(current != null) {
                        current.onPolicyClick();
                     }
                  }

               }
            }, policyStart, policyEnd, 33);
            spannable.setSpan(new ForegroundColorSpan(color), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }

         if(termsStart >= 0) {
            // Same pattern for the terms range: looked up on each tap, ignored once the listener
            // is null.
            spannable.setSpan(new ClickableSpan() {
               @Override
               public void onClick(@NonNull View widget) {
                  Preconditions2.checkParameterNotNull(widget, StringCrypto.decryptString(""));
                  Listener current = GDPRDialog.getListener(GDPRDialog.this);
                  if(current != null) {
                     current.onTermsClick();
                  }

               }
            }, termsStart, termsEnd, 33);
            spannable.setSpan(new ForegroundColorSpan(color), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }

         return (CharSequence)spannable;
      }
   }

   /**
    * super.dismiss runs first; the dismissal is reported only while confirmed is false, and the
    * listener is cleared afterwards so a repeated dismiss reports nothing.
    */
   @Override
   public void dismiss() {
      super.dismiss();
      if(!this.confirmed) {
         Listener current = this.listener;
         if(current != null) {
            current.onDismissWithoutAgree();
         }
      }

      this.listener = (Listener)null;
   }

   /**
    * Feature 1, Window.FEATURE_NO_TITLE, is requested before setContentView as the platform
    * requires; bindViews runs last because it searches the installed view tree. Each getWindow
    * result is null-checked before use.
    */
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      if(window != null) {
         window.requestFeature(1);
      }

      View root = LayoutInflater.from(this.getContext()).inflate(R.layout.gn, null);
      this.setContentView(root);
      window = this.getWindow();
      if(window != null) {
         Context context = this.getContext();
         Intrinsics.checkNotNull(context, StringCrypto.decryptString(""));
         int color = context.getResources().getColor(R.color.ak);
         Drawable background = (Drawable)(new ColorDrawable(color));
         window.setBackgroundDrawable(background);
      }

      window = this.getWindow();
      if(window != null) {
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      Intrinsics.checkNotNull(root, StringCrypto.decryptString(""));
      this.bindViews(root);
   }

   /**
    * onAgree fires from the agree click before the dialog closes, onDismissWithoutAgree from
    * dismiss while unconfirmed, and the other two from taps on the policy and terms links.
    */
   public static interface Listener {
      void onAgree();

      void onDismissWithoutAgree();

      void onPolicyClick();

      void onTermsClick();
   }
}
