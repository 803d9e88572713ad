/*
 * Builds the network stack lazily through nested holder classes. The first getRestService call
 * loads RestServiceHolder, which loads RetrofitHolder, which in turn loads OkHttpHolder. The
 * configuration must therefore hold API_HOST and HANDLER, and any INTERCEPTORS, before that first
 * call. The JVM runs each holder's initialiser once, so every caller shares one client. getParams
 * hands out a single shared map.
 */
package com.evtenor.lib.net;

import com.evtenor.lib.app.ConfigKeys;
import com.evtenor.lib.app.EvteNor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds the shared request params and builds the Retrofit service once, on first use, from the
 * configured API_HOST and INTERCEPTORS.
 */
public final class RestCreator {

    private static final class ParamsHolder {
        /**
         * There is one map per process, and it has weak keys, so an entry can vanish once its key
         * string is no longer referenced elsewhere.
         */
        private static final WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
    }

    public static WeakHashMap<String, Object> getParams() {
        return ParamsHolder.PARAMS;
    }

    public static RestService getRestService() {
        return RestServiceHolder.REST_SERVICE;
    }

    private static final class RetrofitHolder {
        /**
         * The host is read once, when RetrofitHolder loads. Retrofit's baseUrl rejects a null or
         * unparsable host, which makes that initialisation fail.
         */
        private static final String BASE_URL = EvteNor.getConfiguration(ConfigKeys.API_HOST);
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OkHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(new StringConverterFactory())
                // Callbacks run on the main thread, as on the phone, wherever Retrofit runs.
                .callbackExecutor(EvteNor.getHandler()::post)
                .build();
    }

    private static final class OkHttpHolder {
        /**
         * The value is in seconds and applies alike to connect, read and write.
         */
        private static final int TIME_OUT = 60;
        private static final OkHttpClient OK_HTTP_CLIENT = createClient();

        private static OkHttpClient createClient() {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
            final ArrayList<Interceptor> interceptors = EvteNor.getConfiguration(ConfigKeys.INTERCEPTORS);
            // INTERCEPTORS is optional. Without it the client has no interceptors; otherwise they
            // are added in list order.
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            return builder.build();
        }
    }

    private static final class RestServiceHolder {
        private static final RestService REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(RestService.class);
    }

    /**
     * Reads a response body as text, for the Call<String> methods of RestService.
     */
    private static final class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only String results use this converter. For any other type it returns null, so
            // Retrofit tries the next factory.
            if (type == String.class) {
                return (Converter<ResponseBody, String>) ResponseBody::string;
            }
            return null;
        }
    }
}
