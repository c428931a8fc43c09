/*
 * Runs the classroom search. searchMyClassroom asks the model for one page of results matching a
 * title, performs the request on the io scheduler and delivers the outcome to the view on the main
 * thread. A ReqHandlerObserver turns the outcome into a list for searchMyClassroomSuc, an
 * invalid-login signal, or an error message shown as a toast. The caller decides through
 * showLoading whether a loading dialog appears.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.SearchClassroomListBean;
import com.jalrevo.txyuu.contract.college.ClassroomSearchContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class ClassroomSearchPresenter extends BasePresenter<ClassroomSearchContract.Model, ClassroomSearchContract.View> implements ClassroomSearchContract.Presenter {
    public ClassroomSearchPresenter(ClassroomSearchContract.Model model, ClassroomSearchContract.View view) {
        super(model, view);
    }

    @Override
    public void searchMyClassroom(String token, String title, int pageIndex, int pageSize, boolean showLoading) {
        // The subscribeOn(io) nearest the source picks the request's thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe step run on the main thread, where the
        // dialog can be shown.
        mModel.searchMyClassroom(token, title, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // When showLoading is false no dialog is shown, yet doFinally below still
                    // calls cancelAppLoadingDialog.
                    if(showLoading && null != mView)
                        mView.showAppLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on success, error or disposal whatever showLoading was, so the
                    // view's cancel method must cope with no dialog being open.
                    if(null != mView)
                        mView.cancelAppLoadingDialog();
                })
                .subscribe(new ReqHandlerObserver<List<SearchClassroomListBean>>() {
                    @Override
                    public void onSuccess(List<SearchClassroomListBean> data) {
                        // A null result becomes an empty list, so the view is always handed a
                        // list, even when nothing matched.
                        if (null == data) {
                            List<SearchClassroomListBean> list = new ArrayList<>();
                            if(null != mView)
                                mView.searchMyClassroomSuc(list);
                        }else{
                            LogUtils.d("搜索我的课堂 - onSuccess："+data.toString());
                            if(null != mView)
                                mView.searchMyClassroomSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("搜索我的课堂 - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }
}
