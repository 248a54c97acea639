/*
 * One storage record with an id, an online flag and a dash-joined address key.
 */
package com.eltavel.sdk.entity.drug;

import lombok.Data;

@Data
public class SysDrugPharmacyStorageVo {
    private String id;
    private String onLine;
    private String addrIdent;
}
