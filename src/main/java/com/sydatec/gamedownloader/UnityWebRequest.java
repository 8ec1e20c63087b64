/*
 * Wraps an OkHttp request that runs asynchronously and streams the response body into the
 * handler's byte array. Each chunk, the end of the data, or a failure is reported to the handler's
 * segListener. Headers must be set before sendWebRequest builds the request. Response accessors
 * work only after a successful response has been stored.
 */
package com.sydatec.gamedownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UnityWebRequest{

    Call call;
    DownloadHandler downloadHandler;

    Request.Builder builder ;

    /**
     * Valid only after onResponse has stored a successful response.
     */
    public long responseCode(){
        return reqResponse.code();
    }

    private Response reqResponse;

    public UnityWebRequest(String url, String httpMethod, DownloadHandler downloadHandler1){
        builder = new Request.Builder().url(url);
        downloadHandler = downloadHandler1 ;
    }

    public void setRequestHeader(String key,String value){
        builder.header(key, value);
    }

    public String getResponseHeader(String key){
        return reqResponse.header(key);
    }

    public Call sendWebRequest(){

        Request request = builder.build();

        // A new client is built for every request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, including a cancelled call, are reported as segment errors.
                downloadHandler.segListener.onDownloadSegError();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // A non-success status closes the response and reports an error without storing
                // it, so responseCode and getResponseHeader stay unusable.
                if(!response.isSuccessful()){
                    response.close();
                    downloadHandler.segListener.onDownloadSegError();
                    return;
                }

                reqResponse = response;

                InputStream is = null;
                BufferedInputStream in = null;
                try {
                    is = response.body().byteStream();
                    in = new BufferedInputStream(is);
                    int bytesToRead;
                    while (true) {
                        // Reads into the handler's single buffer, so the listener must consume
                        // each chunk before the next read overwrites it.
                        bytesToRead = in.read(downloadHandler.bytes);

                        if (bytesToRead == -1) { // read complete
                            downloadHandler.segListener.onDownloadSegFinish();
                            break;
                        }

                        // If the listener returns false, reading stops with neither a finish nor
                        // an error callback.
                        if(!downloadHandler.segListener.onDownloadSegDataReceive(downloadHandler.bytes, bytesToRead)){
                            break;
                        }
                    }
                } catch (Exception e) {
                    downloadHandler.segListener.onDownloadSegError();
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether reading ended normally or threw.
                    try {
                        if(is != null){
                            is.close();
                        }
                        if(in!=null){
                            in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return call;
    }

    public void abort(){
        try{
            // Cancelling is skipped if sendWebRequest was never called.
            if(call != null){
                call.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
