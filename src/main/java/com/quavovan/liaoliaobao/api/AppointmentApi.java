/*
 * Retrofit service for three lookup lists, careers, regions and dating hopes, each fetched without
 * arguments and returned whole inside a BaseRespose.
 */
package com.quavovan.liaoliaobao.api;

import com.jaydenxiao.common.basebean.BaseRespose;
import com.quavovan.liaoliaobao.bean.address.AddressJsonBean;
import com.quavovan.liaoliaobao.bean.appointment.CareerBean;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface AppointmentApi {

    @GET("appointment/careers")
    Observable<BaseRespose<List<CareerBean>>> getCareerList();

    @GET("appointment/regions")
    Observable<BaseRespose<List<AddressJsonBean>>> getRegionsList();

    @GET("appointment/datingHopes")
    Observable<BaseRespose<List<DatingHopesBean>>> getDatingHopesList();

}
