/*
 * Builds and sends requests for user profiles, identity checks, weekly medals, transfers, account
 * lookups and a coin tree to a remote service. Each method follows the same path. It starts a JSON
 * body, usually from CommonParams.newJson, which the two account-service methods skip. It adds
 * fields whose names come from StringDecoder.decode and POSTs the body as JSON to a base URL plus
 * a path from the ApiPaths singleton. It then hands the request to one of the BaseApi queueing
 * helpers. Results reach the caller only through the callback passed in, and exceptions caught
 * while building or queueing are logged and turned into a RequestFailException for that callback.
 */
package com.drarivel.gbmx_community.api.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.BaseBean;
import com.drarivel.gbmx_community.api.bean.CoinResultBean;
import com.drarivel.gbmx_community.api.bean.ModifyUserAvatarParam;
import com.drarivel.gbmx_community.api.bean.RespUserStatus;
import com.drarivel.gbmx_community.api.bean.UserStatus;
import com.drarivel.gbmx_community.api.bean.WeeklyCheckResponse;
import com.drarivel.gbmx_community.entity.AccountInfo;
import com.drarivel.gbmx_community.entity.DetailUserInfo;
import com.drarivel.gbmx_community.net.bean.CoinFragmentListResultBean;
import com.drarivel.gbmx_community.net.bean.CoinTreeNodePickResultBean;
import com.drarivel.gbmx_community.net.bean.SimpleHttpResultBean;
import com.drarivel.gbmx_community.net.bean.TaskResultBean;
import com.drarivel.gbmx_community.net.bean.TreeNodeResultBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zs.sf.id.fm.ApiPaths;
import zs.sf.id.fm.UserApi;
import zs.sf.id.fm.LogUtil;
import zs.sf.id.fm.CommonParams;
import zs.sf.id.fm.BaseApi;
import zs.sf.id.fm.ResultCallback;
import zs.sf.id.fm.SimpleCallback;
import app.download.ipc.StringDecoder;

/**
 * Implements UserApi on top of BaseApi, whose newRequestBuilder, createJsonBody, enqueue,
 * enqueueSimple and enqueueRaw helpers do the HTTP work; the class declares no fields, so its
 * methods share no state between calls.
 */
public class UserApIImpl extends BaseApi implements UserApi {

    /**
     * Fetches a user's detail record. The body is serialized to a string before any request
     * builder exists, so a JSON failure can be reported and the method can return without creating
     * a request.
     */
    @Override
    public void getUserDetailInfo(long userId, boolean fetchVip,
                    final ResultCallback<DetailUserInfo> callback) {
        String bodyStr = null;
        // Only JSONException is caught here, unlike the other methods, which catch Exception;
        // anything else thrown while building the body propagates to the caller.
        try {
            JSONObject body = CommonParams.newJson();

            body.put(StringDecoder.decode(""), userId);
            // The second field is sent on every call. It carries a decoded value when fetchVip is
            // true and an empty string when it is false, so the flag is carried by the field's
            // value, not by whether the key exists.
            body.put(StringDecoder.decode(""), fetchVip ? StringDecoder.decode("") : "");
            bodyStr = body.toString();
        } catch (JSONException e) {
            LogUtil.printException(e);
            // The return is required: without it, execution would continue with bodyStr still null
            // and build a request from it after the failure was already reported.
            callback.onFailure(new RequestFailException(e.getMessage()));
            return;
        }

        // The URL is the base URL joined directly with the ApiPaths path; no separator is inserted
        // here, so the two parts must already fit together.
        Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getUserDetailInfoPath(),
                null);
        builder.post(createJsonBody(bodyStr));

