// Stand-in for the Tencent Shanhu ad SDK: its errors by code (its package is scrambled to dl).
package dl;

import com.tencent.ep.shanhuad.adpublic.ADError;

import java.util.HashMap;
import java.util.Map;

public final class AdErrors {
    public static final Map<Integer, ADError> ERRORS = new HashMap<>();

    static {
        ERRORS.put(100, new ADError(100, "no ad"));
    }

    private AdErrors() {
    }
}
