/*
 * Describes one event subscriber method: the reflective method, its thread mode, event type,
 * priority and whether it takes sticky events. Equality compares a signature string built lazily
 * from the declaring class, method name and event type. Hashing uses Method.hashCode, which
 * combines only the declaring class name and method name. Objects that are equal therefore always
 * share a hash. Thread mode, priority and sticky play no part in either.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {

    /**
     * Method Object for this subscriber.
     */
    public final Method method;

    /**
     * The {@link ThreadMode} for this subscriber.
     */
    public final ThreadMode threadMode;

    /**
     * Event type for this subscriber.
     */
    public final Class<?> eventType;

    /**
     * Cached signature string used for equality checks.
     */
    public String methodString;

    /**
     * Used for ordering subscriber priority.
     */
    public final int priority;

    /**
     * Whether this subscriber receives sticky events.
     */
    public final boolean sticky;

    /**
     * All descriptive fields are set once here; only the signature string is filled in later.
     */
    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        super();
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * The string is built at most once, under this instance's lock. A method onEvent in class
     * a.Foo taking a.Bar gives a.Foo#onEvent(a.Bar, with no closing parenthesis.
     */
    public final synchronized void ensureMethodString() {
        if (methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            String declaringClassName = method.getDeclaringClass().getName();
            builder.append(declaringClassName);
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            // Each side builds its string under its own lock, one after the other, so no two locks
            // are ever held together.
            ensureMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
            otherSubscriberMethod.ensureMethodString();
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
