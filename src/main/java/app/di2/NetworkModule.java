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

    /**
     * On SDK 29 this gives Android/2.0.48/29. Keep the version in step with the X-App-Version
     * header.
     */
    private static String userAgent() {
        return "Android/2.0.48/" + Build.VERSION.SDK_INT;
    }

    private static wn.d0_2 addHeaders(wn.w_2.a_2 chain) throws IOException {
      wn.b0_2 request = chain.e();
      wn.b0_2.a_2 requestBuilder = chain.e().h();

        requestBuilder.a("Content-Type", "application/json; charset=utf-8");
        requestBuilder.a("User-Agent", userAgent());
        // Sends only the language code of the default locale, such as en. The lang query parameter
        // uses the same value.
        requestBuilder.a("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.a("X-App-Version", "2.0.48");
        requestBuilder.a("X-App-Platform", "android");

        // Requests to the app's own backend also get the API version and language as query parameters
        request = request.j().i().contains("planner.example") ? requestBuilder.h(request.j().k()
            .b("version", "2")
            .b("lang", Locale.getDefault().getLanguage()).c()).b() : request;
        return chain.b(request);
    }

  /**
   * Defers entirely to the platform's default hostname verifier, so name matching behaves as
   * HttpsURLConnection does by default.
   */
  private static boolean verifyHostname(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }

    static GeoDataClient provideGeoDataClient(Application application) {
        return Places.getGeoDataClient(application);
    }


    static Gson provideGson() {
      return new GsonBuilder()
          .b(new ExclusionStrategy() {
              @Override
              public boolean shouldSkipField(FieldAttributes f) {
                  // A field is skipped only when the annotation is present and serialize() is
                  // false. Unannotated fields are always written.
                  nc.a_2 expose = f.getAnnotation(nc.a_2.class);
                  return expose != null && expose.serialize() == false;
              }

              @Override
              public boolean shouldSkipClass(Class<?> clazz) {
                  // Whole classes are never excluded, only single fields.
                  return false;
              }
          })

          .e(Event.class, new Event.EventDeserializer())
          .e(NewsModel.class, new NewsModel.NewsDeserializer())
          .e(EventShare.class, new EventShare.EventShareSeserializer())

          .a(new ExclusionStrategy() {
              @Override
              public boolean shouldSkipField(FieldAttributes f) {
                  // The same rule applies when reading: skip only when the annotation says
                  // deserialize() is false.
                  nc.a_2 expose = f.getAnnotation(nc.a_2.class);
                  return expose != null && expose.deserialize() == false;
              }

              @Override
              public boolean shouldSkipClass(Class<?> clazz) {
                  return false;
              }
          })

          .i()
          .f()
          .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
          .d();
    }

    static dp.a_2 provideConverterFactory(Gson gson) {
        return dp.a_2.f(gson);
    }

    static wn.z_2 provideOkHttpClient(jo.a_2 loggingInterceptor, AuthInterceptor authInterceptor) {
        wn.w_2 headerInterceptor = chain -> addHeaders(chain);
        // In seconds. The same 120, two minutes, goes to all three timeout setters below.
        int timeout = 120;

        // AuthInterceptor is added last, after logging and headers. It throws when there is no
        // connectivity.
        return new wn.z_2.a_2()
            .a(loggingInterceptor)
            .a(headerInterceptor)
            .a(authInterceptor)
            .d(true)
            .e(true)
            .L(true)
            .c(timeout, TimeUnit.SECONDS)
            .M(timeout, TimeUnit.SECONDS)
            .K(timeout, TimeUnit.SECONDS)
          .J((hostname, session) -> NetworkModule.verifyHostname(hostname, session))
            .b();
    }

    static jo.a_2 provideLoggingInterceptorConfig() {
      // The level is fixed to NONE for every build.
      jo.a_2.a_3 logLevel = jo.a_2.a_3.NONE;
      return new jo.a_2().d(logLevel);
    }

    static AuthInterceptor provideAuthInterceptor(ConnectivityLiveData connectivity) {
        return new AuthInterceptor(connectivity);
    }

    static bp.v_2 provideRetrofit(wn.z_2 okHttpClient,
                                  dp.a_2 converterFactory) {
        // The base URL host contains planner.example, so addHeaders also appends the version and
        // lang query parameters to these calls.
        final bp.v_2.b_2 builder = new bp.v_2.b_2()
            .c("https://app.planner.example/")
            .b(converterFactory)
            .a(cp.h_2.d())
            .g(okHttpClient);
        return builder.e();
    }

}
