/*
 * Hosts a TextureMapView inside a support Fragment and lets the FragmentInjection aspect intercept
 * construction and the attach, create, create-view, resume, save-state, destroy and detach
 * callbacks. Each intercepted callback builds a JoinPoint from a static part prepared in the
 * static initializer. If the runtime class carries @Puppet, it hands a closure to the aspect;
 * otherwise it calls the matching static Body method directly. The closures call back into those
 * same Body methods, which reach Fragment through private superOn helpers. The map view is created
 * in onCreateViewBody and then driven by onResume, onPause and onDestroyView.
 */
package com.baidu.mapapi.map;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.FragmentInjection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TextureSupportMapFragment extends Fragment {

    static {
        // ajc$preClinit runs first so every ajc$tjp_ static part exists before any constructor or
        // callback passes it to Factory.makeJP.
        ajc$preClinit();
        tag = TextureSupportMapFragment.class.getSimpleName();
    }

    // Lifecycle calls are routed through the fragment rigger aspect when the class carries its annotation.
    public TextureSupportMapFragment() throws Throwable {
        // The check uses getClass(), so a subclass annotated with Puppet also takes the aspect
        // path. Without the annotation, the join point goes straight to initBody.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        if (getClass().isAnnotationPresent(Puppet.class)) {
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] args = {this, joinPoint};
            // The return keeps initBody from running a second time after the aspect has handled
            // construction.
            aspect.constructProcess(new TextureSupportMapFragment$ConstructorClosure(args).linkClosureAndJoinPoint(69648));
            return;
        }
        initBody(this, joinPoint);
    }

    private static final String tag;
    
    /**
     * Only forwards to Fragment and builds no join point; onStart, onStop, onViewCreated and
     * onViewStateRestored below do the same.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Uses static part 1. Any Throwable from the aspect or the body, checked or not, leaves
     * unchanged through rethrow, because onAttach cannot declare it.
     */
    @Override
    public void onAttach(Activity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, activity);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] args = {this, activity, joinPoint};
                // On this path super.onAttach is reached only if the aspect proceeds through
                // AttachClosure; the return stops the direct call from running it again.
                aspect.onAttachProcess(new TextureSupportMapFragment$AttachClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onAttachBody(this, activity, joinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Same pattern as onAttach, with static part 2 and the saved-state Bundle as the single
     * argument.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, savedInstanceState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] args = {this, savedInstanceState, joinPoint};
                aspect.onCreateProcess(new TextureSupportMapFragment$CreateClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreateBody(this, savedInstanceState, joinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The three callback arguments go into the join point as one array and into args after
            // the fragment, in the slot order CreateViewClosure reads.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{inflater, container, savedInstanceState});
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
                // The aspect's result is cast to View and handed to the framework, so a result
                // that is not a View fails the cast.
                return (View) aspect.onCreateViewProcess(new TextureSupportMapFragment$CreateViewClosure(args)
                        .linkClosureAndJoinPoint(69648));
            }
            return onCreateViewBody(this, inflater, container, savedInstanceState, joinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses static part 6, not the number after onCreateView's 3; each callback must keep the
     * static part built for its own signature in ajc$preClinit.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] args = {this, joinPoint};
                aspect.onDestroyProcess(new TextureSupportMapFragment$DestroyClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroyBody(this, joinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Not intercepted; it expects mapView to have been set by onCreateViewBody, the only place it
     * is assigned.
     */
    @Override
    public void onDestroyView() {
            super.onDestroyView();
        mapView.onDestroy();
    }

    /**
     * Same pattern with static part 7.
     */
    @Override
    public void onDetach() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] args = {this, joinPoint};
                aspect.onDetachProcess(new TextureSupportMapFragment$DetachClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onDetachBody(this, joinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Pauses the fragment before the map view, the reverse of onResumeBody, which resumes the map
     * view last.
     */
    @Override
    public void onPause() {
            super.onPause();
        mapView.onPause();
    }

    /**
     * Uses static part 4; on either path the body also resumes mapView.
     */
    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] args = {this, joinPoint};
                aspect.onResumeProcess(new TextureSupportMapFragment$ResumeClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onResumeBody(this, joinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * On the direct path, the Bundle the framework passes is the one superOnSaveInstanceState
     * writes into, via slot 1 of the closure.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, outState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] args = {this, outState, joinPoint};
                aspect.onSaveInstanceStateProcess(new TextureSupportMapFragment$SaveInstanceStateClosure(args)
                        .linkClosureAndJoinPoint(69648));
                return;
            }
            onSaveInstanceStateBody(this, outState, joinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Passed to TextureMapView when the view is created; it stays null when the public no-argument
     * constructor is used.
     */
    private BaiduMapOptions options;

    /**
     * Set only by onCreateViewBody and never cleared, so it is null until the first view exists.
     */
    private TextureMapView mapView;

    /**
     * Unlike the public constructor, this one builds no join point and never consults the aspect,
     * so fragments from newInstance(options) skip the construction hook.
     */
    private TextureSupportMapFragment(BaiduMapOptions options) {
        this.options = options;
    }

    /**
     * Returns null before onCreateView has run; after that, it delegates to the current map view.
     */
    public BaiduMap getBaiduMap() {
        if (mapView == null) {
            return null;
        }
        return mapView.getMap();
    }

    public TextureMapView getMapView() {
        return mapView;
    }

    /**
     * Declares Throwable because the public constructor does, since the aspect's construction hook
     * may throw anything.
     */
    public static TextureSupportMapFragment newInstance() throws Throwable {
        return new TextureSupportMapFragment();
    }

    public static TextureSupportMapFragment newInstance(BaiduMapOptions options) {
        return new TextureSupportMapFragment(options);
    }
    

	/**
	 * Builds one static part per intercepted member, index 0 to 7: constructor, onAttach,
	 * onCreate, onCreateView, onResume, onSaveInstanceState, onDestroy, onDetach. Each records the
	 * member's name, declaring class, parameter types, parameter names and return type as strings,
	 * so a changed callback signature needs its entry updated here.
	 */
	private static final void ajc$preClinit() {
Factory factory = new Factory("<Unknown>", TextureSupportMapFragment.class);
ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.baidu.mapapi.map.TextureSupportMapFragment", "", "", ""), 0);
ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttach", "com.baidu.mapapi.map.TextureSupportMapFragment", "android.app.Activity", "arg0", "", "void"), 0);
ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.baidu.mapapi.map.TextureSupportMapFragment", "android.os.Bundle", "arg0", "", "void"), 0);
ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.baidu.mapapi.map.TextureSupportMapFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "arg0:arg1:arg2", "", "android.view.View"), 0);
ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.baidu.mapapi.map.TextureSupportMapFragment", "", "", "", "void"), 0);
ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "com.baidu.mapapi.map.TextureSupportMapFragment", "android.os.Bundle", "arg0", "", "void"), 0);
ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.baidu.mapapi.map.TextureSupportMapFragment", "", "", "", "void"), 0);
ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDetach", "com.baidu.mapapi.map.TextureSupportMapFragment", "", "", "", "void"), 0);
	}

	/**
	 * Body methods are static and take the fragment explicitly so closures can call them; static
	 * code cannot use super, hence the superOn helpers. The join point is ignored.
	 */
	@SuppressWarnings("unused")
	static final void onAttachBody(TextureSupportMapFragment fragment, Activity activity, JoinPoint joinPoint) {
		fragment.superOnAttach(activity);
	}
	@SuppressWarnings("unused")
	static final View onCreateViewBody(TextureSupportMapFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
		// Inflater, container and saved state are ignored. Each call builds a fresh map view from
		// the host activity and options and replaces the previous one.
		fragment.mapView = new TextureMapView(fragment.getActivity(), fragment.options);
		return fragment.mapView;
	}

	@SuppressWarnings("unused")
	static final void onDestroyBody(TextureSupportMapFragment fragment, JoinPoint joinPoint) {
		fragment.superOnDestroy();
	}

	static final void onDetachBody(TextureSupportMapFragment fragment, JoinPoint joinPoint) {
		fragment.superOnDetach();
	}

	@SuppressWarnings("unused")
	static final void onResumeBody(TextureSupportMapFragment fragment, JoinPoint joinPoint) {
		fragment.superOnResume();
		 fragment.mapView.onResume();
	}

	@SuppressWarnings("unused")
	static final void onSaveInstanceStateBody(TextureSupportMapFragment fragment, Bundle outState, JoinPoint joinPoint) {
		fragment.superOnSaveInstanceState(outState);
	}

	@SuppressWarnings("unused")
	static final void onCreateBody(TextureSupportMapFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
		fragment.superOnCreate(savedInstanceState);
}
	/**
	 * Empty because the constructor has no statements of its own, so reaching it through the
	 * aspect or directly adds no work.
	 */
	@SuppressWarnings("unused")
	static final void initBody(TextureSupportMapFragment fragment, JoinPoint joinPoint) {
}
	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so nothing has to be declared, and
		// the erased cast lets the original throwable propagate unchanged. The method never
		// returns; callers write throw rethrow(...) only to satisfy flow analysis.
		throw (T) thrown;
	}
	/**
	 * The helpers let static body methods reach the Fragment implementation through an instance
	 * call, which super syntax does not allow from static code.
	 */
	private final void superOnAttach(Activity activity) {
		super.onAttach(activity);
	}

	private void superOnDestroy() {
		super.onDestroy();
	}

	private void superOnDetach() {
		super.onDetach();
	}

	private void superOnResume() {
		super.onResume();
	}
	private void superOnSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Filled once by ajc$preClinit and shared by all instances; each call to Factory.makeJP
	 * combines one with the current fragment and arguments.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;

}
