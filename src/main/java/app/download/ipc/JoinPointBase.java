package app.download.ipc;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * What every name of the join point shares ({@link JoinPoint}, {@link AspectJoinPoint},
 * {@link ClickJoinPoint}, {@link TrackedJoinPoint}, {@link JoinPointInfo}, {@link JoinPointData}):
 * the intercepted call (this, target, arguments) and {@link #proceed()},
 * which runs the original body; and the one static part type, under each name the woven
 * listeners keep it by.
 */
public interface JoinPointBase extends ProceedingJoinPoint {

    /** Where the call sits: its kind and method signature, built once per class by {@link JoinPointFactory}. */
    interface StaticPart extends org.aspectj.lang.JoinPoint.StaticPart {
    }

    /** The static part under the name some listeners keep it. */
    interface JoinPointSignature extends StaticPart {
    }

    /** The static part under the name some listeners keep it. */
    interface StaticInfo extends StaticPart {
    }

    /** The static part under the name some listeners keep it. */
    interface Site extends StaticPart {
    }

    @Override
    StaticPart getStaticPart();
}
