/*
 * Keeps one process-wide registry of TncManager instances keyed by each TncDepend's id, and
 * forwards URL filtering and request outcomes to the manager for that id. init must run for an id
 * before filterUrl, onResponse or onError can reach a manager. Until then getManager throws and
 * the forwarding methods fall back silently. The implementation chosen at init depends on whether
 * the depend's context is in the main process.
 */
package ad.tnc;

import android.content.Context;
import android.text.TextUtils;

import ad.tnc.api.TncManager;
import ad.tnc.depend.TncDepend;
import ad.tnc.impl.MainProcessTncManager;
import ad.tnc.impl.SubProcessTncManager;
import ad.tnc.net.TncRequest;
import ad.tnc.net.TncResponse;
import ad.tnc.util.ProcessUtils;
import ad.tnc.util.TncLogConfig;
import ad.tnc.util.TncLogger;

import java.util.HashMap;
import java.util.Map;

public class AdTncManager {
    public static volatile AdTncManager instance;
    /**
     * One manager per depend id; entries are only added, never removed or replaced.
     */
    public Map<String, TncManager> managers = new HashMap<>();

    public static AdTncManager getInstance() {
        if (instance == null) {
            synchronized (AdTncManager.class) {
                if (instance == null) {
                    instance = new AdTncManager();
                }
            }
        }

        return instance;
    }

    public synchronized AdTncManager init(TncDepend depend) {
        checkDepend(depend);
        // A repeated init with an id that is already registered keeps the first manager and
        // ignores the new depend, including its debug flag.
        if (managers.containsKey(depend.getId())) {
            return this;
        } else {
            TncManager manager = null;
            // the main process and other processes use different manager implementations
            if (ProcessUtils.isMainProcess(depend.getContext())) {
                manager = new MainProcessTncManager();
            } else {
                manager = new SubProcessTncManager();
            }

            ((TncManager) manager).init(depend);
            // This is a global flag, so the debug setting of the most recently registered depend
            // applies to every id.
            TncLogConfig.debug = depend.isDebug();
            managers.put(depend.getId(), manager);
            TncLogger.log("AdTNCSdk", "init", depend.getId(), "init success");
            return this;
        }
    }

    /**
     * Throws IllegalArgumentException when the id is null, empty or not registered, so a checked
     * id never yields null.
     */
    public final TncManager getManager(String id) {
        checkId(id);
        checkInitialized(id);
        return managers.get(id);
    }

    public synchronized String filterUrl(String id, String url) {
        TncLogger.log("AdTNCSdk", "filterUrl", id, "start filterUrl");

        try {
            return this.getManager(id).filterUrl(url);
        } catch (Throwable e) {
            // Any failure, including an unknown id, returns the url unfiltered, so callers can
            // always go on with the original address.
            return url;
        }
    }

    public final void checkContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not null");
        }
    }

    public synchronized void onResponse(String id, TncRequest request, TncResponse response) {
        TncLogger.log("AdTNCSdk", "onResponse", id, "onResponse start");

        // Failures are swallowed, so a response or error for an unregistered id is dropped without
        // notice.
        try {
            this.getManager(id).onResponse(request, response);
        } catch (Throwable e) {
        }

    }

    public synchronized void onError(String id, TncRequest request, Throwable error) {
        TncLogger.log("AdTNCSdk", "onError", id, "onError start");

        try {
            this.getManager(id).onError(request, error);
        } catch (Throwable e) {
        }

    }

    public final void checkDepend(TncDepend depend) {
        if (depend == null) {
            throw new IllegalArgumentException("depend must not null");
        } else {
            this.checkContext(depend.getContext());
            this.checkId(depend.getId());
        }
    }

    public final void checkId(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id must not null");
        }
    }

    public final void checkInitialized(String id) {
        if (managers.get(id) == null) {
            throw new IllegalArgumentException("The manager instance to ID is not initialized");
        }
    }
}
