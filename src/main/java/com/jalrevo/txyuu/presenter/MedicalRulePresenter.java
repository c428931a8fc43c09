/*
 * Loads the list of MedicalBeanRule entries from the model and shows them in the view. The request
 * runs on io, and a loading dialog is raised on the main thread when subscription starts and
 * cancelled in doFinally. The three ReqHandlerObserver callbacks send the list, invalid login or
 * an error toast to the view.
 */
package com.jalrevo.txyuu.presenter;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.MedicalBeanRule;
import com.jalrevo.txyuu.contract.MedicalRuleContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

public class MedicalRulePresenter extends BasePresenter<MedicalRuleContract.Model, MedicalRuleContract.View>
        implements MedicalRuleContract.Presenter {

    public MedicalRulePresenter(MedicalRuleContract.Model model, MedicalRuleContract.View view) {
        super(model, view);


    }

    @Override
    public void getMedicalRule() {
        // The second subscribeOn affects only doOnSubscribe. It keeps showAppLoadingDialog on the
        // main thread while the model call stays on io.
        mModel.getMedicalRule()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showAppLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.cancelAppLoadingDialog();
                    }
                })
                .subscribe(new ReqHandlerObserver<List<MedicalBeanRule>>() {
                    @Override
                    public void onSuccess(List<MedicalBeanRule> result) {
                        // A null list is ignored: the view gets no success callback, though
                        // doFinally still cancels the dialog, so whatever the view already shows
                        // is left unchanged.
                        if (result != null) {
                            LogUtils.d("医豆规则 - onSuccess:" + result.toString());
                            if (mView != null) {
                                mView.getMedicalRuleSuc(result);
                            }
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LogUtils.d("医豆规则 - onError：" + errorMsg);
                        if (mView != null) {
                            mView.showToast(errorMsg);
                        }
                    }
                });

    }
}
