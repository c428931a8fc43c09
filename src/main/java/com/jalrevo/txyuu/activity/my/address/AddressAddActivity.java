/*
 * Lets the user enter a recipient, phone number, region and detail address, and submits them as a
 * new address through the presenter. The region can come from two sources that share the province,
 * city and area fields: a single high-accuracy location fix, or a three-level picker. The picker's
 * lists are fetched once through the presenter and built in getAllRegionSuc. A fix from the start
 * made in initValues fills the form directly, while any later fix, or a denied permission, leads
 * to showPicker, which preselects the rows matching the located names. A picker choice overwrites
 * those fields, and headOperate sends them with the typed text.
 */
package com.jalrevo.txyuu.activity.my.address;

import android.Manifest;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.txyuu.BaseActivity;
import com.jalrevo.txyuu.BaseHeadView;
import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.AllRegionBean;
import com.jalrevo.txyuu.contract.AddressAddContract;
import com.jalrevo.txyuu.model.AddressAddModel;
import com.jalrevo.txyuu.presenter.AddressAddPresenter;
import com.jalrevo.txyuu.utils.CheckUtils;
import com.jalrevo.txyuu.utils.FilterUtils;
import com.jalrevo.txyuu.utils.HeaderUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.utils.KeyBoardUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.PermissionUtils;
import wzp.libs.utils.StringUtils;

