/*
 * Each method builds a request body, which is a param object's getJson(), an empty JSON object, a
 * multipart form or a Gson-serialized list. It hands that body, a path, the stored token and the
 * listener to the inherited postJson or postFile. The trailing class arguments match the
 * listener's generic type: DataMessageDTO for single replies, ListMessageDTO for lists, followed
 * by the element class when there is one. The methods return nothing; results arrive through the
 * listener.
 */
package com.mitario.walkfit.net;

import android.content.Context;

import com.google.gson.Gson;
import com.mitario.walkfit.net.params.AlterPasswordParam;
import com.mitario.walkfit.net.params.BindAccountParam;
import com.mitario.walkfit.net.params.BindleWechatParams;
import com.mitario.walkfit.net.params.FeedBackParams;
import com.mitario.walkfit.net.params.ForgetPasswordParam;
import com.mitario.walkfit.net.params.LoginParam;
import com.mitario.walkfit.net.params.QueryDateParams;
import com.mitario.walkfit.net.params.RegisterParam;
import com.mitario.walkfit.net.params.ThirdLoginParam;
import com.mitario.walkfit.net.params.UpdateInfoParam;
import com.mitario.walkfit.net.params.VerifyCodeParam;
import com.mitario.walkfit.net.params.WechatLoginParam;
import com.mitario.walkfit.net.params.data.BpParamsPart;
import com.mitario.walkfit.net.params.data.HrParamsPart;
import com.mitario.walkfit.net.params.data.SleepParamsPart;
import com.mitario.walkfit.net.params.data.SportParams;
import com.mitario.walkfit.net.params.data.StepParamsPart;
import com.mitario.walkfit.net.params.data.TempParamsPart;
import com.mitario.walkfit.net.params.data.UploadDataParams;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.user.dto.InfoDTO;
import com.mitario.walkfit.utils.SPHelper;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.dto.base.ListMessageDTO;
import com.selviro.net.http.HttpUtils;
import com.selviro.net.response.RequestListener;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The server's requests. Each posts JSON to NetConfig.URL_ROOT + its path, with the stored token
 * in the Authorization header.
 */
public class OkHttp extends HttpUtils {

    public OkHttp(Context context) {
        super(context);
    }

    /**
     * Read at every call rather than cached, so a token saved after login is used by the next
     * request.
     */
    private static String token() {
        return SPHelper.getBean("sphelper_token", String.class);
    }

    /**
     * The token is attached here too, whatever is stored at that moment; the reply's data is
     * parsed as InfoDTO.
     */
    public void login(LoginParam param, RequestListener<DataMessageDTO<InfoDTO>> listener) {
        postJson("user/login", token(), param.getJson(), listener, DataMessageDTO.class, InfoDTO.class);
    }

    public void register(RegisterParam param, RequestListener<DataMessageDTO<InfoDTO>> listener) {
        postJson("user/register", token(), param.getJson(), listener, DataMessageDTO.class, InfoDTO.class);
    }

    public void sendVerifyCode(VerifyCodeParam param, RequestListener<DataMessageDTO> listener) {
        postJson("user/sendVerifyCode", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    /**
     * Calls the forgot-password path with a verification code, not the alter-password path that
     * alterPswd uses.
     */
    public void changePassword(ForgetPasswordParam param, RequestListener<DataMessageDTO> listener) {
        postJson("user/forgetPassword", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    public void wechatLogin(WechatLoginParam param, RequestListener<DataMessageDTO<InfoDTO>> listener) {
        postJson("user/wechatLogin", token(), param.getJson(), listener, DataMessageDTO.class, InfoDTO.class);
    }

    public void thirdLogin(ThirdLoginParam param, RequestListener<DataMessageDTO<InfoDTO>> listener) {
        postJson("user/thirdLogin", token(), param.getJson(), listener, DataMessageDTO.class, InfoDTO.class);
    }

    /**
     * Takes no parameters, so the body is a literal empty JSON object; the reply's data is parsed
     * as Info, not InfoDTO.
     */
    public void getInfo(RequestListener<DataMessageDTO<Info>> listener) {
        postJson("user/info", token(), "{}", listener, DataMessageDTO.class, Info.class);
    }

    public void updateInfo(UpdateInfoParam param, RequestListener<DataMessageDTO> listener) {
        postJson("user/updateInfo", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    public void alterPswd(AlterPasswordParam param, RequestListener<DataMessageDTO> listener) {
        postJson("user/alterPassword", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    public void bindAccount(BindAccountParam param, RequestListener<DataMessageDTO> listener) {
        postJson("user/bindAccount", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    public void bandleWechat(BindleWechatParams param, RequestListener<DataMessageDTO> listener) {
        postJson("user/bindWechat", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    /** Uploads the files as one multipart request; the reply lists their paths on the server. */
    public void uploadImg(String[] filePaths, RequestListener<ListMessageDTO<String>> listener) {
        // FORM makes this a multipart/form-data body; every file goes under the same field name
        // "file", as repeated parts of one field.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : filePaths) {
            File file = new File(path);
            // Each part keeps the file's own name and is typed as raw octet-stream, whatever the
            // file really holds.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        postFile("file/upload", token(), body.build(), listener, ListMessageDTO.class, String.class);
    }

    public void addFeedback(FeedBackParams param, RequestListener<DataMessageDTO> listener) {
        postJson("feedback/add", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    /**
     * The six data queries share one QueryDateParams type and differ only by path and by the
     * element class of the list in the reply.
     */
    public void getHrData(QueryDateParams param, RequestListener<ListMessageDTO<HrParamsPart>> listener) {
        postJson("data/hr", token(), param.getJson(), listener, ListMessageDTO.class, HrParamsPart.class);
    }

    public void getBpData(QueryDateParams param, RequestListener<ListMessageDTO<BpParamsPart>> listener) {
        postJson("data/bp", token(), param.getJson(), listener, ListMessageDTO.class, BpParamsPart.class);
    }

    public void getTempData(QueryDateParams param, RequestListener<ListMessageDTO<TempParamsPart>> listener) {
        postJson("data/temp", token(), param.getJson(), listener, ListMessageDTO.class, TempParamsPart.class);
    }

    public void getStepData(QueryDateParams param, RequestListener<ListMessageDTO<StepParamsPart>> listener) {
        postJson("data/step", token(), param.getJson(), listener, ListMessageDTO.class, StepParamsPart.class);
    }

    public void getSleepData(QueryDateParams param, RequestListener<ListMessageDTO<SleepParamsPart>> listener) {
        postJson("data/sleep", token(), param.getJson(), listener, ListMessageDTO.class, SleepParamsPart.class);
    }

    public void getSportData(QueryDateParams param, RequestListener<ListMessageDTO<SportParams>> listener) {
        postJson("data/sport", token(), param.getJson(), listener, ListMessageDTO.class, SportParams.class);
    }

    /**
     * Unlike uploadSportData, the body here comes from the param's own getJson.
     */
    public void uploadData(UploadDataParams param, RequestListener<DataMessageDTO> listener) {
        postJson("data/upload", token(), param.getJson(), listener, DataMessageDTO.class);
    }

    public void uploadSportData(List<SportParams> list, RequestListener<DataMessageDTO> listener) {
        // The body is a bare JSON array built by a new Gson from the list, not a BaseParam, so its
        // keys follow Gson's field-name mapping of SportParams.
        postJson("data/sport/upload", token(), new Gson().toJson(list), listener, DataMessageDTO.class);
    }
}
