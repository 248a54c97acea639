/*
 * Feign client for the sys service, with its base URL taken from the sys.url property; it posts a
 * storage query and returns the remote ResponseData as received.
 */
package com.eltavel.sdk.feign.sys;

import com.eltavel.sdk.entity.drug.DrugPharmacyStorageDto;
import com.eltavel.sdk.util.ResponseData;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "sys", url = "${sys.url}")
public interface SysServiceFeign {

    @PostMapping("/drugPharmacyStorage/withoutSelectPage")
    ResponseData withoutSelectPage(DrugPharmacyStorageDto dto);
}
