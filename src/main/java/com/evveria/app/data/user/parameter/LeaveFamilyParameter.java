/*
 * Builds a request to leave a family. The choice to copy events goes into a string parameter map,
 * and the family id is kept apart with @Expose turned off. The public constructor always calls
 * putToMap before it stores the id, so the map exists once construction ends.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.Map;

public class LeaveFamilyParameter {

    public static final class Builder {

        private boolean isNeedCopyEvents;
        private String idFamily;

        public Builder idFamily(String idFamily) {
            this.idFamily = idFamily;
            return this;
        }
       public Builder isNeedCopyEvents(boolean isNeedCopyEvents) {
            this.isNeedCopyEvents = isNeedCopyEvents;
            return this;
        }

        public LeaveFamilyParameter build() {
            return new LeaveFamilyParameter(this);
        }
    }

    @Expose(deserialize = false, serialize = false)
    private String familyId;

    private Map<String, String> params;

    public LeaveFamilyParameter(Builder builder) {
        // String.valueOf turns the flag into "true" or "false". If the Builder never set the flag,
        // it defaults to false, which gives copy_events=false.
        putToMap("copy_events", String.valueOf(builder.isNeedCopyEvents));
        setFamilyId(builder.idFamily);
    }

    private void putToMap(String key, String value) {
        if (params == null) {
            params= new HashMap<>();
        }
        params.put(key, value);
    }

    private void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
