/* Stand-in for MVPArms (com.jess.arms): builds each Retrofit service once, on the configured base URL. */
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    @Inject
    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object retrofitService = mServices.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mServices.put(service, retrofitService);
        }
        return (T) retrofitService;
    }
}
