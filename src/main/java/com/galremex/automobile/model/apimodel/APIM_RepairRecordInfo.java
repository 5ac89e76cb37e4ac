/*
 * Bundles a repair order's service items with a list of preview projects and a list of products in
 * a CommonResult response. The three lists are independent. The class neither links nor
 * cross-checks their entries.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;

import java.util.List;

public class APIM_RepairRecordInfo extends CommonResult {

    //工单项目
    private List<M_Service> serviceList;

    /**
     * Projects shown for preview. They are held apart from the service items above and start as
     * null.
     */
    private List<M_Project> previewProjectList;

    /**
     * Product entries for the same response. This reference is stored and returned unchanged.
     */
    private List<M_Product> productList;

    public List<M_Service> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<M_Service> serviceList) {
        this.serviceList = serviceList;
    }

    public List<M_Project> getPreviewProjectList() {
        return previewProjectList;
    }

    public void setPreviewProjectList(List<M_Project> previewProjectList) {
        this.previewProjectList = previewProjectList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }
}
