/*
 * Base for the per-entity data services. Each subclass shares the LiteOrm taken from DbCfgUtil
 * when the service is built, along with a Gson and three date formatters, and must answer four
 * per-user lookups: all rows, first, last and today. Saving logs the data and then passes it to
 * the ORM.
 */
package com.mitario.walkfit.databaseMoudle.abs;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.databaseMoudle.DbCfgUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 数据操作公共服务类
 *
 */

public abstract  class BaseService<T> {

    /**
     * Read once when the subclass instance is constructed, so it is null if DbCfgUtil.init had not
     * run by then; singleton services are built at class load.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    protected Gson gson = new Gson();
    protected SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
    protected SimpleDateFormat yyyyMMddhHmmSmp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Digits and colons are not pattern letters, so this formats any Date as its day followed by
     * the fixed text 00:00:00.
     */
    protected SimpleDateFormat yyyyMMddWith0DHMSmp = new SimpleDateFormat("yyyy-MM-dd 00:00:00");

    public void saveOrUpdate(T t){
        LogUtils.e( "debug=="+"保存的数据是:"+t.toString());
        // Uses liteOrm as captured; only the list overload below re-reads it.
        liteOrm.save(t);
    }

    public void saveOrUpdate(List<T> tList){

        LogUtils.e( "debug=="+"保存的数据是:"+tList.toString());
        // Re-reads the ORM in case init ran after this service was built; if it is still null, the
        // save is skipped without an error.
        if (liteOrm ==null){
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }if (liteOrm !=null){
            liteOrm.save(tList);
        }
    }

    /**
     * 列出用户所有的信息
     *
     * @param userId
     * @return
     */
    public abstract List<T> ListAllData(String userId);

    /**
     * 第一条记录
     *
     * @return
     */
    public abstract T findFirst(String userId);

    /**
     * 最后一条记录
     *
     * @return
     */
    public abstract T findLast(String userId);

    /**
     * 今天的数据
     * @return
     */
    public abstract T findToday(String userId);


}
