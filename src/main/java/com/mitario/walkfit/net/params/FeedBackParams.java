package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

/**
 * Feedback with a contact, the images uploaded before and the device. Sent as JSON; nothing is encrypted, so getAES returns null.
 */
public class FeedBackParams extends BaseParam {
    private String contact;
    private String feedback;
    private String imageUrl;
    private String deviceInfo;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String getAES() {
        return null;
    }
}
