/*
 * Formats a whole number of cents as a yuan string with two decimals, e.g. 1205 becomes 12.05 and
 * 300 becomes 3.00.
 */
package com.quavovan.liaoliaobao.utils;

public class MoneyExchange {

  //将分转换成 xx.xx类型
  public static String exchange(int money) {
    int yuan = money / 100;
    int cents = money - yuan * 100;
    if(cents==0){
      return yuan+".00";
    }else if(cents>0 && cents<10){
      return yuan+".0"+cents;
    }else{
      return yuan+"."+cents;
    }
  }
}
