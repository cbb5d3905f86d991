/*
 * Static helper that hands the Lanvovo, log, auth and error interceptors to a ServiceModule and
 * returns the Set the module builds from them. The Set is a raw type, so its element types are not
 * checked here, and the suppressed warnings cover that. A null set from the module raises
 * NullPointerException instead of being returned.
 */
package com.lanvovo.android.injection.modules;

import com.lanvovo.android.core.service.interceptors.AuthInterceptor;
import com.lanvovo.android.core.service.interceptors.ErrorInterceptor;
import com.lanvovo.android.core.service.interceptors.LogInterceptor;
import com.lanvovo.android.core.service.interceptors.LanvovoInterceptor;

import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ServiceModule_ProvideInterceptorsFactory implements Provider {
  public static Set provideInterceptors(ServiceModule instance,
      LanvovoInterceptor lanvovoInterceptor, LogInterceptor logInterceptor,
      AuthInterceptor authInterceptor, ErrorInterceptor errorInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptors(lanvovoInterceptor, logInterceptor, authInterceptor, errorInterceptor));
  }
}
