/*
 * Runs a store request as an AsyncTask. doInBackground creates the response bean for the request
 * method, posts the request body with HttpClient, parses a JSON reply into the bean and retries
 * failed attempts. onPostExecute then hands the result to a TaskListener, or straight to the
 * ResponseCallback when no listener is set. Failures are recorded in the bean's response code and
 * ErrorCause instead of being thrown: 0 success, 1 connect, IO, access or invalid reply, 2
 * timeout, 3 device unavailable, 5 request error, 6 index error. Subclasses hook in through
 * getExtraParam, onResponseReceived and doAfterAllRetryFailed.
 */
package com.huawei.updatesdk.sdk.service.storekit;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.updatesdk.sdk.device.info.DeviceInfo;
import com.huawei.updatesdk.sdk.net.HttpClient;
import com.huawei.updatesdk.sdk.service.storekit.bean.RequestBean;
import com.huawei.updatesdk.sdk.service.storekit.bean.ResponseBean;
import com.huawei.updatesdk.sdk.service.storekit.bean.ResponseBean.ErrorCause;
import com.huawei.updatesdk.sdk.service.storekit.bean.ResponseCallback;
import com.huawei.updatesdk.sdk.util.StringUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;

public class StoreRequestTask extends AsyncTask {
    protected ResponseCallback callback = null;
    protected RequestBean requestBean = null;
    protected ResponseBean responseBean = null;
    protected HttpClient httpClient = null;
    /**
     * Counts failed attempts. needsRetry increments it and logException includes it in the log.
     */
    protected int retryCount = 0;
    /**
     * When this is set, onPostExecute only calls onTaskFinished, and this class does not call
     * notifyResult.
     */
    protected TaskListener listener;

    public interface TaskListener {
        void onTaskCancelled(StoreRequestTask storeRequestTask);

        void onTaskFinished(StoreRequestTask storeRequestTask);
    }

    /**
     * Passed as the last argument of every post; subclasses override it to add a parameter.
     */
    protected String getExtraParam() {
        return StringCrypto.decryptString("");
    }

