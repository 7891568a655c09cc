/*
 * Holds one process-wide LiteOrm instance for the app database. init builds a config named appDB
 * at schema version 6 with debug output and no update listener, opens the ORM, and makes sure a
 * table exists for each of the seven entity classes. getLiteOrm hands that instance to the data
 * services, so init must run before any of them reads it; until then it returns null.
 */
package com.mitario.walkfit.databaseMoudle;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.databaseMoudle.step.DayMinuteStepEntity;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;

/**
 * 数据库
 *
 */

public class DbCfgUtil {

    /**
     * Created eagerly at class load; callers reach it only through getDbCfgUtil because the
     * constructor is private.
     */
    private static final DbCfgUtil dbCfgUtil = new DbCfgUtil();
    /**
     * Stays null until init succeeds, and every service that reads it early keeps that null.
     */
    private LiteOrm liteOrm = null ;

    public static DbCfgUtil getDbCfgUtil(){
        return  dbCfgUtil ;
    }

    private DbCfgUtil(){}

    public void init(Context context){

        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = "appDB" ;
        config.debugged = true  ;
        // With onUpdateListener set to null, nothing custom runs when a stored database has a
        // different version.
        config.dbVersion = 6 ;
        config.onUpdateListener =null ;

        liteOrm = LiteOrm.newSingleInstance(config);

        // Table checks only run if the ORM instance was actually created.
        if (liteOrm != null){

            // Each entity the app stores needs its own line here, or its table is not ensured at
            // startup.
            liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(),DayMinuteStepEntity.class);

            liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(),DayStepEntity.class);

            liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(),SportDataEntity.class);

            liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(),DaySleepEntity.class);

            liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(),DayHrEntity.class);

            liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(),DayBloodEntity.class);

            liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(),DayTempEntity.class);

        }
    }

    /**
     * Returns null if init has not been called yet.
     */
    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
