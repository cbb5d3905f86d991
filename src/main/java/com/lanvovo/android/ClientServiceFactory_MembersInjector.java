/*
 * Sets the retrofit field on an already constructed ClientServiceFactory, which getService needs.
 */
package com.lanvovo.android;

import retrofit2.Retrofit;

public final class ClientServiceFactory_MembersInjector {

  public static void injectRetrofit(ClientServiceFactory instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
