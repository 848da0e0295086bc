/*
 * Carries a group id, serialized under the JSON key "groupId", together with a list of field names
 * that a Gson instance honouring Expose annotations keeps out of the JSON; the nested Builder
 * collects both values and the public constructor copies them in through the setters.
 */
package com.evveria.app.data.group.parameter;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetParametersGroup {

    @SerializedName("groupId")
    private String groupId;

    /**
     * The field names stay on the client object only, since a Gson instance that honours Expose
     * neither writes nor reads them.
     */
    @Expose(serialize = false, deserialize = false)
    List<String> fields;

    public GetParametersGroup(GetParametersGroup.Builder builder) {
        setGroupId(builder.groupId);
        setFields(builder.fields);
    }

    public List<String> getFields() {
        return fields;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public static final class Builder {
        private String groupId;
        List<String> fields;

        public GetParametersGroup.Builder fields(List<String> val) {
            fields = val;
            return this;
        }

        public GetParametersGroup build() {
            return new GetParametersGroup(this);
        }

        public GetParametersGroup.Builder groupId(String val) {
            groupId = val;
            return this;
        }
    }
}
