/*
 * Gathers the pieces of the college home screen as separate requests: banners, the six module
 * icons, public messages, subject classify tab titles and college tab titles. No method uses
 * another's result, so callers can subscribe to each one independently.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.BannerBean;
import com.jalrevo.txyuu.bean.college.CollegeTabTvBean;
import com.jalrevo.txyuu.bean.college.PublicMessageBean;
import com.jalrevo.txyuu.bean.college.SixModuleBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.contract.college.CollegeFragmentContract;

import io.reactivex.Observable;

import java.util.List;

public class CollegeFragmentModel extends BaseModel implements CollegeFragmentContract.Model {
    @Override
    public Observable<BaseBean<List<BannerBean>>> getBannerList(String token) {
        return retrofitService.getBannerList(token);
    }

    /**
     * Unlike banners and public messages, the module icons and the two tab title lists are
     * requested without a token.
     */
    @Override
    public Observable<BaseBean<List<SixModuleBean>>> getSixModuleIcon() {
        return retrofitService.getSixModuleIcon();
    }

    @Override
    public Observable<BaseBean<List<PublicMessageBean>>> getPublicMessage(String token) {
        return retrofitService.getPublicMessage(token);
    }

    @Override
    public Observable<BaseBean<List<SubjectClassifyTabTvBean>>> getSubjectClassifyTabTv() {
        return retrofitService.getSubjectClassifyTabTv();
    }

    @Override
    public Observable<BaseBean<List<CollegeTabTvBean>>> getCollegeTabTv() {
        return retrofitService.getCollegeTabTv();
    }
}
