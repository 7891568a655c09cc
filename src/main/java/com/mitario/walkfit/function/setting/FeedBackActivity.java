/*
 * Collects a feedback form with a contact field, required content and up to four gallery images,
 * and submits it over HTTP. Tapping an image item opens the picker, and the picker result comes
 * back through onActivityResult, which stores the selection in selectMedia and refreshes the list
 * and counter. On submit, any selected images are uploaded first, and the returned names are
 * joined into one comma-separated URL string that is handed to feedback. Without images, feedback
 * is called directly with null. The activity closes only after the feedback request reports
 * success.
 */
package com.mitario.walkfit.function.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.mitario.walkfit.utils.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.AppUtils;
import com.ys.module.view.SpaceItemDecoration;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.dto.base.ListMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.function.setting.adapter.FeedBackImgAdapter;
import com.mitario.walkfit.item.SelviroItemRelativiLayout;
import com.mitario.walkfit.net.params.FeedBackParams;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_feedback_length)
    TextView tv_feedback_length;
    @BindView(R.id.rlv_img)
    RecyclerView rlv_img;
    @BindView(R.id.ysrl_img)
    SelviroItemRelativiLayout ysrl_img;
    /**
     * Horizontal thumbnail list of the current selection; clicking any item reopens the picker.
     */
    FeedBackImgAdapter mAdapter;

    /**
     * Last accepted picker result, null until the first pick. It is passed back into the picker so
     * earlier choices stay preselected, and each later pick replaces it whole.
     */
    List<LocalMedia> selectMedia;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }
    @Override
    protected void init() {
        tb_title.setTitle(R.string.feedback_text);
        initClick();
        initRecyclerView();
    }
    private void initRecyclerView() {
        mAdapter = new FeedBackImgAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Spacing between thumbnails comes from the divider_shape_ten drawable.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(this, R.drawable.divider_shape_ten);
        rlv_img.addItemDecoration(itemDecoration);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_img.setLayoutManager(linearLayoutManager);
        rlv_img.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                showSelectImage();
            }
        });
    }
    private void initClick() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the full current text including spaces, so 12 typed characters show
                // "12/500".
                tv_feedback_length.setText(et_content.getText().length() + "/500");
            }
        });
    }

    @OnClick({R.id.btn_submit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String[] path, String title, String content) {
        getHttp().uploadImg(path, new RequestListener<ListMessageDTO<String>>() {
            @Override
            public void onSuccess(ListMessageDTO<String> result) {

                // Each returned name gets a leading comma plus the fixed URL prefix, and
                // substring(1) then drops the first comma. For names a.jpg and b.jpg the buffer is
                // ",<prefix>a.jpg,<prefix>b.jpg", and feedback receives
                // "<prefix>a.jpg,<prefix>b.jpg".
                StringBuffer buffer = new StringBuffer();
                for (String url : result.getData()) {
                    buffer.append("," + "https://images.example/" + url);
                }

                feedback(buffer.substring(1), title, content);
            }
        });
    }

    private void submit() {
        // The contact text is optional and may be empty. Only the content is required, and because
        // it is trimmed first, content made only of whitespace counts as empty.
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastTool.showNormalShort(this, R.string.please_input_feedback_content_text);
            return;
        }
        String[] path;
        if (selectMedia != null && selectMedia.size() > 0) {
            path = new String[selectMedia.size()];
            for (int i = 0; i < selectMedia.size(); i++) {
                // Compressed paths are used because the picker is opened with compression on; the
                // array keeps the selection order.
                path[i] = selectMedia.get(i).getCompressPath();
            }
            uploadImage(path, title, content);
        } else {
            // With no images, the image field is sent as null rather than an empty string.
            feedback(null, title, content);
        }
    }

    /**
     * 反馈http请求
     *
     * @param imgs    图片url
     * @param title   联系方式
     * @param content 内容
     */
    private void feedback(String imgs, String title, String content) {
        FeedBackParams params = new FeedBackParams();
        params.setContact(title);
        params.setFeedback(content);
        params.setImageUrl(imgs);
        // Device details from AppUtils are attached to every feedback request.
        params.setDeviceInfo(AppUtils.getDeviceInfo(this));
        getHttp().addFeedback(params, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO result) {
                ToastTool.showNormalShort(FeedBackActivity.this, R.string.feedback_success_content_text);
                // The screen is finished only inside the success callback; otherwise the typed
                // form stays open.
                finish();
            }
        });
    }

    //显示选择图片弹窗
    protected void showSelectImage() {
        // Passing selectMedia preselects the previous choice. The picker allows at most four
        // images, multi-select, in a four-column grid, with compression on. Its result arrives in
        // onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .selectionMedia(selectMedia)
                .compress(true)
                .maxSelectNum(4)
                .imageSpanCount(4)
                .selectionMode(2) // 多选
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and the counter unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectMedia = PictureSelector.obtainMultipleResult(data);
                    // Shows the selection size out of the picker limit of four, so three picks
                    // give "3/4"; a null result counts as zero.
                    ysrl_img.setRightText((selectMedia == null ? 0 : selectMedia.size()) + "/4");
                    mAdapter.setList(selectMedia);
                    break;
            }

        }
    }
}
