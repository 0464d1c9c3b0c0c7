/*
 * Sends GET requests to the push panel through one shared AsyncHttpClient. Each caller's handler
 * is wrapped in a forwarding handler, and the wrapper is kept in a static set from the request
 * until its finish callback. The base address is read on every call, so a change to the system
 * property applies to the next request.
 */
package ixnoza;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashSet;
import java.util.Set;

/**
 * Calls the push panel. Its address is GCM_Config.BASE_URL unless the system property
 * "push.panel.url" names another one.
 */
public class Api_web {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * loopj 1.4.4 holds a response handler only weakly until its answer reaches the main thread,
     * so a garbage collection in between drops the answer. Each call is kept here until then.
     */
    private static final Set<AsyncHttpResponseHandler> pending = new HashSet<AsyncHttpResponseHandler>();

    public static void get(String path, RequestParams params, final AsyncHttpResponseHandler handler) {
        // Only onSuccess(String) and onFailure(Throwable, String) are passed on to the caller's
        // handler; no other callback reaches it.
        AsyncHttpResponseHandler call = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                handler.onSuccess(content);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                handler.onFailure(error, content);
            }

            @Override
            public void onFinish() {
                // This drops the strong reference once the request has finished, so completed
                // calls do not build up in the set.
                pending.remove(this);
            }
        };
        pending.add(call);
        // The path is appended directly, so the base address must end with a slash, as the panel
        // addresses in the tests do.
        client.get(System.getProperty("push.panel.url", GCM_Config.BASE_URL) + path, params, call);
    }
}
