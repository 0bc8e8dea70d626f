/*
 * Stores one catalog entry: its title, its unit id and name, a star count, an int time and two int
 * lock flags, with plain getters and setters and no logic.
 */
package com.cybevia.android.lib_common.bean;

/**
 * 章节切换列表Bean
 */
public class CatalogDetailsListBean {

    private String catalog;//目录
    /**
     * Star count as an int. No range is enforced, so negative or large values are stored as given.
     */
    private int catalogStarNum;
    private int id;
    /**
     * lockStatus and vipLock are independent ints that nothing here combines. A caller deciding
     * whether an entry is locked must read both.
     */
    private int lockStatus;//锁定状态
    /**
     * time is an int with no unit fixed here, and it reads 0 until set.
     */
    private int time;
    private int unitId;
    private String unitName;//单元名称
    private int vipLock;//vip锁

    public String getCatalog() {
        return catalog;
    }

    public int getCatalogStarNum() {
        return catalogStarNum;
    }

    public int getId() {
        return id;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public int getTime() {
        return time;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getVipLock() {
        return vipLock;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCatalogStarNum(int catalogStarNum) {
        this.catalogStarNum = catalogStarNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setVipLock(int vipLock) {
        this.vipLock = vipLock;
    }
}
