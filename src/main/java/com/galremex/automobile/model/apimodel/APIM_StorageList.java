/*
 * Wraps a list of storage records in a CommonResult response. The reference passes through the
 * accessors without copying.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Storage;

import java.util.List;

public class APIM_StorageList extends CommonResult{

    private List<M_Storage> storageList;

    public List<M_Storage> getStorageList() {
        return storageList;
    }

    public void setStorageList(List<M_Storage> storageList) {
        this.storageList = storageList;
    }
}
