/*
 * Runs the registration screen. It collects a phone number, an SMS code, a name and a
 * province/city/district, and for the whole-doctor variant (the boolean extra "ACTIVITY_BOOLEAN")
 * also an identity number, a practising id, a GP number, a unit name and a detailed address.
 * Tapping the region row asks for coarse-location permission, takes one AMap fix and then opens a
 * three-level picker; the region list is fetched from the presenter the first time and handed back
 * through dealAllRegion. Text watchers keep one completion flag per field, and these flags decide
 * whether the register button looks and acts enabled. initListener uses mLocationClient, so
 * initValues must have run first.
 */
package com.jalrevo.txyuu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jalrevo.txyuu.contract.RegisterContract;
import com.jalrevo.txyuu.model.RegisterModel;
import com.jalrevo.txyuu.presenter.RegisterPresenter;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.ProUtils;

import java.util.ArrayList;
import java.util.List;

import wzp.libs.function.avatar.TakePicAlbum;
import wzp.libs.utils.KeyBoardUtils;
import wzp.libs.utils.LogUtils;
import wzp.libs.utils.PermissionUtils;
import wzp.libs.utils.StringUtils;
import wzp.libs.utils.ToastUtils;
import wzp.libs.utils.image.ImageConvertUtils;
import wzp.libs.widget.CircleImageView;
import wzp.libs.widget.able.MyTextWatcher;
import wzp.libs.widget.dialog.MultiChooseOperateDialog;

/**
 * 功能：注册界面
 */
