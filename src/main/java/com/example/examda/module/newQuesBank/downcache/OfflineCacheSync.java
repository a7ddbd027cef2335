/*
 * Copies exam data held in ExamDbHelper into the offline JSON caches of OfflineCacheStore,
 * converting older entity types into the newer DTOs on the way. cacheQuestionDetails turns each
 * stored question list into an NQuestionDetailEntity, using toExamDtoBeans recursively for
 * questions and their linked sub-questions. cachePaperDetail builds a NewPaperDetailEntity from a
 * paper's basic info and score rules. cachePaperEntities rebuilds the paper list for a tag. Each
 * method uses its own Context argument and a fresh OfflineCacheStore.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.Context;
import android.text.TextUtils;

import com.example.examda.db.ExamDbHelper;
import com.example.examda.entitys.CachedJsonRecord;
import com.example.examda.entitys.CachedPaperItem;
import com.example.examda.entitys.ValueHolder;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.entitys.ExamDeal;
import com.example.examda.module.newQuesBank.entitys.ExamResult;
import com.example.examda.module.newQuesBank.entitys.PaperBasicInfoEntity;
import com.example.examda.module.newQuesBank.entitys.PaperDetailEntity;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.entitys.QuesOptionsEntity;
import com.example.examda.module.newQuesBank.entitys.QuestionArrEntity;
import com.example.examda.module.newQuesBank.entitys.QuestionDetailEntity;
import com.example.examda.module.newQuesBank.entitys.RulesScoreEntity;
import com.example.examda.module.newQuesBank.entitys.ScoreRules;
import com.example.examda.module.newQuesBank.newDto.ExamdaRulesEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean.ExamNewStatsBean;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean.QuestionArrBean;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean.ScoreRulesBean;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineCacheSync {
	/**
	 * Both fields are set by the public constructor: the context it was given, and the user id
	 * read from UserSession at that moment.
	 */
	private Context context;
	private String userId;
	
	/**
	 * 获取单例
	 * @param context
	 * @return
	 */
	public static OfflineCacheSync getInstance(Context context){
		// The shared instance is created on the first call. Later calls return it and ignore their
		// context, so the first caller's context and user id stay in use.
		if(instance == null)
			instance = new OfflineCacheSync(context);
		return instance; 
	}
	
	/**
	 * 私有构造器
	 */
	private OfflineCacheSync(){
	}
	
	/**
	 * 构造器
	 */
	public OfflineCacheSync(Context context){
		this.context = context;
        // The user id is read only once, so a later change of the signed-in user does not reach an
        // existing instance.
        this.userId = UserSession.getInstance(context).getUserId();
	}
	
	/** 将试题列表转换为NQuestionDetailEntity(单题目情况) */
	public void cacheQuestionDetails(Context context){
		List<CachedJsonRecord>list = ExamDbHelper.getInstance(context).loadQuestionLists();
		if(list != null){
			for(CachedJsonRecord r:list){
				// Each record's JSON string has a "list" member that is parsed as an ExamResult. A
				// record that fails JSON parsing is logged and skipped, and the loop goes on.
				try {
					JSONObject json = new JSONObject(r.getJson());
					ExamResult result = ExamResult.fromJson((JSONObject)json.opt("list"));
					NQuestionDetailEntity nq = new NQuestionDetailEntity();
					nq.setMd5(""); //md5默认置空
					ExamDeal examDeal = result.getDeal();
					// Records without a deal are not cached. Records with a deal but no questions
					// are still saved, only without a classId or exam list.
					if(examDeal != null){
						nq.setCount(examDeal.getQuestionNum());
						nq.setExamTime(examDeal.getExamTime());
						// objectId takes the record id, which is also the paperId part of the
						// cache key used below.
						nq.setObjectId(r.getId());//ID
						if(examDeal.getQuestions() != null && examDeal.getQuestions().size() > 0){
							nq.setClassId(result.getDeal().getQuestions().get(0).getClassId());
							nq.setExamDtoList(toExamDtoBeans(result,result.getDeal().getQuestions()));
						}
						OfflineCacheStore ocs = new OfflineCacheStore();
						// The entity is saved with an empty question id, so record id 42 is stored
						// under "42_". To read it back, loadQuestion must be called with paperId
						// 42 and an empty questionId.
						ocs.saveQuestion(context, r.getId(), "", new JSONObject(new NQuestionDetailEntity().getJsonStr(nq)));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 转换试题
	 * @param result
	 * @param list
	 * @return
	 */
	private List<ExamDtoListBean>toExamDtoBeans(ExamResult result,List<QuestionDetailEntity>list){
		// Builds one ExamDtoListBean per question, in list order. It copies content, answer,
		// stats, score rules, the user answer and option texts. Linked sub-questions are converted
		// by calling this method again, so the nesting follows the source data.
		List<ExamDtoListBean>resultList = new ArrayList<NQuestionDetailEntity.ExamDtoListBean>();
		for(int i=0;i<list.size();i++){
			QuestionDetailEntity question = list.get(i);
			ExamDtoListBean eb = new ExamDtoListBean();
			eb.setContent(question.getContent());
			eb.setExamId(question.getExamId());
			QuestionArrBean qa = new QuestionArrBean();
			QuestionArrEntity nqa = question.getQuestionArr();
			qa.setReturnMaterial(nqa.getReturnMaterial());
			qa.setReturnOption(nqa.getReturnOption());
			qa.setReturnQuestion(nqa.getReturnQuestion());
			eb.setQuestionArr(qa);
			
			eb.setAnswer(question.getAnswer());
			eb.setDeNums(question.getDeNum()); //难度
			eb.setAnalysis(question.getAnalysis()); //解析
			eb.setExamType(question.getExamType());
			eb.setSelectNum(question.getSelectNum());
			eb.setOrderId(question.getOrderId());
			// A null or empty link id becomes 0. Any other value must be an integer string, or
			// Integer.valueOf throws NumberFormatException, which the caller's JSONException catch
			// does not take.
			if(TextUtils.isEmpty(question.getLinkExamId()))
				eb.setLinkExam(0);
			else
				eb.setLinkExam(Integer.valueOf(question.getLinkExamId()));
			eb.setDiggUp(question.getDiggUp());
			eb.setDiggDown(question.getDiggDown());
			eb.setVideoAnalysis(question.getVideoAnalysis());
			eb.setMyDiscussCount(question.getMyNoteCount());
			eb.setDiscussCount(question.getNoteNum());
			
			ExamNewStatsBean examNewStats = new ExamNewStatsBean();
			examNewStats.setExamRightNum(question.getExamRightNum());
			examNewStats.setExamFavNum(question.getExamFavNum());
			examNewStats.setExamDoNum(question.getExamDoNum());
			examNewStats.setAnalysisNum(question.getAnalysisNum());
			eb.setExamNewStats(examNewStats);
			
			// A score-rules bean is always attached. Without source rules its fields stay at their
			// defaults.
			ScoreRulesBean scoreRulesBean = new ScoreRulesBean();
			ScoreRules scoreRules = question.getScoreRules();
			if(scoreRules != null){
				scoreRulesBean.setErrorScore(scoreRules.getErrorScore());
				scoreRulesBean.setRuleScore(scoreRules.getRuleScore());
				scoreRulesBean.setItemScore(scoreRules.getItemScore());
			}
			eb.setScoreRules(scoreRulesBean);
			eb.setUserAnswer(question.getUserAnswer());
			eb.setUserScore(String.valueOf(question.getUserScore()));
			eb.setRightOrWrong(question.getRightOrWrong());
			eb.setIsFavorites(question.isFav());
			List<QuestionDetailEntity> linkSubList = question.getLinkSubQuestion();
			if(linkSubList != null && linkSubList.size() > 0){ //子试题
				eb.setSubQuestion(toExamDtoBeans(result,linkSubList));
			}else
				eb.setSubQuestion(null);
			List<QuesOptionsEntity>options = question.getOptions();
			// Only the option text is kept. With no options, setOptionList is never called.
			if(options != null && options.size() > 0){//是否有选项
				List<String>optionList = new ArrayList<String>();
				for(QuesOptionsEntity o:options){
					optionList.add(o.getContent());
				}
				eb.setOptionList(optionList);
			}
			resultList.add(eb);
		}
		return resultList;
	}
	
	/**
	 * cache PaperDetail
	 * @param context
	 * @param currentTag
	 * @param paperId
	 */
	public void cachePaperDetail(Context context,String currentTag,String paperId){
		// Only the first ValueHolder for the paper is used. A null or empty result caches nothing.
		List<ValueHolder> holderList = ExamDbHelper.getInstance(context).loadPaperDetails(paperId);
		if(holderList!=null&&holderList.size()>0){
			ValueHolder holder = holderList.get(0);
			try {
				JSONObject json = new JSONObject(holder.getValue());	
				// A missing "list" member gives a null detail, and nothing is saved.
				JSONObject listJson = (JSONObject) json.opt("list");
				PaperDetailEntity detail = listJson == null ? null : PaperDetailEntity
						.getPaperDetail(listJson);
				NewPaperDetailEntity entity = new NewPaperDetailEntity();
				if(detail!=null){
					List<PaperBasicInfoEntity> papers = detail.getPaper();
					PaperBasicInfoEntity paperInfo = papers.get(0);
					if(paperInfo!=null){
						entity.setPaperId(paperInfo.getPaperId());
						entity.setPaperName(paperInfo.getPaperName());
						entity.setCommentCount(paperInfo.getCommentNum());
						entity.setMakePeopleCount(paperInfo.getClickNum());
						entity.setMakeTime(paperInfo.getExamTime());
						entity.setPaperType(3);
						entity.setPassScore(paperInfo.getScore());
						entity.setScore(paperInfo.getScore());
						entity.setYear(paperInfo.getYear());
					}
					List<ExamdaRulesEntity> exList = new ArrayList<>();
					List<RulesScoreEntity> rulesScoreList = detail.getRulesScore();
					List<String> rules = detail.getRules();
					// Rule entries are built only when both lists are non-empty. Titles are paired
					// with score entries by index, and a score entry past the end of rules gets an
					// empty title. Example: 3 score entries and 2 rules give titles rules[0],
					// rules[1] and "".
					if(rulesScoreList != null&&rulesScoreList.size() > 0&&rules!=null&&rules.size()>0){
						for(int i =0;i<rulesScoreList.size();i++){
							RulesScoreEntity rs = rulesScoreList.get(i);
							String tlt ="";
							if(i<rules.size())
								tlt = rules.get(i);
							ExamdaRulesEntity extulesEntity  = new ExamdaRulesEntity();
							extulesEntity.setExam_Type(rs.getExamType());
							extulesEntity.setScore(rs.getScore());
							extulesEntity.setExamNum(rs.getNum());
							extulesEntity.setTitle(tlt);
							exList.add(extulesEntity);
						}
					}
					entity.setExamdaRulesList(exList);
					OfflineCacheStore ocs = new OfflineCacheStore();
					// Stored under paperId, the key loadPaperDetail reads.
					ocs.savePaper(context, paperId, new JSONObject(new NewPaperDetailEntity().getJsonStr(entity)));
				}
			} catch (JSONException e) {
			}
		}
	}
	
	/**
	 * cachePaperEntities
	 * @param context
	 * @param tag
	 */
	public void cachePaperEntities(Context context,String tag){
		List<CachedPaperItem> paperList = ExamDbHelper.getInstance(context).loadPapers(tag);
		// Each item is saved through savePaperEntity, which replaces an entry with a matching
		// paperId and appends any other.
		OfflineCacheStore ocs = new OfflineCacheStore();
		if(paperList!=null&&paperList.size()>0){
			for(int i=0;i<paperList.size();i++){
				CachedPaperItem item = paperList.get(i);
				PaperEntity paper = new PaperEntity();
				paper.setObjectId(item.getObjectId());
				paper.setPaperId(item.getPaperId());
				paper.setClassId(item.getClassId());
				paper.setPaperName(item.getPaperName());
				// These two calls override the values set above. paperId ends as the item's paper
				// code and objectId as its object type. examId is overwritten again further down
				// with the item id.
				paper.setPaperId(item.getPaperCode());
				paper.setObjectId(item.getObjectType());
				paper.setYear(item.getYear());
				paper.setLinkExamId(item.getExamId());
				paper.setExamId(item.getExamId());
				// A flag becomes 1 only for the exact string "true", and any other non-null string
				// gives 0. A null flag leaves the paper's default untouched.
				if(item.getFreeFlag()!=null)
					paper.setFree(item.getFreeFlag()!=null&&item.getFreeFlag().equals("true")?1:0);
				if(item.getBoughtFlag()!=null)
					paper.setBought(item.getBoughtFlag()!=null&&item.getBoughtFlag().equals("true")?1:0);
				if(item.getDoneFlag()!=null)
					paper.setDone(item.getDoneFlag()!=null&&item.getDoneFlag().equals("true")?1:0);
				paper.setScore(item.getScore());
				paper.setMd5("");
				paper.setExamId(item.getId());
				
				// Only the last item commits, so the whole batch is written once. An empty list
				// commits nothing.
				if(i==paperList.size()-1)
					ocs.savePaperEntity(context,tag, paper, true);
				else 
					ocs.savePaperEntity(context,tag, paper, false);
			}
		}
	}
	
	
	/**
	 * singleton
	 */
	private static OfflineCacheSync instance;
}
