package com.tornevo.core.retrofit;

import okhttp3.OkHttpClient;

/**
 * The Vimeo player's configuration of one video (Api.getVideoLinks, "config" under the video's
 * address), at vimeo/video/<id>/ under the app server's base URL (RetrofitClient), where StubServer
 * answers it. No auth header is sent.
 */
public class RetrofitVimeo {

    public static Api getApi(String videoId) {
        return RetrofitClient.build(RetrofitClient.baseUrl() + "vimeo/video/" + videoId + "/", new OkHttpClient()).create(Api.class);
    }
}
