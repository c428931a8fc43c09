/*
 * Sends the subject-classification screen's requests to the contract Model as RxJava streams and
 * reports each outcome to the View. Every method has the same shape. The Model's observable runs
 * on the io scheduler and results are observed on the Android main thread. A ReqHandlerObserver
 * maps success to a method-specific View callback, onInvalid to isLoginInvalid, and onError to a
 * logged message shown as a toast. The tab, collect, bean-count and purchase calls also show a
 * loading dialog on subscribe and close it in doFinally, while the two list calls run without a
 * dialog.
 */
package com.jalrevo.txyuu.presenter.college;

import com.jalrevo.txyuu.base.BasePresenter;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.contract.college.SubjectClassifyContract;
import com.jalrevo.txyuu.http.ReqHandlerObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.LogUtils;

public class SubjectClassifyPresenter extends
		BasePresenter<SubjectClassifyContract.Model, SubjectClassifyContract.View> implements
		SubjectClassifyContract.Presenter {
	public SubjectClassifyPresenter(SubjectClassifyContract.Model model,
									SubjectClassifyContract.View
											view) {
		super(model, view);
	}

	/**
	 * 获取科目分类的tab文字（骨科、消化内科、心血管...）
	 */
	@Override
	public void getSubjectClassifyTabTv() {
		// The first subscribeOn decides where the Model request itself runs (io). The later
		// subscribeOn(mainThread) is the one doOnSubscribe runs under, so showAppLoadingDialog is
		// called on the main thread. Without it, the dialog would be shown on whatever thread
		// calls this method.
		mModel.getSubjectClassifyTabTv()
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						if (mView != null) {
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
				.subscribe(new ReqHandlerObserver<List<SubjectClassifyTabTvBean>>() {
					@Override
					public void onSuccess(List<SubjectClassifyTabTvBean> result) {
						LogUtils.d("获取科目分类的tab文字（骨科、消化内科、心血管...） - onSuccess:" + result.toString());
						if (mView != null) {
							// The tab list is passed through as received; unlike the list methods
							// below, there is no empty-list substitution for a null result here.
							mView.getSubjectClassifyTabTvSuc(result);
						}
					}

					// An invalid-login outcome goes to isLoginInvalid instead of a toast. The same
					// split is used by every request in this class.
					@Override
					public void onInvalid() {
						if (mView != null) {
							mView.isLoginInvalid();
						}
					}

					@Override
					public void onError(String message) {
						LogUtils.d("获取科目分类的tab文字（骨科、消化内科、心血管...） - onError：" + message);
						if (mView != null) {
							mView.showToast(message);
						}
					}
				});
	}

	/**
	 * 获取科目分类（骨科、消化内科、心血管...）（未登录）
	 *
	 * @param subjectClassifyName
	 * @param offset
	 * @param count
	 */
	@Override
	public void getSubjectClassifyListNotLogin(String subjectClassifyName, int offset, int count,
											   boolean isRefresh) {
		// There is no loading dialog on this request. offset and count go straight to the Model
		// for paging, for example offset 20 and count 10 for the third page of ten.
		mModel.getSubjectClassifyListNotLogin(subjectClassifyName, offset, count)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ReqHandlerObserver<List<SubjectClassifyListBean>>() {
					@Override
					public void onSuccess(List<SubjectClassifyListBean> result) {
						// A null body is replaced by a new empty list, so
						// getSubjectClassifyListSuc always receives a non-null list. The log line,
						// which calls toString on the result, is only reached when the result is
						// not null.
						if (result == null) {
							ArrayList<SubjectClassifyListBean> subjectClassifyBeans = new ArrayList<>();
							if (mView != null) {
								mView.getSubjectClassifyListSuc(subjectClassifyBeans);
							}
						} else {
							LogUtils.d("获取科目分类（未登录） - onSuccess:" + result.toString());
							if (mView != null) {
								mView.getSubjectClassifyListSuc(result);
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
						LogUtils.d("获取科目分类（未登录） - onError：" + message);
						if (mView != null) {
							mView.showToast(message);
						}
					}
				});
	}

	/**
	 * 获取科目分类（骨科、消化内科、心血管...）（已登录）
	 *
	 * @param userId
	 * @param subjectClassifyName
	 * @param offset
	 * @param count
	 */
	@Override
	public void getSubjectClassifyListLogin(String userId, String subjectClassifyName,
											int offset, int count, boolean isRefresh) {
		// The flow matches the not-logged-in list, with userId added to the Model request; null
		// results are replaced by an empty list in the same way.
		mModel.getSubjectClassifyListLogin(userId, subjectClassifyName, offset, count)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ReqHandlerObserver<List<SubjectClassifyListBean>>() {
					@Override
					public void onSuccess(List<SubjectClassifyListBean> result) {
						if (result == null) {
							ArrayList<SubjectClassifyListBean> subjectClassifyBeans = new ArrayList<>();
							if (mView != null) {
								mView.getSubjectClassifyListSuc(subjectClassifyBeans);
							}
						} else {
							LogUtils.d("获取科目分类（已登录） - onSuccess:" + result.toString());
							if (mView != null) {
								mView.getSubjectClassifyListSuc(result);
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
						LogUtils.d("获取科目分类（已登录） - onError：" + message);
						if (mView != null) {
							mView.showToast(message);
						}
					}
				});
	}

	/**
	 * 加入我的课堂
	 *
	 * @param userId
	 * @param buguid
	 */
	@Override
	public void collectCourse(final int position, String userId, String buguid) {
		// position is not sent to the Model. It is captured by the anonymous observer, which is
		// why it must be final, and handed back to collectCourseSuc together with the server's
		// string.
		mModel.collectCourse(userId, buguid)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						if (mView != null) {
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
				.subscribe(new ReqHandlerObserver<String>() {
					@Override
					public void onSuccess(String result) {
						LogUtils.d("加入我的课堂 - onSuccess:" + result);
						if (mView != null) {
							// The raw result string is forwarded unchanged; any interpretation of
							// it is left to the View.
							mView.collectCourseSuc(position, result);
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
						LogUtils.d("加入我的课堂 - onError：" + message);
						if (mView != null) {
							mView.showToast(message);
						}
					}
				});
	}

	/**
	 * 获取用户当前医豆总数
	 *
	 * @param buguid
	 */
	@Override
	public void getActualCount(final int position, String buguid) {
		// As with collectCourse, only buguid reaches the Model. position travels through the
		// closure to getActualCountSuc so the reply can be tied to the item that asked for it.
		mModel.getActualCount(buguid)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						if (mView != null) {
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
				.subscribe(new ReqHandlerObserver<ActualCountBean>() {
					@Override
					public void onSuccess(ActualCountBean result) {
						// String concatenation turns a null result into the text "null" here
						// rather than throwing, so the log line is safe either way.
						LogUtils.d("获取用户当前医豆总数 - onSuccess:" + result);
						if (mView != null) {
							mView.getActualCountSuc(position, result);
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
						LogUtils.d("获取用户当前医豆总数 - onError：" + message);
						if (mView != null) {
							mView.showToast(message);
						}
					}
				});
	}

	/**
	 * 购买课程
	 *
	 * @param userId
	 * @param buguid
	 */
	@Override
	public void buyCourse(String userId, String buguid) {
		// No position is involved; the result string goes to buyCourseSuc as received. The loading
		// dialog covers the whole request, from subscribe until the stream ends.
		mModel.buyCourse(userId, buguid)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						if (mView != null) {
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
				.subscribe(new ReqHandlerObserver<String>() {
					@Override
					public void onSuccess(String result) {
						LogUtils.d("购买课程 - onSuccess:" + result);
						if (mView != null) {
							mView.buyCourseSuc(result);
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
						LogUtils.d("购买课程 - onError：" + message);
						if (mView != null) {
							mView.showToast(message);
						}
					}
				});
	}
}
