/*
 * An OkHttp callback that parses a response into a MessageDTO and reports the result to a
 * RequestListener on the main thread. The constructor resolves the Gson target type and runs
 * onStart(), which may show a loading dialog. onResponse and onFailure first close the dialog and
 * post COMPLETE, then post SUCCESS, SHOW_INFO, PARSE_ERROR or ERROR to a Handler on the main
 * looper, and the Handler calls the listener. For SHOW_INFO, the subclass's responseInfo() runs
 * only when the listener's onError returns true.
 */
package com.selviro.net.response;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.ys.module.dialog.LoadingDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.StringUtils;
import com.selviro.net.R;
import com.selviro.net.dto.base.MessageDTO;
import com.selviro.net.log.LogNetUtils;
import com.selviro.net.utils.ParameterizedTypeImpl;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

//=======================================================================
//源文件: OktCallback.java
//=======================================================================
public abstract class OktCallback implements okhttp3.Callback {

	Gson gson = new Gson();
	Type type;
	public static final int SUCCESS = 0;
	public static final int ERROR = 1002;//失败
	public static final int SHOW_INFO = 1003;// 显示提示
	public static final int PARSE_ERROR = 1004;//解析错误
	public static final int COMPLETE = 1005;//结束

	private RequestListener mCallBack;
	private String mFaileMsg;
	private String mLoadingMsg;
	private LoadingDialog mLoadingDialog;
	protected Context mContext;

	// -------------------------------------------------------------------------------------
	/**
	 * 构造函数
	 * @param context       上下文
	 * @param RequestListener     回调
	 * @param class1         解析的类型
	 */
	public OktCallback(Context context, final RequestListener RequestListener , Class...class1) {
		mContext = context;
		mCallBack = RequestListener;

		// One class is used as the type as it is. With two, (A, B) is parsed as the generic type
		// A<B>, and any further classes are ignored. With none, class1[0] throws.
		if (class1.length == 1) {
			// 非泛型类 参数检测
			type = class1[0];
		} else {
			// 需要进行两次解析的泛型类
			type = new ParameterizedTypeImpl(class1[0], new Class[]{class1[1]});
		}

		onStart();
	}

	// -------------------------------------------------------------------------------------
	@Override
	public void onResponse(Call arg0, final Response arg1) {
		// COMPLETE is queued before the result message on the same Handler, so listener.complete()
		// runs before onSuccess or onError.
		complate();
		LogUtils.e(arg1.toString());
		// Only HTTP 200 is parsed. Any other code sends ERROR with the net_conn_fail text.
		if (arg1.code() == 200) {
			String res = "";
			LogNetUtils.e("response::"+arg1.toString());
			if (mCallBack != null) {
				try {
					res = arg1.body().string();
					LogNetUtils.e("response::"+res);
					LogNetUtils.e("response::"+type.getClass().toString());

					// Any failure in reading, parsing or using the result jumps to the catch below
					// and becomes PARSE_ERROR. This includes a body that does not match the type.
					MessageDTO obj = gson.fromJson(res, type);

					LogNetUtils.e("debug===>" + obj.getStatus());
					//返回码转换
					ReturnCodeType dataTypeCode = ReturnCodeType.getType(obj.getStatus());
					//根据code显示提示
					Bundle bundle = new Bundle();
					bundle.putSerializable("type", dataTypeCode);
					bundle.putSerializable("dto", obj);

					if (dataTypeCode == ReturnCodeType.SUCCEE) {
						mHandler.obtainMessage(SUCCESS, bundle).sendToTarget();
					} else {
						mHandler.obtainMessage(SHOW_INFO, bundle).sendToTarget();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// PARSE_ERROR is only logged by the Handler, so the listener hears nothing
					// beyond the complete() call already queued.
					mHandler.obtainMessage(PARSE_ERROR, null).sendToTarget();
					LogNetUtils.e("response::"+"解析错误");
				}

			}
		} else {//服务器异常
			String msg = mContext.getString(R.string.net_conn_fail);
			mHandler.obtainMessage(ERROR, msg).sendToTarget();
		}
		arg1.body().close();

	}

	/**
	 * 显示提示
	 *
	 * @param typeCode
	 * @param obj
	 */
	public abstract void responseInfo(ReturnCodeType typeCode, MessageDTO obj);

	// -------------------------------------------------------------------------------------
	@Override
	public void onFailure(Call arg0, IOException arg1) {
		LogNetUtils.e("response::"+arg0.toString());
		complate();
		String res = null;

		// A failure text from the listener takes precedence; net_conn_fail is used only when none
		// was given.
		if (!StringUtils.isEmpty(mFaileMsg)) {
			res = mFaileMsg;
		}

		if (res == null) {
			res = mContext.getString(R.string.net_conn_fail);
		}

		mHandler.obtainMessage(ERROR, res).sendToTarget();
		arg1.printStackTrace();
	}

	// -------------------------------------------------------------------------------------
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ReturnCodeType codeType = null;
			MessageDTO obj = null;
			// Only SUCCESS and SHOW_INFO carry a Bundle. ERROR carries a String, and COMPLETE and
			// PARSE_ERROR carry null.
			if (msg.obj instanceof Bundle) {
				Bundle bl = (Bundle) msg.obj;
				//返回码
				codeType = (ReturnCodeType) bl.getSerializable("type");
				obj = (MessageDTO) bl.getSerializable("dto");
			}
			switch (msg.what) {
				case SUCCESS:
					mCallBack.onSuccess(obj);
					break;
				case ERROR:
					String message = msg.obj.toString();
					if (!StringUtils.isEmpty(message)) {
						ToastTool.showNormalShort(mContext, msg.obj.toString());
					}
					//网络异常
					if (mCallBack != null) {
						mCallBack.netError();
					}
					break;
				case SHOW_INFO:
					// If onError returns true, the default responseInfo() handling runs; if it
					// returns false, the listener has handled the error itself.
					if (mCallBack.onError(codeType, obj)) {
						responseInfo(codeType, obj);
					}
					break;
				case COMPLETE:
					if (mCallBack != null) {
						mCallBack.complete();
					}
					break;
				case PARSE_ERROR:
					LogNetUtils.e("response::"+"JSON解析出错");
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 生命周期 准备执行
	 */
	public void onStart() {
		if (mCallBack != null) {
			// The failure and loading texts are read once, here, before the request starts.
			mFaileMsg = mCallBack.failedMsg();
			mLoadingMsg = mCallBack.loadingMsg();
			if (mCallBack.isLoading()) {
				showLoading();
			}
		}
	}

	/**
	 * 取消progress对话框
	 */
	private void cancelDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.cancel();
			mLoadingDialog = null;
		}
	}

	/**
	 * 显示 progress对话框
	 */
	private void showLoading() {
		// The dialog is created once and reused until cancelDialog() sets it back to null.
		if (mLoadingDialog == null)
			mLoadingDialog = new LoadingDialog(mContext);
		mLoadingDialog.show(mLoadingMsg);
	}

	/**
	 * 生命周期 完成处理数据 包括异常和成功的 完成处理
	 */
	private void complate() {
		cancelDialog();
		mHandler.obtainMessage(COMPLETE, null).sendToTarget();
	}
}
