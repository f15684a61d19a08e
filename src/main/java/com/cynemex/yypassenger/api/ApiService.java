package com.cynemex.yypassenger.api;

import com.cynemex.network.ApiEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.entity.LimitEntity;

import java.util.List;

import f.c_2;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("config/api")
    c_2<ApiEntity> getApiConfig();

    @GET("limit/cities")
    c_2<String> getOpenCities();

    @GET("limit/config")
    c_2<LimitEntity> getLimitConfig();

    @GET("ads")
    c_2<List<BusinessEntity>> getAdList(@Query("cityCode") String cityCode, @Query("business") String business,
                                        @Query("type") int type);

    @POST("ads/click")
    c_2<Integer> reportClick(@Query("uuid") String uuid);

    @GET("order/home")
    c_2<HomeOrderEntity> getHomeOrder();

    @POST("exchange")
    c_2<String> exchange(@Query("code") String code);
}
