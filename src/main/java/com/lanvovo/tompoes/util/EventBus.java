package com.lanvovo.tompoes.util;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>Wrapper for the default Otto Event Bus. This to provide a central place to have a fixed default thread enforcer.</p>
 * <p>Optionally, you can enable validation for the @Subscribe annotation when registring.</p>
 */
public class EventBus {

    /**
     * Internal bus implementation.
     */
    public Bus bus = new Bus(ThreadEnforcer.ANY);

    public final boolean validate;

    /**
     * Creates an instance of the event bus, without validation for the @Subscribe annotation.
     */
    public EventBus() {
        this(false);
    }

    /**
     * Creates an instance of the event bus.
     * @param validate True to enable the validation for the @Subscribe annotation when registring on methods.
     */
    public EventBus(final boolean validate) {
        this.validate = validate;
    }

    @SuppressWarnings("JavaDoc")
    public void register(Object object) {
        // Only public methods are inspected, since getMethods() returns public ones, inherited
        // ones included.
        if (validate) {
            Set<String> parentMethods = new HashSet<>();
            Set<String> declaredMethods = new HashSet<>();

            final Class clz = object.getClass();
            final Method[] methods = clz.getMethods();
            for (Method method : methods) {
                Subscribe annotation = method.getAnnotation(Subscribe.class);
                if (annotation != null) {
                    // A method counts as declared only when the object's exact runtime class
                    // declares it; annotated methods from any superclass go to parentMethods.
                    if (clz.equals(method.getDeclaringClass())) {
                        declaredMethods.add(method.getName());
                    } else {
                        parentMethods.add(method.getName());
                    }
                }
            }
            // An object whose own class has no public @Subscribe method is rejected before Otto
            // sees it.
            if (CollectionUtils.isEmpty(declaredMethods)) {
                throw new IllegalArgumentException("No @Subscribe annotation found on the given object " + object);
            }
            // Any annotated method found only on a superclass rejects the object.
            if (!CollectionUtils.isEmpty(parentMethods)) {
                throw new IllegalArgumentException("Missing to override parent's @Subscribe annotation methods on methods: " + parentMethods);
            }
            for (String parentMethod : parentMethods) {
                if (!declaredMethods.contains(parentMethod)) {
                    throw new IllegalStateException("@Subscribe annotation for method " + parentMethod + " only found on parent class");
                }
            }
        }
        // Reached when validation is off or every check passed.
        bus.register(object);
    }

    /**
     * Unregisters the given object from the event bus. This method can be called in a method to prevent having to add a null check condition.
     * @param eventBus The event bus to unregister from.
     * @param object The object to unregister.
     */
    public static void unregister(EventBus eventBus, Object object) {
        // Lets callers pass a null bus without checking first.
        if (eventBus == null) {
            return;
        }
        // Otto throws IllegalArgumentException for an object that is not registered; it is
        // swallowed so repeated unregister calls do nothing.
        try {
            eventBus.bus.unregister(object);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @SuppressWarnings("JavaDoc")
    public void post(Object event) {
        bus.post(event);
    }
}
