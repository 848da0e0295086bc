/*
 * Builds the networking stack: a Gson configured for the app's models, a Retrofit converter around
 * it, and an OkHttpClient that every Retrofit call goes through. The client chains four
 * application interceptors in a fixed order: logging, shared headers and backend query parameters,
 * the connectivity check, then the optional host rewrite from a system property. provideRetrofit
 * joins client and converter under one base URL with RxJava2 call adapters. Every provider is
 * static, so the generated factories call them without a module instance.
 */
package app.di2;

import android.app.Application;
import android.os.Build;

import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Places;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.news.model.NewsModel;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.util.ConnectivityLiveData;

public abstract class NetworkModule {

    private static String userAgent() {
        // Example: on a device reporting SDK 30 this yields Android/2.0.48/30; the same app
        // version is written again in X-App-Version, so a version change touches both.
        return "Android/2.0.48/" + Build.VERSION.SDK_INT;
    }

    private static okhttp3.Response addHeaders(okhttp3.Interceptor.Chain chain) throws IOException {
      okhttp3.Request request = chain.request();
      // The copy gets five fixed headers; addHeader appends, so a header already present keeps its
      // value and gains another.
      okhttp3.Request.Builder requestBuilder = chain.request().newBuilder();

        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        requestBuilder.addHeader("User-Agent", userAgent());
        requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.addHeader("X-App-Version", "2.0.48");
        requestBuilder.addHeader("X-App-Platform", "android");

        // Requests to the app's own backend also get the API version and language as query parameters
        request = request.url().host().contains("planner.example") ? requestBuilder.url(request.url().newBuilder()
            .addQueryParameter("version", "2")
            .addQueryParameter("lang", Locale.getDefault().getLanguage()).build()).build() : requestBuilder.build();
        return chain.proceed(request);
    }

  private static boolean verifyHostname(String hostname, SSLSession session) {
    // Delegates to the platform's default HostnameVerifier, so certificates are matched to
    // hostnames as HttpsURLConnection does.
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }

    /**
     * The system property that points the app at another backend: when "app.base.url" is set (for
     * example to http://127.0.0.1:8080/), every request, whatever host the code names (the API, the
     * event host, customer.io), goes to that scheme, host and port instead. Unset, nothing changes.
     */
    public static final String BASE_URL_PROPERTY = "app.base.url";

    private static okhttp3.Response toBaseUrlHost(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.HttpUrl base = okhttp3.HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, ""));
        okhttp3.Request request = chain.request();
        if (base != null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
        }
        return chain.proceed(request);
    }

    static GeoDataClient provideGeoDataClient(Application application) {
        return Places.getGeoDataClient(application);
    }


    static Gson provideGson() {
      return new GsonBuilder()
          .addSerializationExclusionStrategy(new ExclusionStrategy() {
              @Override
              public boolean shouldSkipField(FieldAttributes f) {
                  com.google.gson.annotations.Expose expose = f.getAnnotation(com.google.gson.annotations.Expose.class);
                  return expose != null && expose.serialize() == false;
              }

              @Override
              public boolean shouldSkipClass(Class<?> clazz) {
                  return false;
              }
          })

          .registerTypeAdapter(Event.class, new Event.EventDeserializer())
          .registerTypeAdapter(NewsModel.class, new NewsModel.NewsDeserializer())
          .registerTypeAdapter(EventShare.class, new EventShare.EventShareSeserializer())

          .addDeserializationExclusionStrategy(new ExclusionStrategy() {
              @Override
              public boolean shouldSkipField(FieldAttributes f) {
                  com.google.gson.annotations.Expose expose = f.getAnnotation(com.google.gson.annotations.Expose.class);
                  return expose != null && expose.deserialize() == false;
              }

              @Override
              public boolean shouldSkipClass(Class<?> clazz) {
                  return false;
              }
          })

          .setLenient()
          .serializeSpecialFloatingPointValues()
          .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
          .create();
    }

    static retrofit2.converter.gson.GsonConverterFactory provideConverterFactory(Gson gson) {
        // Retrofit reads and writes bodies with exactly this Gson, so its adapters and exclusion
        // rules apply to every API call.
        return retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    /**
     * Interceptors run in the order added, so the connectivity check throws only after headers are
     * set and before the host rewrite and the network. Redirects, including between http and
     * https, are followed, and failed connections are retried.
     */
    static okhttp3.OkHttpClient provideOkHttpClient(okhttp3.logging.HttpLoggingInterceptor loggingInterceptor, AuthInterceptor authInterceptor) {
        okhttp3.Interceptor headerInterceptor = chain -> addHeaders(chain);
        // One 120-second limit applies separately to connecting, writing and reading.
        int timeout = 120;

        return new okhttp3.OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(NetworkModule::toBaseUrlHost)
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
          .hostnameVerifier((hostname, session) -> NetworkModule.verifyHostname(hostname, session))
            .build();
    }

    static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptorConfig() {
      // Level NONE logs nothing, so the logging interceptor only passes calls on; raising this
      // level turns on logging for every request.
      okhttp3.logging.HttpLoggingInterceptor.Level logLevel = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
      return new okhttp3.logging.HttpLoggingInterceptor().setLevel(logLevel);
    }

    static AuthInterceptor provideAuthInterceptor(ConnectivityLiveData connectivity) {
        return new AuthInterceptor(connectivity);
    }

    static retrofit2.Retrofit provideRetrofit(okhttp3.OkHttpClient okHttpClient,
                                  retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        // Retrofit needs the base URL to end in a slash; endpoint paths resolve against it, and
        // toBaseUrlHost may still swap its host per request. The call adapter lets service methods
        // return RxJava2 types.
        final retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder()
            .baseUrl("https://app.planner.example/")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .client(okHttpClient);
        return builder.build();
    }

}
