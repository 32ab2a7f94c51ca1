/*
 * Gathers unrelated static helpers for an Android app that runs on Kotlin coroutines and RxJava.
 * The helpers cover coroutine start-up and error routing, Kotlin-style defaults passed through bit
 * masks, bounded system-property parsing, app preferences, cache directories, device facts and
 * analytics logging. Most methods stand alone. The coroutine helpers chain: startCoroutine calls
 * createCoroutine, then interceptContinuation, and reports failures through wrapFailure, while
 * handleCoroutineException relies on mergeExceptions and addSuppressed. The one shared mutable
 * state is the static userStatus cache, which isNewUser fills lazily.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import org.json.JSONException;
import org.json.JSONObject;

import strong.vibrator.massage.vibration.forwomen.common.utils.ShareFileProvider;

public class AdUtils {
    /**
     * Cached result of loadUserStatus. Within this class only isNewUser assigns it, the first time
     * it is seen as null, so the context from that first call decides the value for all later
     * calls.
     */
    public static UserStatus userStatus;

    /**
     * Returns the throwable itself when both arguments are the same object. Otherwise it wraps
     * suppressed as the cause of a new RuntimeException and attaches the original throwable as a
     * suppressed exception, so neither is lost.
     */
    public static final Throwable mergeExceptions(Throwable throwable, Throwable suppressed) {
        if (throwable == suppressed) {
            return throwable;
        }
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", suppressed);
        addSuppressed(runtimeException, throwable);
        return runtimeException;
    }

    /**
     * A null collection counts as empty, so callers need no separate null check.
     */
    public static <E> boolean isNotEmpty(Collection<E> collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * Any failure, such as no view having focus so that getCurrentFocus returns null, is printed
     * and ignored.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to Kotlin's platform implementation. A null exception argument is passed through
     * as is, and only the target is checked.
     */
    public static final void addSuppressed(Throwable target, Throwable exception) {
        if (target == null) {
            Intrinsics.throwJavaNpe("$this$addSuppressed");
            throw null;
        }
        PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(target, exception);
    }

    /**
     * With no cause, an exception from close propagates to the caller. With a cause, a close
     * failure is attached to that cause as suppressed and not thrown, so the caller keeps
     * rethrowing the first error.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (cause == null) {
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable closeException) {
                addSuppressed(cause, closeException);
            }
        }
    }

    /**
     * Reports an activity as alive only when it is non-null and neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity context) {
        return (context == null || context.isFinishing() || context.isDestroyed()) ? false : true;
    }

    /**
     * Chooses the directory by two conditions. When storage permission is not needed, or the API
     * level is at least M, it uses a subfolder of the internal files dir. Otherwise it uses an
     * external storage folder when write permission is granted and the media is mounted, and falls
     * back to a subfolder of the internal cache dir. The path is returned whether or not creating
     * the directory worked.
     */
    public static String getImageCacheDir(Context context, boolean needStoragePermission) {
        if (!needStoragePermission || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context app = ShareFileProvider.getProtectedContext(context);
            File f = new File(app.getFilesDir().getAbsolutePath() + "/xshare_image_cache/");
            if (!f.exists()) {
                // mkdirs is tried a second time when the first attempt did not leave a directory,
                // and the result of neither attempt is checked.
                f.mkdirs();
                if (!f.isDirectory()) {
                    f.mkdirs();
                }
            }
            return f.getAbsolutePath();
        }
        Context app = ShareFileProvider.getProtectedContext(context);
        boolean hasPermission = ContextCompat.checkSelfPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        File f = (hasPermission && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) ? new File(Environment.getExternalStorageDirectory() + "/xsharelib/images/") : new File(app.getCacheDir().getAbsolutePath() + "/xshare_image_cache/");
        if (!f.exists()) {
            f.mkdirs();
            if (!f.isDirectory()) {
                f.mkdirs();
            }
        }
        return f.getAbsolutePath();
    }

    /**
     * Returns the continuation wrapped by the ContinuationInterceptor of its context when one
     * applies. A continuation that is not a ContinuationImpl is returned unchanged.
     */
    public static final <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        if (continuation == null) {
            Intrinsics.throwJavaNpe("$this$intercepted");
            throw null;
        }
        ContinuationImpl continuationImpl = (ContinuationImpl) (!(continuation instanceof ContinuationImpl) ? null : continuation);
        if (continuationImpl != null) {
            Continuation<Object> intercepted = continuationImpl.intercepted();
            Continuation result = intercepted;
            // If intercepted() gave nothing, this looks up the interceptor in the context
            // directly. When there is no interceptor, or it returns null, the continuation itself
            // is used.
            if (intercepted == null) {
                CoroutineContext context = continuationImpl.getContext();
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
                if (interceptor == null) {
                    result = continuationImpl;
                } else {
                    result = interceptor.interceptContinuation(continuationImpl);
                    if (result == null) {
                        result = continuationImpl;
                    }
                }
            }
            return (Continuation<T>) result;
        }
        return (Continuation<T>) continuation;
    }

    /**
     * Returns the given Single unchanged and adds no operators.
     */
    public static <T> Single<T> passThrough(Single<T> flow) {
        return flow;
    }

    /**
     * Computes a hash table capacity that holds expectedSize entries under a 0.75 load factor. For
     * example, 2 gives 3, and 12 gives 12 / 0.75 + 1 = 17. From 2^30 up the result is
     * Integer.MAX_VALUE, and a negative size is returned unchanged.
     */
    public static final int nextCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                return expectedSize + 1;
            }
            if (expectedSize < 1073741824) {
                return (int) (expectedSize / 0.75f + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    /**
     * Applies Kotlin default arguments chosen by mask. Bit 1 sets onCancelling to false and bit 2
     * sets invokeImmediately to true; marker is ignored. The rest is delegated to the job.
     */
    public static DisposableHandle invokeOnCompletionDefault(Job job, boolean onCancelling, boolean invokeImmediately, Function1 handler, int mask, Object marker) {
        if ((mask & 1) != 0) {
            onCancelling = false;
        }
        if ((mask & 2) != 0) {
            invokeImmediately = true;
        }
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    /**
     * Returns the premium flag of the IapCache built on the application context. Any exception
     * while reading it yields false.
     */
    public static boolean isAdAllowed(Context context) {
        try {
            return IapCache.getInstance(context.getApplicationContext()).isPremium();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Matches the exact, case-sensitive Build.MODEL against a fixed set of seven model strings. A
     * model not in that set gives false.
     */
    public static boolean isBlacklistedModel() {
        String model = Build.MODEL;
        return TextUtils.equals(model, "PFEM10") || TextUtils.equals(model, "PFFM20") || TextUtils.equals(model, "LE2115") || TextUtils.equals(model, "LE2110") || TextUtils.equals(model, "LE2117") || TextUtils.equals(model, "LE2119") || TextUtils.equals(model, "RMX3366");
    }

    /**
     * Always returns a UserStatus, never null. A null context or an empty stored string leaves it
     * as the constructor built it. Malformed JSON is printed and likewise leaves it untouched.
     */
    public static UserStatus loadUserStatus(Context context) {
        UserStatus userStatusStat = new UserStatus(null);
        if (context == null) {
            return userStatusStat;
        }
        String appUserStatus = PreferenceStore.getString(context, "app_user_status", "");
        if (!TextUtils.isEmpty(appUserStatus)) {
            try {
                JSONObject data = new JSONObject(appUserStatus);
                // optInt gives 0 when the key is missing or not numeric, and 0 counts as new in
                // isNewUser.
                userStatusStat.startIndex = data.optInt("startIndex");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userStatusStat;
    }

    /**
     * Loads the status only on the first call and reuses the cached copy afterwards. Any
     * startIndex of 1 or less, including the default 0, counts as a new user.
     */
    public static boolean isNewUser(Context context) {
        if (userStatus == null) {
            userStatus = loadUserStatus(context);
        }
        return userStatus.startIndex <= 1;
    }

    /**
     * Adds a second catch around isAdAllowed, so any exception from it still yields false.
     */
    public static boolean isAdAllowedSafely(Context context) {
        try {
            return isAdAllowed(context);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delegates to Kotlin's lazy, whose default mode is synchronized. The initializer therefore
     * runs at most once, even across threads.
     */
    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Shifts a negative remainder into range by adding b. For example, with a = -7 and b = 3 the
     * remainder is -1, so the result is 2.
     */
    public static final int floorMod(int a, int b) {
        int r = a % b;
        return r < 0 ? r + b : r;
    }

    /**
     * Normalises the error before reporting it. A null becomes a NullPointerException, the listed
     * types are kept as they are, and anything else is wrapped in an UndeliverableException. The
     * result goes to the current thread's uncaught exception handler, which may end the process.
     */
    public static void dispatchUncaughtError(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(t instanceof OnErrorNotImplementedException) && !(t instanceof IllegalStateException) && !(t instanceof NullPointerException) && !(t instanceof IllegalArgumentException) && !(t instanceof CompositeException)) {
            t = new UndeliverableException(t);
        }
        t.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
    }

    /**
     * Skips plus when the other context is the empty singleton and returns the first context as
     * is.
     */
    public static CoroutineContext combineContexts(CoroutineContext context, CoroutineContext otherContext) {
        return otherContext != EmptyCoroutineContext.INSTANCE ? context.plus(otherContext) : context;
    }

    /**
     * Sends the message both to analytics, split into chunks, and to BillingLog.
     */
    public static void logIapFailure(Context context, String message) {
        logChunked(context, "iap_failed", message);
        BillingLog.log(context, message);
    }

    /**
     * Both strings are null-checked, and the case-sensitive String.regionMatches overload is used
     * when ignoreCase is false.
     */
    public static final boolean regionMatchesImpl(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        if (text == null) {
            Intrinsics.throwJavaNpe("$this$regionMatches");
            throw null;
        }
        if (other == null) {
            Intrinsics.throwJavaNpe("other");
            throw null;
        }
        if (!ignoreCase) {
            return text.regionMatches(thisOffset, other, otherOffset, length);
        }
        return text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    /**
     * getRealMetrics reports the full display height. The fallback through resources runs only
     * when that call throws.
     */
    public static int getScreenHeight(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            return dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return dm.heightPixels;
        }
    }

    /**
     * Splits values of 80 or more characters into 80-character analytics events under the same
     * key. Shorter values, a null value, or any failure while splitting send a single event with
     * the whole value. A null context logs nothing.
     */
    public static void logChunked(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        if (value != null) {
            try {
                if (value.length() >= 80) {
                    ArrayList<String> list = new ArrayList<>();
                    // The count can be one more than needed, and the start check in the loop stops
                    // early. A length of 170 gives 3 chunks, [0,80), [80,160) and [160,170). A
                    // length of 160 also gives a count of 3, but the loop stops after 2 chunks.
                    int chunkCount = (value.length() / 80) + 1;
                    int start = 0;
                    int end = 80;
                    for (int i = 0; i < chunkCount && start < value.length(); i++) {
                        if (end >= value.length()) {
                            end = value.length();
                        }
                        String sub = value.substring(start, end);
                        if (sub != null && sub.length() > 0) {
                            list.add(sub);
                        }
                        start = end;
                        end += 80;
                    }
                    for (String str : list) {
                        Analytics.logEvent(context, key, str);
                    }
                    return;
                }
            } catch (Exception e) {
                // fall back to logging the whole value
            }
        }
        Analytics.logEvent(context, key, value);
    }

    /**
     * Equal characters always match. Without ignoreCase nothing else does.
     */
    public static final boolean charEquals(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Compares upper case first and then lower case, because case mappings are not symmetric
        // for every character. One direction alone could miss a match.
        char upperChar1 = Character.toUpperCase(char1);
        char upperChar2 = Character.toUpperCase(char2);
        if (upperChar1 == upperChar2) {
            return true;
        }
        char lowerChar1 = Character.toLowerCase(char1);
        char lowerChar2 = Character.toLowerCase(char2);
        return lowerChar1 == lowerChar2;
    }

    /**
     * Mask bit 2 forces a case-sensitive check. A null prefix is not checked here and fails when
     * prefix.length() or startsWith reads it.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if (ignoreCase) {
            if (text == null) {
                Intrinsics.throwJavaNpe("$this$startsWith");
                throw null;
            }
            return regionMatchesImpl(text, 0, prefix, 0, prefix.length(), ignoreCase);
        }
        if (text == null) {
            Intrinsics.throwJavaNpe("$this$startsWith");
            throw null;
        }
        return text.startsWith(prefix);
    }

    /**
     * Mask bit 4 makes minValue 1 and bit 8 makes maxValue Integer.MAX_VALUE; marker is ignored. The
     * range check runs on int bounds, so the cast to int never truncates a value that passed.
     */
    public static int getIntSystemPropertyOrDefault(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getLongSystemProperty(name, defaultValue, minValue, maxValue);
    }

    /**
     * Holds the class lock. commit writes synchronously on the calling thread, and its boolean
     * result is ignored.
     */
    public static synchronized void saveIntPreference(Context context, String key, int value) {
        SharedPreferences preferences = getPrefs(context);
        SharedPreferences.Editor e = preferences.edit();
        e.putInt(key, value);
        e.commit();
    }

    /**
     * Every preference helper here reads and writes this one private preferences file.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("vibrator_ads_sp", Context.MODE_PRIVATE);
    }

    /**
     * Unlike saveIntPreference, this uses apply, which updates memory at once and writes to disk
     * in the background.
     */
    public static synchronized void saveStringPreferenceValue(Context context, String key, String value) {
        SharedPreferences preferences = getPrefs(context);
        SharedPreferences.Editor e = preferences.edit();
        e.putString(key, value);
        e.apply();
    }

    /**
     * Sets result code 10002 and finishes, but only while the activity is alive. Exceptions are
     * printed and swallowed.
     */
    public static void finishWithResult(Activity activity) {
        try {
            if (isActivityAlive(activity)) {
                activity.setResult(10002);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mask bit 4 makes minValue 1 and bit 8 makes maxValue Long.MAX_VALUE. The name and default
     * are always taken as passed, and marker is ignored.
     */
    public static long getLongSystemPropertyOrDefault(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongSystemProperty(name, defaultValue, minValue, maxValue);
    }

    /**
     * Appends one native ad request to localList. Nothing is added when server is null or its id
     * is empty. A layoutId of 0 and an iconSize of -1 mean not set, so those extras are left out.
     * adTypeSource is dereferenced without a null check.
     */
    public static void addNativeAdItem(Context context, ArrayList<AdRequestEntry> localList, AdServerConfig server, String eventFrom, AdTypeSource adTypeSource, int layoutId, float iconSize) {
        if (server == null || TextUtils.isEmpty(server.id)) {
            return;
        }
        RequestSettings settings = new RequestSettings(server.id);
        String noClickArea = AdSettings.getNoClickArea(context, adTypeSource.key);
        settings.params.putString("no_click_area", noClickArea);
        if (layoutId != 0) {
            settings.params.putInt("layout_id", layoutId);
        }
        if (iconSize != -1.0f) {
            settings.params.putFloat("icon_size", iconSize);
        }
        AdRequestEntry entry = new AdRequestEntry(AdTypes.NATIVE, eventFrom, settings);
        localList.add(entry);
    }

    /**
     * Returns defaultValue when the property is unset, or when reading it throws a
     * SecurityException. Otherwise it parses a signed decimal long by hand and throws
     * IllegalStateException if the text is not a valid long or lies outside minValue..maxValue.
     */
    public static final long getLongSystemProperty(String name, long defaultValue, long minValue, long maxValue) {
        if (name == null) {
            Intrinsics.throwJavaNpe("propertyName");
            throw null;
        }
        String value = getSystemProperty(name);
        if (value == null) {
            return defaultValue;
        }
        checkRadix(10);
        Long parsed = null;
        int length = value.length();
        if (length != 0) {
            char firstChar = value.charAt(0);
            int index = 1;
            boolean negative = false;
            // The bound is -Long.MAX_VALUE for positive input and Long.MIN_VALUE for negative
            // input. This lets "-9223372036854775808" parse, while the same digits without a minus
            // sign overflow.
            long limit = -Long.MAX_VALUE;
            boolean signValid = true;
            // A first character below '0' must be '+' or '-' followed by at least one more
            // character. A lone sign, or any other leading character, makes the value
            // unrecognized.
            if (firstChar < '0') {
                if (length == 1) {
                    signValid = false;
                } else if (firstChar == '-') {
                    negative = true;
                    limit = Long.MIN_VALUE;
                } else if (firstChar != '+') {
                    signValid = false;
                }
            } else {
                index = 0;
            }
            if (signValid) {
                // digits are accumulated as a negative number so that Long.MIN_VALUE fits
                long result = 0L;
                // Long.MIN_VALUE / 36, the limit for the largest radix
                long limitBeforeMul = -256204778801521550L;
                boolean digitsValid = true;
                for (; index < length; index++) {
                    int digit = Character.digit((int) value.charAt(index), 10);
                    if (digit < 0) {
                        digitsValid = false;
                        break;
                    }
                    // When the running value passes the generic pre-multiplication limit, that
                    // limit is narrowed once to the radix-10 bound, limit / 10, and checked again.
                    // A second breach means multiplying by 10 would overflow.
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -256204778801521550L) {
                            digitsValid = false;
                            break;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            digitsValid = false;
                            break;
                        }
                    }
                    result *= 10;
                    // Rejects the digit if subtracting it would pass the limit. For "123" the
                    // running value goes -1, -12, -123 and is negated to 123 at the end.
                    if (result < limit + digit) {
                        digitsValid = false;
                        break;
                    }
                    result -= digit;
                }
                if (digitsValid) {
                    parsed = negative ? result : -result;
                }
            }
        }
        if (parsed == null) {
            String message = "System property '" + name + "' has unrecognized value '" + value + "'";
            throw new IllegalStateException(message);
        }
        long result = parsed;
        // The range check is inclusive at both ends. For a range of 1..10, the value 0 fails and
        // the value 10 passes.
        if (minValue > result || maxValue < result) {
            StringBuilder builder = new StringBuilder();
            builder.append("System property '");
            builder.append(name);
            builder.append("' should be in range ");
            builder.append(minValue);
            builder.append("..").append(maxValue).append(", but is '");
            String message = builder.append(result).append('\'').toString();
            throw new IllegalStateException(message);
        }
        return result;
    }

    /**
     * Creates the coroutine, routes it through its interceptor and resumes it with Unit. Any
     * throwable during creation or the first synchronous run is delivered to completion as a
     * failed Result, not thrown to the caller.
     */
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        try {
            interceptContinuation(createCoroutine(block, receiver, completion)).resumeWith(Unit.INSTANCE);
        } catch (Throwable e) {
            completion.resumeWith(wrapFailure(e));
        }
    }

    /**
     * Applies Kotlin defaults chosen by mask. Bit 1 makes start true, bit 2 makes daemon false,
     * bit 4 clears the class loader, bit 8 clears the name, and bit 16 makes priority -1. A
     * priority of 0 or less, or a null name or loader, leaves the thread defaults in place.
     */
    public static Thread newThread(boolean start, boolean isDaemon, ClassLoader classLoader, String name, int priority, Function0 block, int mask) {
        if ((mask & 1) != 0) {
            start = true;
        }
        if ((mask & 2) != 0) {
            isDaemon = false;
        }
        if ((mask & 4) != 0) {
            classLoader = null;
        }
        if ((mask & 8) != 0) {
            name = null;
        }
        if ((mask & 16) != 0) {
            priority = -1;
        }
        Thread thread = new Thread(block::invoke);
        if (isDaemon) {
            thread.setDaemon(true);
        }
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (classLoader != null) {
            thread.setContextClassLoader(classLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    /**
     * Accepts radixes 2 through 36 inclusive and returns the radix unchanged. Anything else throws
     * IllegalArgumentException.
     */
    public static final int checkRadix(int radix) {
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
        return radix;
    }

    /**
     * Maps a primitive Java class to its wrapper class, for example int to Integer and void to
     * Void. Non-primitive classes are returned unchanged.
     */
    public static final <T> Class<T> toBoxedClass(KClass<T> kClass) {
        if (kClass == null) {
            Intrinsics.throwJavaNpe("$this$javaObjectType");
            throw null;
        }
        Class<?> type = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!type.isPrimitive()) {
            return (Class<T>) type;
        }
        switch (type.getName()) {
            case "boolean":
                type = Boolean.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "short":
                type = Short.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "double":
                type = Double.class;
                break;
            case "void":
                type = Void.class;
                break;
        }
        return (Class<T>) type;
    }

    /**
     * Uses the identity hash, not an overridden hashCode, so equal but distinct objects normally
     * give different strings.
     */
    public static final String getHexAddress(Object target) {
        if (target == null) {
            Intrinsics.throwJavaNpe("$this$hexAddress");
            throw null;
        }
        String hex = Integer.toHexString(System.identityHashCode(target));
        Intrinsics.checkExpressionValueIsNotNull(hex, "Integer.toHexString(System.identityHashCode(this))");
        return hex;
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError. Every other throwable, and null,
     * returns normally so the caller can handle it.
     */
    public static void rethrowIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw ((VirtualMachineError) t);
        }
        if (t instanceof ThreadDeath) {
            throw ((ThreadDeath) t);
        }
        if (t instanceof LinkageError) {
            throw ((LinkageError) t);
        }
    }

    /**
     * Converts the available bytes on the data partition to megabytes. For example, 2,097,152
     * bytes gives 2.0. Any exception or error yields 0.
     */
    public static float getAvailableStorageMb() {
        try {
            File path = Environment.getDataDirectory();
            StatFs statFs = new StatFs(path.getPath());
            long availableBytes = statFs.getAvailableBytes();
            float availableSpace = ((float) availableBytes) / 1024.0f;
            return availableSpace / 1024.0f;
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        } catch (Error e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * A SecurityException is turned into null, which callers such as getLongSystemProperty treat
     * as an unset property.
     */
    public static final String getSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The unchecked cast is erased at runtime, so any throwable, checked ones included, is thrown
     * without being declared. The RuntimeException return type lets callers write throw rethrow(t)
     * so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Throws the exception stored in a Result.Failure. Any other value returns normally.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * A block that is already a BaseContinuationImpl builds its continuation directly through
     * create. Other blocks go through createCoroutineUnintercepted. In both cases the result is
     * not yet intercepted.
     */
    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Continuation continuation;
        if (block instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            continuation = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        }
        return continuation;
    }

    /**
     * Returns the simple name of the runtime class, which is empty for anonymous classes.
     */
    public static final String getClassSimpleName(Object target) {
        if (target == null) {
            Intrinsics.throwJavaNpe("$this$classSimpleName");
            throw null;
        }
        String simpleName = target.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
        return simpleName;
    }

    /**
     * Converts a failed Result into CompletedExceptionally and returns a success value unchanged.
     */
    public static final <T> Object recoverResult(Object result) {
        if (result instanceof Result.Failure) {
            Throwable exception = ((Result.Failure) result).exception;
            if (exception != null) {
                return new CompletedExceptionally(exception, false);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        throwOnFailure(result);
        return result;
    }

    /**
     * Prefers a CoroutineExceptionHandler found in the context. If that handler itself throws,
     * both exceptions are merged and passed to the default handling. With no handler, the original
     * exception goes straight to the default handling.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            Throwable mergedException = mergeExceptions(exception, t);
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, mergedException);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Orders null before any non-null value and treats two identical references, including two
     * nulls, as equal. Otherwise it defers to compareTo.
     */
    public static final <T extends Comparable<?>> int compareNullable(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Returns the MD5 of the string's default-charset bytes as 32 lowercase hex characters. A null
     * input, or a missing MD5 algorithm, gives an empty string.
     */
    public static String md5Hex(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes(), 0, str.getBytes().length);
            byte[] md5 = md.digest();
            String strReturn = "";
            if (md5 == null) {
                return strReturn;
            }
            StringBuffer hexValue = new StringBuffer(md5.length * 2);
            for (int i = 0; i < md5.length; i++) {
                byte value = md5[i];
                // Masking with 0xf undoes sign extension. For byte 0xAB (-85), value >> 4 is -6,
                // and -6 & 0xf is 10, giving 'a'. The low nibble, 11, gives 'b'.
                hexValue.append("0123456789abcdef".charAt(value >> 4 & 0xf));
                hexValue.append("0123456789abcdef".charAt(value & 0xf));
            }
            return hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Hashes a dashless random UUID joined with the current time in milliseconds, which yields a
     * 32-character hex id. An empty string is returned only if something throws.
     */
    public static String generateUniqueId() {
        String strMd5Hex = "";
        try {
            String strReturn = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(strReturn)) {
                strReturn = strReturn.replaceAll("-", "");
            }
            strMd5Hex = md5Hex(strReturn + "-" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMd5Hex;
    }

    /**
     * Wraps a non-null exception in Result.Failure. A null exception throws a NullPointerException
     * instead.
     */
    public static final Object wrapFailure(Throwable exception) {
        if (exception != null) {
            return new Result.Failure(exception);
        }
        Intrinsics.throwJavaNpe("exception");
        throw null;
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel for positive values. For example,
     * density 2.75 and 10 dp give 27.5 + 0.5, which becomes 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    /**
     * A null scheduler raises NullPointerException inside the try. That error, like any other,
     * goes through ExceptionHelper.wrapOrThrow, which rethrows Errors and wraps checked exceptions
     * in RuntimeException.
     */
    public static Scheduler invokeScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Mask bits 2, 4 and 8 make destinationOffset 0, startIndex 0 and endIndex the source length.
     * System.arraycopy then copies endIndex - startIndex elements and throws on bounds that do not
     * fit either array.
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        if (source == null) {
            Intrinsics.throwJavaNpe("$this$copyInto");
            throw null;
        }
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * Tries three sources in order: the stored ad setting, then the SIM country, then the default
     * locale's country. The first non-empty value is upper-cased with the default locale, and an
     * empty string is returned if all three are empty.
     */
    public static String getCountryCode(Context context) {
        String countryCode = AdSettings.getString("ad_country_code", "");
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "";
        }
        if (TextUtils.isEmpty(countryCode)) {
            try {
                // Failures of the telephony service are printed and treated as no SIM country, so
                // the locale fallback still runs.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    countryCode = telephonyManager.getSimCountryIso();
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = "";
                    }
                } else {
                    countryCode = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                countryCode = "";
            }
            if (TextUtils.isEmpty(countryCode)) {
                Locale locale = Locale.getDefault();
                if (locale != null) {
                    countryCode = locale.getCountry();
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = "";
                    }
                } else {
                    countryCode = "";
                }
            }
        }
        return !TextUtils.isEmpty(countryCode) ? countryCode.toUpperCase() : "";
    }

    /**
     * Always uses the internal files directory and needs no permissions. As in getImageCacheDir,
     * the path is returned even if creating the directory failed.
     */
    public static String getVibrateMusicCacheDir(Context context) {
        File f = new File(context.getFilesDir().getAbsolutePath() + "/vibrate_music_cache/");
        if (!f.exists()) {
            f.mkdirs();
            if (!f.isDirectory()) {
                f.mkdirs();
            }
        }
        return f.getAbsolutePath();
    }

    /**
     * When the values are equal, a is returned.
     */
    public static final long minOf(long a, long b) {
        return a > b ? b : a;
    }
}
