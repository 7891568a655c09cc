/*
 * Plain holder for one permission request: the permission names, the title, message and two button
 * texts of the first dialog, and the message and two button texts used when asking again. Every
 * field starts null and is filled only through its setter. Getters return the stored values as
 * given; the array is kept as the same object the caller passed, so later changes to that array
 * show through.
 */
package ycpermission.runchinaup.core;

/**
 * The permissions a screen asks for, and the texts of the request and of the second request after
 * a refusal.
 */
public class RequestPermissionInfo {
    /**
     * Android permission strings that are requested together; the reference is stored without a
     * copy.
     */
    private String[] permissionArr;
    private String permissionTitle;
    private String permissionMessage;
    private String permissionCancelText;
    private String permissionSureText;
    private String againPermissionMessage;
    private String againPermissionSureText;
    private String againPermissionCancelText;

    public String[] getPermissionArr() {
        return permissionArr;
    }

    public void setPermissionArr(String[] permissionArr) {
        this.permissionArr = permissionArr;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }

    public String getPermissionMessage() {
        return permissionMessage;
    }

    public void setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
    }

    public String getPermissionCancelText() {
        return permissionCancelText;
    }

    public void setPermissionCancelText(String permissionCancelText) {
        this.permissionCancelText = permissionCancelText;
    }

    public String getPermissionSureText() {
        return permissionSureText;
    }

    public void setPermissionSureText(String permissionSureText) {
        this.permissionSureText = permissionSureText;
    }

    public String getAgainPermissionMessage() {
        return againPermissionMessage;
    }

    public void setAgainPermissionMessage(String againPermissionMessage) {
        this.againPermissionMessage = againPermissionMessage;
    }

    public String getAgainPermissionSureText() {
        return againPermissionSureText;
    }

    public void setAgainPermissionSureText(String againPermissionSureText) {
        this.againPermissionSureText = againPermissionSureText;
    }

    public String getAgainPermissionCancelText() {
        return againPermissionCancelText;
    }

    public void setAgainPermissionCancelText(String againPermissionCancelText) {
        this.againPermissionCancelText = againPermissionCancelText;
    }
}
