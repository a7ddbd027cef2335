package com.example.examda.module.consult.utils;

import java.util.List;

/**
 * List 相关工具类
 */
public class ListUtils {

	/**
	 * 是否包含指定字符串
	 * @param list
	 * @param target
	 * @return true-包含，&nbsp;false-不包含
	 */
	public static boolean contains(List<String> list, String target) {
		boolean contains = false;
		// A null list throws; an empty list always gives false.
		if(list.size() > 0) {
			contains = list.contains(target);
		}
		return contains;
	}

}
