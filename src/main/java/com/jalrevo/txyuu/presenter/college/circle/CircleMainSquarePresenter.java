/*
 * Feeds the circle square page with two kinds of data: a short discover list, fetched with or
 * without a user id, and a paged list of circles the user follows. Each request subscribes on the
 * IO scheduler, observes on the main thread, and routes success, invalid login and errors through
 * a ReqHandlerObserver to view callbacks. Both discover variants report to the same
 * getMainFindCircleSuc, so the view cannot tell which request produced a list. None of the
 * requests shows a loading dialog, and each view call is skipped while the view is null.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.MainFindCircleBean;
import com.jalrevo.txyuu.bean.college.circle.MainMyFocusCircleBean;
import com.jalrevo.txyuu.contract.college.circle.CircleMainSquareContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class CircleMainSquarePresenter extends BasePresenter<CircleMainSquareContract.Model, CircleMainSquareContract.View> implements CircleMainSquareContract.Presenter {
    public CircleMainSquarePresenter(CircleMainSquareContract.Model model, CircleMainSquareContract.View view) {
        super(model, view);
    }

    @Override
    public void getMainFindCircleLogin(String uid) {
        // Sends uid with the request. Its result goes to the same callback as
        // getMainFindCircleNoLogin, so a screen that fires both may have its list replaced by
        // whichever response arrives last.
        mModel.getMainFindCircleLogin(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<MainFindCircleBean>>() {
                    @Override
                    public void onSuccess(List<MainFindCircleBean> mainFindCircleBeans) {
                        // A null result is turned into an empty list before delivery, so the view
                        // can clear its list instead of checking for null.
                        if (mainFindCircleBeans == null) {
                            mainFindCircleBeans = new ArrayList<>();
                            if (mView != null)
                                mView.getMainFindCircleSuc(mainFindCircleBeans);
                        } else {
                            LogUtils.d("获取主页面-发现圈子的三条数据 - onSuccess：" + mainFindCircleBeans.toString());
                            if (mView != null)
                                mView.getMainFindCircleSuc(mainFindCircleBeans);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // A login-invalid response is reported through its own callback, separate
                        // from ordinary errors.
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.d("获取主页面-发现圈子的三条数据 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }

    @Override
    public void getMainFindCircleNoLogin() {
        // Takes no arguments and reuses the logged-in variant's success, invalid and error
        // handling unchanged.
        mModel.getMainFindCircleNoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<MainFindCircleBean>>() {
                    @Override
                    public void onSuccess(List<MainFindCircleBean> mainFindCircleBeans) {
                        if (mainFindCircleBeans == null) {
                            mainFindCircleBeans = new ArrayList<>();
                            if (mView != null)
                                mView.getMainFindCircleSuc(mainFindCircleBeans);
                        } else {
                            LogUtils.d("获取主页面-发现圈子的三条数据 - onSuccess：" + mainFindCircleBeans.toString());
                            if (mView != null)
                                mView.getMainFindCircleSuc(mainFindCircleBeans);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // Even this request without a user maps an invalid-login response to
                        // isLoginInvalid, so the view must handle that callback when nobody is
                        // signed in.
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.d("获取主页面-发现圈子的三条数据 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }

    @Override
    public void getMainMyFocusCircle(String uid, int page, int size, boolean isLoad) {
        // page and size go to the model, and only the list comes back to the view, so the view
        // keeps track of which page it requested.
        mModel.getMainMyFocusCircle(uid, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<MainMyFocusCircleBean>>() {
                    @Override
                    public void onSuccess(List<MainMyFocusCircleBean> mainMyFocusCircleBeans) {
                        // An empty list stands in for null so the view always gets a list. The log
                        // line only runs for a real list because toString() on null would throw.
                        if (mainMyFocusCircleBeans == null) {
                            mainMyFocusCircleBeans = new ArrayList<>();
                            if (mView != null) {
                                mView.getMainMyFocusCircleSuc(mainMyFocusCircleBeans);
                            }
                        } else {
                            LogUtils.d("获取主页面-我关注的圈子 - onSuccess：" + mainMyFocusCircleBeans.toString());
                            if (mView != null)
                                mView.getMainMyFocusCircleSuc(mainMyFocusCircleBeans);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String error) {
                        // The error is logged under its own tag and its text is shown to the user
                        // as a toast.
                        LogUtils.d("获取主页面-我关注的圈子 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }
}
