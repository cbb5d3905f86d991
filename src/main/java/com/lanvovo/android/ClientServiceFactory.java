/*
 * Creates Retrofit service implementations on demand and caches them by interface class name, so
 * repeat requests for one interface return the same object. The retrofit field must be injected
 * before the first getService call.
 */
package com.lanvovo.android;

import android.content.Context;

import com.lanvovo.android.service.ConversationService;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public class ClientServiceFactory {

    @Inject
    public Retrofit retrofit;

    public final Map<String, Object> servicesCache = new ConcurrentHashMap<>();

    @Inject
    public ClientServiceFactory(Context context) {
    }


    public ConversationService getPollingService() {
        return getService(ConversationService.class);
    }


    /**
     * Synchronized so that the cache check, the create call and the put run as one step for each
     * caller.
     */
    public synchronized <S> S getService(Class<S> serviceClass) {

        final String key = serviceClass.getName();
        Object serviceObject = servicesCache.get(key);
        if (serviceObject == null) {
            serviceObject = retrofit.create(serviceClass);
            servicesCache.put(key, serviceObject);
        }

        return (S) serviceObject;
    }
}
