package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unlike the other closures this returns a value: the map view from onCreateViewBody. State holds
 * fragment, inflater, container, saved state and join point at indexes 0 to 4.
 */
public class TextureSupportMapFragment$CreateViewClosure extends AroundClosure {
	public TextureSupportMapFragment$CreateViewClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// 获取原连接点的相关数据
		// 其中包括了目标对象、参数、执行链连接点
		android.support.v4.app.Fragment target = (android.support.v4.app.Fragment) state[0];
		LayoutInflater arg0 = (LayoutInflater) state[1];
		ViewGroup arg1 = (ViewGroup) state[2];
		Bundle arg2 = (Bundle) state[3];
		JoinPoint ajcTargetJoinPoint = (JoinPoint) state[4];
		
		return TextureSupportMapFragment.onCreateViewBody(
				(TextureSupportMapFragment) target, arg0, arg1, arg2,
				ajcTargetJoinPoint);
	}
}
