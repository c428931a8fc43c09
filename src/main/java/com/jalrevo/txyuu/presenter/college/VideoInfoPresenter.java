/*
 * Fetches a paged list of video items through the contract Model, running the request on the io
 * scheduler and delivering results on the Android main thread. A ReqHandlerObserver sends the list
 * to getVideoInfoListSuc, sending an empty list when the body is null. An invalid login goes to
 * isLoginInvalid, and error messages are shown as a toast.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.VideoInfoBean;
import com.jalrevo.txyuu.contract.college.VideoInfoContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class VideoInfoPresenter extends BasePresenter<VideoInfoContract.Model, VideoInfoContract
		.View> implements VideoInfoContract.Presenter {
	public VideoInfoPresenter(VideoInfoContract.Model model, VideoInfoContract.View view) {
		super(model, view);
	}

	/**
	 * 获取头条视讯列表
	 *
	 * @param token
	 * @param offset
	 * @param count
	 * @param isShowLoading
	 */
	@Override
	public void getVideoInfoList(String token, int offset, int count, final boolean isShowLoading) {
		mModel.getVideoInfoList(token, offset, count)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						// isShowLoading only decides whether the dialog is shown. The doFinally
						// below still calls cancelAppLoadingDialog on every termination, even when
						// no dialog was opened.
						if (isShowLoading && mView != null) {
							mView.showAppLoadingDialog();
						}
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						if (mView != null) {
							mView.cancelAppLoadingDialog();
						}
					}
				})
				.subscribe(new ReqHandlerObserver<List<VideoInfoBean>>() {

					@Override
					public void onSuccess(List<VideoInfoBean> result) {
						// A null body becomes an empty list, so the View never receives null. For
						// example, a request past the last page can still be handled as "no more
						// items".
						if (result == null) {
							ArrayList<VideoInfoBean> videoInfoBeans = new ArrayList<>();
							if (mView != null) {
								mView.getVideoInfoListSuc(videoInfoBeans);
							}
						} else {
							LogUtils.d("获取头条视讯列表 - onSuccess:" + result.toString());
							if (mView != null) {
								mView.getVideoInfoListSuc(result);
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
					public void onError(String message) {
						LogUtils.d("获取头条视讯列表 - onError：" + message);
						if (mView != null) {
							mView.showToast(message);
						}
					}
				});
	}
}
