package events;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a subscriber so that whoever holds the wrapper does not keep the subscriber alive.
 */
public final class SubscriberWrappers {

    private SubscriberWrappers() {
    }

    /**
     * Returns a T that forwards each call to the weakly held subscriber. Once the subscriber has
     * been collected, a call runs onGone with the wrapper instead (e.g. to unsubscribe it).
     */
    public static <T> T wrap(T subscriber, final Action<Object> onGone, Class<T> type) {
        final WeakReference<T> reference = new WeakReference<>(subscriber);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object self, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return ObservableWrapper.objectMethod(self, method, args);
                }
                T target = reference.get();
                if (target == null) {
                    onGone.call(self);
                    return null;
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }));
    }
}
