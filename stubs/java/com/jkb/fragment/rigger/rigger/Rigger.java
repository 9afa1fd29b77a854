/* Stand-in for FragmentRigger's Rigger (not served here): one Rigger per activity or fragment (created on
   demand, weakly keyed) that keeps a tag stack of the fragments it started in its container and starts,
   shows and closes them with add/hide/show transactions. */
package com.jkb.fragment.rigger.rigger;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jkb.fragment.rigger.annotation.Puppet;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.WeakHashMap;

public final class Rigger {
    private static final Map<Object, Rigger> RIGGERS = new WeakHashMap<>();

    private final WeakReference<Object> puppet;
    private final String tag;
    private final int[] anims;
    private final boolean sticky;
    private int containerId;
    /** The rigger that added this fragment puppet, if any. */
    private Rigger host;
    private final Stack<String> stack = new Stack<>();
    /** Every fragment this rigger added (on the stack or not), by tag. */
    private final Map<String, Fragment> fragments = new HashMap<>();

    private Rigger(Object p) {
        puppet = new WeakReference<>(p);
        Puppet puppetAnnotation = p.getClass().getAnnotation(Puppet.class);
        containerId = puppetAnnotation != null ? puppetAnnotation.containerViewId() : 0;
        sticky = puppetAnnotation != null && puppetAnnotation.stickyStack();
        if (p instanceof Fragment) {
            Object fragmentTag = call(p, "getFragmentTag");
            tag = fragmentTag instanceof String ? (String) fragmentTag
                    : p.getClass().getSimpleName() + "__" + UUID.randomUUID().toString().substring(0, 8);
            Object animations = call(p, "getPuppetAnimations");
            anims = animations instanceof int[] && ((int[]) animations).length == 4 ? (int[]) animations : null;
        } else {
            tag = null;
            anims = null;
        }
    }

    public static synchronized Rigger getRigger(Object puppet) {
        Rigger rigger = RIGGERS.get(puppet);
        if (rigger == null) {
            rigger = new Rigger(puppet);
            RIGGERS.put(puppet, rigger);
        }
        return rigger;
    }

    /** Drops the rigger of a destroyed puppet. */
    public static synchronized void release(Object puppet) {
        RIGGERS.remove(puppet);
    }

    /** Pushes f onto this puppet's stack and adds it to the container, hiding what was visible there. */
    public void startFragment(Fragment f) {
        if (!(puppet.get() instanceof Activity) && containerId <= 0) {
            host().startFragment(f);
            return;
        }
        place(f, container(), true, true);
    }

    /** Shows the fragment with this tag and hides the others in its container; the stack keeps its order. */
    public void showFragment(String tag) {
        Fragment f = fragments.get(tag);
        if (f != null) place(f, f.getId(), false, false);
    }

    /** Adds f (if needed) into containerViewId of this puppet without pushing it, and shows it alone there. */
    public void showFragment(Fragment f, int containerViewId, boolean showRepeatAnim) {
        place(f, containerViewId, false, showRepeatAnim);
    }

    public Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    @SuppressWarnings("unchecked")
    public Stack<String> getFragmentStack() {
        return (Stack<String>) stack.clone();
    }

    /** An activity finishes; a fragment is closed by the rigger that hosts it. */
    public void close() {
        Object p = puppet.get();
        if (p instanceof Activity) {
            ((Activity) p).finish();
        } else if (p instanceof Fragment) {
            host().close((Fragment) p);
        }
    }

    /** Removes f and its tag, then shows the new top; a sticky puppet closes itself once its stack is empty. */
    public void close(Fragment f) {
        Rigger child = getRigger(f);
        String childTag = child.tag();
        if (fragments.get(childTag) != f) {
            FragmentManager own = f.getFragmentManager();
            if (own != null) own.beginTransaction().remove(f).commitAllowingStateLoss();
            return;
        }
        fragments.remove(childTag);
        stack.remove(childTag);
        FragmentTransaction ft = fm().beginTransaction();
        if (child.anims != null) ft.setCustomAnimations(child.anims[2], child.anims[3]);
        ft.remove(f);
        Fragment top = stack.isEmpty() ? null : fragments.get(stack.peek());
        if (top != null) {
            top.setUserVisibleHint(true);
            ft.show(top);
        }
        ft.commitAllowingStateLoss();
        if (stack.isEmpty() && sticky) close();
    }

    /**
     * Back press of an activity puppet: the top fragment's onRiggerBackPressed() may consume it, otherwise
     * the top fragment closes. Returns false when the stack is empty, so the activity's own body runs.
     */
    public boolean onBackPressed() {
        if (stack.isEmpty()) return false;
        String topTag = stack.peek();
        Fragment top = fragments.get(topTag);
        if (Boolean.TRUE.equals(call(top, "onRiggerBackPressed"))) return true;
        if (stack.contains(topTag) && fragments.get(topTag) == top) close(top);
        return true;
    }

    private void place(Fragment f, int id, boolean push, boolean anim) {
        Rigger child = getRigger(f);
        String childTag = child.tag();
        child.host = this;
        FragmentManager fm = fm();
        FragmentTransaction ft = fm.beginTransaction();
        if (anim && child.anims != null) {
            ft.setCustomAnimations(child.anims[0], child.anims[1], child.anims[2], child.anims[3]);
        }
        Fragment old = fragments.put(childTag, f);
        if (old != null && old != f) ft.remove(old);
        Set<Fragment> siblings = new LinkedHashSet<>(fm.getFragments());
        siblings.addAll(fragments.values());
        for (Fragment sibling : siblings) {
            if (sibling != f && sibling != old && sibling.getId() == id) {
                sibling.setUserVisibleHint(false);
                ft.hide(sibling);
            }
        }
        f.setUserVisibleHint(true);
        if (old == f || f.isAdded()) ft.show(f);
        else ft.add(id, f, childTag);
        if (push) {
            stack.remove(childTag);
            stack.push(childTag);
        }
        ft.commitAllowingStateLoss();
    }

    private String tag() {
        Fragment f = (Fragment) puppet.get();
        return f != null && f.getTag() != null ? f.getTag() : tag;
    }

    /** The parent that added this fragment, else the nearest ancestor with a container, else the activity. */
    private Rigger host() {
        if (host != null) return host;
        Fragment f = (Fragment) puppet.get();
        for (Fragment p = f.getParentFragment(); p != null; p = p.getParentFragment()) {
            if (getRigger(p).containerId > 0) return getRigger(p);
        }
        return getRigger(f.getActivity());
    }

    private int container() {
        if (containerId <= 0) {
            Object id = call(puppet.get(), "getContainerViewId");
            containerId = id instanceof Integer && (Integer) id > 0 ? (Integer) id : android.R.id.content;
        }
        return containerId;
    }

    private FragmentManager fm() {
        Object p = puppet.get();
        return p instanceof FragmentActivity ? ((FragmentActivity) p).getSupportFragmentManager()
                : ((Fragment) p).getChildFragmentManager();
    }

    /** Calls a public no-argument method if the object has one; null otherwise. */
    private static Object call(Object o, String name) {
        Method m;
        try {
            m = o.getClass().getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
        try {
            m.setAccessible(true);
            return m.invoke(o);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }
}
