/*
 * Backs the college search screen by loading suggested keywords, paged search results and the
 * user's current balance, and by buying a course. Each of the four methods is one Model request on
 * the same RxJava chain: the call runs on an I/O thread, the loading dialog is shown on the main
 * thread when subscription starts, callbacks are delivered on the main thread, and doFinally
 * cancels the dialog. Null lists are replaced with empty ones before they reach the View, and
 * every View call is guarded by a null check on mView. Only the result-list request reports an
 * error to the View beyond a toast.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.SearchBean;
import com.jalrevo.txyuu.bean.college.SearchKeyWordBean;
import com.jalrevo.txyuu.contract.college.SearchContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wzp.libs.utils.LogUtils;

/** <br> Description:大学搜索页的p层
 */
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View>
        implements SearchContract.Presenter {

    private int pageIndex;

    /**
     * Model and View are handed to BasePresenter, which provides the mModel and mView fields the
     * requests use.
     */
    public SearchPresenter(SearchContract.Model mModel,
                           SearchContract.View mView) {
        super(mModel, mView);
    }

    /**
     * 获取搜索关键词
     */
    @Override
    public void getSearchKeyWord() {
        // The lower subscribeOn(mainThread) makes doOnSubscribe show the dialog on the main
        // thread, while the upper subscribeOn(io) moves the Model call off it. observeOn brings
        // the callbacks back to the main thread.
        mModel.getSearchKeyWord()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<SearchKeyWordBean>>() {

                    @Override
                    public void onSuccess(List<SearchKeyWordBean> data) {
                        // A null keyword list is replaced by a new empty list, so
                        // getSearchKeyWordSuc is never passed null.
                        if (data == null) {
                            List<SearchKeyWordBean> listBeans = new java.util.ArrayList<>();
                            if (mView != null) {
                                mView.getSearchKeyWordSuc(listBeans);
                            }

                        } else {
                            LogUtils.d("获取搜索关键词 - onSuccess:" + data.toString());
                            if (mView != null)
                                mView.getSearchKeyWordSuc(data);
                        }
                    }
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("获取搜索关键词 - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }

    /**
     * 获取搜索列表数据
     */
    @Override
    public void getSearchListData(String searchContent, String id,
                                  int status, int pageIndex, boolean bol) {
        // The pageIndex parameter, not the field of the same name, is what goes to the Model; for
        // example, page 2 is requested only when the caller passes 2.
        mModel.getSearchListData(searchContent, id, status, pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // bol only controls whether the dialog is shown. doFinally cancels it either
                    // way, so a load with bol false still calls cancel.
                    if(bol == true && mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<SearchBean>>() {

                    @Override
                    public void onSuccess(List<SearchBean> data) {
                        // A null page becomes an empty list, so the view receives zero results
                        // instead of null.
                        if (data == null) {
                            List<SearchBean> searchBeans = new java.util.ArrayList<>();
                            if (mView != null) {
                                mView.getSearchListData(searchBeans);
                            }
                        } else {
                            LogUtils.d("获取搜索列表数据 - onSuccess:" + data.toString());
                            if (mView != null)
                                mView.getSearchListData(data);
                        }
                    }
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    // Besides the toast, getSearchListFail tells the view the page load failed, so
                    // paging or refresh state can be reset there.
                    @Override
                    public void onError(String err) {
                        LogUtils.d("获取搜索列表数据 - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                            mView.getSearchListFail();
                        }
                    }
                });
    }

    /**
     * 获取用户当前医豆总数
     */
    @Override
    public void getActualCount(int bol, String token) {
        // The int bol is not sent to the Model; it comes back unchanged in getActualCountSuc to
        // show which action asked for the balance.
        mModel.getActualCount(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<ActualCountBean>() {

                    @Override
                    public void onSuccess(ActualCountBean actualCountBean) {
                        LogUtils.d("获取用户当前医豆总数 - onSuccess:" + actualCountBean.toString());
                        if (mView != null) {
                            mView.getActualCountSuc(bol, actualCountBean);
                        }
                    }
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("获取用户当前医豆总数 - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }

    /**
     * 购买课程
     */
    @Override
    public void buyCourse(String token, String id) {
        // The purchase reply is logged and forwarded as a raw String to buyCourseSuc.
        mModel.buyCourse(token, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<String>() {

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("购买课程 - onSuccess:" + data);
                        if (mView != null) {
                            mView.buyCourseSuc(data);
                        }
                    }
                    // A login judged invalid goes to isLoginInvalid instead of showToast, separate
                    // from ordinary errors.
                    @Override
                    public void onInvalid() {
                        if (mView != null)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String err) {
                        LogUtils.d("购买课程 - onError：" + err);
                        if (mView != null) {
                            mView.showToast(err);
                        }
                    }
                });
    }
}
