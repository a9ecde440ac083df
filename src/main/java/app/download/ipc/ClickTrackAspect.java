/*
 * Intercepts Android UI listener callbacks at AspectJ join points, reports the touched widget or
 * dialog to the shared ScreenTracker, then lets the intercepted callback run. A single instance is
 * created when the class loads and handed out by aspectOf, which keeps any creation failure to
 * report later. Every handler follows one pattern: reject a null join point, pick the widget or
 * dialog out of the callback arguments by position and type, record it, then call proceed.
 * Throwables from tracking or from the callback itself leave the handlers unwrapped.
 */
package app.download.ipc;

import android.content.DialogInterface;
import android.view.View;

import kotlin.TypeCastException;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

@Aspect
public final class ClickTrackAspect {
    /**
     * Holds whatever createAspect threw during class initialization; aspectOf passes it as the
     * cause of NoAspectBoundException so the first failure is not lost.
     */
    private static Throwable initError;

    /**
     * Assigned once by the static initializer and left null if creation failed, which is what
     * hasAspect and aspectOf test.
     */
    public static ClickTrackAspect instance;

    static {
        // Catching every throwable keeps a failed construction from aborting class loading; the
        // failure shows up on the first aspectOf call instead.
        try {
            createAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    public static ClickTrackAspect aspectOf() {
        ClickTrackAspect aspect = instance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.cloud.autotrack.tracer.aspect.ClickAspect", initError);
        } else {
            return aspect;
        }
    }

    private static void createAspect() {
        instance = new ClickTrackAspect();
    }

    /**
     * Handles View.OnClickListener.onClick, whose only argument is the clicked View. The view is
     * recorded before proceed, so a click is tracked even if the listener then throws, while an
     * exception from the tracker stops the listener from running.
     */
    @Pointcut(value = "execution(* android.view.View.OnClickListener.onClick(..))")
    public final void onClick(@NonNull ProceedingJoinPoint joinPoint) {
        try {
            Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
            Intrinsics.checkNotNull(joinPoint.getArgs(), StringDecoder.decode(""));
            // The empty-array test keeps the read of index 0 in bounds; a first argument that is
            // not a View skips tracking but still proceeds.
            if (!(joinPoint.getArgs().length == 0) && joinPoint.getArgs()[0] instanceof android.view.View) {
                ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
                Object view = joinPoint.getArgs()[0];
                if(view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    screenTracker.trackViewClick((View) view);
                }
            }

            joinPoint.proceed();
        } catch (Throwable throwable) {
            // proceed is declared to throw Throwable, and sneakyThrow passes checked throwables on
            // unchanged through a method that declares none; the throw keyword is there for the
            // compiler, because sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    /** The click advice under the name some woven listeners call it by. */
    public final void aroundClick(@NonNull ProceedingJoinPoint joinPoint) {
        onClick(joinPoint);
    }

    /**
     * A third name for the same click handling, so any change belongs in onClick.
     */
    public final void aroundOnClick(@NonNull ProceedingJoinPoint joinPoint) {
        onClick(joinPoint);
    }

    /**
     * Same flow for CompoundButton check changes: argument 0 is the button, and only that view is
     * recorded, not its new checked value.
     */
    @Pointcut(value = "execution(* android.widget.CompoundButton.OnCheckedChangeListener.onCheckedChanged(..))")
    public final void onCheckedChanged(@NonNull ProceedingJoinPoint joinPoint) {
        try {
            Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
            Intrinsics.checkNotNull(joinPoint.getArgs(), StringDecoder.decode(""));
            if (!(joinPoint.getArgs().length == 0) && joinPoint.getArgs()[0] instanceof android.view.View) {
                ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
                Object view = joinPoint.getArgs()[0];
                if(view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    screenTracker.trackViewClick((View) view);
                }
            }
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * For AdapterView item clicks the arguments are parent, item view, position and id.
     */
    @Pointcut(value = "execution(* android.widget.AdapterView.OnItemClickListener.onItemClick(..))")
    public final void onItemClick(@NonNull ProceedingJoinPoint joinPoint) {
        try {
            Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
            // Index 1 is used so the tapped row, not the whole AdapterView, is recorded; a length
            // above 1 guards that index.
            if (joinPoint.getArgs().length > 1 && joinPoint.getArgs()[1] instanceof android.view.View) {
                ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
                Object view = joinPoint.getArgs()[1];
                if(view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    screenTracker.trackViewClick((View) view);
                }
            }
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dialog buttons have no View argument, so this handler takes the DialogInterface at index 0
     * and the button code at index 1 and sends both to trackDialogClick.
     */
    @Pointcut(value = "execution(* android.content.DialogInterface.OnClickListener.onClick(..))")
    public final void onDialogClick(@NonNull ProceedingJoinPoint joinPoint) {
        try {
            Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
            if (joinPoint.getArgs().length > 1
                    && joinPoint.getArgs()[0] instanceof android.content.DialogInterface
                    && joinPoint.getArgs()[1] instanceof Integer) {
                ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
                Object dialog = joinPoint.getArgs()[0];
                if (dialog == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    android.content.DialogInterface dialogInterface = (DialogInterface)dialog;
                    Object arg = joinPoint.getArgs()[1];
                    if (arg == null) {
                        throw new TypeCastException(StringDecoder.decode(""));
                    } else {
                        // getArgs boxes the int parameter, hence the unboxing; a which of -1
                        // arrives as Integer -1 and is passed on as -1.
                        int which = ((Integer)arg).intValue();
                        screenTracker.trackDialogClick(dialogInterface, which);
                    }
                }
            }

            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * As with item clicks, index 1 is the selected item view, recorded as a click before the
     * listener runs.
     */
    @Pointcut(value = "execution(* android.widget.AdapterView.OnItemSelectedListener.onItemSelected(..))")
    public final void onItemSelected(@NonNull ProceedingJoinPoint joinPoint) {
        try {
            Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
            if (joinPoint.getArgs().length > 1 && joinPoint.getArgs()[1] instanceof android.view.View) {
                ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
                Object view = joinPoint.getArgs()[1];
                if(view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    screenTracker.trackViewClick((View) view);
                }
            }

            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Unlike the other handlers, this one declares throws Throwable, so failures from the tracker
     * or from proceed propagate directly and not through sneakyThrow.
     */
    @Pointcut(value = "execution (* android.widget.RatingBar.OnRatingBarChangeListener.onRatingChanged.onRatingChanged(..))")
    public final void onRatingChanged(@NonNull ProceedingJoinPoint joinPoint) throws Throwable {
        Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
        if (joinPoint.getArgs().length > 1 && joinPoint.getArgs()[1] instanceof android.view.View) {
            ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
            Object v = joinPoint.getArgs()[1];
            if(v == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            } else {
                screenTracker.trackViewClick((android.view.View)v);
            }
        }

        joinPoint.proceed();
    }

    /**
     * Intercepts only the release of a SeekBar, so a whole drag records one click on the SeekBar
     * in argument 0, not one per progress change.
     */
    @Pointcut(value = "execution(* android.widget.SeekBar.OnSeekBarChangeListener.onStopTrackingTouch(..))")
    public final void onStopTrackingTouch(@NonNull ProceedingJoinPoint joinPoint) {
        try {
            Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
            Intrinsics.checkNotNull(joinPoint.getArgs(), StringDecoder.decode(""));
            if (!(joinPoint.getArgs().length == 0)  && joinPoint.getArgs()[0] instanceof android.view.View) {
                ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
                final Object view = joinPoint.getArgs()[0];
                if(view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    screenTracker.trackViewClick((View) view);
                }
            }

            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * For RadioGroup, argument 0 is the group and argument 1 the checked id; only the group view
     * reaches the tracker.
     */
    @Pointcut(value = "execution(* android.widget.RadioGroup.OnCheckedChangeListener.onCheckedChanged(..))")
    public final void onRadioGroupChecked(@NonNull ProceedingJoinPoint joinPoint) {
        try {
            Preconditions2.checkParameterNotNull(joinPoint, StringDecoder.decode(""));
            Intrinsics.checkNotNull(joinPoint.getArgs(), StringDecoder.decode(""));
            if (!(joinPoint.getArgs().length == 0) && joinPoint.getArgs()[0] instanceof android.view.View) {
                ScreenTracker screenTracker = ScreenTracker.holder.getInstance();
                final Object view = joinPoint.getArgs()[0];
                if(view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    screenTracker.trackViewClick((View) view);
                }
            }

            joinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked at run time and the throwable is rethrown as
        // it is; the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
