/*
 * Builds a javascript: URL that calls a method on window.omidBridge, only if that object exists,
 * and loads the URL in a WebView. Each argument is written into the call text in turn. The load
 * runs on the WebView's own thread, either directly or by posting to the WebView's handler. A null
 * WebView produces no call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class WebViewBridge {

    public static final void callOmidMethod(WebView webView, String methodName, Object... args) {
        if (webView != null) {
            StringBuilder jsOmidMethodCall = new StringBuilder(128);
            jsOmidMethodCall.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            jsOmidMethodCall.append(methodName);
            jsOmidMethodCall.append("(");
            int argLen = args.length;
            if (argLen > 0) {
                for (int i = 0; i < argLen; i++) {
                    Object currentArg = args[i];
                    // Null becomes an empty JS string, strings starting with "{" go in raw as
                    // object literals, other strings are put in double quotes, and any other value
                    // uses its toString. Example: ("a", null, 5) gives ("a","",5).
                    if (currentArg == null) {
                        jsOmidMethodCall.append("\"\"");
                    } else if (currentArg instanceof String) {
                        String stringArg = currentArg.toString();
                        if (stringArg.startsWith("{")) {
                            jsOmidMethodCall.append(stringArg);
                        } else {
                            jsOmidMethodCall.append('"').append(stringArg).append('"');
                        }
                    } else {
                        jsOmidMethodCall.append(currentArg);
                    }

                    jsOmidMethodCall.append(",");
                }
                // Removes the trailing comma left by the loop. The argLen > 0 guard keeps the "("
                // for a call with no arguments, giving omidBridge.m().
                jsOmidMethodCall.setLength(jsOmidMethodCall.length() - 1);
            }
            jsOmidMethodCall.append(")}");

            String call = jsOmidMethodCall.toString();

            Handler webViewHandler = webView.getHandler();
            // The call is posted when made from a thread other than the WebView's looper. A null
            // handler, as for a view that is not attached, or a call on the same looper loads
            // directly.
            if (webViewHandler != null && Looper.myLooper() != webViewHandler.getLooper()) {
                webViewHandler.post(new LoadUrlRunnable(webView, call));
            } else {
                webView.loadUrl(call);
            }
        } else {
            if (methodName.length() != 0) {
                "The WebView is null for ".concat(methodName);
            } else {
                new String("The WebView is null for ");
            }
        }
    }
}
