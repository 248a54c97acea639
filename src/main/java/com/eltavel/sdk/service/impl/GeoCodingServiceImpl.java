/*
 * Reverse-geocodes a point with one GET to the service at geocoding.url and parses the reply body
 * into a fastjson object.
 */
package com.eltavel.sdk.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.service.GeoCodingService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class GeoCodingServiceImpl implements GeoCodingService {

    @Value("${geocoding.url}")
    private String url;

    private final RestTemplate restTemplate = new RestTemplate();

    @Override
    public JSONObject getAddress(String longitude, String latitude) {
        // Latitude goes first in the query, so longitude 120.1 and latitude 30.2 give
        // "?location=30.2,120.1".
        return JSONObject.parseObject(restTemplate
                .getForObject(url + "?location=" + latitude + "," + longitude, String.class));
    }
}
