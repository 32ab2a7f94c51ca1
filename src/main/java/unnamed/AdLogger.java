package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Builds ad waterfalls from unit ids, and checks the network.
 */
public class AdLogger {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the download of url into path is already pending or running. */
    public static boolean isDownloadPending(String url, String path) {
        return com.liulishuo.okdownload.StatusUtil.isSameTaskPendingOrRunning(new com.liulishuo.okdownload.DownloadTask.Builder(url, new java.io.File(path)).build());
    }

    /**
     * A non-empty json (the debug screen's choice, e.g. ["a-b-r","f-b-h"]) keeps only the units of
     * the networks it names.
     */
    static boolean enabled(String json, String network) {
        return TextUtils.isEmpty(json) || json.contains("\"" + network + "-");
    }

    /**
     * Banner, native and full-screen waterfall; layoutId is the native ad layout.
     */
    public static ArrayList<AdRequestEntry> buildRequests(Context context, int layoutId, int cardLayoutId, String json, AdTypeSource source, float iconSize, AdServerConfig... units) {
        ArrayList<AdRequestEntry> list = new ArrayList<>();
        for (AdServerConfig unit : units) {
            if (enabled(json, unit.network)) {
                AdUtils.addNativeAdItem(context, list, unit, source.key, source, layoutId, iconSize);
            }
        }
        return list;
    }

    /**
     * Rewarded video waterfall; LabelHolder holds a Facebook placement.
     */
    public static ArrayList<AdRequestEntry> buildAdList(Context context, String json, AdTypeSource source, Object... sources) {
        ArrayList<AdRequestEntry> list = new ArrayList<>();
        for (Object item : sources) {
            AdServerConfig unit = item instanceof LabelHolder ? new AdServerConfig(context, ((LabelHolder) item).label, "f") : (AdServerConfig) item;
            if (enabled(json, unit.network)) {
                list.add(new AdRequestEntry(AdTypes.VIDEO, source.key, new RequestSettings(unit.id)));
            }
        }
        return list;
    }
}
