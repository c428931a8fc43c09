/*
 * Loads the doctor list for a majorId and forwards a patient's illness information to a doctor.
 * chooseDoctor shows a loading dialog for the life of its request and turns a null result into an
 * empty list before calling chooseDoctorSuc. statisticIllness runs without a dialog and passes the
 * server string to the view. Its onError only logs, so the view is not told of that failure. Both
 * run the model call on io and deliver callbacks on the main thread.
 */
package com.jalrevo.txyuu.presenter.college.quick;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.quick.ChooseDoctorBean;
import com.jalrevo.txyuu.contract.college.quick.ChooseDoctorContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class ChooseDoctorPresenter extends BasePresenter<ChooseDoctorContract.Model, ChooseDoctorContract.View>
        implements ChooseDoctorContract.Presenter {

    public ChooseDoctorPresenter(ChooseDoctorContract.Model mModel, ChooseDoctorContract.View mView) {
        super(mModel, mView);
    }

    @Override
    public void chooseDoctor(String majorId) {
        // The first subscribeOn (io) sets where the model call runs. The later subscribeOn (main
        // thread) makes the doOnSubscribe above it, and so showAppLoadingDialog, run on the UI
        // thread.
        mModel.chooseDoctor(majorId)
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
                .subscribe(new ReqHandlerObserver<List<ChooseDoctorBean>>() {
                    @Override
                    public void onSuccess(List<ChooseDoctorBean> chooseDoctorBeans) {
                        // A null result is replaced by an empty ArrayList, so chooseDoctorSuc is
                        // never handed null.
                        if (chooseDoctorBeans == null) {
                            List<ChooseDoctorBean> list = new ArrayList<>();
                            if (mView != null) {
                                mView.chooseDoctorSuc(list);
                            }
                        } else {
                            // The log uses the list's toString, which prints each element's
                            // toString.
                            LogUtils.d("获取医师排班 - onSuccess ：" + chooseDoctorBeans.toString());
                            if (mView != null) {
                                mView.chooseDoctorSuc(chooseDoctorBeans);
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
                    public void onError(String errMsg) {
                        LogUtils.d("获取医师排班 - onError：" + errMsg);
                        if (mView != null) {
                            mView.showToast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void statisticIllness(String patientId, String doctorId, String patientIllnessInfos) {
        // No dialog wraps this call. patientIllnessInfos is a ready-built string passed to the
        // model unchanged.
        mModel.statisticIllness(patientId, doctorId, patientIllnessInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("将快速问答信息转发给全科医生 - onSuccess ：" + s);
                        if (mView != null) {
                            // The raw server string s is forwarded to the view.
                            mView.statisticIllnessSuc(s);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // Errors here are only logged. Unlike the other onError handlers, no
                        // showToast is called, so the user sees nothing.
                        LogUtils.d("将快速问答信息转发给全科医生 - onError：" + errMsg);
                    }
                });
    }
}
