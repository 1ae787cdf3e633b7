package com.ixmerex.fan.app.dagger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Ticketmaster lookup: its Retrofit (base URL and API key from the app's settings, the key sent
 * as the apikey query parameter of each call, answers on the main thread), its service and its callback.
 */
@Module
public class TicketMasterModule {
  private final Context context;

  public TicketMasterModule(Context context) {
    this.context = context.getApplicationContext();
  }

  @Provides
  Retrofit providesRetrofit() {
    String apiKey = context.getString(R.string.ticketmaster_api_key);
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(chain -> {
          HttpUrl url = chain.request().url().newBuilder().addQueryParameter("apikey", apiKey).build();
          return chain.proceed(chain.request().newBuilder().url(url).build());
        })
        .build();
    Handler main = new Handler(Looper.getMainLooper());
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.ticketmaster_base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(main::post)
        .build();
  }

  @Provides
  TicketmasterService providesTicketMasterService() {
    return new TicketmasterService();
  }

  @Provides
  TicketmasterCallback providesTicketmasterCallback() {
    return new TicketmasterCallback();
  }
}
