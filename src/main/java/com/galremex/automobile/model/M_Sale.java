package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable sale document; the getters for organize, depart, person, trader, saleKind and
 * payWay build their nested objects from the flat ID and name fields of this class.
 */
public class M_Sale extends M_OrderMoneyAndAutoBase implements Serializable{

    /**
     * SaleID : 销售单据ID
     * OrganizeID : 组织架构ID
     * DepartID : 客户类型ID
     * PersonID : 跟进人ID
     * traderID : 供应商ID
     * SaleMoney : 销售单据总金额
     * saleKindID : 销售单据类型ID
     * state : 是否退单 0正常1退单
     * AddTime : 开单时间
     * CustomName : 客户名称
     * Telephone : 客户联系方式
     * InTime : 入厂时间
     * LicenseNumber : 车牌号
     * payWayID : 结算方式ID
     * payWayName : 结算方式名称
     * organizeName : 组织架构名称
     * departName : 客户类型名称
     * personName : 跟进人名称
     * traderName : 供应商名称
     * saleKindName : 销售单据类型名称
     * Remark : 维修说明
     * IsMember : 是否会员0是1否
     * CustomDivision : 跟进人分工
     * SettlementUserList : 结算员数组(放M_Settlement)
     * EditPower : 编辑权限
     * Package : 可用套餐(放M_Package)
     * UserCard : 可用次卡(放M_Card)
     * Part : 配件(放M_Product)
     */

    private String saleID;
    private String organizeID;
    private String departID;
    private String personID;
    private String traderID;
    /**
     * Total amount held as a double, so summing many sales can carry floating-point rounding
     * error.
     */
    private double saleMoney;
    private String saleKindID;
    private String addTime;
    private String inTime;
    private String carID;
    private String payWayID;
    private String organizeName;
    private String departName;
    private String personName;
    private String traderName;
    private String saleKindName;
    private String remark;
    private String companyName;
    /**
     * 0 for a normal sale, 1 for a returned sale, per the class doc; the default 0 reads as
     * normal.
     */
    private int state;
    /**
     * Per the class doc, 0 means member and 1 means not a member, so the default 0 reads as a
     * member.
     */
    private int isMember;
    private String userName;
    private String telephone;
    private String payWayName;
    private String customName;
    private String customDivision;
    private List<M_Settlement> settlementUserList;
    /**
     * Per the class doc an edit permission; as an int it defaults to 0 when the source gives no
     * value.
     */
    private int editPower;
    private List<M_Package> packageList;
    private List<M_Card> cardList;
    private List<M_Product> productList;
    private String organizeOID;
    private String organizeOName;
    /**
     * Created eagerly and reused, so these getters never return null and each call returns the
     * same instance.
     */
    private M_Organize organize = new M_Organize();
    private M_Depart depart = new M_Depart();
    private M_Person person = new M_Person();
    private M_Trader trader = new M_Trader();
    private M_SaleKind saleKind = new M_SaleKind();
    private M_PayWay payWay = new M_PayWay();
    private String canEdit;
    /**
     * These two fields start with capitals unlike the rest; their getters and setters still use
     * the usual bean names.
     */
    private String AgreementName;
    private String AutoIdentityDOID;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSaleID() {
        return saleID;
    }

    public void setSaleID(String saleID) {
        this.saleID = saleID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<M_Package> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<M_Package> packageList) {
        this.packageList = packageList;
    }

    public List<M_Card> getCardList() {
        return cardList;
    }

    public void setCardList(List<M_Card> cardList) {
        this.cardList = cardList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }

    public String getPayWayID() {
        return payWayID;
    }

    public void setPayWayID(String payWayID) {
        this.payWayID = payWayID;
    }

    public String getOrganizeID() {
        return organizeID;
    }

    public void setOrganizeID(String organizeID) {
        this.organizeID = organizeID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getTraderID() {
        return traderID;
    }

    public void setTraderID(String traderID) {
        this.traderID = traderID;
    }

    public double getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(double saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getSaleKindID() {
        return saleKindID;
    }

    public void setSaleKindID(String saleKindID) {
        this.saleKindID = saleKindID;
    }

    public String getSaleKindName() {
        return saleKindName;
    }

    public void setSaleKindName(String saleKindName) {
        this.saleKindName = saleKindName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getTraderName() {
        return traderName;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    public String getOrganizeOID() {
        return organizeOID;
    }

    public void setOrganizeOID(String organizeOID) {
        this.organizeOID = organizeOID;
    }

    public String getOrganizeOName() {
        return organizeOName;
    }

    public void setOrganizeOName(String organizeOName) {
        this.organizeOName = organizeOName;
    }

    /**
     * Copies the current organizeID and organizeName into the shared instance on every call,
     * overwriting any edits made to the returned object.
     */
    public M_Organize getOrganize() {
        organize.setOrganizeID(organizeID);
        organize.setOrganizeName(organizeName);
        return organize;
    }

    /**
     * Same pattern: setters on depart are undone by the next getDepart call; change departID and
     * departName instead.
     */
    public M_Depart getDepart() {
        depart.setDepartID(departID);
        depart.setDepartName(departName);
        return depart;
    }

    /**
     * Maps personID and personName onto the service user fields of M_Person.
     */
    public M_Person getPerson() {
        person.setServiceUserID(personID);
        person.setServiceUserName(personName);
        return person;
    }

    public M_Trader getTrader() {
        trader.setTraderID(traderID);
        trader.setTraderName(traderName);
        return trader;
    }

    public M_SaleKind getSaleKind() {
        saleKind.setSaleKindID(saleKindID);
        saleKind.setSaleKindName(saleKindName);
        return saleKind;
    }

    /**
     * Refreshed from payWayID and payWayName; there is no setter, so the pay way can only change
     * through those fields.
     */
    public M_PayWay getPayWay() {
        payWay.setPayWayID(payWayID);
        payWay.setPayWayName(payWayName);
        return payWay;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomDivision() {
        return customDivision;
    }

    public void setCustomDivision(String customDivision) {
        this.customDivision = customDivision;
    }

    public String getAgreementName() {
        return AgreementName;
    }

    public void setAgreementName(String agreementName) {
        AgreementName = agreementName;
    }

    public String getAutoIdentityDOID() {
        return AutoIdentityDOID;
    }

    public void setAutoIdentityDOID(String autoIdentityDOID) {
        AutoIdentityDOID = autoIdentityDOID;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    public List<M_Settlement> getSettlementUserList() {
        return settlementUserList;
    }

    public void setSettlementUserList(List<M_Settlement> settlementUserList) {
        this.settlementUserList = settlementUserList;
    }

    public int getEditPower() {
        return editPower;
    }

    public void setEditPower(int editPower) {
        this.editPower = editPower;
    }
}
