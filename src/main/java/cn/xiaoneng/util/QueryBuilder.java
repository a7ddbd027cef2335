/*
 * Builds a URL query string from alternating key and value arguments, URL-encoding only the values
 * as UTF-8.
 */
package cn.xiaoneng.util;

import java.net.URLEncoder;

public class QueryBuilder {

	/**
	 * 构建网络请求的Query，key=value&key1=value1
	 * @param params key1, value1, key2, value2 的集合
	 * @return 构建的Query，参数个数为奇数时返回null
	 * */
	public static String buildQuery ( String... params )
	{
		String query = null;
		
		try{
			// Null or odd-length input yields null, and an empty array yields "". Example: ("a","x
			// y","b","1") gives "a=x+y&b=1".
			if ( params != null && params.length % 2 == 0 )
			{
				query = "";
				for ( int i = 0; i <= params.length - 2; i += 2 )
				{
					String encodeValueString = params[i + 1];
					try {
						// If encoding fails, the raw value is used.
						encodeValueString = URLEncoder.encode(params[i + 1], "UTF-8");
					} catch (Exception e) {
						e.printStackTrace();
					}
					if( i == params.length - 2 )
					    query += params[i] + "=" + encodeValueString;
					else
					    query += params[i] + "=" + encodeValueString + "&";
					
				}
				return query.toString();
			}
		}catch(Exception e )
		{
			e.printStackTrace();
			query = null;
		}
		
		return query;
	}
	
}
