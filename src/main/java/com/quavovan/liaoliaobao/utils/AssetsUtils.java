/*
 * Loads bundled JSON lookup tables for regions, careers, expectations and programs into one shared
 * instance, and answers id-to-name queries against them. init parses each asset with Gson on the
 * calling thread; the region and career tables are then flattened on an RxJava io thread into
 * index-aligned child lists for cascading choices. Each getter scans the parsed lists in order and
 * returns an ArrayMap with id and name entries, or an empty map when nothing matches. The lists
 * are public fields that init replaces, so init must run before the getters.
 */
package com.quavovan.liaoliaobao.utils;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavovan.liaoliaobao.app.App;
import com.quavovan.liaoliaobao.bean.ExpectBean;
import com.quavovan.liaoliaobao.bean.ProgramBean;
import com.quavovan.liaoliaobao.bean.address.AddressBean;
import com.quavovan.liaoliaobao.bean.appointment.CareerSBean;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AssetsUtils {
    /**
     * Three aligned levels: entry i is a province, options2Items entry i is its city list, and
     * options3Items entry i holds one area list per city of that province.
     */
    public List<AddressBean> options1Items = new ArrayList<>();
    public List<List<AddressBean.CitysBean>> options2Items = new ArrayList<>();
    public List<List<List<AddressBean.CitysBean.AreasBean>>> options3Items = new ArrayList<>();
    public List<ExpectBean> expectBeans = new ArrayList<>();
    public List<ProgramBean> programBeans = new ArrayList<>();
    public List<CareerSBean> careerOptions = new ArrayList<>();
    /**
     * Entry i is the child list of careerOptions entry i.
     */
    public List<List<CareerSBean.CarBean>> careerOptions2 = new ArrayList<>();

    private static AssetsUtils assetsUtils;

    /**
     * Lazily creates the one shared instance; synchronized so that concurrent first calls still
     * create only one.
     */
    public static synchronized AssetsUtils getInstance() {
        if (assetsUtils == null) {
            assetsUtils = new AssetsUtils();
        }
        return assetsUtils;
    }


    /**
     * Parsing finishes before this returns, but the flattening started by initCity and initCareer
     * runs on an io thread, so options2Items, options3Items and careerOptions2 may still be
     * filling when init returns.
     */
    public void init() {

        initCity();

        initCareer();

        initExpect();

        initProgram();

    }


    private void initCity() {
        String address = JsonFileReader.getJson(App.getInstance(), "address.json");
        // The anonymous TypeToken subclass keeps the generic List<AddressBean> type at runtime; if
        // the result is null, the flattening below is skipped.
        options1Items = new Gson().fromJson(address, new TypeToken<List<AddressBean>>() {
        }.getType());

        //线程异步
        if (options1Items != null) {
            // fromArray with one list emits that list once; subscribe with no consumer only
            // triggers the work, and the list returned from map is discarded.
            Observable.fromArray(options1Items)
                    .subscribeOn(Schedulers.io())
                    .map(addressBeans -> {
                        for (AddressBean addressBean : addressBeans) {
                            // 该省的城市列表（第二级）
                            List<AddressBean.CitysBean> cityList = addressBean.getCitys();
                            // Example: a province with city A (areas a1, a2) and city B (area b1)
                            // adds [A, B] to options2Items and [[a1, a2], [b1]] to options3Items.
                            List<List<AddressBean.CitysBean.AreasBean>> provinceAreaList = new ArrayList<>();
                            for (AddressBean.CitysBean city : cityList) {
                                provinceAreaList.add(city.getAreas());
                            }
                            options2Items.add(addressBean.getCitys());
                            options3Items.add(provinceAreaList);
                        }
                        return options2Items;
                    }).subscribe();
        }

    }

    //岗位职业
    private void initCareer() {
        String careers = JsonFileReader.getJson(App.getInstance(), "careers.json");
        careerOptions = new Gson().fromJson(careers, new TypeToken<List<CareerSBean>>() {
        }.getType());
        Observable.fromArray(careerOptions)
                .subscribeOn(Schedulers.io())
                .map(careerBeans -> {
                    // The loop reads the careerOptions field rather than the emitted careerBeans,
                    // which is the same list here.
                    for (CareerSBean careerBean : careerOptions) {
                        // 某个类型的岗位职业列表（第二级）
                        List<CareerSBean.CarBean> typeList = careerBean.getList();
                        careerOptions2.add(typeList);
                    }
                    return careerOptions2;
                }).subscribe();
    }

    private void initExpect() {
        String expect = JsonFileReader.getJson(App.getInstance(), "expect.json");
        expectBeans = new Gson().fromJson(expect, new TypeToken<List<ExpectBean>>() {
        }.getType());
    }

    private void initProgram() {
        String program = JsonFileReader.getJson(App.getInstance(), "program.json");
        programBeans = new Gson().fromJson(program, new TypeToken<List<ProgramBean>>() {
        }.getType());
    }

    /**
     * Collects three independent matches: a province whose id equals provin, and cities and areas
     * whose ids equal city and area; -1 turns a match off, and areas are searched only when city
     * is not -1. Cities are searched under every province, not just the matched one, and a key
     * appears only for the parts that matched, e.g. (5, -1, -1) yields just provinceId and
     * provinceName.
     */
    public ArrayMap<String, Object> getAddress(int provin, int city, int area) {
        ArrayMap<String, Object> stringObjectHashMap = new ArrayMap<>();
        if (options1Items.size() > 0) {
            for (AddressBean addressBean : options1Items) {
                if (provin != -1 && provin == addressBean.getId()) {
                    stringObjectHashMap.put("provinceId", addressBean.getId());
                    stringObjectHashMap.put("provinceName", addressBean.getAreaName());
                }
                if (city != -1) {
                    for (int j = 0; j < addressBean.getCitys().size(); j++) {
                        // 先查找该城市下的区县，再判断城市是否匹配
                        if (area != -1) {
                            for (int k = 0; k < addressBean.getCitys().get(j).getAreas().size(); k++) {
                                if (area == addressBean.getCitys().get(j).getAreas().get(k).getId()) {
                                    stringObjectHashMap.put("areaId", addressBean.getCitys().get(j).getAreas().get(k).getId());
                                    stringObjectHashMap.put("areaName", addressBean.getCitys().get(j).getAreas().get(k).getAreaName());
                                }
                            }
                        }
                        if (city == addressBean.getCitys().get(j).getId()) {
                            stringObjectHashMap.put("cityId", addressBean.getCitys().get(j).getId());
                            stringObjectHashMap.put("cityName", addressBean.getCitys().get(j).getAreaName());
                            // Ends only this province's city loop; the province loop keeps going.
                            break;
                        }
                    }
                }
            }
        }


        return stringObjectHashMap;
    }

    /**
     * The break ends only the current group's scan, so later groups are still searched, and a
     * later match would overwrite careerId and careerName.
     */
    public ArrayMap<String, Object> getCareerName(int careersId) {
        ArrayMap<String, Object> stringObjectHashMap = new ArrayMap<>();
        if (careerOptions.size() > 0) {
            for (CareerSBean careerBean : careerOptions) {
                for (CareerSBean.CarBean carBean : careerBean.getList()) {
                    if (carBean.getId() == careersId) {
                        stringObjectHashMap.put("careerId", carBean.getId());
                        stringObjectHashMap.put("careerName", carBean.getName());
                        break;
                    }
                }
            }
        }
        return stringObjectHashMap;
    }

    /**
     * Returns id and name for the first expectation with this id.
     */
    public ArrayMap<String, Object> getExpectName(int id) {
        ArrayMap<String, Object> stringObjectHashMap = new ArrayMap<>();
        if (expectBeans.size() > 0) {
            for (ExpectBean expectBean : expectBeans) {
                if (id == expectBean.getId()) {
                    stringObjectHashMap.put("id", expectBean.getId());
                    stringObjectHashMap.put("name", expectBean.getName());
                    break;
                }
            }
        }
        return stringObjectHashMap;
    }

    /**
     * Returns id and name for the first program with this id.
     */
    public ArrayMap<String, Object> getProgramBeansName(int id) {
        ArrayMap<String, Object> stringObjectHashMap = new ArrayMap<>();
        if (programBeans.size() > 0) {
            for (ProgramBean programBean : programBeans) {
                if (id == programBean.getId()) {
                    stringObjectHashMap.put("id", programBean.getId());
                    stringObjectHashMap.put("name", programBean.getName());
                    break;
                }
            }
        }
        return stringObjectHashMap;
    }


}