@Route(path = "/activity/register")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, OnOptionsSelectListener {
    private static final String TAG = "RegisterActivity";
    @BindView(R.id.ar_avatar_relative)
    RelativeLayout ar_avatar_relative;
    @BindView(R.id.ar_iv_avatar)
    CircleImageView ar_iv_avatar;
    @BindView(R.id.ar_tv_location_address)
    TextView ar_tv_location_address;
    @BindView(R.id.ar_relative_address)
    RelativeLayout ar_relative_address;
    @BindView(R.id.ar_tv_region)
    TextView ar_tv_region;
    @BindView(R.id.ar_et_phone)
    EditText ar_et_phone;
    @BindView(R.id.ar_et_code)
    EditText ar_et_code;
    @BindView(R.id.ar_et_name)
    EditText ar_et_name;
    @BindView(R.id.ar_et_identity)
    EditText ar_et_identity;
    @BindView(R.id.ar_et_practisingid)
    EditText ar_et_practisingid;
    @BindView(R.id.ar_et_gpnumber)
    EditText ar_et_gpnumber;
    @BindView(R.id.ar_et_unitname)
    EditText ar_et_unitname;
    @BindView(R.id.ar_tv_get_code)
    TextView ar_tv_get_code;
    @BindView(R.id.register_protocol)
    TextView register_protocol;
    @BindView(R.id.ar_btn_register)
    Button ar_btn_register;
    @BindView(R.id.register_hint)
    TextView register_hint;

    /**
     * Holds the doctor-only inputs; initView shows it only when isWDoctor is true.
     */
    @BindView(R.id.whole_doctor_linear)
    LinearLayout whole_doctor_linear;
    @BindView(R.id.register_detail_address)
    RelativeLayout register_detail_address;
    @BindView(R.id.ar_checkbox)
    CheckBox ar_checkbox;
    @BindView(R.id.ar_et_detail_address)
    EditText ar_et_detail_address;
    /**
     * Each delete icon is shown while its field has text and hidden when the field becomes empty.
     */
    @BindView(R.id.ar_iv_delete_phone)
    ImageView ar_iv_delete_phone;
    @BindView(R.id.ar_iv_delete_code)
    ImageView ar_iv_delete_code;
    @BindView(R.id.ar_iv_delete_name)
    ImageView ar_iv_delete_name;
    @BindView(R.id.ar_iv_delete_identity)
    ImageView ar_iv_delete_identity;
    @BindView(R.id.ar_iv_delete_practisingid)
    ImageView ar_iv_delete_practisingid;
    @BindView(R.id.ar_iv_delete_gpnumber)
    ImageView ar_iv_delete_gpnumber;
    @BindView(R.id.ar_iv_delete_unitname)
    ImageView ar_iv_delete_unitname;
    @BindView(R.id.ar_iv_delete_detail_address)
    ImageView ar_iv_delete_detail_address;
    /**
     * The form values below are copied from the EditTexts when a button is tapped, not as the user
     * types.
     */
    private String phone;
    private String code;
    private String name;
    /**
     * These start as the AMap fix's province, city and district. A picker choice then overwrites
     * them. They are sent to register and used to find the picker's default selection.
     */
    private String province;
    private String city;
    private String area;
    /**
     * This is the default avatar address until uploadImageSuc replaces it with the uploaded
     * image's address.
     */
    private String headUrl = "http://img.example/img/defaultHead.png";
    /**
     * For doctors this is first built from the location fix, then set from the detail field on
     * submit. For other users it stays "" and is sent empty.
     */
    private String inDetail = "";
    /**
     * Identity and practising id start as "" and are read only for doctors, so other users send
     * empty strings. gPNumber and practiceUnitName stay null for them.
     */
    private String itentity = "";
    private String practisingid = "";
    private String gPNumber;
    private String practiceUnitName;
    /**
     * Passed unchanged as the second argument of getCheckCode; this class never reassigns it.
     */
    private int type = 1;
    /**
     * Parallel picker data: options2Items.get(i) lists the city names of province i, and
     * options3Items.get(i).get(m) lists the district names of city m in that province.
     */
    private List<AllRegionBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Default wheel positions for the picker, found by matching province, city and area against
     * the region names.
     */
    private int locationOptions1;
    private int locationOptions2;
    private int locationOptions3;
    private boolean isWDoctor;//标识是否是全科医生
    /**
     * Each flag is true while its field is non-empty. isRegionFull is set once a picker choice is
     * made and is never cleared in this class.
     */
    private boolean isPhoneFull;
    private boolean isCodeFull;
    private boolean isNameFull;
    private boolean isRegionFull;

    private boolean isIdentityFull;//身份证号码
    private boolean isPractisFull;//执业资格证号
    private boolean isGPnumberFull;
    private boolean isUnitnameFull;//执业单位名称
    private boolean isDetailAddressFull;//详细地址

    /**
     * Mirrors the terms checkbox; register submits only while this is true.
     */
    private boolean isCheckedTerms = false;//用户协议勾选

    /**
     * 功能：高德SDK获取设备当前位置信息
     */
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    /**
     * Pairs a new model with this view, so presenter results come back through the
     * RegisterContract.View callbacks below.
     */
    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter(new RegisterModel(), this);
    }

    @Override
    protected void initView() {
        // Builds the title bar. Its head actions arrive at headOperate.
        bHeadView = new BaseHeadView(this, 0);
        bHeadView.setTitle(getString(R.string.register));

        // A missing extra yields false, so the plain form without doctor fields is shown.
        isWDoctor = getIntent().getBooleanExtra("ACTIVITY_BOOLEAN", false);
        LogUtils.d("是否是全科医生：" + isWDoctor);
        if (isWDoctor) {
            whole_doctor_linear.setVisibility(View.VISIBLE);
            register_detail_address.setVisibility(View.VISIBLE);
            register_hint.setText("请填写真实信息便于审核，注册后系统将在1个工作日内以短信方式告知注册结果！");
            ar_tv_location_address.setVisibility(View.VISIBLE);
            ar_tv_region.setText("请选择执业单位所在地址");
        } else {
            whole_doctor_linear.setVisibility(View.GONE);
            register_detail_address.setVisibility(View.GONE);
            register_hint.setText("原始登录密码为手机号码末6位数");
            ar_tv_location_address.setVisibility(View.GONE);
            ar_tv_region.setText("请选择地址");
        }
    }

    /**
     * Creates the location client and its options once. startLocation applies the options before
     * each start, and setOnceLocation(true) means each start delivers a single fix.
     */
    @Override
    protected void initValues() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
    }

    @Override
    public void headOperate(int operate) {
        // Any head-bar action closes the screen.
        finish();
    }

    @Override
    protected void initListener() {
        ar_avatar_relative.setOnClickListener(view -> new MultiChooseOperateDialog.Builder(mContext)
                .setOnChooseClickListener(which -> {
                    // Choice 1 opens the camera, choice 2 the album, and any other value does
                    // nothing. Both write to the same cached avatar file, which reaches the
                    // listener set at the end of initListener through onActivityResult.
                    if (which == 1) {
                        TakePicAlbum.cameraSwitch(mContext, true, ProUtils.getCache(mContext, ProUtils.UHEAD_PATH, "txyuu_avatar.png"));
                    } else if (which == 2) {
                        TakePicAlbum.cameraSwitch(mContext, false, ProUtils.getCache(mContext, ProUtils.UHEAD_PATH, "txyuu_avatar.png"));
                    }
                }).create().showDialog());

        //获取验证码
        ar_tv_get_code.setOnClickListener(view -> {
            // The phone is re-read at tap time and must be non-empty and pass isTelFormat before a
            // code is requested. The presenter then drives the countdown through updateSendTv.
            phone = ar_et_phone.getText().toString();
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "请输入手机号码");
                return;
            }
            if (!StringUtils.isTelFormat(phone)) {
                ToastUtils.showToast(mContext, "请输入正确的手机号码");
                return;
            }
            mPresenter.getCheckCode(phone, type);
        });

        // The picker opens either way. With permission it opens after the location callback; if
        // permission is denied, showView opens it straight away with no located default.
        ar_relative_address.setOnClickListener(view -> {
            //判断是否具有定位权限
            if (!PermissionUtils.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION")) {
                //请求权限
                PermissionUtils
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .callBack(new PermissionUtils.PermissionCallBack() {
                            @Override
                            public void onGranted(PermissionUtils permissionUtils) {
                                startLocation();
                            }

                            @Override
                            public void onDenied(PermissionUtils permissionUtils) {
                                showView();
                            }
                        })
                        .request(mContext);
            } else {
                //具有权限，获取定位信息
                startLocation();
            }
        });

        //点击注册按钮
        ar_btn_register.setOnClickListener(view -> {
            // Android does not deliver this click while setRegisterUnEnable has disabled the
            // button. Once the click arrives, the terms checkbox is the only check made here.
            if (isCheckedTerms) {
                phone = ar_et_phone.getText().toString();
                code = ar_et_code.getText().toString();
                name = ar_et_name.getText().toString();

                // Doctor-only fields are read here. For other users the earlier values are kept:
                // "" for identity, practising id and detail, and null for the GP number and unit
                // name.
                if (isWDoctor) {
                    itentity = ar_et_identity.getText().toString();
                    practisingid = ar_et_practisingid.getText().toString();
                    gPNumber = ar_et_gpnumber.getText().toString();
                    practiceUnitName = ar_et_unitname.getText().toString();
                    inDetail = ar_et_detail_address.getText().toString();
                }
                LogUtils.d("身份证号码：" + itentity);
                // The argument order must match the presenter's register parameters exactly.
                // headUrl may still be the default if the upload has not returned.
                mPresenter.register(
                        phone
                        , headUrl
                        , name
                        , province
                        , city
                        , area
                        , inDetail
                        , itentity
                        , practisingid
                        , isWDoctor
                        , gPNumber
                        , practiceUnitName
                        , code);
                LogUtils.d(TAG,
                        "注册参数——phone:" + phone +
                                ",headUrl:" + headUrl +
                                ",name:" + name +
                                ",province:" + province +
                                ",city:" + city +
                                ",area:" + area);
            } else {
                ToastUtils.showToast(mContext, "请勾选同意服务使用协议");
            }
        });

        //注册协议勾选
        ar_checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> isCheckedTerms = isChecked);

        // Every watcher follows the same pattern. Non-empty text shows the delete icon, sets the
        // field's flag and enables the button if all other required flags are set; doctors also
        // need the five doctor flags. Empty text clears the flag and disables the button. The
        // button is enabled only by the change that completes the set.
        ar_et_phone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_phone.setVisibility(View.VISIBLE);
                    isPhoneFull = true;
                    if (isCodeFull && isNameFull && isRegionFull) {
                        if (isWDoctor) {
                            if (isIdentityFull && isPractisFull && isGPnumberFull && isUnitnameFull && isDetailAddressFull) {
                                setRegisterEnable();
                            }
                        } else {
                            setRegisterEnable();
                        }
                    }
                } else {
                    ar_iv_delete_phone.setVisibility(View.GONE);
                    isPhoneFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        // setText("") fires the watcher above, which also clears isPhoneFull and disables the
        // button.
        ar_iv_delete_phone.setOnClickListener(view -> {
            ar_et_phone.setText("");
            ar_iv_delete_phone.setVisibility(View.GONE);
        });

        ar_et_code.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_code.setVisibility(View.VISIBLE);
                    isCodeFull = true;
                    // Same pattern as the phone watcher, with the code's own flag left out of the
                    // check.
                    if (isPhoneFull && isNameFull && isRegionFull) {
                        if (isWDoctor) {
                            if (isIdentityFull && isPractisFull && isGPnumberFull && isUnitnameFull && isDetailAddressFull) {
                                setRegisterEnable();
                            }
                        } else {
                            setRegisterEnable();
                        }
                    }
                } else {
                    ar_iv_delete_code.setVisibility(View.GONE);
                    isCodeFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        ar_iv_delete_code.setOnClickListener(view -> {
            ar_et_code.setText("");
            ar_iv_delete_code.setVisibility(View.GONE);
        });

        ar_et_name.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_name.setVisibility(View.VISIBLE);
                    isNameFull = true;
                    // Same pattern, checking phone, code and region before the doctor flags.
                    if (isPhoneFull && isCodeFull && isRegionFull) {
                        if (isWDoctor) {
                            if (isIdentityFull && isPractisFull && isGPnumberFull && isUnitnameFull && isDetailAddressFull) {
                                setRegisterEnable();
                            }
                        } else {
                            setRegisterEnable();
                        }
                    }
                } else {
                    ar_iv_delete_name.setVisibility(View.GONE);
                    isNameFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        ar_iv_delete_name.setOnClickListener(view -> {
            ar_et_name.setText("");
            ar_iv_delete_name.setVisibility(View.GONE);
        });

        // The doctor-only watchers test all eight other flags directly without checking isWDoctor,
        // because these fields are visible only for doctors.
        ar_et_identity.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_identity.setVisibility(View.VISIBLE);
                    isIdentityFull = true;

                    if (isPhoneFull && isCodeFull && isNameFull && isPractisFull && isGPnumberFull && isUnitnameFull && isRegionFull && isDetailAddressFull) {
                        setRegisterEnable();
                    }
                } else {
                    ar_iv_delete_identity.setVisibility(View.GONE);
                    isIdentityFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        ar_iv_delete_identity.setOnClickListener(view -> {
            ar_et_identity.setText("");
            ar_iv_delete_identity.setVisibility(View.GONE);
        });

        // Same doctor-only pattern as the identity watcher, with the practising-id flag left out
        // of the check.
        ar_et_practisingid.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_practisingid.setVisibility(View.VISIBLE);
                    isPractisFull = true;

                    if (isPhoneFull && isCodeFull && isNameFull && isIdentityFull && isGPnumberFull && isUnitnameFull && isRegionFull && isDetailAddressFull) {
                        setRegisterEnable();
                    }
                } else {
                    ar_iv_delete_practisingid.setVisibility(View.GONE);
                    isPractisFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        ar_iv_delete_practisingid.setOnClickListener(view -> {
            ar_et_practisingid.setText("");
            ar_iv_delete_practisingid.setVisibility(View.GONE);
        });

        // Same doctor-only pattern, with the GP-number flag left out of the check.
        ar_et_gpnumber.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_gpnumber.setVisibility(View.VISIBLE);
                    isGPnumberFull = true;

                    if (isPhoneFull && isCodeFull && isNameFull && isIdentityFull && isPractisFull && isUnitnameFull && isRegionFull && isDetailAddressFull) {
                        setRegisterEnable();
                    }
                } else {
                    ar_iv_delete_gpnumber.setVisibility(View.GONE);
                    isGPnumberFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        ar_iv_delete_gpnumber.setOnClickListener(view -> {
            ar_et_gpnumber.setText("");
            ar_iv_delete_gpnumber.setVisibility(View.GONE);
        });

        // Same doctor-only pattern, with the unit-name flag left out of the check.
        ar_et_unitname.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_unitname.setVisibility(View.VISIBLE);
                    isUnitnameFull = true;

                    if (isPhoneFull && isCodeFull && isNameFull && isIdentityFull && isPractisFull && isGPnumberFull && isRegionFull && isDetailAddressFull) {
                        setRegisterEnable();
                    }
                } else {
                    ar_iv_delete_unitname.setVisibility(View.GONE);
                    isUnitnameFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        ar_iv_delete_unitname.setOnClickListener(view -> {
            ar_et_unitname.setText("");
            ar_iv_delete_unitname.setVisibility(View.GONE);
        });

        // Same doctor-only pattern. The field can also be filled by onOptionsSelect, which fires
        // this watcher as well.
        ar_et_detail_address.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ar_iv_delete_detail_address.setVisibility(View.VISIBLE);
                    isDetailAddressFull = true;

                    if (isPhoneFull && isCodeFull && isNameFull && isIdentityFull && isPractisFull && isGPnumberFull && isRegionFull && isUnitnameFull) {
                        setRegisterEnable();
                    }
                } else {
                    ar_iv_delete_detail_address.setVisibility(View.GONE);
                    isDetailAddressFull = false;
                    setRegisterUnEnable();
                }
            }
        });
        ar_iv_delete_detail_address.setOnClickListener(view -> {
            ar_et_detail_address.setText("");
            ar_iv_delete_detail_address.setVisibility(View.GONE);
        });

        // Opens the registration protocol page through the router helper.
        register_protocol.setOnClickListener(view -> ARouterUtils.toRegisterProtocolActivity());

        // Receives the fix started by startLocation. A null location does nothing at all. Error
        // code 0 means success; any other code only logs, but showView still runs, so the picker
        // opens with the old defaults.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        province = location.getProvince();
                        city = location.getCity();
                        area = location.getDistrict();
                        // For doctors the detail is joined as street + number + floor + "靠近" + POI
                        // name; for example "Road", "8", "" and "Park" give "Road8靠近Park".
                        if (isWDoctor) {//判断是否是全科医生如果是才获取详细地址
                            String street = location.getStreet();//街道
                            String streetNum = location.getStreetNum();//门牌号
                            String floor = location.getFloor();
                            String poiName = location.getPoiName();//兴趣点
                            inDetail = street + streetNum + floor + "靠近" + poiName;
                        }
                        LogUtils.d("定位---province:" + province + ",city:" + city + ",district:" + area);
                    } else {
                        //定位失败
                        LogUtils.d("location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }

                    showView();
                }
            }
        });
        // Shows a preview when the file decodes to a bitmap; the upload is attempted even if
        // decoding fails. The resulting address comes back through uploadImageSuc.
        TakePicAlbum.setOnGetAvatarListener(file -> {
            Bitmap bitmap = ImageConvertUtils.fileToBitmap(file);
            if (bitmap != null) {
                ar_iv_avatar.setImageBitmap(bitmap);
            }
            mPresenter.uploadImage(file.getAbsolutePath());
        });
    }

    /**
     * 功能：设置注册按钮可点击;
     */
    private void setRegisterEnable() {
        // Green background and white text signal the enabled state; setEnabled makes the button
        // accept clicks.
        ar_btn_register.setBackgroundResource(R.drawable.bg_shape_green7);
        ar_btn_register.setTextColor(mContext.getResources().getColor(R.color.white));
        ar_btn_register.setEnabled(true);
    }

    /**
     * 功能：设置注册按钮不可点击;
     */
    private void setRegisterUnEnable() {
        // Grey background and grey text, and clicks are no longer delivered.
        ar_btn_register.setBackgroundResource(R.drawable.bg_shape_gray12);
        ar_btn_register.setTextColor(mContext.getResources().getColor(R.color.tv_99));
        ar_btn_register.setEnabled(false);
    }

    /**
     * Reapplies the options before each start. The result arrives at the listener set in
     * initListener.
     */
    final void startLocation() {
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Hides the keyboard so the picker is not covered. With no region data yet, it asks the
     * presenter, and dealAllRegion builds the lists and shows the picker. Otherwise it recomputes
     * the default indices from the current province, city and area, which may have changed since
     * the lists were built.
     */
    final void showView() {
        if (KeyBoardUtils.isSoftInputVisible(this)) {//如果软键盘弹出来，就关闭键盘
            KeyBoardUtils.closeKeybord(this);
        }
        //当省市区集合为空时，执行网络请求，得到全国省市区的集合
        if (options1Items == null || options1Items.size() == 0) {
            mPresenter.getAllRegion();
        } else {
            // Positions are found by name. locationOptions2 and locationOptions3 take the index of
            // the matching city or district under the located province and city. A level with no
            // match keeps its earlier value, which is 0 on first use.
            for (int i = 0; i < options1Items.size(); i++) {
                String options1Name = options1Items.get(i).getName();
                if (!StringUtils.isEmpty(province) && province.equals(options1Name)) {
                    //当前省的条目位置值
                    locationOptions1 = i;
                }
                for (int m = 0; m < options1Items.get(i).getCity().size(); m++) {
                    String options2Name = options1Items.get(i).getCity().get(m).getName();
                    // The province check keeps a same-named city under another province from
                    // setting the index; the district check below also requires the city to match.
                    if (!StringUtils.isEmpty(city) && city.equals(options2Name) && TextUtils.equals(province, options1Name)) {
                        //当前市的条目位置值
                        locationOptions2 = m;
                    }
                    // Cities with a null district list are skipped by the loop condition.
                    for (int n = 0; options1Items.get(i).getCity().get(m).getDistrict() != null && n < options1Items.get(i).getCity().get(m).getDistrict().size(); n++) {
                        String options3Name = options1Items.get(i).getCity().get(m).getDistrict().get(n).getName();
                        if (!StringUtils.isEmpty(area) && area.equals(options3Name) && TextUtils.equals(city, options2Name) && TextUtils.equals(province, options1Name)) {
                            //当前区的条目位置值
                            locationOptions3 = n;
                        }
                    }
                }
            }
            showPickerView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the camera or album result to TakePicAlbum, which hands the file to the avatar
        // listener.
        TakePicAlbum.onActivityResult(mContext, requestCode, resultCode, data);
    }

    /**
     * 功能：上传头像后返回的网络连接；
     *
     * @param headUrl
     */
    @Override
    public void uploadImageSuc(String headUrl) {
        // Any register tap before this callback still sends the default avatar address.
        this.headUrl = headUrl;
    }

    /**
     * 功能：获取验证码刷新界面
     *
     * @param flag
     * @param timeStamp
     */
    @Override
    public void updateSendTv(boolean flag, String timeStamp) {
        // flag controls whether another code can be requested; the label shows the value given
        // with "秒" appended, e.g. "59" becomes "59秒".
        ar_tv_get_code.setEnabled(flag);
        ar_tv_get_code.setText(timeStamp + "秒");
    }

    /**
     * 功能：获取全国地址页面；
     *
     * @param options1Items
     */
    @Override
    public void dealAllRegion(List<AllRegionBean> options1Items) {
        // Keeps the beans for column one and builds the city and district name lists in the same
        // pass that finds the located indices, then opens the picker.
        this.options1Items = options1Items;
        //解析数据整理成需要的格式数据
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            String options1Name = options1Items.get(i).getName();
            if (!StringUtils.isEmpty(province) && province.equals(options1Name)) {
                //当前省的条目位置值
                locationOptions1 = i;
            }
            ArrayList<String> options2Items_m = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> options3Items_m = new ArrayList<>();//该省各城市的地区列表（第三级）

            for (int m = 0; m < options1Items.get(i).getCity().size(); m++) {//遍历该省份的所有城市
                String options2Name = options1Items.get(i).getCity().get(m).getName();
                options2Items_m.add(options2Name);
                if (!StringUtils.isEmpty(city) && city.equals(options2Name) && TextUtils.equals(province, options1Name)) {
                    //当前市的条目位置值
                    locationOptions2 = m;
                }
                //该城市的所有地区列表
                ArrayList<String> options3Items_m_m = new ArrayList<>();
                // A city with no districts gets one "" entry, so the third column has one row and
                // index 0 stays valid.
                if (options1Items.get(i).getCity().get(m).getDistrict() == null || options1Items.get(i).getCity().get(m).getDistrict().size() == 0) {
                    options3Items_m_m.add("");
                } else {
                    for (int n = 0; n < options1Items.get(i).getCity().get(m).getDistrict().size(); n++) {//该城市对应地区所有数据
                        String options3Name = options1Items.get(i).getCity().get(m).getDistrict().get(n).getName();
                        options3Items_m_m.add(options3Name);
                        if (!StringUtils.isEmpty(area) && area.equals(options3Name) && TextUtils.equals(city, options2Name) && TextUtils.equals(province, options1Name)) {
                            //当前区的条目位置值
                            locationOptions3 = n;
                        }
                    }
                }
                options3Items_m.add(options3Items_m_m);
            }
            // The lists are appended, so options2Items.get(i) and options3Items.get(i) line up
            // with options1Items.get(i).
            options2Items.add(options2Items_m);
            options3Items.add(options3Items_m);
        }
        showPickerView();
    }

    /**
     * 功能：选择地址
     */
    private void showPickerView() {
        // Nothing to show until the region list has arrived.
        if (options1Items == null || options1Items.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, this)
                .setTitleText("")
                .setSubmitText("确认")
                .setDividerColor(mContext.getResources().getColor(R.color.line_c2))
                .setTextColorCenter(mContext.getResources().getColor(R.color.tv_42))
                .setTextColorOut(mContext.getResources().getColor(R.color.tv_99))
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setLineSpacingMultiplier(3)
                .setTitleBgColor(Color.WHITE)
                .build();
        // Column one uses the beans, and columns two and three use the parallel name lists built
        // in dealAllRegion.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // The stored indices can be out of range for the chosen province, e.g. city index 5 under
        // a province with three cities. The catch then falls back to the first row of each column.
        try {
            //设置默认选中的三级项目
            pvOptions.setSelectOptions(locationOptions1, locationOptions2, locationOptions3);
        } catch (Exception e) {//如果报错设置为默认的第一条
            pvOptions.setSelectOptions(0, 0, 0);
        }
        pvOptions.show();
    }

    /**
     * 功能：地址条目选择
     *
     * @param options1
     * @param options2
     * @param options3
     * @param v
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = options1Items.get(options1).toString()
                + options2Items.get(options1).get(options2)
                + options3Items.get(options1).get(options2).get(options3);
        ar_tv_region.setText(tx);
        ar_tv_region.setTextColor(mContext.getResources().getColor(R.color.tv_42));

        // Compares the choice with the values still held from the location fix, before they are
        // overwritten. A match restores the located detail address; any other choice clears the
        // detail field.
        if (options1Items.get(options1).toString().equals(province)
                && options2Items.get(options1).get(options2).equals(city)
                && options3Items.get(options1).get(options2).get(options3).equals(area)) {
            //当定位到的市县和选择的市县相同时，直接显示定位地址
            ar_et_detail_address.setText(inDetail);
        } else {
            ar_et_detail_address.setText("");
        }
        // From now on these hold the chosen names, so the next showView preselects this choice.
        province = options1Items.get(options1).toString();
        city = options2Items.get(options1).get(options2);
        area = options3Items.get(options1).get(options2).get(options3);
        LogUtils.d(TAG, "省：" + province + ",市：" + city + ",区：" + area);
        LogUtils.d("options1:" + options1 + ",options2:" + options2 + ",options3:" + options3);
        // Sets the region flag, then runs the same completion check as the text watchers.
        isRegionFull = true;
        if (isPhoneFull && isCodeFull && isNameFull) {
            if (isWDoctor) {
                if (isIdentityFull && isPractisFull && isGPnumberFull && isUnitnameFull && isDetailAddressFull) {
                    setRegisterEnable();
                }
            } else {
                setRegisterEnable();
            }
        }
    }

    /**
     * 功能：注册成功后关闭注册相关页面；
     *
     * @param message
     */
    @Override
    public void registerSuc(String message) {
        // Shows the server message, then closes this screen and RegisterChoiceActivity.
        showToast(message);
        activityManagerUtils.finishSpecifiedActivity(RegisterActivity.class,
                RegisterChoiceActivity.class);
    }

    /**
     * 功能：销毁定位客户端；
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁高德定位客户端，销毁后不可再使用
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
