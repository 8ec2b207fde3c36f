/*
 * Fluent builder that collects a route protocol and string parameters and turns them into a
 * RouterEntity holding exactly one jump entry. protocol, param and params each return the builder,
 * so calls can chain. protocol must be set before build or route, because build reads the
 * protocol's name as the jump pattern. The route methods hand the built entity to the shared
 * RouteManager, either from its top activity or from the activity passed in.
 */
package com.lorrevex.marathonappforandroid.route;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RouteBuilder {

    public RouteProtocal routeProtocol;

    /**
     * If the same key is added more than once, through either param or params, the last value put
     * wins.
     */
    public HashMap<String, String> paramMap = new HashMap<>();

    public RouterEntity build() {
        RouterEntity routerEntity = new RouterEntity();
        List<RouterEntity.JumpEntity> jumpList = new ArrayList<>();
        RouterEntity.JumpEntity jumpEntity = new RouterEntity.JumpEntity();
        jumpEntity.setPattern(this.routeProtocol.name());
        jumpEntity.setParam(this.paramMap);
        jumpList.add(jumpEntity);
        routerEntity.setJumpList(jumpList);
        return routerEntity;
    }

    public RouteBuilder param(String key, String value) {
        this.paramMap.put(key, value);
        return this;
    }

    public RouteBuilder params(@Nullable Map<String, String> params) {
        // A null map is ignored and leaves any existing parameters untouched.
        if (params == null) {
            return this;
        }
        Set<Map.Entry<String, String>> entries = params.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            this.paramMap.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RouteBuilder protocol(RouteProtocal protocol) {
        this.routeProtocol = protocol;
        return this;
    }

    public void route() {
        RouteManager.getInstance().route(build());
    }

    public void route(Activity activity) {
        RouteManager.getInstance().route(build(), activity);
    }
}
