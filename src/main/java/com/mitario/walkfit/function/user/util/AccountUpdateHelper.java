/*
 * Keeps a process-wide set of account listeners and passes account changes and logouts to each one
 * in turn.
 */
package com.mitario.walkfit.function.user.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AccountUpdateHelper {

    /**
     * Being a HashSet, it registers a listener added twice only once, and the order in which
     * listeners are called is unspecified.
     */
    public static Set<AccountUpdateListener> accountSet= new HashSet<AccountUpdateListener>();

    /**
     * 添加监听
     * */
    public static void addListener(AccountUpdateListener listener){
        accountSet.add(listener);
    }

    /**
     * 删除监听
     * */
    public static void removeListener(AccountUpdateListener listener){
        accountSet.remove(listener);
    }

    /**
     * 设置更新广播
     * */
    public static void setAccount(int type, String account){
        // Listeners must not add or remove listeners during this loop, because the set's iterator
        // would then throw ConcurrentModificationException.
        Iterator<AccountUpdateListener> it = accountSet.iterator();
        while (it.hasNext()){
            AccountUpdateListener l= it.next();
            l.update(type, account);
        }
    }

    public static void userLogout(){
        Iterator<AccountUpdateListener> it = accountSet.iterator();
        while (it.hasNext()){
            AccountUpdateListener l= it.next();
            l.userLogout();
        }
    }
}
