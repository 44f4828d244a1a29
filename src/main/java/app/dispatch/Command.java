/*
 * Describes one HTTP request: an action id, a method code, a base URL and path, sorted query and
 * body parameters, headers, a mapper, a ttl strategy and a callback. hashCode comes from the full
 * URL alone, while equals also compares the method and the body; MemoryCache uses hashCode as its
 * cache key. execute and executeAsync hand the command to a CommandDispatcher, on its serial or
 * its parallel executor. When no dispatcher was set, they fall back to the shared instance.
 */
package app.dispatch;

import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.intercept.ApiError;
import app.viewmodel.mapping.BaseViewModelMapper;
import app.framework.network.core.strategy.TimeToLiveStrategy;
import app.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class Command {

    /**
     * Method codes read through getMethodType; MemoryCache serves and stores only METHOD_GET
     * commands.
     */
    public final static int METHOD_GET = 0;
    public final static int METHOD_POST = 1;
    public final static int METHOD_PUT = 2;
    public final static int METHOD_DELETE = 3;
    public final static int METHOD_PATCH = 4;

    private static final String TAG = "f";

    private int mActionId;

    private BaseViewModelMapper mMapper;

    private String mBaseUrl;

    private String mUrl;

    private int mMethodType;

    private boolean mIsPaginating;

    private boolean mFlushData;

    /**
     * A TreeMap keeps keys sorted, so getQueryString yields the same text whatever order the
     * parameters were added in, which keeps hashCode and equals stable.
     */
    private Map<String, String> mQueryParameters = new TreeMap<>();

    /**
     * Created on the first addBodyParameter; while it is null the command has no body and
     * getBodyString returns "".
     */
    private Map<String, String> mBodyParameters;

    /**
     * Created on the first header; until then getCustomHeaders returns null.
     */
    private Map<String, String> mCustomHeaders;

    private CommandCallback mCommandCallback;

    private CommandDispatcher mCommandDispatcher;

    private TimeToLiveStrategy mTimeToLiveStrategy;

    public Command(int commandId) {
        mActionId = commandId;
    }


    // query parameters added to queryParameters map whose values
    // will be passed in an URL
    public void addQueryParameter(String key, String value) {
        // A repeated key overwrites the earlier value.
        mQueryParameters.put(key, value);
    }

    // key-value pairs in request body
    public void addBodyParameter(String key, String value){
        if(mBodyParameters == null){
            mBodyParameters = new TreeMap<>();
        }

        mBodyParameters.put(key, value);
    }

    // key-value pairs in headers
    public void addCustomHeader(String key, String value){
        if(mCustomHeaders == null){
            mCustomHeaders = new HashMap<>();
        }

        mCustomHeaders.put(key, value);
    }

    @Override
    public int hashCode() {
        // Only the full URL is hashed, so commands that differ only in method or body share a
        // hash; equals still tells them apart, and equal commands always have equal URLs.
        return getFullUrl().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Command other = (Command) obj;

        // Equal only with the same method code, the same full URL and the same body JSON text.
        return this.mMethodType == other.mMethodType && this.getFullUrl().equals(other.getFullUrl()) && this.getBodyString().equals(other.getBodyString());
    }

    public void execute() {

        // Uses the shared dispatcher unless setCommandDispatcher supplied another.
        if(mCommandDispatcher == null){
            mCommandDispatcher = CommandDispatcher.getInstance();
        }
        mCommandDispatcher.executeSerial(this);

    }

    public void executeAsync() {

        if(mCommandDispatcher == null){
            mCommandDispatcher = CommandDispatcher.getInstance();
        }
        mCommandDispatcher.executeParallel(this);
    }

    public int getActionId() {
        return mActionId;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public Map<String, String> getBodyParameters(){
        if(mBodyParameters == null){
            // Returns null, not an empty map, when no body parameter was ever added.
            return null;
        }
        return Collections.unmodifiableMap(mBodyParameters);
    }

    public String getBodyString(){
        String result;

        JSONObject json = new JSONObject();

        try {
            if (this.mBodyParameters == null) {
                result = "";
            } else {
                for (String key : this.mBodyParameters.keySet()) {
                    // Every value goes into the JSON as a string.
                    json.put(key, this.mBodyParameters.get(key));
                }
                result = json.toString();
            }

        } catch (JSONException e) {
            // On a JSONException the JSON built so far is returned and the error is logged.
            result = json.toString();
            Logger.error(TAG, e);
        }

        return result;
    }

    public CommandCallback getCommandCallback() {
        return mCommandCallback;
    }

    public CommandDispatcher getCommandDispatcher() {
        return mCommandDispatcher;
    }

    public Map<String, String> getCustomHeaders() {
        return mCustomHeaders;
    }

    public String getFullUrl() {
        // Plain concatenation of base URL, path and query string, with no separator added between
        // them.
        return getBaseUrl() + getUrl() + getQueryString();
    }

    public BaseViewModelMapper getMapper() {
        return mMapper;
    }

    public int getMethodType() {
        return mMethodType;
    }

    public Map<String, String> getQueryParameters() {
        return Collections.unmodifiableMap(mQueryParameters);
    }

    public String getQueryString() {

        String result = null;

        try {
            StringBuilder sb = new StringBuilder();

            // The first key finds the builder empty and gets "?"; at length 1 no "&" follows. Each
            // later key gets "&". Example: {a:"x y", b:"2"} gives "?a=x+y&b=2"; with no parameters
            // the result is "".
            for (String key : mQueryParameters.keySet()) {
                if (sb.length() == 0)
                    sb.append("?");
                if (sb.length() != 1)
                    sb.append("&");
                sb.append(URLEncoder.encode(key, "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(mQueryParameters.get(key), "UTF-8"));
            }

            result = sb.toString();
        } catch (UnsupportedEncodingException e) {
            // On this failure the method returns null.
            Logger.error(TAG, "Creating Query string failed", e);
        }

        return result;
    }

    public TimeToLiveStrategy getTimeToLiveStrategy() {
        return this.mTimeToLiveStrategy;
    }

    public String getUrl() {
        return mUrl;
    }


    public boolean isFlushData() {
        return mFlushData;
    }

    public boolean isPaginating(){
        return mIsPaginating;
    }

    public boolean needToCheckSession() {
        // Always true here; a subclass can override it.
        return true;
    }

    public void setActionId(int actionId) {
        mActionId = actionId;
    }

    public void setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }


    public void setCommandCallback(CommandCallback commandCallback) {
        mCommandCallback = commandCallback;
    }

    public void setCommandDispatcher(CommandDispatcher commandDispatcher) {
        mCommandDispatcher = commandDispatcher;
    }


    public void setFlushData(boolean flushData) {
        mFlushData = flushData;
    }

    public void setIsPaginating(boolean isPaginating){
        mIsPaginating = isPaginating;
    }

    public void setMapper(BaseViewModelMapper mapper){
        mMapper = mapper;
    }

    public void setMethodType(int methodType) {
        mMethodType = methodType;
    }

    public void setTimeToLiveStrategy(TimeToLiveStrategy timeToLiveStrategy) {
        mTimeToLiveStrategy = timeToLiveStrategy;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public interface CommandCallback {
        void didFail(@NotNull Command command, @Nullable BaseViewModelContainer viewModelContainer, @NotNull ApiError error);

        void didSucceed(@NotNull Command command, @NotNull BaseViewModelContainer viewModelContainer);
    }
}
