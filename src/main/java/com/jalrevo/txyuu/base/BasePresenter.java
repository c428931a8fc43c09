package com.jalrevo.txyuu.base;

/**
 * Presenter基类: holds the model and the view of one screen.
 */
public class BasePresenter<M extends IBaseModel, V extends IBaseView> implements IBasePresenter {
    protected M mModel;
    protected V mView;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
            mModel = null;
        }
        mView = null;
    }
}
