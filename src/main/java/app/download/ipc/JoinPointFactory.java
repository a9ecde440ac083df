package app.download.ipc;

import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Builds the static parts (kind and method signature of an advised call site, once per class)
 * and the join points of single calls, as the AspectJ weaver's {@code Factory} does; the
 * signatures come from aspectjrt's own factory.
 */
public class JoinPointFactory {
    private final Factory factory;

    public JoinPointFactory(String sourceFile, Class<?> lexicalClass) {
        this.factory = new Factory(sourceFile, lexicalClass);
    }

    // ---- method signatures: modifiers, name, declaring type, parameter types, parameter names,
    // ---- exception types, return type

    public MethodSignature makeMethodSig(String modifiers, String name, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes,
                returnType);
    }

    public MethodSignature makeMethodSignature(String modifiers, String name, String declaringType,
                                               String paramTypes, String paramNames, String exceptionTypes,
                                               String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature makeSignature(String modifiers, String name, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature createSignature(String modifiers, String name, String declaringType, String paramTypes,
                                           String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature createMethodSignature(String modifiers, String name, String declaringType,
                                                 String paramTypes, String paramNames, String exceptionTypes,
                                                 String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature methodSignature(String modifiers, String name, String declaringType, String paramTypes,
                                           String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    // ---- static parts: kind ("method-execution", ...), signature, line

    @SuppressWarnings("unchecked")
    public <T extends JoinPoint.StaticPart> T makeSJP(String kind, Signature signature, int line) {
        return (T) new Part(factory.makeSJP(kind, signature, line));
    }

    public <T extends JoinPoint.StaticPart> T makeStaticPart(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeStaticInfo(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeJoinPointSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeJoinPoint(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeMethodExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeMethodCall(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeSite(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T createJoinPoint(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T createJoinPointSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T createSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T createStaticPart(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T createExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T createMethodExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T makeExecutionSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T methodExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T attachSignature(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public <T extends JoinPoint.StaticPart> T withKind(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    // ---- join points of single calls: static part, this, target, arguments

    @SuppressWarnings("unchecked")
    public static <T extends JoinPoint> T makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
                                                 Object... args) {
        return (T) new Point(staticPart, thisObject, target, args == null ? new Object[0] : args);
    }

    public static <T extends JoinPoint> T makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject,
                                                        Object target, Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    public static <T extends JoinPoint> T createJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject,
                                                          Object target, Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    public static <T extends JoinPoint> T enterJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject,
                                                         Object target, Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    public static <T extends JoinPoint> T enter(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
                                                Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    public static <T extends JoinPoint> T createEvent(JoinPoint.StaticPart staticPart, Object thisObject,
                                                      Object target, Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    public static <T extends JoinPoint> T makeEvent(JoinPoint.StaticPart staticPart, Object thisObject,
                                                    Object target, Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    public static <T extends JoinPoint> T proceed(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
                                                  Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    public static <T extends JoinPoint> T makeTwoArgJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject,
                                                              Object target, Object arg0, Object arg1) {
        return makeJP(staticPart, thisObject, target, arg0, arg1);
    }

    public static <T extends JoinPoint> T createTwoArgJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject,
                                                                Object target, Object arg0, Object arg1) {
        return makeJP(staticPart, thisObject, target, arg0, arg1);
    }

    public static <T extends JoinPoint> T makeJoinPointWithArgs(JoinPoint.StaticPart staticPart, Object thisObject,
                                                                Object target, Object... args) {
        return makeJP(staticPart, thisObject, target, args);
    }

    /** A static part: aspectjrt's, seen under each name the listeners keep it by. */
    static final class Part implements JoinPoint.JoinPointSignature, JoinPoint.StaticInfo, JoinPoint.Site {
        private final org.aspectj.lang.JoinPoint.StaticPart delegate;

        Part(org.aspectj.lang.JoinPoint.StaticPart delegate) {
            this.delegate = delegate;
        }

        @Override
        public Signature getSignature() {
            return delegate.getSignature();
        }

        @Override
        public SourceLocation getSourceLocation() {
            return delegate.getSourceLocation();
        }

        @Override
        public String getKind() {
            return delegate.getKind();
        }

        @Override
        public int getId() {
            return delegate.getId();
        }

        @Override
        public String toShortString() {
            return delegate.toShortString();
        }

        @Override
        public String toLongString() {
            return delegate.toLongString();
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }

    /** The join point of one call; proceed() runs the closure it was linked to. */
    static class Point implements JoinPoint2 {
        private final JoinPoint.StaticPart staticPart;
        private final Object thisObject;
        private final Object target;
        private Object[] args;
        private ClosureBase closure;
        private AroundClosure aroundClosure;

        Point(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object[] args) {
            this.staticPart = staticPart;
            this.thisObject = thisObject;
            this.target = target;
            this.args = args;
        }

        void link(ClosureBase closure) {
            this.closure = closure;
        }

        @Override
        public void set$AroundClosure(AroundClosure arc) {
            this.aroundClosure = arc;
        }

        @Override
        public Object proceed() throws Throwable {
            if (closure != null) {
                return closure.run(closure.getState());
            }
            if (aroundClosure != null) {
                return aroundClosure.run(aroundClosure.getState());
            }
            return null;
        }

        @Override
        public Object proceed(Object[] adviceBindings) throws Throwable {
            if (closure == null) {
                return proceed();
            }
            // the bindings take the places of this, target and the arguments in the closure's state
            Object[] state = closure.getState().clone();
            int offset = (closure.getFlags() & 0x10000) != 0 ? 1 : 0;
            for (int i = 0; i < adviceBindings.length && i + offset < state.length - 1; i++) {
                state[i + offset] = adviceBindings[i];
            }
            return closure.run(state);
        }

        @Override
        public JoinPoint.StaticPart getStaticPart() {
            return staticPart;
        }

        @Override
        public Object getThis() {
            return thisObject;
        }

        @Override
        public Object getTarget() {
            return target;
        }

        @Override
        public Object[] getArgs() {
            return args.clone();
        }

        @Override
        public Signature getSignature() {
            return staticPart == null ? null : staticPart.getSignature();
        }

        @Override
        public SourceLocation getSourceLocation() {
            return staticPart == null ? null : staticPart.getSourceLocation();
        }

        @Override
        public String getKind() {
            return staticPart == null ? null : staticPart.getKind();
        }

        @Override
        public String toShortString() {
            return staticPart == null ? "" : staticPart.toShortString();
        }

        @Override
        public String toLongString() {
            return staticPart == null ? "" : staticPart.toLongString();
        }

        @Override
        public String toString() {
            return staticPart == null ? "" : staticPart.toString();
        }
    }
}
