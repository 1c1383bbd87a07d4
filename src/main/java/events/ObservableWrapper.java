package events;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Multicaster for a listener interface: a call on getProxy() is made on every subscriber, in
 * subscription order. A subscriber may unsubscribe while a call is being delivered.
 */
public class ObservableWrapper<T> {

    private final List<T> subscribers = new ArrayList<>();
    private final T proxy;

    public ObservableWrapper(Class<T> type) {
        proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object self, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return objectMethod(self, method, args);
                }
                for (T subscriber : new ArrayList<>(subscribers)) {
                    try {
                        method.invoke(subscriber, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                return null;
            }
        }));
    }

    public void subscribe(T subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unsubscribe(T subscriber) {
        subscribers.remove(subscriber);
    }

    public T getProxy() {
        return proxy;
    }

    /** equals, hashCode and toString of a proxy: identity, so proxies can be found in lists. */
    static Object objectMethod(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            default:
                return self.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(self));
        }
    }
}