@Route(path = "/activity/address_add")
public class AddressAddActivity extends BaseActivity<AddressAddPresenter> implements AddressAddContract.View,
        OnOptionsSelectListener {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.checkbox_default_address)
    CheckBox checkbox_default_address;

    /**
     * name, phone and address are read from the form only at submit; detailAddress also holds the
     * located street text between a fix and a later picker choice.
     */
    private String name, phone, address, detailAddress;
    /**
     * Set by a successful fix and overwritten by each picker choice; these fields, not the
     * tv_address text, are what addMyAddress receives.
     */
    private String province, city, area;
    /**
     * Value of the "ACTIVITY_INT" extra, 0 when absent; at submit a 0 forces isDefault to 1.
     */
    private int size;
    /**
     * Rows of the picker's first column. The list stays empty until getAllRegionSuc fills it, and
     * showPicker treats an empty list as the signal to fetch.
     */
    private List<AllRegionBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(j)
     * holds the district names of city j within it, so all three lists stay index-aligned with
     * options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Rows preselected when the picker opens. They are set only by name matches and never reset,
     * so an index from an earlier match can remain.
     */
    private int locationOptions1, locationOptions2, locationOptions3;
    /**
     * Mirrors the checkbox: 1 when ticked, 0 otherwise.
     */
    private int isDefault = 0;

    /**
     * True only while the first location result after an already-granted start is pending. That
     * result fills the fields when the fix succeeds, and every later result opens the picker instead.
     */
    private boolean isGrantedLocation;
    /**
     * Created in initValues, which must run before initListener attaches the listener to it;
     * released in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    protected AddressAddPresenter initPresenter() {
        return new AddressAddPresenter(new AddressAddModel(), this);
    }

    @Override
    protected void initView() {
        bHeadView = new BaseHeadView(this, 1);
        bHeadView.setTitle(getString(R.string.add_address));
        bHeadView.setRightTv(getString(R.string.save));
    }

    @Override
    protected void initValues() {
        size = getIntent().getIntExtra("ACTIVITY_INT", 0);
        et_detail_address.setFilters(new InputFilter[]{FilterUtils.getInputFilter(mContext)});
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        // One-shot mode with address data means each startLocation call delivers a single result
        // that carries province, city, district and street.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        // Location starts here only if permission was already granted. No request is made on open,
        // so a denial here never opens the picker.
        if (PermissionUtils.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            isGrantedLocation = true;
            startLocation();
        }
    }

    @Override
    protected void initListener() {
        checkbox_default_address.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isDefault = 1;
            } else {
                isDefault = 0;
            }
        });
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permission is missing, it is requested. A grant starts location, and because
                // isGrantedLocation is false the result opens the picker. A denial opens the
                // picker at once with whatever names are stored.
                if (!PermissionUtils.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION).callBack(new PermissionUtils.PermissionCallBack() {
                        @Override
                        public void onGranted(PermissionUtils permissionUtils) {
                            startLocation();
                        }

                        @Override
                        public void onDenied(PermissionUtils permissionUtils) {
                            showPicker();
                        }
                    }).request(mContext);
                } else {
                    // Unless the startup fix is still pending, this result reaches the picker
                    // branch, and the picker preselects the located region.
                    startLocation();
                }
            }
        });
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Province, city, area and detailAddress keep their previous values when the fix
                // fails. The picker branch below still runs with those values.
                if (null != location) {
                    //解析定位结果
                    if (location.getErrorCode() == 0) {
                        province = location.getProvince();
                        city = location.getCity();
                        area = location.getDistrict();
                        String street = location.getStreet();
                        String streetNum = location.getStreetNum();
                        String floor = location.getFloor();
                        String poiName = location.getPoiName();
                        // The street, number, floor and POI name are joined with a fixed connector
                        // and kept, so that onOptionsSelect can restore this text when the same
                        // region is picked.
                        detailAddress = street + streetNum + floor + "靠近" + poiName;
                        String address = location.getAddress();
                        LogUtils.d("定位---province:" + province + ",city:" + city + ",district:" + area + ",address:" + address
                                + ",street:" + street + ",streetNum:" + streetNum + ",floor:" + floor);
                    } else {
                        //定位失败
                        LogUtils.d("location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                    if (isGrantedLocation) {
                        if (location.getErrorCode() == 0) {
                            // The region text is the three names joined without separators; for
                            // example "A", "B" and "C" give "ABC".
                            tv_address.setText(province + city + area);
                            tv_address.setTextColor(mContext.getResources().getColor(R.color.tv_42));
                            et_detail_address.setText(detailAddress);
                        }
                        // Cleared even after a failed fix, so every later result goes to the
                        // picker.
                        isGrantedLocation = false;
                    } else {
                        showPicker();
                    }

                }
            }
        });
    }

    /**
     * Hides the keyboard, then takes one of two paths. On the first open it fetches regions, and
     * getAllRegionSuc shows the picker. Once regions are loaded it recomputes the preselected rows
     * by scanning every province, city and district for names equal to province, city and area.
     */
    private void showPicker() {
        if (KeyBoardUtils.isSoftInputVisible(this)) {
            KeyBoardUtils.closeKeybord(this);
        }
        if (options1Items == null || options1Items.size() == 0) {
            mPresenter.getAllRegion();
        } else {
            for (int i = 0; i < options1Items.size(); i++) {
                String sheng = options1Items.get(i).getName();
                if (!StringUtils.isEmpty(province)) {
                    if (province.equals(sheng)) {
                        locationOptions1 = i;
                    }
                }
                for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                    String shi = options1Items.get(i).getCity().get(j).getName();
                    //选项2
                    if (!StringUtils.isEmpty(city)) {
                        // A city index counts only inside the matching province, so a city of the
                        // same name under another province does not move the selection.
                        if (city.equals(shi) && TextUtils.equals(province, sheng)) {
                            locationOptions2 = j;
                        }
                    }
                    // The null check in the loop condition skips cities that have no district
                    // list.
                    for (int k = 0; options1Items.get(i).getCity().get(j).getDistrict() != null && k < options1Items.get(i).getCity().get(j).getDistrict().size(); k++) {
                        String qu = options1Items.get(i).getCity().get(j).getDistrict().get(k).getName();
                        //选项3
                        if (!StringUtils.isEmpty(area)) {
                            if (area.equals(qu) && TextUtils.equals(city, shi) && TextUtils.equals(province, sheng)) {
                                locationOptions3 = k;
                            }
                        }
                    }
                }
            }
            showPickerView();
        }
    }

    /**
     * The option is applied before every start, so the one-shot, high-accuracy and address
     * settings hold for each call.
     */
    private void startLocation() {
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_add;
    }

    @Override
    public void headOperate(int operate) {
        switch (operate) {
            case -9102:
                finish();
                break;
            case -9103:
                name = et_name.getText().toString();
                phone = et_phone.getText().toString();
                address = tv_address.getText().toString();
                detailAddress = et_detail_address.getText().toString();
                // Example: when opened without the extra, size is 0, so isDefault is sent as 1
                // even if the checkbox is unticked.
                if (size == 0) {
                    isDefault = 1;
                }
                // The address text only feeds the check. The request gets province, city and area
                // from the fix or the picker, and these stay null if neither has run.
                if (CheckUtils.checkAddAddress(mContext, name, phone, address, detailAddress)) {
                    mPresenter.addMyAddress(HeaderUtils.getHeader(), name, phone, province, city, area, detailAddress, isDefault);
                }
                break;
        }
    }

    @Override
    public void getAllRegionSuc(List<AllRegionBean> allRegionItems) {
        options1Items = allRegionItems;
        for (int i = 0; i < options1Items.size(); i++) {
            String sheng = options1Items.get(i).getName();
            if (!StringUtils.isEmpty(province)) {
                if (province.equals(sheng)) {
                    locationOptions1 = i;
                }
            }
            ArrayList<String> options2Item = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Item = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                String shi = options1Items.get(i).getCity().get(j).getName();
                options2Item.add(shi);//添加选项二集的数据
                //选项2
                if (!StringUtils.isEmpty(city)) {
                    if (city.equals(shi) && TextUtils.equals(province, sheng)) {
                        locationOptions2 = j;
                    }
                }
                ArrayList<String> options3Item_three = new ArrayList<>();
                // A city with no districts gets one empty entry so the third column still has a
                // row. For example, cities X (districts p, q) and Y (none) give [["p","q"],[""]].
                if (options1Items.get(i).getCity().get(j).getDistrict() == null || options1Items.get(i).getCity().get(j).getDistrict().size() == 0) {
                    options3Item_three.add("");
                } else {
                    for (int k = 0; k < options1Items.get(i).getCity().get(j).getDistrict().size(); k++) {
                        String qu = options1Items.get(i).getCity().get(j).getDistrict().get(k).getName();
                        options3Item_three.add(qu);
                        //选项3
                        if (!StringUtils.isEmpty(area)) {
                            if (area.equals(qu) && TextUtils.equals(city, shi) && TextUtils.equals(province, sheng)) {
                                locationOptions3 = k;
                            }
                        }
                    }
                }
                options3Item.add(options3Item_three);
            }
            // Appended in province order, so index i of options2Items and options3Items describes
            // options1Items.get(i).
            options2Items.add(options2Item);
            options3Items.add(options3Item);
        }
        showPickerView();
    }

    /**
     * 选择省、市、区
     */
    private void showPickerView() {// 弹出选择器
        // Guards the case where the fetch returned an empty list.
        if (options1Items == null || options1Items.size() == 0) {
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, this)
                .setTitleText("")//标题
                .setSubmitText("确认")//确定按钮文字
                .setDividerColor(mContext.getResources().getColor(R.color.line_c2))//设置分割线的颜色
                .setTextColorCenter(mContext.getResources().getColor(R.color.tv_42))//设置选中项文字颜色
                .setTextColorOut(mContext.getResources().getColor(R.color.tv_99))//设置没选中项文字颜色
                .setContentTextSize(15)//设置滚轮文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setLineSpacingMultiplier(3)//设置两横线之间的间隔倍数
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .build();
        // A failing preselect is caught below.
        pickerView.setPicker(options1Items, options2Items, options3Items);
        // City and district indices are matched only under the located province and city, but
        // indices kept from an earlier open may not exist under the chosen province. On any
        // exception the picker starts at the first entries.
        try {
            pickerView.setSelectOptions(locationOptions1, locationOptions2, locationOptions3);//设置默认选中项
        } catch (Exception e) {
            pickerView.setSelectOptions(0, 0, 0);//设置默认选中项
        }
        pickerView.show();
    }

    /**
     * Receives the selected row index of each column, shows the three joined names, and stores
     * them as province, city and area.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = options1Items.get(options1).toString()
                + options2Items.get(options1).get(option2)
                + options3Items.get(options1).get(option2).get(options3);
        tv_address.setText(tx);
        tv_address.setTextColor(mContext.getResources().getColor(R.color.tv_42));
        // This comparison must run before the stored names are overwritten below. Picking the same
        // region as the stored names puts back the stored detailAddress, and any other choice
        // empties the detail field.
        if (options1Items.get(options1).toString().equals(province) && options2Items.get(options1).get(option2).equals(city)
                && options3Items.get(options1).get(option2).get(options3).equals(area)) {
            et_detail_address.setText(detailAddress);
        } else {
            et_detail_address.setText("");
        }
        province = options1Items.get(options1).toString();
        city = options2Items.get(options1).get(option2);
        area = options3Items.get(options1).get(option2).get(options3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending fix and releases the client, so no result reaches this finished
        // screen.
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();//销毁定位客户端。
    }

    @Override
    public void addMyAddressSuc() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        AddressAddActivity.this.finish();
    }
}
