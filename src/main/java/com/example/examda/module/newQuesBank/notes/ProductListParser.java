/*
 * Turns a product-list reply into a PageResult holding ProductEntity items and the topDescription
 * and cpmDescription strings, all read from the list object.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductListParser
  implements ResponseParser
{
  ProductListParser(NoteApi owner)
  {
    this.owner = owner;
  }

  @Override
  public Object parse(JSONObject json)
  {
    PageResult pagerData = new PageResult();
    List pagerList = new ArrayList();
    JSONObject jsonData = null;
    JSONArray jsonList;
    // opt returns null only for an absent key; a non-object list passes this test, optJSONObject
    // then gives null, and a bare PageResult is returned.
    if (json.opt("list") != null)
    {
      jsonData = json.optJSONObject("list");
    }
    if (jsonData != null)
    {
      jsonList = jsonData.optJSONArray("productList");
      int length = 0;
      // A missing productList leaves length at 0, so an empty list is still set and the
      // descriptions still read.
      if (jsonList != null)
      {
        length = jsonList.length();
      }
      for (int i = 0; i < length; i++)
      {
        JSONObject item = jsonList.optJSONObject(i);
        ProductEntity entity = ProductEntity.fromJson(item);
        pagerList.add(entity);
      }
      pagerData.setList(pagerList);

      pagerData.setTopDescription(jsonData
        .optString("topDescription"));

      pagerData.setCpmDescription(jsonData
        .optString("cpmDescription"));
    }

    return pagerData;
  }

  final NoteApi owner;
}
