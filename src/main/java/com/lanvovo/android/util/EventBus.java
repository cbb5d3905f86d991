/*
 * Wraps an otto Bus created with ThreadEnforcer.ANY, so register, unregister and post may be
 * called from any thread. When built with validate true, register first checks by reflection that
 * the object's own class declares @Subscribe methods and inherits none it has not redeclared,
 * throwing IllegalArgumentException otherwise. unregister tolerates a null wrapper and objects
 * that were never registered.
 */
package com.lanvovo.android.util;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class EventBus {

    public final Bus bus = new Bus(ThreadEnforcer.ANY);

    public final boolean validate;

    public EventBus(boolean validate) {
        this.validate = validate;
    }

    public EventBus() {
        this(false);
    }

    /**
     * getMethods lists public methods including inherited ones; an overriding method appears once
     * with the subclass as its declaring class, so only annotated inherited methods left
     * un-overridden land in parentSubscribeMethods.
     */
    public void register(Object object) {
        if (validate) {
            Set<String> parentSubscribeMethods = new HashSet<>();
            Set<String> subscribeMethods = new HashSet<>();
            Class clazz = object.getClass();

            Method[] methods = clazz.getMethods();

            for (Method method : methods) {

                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null) {
                    if (clazz.equals(method.getDeclaringClass())) {
                        subscribeMethods.add(method.getName());
                    } else {
                        parentSubscribeMethods.add(method.getName());
                    }
                }
            }

            // Example: a subclass whose only @Subscribe method comes from its parent fails here,
            // since subscribeMethods is empty.
            if (CollectionUtils.isEmpty(subscribeMethods)) {
                throw new IllegalArgumentException("No @Subscribe annotation found on the given object " + object);
            } else if (!CollectionUtils.isEmpty(parentSubscribeMethods)) {
                throw new IllegalArgumentException("Missing to override parent's @Subscribe annotation methods on methods: " + parentSubscribeMethods);
            }

            for (String parentMethod : parentSubscribeMethods) {
                if (!subscribeMethods.contains(parentMethod)) {
                    throw new IllegalStateException("@Subscribe annotation for method " + parentMethod + " only found on parent class");
                }
            }
        }

        bus.register(object);
    }

    /**
     * Static so callers can pass a possibly null EventBus field without their own check.
     */
    public static void unregister(EventBus bus, Object object) {
        // null checks
        if (bus == null) {
            return;
        }

        try {
            bus.bus.unregister(object);
        } catch (IllegalArgumentException e) {
            // thrown when the object is not registered; ignore it
        }
    }

    public void unregister(Object object) {
        unregister(this, object);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
