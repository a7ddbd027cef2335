/*
 * Maps question type codes to localized display names and descriptions, and names back to codes,
 * using string resources from the given Context. getQuesTypeName and getQuesTypeByName are
 * inverses over codes 1–8 and 11. getQuesTypeDescription uses its own set of codes.
 */
package com.example.examda.module.newQuesBank.base;

import android.content.Context;

import com.example.examda.R;

public  class QuesTypeNames {

	public static String getQuesTypeName(Context context,int quesType){
		// Stays null for any code outside 1–8 and 11.
		String quesTypeName = null;
		switch (quesType) {
		case 1:
			quesTypeName = context.getString(R.string.singleChoice);
			break;
		case 2:
			quesTypeName = context.getString(R.string.mutipleChoice);
			break;
		case 3:
			quesTypeName = context.getString(R.string.unDertermChoice);
			break;
		case 4:
			quesTypeName = context.getString(R.string.jugeQues);
			break;
		case 5:
			quesTypeName = context.getString(R.string.declareCusCode);
			break;
		case 6:
			quesTypeName = context.getString(R.string.fillBlank);
			break;
		case 7:
			quesTypeName = context.getString(R.string.simpleReply);
			break;
		case 8:
			quesTypeName = context.getString(R.string.treatisQues);
			break;
		case 11:
			quesTypeName = context.getString(R.string.single_Jude);
			break;
		default:
			break;
		}
		return quesTypeName;
	}

	public static int getQuesTypeByName(Context context,String quesTypeName){
		// Returns 0 when the name matches none of the resource strings; because the comparison is
		// against localized text, the name must come from a Context with the same locale, such as
		// the output of getQuesTypeName.
		int quesType = 0;
		// quesTypeName must be non-null, since equals is called on it.
		if(quesTypeName.equals(context.getString(R.string.singleChoice))){
			quesType = 1;
		}else if(quesTypeName.equals(context.getString(R.string.mutipleChoice))){
			quesType = 2;
		}else if(quesTypeName.equals(context.getString(R.string.unDertermChoice))){
			quesType = 3;
		}else if(quesTypeName.equals(context.getString(R.string.jugeQues))){
			quesType = 4;
		}else if(quesTypeName.equals(context.getString(R.string.declareCusCode))){
			quesType = 5;
		}else if(quesTypeName.equals(context.getString(R.string.fillBlank))){
			quesType = 6;
		}else if(quesTypeName.equals(context.getString(R.string.simpleReply))){
			quesType = 7;
		}else if(quesTypeName.equals(context.getString(R.string.treatisQues))){
			quesType = 8;
		}else if(quesTypeName.equals(context.getString(R.string.single_Jude))){
			quesType = 11;
		}
		return quesType;
	}

	/**
	 *
	 * @param context context
	 * @param quesType 试题
	 * @return 描述
     */
	public static String getQuesTypeDescription(Context context,int quesType){
		// Stays empty for codes without a case; this switch covers 1, 2, 3, 6, 7, 8, 10, 11 and
		// 12, so 4 and 5 get no description while 10 and 12, which QuesTypeEnum does not list, do.
		String description = "";
		switch (quesType) {
			case 1:
				description = context.getString(R.string.quesTypeDesc_singleChoice);
				break;
			case 2:
				description = context.getString(R.string.quesTypeDesc_mutipleChoice);
				break;
			case 3:
				description = context.getString(R.string.quesTypeDesc_uncertainChoice);
				break;
			case 6:
				description = context.getString(R.string.quesTypeDesc_fillBlank);
				break;
			case 7:
				description = context.getString(R.string.quesTypeDesc_simpleReply);
				break;
			case 8:
				description = context.getString(R.string.quesTypeDesc_treatisQues);
				break;
			case 10:
				description = context.getString(R.string.quesTypeDesc_judgeQues);
				break;
			case 11:
				description = context.getString(R.string.quesTypeDesc_single_Jude);
				break;
			case 12:
				description = context.getString(R.string.quesTypeDesc_specialAns);
				break;
			default:
				break;
		}
		return description;
	}
}
