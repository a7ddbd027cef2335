package com.example.examda.module.newQuesBank.newDto;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Filter choices of the chapter practice: the question types with their ids, the question counts
 * offered, and the statistics line. Mapped by Gson from the "list" object of the response.
 */
public class ChapterFilterEntity implements Serializable {

	private static final long serialVersionUID = 7386102394541862457L;

	/**
	 * Gson matches JSON keys to field names, so qTypesName, qNum and statistics must keep these
	 * exact names.
	 */
	private List<TypesName> qTypesName;

	private List<Integer> qNum;

	private Statistics statistics;

	/**
	 * Throws JsonSyntaxException on malformed JSON.
	 */
	public static ChapterFilterEntity getChapterFilterEntity(String jsonStr) {
		// A null or empty string returns null rather than an entity; keys absent from the JSON
		// leave their fields null.
		return new Gson().fromJson(jsonStr, ChapterFilterEntity.class);
	}

	public List<TypesName> getqTypesName() {
		return qTypesName;
	}

	public List<Integer> getqNum() {
		return qNum;
	}

	public Statistics getStatistics() {
		return statistics;
	}

	public static class TypesName implements Serializable {

		private static final long serialVersionUID = -4011952655236390917L;

		private String typeId;

		private String typeName;

		public String getTypeId() {
			return typeId;
		}

		public String getTypeName() {
			return typeName;
		}
	}

	/** Number of questions of the chapter and how many of them are downloaded. */
	public static class Statistics implements Serializable {

		private static final long serialVersionUID = 3317290560861625708L;

		/**
		 * Both counts stay strings as sent and must be parsed before any arithmetic.
		 */
		private String examCount;

		private String downExamCount;

		public String getExamCount() {
			return examCount;
		}

		public String getDownExamCount() {
			return downExamCount;
		}
	}
}
