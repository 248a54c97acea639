package com.eltavel.sdk.service.impl;

import com.eltavel.sdk.entity.drug.DrugPharmacyStorageDto;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.service.GeoCodingService;
import com.eltavel.sdk.util.ResponseData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.mockito.*;
import org.mockito.junit.jupiter.MockitoExtension;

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
        assertEquals(-1, dto.getSize());
    }
}
