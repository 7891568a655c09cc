/*
 * Process-wide singleton that holds at most one find-phone callback. findPhone forwards to it when
 * it is set and does nothing otherwise. Setting a new callback replaces the previous one, and
 * setting null clears it.
 */
package com.mitario.walkfit.ble.utils;

public class FindPhoneHeper {
    private static final FindPhoneHeper ourInstance = new FindPhoneHeper();

    public static FindPhoneHeper getInstance() {
        return ourInstance;
    }

    private FindPhoneCallback findPhoneCallback = null;
    private FindPhoneHeper() {
    }
    public void setFindPhoneCallback(FindPhoneCallback findPhoneCallback){
        this.findPhoneCallback = findPhoneCallback;
    }
    public FindPhoneCallback getFindPhoneCallback(){
        return findPhoneCallback;
    }
    public void findPhone(){
        if(findPhoneCallback!=null){
            findPhoneCallback.onFindPhone();
        }
    }
    public interface FindPhoneCallback{
        public void onFindPhone();
    }
}
