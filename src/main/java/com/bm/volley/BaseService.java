/*
 * Sends HTTP requests through one shared Volley queue and turns each JSON reply into a callback.
 * The public postMap, getMap, postFile and postFiles methods forward to three private builders: a
 * form POST, a GET with the map appended to the URL by getString, and a multipart upload.
 * Overloads that omit what pass 0. Every reply is read as a BaseResult. A status of "ok" passes
 * the message, the caller's what value and the reply's "object" field as text to done(). Any other
 * status, a missing "object" field or a network failure goes to error().
 */
package com.bm.volley;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bm.app.App;
import com.bm.util.ToastUtil;
import com.bm.volley.entity.BaseResult;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseService {

    /**
     * Because this field is static, every BaseService instance shares one queue. It is built from
     * the App's application context when the class is first loaded, so no Activity is held by the
     * queue.
     */
    private static final RequestQueue requestQueue = Volley.newRequestQueue(App.getInstance().getApplicationContext());

    /**
     * The what value is handed back unchanged to done(); here it is always 0.
     */
    public void postMap(String api, final ServiceResponseCallback serviceResponse, Map<String, String> map) {
        postJson( api, serviceResponse, map,0);
    }

    public void postMap(String api, final ServiceResponseCallback serviceResponse, Map<String, String> map, final int what) {
        postJson( api, serviceResponse, map,what);
    }

    public void getMap(String api, final ServiceResponseCallback serviceResponse, Map<String, String> map) {
        getJson( api, serviceResponse, map,0);
    }

    public void getMap(String api, final ServiceResponseCallback serviceResponse, Map<String, String> map, final int what) {
        getJson( api, serviceResponse, map,what);
    }

    /**
     * A null file gives an empty list, and the multipart request is still queued with that empty
     * list.
     */
    public void postFile(String api, final ServiceResponseCallback serviceResponse, String fileName, File file, Map<String, String> map, final int what) {
        List<File> listFile = new ArrayList<>();
        if (file != null) {
            listFile.add(file);
        }
        postFileJson( api, serviceResponse, fileName, listFile, map, what);
    }

    public void postFiles(String api, final ServiceResponseCallback serviceResponse, String fileName, List<File> file, Map<String, String> map, final int what) {
        postFileJson( api, serviceResponse, fileName, file, map, what);
    }

    private void postJson(String api, final ServiceResponseCallback serviceResponse, Map<String, String> map, final int what) {
        // The map goes to PostRequest. The success path maps the JSON reply into BaseResult with
        // Gson and compares its status with STATUS_SUCCESS.
        PostRequest postRequest = new PostRequest(api, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                BaseResult baseResult = new Gson().fromJson(response.toString(), BaseResult.class);
                if (baseResult.status.equals(BaseResult.STATUS_SUCCESS)) {
                    try {
                        // response.get throws JSONException when the reply has no "object" key,
                        // which sends the case to error() instead of done(). A nested object or
                        // array is passed as its JSON text.
                        serviceResponse.done(baseResult.message, what, response.get("object").toString());
                    } catch (JSONException e) {
                        serviceResponse.error(e.toString());
                        e.printStackTrace();
                    }

                } else {
                    serviceResponse.error(baseResult.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, timeout and HTTP failures reach the callback only as the VolleyError's
                // message text.
                serviceResponse.error(error.getMessage());
            }
        }, map);
        requestQueue.add(postRequest);
    }

    private void getJson(String api, final ServiceResponseCallback serviceResponse, Map<String, String> map, final int what) {

        // getString appends the pairs straight after api, so api supplies any "?" itself. For
        // example, "x/list?" with {page:"2"} gives "x/list?page=2&".
        String url = getString(api, map);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        BaseResult baseResult = new Gson().fromJson(response.toString(), BaseResult.class);
                        if (baseResult.status.equals(BaseResult.STATUS_SUCCESS)) {
                            try {
                                serviceResponse.done(baseResult.message, what, response.get("object").toString());
                            } catch (JSONException e) {
                                serviceResponse.error(e.toString());
                                e.printStackTrace();
                            }

                        } else {
                            serviceResponse.error(baseResult.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                serviceResponse.error(error.getMessage());
            }
        });

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * This reply arrives as a raw String, so it is parsed twice: into a JSONObject to read the
     * "object" field, and by Gson into BaseResult for status and message.
     */
    private void postFileJson(String api, final ServiceResponseCallback serviceResponse, String fileName, List<File> file, Map<String, String> map, final int what) {
        // A network failure shows a toast and is passed to the callback's error().
        MultipartRequest request = new MultipartRequest(api,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A long toast with the full error text appears before error() is called.
                        // It is shown in addition to anything the callback itself displays.
                        ToastUtil.showLong(App.getInstance().getApplicationContext(), volleyError.toString());
                        serviceResponse.error(volleyError.getMessage());
                    }
                }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw body is logged under tag "TAG" before any parsing.
                Log.d("TAG", response);
                try {
                    // Parsing happens first so that a non-JSON body goes to error().
                    JSONObject jsonObject = new JSONObject(response);
                    BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                    if (baseResult.status.equals(BaseResult.STATUS_SUCCESS)) {
                        try {
                            serviceResponse.done(baseResult.message, what, jsonObject.get("object").toString());
                        } catch (JSONException e) {
                            serviceResponse.error(e.toString());
                            e.printStackTrace();
                        }

                    } else {
                        serviceResponse.error(baseResult.message);
                    }
                } catch (JSONException e) {
                    // Reached when the body is not a JSON object at all. The inner catch handles
                    // only a missing "object" key.
                    serviceResponse.error(e.toString());
                    e.printStackTrace();
                }
            }
        }, fileName, file, map);
        requestQueue.add(request);
    }

    /**
     * Appends each entry as key=encoded value followed by "&", in the map's iteration order, so
     * the result always ends with "&" when the map has entries. For example, "u?" with {q:"a b"}
     * gives "u?q=a+b&". A null map returns sourceUrl unchanged.
     */
    public static String getString(String sourceUrl, Map<String, String> params) {
        String urlStr = sourceUrl;
        if (params != null) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                try {
                    urlStr = urlStr + entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "utf-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
        return urlStr;
    }

}
