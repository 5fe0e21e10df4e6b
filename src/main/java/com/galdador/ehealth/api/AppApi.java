/*
 * Wraps each server endpoint in an RxJava pipeline. body() or bodyOf() builds the JSON with
 * COMP_ID and, once logged in, USUS_ID taken from the AppContext singleton. request() runs the
 * POST as a blocking call on an io thread and parses the text with fastjson into the given Type.
 * post() then unwraps the Model, while whole() hands over the entire reply, and deliver() moves
 * results to the main thread. The login calls also fill AppContext with the user, members, log and
 * configuration. A single OkHttpClient serves every call in this class, including the geocoder
 * GET.
 */
package com.galdador.ehealth.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.util.TypeUtils;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.response.AdviceNoteResponse;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.response.LoginResponse;
import com.galdador.ehealth.response.PolicyInfoResponse;
import com.galdador.ehealth.response.RBSAmount;
import com.galdador.model.Pharmacy.TpyAccount;
import com.galdador.model.PharmacyRegisterInfo;
import com.galdador.model.PharmacyRegisterResult;
import com.galdador.model.Position.PositionRoot;
import com.galdador.model.TAccountInfo;
import com.galdador.model.TClaimImage;
import com.galdador.model.TClaimInfo;
import com.galdador.model.TClivbaseInfo;
import com.galdador.model.TDutybaseInfo;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TTradeInfo;
import com.galdador.model.TUserInfo;
import com.galdador.model.TVersionInfo;
import com.galdador.model.TargetInfo;
import com.galdador.utils.MD5Utils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Server calls: a JSON POST to {@code <domin>/api/<Name>}; the reply is
 * {"Result":{"ResultCode":0,"ResultDesc":".."},"Model":..}. A code other than 0 reaches onError with
 * ResultDesc, except where the caller reads the whole reply itself.
 */
public class AppApi {
    static {
        // keys on the wire are the field names (USUS_ID, not uSUS_ID) when a bean is sent
        TypeUtils.compatibleWithJavaBean = true;
    }

    /**
     * Eager singleton, so the OkHttpClient below is shared by every call made through getInstance.
     */
    private static final AppApi instance = new AppApi();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();

    public static AppApi getInstance() {
        return instance;
    }

    /**
     * Read at each call, so COMP_ID, USUS_ID and the server address reflect AppContext's state at
     * that moment; AppContext.onCreate must have run first.
     */
    private static AppContext app() {
        return AppContext.getInstance();
    }

    /**
     * Builds CommonResponse<t> at run time by filling the TypeReference's type argument with t.
     * For example, model(list(TargetInfo.class)) yields CommonResponse<List<TargetInfo>>, which
     * lets fastjson type the Model field.
     */
    private static <T> Type model(Type t) {
        return new TypeReference<CommonResponse<T>>(t) {}.getType();
    }

    /**
     * Builds List<c> the same way, for replies whose Model is an array.
     */
    private static <T> Type list(Class<T> c) {
        return new TypeReference<List<T>>(c) {}.getType();
    }

