/*
 * Unit tests of ResponseInfo, the OkHttp callback that parses a reply and hands it to a
 * RequestListener. The tests call onResponse directly with replies built by reply(), so no network
 * is used. The main looper must be idled before checking, because the listener methods only run
 * after that. A body status of 200 gives onSuccess and then complete. A body status of 500 gives
 * onError and a toast of the reply's msg. An HTTP failure gives netError and a fixed toast.
 */
package com.selviro.net.response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mitario.walkfit.net.params.data.HrParamsPart;
import com.selviro.net.dto.base.ListMessageDTO;
import com.selviro.net.dto.base.MessageDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseInfoTest {

    /**
     * Builds an OkHttp Response with the given HTTP code and JSON body; its request URL is never
     * contacted.
     */
    private static Response reply(int code, String json) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/x").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    @Test
    public void successReplyIsParsedIntoTheGenericTypeAndHandedOnOnTheMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<ListMessageDTO<HrParamsPart>> got = new ArrayList<>();
        final int[] completed = {0};
        // The outer DTO class and the element class are passed separately, so the JSON "data"
        // array is parsed into a list of HrParamsPart.
        ResponseInfo callback = new ResponseInfo(activity, new RequestListener<ListMessageDTO<HrParamsPart>>() {
            @Override
            public void onSuccess(ListMessageDTO<HrParamsPart> dto) {
                got.add(dto);
            }

            @Override
            public void complete() {
                completed[0]++;
            }
        }, ListMessageDTO.class, HrParamsPart.class);

        // A null Call is passed, so this path must read only the Response.
        callback.onResponse(null, reply(200, "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"type\":2,\"count\":71}]}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        assertEquals(2, got.get(0).getData().get(0).type);
        assertEquals(71, got.get(0).getData().get(0).count);
        // complete must run exactly once after the successful reply.
        assertEquals(1, completed[0]);
    }

    @Test
    public void errorStatusIsShownAndHttpFailureCallsNetError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] netErrors = {0};
        final List<MessageDTO> errors = new ArrayList<>();
        RequestListener<MessageDTO> listener = new RequestListener<MessageDTO>(false) {
            @Override
            public void onSuccess(MessageDTO dto) {
                throw new AssertionError("no success expected");
            }

            @Override
            public boolean onError(ReturnCodeType type, MessageDTO dto) {
                errors.add(dto);
                return true;
            }

            @Override
            public void netError() {
                netErrors[0]++;
            }
        };

        // HTTP 200 with status 500 in the body counts as an error: onError gets the parsed message
        // and the toast shows its msg.
        new ResponseInfo(activity, listener, MessageDTO.class).onResponse(null, reply(200, "{\"status\":500,\"msg\":\"wrong code\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wrong code", errors.get(0).getMsg());
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());

        // HTTP 502 with an empty body must reach netError and the fixed toast, and not onError,
        // which is why errors keeps one entry.
        new ResponseInfo(activity, listener, MessageDTO.class).onResponse(null, reply(502, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, netErrors[0]);
        assertEquals("Network connection failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, errors.size());
    }
}