    /**
     * On success the bean is filled and marked code 0. On any parse or reflection error the partly
     * filled bean is returned with the code it already had. It is retried only if that code
     * happens to be 1 or 2.
     */
    private ResponseBean parseResponse(String reqData, String result, ResponseBean retBean) {
        try {
            retBean.fromJson(new JSONObject(result));
            retBean.setResponseCode(0);
            return retBean;
        } catch (JSONException e) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
            return retBean;
        } catch (ClassNotFoundException e2) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (Throwable) e2);
            return retBean;
        } catch (InstantiationException e3) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (Throwable) e3);
            return retBean;
        } catch (IllegalAccessException e4) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (Throwable) e4);
            return retBean;
        }
    }

    /**
     * Checks for null because createBean may have thrown before retBean was assigned; requestOnce
     * builds a fallback bean afterwards.
     */
    private void setFailure(ResponseBean objRet, int intResponseCode, ErrorCause intErrCause, Throwable e) {
        if (objRet != null) {
            objRet.setResponseCode(intResponseCode);
            objRet.setErrCause(intErrCause);
            objRet.setReason(e.toString());
        }
    }

    /**
     * The message lists the method, URL and request body; which branch runs depends on whether the
     * reply was empty.
     */
    private void logResponseError(String result, String reqData, String url) {
        String str;
        StringBuilder append;
        String decryptString;
        if (TextUtils.isEmpty(result)) {
            str = StringCrypto.decryptString("");
            append = new StringBuilder().append(StringCrypto.decryptString("")).append(this.requestBean.getMethod_()).append(StringCrypto.decryptString("")).append(url).append(StringCrypto.decryptString("")).append(reqData);
            decryptString = "";
        } else {
            str = StringCrypto.decryptString("");
            append = new StringBuilder().append(StringCrypto.decryptString("")).append(this.requestBean.getMethod_()).append(StringCrypto.decryptString("")).append(url).append(StringCrypto.decryptString("")).append(reqData);
            decryptString = "";
        }
        HiAppLog.info(str, append.append(StringCrypto.decryptString(decryptString)).toString());
    }

    private void logException(String url, Throwable e) {
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + StringCrypto.decryptString("") + e.toString() + StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + this.requestBean.getMethod_() + StringCrypto.decryptString("") + this.retryCount, e);
    }

    public void onResponseReceived(ResponseBean response) {
    }

    public StoreRequestTask(RequestBean requestBean, ResponseCallback callback) {
        this.requestBean = requestBean;
        this.callback = callback;
    }

    public final void start(Executor pool) {
        // The request bean is passed as the AsyncTask parameter, but runRequest works from
        // this.requestBean.
        executeOnExecutor(pool, new RequestBean[]{this.requestBean});
    }

    /**
     * The bean is created first so that every later failure is recorded on a bean of the method's
     * own type.
     */
    protected ResponseBean requestOnce() {
        String url = null;
        ResponseBean retBean = null;
        try {
            retBean = ResponseBeanFactory.createBean(this.requestBean.getMethod_());
            // When DeviceInfo reports unavailable, nothing is sent and code 3 is returned, a code
            // needsRetry never retries.
            if (DeviceInfo.isAvailable()) {
                String reqData = this.requestBean.genBody();
                url = this.requestBean.getReqUrl();
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.requestBean.getMethod_() + StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + reqData);
                this.httpClient = new HttpClient();
                String response = this.httpClient.post(url, reqData, StringCrypto.decryptString(""), getExtraParam()).getBody();
                // An empty reply, or one that fails StringUtils.isWrapped, counts as invalid and
                // gets code 1, so it is retried.
                if (TextUtils.isEmpty(response) || !StringUtils.isWrapped(response)) {
                    retBean.setResponseCode(1);
                    retBean.setErrCause(ErrorCause.INVALID_RESPONSE);
                    logResponseError(response, reqData, url);
                } else {
                    retBean = parseResponse(reqData, response, retBean);
                    HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.requestBean.getMethod_() + StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + reqData + StringCrypto.decryptString("") + retBean.toJson());
                }
            } else {
                retBean.setResponseCode(3);
                retBean.setErrCause(ErrorCause.NOT_AVAILABLE);
            }
        } catch (ConnectException e) {
            setFailure(retBean, 1, ErrorCause.CONNECT_ERROR, (Throwable) e);
            logException(url, e);
        } catch (SocketTimeoutException e2) {
            setFailure(retBean, 2, ErrorCause.CONNECT_ERROR, (Throwable) e2);
            logException(url, e2);
        } catch (ConnectTimeoutException e3) {
            setFailure(retBean, 2, ErrorCause.CONNECT_ERROR, (Throwable) e3);
            logException(url, e3);
        } catch (IOException e4) {
            setFailure(retBean, 1, ErrorCause.IO_ERROR, (Throwable) e4);
            logException(url, e4);
        } catch (IllegalArgumentException e5) {
            setFailure(retBean, 5, ErrorCause.REQUEST_ERROR, (Throwable) e5);
            logException(url, e5);
        } catch (IllegalAccessException e6) {
            setFailure(retBean, 1, ErrorCause.ACCESS_ERROR, (Throwable) e6);
            logException(url, e6);
        } catch (ArrayIndexOutOfBoundsException e7) {
            // This case is not logged, unlike the other failures.
            setFailure(retBean, 6, ErrorCause.INDEX_ERROR, (Throwable) e7);
        } catch (Exception e8) {
            if (retBean != null) {
                retBean.setReason(e8.toString());
            }
            logException(url, e8);
        }
        // Used when no bean could be created: a plain ResponseBean with code 5, which is not
        // retried.
        if (retBean == null) {
            retBean = new ResponseBean();
            retBean.setResponseCode(5);
            retBean.setErrCause(ErrorCause.REQUEST_ERROR);
        }
        return retBean;
    }

    /**
     * Does nothing if the task was cancelled or has no callback. A null bean is replaced by a new
     * bean of the method's type with ACCESS_ERROR, or by a plain ResponseBean with REQUEST_ERROR
     * if that fails; both get code 1.
     */
    protected void deliverBean(ResponseBean bean) {
        if (!isCancelled() && this.callback != null) {
            if (bean == null) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                ResponseBean bean2 = null;
                try {
                    bean2 = ResponseBeanFactory.createBean(this.requestBean.getMethod_());
                } catch (InstantiationException e) {
                    HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.requestBean.getMethod_(), e);
                } catch (IllegalAccessException e2) {
                    HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.requestBean.getMethod_(), e2);
                }
                ErrorCause errCause = ErrorCause.ACCESS_ERROR;
                if (bean2 == null) {
                    bean2 = new ResponseBean();
                    errCause = ErrorCause.REQUEST_ERROR;
                }
                bean2.setErrCause(errCause);
                bean2.setResponseCode(1);
                bean = bean2;
            }
            this.callback.onResult(this.requestBean, bean);
        }
    }

    /**
     * Delivers the bean stored by requestWithRetry. Before that it is null, and deliverBean
     * substitutes an error bean.
     */
    public void notifyResult() {
        deliverBean(this.responseBean);
    }

    /**
     * requestOnce runs at least once, and onResponseReceived sees the bean from every attempt, not
     * just the last.
     */
    public final ResponseBean requestWithRetry() {
        ResponseBean retBean = null;
        do {
            if (this.retryCount > 0 && retBean != null) {
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + retBean.getResponseCode() + StringCrypto.decryptString("") + this.retryCount);
            }
            retBean = requestOnce();
            onResponseReceived(retBean);
        } while (needsRetry(retBean));
        this.responseBean = retBean;
        return this.responseBean;
    }

    // Responses with code 1 or 2 are retried up to three times.
    private boolean needsRetry(ResponseBean response) {
        // Cancellation stops retrying at once.
        if (isCancelled()) {
            return false;
        }
        if (response.getResponseCode() != 1 && response.getResponseCode() != 2) {
            return false;
        }
        // The post-increment grants a retry while the old count is 0 to 2, so there are at most
        // four attempts. On the fourth failure the count becomes 4 and doAfterAllRetryFailed
        // decides.
        int i = this.retryCount;
        this.retryCount = i + 1;
        if (i < 3) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.retryCount + StringCrypto.decryptString("") + response.getResponseCode());
            return true;
        }
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.retryCount + StringCrypto.decryptString("") + response.getResponseCode());
        return doAfterAllRetryFailed(response);
    }

    /**
     * Returning true continues the loop. Every later failure calls this again, because the count
     * keeps rising past 3.
     */
    protected boolean doAfterAllRetryFailed(ResponseBean response) {
        return false;
    }

    /**
     * Runs on the background thread, so onBackgroundResult is called there before onPostExecute
     * delivers on the main thread.
     */
    protected ResponseBean runRequest(RequestBean... params) {
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.requestBean.getMethod_());
        ResponseBean response = requestWithRetry();
        if (this.callback != null) {
            this.callback.onBackgroundResult(this.requestBean, response);
        }
        return response;
    }

    /**
     * Delivery goes through notifyResult, which reads the stored responseBean field.
     */
    protected void dispatchResult(ResponseBean bean) {
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.requestBean.getMethod_());
        if (this.listener != null) {
            this.listener.onTaskFinished(this);
        } else {
            notifyResult();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runRequest((RequestBean[]) params);
    }

    /**
     * After cancellation AsyncTask does not call onPostExecute, so only the listener is told and
     * the callback receives nothing.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (this.listener != null) {
            this.listener.onTaskCancelled(this);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        dispatchResult((ResponseBean) result);
    }
}
