/*
 * Delays loading until the fragment is both created and visible. onActivityCreated runs init and
 * marks the fragment prepared, and either that call or setUserVisibleHint(true) then runs
 * lazyLoad. lazyLoad can run again each time the fragment becomes visible.
 */
package com.galremex.automobile.app;

import android.os.Bundle;

public abstract class LazyFragment extends BaseFragment {

    private boolean isVisible;
    private boolean isPrepared;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
        isPrepared = true;
        onVisible();
    }

    protected abstract void lazyLoad();
    protected abstract void init();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }

    }

    private void onVisible(){
        if (isPrepared && isVisible) {
            lazyLoad();
        }
    }

    private void onInvisible(){
    }
}
