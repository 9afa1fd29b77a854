/*
 * Bottom-anchored multi-select dialog. Items and options are set on the instance before it is
 * shown; setupViews then fills a three-column grid with per-row selection flags. Taps toggle flags
 * up to an optional limit, and confirm hands the chosen items to a listener as a set before
 * dismissing. The constructor, onCreate and onCreateView each build an AspectJ join point. When
 * the runtime class carries @Puppet they pass a closure to the FragmentInjection aspect; otherwise
 * they call the matching static method directly, which the closures also call.
 */
package com.quavovan.liaoliaobao.view.dialog.more_select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.flowreclyclerview.FlowLayoutManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoreSelectDialog<T> extends DialogFragment {
    /**
     * Static join point descriptions for the constructor, onCreate and onCreateView, filled once
     * by the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart constructorStaticPart;
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart onCreateViewStaticPart;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_cancelBtn)
    TextView tvCancelBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selectedNumber)
    TextView tvSelectedNumber;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    private Unbinder unbinder;
    /**
     * Filled only on confirm, from the flags. Because it is a set, selected items that are equal
     * collapse into one entry.
     */
    private Set<T> selectedItems;
    private String title, confirmText, cancelText;
    /**
     * -1 means not set: colors keep the layout's own, and maxSelect sets no limit.
     */
    private int titleTextColor, confirmTextColor, cancelTextColor, maxSelect;
    private OnConfirmClickListener confirmListener;
    /**
     * Null makes setupViews dismiss the dialog.
     */
    private List<T> items;
    /**
     * Created in setupViews; its flag array is the only record of what is selected.
     */
    private MoreSelectAdapter adapter;

    static {
        // Must run before the first constructor call, which reads constructorStaticPart.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MoreSelectDialog.java", MoreSelectDialog.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.view.dialog.more_select.MoreSelectDialog", "", "",
                ""), 57);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.quavovan.liaoliaobao.view.dialog.more_select.MoreSelectDialog",
                "android.os.Bundle", "savedInstanceState", "", "void"), 83);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.quavovan.liaoliaobao.view.dialog.more_select.MoreSelectDialog",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 106);
    }

    public MoreSelectDialog() {
        try {
            // The join point records this instance as both this and target.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            // Let the fragment rigger aspect wrap construction when the class is annotated for it
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                Object[] state = {this, joinPoint};
                // The closure's run calls initFields if the aspect proceeds. Returning here keeps
                // initFields from running a second time.
                aspect.constructProcess(new ConstructProcessClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            initFields(this, joinPoint);
        } catch (Throwable throwable) {
            // The declared return type of rethrow lets this read as a throw; the original
            // throwable, checked or not, leaves the constructor unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Gives the fields their starting values, the -1 sentinels and an empty selection set, whether
     * called from the constructor or from ConstructProcessClosure.
     */
    static final void initFields(MoreSelectDialog dialog, JoinPoint joinPoint) {
        dialog.titleTextColor = -1;
        dialog.confirmTextColor = -1;
        dialog.cancelTextColor = -1;
        dialog.maxSelect = -1;
        dialog.selectedItems = new HashSet<>();
    }

    /**
     * Items and listener are kept in plain fields, not fragment arguments, so a fragment recreated
     * by the system through the no-arg constructor starts without them and closes.
     */
    public static MoreSelectDialog newInstance(List items, OnConfirmClickListener listener) {
        MoreSelectDialog moreSelectDialog = new MoreSelectDialog();
        moreSelectDialog.setOnConfirmClickListener(listener);
        moreSelectDialog.setData(items);
        return moreSelectDialog;
    }

    /**
     * Shared body of onCreate for both paths. setStyle comes after super.onCreate and before the
     * dialog is built, so the BottomDialog theme applies to it.
     */
    static final void performOnCreate(MoreSelectDialog dialog, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super.onCreate itself, hence this instance bridge.
        dialog.superOnCreate(savedInstanceState);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                // The index order {dialog, bundle, joinPoint} must match what
                // OnCreateProcessClosure reads.
                Object[] state = {this, savedInstanceState, joinPoint};
                aspect.onCreateProcess(new OnCreateProcessClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            performOnCreate(this, savedInstanceState, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists, to stretch the window to full width and
        // fit its height to content. Clearing the background leaves only the inflated layout
        // drawn.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    /**
     * Shared body of onCreateView. It asks for no title bar, pins the window to the bottom at full
     * width, then inflates and binds the content.
     */
    static final View performOnCreateView(MoreSelectDialog dialog, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // Window features have to be requested before content is set on the dialog, and that
        // happens after onCreateView returns.
        dialog.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog.createContentView(inflater, container);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection aspect = FragmentInjection.aspectOf();
                // The index order must match OnCreateViewProcessClosure; the view the aspect
                // returns becomes this method's result.
                Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
                return (View) aspect.onCreateViewProcess(new OnCreateViewProcessClosure(state).linkClosureAndJoinPoint(69648));
            }
            return performOnCreateView(this, inflater, container, savedInstanceState, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.more_dialog, container, false);
        // Binding comes before setupViews, which reads the bound views, so unbinder is set even
        // when setupViews dismisses early and onDestroyView can still unbind.
        unbinder = ButterKnife.bind(this, root);
        setupViews();
        return root;
    }

    private void setupViews() {
        FlowLayoutManager manager = new FlowLayoutManager();
        // Three equal columns, stacked vertically.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);
        adapter = new MoreSelectAdapter();
        mRecycleView.setAdapter(adapter);
        // initStates sizes the flag array to items, all false, so items must be set before the
        // view is created. A dialog the system recreates has none, so it closes itself.
        if (items == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Data and flags come from the same list, so row positions and flag indices line up.
        adapter.setNewData(items);
        adapter.initStates(items);
        // Each option overrides the layout only when set, meaning non-empty text or a color other
        // than -1.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        if (titleTextColor != -1) tvTitle.setTextColor(titleTextColor);
        if (!TextUtils.isEmpty(confirmText)) confirmBtn.setText(confirmText);
        if (confirmTextColor != -1) confirmBtn.setTextColor(confirmTextColor);
        if (!TextUtils.isEmpty(cancelText)) tvCancelBtn.setText(cancelText);
        if (cancelTextColor != -1) tvCancelBtn.setTextColor(cancelTextColor);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.root_view:
                        // The flag is toggled before counting. If the count then exceeds
                        // maxSelect, the flag is forced back to false and no redraw runs. Example:
                        // maxSelect 3 with three selected, a fourth tap gives 4 > 3 and is
                        // reverted; a deselect only lowers the count. A maxSelect of -1 (unset)
                        // sets no limit. The limit check and redraw run only while
                        // tvSelectedNumber is bound.
                        MoreSelectDialog.this.adapter.getSelectStates()[position] = !MoreSelectDialog.this.adapter.getSelectStates()[position];
                        if (null != tvSelectedNumber){
                            int size = getSelectedPosition().size();
                            if (maxSelect != -1 && size>maxSelect){
                                ToastUtils.showLong("最多能选择"+maxSelect+"个");
                                MoreSelectDialog.this.adapter.getSelectStates()[position] = false;
                                return;
                            }
                            // Shows the new count, hidden at zero, then redraws every row so
                            // convert re-reads each flag.
                            tvSelectedNumber.setText(size+"");
                            tvSelectedNumber.setVisibility(size==0?View.GONE:View.VISIBLE);
                            MoreSelectDialog.this.adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    public ArrayList<Integer> getSelectedPosition() {
        //得到选中位置
        ArrayList<Integer> integers = new ArrayList<Integer>();
        // The flags are null until setupViews has created them, and the result is then empty.
        if (adapter.getSelectStates()==null)return integers;
        // Collects positions in ascending order; for example, flags [false, true, true] give [1,
        // 2].
        for (int i = 0; i < adapter.getSelectStates().length; i++) {
            if (adapter.getSelectStates()[i]) {
                integers.add(i);
            }
        }
        return integers;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is what the click handler's tvSelectedNumber null
        // check guards against; a second unbind would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.confirmBtn, R.id.tv_cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                // Rebuilt from the flags on each confirm, so it holds only the current choices.
                // The listener receives this set itself, not a copy.
                selectedItems.clear();
                for (int i = 0; i < adapter.getSelectStates().length; i++) {
                    if (adapter.getSelectStates()[i]){
                        // Flag index i maps to the adapter's data at i; the cast to T is
                        // unchecked.
                        selectedItems.add((T) adapter.getData().get(i));
                    }
                }
                // Without a listener the selection is dropped, but the dialog still closes.
                if (confirmListener != null)
                    confirmListener.onClick(selectedItems);
                dismiss();
                break;
            case R.id.tv_cancelBtn:
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener<T> {
        void onClick(Set<T> selectedItems);
    }

    /**
     * Setters return this for chaining and only store values. setupViews reads them once, so
     * changes made after the view exists do not show.
     */
    public MoreSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MoreSelectDialog setConfirm(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Checked in the item click handler against the selected count after each toggle.
     */
    public MoreSelectDialog setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
        return this;
    }

    public MoreSelectDialog setCancel(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public MoreSelectDialog setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public MoreSelectDialog setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    public MoreSelectDialog setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    /**
     * Must be set before the view is created; setupViews dismisses the dialog when this is null.
     */
    public MoreSelectDialog setData(List<T> items) {
        this.items = items;
        return this;
    }

    public MoreSelectDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * Lets the static performOnCreate reach DialogFragment.onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
