package com.quavovan.liaoliaobao.module.message.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class SystemMessageFragment_ViewBinding implements Unbinder {
	private SystemMessageFragment target;

	private View viewMessage;
	private View viewDynamic;
	private View viewRadio;
	private View viewApply;
	private View viewEarnings;

	@UiThread
	public SystemMessageFragment_ViewBinding(final SystemMessageFragment target, View source) {
		this.target = target;

		View view;
		target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
		target.tvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'tvDynamicCount'", TextView.class);
		target.tvRadioCount = Utils.findRequiredViewAsType(source, R.id.tv_radio_count, "field 'tvRadioCount'", TextView.class);
		target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tvApplyCount'", TextView.class);
		target.tvEarningsCount = Utils.findRequiredViewAsType(source, R.id.tv_earnings_count, "field 'tvEarningsCount'", TextView.class);
		target.tvSysMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_message_content, "field 'tvSysMessageContent'", TextView.class);
		target.tvMessageRadioContent = Utils.findRequiredViewAsType(source, R.id.tv_message_radio_content, "field 'tvMessageRadioContent'", TextView.class);
		target.tvMessageApplyContent = Utils.findRequiredViewAsType(source, R.id.tv_message_apply_content, "field 'tvMessageApplyContent'", TextView.class);
		target.tvMessageEarningsContent = Utils.findRequiredViewAsType(source, R.id.tv_message_earnings_content, "field 'tvMessageEarningsContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
		viewMessage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onViewClicked'");
		viewDynamic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_radio, "method 'onViewClicked'");
		viewRadio = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_apply, "method 'onViewClicked'");
		viewApply = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_earnings, "method 'onViewClicked'");
		viewEarnings = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SystemMessageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvMessageCount = null;
		target.tvDynamicCount = null;
		target.tvRadioCount = null;
		target.tvApplyCount = null;
		target.tvEarningsCount = null;
		target.tvSysMessageContent = null;
		target.tvMessageRadioContent = null;
		target.tvMessageApplyContent = null;
		target.tvMessageEarningsContent = null;

		viewMessage.setOnClickListener(null);
		viewMessage = null;
		viewDynamic.setOnClickListener(null);
		viewDynamic = null;
		viewRadio.setOnClickListener(null);
		viewRadio = null;
		viewApply.setOnClickListener(null);
		viewApply = null;
		viewEarnings.setOnClickListener(null);
		viewEarnings = null;
	}
}
