/*
 * Combines what a subject classification screen needs: tab titles, course lists per tab for guests
 * or logged-in users, and collecting, counting and buying courses. The list methods build their
 * parameters with ParamHelper, while collect and buy send the course id as a one-entry CourseId
 * map. Every method returns retrofitService's Observable unchanged.
 */
package com.jalrevo.txyuu.model.college;

import com.jalrevo.txyuu.base.BaseModel;
import com.jalrevo.txyuu.bean.ActualCountBean;
import com.jalrevo.txyuu.bean.BaseBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyListBean;
import com.jalrevo.txyuu.bean.college.SubjectClassifyTabTvBean;
import com.jalrevo.txyuu.contract.college.SubjectClassifyContract;
import com.jalrevo.txyuu.http.ParamHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectClassifyModel extends BaseModel implements SubjectClassifyContract.Model {

    @Override
    public Observable<BaseBean<List<SubjectClassifyTabTvBean>>> getSubjectClassifyTabTv() {
        // Tab titles are fetched without a token, through the same service call that
        // CollegeFragmentModel makes.
        return retrofitService.getSubjectClassifyTabTv();
    }

    @Override
    public Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListNotLogin(String name, int isRefresh, int pageIndex) {
        return retrofitService.getSubjectClassifyListNotLogin(ParamHelper.getSubjectClassifyList(name, isRefresh, pageIndex));
    }

    @Override
    public Observable<BaseBean<List<SubjectClassifyListBean>>> getSubjectClassifyListLogin(String token, String name, int isRefresh, int pageIndex) {
        // The login variant differs from the guest one only by the token. The packed name,
        // isRefresh and pageIndex are identical in both.
        return retrofitService.getSubjectClassifyListLogin(token, ParamHelper.getSubjectClassifyList(name, isRefresh, pageIndex));
    }

    @Override
    public Observable<BaseBean<String>> collectCourse(String token, String Id) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        // collectCourse and buyCourse build identical bodies and differ only in which service call
        // receives them.
        return retrofitService.collectCourse(token, map);
    }

    @Override
    public Observable<BaseBean<ActualCountBean>> getActualCount(String token) {
        return retrofitService.getActualCount(token);
    }

    @Override
    public Observable<BaseBean<String>> buyCourse(String token, String Id) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", Id);
        return retrofitService.buyCourse(token, map);
    }
}
