/*
 * Loads the data for the college landing screen through five independent requests: banners, module
 * icons, public messages, subject classification tabs and college tabs. Each request runs on the
 * io scheduler, is observed on the Android main thread and is unpacked by a ReqHandlerObserver
 * into a success, invalid-login or error callback on the view. None of them shows a loading
 * dialog, and none reads another's result, so the presenter imposes no call order. Null list
 * payloads are replaced with empty lists. Banner and icon errors go to dedicated fail callbacks,
 * while the other three show a toast.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.college.BannerBean;
import com.jalrevo.txyuu.bean.college.CollegeTabTvBean;
import com.jalrevo.txyuu.bean.college.PublicMessageBean;
import com.jalrevo.txyuu.bean.college.SixModuleBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.contract.college.CollegeFragmentContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class CollegeFragmentPresenter extends BasePresenter<CollegeFragmentContract.Model, CollegeFragmentContract.View> implements CollegeFragmentContract.Presenter {
    public CollegeFragmentPresenter(CollegeFragmentContract.Model model, CollegeFragmentContract.View view) {
        super(model, view);
    }

    /**
     * Only this request and getPublicMessage send a token; the other three requests take no
     * arguments.
     */
    @Override
    public void getBannerList(String token) {
        mModel.getBannerList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> data) {
                        // Substituting an empty list keeps getBannerListSuc from ever seeing null.
                        if (null == data) {
                            List<BannerBean> list = new ArrayList<>();
                            if(null != mView)
                                mView.getBannerListSuc(list);
                        }else{
                            LogUtils.d("获取轮播图 - onSuccess - 长度："+data.size()+"，轮播内容："+data.toString());
                            if(null != mView)
                                mView.getBannerListSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        // The error text is only logged and never passed on; the view is told
                        // through getBannerListFail that banners could not be loaded.
                        LogUtils.d("获取轮播图 - onError："+msg);
                        if(null != mView)
                            mView.getBannerListFail();
                    }
                });
    }

    /**
     * Fetches the module icons without a token. The list is not checked for length here and is
     * forwarded at whatever size arrives.
     */
    @Override
    public void getSixModuleIcon() {
        mModel.getSixModuleIcon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<SixModuleBean>>() {
                    @Override
                    public void onSuccess(List<SixModuleBean> data) {
                        if (null == data) {
                            List<SixModuleBean> list = new ArrayList<>();
                            if(null != mView)
                                mView.getSixModuleIconSuc(list);
                        }else{
                            LogUtils.d("获取学院6个模块对应图标 - onSuccess - 长度："+data.size()+"，轮播内容："+data.toString());
                            if(null != mView)
                                mView.getSixModuleIconSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        // As with banners, a failure calls getSixModuleIconFail instead of showing
                        // msg as a toast.
                        LogUtils.d("获取学院6个模块对应图标 - onError："+msg);
                        if(null != mView)
                            mView.getSixModuleIconFail();
                    }
                });
    }

    /**
     * Fetches public messages for the token's user. A null payload becomes an empty list, and an
     * error shows msg as a toast.
     */
    @Override
    public void getPublicMessage(String token) {
        mModel.getPublicMessage(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<PublicMessageBean>>() {
                    @Override
                    public void onSuccess(List<PublicMessageBean> data) {
                        if (null == data) {
                            List<PublicMessageBean> list = new ArrayList<>();
                            if(null != mView)
                                mView.getPublicMessageSuc(list);
                        }else{
                            LogUtils.d("获取公共消息 - onSuccess - 消息长度："+data.size()+"，消息内容："+data.toString());
                            if(null != mView)
                                mView.getPublicMessageSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取公共消息 - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }

    /**
     * Loads the subject classification tab labels and forwards the list exactly as received, with
     * no sorting or filtering.
     */
    @Override
    public void getSubjectClassifyTabTv() {
        mModel.getSubjectClassifyTabTv()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<SubjectClassifyTabTvBean>>() {
                    @Override
                    public void onSuccess(List<SubjectClassifyTabTvBean> data) {
                        if (null == data) {
                            List<SubjectClassifyTabTvBean> list = new ArrayList<>();
                            if(null != mView)
                                mView.getSubjectClassifyTabTvSuc(list);
                        }else{
                            LogUtils.d("获取科目分类的tab文字（骨科、消化内科、心血管...） - onSuccess:" + data.toString());
                            if(null != mView)
                                mView.getSubjectClassifyTabTvSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取科目分类的tab文字（骨科、消化内科、心血管...） - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }

    /**
     * Loads the row of college tab labels and forwards them unchanged. Like the other requests, it
     * shows a toast on error.
     */
    @Override
    public void getCollegeTabTv() {
        mModel.getCollegeTabTv()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqHandlerObserver<List<CollegeTabTvBean>>() {
                    @Override
                    public void onSuccess(List<CollegeTabTvBean> data) {
                        if (null == data) {
                            List<CollegeTabTvBean> list = new ArrayList<>();
                            if(null != mView)
                                mView.getCollegeTabTvSuc(list);
                        }else{
                            LogUtils.d("获取\"推荐、名医名方、临床病案...\"那一排文字 - onSuccess - 消息长度："+data.size()+"，消息内容："+data.toString());
                            if(null != mView)
                                mView.getCollegeTabTvSuc(data);
                        }
                    }

                    @Override
                    public void onInvalid() {
                        // Every request in this class routes an invalid login here, so several
                        // requests issued together can each call isLoginInvalid once.
                        if(null != mView)
                            mView.isLoginInvalid();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("获取\"推荐、名医名方、临床病案...\"那一排文字 - onError："+msg);
                        if(null != mView)
                            mView.showToast(msg);
                    }
                });
    }
}
