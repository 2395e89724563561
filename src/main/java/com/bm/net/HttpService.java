package com.bm.net;

import com.bm.new_net.Protocol;
import com.bm.volley.BaseService;
import com.bm.volley.ServiceResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品服务器的接口（扫描的产品、3D模型）
 */
public class HttpService extends BaseService {

    /**
     * 产品的3D模型：object含tdTitleMultiUrl（压缩包地址）、tdName
     *
     * @param id 产品id
     */
    public void getThreeD(ServiceResponseCallback serviceResponse, int what, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        postMap(Protocol.url(Protocol.URL_HEAD + "product/threeD"), serviceResponse, map, what);
    }

    /**
     * 按扫描的二维码查询产品：object为产品的json
     *
     * @param code 二维码内容
     */
    public void getProduct(ServiceResponseCallback serviceResponse, int what, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        postMap(Protocol.url(Protocol.URL_HEAD + "product/scan"), serviceResponse, map, what);
    }
}
