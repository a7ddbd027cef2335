/*
 * Holds a product's plain fields and a static builder for a goods-info request URL.
 * createProductUrl reads the manage-server base from shared preferences, using the configured
 * preferences name. It then appends the site id, item id, item parameter, a seller id derived from
 * the setting id, the global user id and type=json. It returns null when the setting id is blank
 * or when any step throws.
 */
package cn.xiaoneng.model;

import cn.xiaoneng.util.Logger;
import cn.xiaoneng.util.PrefsHelper;
import cn.xiaoneng.util.XmlHelper;

public class ProductInfo {

    public int id;

    public String productName;

    public int imageCount;

    public int productType;

    public String description;

    public int stock;

    public String sellerId;

    public String brand;

    public String category;

    public String model;

    public String currency;

    public String quantity;

    public int price;

    public String remark;

    public int minOrder = 0;

    public int maxOrder = 0;


    public static String createProductUrl(String paramsettingid, String paramgoodsid, String paramgoodsitemparam) {

        String productUrl = null;

        try {

            Logger.logWarn("createProductURLByID", "settingid=" + paramsettingid + ",goodsid=" + paramgoodsid);

            if (paramsettingid == null || paramsettingid.trim().length() == 0) {
                return productUrl;
            }

            // A null or blank item parameter becomes an empty itemparam= value instead of the text
            // "null".
            String itemparam = "";
            if (paramgoodsitemparam != null && paramgoodsitemparam.trim().length() != 0) {
                itemparam = paramgoodsitemparam;
            }

            PrefsHelper sharePrefs = new PrefsHelper(cn.xiaoneng.core.GlobalParams.getInstance().appContext, (String) cn.xiaoneng.core.GlobalParams.getInstance().initCollections().get("xn_spname"));

            // When no manageserver entry is stored, the base is "" and the URL starts with
            // "/goodsinfo/api.php".
            String manageServer = sharePrefs.getString("manageserver", "");

            String url = manageServer + "/goodsinfo/api.php?siteid=" + cn.xiaoneng.core.GlobalParams.getInstance().siteId + "&itemid=" + paramgoodsid + "&itemparam=" + itemparam + "&sellerid=" + XmlHelper.getSiteIdFromSettingId(paramsettingid) + "&user_id=" + cn.xiaoneng.core.GlobalParams.getInstance().userId + "&type=json";

            productUrl = url;

        } catch (Exception e) {

            Logger.logWarn("Exception ", e.toString());

            return productUrl;

        }

        return productUrl;

    }

}