        // DetailUserInfo.class tells enqueue which type the wrapper's onSuccess receives; both
        // outcomes are forwarded unchanged, and the callback is used without a null check, so
        // callers must supply one.
        enqueue(builder.build(), DetailUserInfo.class, new ResultCallback<DetailUserInfo>() {
            @Override
            public void onSuccess(DetailUserInfo value) {
                callback.onSuccess(value);
            }

            @Override
            public void onFailure(RequestFailException error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Uploads a new avatar to the shared modify-user-info endpoint, the same path used for gender
     * and birthday, and returns only the picture URL from the reply. A null param throws inside
     * the try and is reported as a failure when a callback was given.
     */
    @Override
    public void modifyUserAvatar(ModifyUserAvatarParam param,
                    final ResultCallback<String> callback) {
        Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getModifyUserInfoPath(),
                null);
        try {
            JSONObject body = CommonParams.newJson();
            // Image bytes and image type are each optional, so a param with neither sends only the
            // common fields.
            if (param.imgBytes != null) {
                body.put(StringDecoder.decode(""), param.imgBytes);
            }
            if (!TextUtils.isEmpty(param.imageType)) {
                body.put(StringDecoder.decode(""), param.imageType);
            }
            builder.post(createJsonBody(body.toString()));
            // The reply is parsed into the nested PictureUrlBean, and onSuccess unwraps it so the
            // caller receives just the picture_url string.
            enqueue(builder.build(), PictureUrlBean.class,
                    new ResultCallback<PictureUrlBean>() {
                        @Override
                        public void onSuccess(PictureUrlBean value) {
                            callback.onSuccess(value.getPictureUrl());
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Sends a new gender to the modify-user-info endpoint and reports through enqueueSimple, so
     * success carries no value. A null gender leaves the field out, giving a body of common fields
     * only.
     */
    @Override
    public void modifyUserGender(String gender, final SimpleCallback callback) {
        Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getModifyUserInfoPath(),
                null);
        try {
            JSONObject body = CommonParams.newJson();
            if (gender != null) {
                body.put(StringDecoder.decode(""), gender);
            }
            builder.post(createJsonBody(body.toString()));
            enqueueSimple(builder.build(), callback);
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Sends a birthday to the modify-user-info endpoint in the same way as gender. The string goes
     * out exactly as passed, with no format check here, and a null value leaves the field out.
     */
    @Override
    public void modifyUserBirthday(String birthday, final SimpleCallback callback) {
        Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getModifyUserInfoPath(),
                null);
        try {
            JSONObject body = CommonParams.newJson();
            if (birthday != null) {
                body.put(StringDecoder.decode(""), birthday);
            }
            builder.post(createJsonBody(body.toString()));
            enqueueSimple(builder.build(), callback);
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Asks for the focus status of each user id in fuids and delivers the list from the reply's
     * data field. The callback is marked NonNull and is called without checks on every path.
     */
    @Override
    public void getUserFocusStatus(String token, List<String> fuids, @NonNull final ResultCallback<List<UserStatus>> callback) {
        try {
            JSONObject body = CommonParams.newJson();
            JSONArray jsonArray = new JSONArray();
            // Ids are copied into the array in list order. For example, ["7","9"] becomes a
            // two-element array, an empty list sends an empty array, and a null list throws here,
            // so the catch below reports it as a failure.
            for (int i = 0; i < fuids.size(); i++) {
                jsonArray.put(fuids.get(i));
            }
            body.put(StringDecoder.decode(""), jsonArray);
            // The token field is added only when the token is non-empty, so an anonymous call
            // sends just the id array and the common fields.
            if (!TextUtils.isEmpty(token)) {
                body.put(StringDecoder.decode(""), token);
            }

            Request.Builder builder =
                    newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getUserFocusStatusPath(), null);
            builder.post(createJsonBody(body.toString()));
            enqueue(builder.build(), RespUserStatus.class, new ResultCallback<RespUserStatus>() {
                @Override
                public void onSuccess(RespUserStatus value) {
                    // A null parsed reply becomes a failure with no message, so only a non-null
                    // reply reaches onSuccess; its data list is passed through as is.
                    if (value == null) {
                        callback.onFailure(new RequestFailException());
                    } else {
                        callback.onSuccess(value.data);
                    }
                }

                @Override
                public void onFailure(RequestFailException error) {
                    callback.onFailure(error);
                }
            });

        } catch (Exception e) {
            LogUtil.printException(e);
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Submits identity details to the identity verification endpoint. Name, certificate type and
     * id are each added only when non-empty, so a call with all three empty still sends a request
     * carrying only the common fields.
     */
    @Override
    public void updateUserIdentifyInfo(String id, String name,
                    String certificateType, SimpleCallback callback) {
        Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getIdentityVerifyPath(),
                null);
        try {
            JSONObject body = CommonParams.newJson();
            if (!TextUtils.isEmpty(name)) {
                body.put(StringDecoder.decode(""), name);
            }
            if (!TextUtils.isEmpty(certificateType)) {
                body.put(StringDecoder.decode(""), certificateType);
            }
            if (!TextUtils.isEmpty(id)) {
                body.put(StringDecoder.decode(""), id);
            }
            builder.post(createJsonBody(body.toString()));
            enqueueSimple(builder.build(), callback);
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Queries weekly medal status with a body of common fields only. The request is sent even when
     * callback is null, because both the wrapper and the catch block simply skip the call in that
     * case.
     */
    @Override
    public void checkWeeklyMedal(ResultCallback<BaseBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getWeeklyMedalStatusPath(),
                    null);
            builder.post(createJsonBody(CommonParams.newJson().toString()));

            enqueue(builder.build(), BaseBean.class, new ResultCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean value) {
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(value);
                }

                @Override
                public void onFailure(RequestFailException error) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(error);
                }
            });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Claims weekly medals given as the text of a JSON array. The text is parsed before anything
     * is queued, so "[1,2]" goes out as a real two-element array rather than a quoted string.
     */
    @Override
    public void receiveWeeklyMedal(String weeklyMedal,
                    final ResultCallback<BaseBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getReceiveWeeklyMedalPath(),
                    null);
            JSONObject body = CommonParams.newJson();
            // Text that is not a JSON array throws JSONException here, so the catch reports a
            // failure and no request is queued.
            JSONArray array = new JSONArray(weeklyMedal);
            body.put(StringDecoder.decode(""), array);
            builder.post(createJsonBody(body.toString()));

            enqueue(builder.build(), BaseBean.class, new ResultCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean value) {
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(value);
                }

                @Override
                public void onFailure(RequestFailException error) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(error);
                }
            });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Fetches weekly check data with a body of common fields only and forwards the parsed
     * WeeklyCheckResponse; a null callback is skipped on the success, failure and exception paths.
     */
    @Override
    public void getWeeklyCheck(final ResultCallback<WeeklyCheckResponse> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getWeeklyCheckPath(),
                    null);
            JSONObject body = CommonParams.newJson();
            builder.post(createJsonBody(body.toString()));

            enqueue(builder.build(), WeeklyCheckResponse.class, new ResultCallback<WeeklyCheckResponse>() {
                @Override
                public void onSuccess(WeeklyCheckResponse value) {
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(value);
                }

                @Override
                public void onFailure(RequestFailException error) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(error);
                }
            });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Sends a transfer with a token and a coin amount, the amount passed as a string. Both fields
     * are put unconditionally, and org.json's put removes a key whose value is null, so a null
     * token or netCoin drops that field instead of failing.
     */
    @Override
    public void transfer(String token, String netCoin,
                    final ResultCallback<BaseBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getTransferPath(),
                    null);
            JSONObject body = CommonParams.newJson();
            body.put(StringDecoder.decode(""), token);
            body.put(StringDecoder.decode(""), netCoin);
            builder.post(createJsonBody(body.toString()));

            enqueue(builder.build(), BaseBean.class, new ResultCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean value) {
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(value);
                }

                @Override
                public void onFailure(RequestFailException error) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(error);
                }
            });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Changes the invitation code on the account service, using getAccountBaseUrl instead of
     * getBaseUrl.
     */
    @Override
    public void modifyInvitationCode(String invitationCode, final SimpleCallback callback) {
        Request.Builder builder = newRequestBuilder(getAccountBaseUrl() + ApiPaths.getInstance().getModifyInvitationCodePath(),
                null);
        try {
            // A plain JSONObject is used instead of CommonParams.newJson, so the body holds only
            // the two fields added below, the first with a fixed decoded value.
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), StringDecoder.decode(""));
            body.put(StringDecoder.decode(""), invitationCode);
            builder.post(createJsonBody(body.toString()));
            // enqueueRaw hands back the raw reply string, which is ignored here, so any reply that
            // reaches onSuccess counts as success for the caller.
            enqueueRaw(builder.build(), new BaseApi.RawCallback() {
                @Override
                public void onSuccess(String data) {
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess();
                }

                @Override
                public void onFailure(RequestFailException error) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(error);
                }
            });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Looks up account information for a login type and user name on the account service. As in
     * modifyInvitationCode, the body starts empty rather than from CommonParams.newJson.
     */
    @Override
    public void getLoginUserInfo(String loginType, String userName,
                    final ResultCallback<AccountInfo> callback) {
        Request.Builder builder = newRequestBuilder(getAccountBaseUrl() + ApiPaths.getInstance().getLoginUserInfoPath(),
                null);
        JSONObject params = new JSONObject();
        try {
            // The app id from getAppId is the first field, followed by a fixed decoded value and
            // the caller's two strings.
            params.put(StringDecoder.decode(""),
                    getAppId());
            params.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), loginType);
            params.put(StringDecoder.decode(""), userName);

