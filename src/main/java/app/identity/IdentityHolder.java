/*
 * Wraps one non-null UserIdentity and serializes it as a JSON object whose single key "current"
 * holds that identity's own JSON form.
 */
package app.identity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentityHolder {
    private final UserIdentity current;

    public IdentityHolder(UserIdentity current) {
        // Rejecting a null identity here lets toJSONObject call current.toJSONObject without a
        // null check.
        Intrinsics.checkNotNullParameter(current, "current");
        this.current = current;
    }

    public final UserIdentity getCurrent() {
        return this.current;
    }

    public final JSONObject toJSONObject() throws JSONException {
        JSONObject object = (new JSONObject()).put("current", this.current.toJSONObject());
        Intrinsics.checkNotNullExpressionValue(object, "JSONObject()\n           …, current.toJSONObject())");
        return object;
    }
}
