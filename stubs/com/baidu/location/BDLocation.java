// Stand-in for the Baidu location SDK's BDLocation: a located province, or none.
package com.baidu.location;

public class BDLocation {
    private String province;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
