/*
 * Base for an object that hosts fragments on behalf of a FragmentActivity. The constructor keeps
 * the activity as both its activity and its context. It also creates a Handler and a
 * HostFragmentManager for that host to use. Subclasses supply every host operation: permissions,
 * starting activities and intent senders, layout inflation, menu invalidation, window animations,
 * state dumps and attach notification.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentHostCallback<E> extends HostContainer {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    /**
     * Created here, so each host has its own fragment manager from construction onward.
     */
    public final HostFragmentManager fragmentManager;
    public final int windowAnimations;

    public FragmentHostCallback(FragmentActivity hostActivity) {
        super();
        // new Handler() binds to the constructing thread's Looper. Construction therefore has to
        // happen on a thread that has one, such as the main thread; otherwise the Handler
        // constructor throws.
        Handler mainHandler = new Handler();
        fragmentManager = new HostFragmentManager();
        this.activity = hostActivity;
        PreconditionUtils.checkNotNull(hostActivity, "context == null");
        // The same activity object serves as both activity and context.
        this.context = hostActivity;
        PreconditionUtils.checkNotNull(mainHandler, "handler == null");
        this.handler = mainHandler;
        // The field is always 0. The value reported to callers comes from the abstract
        // getWindowAnimations.
        this.windowAnimations = 0;
    }

    public abstract void dumpState(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract E getHost();

    public abstract LayoutInflater getLayoutInflater();

    public abstract int getWindowAnimations();

    public abstract boolean hasPermission(String permission);

    public abstract boolean onHasWindowAnimations();

    public abstract boolean onShouldShowRequestPermissionRationale(Fragment fragment);

    public abstract void onSupportInvalidateOptionsMenu();

    public abstract void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode);

    public abstract void startActivityFromFragment(Fragment fragment, @SuppressLint({"UnknownNullness"}) Intent intent, int requestCode, Bundle options);

    public abstract void startIntentSenderFromFragment(Fragment fragment, @SuppressLint({"UnknownNullness"}) IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;

    public abstract void onAttachFragment(Fragment fragment);
}
