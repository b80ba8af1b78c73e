package org.soldalio.dictionary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bibel.lexikon.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen of the app: inflates getLayoutResourceId(), binds its views, takes the activity's shared toolbar
 * and then wires its actions. What addDisposable holds is disposed when the view goes.
 */
public abstract class BaseFragment extends Fragment {

    protected NavigationHandler mNavigationHandler;
    protected Toolbar mToolbar;

    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mNavigationHandler = (NavigationHandler) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initToolbar(getActivity().findViewById(R.id.appToolbar));
        initActions();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        unbinder.unbind();
        super.onDestroyView();
    }

    /** Takes the activity's shared toolbar: shown with its shadow as the activity's bar, the screen below it. */
    public void initToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        mToolbar.setVisibility(View.VISIBLE);
        setToolbarShadowVisibility(true);
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.NORMAL);
        mNavigationHandler.bindCustomToolbar(toolbar);
    }

    protected void setToolbarShadowVisibility(boolean visible) {
        getActivity().findViewById(R.id.toolbarShadow).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void prepareToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    }

    protected abstract void initActions();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected abstract int getLayoutResourceId();

    /** The activity that shows the screens. */
    public interface NavigationHandler {
        enum ToolbarMode {
            NORMAL,
            /** The screen takes the shared toolbar's place instead of sitting below it. */
            OVERLAP
        }

        void setToolbarMode(ToolbarMode toolbarMode);

        /** Makes the toolbar the activity's bar; its navigation icon goes back. */
        void bindCustomToolbar(Toolbar toolbar);
    }
}
