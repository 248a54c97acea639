/*
 * Tests the storage service with Mockito mocks for the sys client and the geocoder. One test
 * checks that the full listing is forwarded with size -1. The other checks that the address lookup
 * keeps only online records for the geocoded area, or falls back to two fixed pharmacies.
 */
package com.eltavel.sdk.service.impl;

import com.alibaba.fastjson.*;
import com.eltavel.sdk.entity.drug.DrugPharmacyStorageDto;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.service.GeoCodingService;
import com.eltavel.sdk.util.ResponseData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.mockito.*;
import org.mockito.junit.jupiter.MockitoExtension;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

@ExtendWith(MockitoExtension.class)
class DrugPharmacyStorageServiceImplTest {

    @Mock
    private SysServiceFeign sysServiceFeign;

    @Mock
    private GeoCodingService geoCodingService;

    @InjectMocks
    private DrugPharmacyStorageServiceImpl service;

    @Test
    void sysDrugStorageSelectAsksForAllStorages() {
        DrugPharmacyStorageDto dto = new DrugPharmacyStorageDto();
        ResponseData answer = new ResponseData();
        when(sysServiceFeign.withoutSelectPage(dto)).thenReturn(answer);
        assertSame(answer, service.sysDrugStorageSelect(dto));
        // The service writes -1 into the very DTO it forwards and hands back the remote answer
        // unchanged.
        assertEquals(-1, dto.getSize());
    }

    @Test
    void sysDrugStorageSelectByAddrAnswersTheAreaOrTheFixedPharmacies() {
        String ft = "2024042515142937970", x = "202401290919222322";
        // The stub answers only queries whose size is -1; it holds two online records and one
        // offline record in area P-C-C.
        when(sysServiceFeign.withoutSelectPage(argThat(d -> d.getSize() == -1))).thenReturn(ResponseData.success(JSON.parse("{records:[{id:'"
                + ft + "',onLine:'1',addrIdent:'P-C-A'},{id:'" + x + "',onLine:'1',addrIdent:'P-C-B'},{id:'4',onLine:'0',addrIdent:'P-C-C'}]}")));
        // Blank or absent latitude skips geocoding and yields both fixed pharmacies in the order
        // ft, x.
        assertEquals(List.of(ft, x), ids("{latitude:''}"));
        assertEquals(List.of(ft, x), ids("{}"));
        verifyNoInteractions(geoCodingService);
        // The fake geocoder echoes its first argument, the longitude, as the district, so
        // longitude 'A' maps to address key P-C-A.
        when(geoCodingService.getAddress(any(), any())).thenAnswer(call -> JSON.parseObject(
                "{result:{addressComponent:{province:'P',city:'C',district:'" + call.getArgument(0) + "'}}}"));
        // Area A matches ft, so ft alone is expected, with no duplicate.
        assertEquals(List.of(ft), ids("{longitude:'A',latitude:0}"));
        // Area B matches x, which comes first, followed by ft.
        assertEquals(List.of(x, ft), ids("{longitude:'B',latitude:0}"));
        // Area C's only record is offline, so the answer falls back to both fixed pharmacies.
        assertEquals(List.of(ft, x), ids("{longitude:'C',latitude:0}"));
    }

    /**
     * Runs the address lookup on a DTO parsed from JSON and collects each returned element's id
     * through JSONPath.
     */
    private Object ids(String dto) {
        return JSONPath.eval(service.sysDrugStorageSelectByAddr(JSON.parseObject(dto, DrugPharmacyStorageDto.class))
                .getData(), "$[*].id");
    }
}
