/*
 * Builds a ranking result from a JSONObject: a list of ranked entries plus the current user's own
 * rank. Each entry is parsed by RankEntity.parseRank, and every lookup uses the opt methods, so
 * missing keys do not throw.
 */
package com.example.examda.module.newQuesBank.newDto;

import com.example.examda.module.newQuesBank.entitys.RankEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewRankEntity implements Serializable {

   private static final long serialVersionUID = 6019117344077109192L;
   
   private List<RankEntity> examRankList;
   private RankEntity myExamRank;
   /**
    * @return the examRankList
    */
   public List<RankEntity> getExamRankList() {
      return examRankList;
   }
   /**
    * @param examRankList the examRankList to set
    */
   public void setExamRankList(List<RankEntity> examRankList) {
      this.examRankList = examRankList;
   }
   /**
    * @return the myExamRank
    */
   public RankEntity getMyExamRank() {
      return myExamRank;
   }
   /**
    * @param myExamRank the myExamRank to set
    */
   public void setMyExamRank(RankEntity myExamRank) {
      this.myExamRank = myExamRank;
   }
   
   /**
    * The object itself must be non-null, or optJSONArray throws NullPointerException.
    */
   public static NewRankEntity getNewRankEntity(JSONObject object){
      NewRankEntity rankEntity = new NewRankEntity();
      JSONArray examRankList = object.optJSONArray("examRankList");
      List<RankEntity> list = new ArrayList<RankEntity>();
      
      // When "examRankList" is missing or not an array, length stays 0, so the result holds an
      // empty list rather than null.
      int length = 0;
      if(examRankList != null){
         length = examRankList.length();
      }
      
      for (int i = 0; i < length; i++) {
         // optJSONObject(i) returns null for an element that is not an object, and that null goes
         // straight to parseRank.
         list.add(RankEntity.parseRank(examRankList.optJSONObject(i)));
      }
      
      rankEntity.setExamRankList(list);
      
      // A missing "myExamRank" key makes optJSONObject return null, which is passed to parseRank
      // unchanged.
      rankEntity.setMyExamRank(RankEntity.parseRank(object.optJSONObject("myExamRank")));
      
      return rankEntity;

   }
   
}
