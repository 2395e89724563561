/*
 * Volley request that POSTs a multipart/form-data body built in memory. The body holds one part
 * per text parameter, then one part per file under the same field name, then the closing boundary.
 * getBodyContentType and getBody must use the same boundary constant, or the server cannot split
 * the parts. The response bytes are decoded with the charset from the response headers (UTF-8 when
 * none is given) and passed to the listener on delivery.
 */
package com.bm.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data的POST请求：每个文件一个filePartName部分，另加文本参数；回复为字符串
 */
public class MultipartRequest extends Request<String> {

    /**
     * Used both in the Content-Type header and in every delimiter line of the body.
     */
    private static final String BOUNDARY = "----BmMultipartBoundary";

    private final Response.Listener<String> listener;
    private final String filePartName;
    private final List<File> files;
    /**
     * Either params or files may be null; a null collection just adds no parts.
     */
    private final Map<String, String> params;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            String filePartName, List<File> files, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.filePartName = filePartName;
        this.files = files;
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text part is a delimiter line, a Content-Disposition line, a blank
                    // line, the value and CRLF. For example, key a with value 1 becomes "--" +
                    // BOUNDARY, then name="a", an empty line, 1, and CRLF.
                    bos.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            if (files != null) {
                // One 8 KB buffer is shared across all files; each file is copied into the body in
                // full before the next one.
                byte[] buffer = new byte[8192];
                for (File file : files) {
                    // Every file part uses filePartName as its field, the file's own name as
                    // filename, and application/octet-stream as its type.
                    bos.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + filePartName
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                            .getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    in.close();
                    // The trailing CRLF ends the file's bytes before the next delimiter or the
                    // closing boundary.
                    bos.write("\r\n".getBytes("UTF-8"));
                }
            }
            // The closing delimiter, with its trailing "--", is written even when there are no
            // parts.
            bos.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            // On an IOException, for example a file that cannot be read, the error is logged and
            // whatever was written so far is sent.
            VolleyLog.e("MultipartRequest: %s", e.toString());
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            // parseCharset returns the Content-Type charset when present, otherwise UTF-8.
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls deliverResponse on the main thread, so the listener can touch views.
        listener.onResponse(response);
    }
}
