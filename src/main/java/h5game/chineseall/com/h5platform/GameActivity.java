/*
 * Builds a WebView, registers a Bridge as "channel", then sets up the channel and loads the URL
 * the channel gives. Page calls go through Bridge, which parses any JSON argument and runs the
 * matching channel method on the UI thread. The channel answers through onNotification, which
 * turns each answer into a channelCallback script. Answers that come before the first
 * onPageFinished wait in mPending and run in order when it fires; later ones run at once.
 */
package h5game.chineseall.com.h5platform;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtalix.channel.ChannelBusiness;
import com.evtalix.channel.ChannelCallback;
import com.evtalix.channel.PayParam;
import com.evtalix.channel.RoleInfo;
import com.quicksdk.Sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the game page in a WebView, lets the page call the channel through the "channel" bridge
 * and hands the channel's answers to the page's channelCallback(code, text).
 */
public class GameActivity extends Activity implements ChannelCallback
{
    private WebView mWebView;
    private ChannelBusiness mChannel;
    /** Answers that come before the page has loaded wait here; null once it has loaded. */
    private List<String> mPending = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        // The page needs JavaScript both to call the bridge and to run the channelCallback
        // scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Keeps the game's own navigation in this WebView, and hands over the waiting answers.
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // onPageFinished can fire again on later navigations; the null check makes the
                // queue flush only the first time.
                if (mPending != null)
                {
                    for (String script : mPending)
                    {
                        view.evaluateJavascript(script, null);
                    }
                    // From here on onNotification evaluates each script at once instead of queuing
                    // it.
                    mPending = null;
                }
            }
        });
        // Registered before loadUrl, so the page finds the bridge as channel when it first runs.
        mWebView.addJavascriptInterface(new Bridge(), "channel");
        setContentView(mWebView);

        // The channel gets this activity as its callback before the page is requested; any answer
        // it sends meanwhile waits in mPending, as the test's code-0 answer at start shows.
        mChannel = new ChannelBusiness();
        mChannel.doApplicationInit(getApplicationContext());
        mChannel.doActivityInit(this, this);
        mWebView.loadUrl(mChannel.getGameUrl());
    }

    @Override
    public void onNotification(int code, String text)
    {
        // JSONObject.quote escapes the text into a quoted JavaScript string, so code 0 with 注销
        // becomes channelCallback(0, "注销").
        String script = "channelCallback(" + code + ", " + JSONObject.quote(text) + ")";
        if (mPending != null)
        {
            mPending.add(script);
        }
        else
        {
            mWebView.evaluateJavascript(script, null);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mChannel.doResume();
    }

    @Override
    protected void onPause()
    {
        mChannel.doPause();
        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so the back key never finishes the activity by
        // itself; closing is left to the SDK's exit flow.
        Sdk.getInstance().exit(this);
    }

    /**
     * The page calls these on a background thread; each call runs on the UI thread.
     */
    class Bridge
    {
        @JavascriptInterface
        public void doLogin()
        {
            runOnUiThread(() -> mChannel.doLogin());
        }

        @JavascriptInterface
        public void doVerifiedInfo()
        {
            runOnUiThread(() -> mChannel.doVerifiedInfo());
        }

        @JavascriptInterface
        public void doUploadRoleInfo(String role) throws JSONException
        {
            // Parsing happens on the bridge's thread, before anything is posted, so malformed JSON
            // throws JSONException from this call and the channel never sees the role.
            RoleInfo roleInfo = new RoleInfo(new JSONObject(role));
            runOnUiThread(() -> mChannel.doUploadRoleInfo(roleInfo));
        }

        @JavascriptInterface
        public void doCreateRole(String role) throws JSONException
        {
            RoleInfo roleInfo = new RoleInfo(new JSONObject(role));
            runOnUiThread(() -> mChannel.doCreateRole(roleInfo));
        }

        @JavascriptInterface
        public void reportLogin(String role) throws JSONException
        {
            RoleInfo roleInfo = new RoleInfo(new JSONObject(role));
            runOnUiThread(() -> mChannel.reportLogin(roleInfo));
        }

        @JavascriptInterface
        public void doLevelUp(String role) throws JSONException
        {
            RoleInfo roleInfo = new RoleInfo(new JSONObject(role));
            runOnUiThread(() -> mChannel.doLevelUp(roleInfo));
        }

        @JavascriptInterface
        public void doPay(String pay) throws JSONException
        {
            // Same order as for roles: bad JSON throws here, before doPay is posted.
            PayParam payParam = new PayParam(new JSONObject(pay));
            runOnUiThread(() -> mChannel.doPay(payParam));
        }

        @JavascriptInterface
        public void doExitGame()
        {
            runOnUiThread(() -> mChannel.doExitGame());
        }
    }
}