    /** Body with COMP_ID and, once logged in, USUS_ID, followed by the given key/value pairs. */
    private static JSONObject body(Object... kv) {
        JSONObject o = new JSONObject();
        o.put("COMP_ID", app().getCompID());
        if (app().getUserInfo() != null) o.put("USUS_ID", app().getUserInfo().getUSUS_ID());
        // Reads arguments two at a time, key then value. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException. A key
        // equal to COMP_ID or USUS_ID replaces the default. For example, body("CLIM_KY", "7")
        // yields COMP_ID, USUS_ID (if logged in) and CLIM_KY.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** Body with COMP_ID and USUS_ID, followed by the fields of bean (a bean or a JSONObject). */
    private static JSONObject bodyOf(Object bean) {
        JSONObject o = body();
        // The bean's fields, with field names as keys because of the static setting above, are
        // merged last, so a bean field named COMP_ID or USUS_ID overrides the default.
        o.putAll((JSONObject) JSON.toJSON(bean));
        return o;
    }

    /**
     * Only builds the call, so callers choose execute or enqueue; the body is serialized to a JSON
     * string here.
     */
    private okhttp3.Call newCall(String name, Object body) {
        return client.newCall(new Request.Builder().url(app().getHttpUrl() + "api/" + name)
                .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(body))).build());
    }

    /** The parsed reply, on an io thread; a code other than 0 fails with its ResultDesc when checked. */
    private <R> Observable<R> request(String name, Object body, Type type, boolean check) {
        // fromCallable defers the blocking execute until subscription and routes anything thrown,
        // whether network, parse or result-code failure, to onError.
        return Observable.fromCallable(() -> {
            // try-with-resources closes the Response and its body whether parsing succeeds or
            // throws.
            try (Response r = newCall(name, body).execute()) {
                // Parses into whatever Type the caller passes; the unchecked cast to R is only
                // tested where R is used.
                R resp = JSON.parseObject(r.body().string(), type);
                // When check is set, the parsed type must be castable to CommonResponse; the
                // server's ResultDesc becomes the exception message that subscribers such as
                // LoadingSubscriber toast.
                if (check && ((CommonResponse) resp).getResult().getResultCode() != 0) {
                    throw new Exception(((CommonResponse) resp).getResult().getResultDesc());
                }
                return resp;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Observing on the main thread lets subscribers touch views in onNext, onError and
     * onCompleted; subscribe is what starts the request.
     */
    private static <T> void deliver(Observable<T> o, Subscriber<T> s) {
        o.observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    /** Calls whose subscriber gets the Model. */
    private <T> void post(Subscriber<T> s, String name, JSONObject body, Type modelType) {
        // map runs only after the result code has passed the check, so a failing code reaches
        // onError and never onNext.
        deliver(this.<CommonResponse<T>>request(name, body, model(modelType), true).map(CommonResponse::getModel), s);
    }

    /** Calls whose subscriber gets the whole reply. */
    private <T> void whole(Subscriber<T> s, String name, JSONObject body, Type type, boolean check) {
        // The subscriber's type must match the parsed Type; nothing unwraps or converts the reply.
        deliver(this.<T>request(name, body, type, check), s);
    }

    // ---- login (mapped by the AppApiLogin*Lambda classes) ----

    public void login(Subscriber<TUserInfo> s, String userId, String password) {
        // Hashed here, so the request and the stored user carry the MD5 form.
        String md5 = MD5Utils.md5Encode(password);
        // The LoginResponse-to-TUserInfo step comes from AppApiLoginLambda, given this api and the
        // hash; it runs before observeOn, so it runs on the io thread.
        deliver(this.<LoginResponse>request("Login", body("USUS_ID", userId, "USUS_PWD", md5), LoginResponse.class, true)
                .map(AppApiLoginLambda.create(this, md5)), s);
    }

    /**
     * Same request as login, but the password arrives already hashed and is sent as given.
     */
    public void loginNew(Subscriber<TUserInfo> s, String userId, String md5Password) {
        deliver(this.<LoginResponse>request("Login", body("USUS_ID", userId, "USUS_PWD", md5Password), LoginResponse.class, true)
                .map(AppApiLoginNewLambda.create(this, md5Password)), s);
    }

    /**
     * Replaces the user's USUS_PWD with the hash, then stores user, log, members and config in
     * AppContext. After this, every body() call adds USUS_ID.
     */
    TUserInfo saveLogin(String md5Password, LoginResponse response) {
        TUserInfo user = response.getModel();
        user.setUSUS_PWD(md5Password);
        AppContext app = app();
        app.setUserInfo(user);
        app.setLog(response.getLog());
        app.setMemebers(response.getMembers());
        app.setAppConfig(response.getAppConfig());
        // Written to SharedPreferences, so the account-status flag survives a restart, while the
        // user object lives only in memory.
        app.getReference().setACCT_STS(user.getACCT_STS());
        return user;
    }

    TUserInfo saveLoginNew(String md5Password, LoginResponse response) {
        return saveLogin(md5Password, response);
    }

    public void register(Subscriber<TUserInfo> s, TUserInfo user) {
        // Sends the whole user bean; when nobody is logged in, USUS_ID comes only from the bean's
        // own field.
        post(s, "Register", bodyOf(user), TUserInfo.class);
    }

    public void changePassword(Subscriber<String> s, String oldPassword, String newPassword) {
        // Both passwords are hashed with the same MD5Utils call that login uses.
        post(s, "ChangePassword", body("OLD_PWD", MD5Utils.md5Encode(oldPassword), "NEW_PWD", MD5Utils.md5Encode(newPassword)), String.class);
    }

    public void logout(Subscriber<CommonResponse<TUserInfo>> s, String sysvKy) {
        // Read whole and unchecked, so a non-zero result code still reaches onNext and the caller
        // decides what to do.
        whole(s, "Logout", body("SYSV_KY", sysvKy), model(TUserInfo.class), false);
    }

    public void getVersion(Subscriber<TVersionInfo> s) {
        post(s, "GetVersion", body(), TVersionInfo.class);
    }

    // ---- policies and claims ----

    public void getXFPolicyInfo(Subscriber<List<TPolicyInfo>> s, String memeKy) {
        // The subscriber receives what the mapper from AppApiXfPolicyLambda returns for the parsed
        // reply.
        deliver(this.<PolicyInfoResponse>request("GetXFPolicyInfo", body("MEME_KY", memeKy), PolicyInfoResponse.class, true)
                .map(AppApiXfPolicyLambda.create()), s);
    }

    public void getRBSPolicyInfo(Subscriber<List<TPolicyInfo>> s, String memeKy) {
        deliver(this.<PolicyInfoResponse>request("GetRBSPolicyInfo", body("MEME_KY", memeKy), PolicyInfoResponse.class, true)
                .map(AppApiRbsPolicyLambda.create()), s);
    }

    static List<TPolicyInfo> getXFPolicies(PolicyInfoResponse response) {
        return response.getModel();
    }

    static List<TPolicyInfo> getRBSPolicies(PolicyInfoResponse response) {
        return response.getModel();
    }

    public void getRBSAccount(Subscriber<RBSAmount> s, String certNum, String memeKy, String gpgpKy, String policyId) {
        post(s, "GetRBSAccount", body("CERT_NO", certNum, "MEME_KY", memeKy, "GPGP_KY", gpgpKy, "PLPL_ID", policyId), RBSAmount.class);
    }

    public void getClaimList(Subscriber<List<TClaimInfo>> s) {
        // list(...) gives fastjson the element class, so the Model parses as a typed List.
        post(s, "GetClaimList", body(), list(TClaimInfo.class));
    }

    public void getDutyList(Subscriber<List<TDutybaseInfo>> s, String climKy) {
        post(s, "GetDutyList", body("CLIM_KY", climKy), list(TDutybaseInfo.class));
    }

    public void getClivInfoNew(Subscriber<List<TClivbaseInfo>> s, String climKy, String getdutyCd) {
        post(s, "GetClivInfoNew", body("CLIM_KY", climKy, "GETDUTY_CD", getdutyCd), list(TClivbaseInfo.class));
    }

    public void getImgInfoNew(Subscriber<List<TClaimImage>> s, String climKy, String imgType) {
        post(s, "GetImgInfoNew", body("CLIM_KY", climKy, "IMG_TYPE", imgType), list(TClaimImage.class));
    }

    public void getAdviceNote(Subscriber<AdviceNoteResponse> s, String climKy) {
        // Unchecked, so the subscriber receives the reply even when ResultCode is not 0.
        whole(s, "GetAdviceNote", body("CLIM_KY", climKy), AdviceNoteResponse.class, false);
    }

    public void getReportNote(Subscriber<AdviceNoteResponse> s, String climKy) {
        whole(s, "GetReportNote", body("CLIM_KY", climKy), AdviceNoteResponse.class, false);
    }

    // ---- pharmacy ----

    public void getRegister(Subscriber<PharmacyRegisterInfo> s) {
        post(s, "GetRegister", body(), PharmacyRegisterInfo.class);
    }

    /** Plain OkHttp call; the caller parses the body as DrugStoreBaseResponse. */
    public void confirmRegister_RT(Callback callback, int yfUserky) {
        // Bypasses Rx: OkHttp calls back on its own background thread with the raw response, and
        // the result code is not checked.
        newCall("ConfirmRegister_RT", body("YFZF_USER_KY", yfUserky)).enqueue(callback);
    }

    public void confirmRegister_FH(Subscriber<PharmacyRegisterResult> s, String phone, String password) {
        // Checked, so the parsed PharmacyRegisterResult is cast to CommonResponse for the code
        // test, while the subscriber still receives the whole reply.
        whole(s, "ConfirmRegister_FH", body("YFZF_MEME_MOBILE_PHONE", phone, "PASSWORD", password), PharmacyRegisterResult.class, true);
    }

    public void queryTpyAccount(Subscriber<TpyAccount> s) {
        post(s, "QueryTpyAccount", body(), TpyAccount.class);
    }

    public void queryTpyAccountList(Subscriber<List<TpyAccount>> s) {
        post(s, "QueryTpyAccountList", body(), list(TpyAccount.class));
    }

    public void getTradeList(Subscriber<List<TTradeInfo>> s) {
        post(s, "GetTradeList", body(), list(TTradeInfo.class));
    }

    // ---- assistant ----

    public void searchTarget(Subscriber<CommonResponse<List<TargetInfo>>> s, String keyword, String province) {
        // Unchecked, so an error code arrives in onNext inside the CommonResponse instead of as
        // onError.
        whole(s, "SearchTarget", body("KEYWORD", keyword, "PROVINCE", province), model(list(TargetInfo.class)), false);
    }

    /** Geocoder: GET qmap_url?address=..&key=.. */
    public void getPosition(Subscriber<PositionRoot> s, String address, String key) {
        // HttpUrl.get throws IllegalArgumentException on a malformed qmap_url on the caller's
        // thread, before any pipeline exists; the builder percent-encodes the query values.
        HttpUrl url = HttpUrl.get(app().getQmapUrl()).newBuilder()
                .addQueryParameter("address", address).addQueryParameter("key", key).build();
        // No JSON body and no result check; the parsed PositionRoot goes to the subscriber as it
        // is.
        deliver(Observable.fromCallable(() -> {
            try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
                return JSON.parseObject(r.body().string(), PositionRoot.class);
            }
        }).subscribeOn(Schedulers.io()), s);
    }

    // ---- payee accounts ----

    public void getAccountList(Subscriber<List<TAccountInfo>> s) {
        post(s, "GetAccountList", body(), list(TAccountInfo.class));
    }

    public void addAccount(Subscriber<TAccountInfo> s, TAccountInfo account) {
        post(s, "AddAccount", bodyOf(account), TAccountInfo.class);
    }

    // ---- reports ----

    /** Sends the report form's pairs; the server answers with the stored case. */
    public void addReport(Subscriber<TReportCaseInfo> s, JSONObject rept) {
        // The form's pairs are merged after COMP_ID and USUS_ID, so a form key with either name
        // overrides it.
        post(s, "AddReport", bodyOf(rept), TReportCaseInfo.class);
    }

    public void getReportList(Subscriber<List<TReportCaseInfo>> s) {
        post(s, "GetReportList", body(), list(TReportCaseInfo.class));
    }

    /** A report of batch CLBC_KY (a new batch when none); the case carries REPT_CONFIRM_DESC. */
    public void addBatchReport(Subscriber<TReportCaseInfo> s, JSONObject rept) {
        post(s, "AddBatchReport", bodyOf(rept), TReportCaseInfo.class);
    }

    public void getBatchReportList(Subscriber<List<TReportCaseInfo>> s, String clbcKy) {
        post(s, "GetBatchReportList", body("CLBC_KY", clbcKy), list(TReportCaseInfo.class));
    }

    /** Image no. index of report reptKy, base64; the Model is the report's REPT_CONFIRM_DESC. */
    public void uploadImage(Subscriber<String> s, String reptKy, int index, String base64) {
        // IMG_NO goes out as a JSON number; the image travels inline as base64 text, about a third
        // larger than the raw bytes.
        post(s, "UploadImage", body("REPT_KY", reptKy, "IMG_NO", index, "IMG_DATA", base64), String.class);
    }

    // ---- quick claims ----

    public void getQuickClaimList(Subscriber<List<TReportCaseInfo>> s) {
        post(s, "GetQuickClaimList", body(), list(TReportCaseInfo.class));
    }

    /** Invoices of case reptId; an empty reptId means the user's new, unsubmitted case. */
    public void getInvoiceList(Subscriber<List<TInvoiceInfo>> s, String reptId) {
        // An empty reptId is still sent as REPT_ID, not left out.
        post(s, "GetInvoiceList", body("REPT_ID", reptId), list(TInvoiceInfo.class));
    }

    public void saveInvoice(Subscriber<TInvoiceInfo> s, TInvoiceInfo invoice) {
        post(s, "SaveInvoice", bodyOf(invoice), TInvoiceInfo.class);
    }

    /** Submits the new case's invoices; the stored case comes back with REPT_CONFIRM_DESC. */
    public void submitQuickClaim(Subscriber<TReportCaseInfo> s, TReportCaseInfo rept) {
        post(s, "SubmitQuickClaim", bodyOf(rept), TReportCaseInfo.class);
    }
}
