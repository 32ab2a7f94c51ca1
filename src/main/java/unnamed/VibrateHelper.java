/*
 * Process-wide controller for device vibration: it keeps the current pattern, the speed and the
 * vibrating state, and turns them into looping waveforms on the system Vibrator. Pattern choices
 * go through changePattern, which notifies listeners and restarts vibration only when it is
 * already running, while updateVibrateSpeed and startVibrator pick the waveform for the speed.
 * Unlock state for paid patterns and speed control, and the daily random pick, are cached in
 * fields and persisted in shared preferences.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

public class VibrateHelper {
	
	private VibrateHelper() {
		
	}
	
	/**
	 * The single instance is created once, on first access to SingletonHolder.
	 */
	public static class SingletonHolder {
		public static final VibrateHelper instance = new VibrateHelper();
	}

	public List<VibrateListener> listeners = new ArrayList<>();

	// 手机支持的震动模式数据源
	public PatternCatalog patternRepository;

	// 当前使用的手机震动模式
	public PatternInfo currentPattern;

	// 震动速度
	public int speed;

	// 是否正在震动
	public boolean vibrating = false;

	// 上次开始或取消震动之前的震动状态
	public boolean wasVibrating = false;

	public boolean constantMode = false;

	// 系统震动
	public Vibrator vibrator;

	/**
	 * When true, getPatternList marks no pattern selected; set by changePattern and
	 * pickRandomPattern.
	 */
	public boolean randomMode;

	// 震动速度控制是否已解锁
	public boolean speedControlUnlocked;

	/**
	 * Comma-joined list of unlocked paid types, loaded lazily by isPatternUnlocked and overwritten
	 * by unlockAll; null means not yet loaded.
	 */
	public String unlockedPatternTypes;

	/**
	 * 获取手机支持的震动模式列表数据源，然后进行数据填充
	 */
	public List<PatternInfo> getPatternList(Context context) {
		// Returns the catalog's own PatternInfo objects, so the selected and hasLock flags set
		// below are written onto them; null entries are dropped.
		List<PatternInfo> data = new ArrayList<>();
		List<PatternInfo> list = patternRepository != null ? patternRepository.patterns : new ArrayList<>();
		if (AdUtils.isNotEmpty(list)) {
			for (PatternInfo patternInfo : list) {
				String typeOfCurrent = currentPattern != null ? currentPattern.patternType : "";
				if (patternInfo != null) {
					patternInfo.selected = TextUtils.equals(typeOfCurrent, patternInfo.patternType) && !randomMode;
					// hasLock is true for free patterns and for unlocked paid ones, false only for
					// a paid pattern still locked.
					patternInfo.hasLock = !(patternInfo.needPay && !isPatternUnlocked(context, patternInfo.patternType));
					data.add(patternInfo);
				}
			}
		}
		return data;
	}

	/**
	 * 根据震动模式typeName，找到对应的震动模式参数
	 */
	public PatternInfo findPatternByType(String patternType,Context context) {
		// Goes through getPatternList, so each lookup also refreshes the selected and hasLock
		// flags on the catalog.
		if (TextUtils.isEmpty(patternType)) {
			return null;
		}
		List<PatternInfo> list = getPatternList(context);
		if (AdUtils.isNotEmpty(list)) {
			for (PatternInfo patternInfo : list) {
				if (patternInfo != null && TextUtils.equals(patternType, patternInfo.patternType)) {
					return patternInfo;
				}
			}
		}
		return null;
	}

	/**
	 * With immediately true, reuses the type saved by an earlier random pick if it is still in the
	 * catalog; otherwise picks a paid pattern at random, saves it with today's date and switches
	 * to it in random mode.
	 */
	public void pickRandomPattern(Context context, boolean immediately) {
		// 今日已随机过震动模式，直接使用上次选中的模式
		// 或者是第一次使用该功能，直接使用一个随机震动模式
		if (immediately) {
			try {
				JSONObject object = loadRandomPatternInfo(context);
				if (object != null && object.has("random_pattern_info_pattern_type")) {
					String patternType = object.optString("random_pattern_info_pattern_type");
					PatternInfo pattern = findPatternByType(patternType,context);
					if (pattern != null) {
						// 当前震动模式为上次随机的模式
						currentPattern = pattern;
						// 通知UI刷新
						changePattern(pattern, true);
						// 使用随机上次随机的震动模式
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 随机一个模式
		int position = (int) (Math.random() * (9) + 1);
		PatternInfo info = null;
		PatternCatalog catalog = patternRepository;
		List<PatternInfo> list = catalog != null ? catalog.patterns : null;
		if (AdUtils.isNotEmpty(list)) {
			// index counts only paid patterns; e.g. Math.random() of 0.5 gives (int)5.5 = 5, the
			// fifth paid one. With fewer paid patterns than position nothing is chosen and state
			// stays unchanged.
			int index = 1;
			for (PatternInfo patternInfo : list) {
				if (patternInfo != null && patternInfo.needPay) {
					if (position == index) {
						info = patternInfo;
						break;
					}
					index++;
				}
			}
		}
		if (info != null) {
			// 当前震动模式为随机模式
			currentPattern = info;
			// 记录随机震动模式
			if (context != null && info != null) {
				// Existing JSON is merged so other keys survive; commit writes synchronously under
				// the PreferenceStore lock, and a failure is only printed.
				try {
					JSONObject jsb = loadRandomPatternInfo(context);
					if (jsb == null) {
						jsb = new JSONObject();
					}
					jsb.put("random_pattern_info_time", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
					jsb.put("random_pattern_info_pattern_type", info.patternType);
					String value = jsb.toString();
					synchronized (PreferenceStore.class) {
						PreferenceStore.getPrefs(context).edit().putString("random_pattern_info", value).commit();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			randomMode = true;
			// 通知UI刷新
			changePattern(info, true);
		}
	}

	/**
	 * 取消震动
	 */
	public void cancelVibration() {
		// wasVibrating takes the state from just before this cancel; the flags change even when no
		// vibrator is set.
		try {
			if (vibrator != null) {
				DebugLogger.log("\nVibrateHelper cancelVibrator lastSpeed:" + speed);
				vibrator.cancel();
			}
			wasVibrating = vibrating;
			vibrating = false;
		} catch (Exception e) {
			e.printStackTrace();
			DebugLogger.log("\nVibrateHelper cancelVibrator exception");
		}

	}

	public interface VibrateListener {
		void onPatternChanged(PatternInfo patternInfo);

		void onPatternTypeSelected(String patternType);

		void onSpeedControlUnlocked();
	}

	public void unlockSpeedControl(Context context) {
		if (context == null) {
			return;
		}
		speedControlUnlocked = true;
		synchronized (PrefUtils.class) {
			PrefUtils.getPrefs(context).edit().putBoolean("vibrator_speed_control_unlock", true).apply();
		}
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			VibrateListener listener = listeners.get(i);
			if (listener != null) {
				listener.onSpeedControlUnlocked();
			}
		}
	}

	public boolean isSpeedControlUnlocked(Context context) {
		// A null context gives false even if the flag is cached; otherwise the cached flag, the
		// stored preference, then AdUtils.isAdAllowed decide, and only the first two are cached.
		if (context == null) {
			return false;
		}
		if (speedControlUnlocked) {
			return true;
		}
		synchronized (PrefUtils.class) {
			speedControlUnlocked = PrefUtils.getPrefs(context).getBoolean("vibrator_speed_control_unlock", false);
		}
		if (speedControlUnlocked) {
			return true;
		}
		return AdUtils.isAdAllowed(context);
	}

	public boolean isPatternUnlocked(Context context, String patternType) {
		if (context == null || TextUtils.isEmpty(patternType)) {
			return false;
		}
		// AdUtils.isAdAllowed true unlocks every type before the stored list is read.
		if (AdUtils.isAdAllowed(context)) {
			return true;
		}
		if (unlockedPatternTypes == null) {
			unlockedPatternTypes = PrefUtils.getString(context, "vibrator_pattern_unlock", "");
		}
		// A plain contains test on the comma-joined string; e.g. with "X,Y," stored, type Y counts
		// as unlocked.
		return unlockedPatternTypes.contains(patternType);
	}

	public boolean isAllUnlocked(Context context) {
		// Requires patternRepository to be set; an empty catalog, or one with no locked paid
		// pattern, yields true.
		for (PatternInfo patternInfo : patternRepository.patterns) {
			if (patternInfo.needPay && !isPatternUnlocked(context, patternInfo.patternType)) {
				return false;
			}
		}
		return true;
	}

	public void unlockAll(Context context) {
		// Replaces rather than extends the list: paid types X and Y give "X,Y,"; the field is set
		// before persisting so isPatternUnlocked sees it at once.
		StringBuilder types = new StringBuilder();
		for (PatternInfo patternInfo : patternRepository.patterns) {
			if (patternInfo.needPay) {
				types.append(patternInfo.patternType).append(',');
			}
		}
		unlockedPatternTypes = types.toString();
		synchronized (PrefUtils.class) {
			PrefUtils.getPrefs(context).edit().putString("vibrator_pattern_unlock", unlockedPatternTypes).apply();
		}
	}

	public final JSONObject loadRandomPatternInfo(Context context) {
		// Returns null for a null context, nothing stored, or text that is not valid JSON.
		if (context == null) {
			return null;
		}
		String randomPatternInfo = PreferenceStore.getString(context, "random_pattern_info", "");
		if (TextUtils.isEmpty(randomPatternInfo)) {
			return null;
		}
		try {
			return new JSONObject(randomPatternInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public boolean isRandomPatternToday(Context context) {
		// True only when the stored date string equals today's, both formatted as yyyy-MM-dd; any
		// failure reads as false.
		try {
			String now=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
			JSONObject object = loadRandomPatternInfo(context);
			// 今日是否已随机过震动模式
			if (object != null && object.has("random_pattern_info_time")) {
				String date = object.optString("random_pattern_info_time");
				if (now.equals(date)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void startVibrator(PatternInfo patternInfo) {
		DebugLogger.log("\nVibrateHelper startVibrator patternInfo:" + (patternInfo == null ? "patternInfo is null" : (patternInfo.patternName + "，" + (patternInfo.patterns == null ? "patterns is null" : patternInfo.patterns.size()))) + ",currentSpeed:" + speed);
		// A non-null pattern becomes current even when the method then returns early for missing
		// waveforms or a speed of 0 or less.
		if (patternInfo == null) {
			return;
		}
		currentPattern = patternInfo;
		List<long[]> patterns = patternInfo.patterns;
		if (patterns == null || patterns.size() <= 0) {
			return;
		}
		if (speed <= 0) {
			return;
		}
		boolean wasRunning = vibrating;
		cancelVibration();
		int index;
		// The constant pattern always uses its first waveform; others use speed as a 1-based
		// index, so speed 3 plays patterns.get(2).
		if ("vibrate_pattern_constant".equals(currentPattern.patternType)) {
			index = 0;
		} else {
			index = speed - 1;
		}
		// An index past the list or a failing vibrator lands in the catch, leaving vibrating false
		// because cancelVibration already ran.
		try {
			long[] pts = currentPattern.patterns.get(index);
			int apiVersion = Build.VERSION.SDK_INT;
			if (apiVersion >= 26) {
				// Repeat index 0 loops the whole waveform until cancel; API 26 and up add
				// alarm-usage audio attributes, older versions use the long-array call.
				VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pts, 0);
				vibrator.vibrate(vibrationEffect, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
				DebugLogger.log("\nVibrateHelper startVibrator vibrate aa:" + apiVersion);
			} else {
				vibrator.vibrate(pts, 0);
				DebugLogger.log("\nVibrateHelper startVibrator vibrate bb:");
			}
			wasVibrating = wasRunning;
			vibrating = true;
		} catch (Exception e) {
			e.printStackTrace();
			DebugLogger.log("\nVibrateHelper startVibrator vibrate error:" + e.getMessage());
		}
	}

	public boolean hasVibrator() {
		return vibrator != null && vibrator.hasVibrator();
	}

	/**
	 * 改变震动模式
	 */
	public void changePattern(PatternInfo patternInfo, boolean random) {
		DebugLogger.log("\nVibrateHelper changeVibratePattern：" + (patternInfo == null ? "patternInfo is null" : patternInfo.patternName) + "," + random);
		// Listeners hear of every non-null change; the vibrator restarts with the new pattern only
		// if it is already vibrating.
		if (patternInfo == null) {
			return;
		}
		currentPattern = patternInfo;
		randomMode = random;
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			VibrateListener listener = listeners.get(i);
			if (listener != null) {
				listener.onPatternChanged(patternInfo);
			}
		}
		if (!vibrating) {
			DebugLogger.log("\nVibrateHelper changeVibratePattern isVibrating：false");
			return;
		}
		startVibrator(patternInfo);
	}

	/**
	 * 修改震动速度
	 */
	public void updateVibrateSpeed(int speed, boolean actively) {
		DebugLogger.log("\nVibrateHelper updateVibrateSpeed speed:" + speed + "," + actively);
		// Zero or negative speed is stored as 0 and stops vibration; a positive speed restarts the
		// current pattern when actively is true or a vibration is running, otherwise it applies at
		// the next start.
		if (speed <= 0) {
			this.speed = 0;
			DebugLogger.log("\nVibrateHelper updateVibrateSpeed cancelVibrator:");
			cancelVibration();
			return;
		}
		this.speed = speed;
		DebugLogger.log("\nVibrateHelper updateVibrateSpeed startVibrator:" + actively + ",isVibrating:" + vibrating);
		if (actively || vibrating) {
			startVibrator(currentPattern);
		}
	}
}
