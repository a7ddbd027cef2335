/*
 * Grades a user's answers against a question's stored answers, and classifies exam and question
 * type codes. Answers are comma-separated option strings. isSameAnswer treats an unanswered input
 * as matching. Otherwise it needs getMissingAnswers to find no stray user option and the two
 * option counts to agree. The counting and filtering methods walk lists of
 * NQuestionDetailEntity.ExamDtoListBean and combine isAnswered with isSameAnswer; countCorrect and
 * countIncorrect also accept a question whose getRightOrWrong() is 1. The type checks compare int
 * codes with ExamTypeEnum and QuesTypeEnum values, and no state is kept between calls.
 */
package com.example.examda.module.newQuesBank.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 用户答案批改器
 */
@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public class AnswerChecker {

	/**
	 * 静态工厂方法
	 *
	 * @return 返回新的 {@link AnswerChecker} 对象。
	 */
	public static AnswerChecker create() {
		return new AnswerChecker();
	}

	// *********************************************************************************************************
	// 《公用》：*************************************************************************************************

	/**
	 * 判断用户的答案是否正确
	 *
	 * @param userAnswer 用户的答案；
	 * @param rightanswer 正确的答案。
	 * @return 用户的答案正确与否的标识。
	 */
	@SuppressLint("DefaultLocale")
	public boolean isSameAnswer(Context context, String rightanswer, String userAnswer) {

		// Starts false; only the unanswered shortcut or a full match below sets it true.
		boolean isExcatlySame = false;
		// 未作答则直接不比较
		if (!isAnswered(context, userAnswer)) {
			// An unanswered question counts as matching here, so callers that must tell unanswered
			// apart from correct check isAnswered first, as countCorrect and filterValidItems do.
			isExcatlySame = true;
		} else {
			// 按逗号分割
			// 正确答案内容
			String[] rightAnswersArry = null;
			// Both branches remove every space, uppercase the text and split on commas, so "a, b"
			// becomes ["A","B"]; the else branch keeps the whole string as one option and needs
			// rightanswer to be non-null.
			if (rightanswer != null && rightanswer.contains(", ")) {
				rightAnswersArry = rightanswer.replace(" ", "").toUpperCase().split(",");
			} else if (rightanswer != null && rightanswer.contains(",")) {
				rightAnswersArry = rightanswer.replace(" ", "").toUpperCase().split(",");
			} else {
				rightAnswersArry = new String[] { rightanswer.replace(" ", "").toUpperCase() };
			}
			// The user answer is split on commas as it stands, without uppercasing or removing
			// spaces, so it matches only when written like "A,B", not "a,b" or "A, B".
			String[] userAnswersArry = userAnswer != null && userAnswer.contains(",") ? userAnswer.split(",") : new String[] { userAnswer };
			List<String> rightAnswersList = Arrays.asList(rightAnswersArry);// 正确答案
			List<String> userAnswersList = Arrays.asList(userAnswersArry);// 用户答案
			// 正确答案数
			int size = rightAnswersList.size();
			// Trace: right "A, B" with user "B,A" leaves no stray option and 2 == 2, so the result
			// is true whatever the order; user "A" has no stray option but 1 != 2, so false.
			if ((getMissingAnswers(context, rightanswer, userAnswer).size() == 0) && (size == userAnswersList.size())) {
				isExcatlySame = true;
			}
		}
		return isExcatlySame;
	}

	/**
	 * 获取用户答案跟正确答案进行匹配，不在正确答案中的用户答案
	 *
	 * @param context	上下文
	 * @param rightAnswerStr 正确答案字符串
	 * @param userAnswerStr	用户答案字符串
	 * @return					不在正确答案中的用户答案列表
	 */
	@SuppressLint("DefaultLocale")
	public List<String> getMissingAnswers(Context context, String rightAnswerStr, String userAnswerStr) {

		// 按逗号分割
		// 正确答案内容
		String[] rightAnswersArry = null;
		// Same handling as isSameAnswer: the right answer has its spaces removed, is uppercased
		// and split on commas, while the user answer below is only split.
		if (rightAnswerStr != null && rightAnswerStr.contains(", ")) {
			rightAnswersArry = rightAnswerStr.replace(" ", "").toUpperCase().split(",");
		} else if (rightAnswerStr != null && rightAnswerStr.contains(",")) {
			rightAnswersArry = rightAnswerStr.replace(" ", "").toUpperCase().split(",");
		} else {
			rightAnswersArry = new String[] { rightAnswerStr.replace(" ", "").toUpperCase() };
		}
		String[] userAnswersArry = userAnswerStr != null && userAnswerStr.contains(",") ? userAnswerStr.split(",") : new String[] { userAnswerStr };
		// 转换
		List<String> rightAnswersList = Arrays.asList(rightAnswersArry);// 正确答案
		List<String> userAnswersList = Arrays.asList(userAnswersArry);// 用户答案
		List<String> missingAnswersList = new ArrayList<String>();
		// Collects each user option not found among the right options, keeping user order and any
		// repeats; right "A,B" with user "A,C,C" gives ["C","C"].
		for (String userAns : userAnswersList) {
			if (!rightAnswersList.contains(userAns)) {
				missingAnswersList.add(userAns);
			}
		}
		return missingAnswersList;
	}

	/**
	 * 对用户答案进行排序
	 *
	 * @param userAnswerMap
	 *            用户答案
	 * @param key
	 *            分类
	 * @return String 排序后的字符串
	 */
	public String joinSortedAnswers(Map<String, List<String>> userAnswerMap, String key) {

		String answerStr = "";
		// An absent key or a null map yields an empty string.
		if (userAnswerMap != null && userAnswerMap.containsKey(key)) {
			List<String> userAnswerList = userAnswerMap.get(key);
			// 按顺序排列选择题
			Collections.sort(userAnswerList);
			List<String> temp=new ArrayList<String>();
			// Keeps the first of each repeated option; after sorting, ["C","A","C"] becomes
			// ["A","C"].
			for(String an:userAnswerList){//去除重复选项
				if(temp.contains(an)){//包含
					continue;
				}else{//不包含
					temp.add(an);
				}
			}
			for (String a : temp) {
				answerStr += a + ",";
			}
		}
		// Drops the trailing comma, giving "A,C" in that example; with no options the result is
		// empty.
		return answerStr.contains(",") ? answerStr.substring(0, answerStr.lastIndexOf(",")) : "";
	}

	/**
	 * 收集用户未作答的试题
	 *
	 * @param examList
	 *            试题列表
	 * @param noOperateExam
	 *            未作答试题
	 * @return 未作答的试题
	 */
	public List<NQuestionDetailEntity.ExamDtoListBean> collectUnansweredItems(Context context, List<NQuestionDetailEntity.ExamDtoListBean> examList, List<NQuestionDetailEntity.ExamDtoListBean> noOperateExam) {

		// With no questions the passed list is returned untouched, and it may be null.
		if (examList == null || examList.size() == 0) {
			return noOperateExam;
		}
		for (NQuestionDetailEntity.ExamDtoListBean question : examList) {
			// Adds only a question whose user answer equals the nooption string and differs from
			// its stored answer; the passed list itself is appended to and returned.
			if (question.getUserAnswer() != null && question.getUserAnswer().equals(context.getString(R.string.nooption)) && !question.getAnswer().equals(question.getUserAnswer())) {
				noOperateExam.add(question);
			}
		}
		return noOperateExam;
	}

	/**
	 * 判断用户已作答且答案与给定答案不同
	 *
	 * @param userAnswer
	 *            用户当前的答案
	 *
	 */
	public boolean isAnsweredAndDifferent(Context context, String userAnswer, String rightanswer) {

		// Uses exact string comparison with no normalization, unlike isSameAnswer, and unlike
		// isAnswered does not treat the literal "null" as unanswered.
		return !TextUtils.isEmpty(userAnswer) && !userAnswer.equals(context.getString(R.string.nooption)) && !(userAnswer.equals(rightanswer));
	}

	/**
	 * 根据用户的答案判断是否有操作未作答
	 *
	 * @param userAnswer
	 *            用户的答案
	 * @return true：已作答,false未作答
	 */
	public boolean isAnswered(Context context, String userAnswer) {

		// Unanswered means null or empty, the literal text "null", or the nooption resource
		// string.
		return !TextUtils.isEmpty(userAnswer) && !userAnswer.equals("null") && !(userAnswer.equals(context.getString(R.string.nooption)));
	}

	/**
	 * 统计已作答的数目
	 *
	 * @param questionList
	 *            习题列表
	 * @return 已作答数目
	 */
	public int countAnswered(Context context, List<NQuestionDetailEntity.ExamDtoListBean> questionList) {

		int userAnserNum = 0;
		if (questionList == null || questionList.size() == 0) {
			return userAnserNum;
		}
		for (NQuestionDetailEntity.ExamDtoListBean question : questionList) {
			String userAnswer = question.getUserAnswer();
			if (isAnswered(context, userAnswer)) {
				userAnserNum++;
			}
		}
		return userAnserNum;
	}

	/**
	 * 统计答对的数目
	 *
	 * @param questionList
	 *            习题列表
	 * @return 答对数目
	 */
	public int countCorrect(Context context, List<NQuestionDetailEntity.ExamDtoListBean> questionList) {

		int correctNum = 0;
		if (questionList == null || questionList.size() == 0) {
			return correctNum;
		}
		for (NQuestionDetailEntity.ExamDtoListBean question : questionList) {
			String userAnswer = question.getUserAnswer();
			String rightanswer = question.getAnswer();
			// Counts a question as correct when it is answered and either the option comparison
			// matches or its getRightOrWrong() flag is 1, so the flag outweighs a mismatch.
			if (isAnswered(context, userAnswer) && (isSameAnswer(context, rightanswer, userAnswer) || question.getRightOrWrong() == 1)) {
				correctNum++;
			}
		}
		return correctNum;
	}

	/**
	 * 统计答错的数目
	 *
	 * @param questionList
	 *            习题列表
	 * @return 答错数目
	 */
	public int countIncorrect(Context context, List<NQuestionDetailEntity.ExamDtoListBean> questionList) {

		int incorrectNum = 0;
		if (questionList == null || questionList.size() == 0) {
			return incorrectNum;
		}
		for (NQuestionDetailEntity.ExamDtoListBean question : questionList) {
			String userAnswer = question.getUserAnswer();
			String rightanswer = question.getAnswer();
			// The complement of countCorrect among answered questions, so each answered question
			// is counted exactly once as correct or incorrect.
			if (isAnswered(context, userAnswer) && !(isSameAnswer(context, rightanswer, userAnswer) || question.getRightOrWrong() == 1)) {
				incorrectNum++;
			}
		}
		return incorrectNum;
	}

	/**
	 * 是否是收藏或笔记模式
	 */
	public boolean isFavOrNoteMode(boolean mIsFavMode, boolean mIsNoteMode, int mExamType) {

		// True when either flag is set or the exam type code is the FAVEXAMTYPE or NOTEANALYZE
		// value (9 or 1000).
		return mIsFavMode || mIsNoteMode || mExamType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE || mExamType == ExamTypeEnum.NOTEANALYZE.TYPEVALUE;
	}

	/**
	 * 将用户做错和未作答且有试题id的题放进集合中
	 *
	 * @param mAsyQuesList
	 *            试题列表
	 * @return 用户做错和未做的集合
	 */
	public List<NQuestionDetailEntity.ExamDtoListBean> filterValidItems(Context context, AnswerChecker mChecker, List<NQuestionDetailEntity.ExamDtoListBean> mAsyQuesList) {

		List<NQuestionDetailEntity.ExamDtoListBean> mAsyList = new ArrayList<NQuestionDetailEntity.ExamDtoListBean>();
		if (mAsyQuesList == null || mAsyQuesList.size() == 0) {
			return mAsyList;
		}
		for (NQuestionDetailEntity.ExamDtoListBean questionDetail : mAsyQuesList) {
			String userAnswer = questionDetail.getUserAnswer();
			String rightanswer = questionDetail.getAnswer();
			// Keeps questions that are unanswered or answered wrongly and have a non-empty exam
			// id; the checks run on the passed checker, not on this instance.
			if (!(mChecker.isAnswered(context, userAnswer) && mChecker.isSameAnswer(context, rightanswer, userAnswer)) && questionDetail.getExamId().length() > 0) {
				mAsyList.add(questionDetail);
			}
		}
		return mAsyList;
	}

	/**
	 * 是会员题类型
	 */
	public boolean isVipExamType(int exMode) {

		// VIP modes are the codes 101 to 104.
		return exMode == ExamTypeEnum.VIPERRORQUES.TYPEVALUE || exMode == ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE || exMode == ExamTypeEnum.VIPFAVQUES.TYPEVALUE || exMode == ExamTypeEnum.VIPPAPER.TYPEVALUE;
	}

	/**
	 * 不一致的答案
	 */
	public List<NQuestionDetailEntity.ExamDtoListBean> filterMismatched(Context context, List<NQuestionDetailEntity.ExamDtoListBean> nQuesEntityList) {
		if (nQuesEntityList == null || nQuesEntityList.size() == 0) {
			// Returns null, not an empty list, for null or empty input.
			return null;
		}
		List<NQuestionDetailEntity.ExamDtoListBean> asyQuesList = new ArrayList<>();
		for (NQuestionDetailEntity.ExamDtoListBean question : nQuesEntityList) {
			String rightanswer = question.getAnswer();
			String userAnswer = question.getUserAnswer();
			// Unanswered questions are never added, because isSameAnswer reports them as matching.
			if (!isSameAnswer(context, rightanswer, userAnswer)) {
				asyQuesList.add(question);
			}
		}
		return asyQuesList;
	}

	/**
	 * 未作答的题
	 */
	public List<NQuestionDetailEntity.ExamDtoListBean> filterUnanswered(Context context, List<NQuestionDetailEntity.ExamDtoListBean> noUserAnswerList) {
		if (noUserAnswerList == null || noUserAnswerList.size() == 0) {
			// Returns null, not an empty list, for null or empty input.
			return null;
		}
		List<NQuestionDetailEntity.ExamDtoListBean> remarkQuesList = new ArrayList<>();
		for (NQuestionDetailEntity.ExamDtoListBean question : noUserAnswerList) {
			String userAnswer = question.getUserAnswer();
			if (!isAnswered(context, userAnswer)) {
				remarkQuesList.add(question);
			}
		}
		return remarkQuesList;
	}

	// *********************************************************************************************************
	// 《答题模式下》：*********************************************************************************************

	/**
	 * 是否是主观题类型
	 *
	 * @param quesType
	 *            试题类型
	 */
	public boolean isSubjectiveQues(Context context, int quesType) {

		// Subjective types are the FILLBLANK, SIMPLEREPLY and TREATISEQUES codes 6, 7 and 8.
		return quesType == QuesTypeEnum.FILLBLANK.TYPEVALUE || quesType == QuesTypeEnum.SIMPLEREPLY.TYPEVALUE || quesType == QuesTypeEnum.TREATISEQUES.TYPEVALUE;
	}

	/**
	 * 是否是练习类试题类型
	 */
	public boolean isPracticeExamType(Context context, int mExamType) {
		// MOCKEXAMTYPE is in this set and also in isPaperExamType, so a mock exam counts as both
		// practice and paper.
		return mExamType == ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE || mExamType == ExamTypeEnum.CHAPTEREXAMTYPE.TYPEVALUE || mExamType == ExamTypeEnum.DAILYEXAMTYPE.TYPEVALUE || mExamType == ExamTypeEnum.AFTERCLASSRECORD.TYPEVALUE || mExamType == ExamTypeEnum.EASYERROR.TYPEVALUE || mExamType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE || mExamType == ExamTypeEnum.NOTEANALYZE.TYPEVALUE;
	}

	/**
	 * 是否是试卷类型
	 */
	public boolean isPaperExamType(Context context, int mExamType) {

		// Paper types are codes 1, 10 and 104.
		return mExamType == ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE || mExamType == ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE || mExamType == ExamTypeEnum.VIPPAPER.TYPEVALUE;
	}

}
