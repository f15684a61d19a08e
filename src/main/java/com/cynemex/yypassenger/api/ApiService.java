/*
 * Retrofit endpoints, each returning an Observable that the converter fills from the reply's data
 * field. String results get the raw data text, and other types are parsed from it.
 */
package com.cynemex.yypassenger.api;

import com.cynemex.network.ApiEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.entity.LimitEntity;

import java.util.List;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("config/api")
    Observable<ApiEntity> getApiConfig();

    @GET("limit/cities")
    Observable<String> getOpenCities();

    @GET("limit/config")
    Observable<LimitEntity> getLimitConfig();

    @GET("ads")
    Observable<List<BusinessEntity>> getAdList(@Query("cityCode") String cityCode, @Query("business") String business,
                                        @Query("type") int type);

    @POST("ads/click")
    Observable<Integer> reportClick(@Query("uuid") String uuid);

    @GET("order/home")
    Observable<HomeOrderEntity> getHomeOrder();

    @POST("exchange")
    Observable<String> exchange(@Query("code") String code);
}
