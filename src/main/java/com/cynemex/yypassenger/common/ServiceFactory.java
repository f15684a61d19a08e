/*
 * Builds a Retrofit service whose OkHttp client adds the stored token header to each request and
 * whose only converter unwraps the reply envelope. Results arrive as RxJava Observables.
 */
package com.cynemex.yypassenger.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.network.RequestError;
import com.cynemex.utils.PrefsStore;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/** Retrofit services returning Observable; a reply {code, message, data} with a code other than 200 fails as RequestError. */
public class ServiceFactory {

    public static <T> T create(Class<T> service, String baseUrl, PrefsStore prefs) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // The token is read for each request, so a token saved or cleared later applies to the
            // next call without rebuilding the client.
            String token = prefs.getString("TOKEN");
            return chain.proceed(token == null ? chain.request() : chain.request().newBuilder().header("token", token).build());
        }).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                return body -> {
                    JSONObject reply = JSON.parseObject(body.string());
                    // A reply with no code reads as 0 and also fails. For example, code 401 with
                    // message m becomes RequestError(401, m).
                    if (reply.getIntValue("code") != 200) {
                        throw new RequestError(reply.getIntValue("code"), reply.getString("message"));
                    }
                    // With data "42", an Integer result parses to 42, while a String result
                    // returns "42" unparsed, so plain-text data is never run through JSON parsing.
                    return type == String.class ? reply.getString("data") : JSON.parseObject(reply.getString("data"), type);
                };
            }
        }).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(service);
    }
}
