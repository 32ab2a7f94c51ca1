/*
 * Holds the music catalog and the user's current pick. The catalog is built on the first
 * getMusicList call and kept in a static list. Its first entry is the "none" item with an empty
 * file name, and getSelectedMusic falls back to that item when nothing has been picked.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strong.vibrator.massage.vibration.forwomen.R;

/**
 * The music list (the "none" entry and the tracks) and the current choice. Tracks are fetched from the base URL
 * given by the system property "music.base.url" (default: the local file server, stubs/musicserver).
 */
public final class MusicDataManager {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    public static MusicDataManager instance;
    /**
     * The list is static, so every instance and every caller share one list.
     */
    public static List<MusicItem> musicList;
    public MusicItem current;

    public static synchronized MusicDataManager getInstance() {
        if (instance == null) {
            instance = new MusicDataManager();
        }
        return instance;
    }

    public static String getBaseUrl() {
        // The system property is read on each call, so changing it affects only URLs built
        // afterwards.
        return System.getProperty("music.base.url", DEFAULT_BASE_URL);
    }

    public synchronized List<MusicItem> getMusicList(Context context) {
        if (musicList == null) {
            musicList = new ArrayList<>(Arrays.asList(
                    new MusicItem(context.getString(R.string.m_none_txt), "none.png", ""),
                    new MusicItem("Rain", "rain.png", "rain.mp3"),
                    new MusicItem("Ocean", "ocean.png", "ocean.mp3"),
                    new MusicItem("Heartbeat", "heartbeat.png", "heartbeat.mp3"),
                    new MusicItem("Night", "night.png", "night.mp3")));
        }
        return musicList;
    }

    /**
     * Reads the static list directly, so it returns null until getMusicList has run once.
     */
    public MusicItem defaultItem() {
        List<MusicItem> list = musicList;
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public MusicItem getSelectedMusic() {
        // Example: with a loaded list and no pick, this returns the "none" entry.
        return current != null ? current : defaultItem();
    }
}
