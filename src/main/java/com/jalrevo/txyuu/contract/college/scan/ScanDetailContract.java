/*
 * Lays out the model, view and presenter roles for reading the details behind a scan key and code,
 * and for signing by QR code with a scan key and a user id.
 */
package com.jalrevo.txyuu.contract.college.scan;

import com.jalrevo.txyuu.base.IBaseModel;
import com.jalrevo.txyuu.base.IBasePresenter;
import com.jalrevo.txyuu.base.IBaseView;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.ScanDetailBean;

import io.reactivex.Observable;

public interface ScanDetailContract {
    interface Model extends IBaseModel{
        Observable<BaseBean<ScanDetailBean>> getScanDetailInfo(String scan_key, String code);
        Observable<BaseBean<String>> qrCodeSign(String scan_key, String user_id);
    }
    interface View extends IBaseView{
        void getScanDetailInfoSuc(ScanDetailBean bean);
        /**
         * Takes no arguments, so the String payload of the qrCodeSign response is not passed to
         * the view through this callback.
         */
        void qrCodeSignSuc();
    }

    interface Presenter extends IBasePresenter{
        void getScanDetailInfo(String scan_key, String code);
        void qrCodeSign(String scan_key, String user_id);
    }
}
