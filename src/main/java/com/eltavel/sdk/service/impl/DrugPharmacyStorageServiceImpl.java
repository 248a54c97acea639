/*
 * Looks up drug pharmacy storage records through a Feign client and picks pharmacies for a
 * caller's coordinates. sysDrugStorageSelectByAddr fetches the records through
 * sysDrugStorageSelect and converts the "records" array into view objects. It then
 * reverse-geocodes the longitude and latitude into a province-city-district key. Online pharmacies
 * whose addrIdent equals that key are returned with the ftList pharmacy appended; when none match,
 * the two pharmacies picked by literal id are returned instead.
 */
package com.eltavel.sdk.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.entity.drug.DrugPharmacyStorageDto;
import com.eltavel.sdk.entity.drug.SysDrugPharmacyStorageVo;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.service.DrugPharmacyStorageService;
import com.eltavel.sdk.service.GeoCodingService;
import com.eltavel.sdk.util.JsonUtils;
import com.eltavel.sdk.util.ResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class is registered both as a Spring service bean and as a REST controller.
 */
@Service
@RestController
public class DrugPharmacyStorageServiceImpl  implements DrugPharmacyStorageService {

    private  static final Logger log = LoggerFactory.getLogger(DrugPharmacyStorageServiceImpl.class);

    @Autowired
    private SysServiceFeign sysServiceFeign;

    @Autowired
    private GeoCodingService geoCodingService;

    @Override
    public ResponseData sysDrugStorageSelect(DrugPharmacyStorageDto dto) {
        //不分页
        dto.setSize(-1);
        return sysServiceFeign.withoutSelectPage(dto);
    }

    @Override
    public ResponseData sysDrugStorageSelectByAddr(DrugPharmacyStorageDto dto) {
        // A fresh dto is sent, so no filter from the caller's dto reaches the remote select; all
        // matching happens locally below.
        ResponseData responseData = sysDrugStorageSelect(new DrugPharmacyStorageDto());
        List<JSONObject> list = JsonUtils.create(responseData.getData())
                .getObjectValue("records")
                .getArrayValue()
                .getList();
        List<SysDrugPharmacyStorageVo> storageList = new ArrayList<>();
        for (JSONObject jsonObject : list) {
            // Each JSONObject is serialized and parsed again to bind its fields onto
            // SysDrugPharmacyStorageVo.
            storageList.add(JSONObject.parseObject(JSONObject.toJSONString(jsonObject),SysDrugPharmacyStorageVo.class));
        }
        //匹配在线药房
        List<SysDrugPharmacyStorageVo> onlineList = storageList.stream()
                .filter(n -> "1".equals(n.getOnLine()))
                .collect(Collectors.toList());

        //指定药房
        List<SysDrugPharmacyStorageVo> ftList = storageList.stream().filter(n -> "2024042515142937970".equals(n.getId())).collect(Collectors.toList());

        //指定药房
        List<SysDrugPharmacyStorageVo> xList = storageList.stream().filter(n -> "202401290919222322".equals(n.getId())).collect(Collectors.toList());

        // A missing or empty longitude or latitude skips geocoding and returns the two fixed pharmacies,
        // ftList entries before xList entries.
        if(ObjectUtils.isEmpty(dto.getLongitude()) || ObjectUtils.isEmpty(dto.getLatitude())){
            ftList.addAll(xList);
            return ResponseData.success(ftList);
        }

        JSONObject address = geoCodingService.getAddress(dto.getLongitude(), dto.getLatitude());
        JSONObject json = JsonUtils.create(address).getObjectValue("result")
                .getObjectValue("addressComponent")
                .toJsonObject()
                .getJson();

        // String.valueOf turns a missing component into "null", so an absent city gives a key like
        // "P-null-D", which only matches a stored addrIdent containing that exact text.
        String province = String.valueOf((Object) json.get("province"));
        String city = String.valueOf((Object) json.get("city"));
        String district = String.valueOf((Object) json.get("district"));
        // The computed key is also written back into the caller's dto.
        dto.setAddrIdent(province+"-"+city+"-"+district);   //赋值区域标识

        //省-市-区
        String addrIdent = province+"-"+city+"-"+district;
        //根据标识集合匹配对应的在线药房
        List<SysDrugPharmacyStorageVo> addrIdentList = onlineList.stream()
                .filter(n -> n.getAddrIdent().equals(addrIdent))
                .collect(Collectors.toList());
        // getAddrIdent() is called on every online record in the filter above, so a record with a
        // null addrIdent throws NullPointerException there.
        if(CollectionUtils.isEmpty(addrIdentList)){
            ftList.addAll(xList);
            return ResponseData.success(ftList);
        }
            // Only ftList is appended in this branch. distinct() then drops entries that are equal
            // under the view class's equals, keeping the first-seen order.
            addrIdentList.addAll(ftList);
        return ResponseData.success(addrIdentList.stream().distinct().collect(Collectors.toList()));
    }
}
