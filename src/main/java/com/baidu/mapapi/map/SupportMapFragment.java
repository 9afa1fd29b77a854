/*
 * A support-library Fragment whose view is a MapView, built in onCreateView from the stored
 * options and resumed, paused and destroyed along with the fragment. The public constructor and
 * seven lifecycle methods each build an AspectJ JoinPoint from a static part prepared in the
 * static initializer. If the runtime class carries @Puppet, each one hands a closure over its
 * arguments to the matching FragmentInjection method. Otherwise it calls the matching static body
 * directly. Those bodies, which the closures also call, do the real work, mostly through private
 * super$ helpers that reach Fragment's own code. Any Throwable on this path is rethrown unchecked.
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

public class SupportMapFragment extends Fragment {
    /**
     * Static join point descriptions, one per intercepted member: 0 is the constructor, and 1 to 7
     * are onAttach, onCreate, onCreateView, onResume, onSaveInstanceState, onDestroy and onDetach.
     * All are null until ajc$preClinit fills them during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    /**
     * Simple class name, "SupportMapFragment" for this class, set in the static block after the
     * join point parts.
     */
    private static final String className;
    /**
     * Only the onCreateView body sets this, so it is null before the view exists. getBaiduMap
     * checks for that, while the onResume body, onPause and onDestroyView dereference it and so
     * rely on onCreateView having run first.
     */
    private MapView mapView;
    /**
     * Set only by the private constructor; the public one leaves it null, and either way it is
     * passed to MapView in onCreateView.
     */
    private BaiduMapOptions mapOptions;

    static {
        // Runs first in the static block, so every constructor and lifecycle call finds the
        // ajc$tjp fields filled.
        ajc$preClinit();
        className = SupportMapFragment.class.getSimpleName();
    }

    /**
     * Public no-argument constructor used by newInstance(). It declares Throwable because whatever
     * the aspect throws escapes unchanged.
     */
    public SupportMapFragment() throws Throwable {
        // A fresh join point per construction, with this as both this and target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // Annotated fragments hand their lifecycle calls to the rigger aspect.
        if (getClass().isAnnotationPresent(Puppet.class)) {
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] closureState = {this, joinPoint};
            // The closure carries {this, joinPoint}; whether and when init$_aroundBody0 runs is
            // left to constructProcess.
            injection.constructProcess(new SupportMapFragment$InitClosure(closureState).linkClosureAndJoinPoint(69648));
            // Returning here keeps the body from also running directly below.
            return;
        }
        init$_aroundBody0(this, joinPoint);
    }

    /**
     * Stores the options only; unlike the public constructor it builds no join point and never
     * consults the aspect.
     */
    private SupportMapFragment(BaiduMapOptions options) {
        this.mapOptions = options;
    }

    /**
     * Each static part names a join point kind and a signature given as strings: modifiers, name,
     * declaring type, colon-separated parameter types and names, exceptions and return type. For
     * example, onCreateView lists three parameters as arg0:arg1:arg2.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", SupportMapFragment.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.baidu.mapapi.map.SupportMapFragment", "", "", ""), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach", "com.baidu.mapapi.map.SupportMapFragment", "android.app.Activity",
                "arg0", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.baidu.mapapi.map.SupportMapFragment", "android.os.Bundle",
                "arg0", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.baidu.mapapi.map.SupportMapFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "arg0:arg1:arg2", "",
                "android.view.View"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.baidu.mapapi.map.SupportMapFragment", "", "", "", "void"), 0);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "com.baidu.mapapi.map.SupportMapFragment",
                "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.baidu.mapapi.map.SupportMapFragment", "", "", "", "void"), 0);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDetach", "com.baidu.mapapi.map.SupportMapFragment", "", "", "", "void"), 0);
    }

    /**
     * Goes through the public constructor and its aspect check, leaving mapOptions null.
     */
    public static SupportMapFragment newInstance() throws Throwable {
        return new SupportMapFragment();
    }

    /**
     * Goes through the private constructor, so no constructor join point is built.
     */
    public static SupportMapFragment newInstance(BaiduMapOptions options) {
        return new SupportMapFragment(options);
    }

    /**
     * The static *_aroundBody methods take the fragment and JoinPoint explicitly, so the direct
     * path and the closures share one entry point for each lifecycle step.
     */
    static final void onAttach_aroundBody2(SupportMapFragment fragment, Activity activity, JoinPoint joinPoint) {
        fragment.super$onAttach(activity);
    }

    static final View onCreateView_aroundBody6(SupportMapFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // Each view creation builds a new MapView from the host activity and the stored options,
        // replaces any earlier one in mapView, and returns that same object as the fragment's root
        // view.
        fragment.mapView = new MapView(fragment.getActivity(), fragment.mapOptions);
        return fragment.mapView;
    }

    static final void onCreate_aroundBody4(SupportMapFragment fragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.super$onCreate(savedInstanceState);
    }

    static final void onDestroy_aroundBody12(SupportMapFragment fragment, JoinPoint joinPoint) {
        fragment.super$onDestroy();
    }

    static final void onDetach_aroundBody14(SupportMapFragment fragment, JoinPoint joinPoint) {
        fragment.super$onDetach();
    }

    static final void onResume_aroundBody8(SupportMapFragment fragment, JoinPoint joinPoint) {
        // Order matters: for example, with no @Puppet, onResume calls onResume_aroundBody8, which
        // calls super$onResume and so Fragment.onResume, and only then resumes the map.
        fragment.super$onResume();
        fragment.mapView.onResume();
    }

    static final void onSaveInstanceState_aroundBody10(SupportMapFragment fragment, Bundle outState,
            JoinPoint joinPoint) {
        fragment.super$onSaveInstanceState(outState);
    }

    public BaiduMap getBaiduMap() {
        // Returns null until onCreateView has built the MapView; after that it returns the map
        // owned by that view.
        if (this.mapView == null) {
            return null;
        }
        return this.mapView.getMap();
    }

    /**
     * May be null before the view exists.
     */
    public MapView getMapView() {
        return this.mapView;
    }

    /**
     * Plain pass-throughs like this one, onConfigurationChanged, onStart, onStop, onViewCreated
     * and onViewStateRestored build no join point, so the rigger aspect never sees them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, activity);
            // getClass() is the runtime class, so a subclass carrying @Puppet is routed to the
            // aspect even though the check lives here.
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] closureState = {this, activity, joinPoint};
                injection.onAttachProcess(new SupportMapFragment$OnAttachClosure(closureState).linkClosureAndJoinPoint(69648));
                return;
            }
            onAttach_aroundBody2(this, activity, joinPoint);
        } catch (Throwable undeclared$) {
            // Lets any Throwable from the aspect leave a method that declares none; the throw
            // keyword only satisfies flow analysis, since rethrow$ never returns.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, savedInstanceState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] closureState = {this, savedInstanceState, joinPoint};
                injection.onCreateProcess(new SupportMapFragment$OnCreateClosure(closureState).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreate_aroundBody4(this, savedInstanceState, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The three arguments go in as an Object array, matching the three parameter types in
            // ajc$tjp_3.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] closureState = {this, inflater, container, savedInstanceState, joinPoint};
                // Whatever onCreateViewProcess returns is cast to View and becomes the fragment's
                // view, so it must be a View or null.
                return (View) injection.onCreateViewProcess(new SupportMapFragment$OnCreateViewClosure(closureState)
                        .linkClosureAndJoinPoint(69648));
            }
            return onCreateView_aroundBody6(this, inflater, container, savedInstanceState, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] closureState = {this, joinPoint};
                injection.onDestroyProcess(new SupportMapFragment$OnDestroyClosure(closureState).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody12(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed with the view, after the superclass call, not in onDestroy; a later
        // onCreateView builds a fresh MapView.
        this.mapView.onDestroy();
    }

    @Override
    public void onDetach() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] closureState = {this, joinPoint};
                injection.onDetachProcess(new SupportMapFragment$OnDetachClosure(closureState).linkClosureAndJoinPoint(69648));
                return;
            }
            onDetach_aroundBody14(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: the superclass pauses first, then the map.
        this.mapView.onPause();
    }

    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] closureState = {this, joinPoint};
                injection.onResumeProcess(new SupportMapFragment$OnResumeClosure(closureState).linkClosureAndJoinPoint(69648));
                return;
            }
            onResume_aroundBody8(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, outState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] closureState = {this, outState, joinPoint};
                injection.onSaveInstanceStateProcess(new SupportMapFragment$OnSaveInstanceStateClosure(closureState).linkClosureAndJoinPoint(69648));
                return;
            }
            onSaveInstanceState_aroundBody10(this, outState, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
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
     * The constructor's body has no statements, so on the direct path construction does only what
     * Fragment's constructor does.
     */
    static final void init$_aroundBody0(SupportMapFragment fragment, JoinPoint joinPoint) {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable,
        // checked or not, propagates unchanged. Call sites infer T as RuntimeException, which
        // satisfies Java's checked-exception rule.
        throw (T) thrown;
    }

    /**
     * Bridges for super calls: the static bodies cannot write super on a passed-in fragment, so
     * they call these. Calling fragment.onAttach instead would re-enter the join point path and
     * recurse.
     */
    private void super$onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onDetach() {
        super.onDetach();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
