package com.cynemex.yypassenger.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.network.RequestError;
import com.cynemex.utils.PrefsStore;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import rx.Observable;

/** Retrofit services returning Observable; a reply {code, message, data} with a code other than 200 fails as RequestError. */
public class ServiceFactory {

    public static <T> T create(Class<T> service, String baseUrl, PrefsStore prefs) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = prefs.getString("TOKEN");
            return chain.proceed(token == null ? chain.request() : chain.request().newBuilder().header("token", token).build());
        }).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                return body -> {
                    JSONObject reply = JSON.parseObject(body.string());
                    if (reply.getIntValue("code") != 200) {
                        throw new RequestError(reply.getIntValue("code"), reply.getString("message"));
                    }
                    return type == String.class ? reply.getString("data") : JSON.parseObject(reply.getString("data"), type);
                };
            }
        }).addCallAdapterFactory(new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                return new CallAdapter<Object, Observable<Object>>() {
                    @Override
                    public Type responseType() {
                        return getParameterUpperBound(0, (ParameterizedType) returnType);
                    }

                    @Override
                    public Observable<Object> adapt(Call<Object> call) {
                        return Observable.fromCallable(() -> call.clone().execute().body());
                    }
                };
            }
        }).build().create(service);
    }
}
