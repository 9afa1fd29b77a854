/*
 * Base FragmentActivity with hand-woven AspectJ join points for its constructor, onCreate and
 * onResume: each builds a JoinPoint from a static part, then either hands a closure to
 * ActivityInjection or calls the static _aroundBody method directly. onCreate then passes through
 * SwipeInjection before its real body runs super.onCreate, finishes duplicate launcher starts and
 * fetches the InputMethodManager. Throwables from these calls escape unchecked via rethrow.
 */
package com.hyphenate.easeui.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.hyphenate.easeui.EaseUI;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.ActivityInjection;
import com.jkb.fragment.swiper.aop.SwipeInjection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Lifecycle calls pass through the fragment rigger aspect only when the subclass carries
 * @Puppet; otherwise they run directly.
 */
@SuppressLint({"NewApi", "Registered"})
public class EaseBaseActivity extends FragmentActivity {

	// Static join point parts for the constructor, onCreate and onResume, in that order; filled by
	// preClinit and read by Factory.makeJP.
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;
	private static JoinPoint.StaticPart ajc$tjp_2 = null;

	// Set at the end of onCreate's body; null before that, or if the body finishes early.
	protected InputMethodManager inputMethodManager;

	protected void hideSoftKeyboard() {
		// The whole softInputMode value is compared, so a hidden state combined with an adjust
		// flag does not count as hidden here.
		if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
			if (getCurrentFocus() != null)
			    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
			            InputMethodManager.HIDE_NOT_ALWAYS);
        }
	}

	public void back(View view) {
		finish();
	}
	static {
		// Runs once at class initialization, so the static parts exist before any constructor
		// calls Factory.makeJP with ajc$tjp_0.
		preClinit();
	}

	// The constructor body is empty; the join point exists only so ActivityInjection can act
	// around construction of @Puppet subclasses.
	static final void init_aroundBody0(EaseBaseActivity thiz, JoinPoint joinPoint) {

	}

	// Static join point parts for the woven constructor, onCreate and onResume.
	private static void preClinit() {
		Factory factory = new Factory("EaseBaseActivity.java", EaseBaseActivity.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.hyphenate.easeui.ui.EaseBaseActivity", "", "", ""), 29);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.hyphenate.easeui.ui.EaseBaseActivity", "android.os.Bundle", "arg0", "", "void"), 35);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.hyphenate.easeui.ui.EaseBaseActivity", "", "", "", "void"), 52);
	}



	// Static body methods cannot write super.onCreate on thiz, so this private instance method
	// gives them that access.
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	static final void onCreate_aroundBody2(EaseBaseActivity thiz,  Bundle savedInstanceState,  JoinPoint joinPoint) {
		thiz.superOnCreate(savedInstanceState);
		// When not the task root and started by the launcher's MAIN intent, the activity finishes
		// and returns, so inputMethodManager is never set.
		if (!thiz.isTaskRoot()) {
			Intent intent = thiz.getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
				thiz.finish();
				return;
			}
		}
		thiz.inputMethodManager = (InputMethodManager) thiz.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	static final void onCreate_aroundBody4(EaseBaseActivity thiz,  Bundle savedInstanceState,  JoinPoint joinPoint) {
		try {
			// SwipeInjection wraps onCreate whether or not the annotation is present; OnCreateBodyClosure
			// runs onCreate_aroundBody2 when invoked.
			SwipeInjection.aspectOf().onCreateProcess(
					new EaseBaseActivity$OnCreateBodyClosure(new Object[]{thiz, savedInstanceState, joinPoint
					}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow always throws; the leading throw just tells the compiler this path ends.
			throw rethrow(throwable);
		}
	}

	private void superOnResume() {
		super.onResume();
	}

	static final void onResume_aroundBody6(EaseBaseActivity thiz,  JoinPoint joinPoint) {
		thiz.superOnResume();
		// Runs on every resume, after super.onResume, whether or not the activity is @Puppet.
		EaseUI.getInstance().getNotifier().reset();
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	public EaseBaseActivity() {
		super();
		JoinPoint joinPoint = null;
		try {
			joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
			// getClass sees the runtime subclass, so only subclasses marked @Puppet route
			// construction through ActivityInjection.
			if (getClass().isAnnotationPresent(Puppet.class)) {
				ActivityInjection.aspectOf().constructProcess(
						new EaseBaseActivity$InitClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
			}else {
				init_aroundBody0(this, joinPoint);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = null;
		try {
			joinPoint = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
			if (getClass().isAnnotationPresent(Puppet.class)) {
				ActivityInjection.aspectOf().onCreateProcess(
						new EaseBaseActivity$OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
			}else {
				onCreate_aroundBody4(this, savedInstanceState, joinPoint);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	protected void onResume() {
		JoinPoint joinPoint = null;
		try {
			joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
			if (getClass().isAnnotationPresent(Puppet.class)) {
				ActivityInjection.aspectOf().onResumeProcess(
						new EaseBaseActivity$OnResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
			}else {
				// No aspect runs around the resume body on this path.
				onResume_aroundBody6(this, joinPoint);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);

		}

	}

}
