/* Stand-in for MVPArms (com.jess.arms): the settings that the app's ConfigModule gives, here the backend's base URL. */
package com.jess.arms.di.module;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;

@Module
public class GlobalConfigModule {
    private final HttpUrl mApiUrl;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // Gives null if baseurl was never called or could not be parsed; the library falls back to
        // a default URL.
        return mApiUrl;
    }

    public static final class Builder {
        private HttpUrl apiUrl;

        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
