/*
 * Loads the two lists on the user's own-publications page: the circles the user created and a
 * paged list of the user's posts. Both requests subscribe on the IO scheduler and deliver to the
 * view on the main thread through a ReqHandlerObserver. A null list is turned into an empty one
 * before it reaches the view. Neither request shows or cancels a loading dialog, and every view
 * call is skipped when the view is null.
 */
package com.jalrevo.txyuu.presenter.college.circle;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.circle.MainMyInvitationBean;
import com.jalrevo.txyuu.bean.college.circle.MyCreateCircleBean;
import com.jalrevo.txyuu.contract.college.circle.CircleMainMyPublishContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class CircleMainMyPublishPresenter extends BasePresenter<CircleMainMyPublishContract.Model, CircleMainMyPublishContract.View> implements CircleMainMyPublishContract.Presenter {
    public CircleMainMyPublishPresenter(CircleMainMyPublishContract.Model model, CircleMainMyPublishContract.View view) {
        super(model, view);
    }

    @Override
    public void getMyCreateCircle(String uid) {
        // The model call takes only uid, so the whole created-circle list comes back in one
        // response with no paging.
        mModel.getMyCreateCircle(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<MyCreateCircleBean>>() {
                    @Override
                    public void onSuccess(List<MyCreateCircleBean> myCreateCircleBeans) {
                        // Substituting an empty list means getMyCreateCircleSuc never sees null.
                        // Logging happens only for a real list because toString() on null would
                        // throw.
                        if (myCreateCircleBeans == null) {
                            myCreateCircleBeans = new ArrayList<>();
                            if (mView != null) {
                                mView.getMyCreateCircleSuc(myCreateCircleBeans);
                            }
                        } else {
                            LogUtils.d("获取主页面-我创建的圈子 - onSuccess：" + myCreateCircleBeans.toString());
                            if (mView != null)
                                mView.getMyCreateCircleSuc(myCreateCircleBeans);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // An invalid login is routed to isLoginInvalid instead of the error toast.
                        if (mView != null) {
                            mView.isLoginInvalid();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.d("获取主页面-我创建的圈子 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }

    @Override
    public void getMainMyInvitation(String uid, int page, int size, boolean isLoad) {
        // page and size are forwarded to the model, but the view callback receives only the list,
        // so the view must remember which page it asked for.
        mModel.getMainMyInvitation(uid, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<MainMyInvitationBean>>() {
                    @Override
                    public void onSuccess(List<MainMyInvitationBean> mainMyInvitationBeans) {
                        // A null page is delivered as an empty list, so the view treats a missing
                        // page and an empty one the same way.
                        if (mainMyInvitationBeans == null) {
                            mainMyInvitationBeans = new ArrayList<>();
                            if (mView != null) {
                                mView.getMainMyInvitationSuc(mainMyInvitationBeans);
                            }
                        } else {
                            LogUtils.d("获取主页面-我的帖子 - onSuccess：" + mainMyInvitationBeans.toString());
                            if (mView != null) {
                                mView.getMainMyInvitationSuc(mainMyInvitationBeans);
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
                    public void onError(String error) {
                        // Errors are logged with a tag and shown to the user as a toast with the
                        // raw message.
                        LogUtils.d("获取主页面-我的帖子 - onError：" + error);
                        if (mView != null)
                            mView.showToast(error);
                    }
                });
    }
}
