/*
 * HTTP contract for storage lookups under /drugPharmacyStorage, where both POST endpoints read the
 * query DTO from a JSON body. One lists every storage, and the other narrows them to the caller's
 * area.
 */
package com.eltavel.sdk.service;

import com.eltavel.sdk.entity.drug.DrugPharmacyStorageDto;
import com.eltavel.sdk.util.ResponseData;
import org.springframework.web.bind.annotation.*;

@RequestMapping("/drugPharmacyStorage")
public interface DrugPharmacyStorageService {

    @PostMapping("/sysDrugStorageSelect")
    ResponseData sysDrugStorageSelect(@RequestBody DrugPharmacyStorageDto dto);

    @PostMapping("/sysDrugStorageSelectByAddr")
    ResponseData sysDrugStorageSelectByAddr(@RequestBody DrugPharmacyStorageDto dto);
}
