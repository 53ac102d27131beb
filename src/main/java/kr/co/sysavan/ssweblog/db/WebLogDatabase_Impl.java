package kr.co.sysavan.ssweblog.db;

import android.content.Context;

import dao.SchemaDelegate;
import dao.WebLogDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r1.f_2;
import r1.g0_2;
import r1.o_2;

import s1.a_2;

import v1.b_2;
import v1.d_2;

public final class WebLogDatabase_Impl extends WebLogDatabase {
    public static final int DEFAULT_VALUE;
    public volatile WebLogDao webLogDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final d_2 e(f_2 configuration) {
        // The two fixed hex strings are passed along with the callback and must stay as given.
        g0_2 _openCallback = new g0_2(configuration, new SchemaDelegate(this, 1, SchemaDelegate.WEB_LOG_DATABASE), "217838cb27a0abeb68556abca1943ace", "5c06d0e64e4b571b41291d76a9f395db");
        Context context = configuration.b;
        // Without a context no helper can be built, so the call fails fast.
        if (context != null) {
            return configuration.a.j(new b_2(context, configuration.c, _openCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final o_2 d() {
        // Only the table "WebLogEvent" is tracked, with both maps empty.
        return new o_2(this, new HashMap(0), new HashMap(0), "WebLogEvent");
    }

    @Override
    public final List f() {
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final Set g() {
        return new HashSet();
    }

    @Override
    public final Map h() {
        Map _typeConvertersMap = new HashMap<>();
        // WebLogDao is registered with an empty list.
        _typeConvertersMap.put(WebLogDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked creation. The volatile field lets the unlocked first read see a fully built
     * dao, and at most one instance is made per database.
     */
    @Override
    public final WebLogDao webLogDao() {
        WebLogDao dao;
        if (this.webLogDao != null) {
            return this.webLogDao;
        }
        synchronized (this) {
            if (this.webLogDao == null) {
                this.webLogDao = new WebLogDao(this);
            }
            dao = this.webLogDao;
        }
        return dao;
    }
}