            builder.post(createJsonBody(params.toString()));
            // Both outcomes are forwarded without a null check, unlike the catch block below, so a
            // null callback is only tolerated on the exception path.
            enqueue(builder.build(), AccountInfo.class,
                    new ResultCallback<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo value) {
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Fetches coin tree information. Version is sent as a number and uid as a string, both
     * unconditionally, so a null uid drops that field from the body.
     */
    @Override
    public void getCoinTreeInfo(int version, String uid, final ResultCallback<CoinResultBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getCoinTreeInfoPath(),
                    null);
            JSONObject params = CommonParams.newJson();
            params.put(StringDecoder.decode(""), version);
            params.put(StringDecoder.decode(""), uid);
            builder.post(createJsonBody(params.toString()));

            enqueue(builder.build(), CoinResultBean.class,
                    new ResultCallback<CoinResultBean>() {
                        @Override
                        public void onSuccess(CoinResultBean value) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Waters a tree, sending id and uid as numbers plus a third field that is fixed at 8 on every
     * call and cannot be changed by the caller.
     */
    @Override
    public void waterTree(int id, int uid, final ResultCallback<TaskResultBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getWaterTreePath(),
                    null);
            JSONObject params = CommonParams.newJson();
            params.put(StringDecoder.decode(""), id);
            params.put(StringDecoder.decode(""), uid);
            params.put(StringDecoder.decode(""), 8);
            builder.post(createJsonBody(params.toString()));

            enqueue(builder.build(), TaskResultBean.class,
                    new ResultCallback<TaskResultBean>() {
                        @Override
                        public void onSuccess(TaskResultBean value) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Collects a fragment by numeric id for a string uid and forwards a SimpleHttpResultBean; as
     * elsewhere, a null uid is dropped from the body by put.
     */
    @Override
    public void collectFragment(int id, String uid, final ResultCallback<SimpleHttpResultBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getCollectFragmentPath(),
                    null);
            JSONObject params = CommonParams.newJson();
            params.put(StringDecoder.decode(""), id);
            params.put(StringDecoder.decode(""), uid);
            builder.post(createJsonBody(params.toString()));

            enqueue(builder.build(), SimpleHttpResultBean.class,
                    new ResultCallback<SimpleHttpResultBean>() {
                        @Override
                        public void onSuccess(SimpleHttpResultBean value) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Lists tree nodes for a numeric uid; besides the common fields, the body holds only that one
     * value.
     */
    @Override
    public void getTreeNodeList(int uid, final ResultCallback<TreeNodeResultBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getTreeNodeListPath(),
                    null);
            JSONObject params = CommonParams.newJson();
            params.put(StringDecoder.decode(""), uid);
            builder.post(createJsonBody(params.toString()));

            enqueue(builder.build(), TreeNodeResultBean.class,
                    new ResultCallback<TreeNodeResultBean>() {
                        @Override
                        public void onSuccess(TreeNodeResultBean value) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Digs a tree. The body has the same id and uid fields as waterTree but no fixed third field,
     * and the reply is parsed as the same TaskResultBean.
     */
    @Override
    public void digTree(int id, int uid, final ResultCallback<TaskResultBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getDigTreePath(),
                    null);
            JSONObject params = CommonParams.newJson();
            params.put(StringDecoder.decode(""), id);
            params.put(StringDecoder.decode(""), uid);
            builder.post(createJsonBody(params.toString()));

            enqueue(builder.build(), TaskResultBean.class,
                    new ResultCallback<TaskResultBean>() {
                        @Override
                        public void onSuccess(TaskResultBean value) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Picks coin from a tree node, sending the node id and treeId as numbers, and forwards the
     * parsed CoinTreeNodePickResultBean.
     */
    @Override
    public void pickTreeNodeCoin(int id, final int treeId, final ResultCallback<CoinTreeNodePickResultBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getPickTreeNodeCoinPath(),
                    null);
            JSONObject params = CommonParams.newJson();
            params.put(StringDecoder.decode(""), id);
            params.put(StringDecoder.decode(""), treeId);
            builder.post(createJsonBody(params.toString()));

            enqueue(builder.build(), CoinTreeNodePickResultBean.class,
                    new ResultCallback<CoinTreeNodePickResultBean>() {
                        @Override
                        public void onSuccess(CoinTreeNodePickResultBean value) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Lists coin fragments for a numeric uid, with the selection flag carried as a number.
     */
    @Override
    public void getFragmentList(int uid, boolean selectId, final ResultCallback<CoinFragmentListResultBean> callback) {
        try {
            Request.Builder builder = newRequestBuilder(getBaseUrl() + ApiPaths.getInstance().getFragmentListPath(),
                    null);
            JSONObject params = CommonParams.newJson();
            params.put(StringDecoder.decode(""), uid);
            // The boolean maps to a number: selectId true sends 2 and false sends 1, so this
            // method never sends 0 for the field.
            params.put(StringDecoder.decode(""), selectId ? 2 : 1);
            builder.post(createJsonBody(params.toString()));

            enqueue(builder.build(), CoinFragmentListResultBean.class,
                    new ResultCallback<CoinFragmentListResultBean>() {
                        @Override
                        public void onSuccess(CoinFragmentListResultBean value) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(value);
                        }

                        @Override
                        public void onFailure(RequestFailException error) {
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure(error);
                        }
                    });
        } catch (Exception e) {
            LogUtil.printException(e);
            if (callback == null) {
                return;
            }
            callback.onFailure(new RequestFailException(e.getMessage()));
        }
    }

    /**
     * Reply type for the avatar upload. When parsed with Gson, the SerializedName annotation maps
     * the JSON key picture_url onto pictureUrl, and Gson can reach the private no-argument
     * constructor through reflection, so no public constructor is needed.
     */
    static class PictureUrlBean implements Serializable {
        @SerializedName("picture_url")
        private String pictureUrl;

        private PictureUrlBean() {}

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
