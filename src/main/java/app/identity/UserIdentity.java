package app.identity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdentity {
    private final String externalId;
    private final String onesignalId;

    public UserIdentity(String onesignalId, String externalId) {
        // Both ids are null-checked before assignment, so the getters and toJSONObject never see
        // null; an empty string still passes.
        Intrinsics.checkNotNullParameter(onesignalId, "onesignalId");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        this.onesignalId = onesignalId;
        this.externalId = externalId;
    }

    public final String getOnesignalId() {
        return this.onesignalId;
    }

    public final String getExternalId() {
        return this.externalId;
    }

    public final JSONObject toJSONObject() throws JSONException {
        // put returns the same JSONObject, so the chained calls build one object holding both
        // keys.
        JSONObject object = (new JSONObject()).put("onesignalId", this.onesignalId).put("externalId", this.externalId);
        Intrinsics.checkNotNullExpressionValue(object, "JSONObject()\n           …\"externalId\", externalId)");
        return object;
    }
}
