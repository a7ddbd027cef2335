/*
 * Parses a response holding an image URL and a product list: fromJson keeps the URL from
 * "vipAboutImgUrl" and turns each entry of "returnProductList" into a product with
 * ProductEntity.fromJson.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipAboutEntity {

	private List<ProductEntity> products;
	private String aboutImgUrl;
	
	public List<ProductEntity> getProducts() {
		return products;
	}
	public void setProducts(List<ProductEntity> products) {
		this.products = products;
	}
	public String getAboutImgUrl() {
		return aboutImgUrl;
	}
	public void setAboutImgUrl(String aboutImgUrl) {
		this.aboutImgUrl = aboutImgUrl;
	}
	
	public static VipAboutEntity fromJson(JSONObject json) {
		VipAboutEntity data = new VipAboutEntity();
		data.setAboutImgUrl(json.optString("vipAboutImgUrl"));
		JSONArray array = json.optJSONArray("returnProductList");
		// The list is created before the check, so products is never null after fromJson; an
		// absent or empty array leaves it empty.
		List<ProductEntity> products = new ArrayList<ProductEntity>();
		if(array != null && array.length() > 0){
			for(int i = 0; i < array.length(); i++){
				products.add(ProductEntity.fromJson(array.optJSONObject(i)));
			}
		}
		data.setProducts(products);
		return data;
	}
}
