/*
 * Defers view creation to the aspect and, unlike the void closures, returns the View that
 * onCreateViewBody builds.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextureSupportMapFragment$CreateViewClosure extends AroundClosure {
	public TextureSupportMapFragment$CreateViewClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		// 获取原连接点的相关数据
		// 其中包括了目标对象、参数、执行链连接点
		return TextureSupportMapFragment.onCreateViewBody((TextureSupportMapFragment) state[0], (LayoutInflater) state[1],
				(ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
	}
}
