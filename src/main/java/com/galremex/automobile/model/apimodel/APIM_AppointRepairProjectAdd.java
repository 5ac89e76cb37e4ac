/*
 * Adds two lists to the shared result base: the project list and the product list as they stand
 * after the addition. Both start null, and nothing here copies or checks them.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_AppointRepairProjectAdd extends CommonResult {
    private List<M_Project> projectList;//追加后的项目列表
    private List<M_Product> productList;//追加后的商品列表

    public List<M_Project> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<M_Project> projectList) {
        this.projectList = projectList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }
}
