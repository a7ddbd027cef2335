/*
 * Turns Base64 text holding gzip data back into a string. The text is Base64-decoded, gunzipped
 * into memory in 1 KB chunks, then decoded with the given charset name. decompressDefault does the
 * same using the platform's file.encoding property as the charset.
 */
package cn.xiaoneng.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {

    public final static String decompress ( String str, String encode )
    {
        
        byte [] data = null;
        
        if ( str != null )
        {
            // The Base64 text becomes bytes through the platform default charset. A malformed
            // Base64 string makes decode throw, and that call sits outside the try.
            byte[] byStr = str.getBytes();
            data = android.util.Base64.decode(byStr, android.util.Base64.DEFAULT);
        }
        
        // Null input returns null before any stream is created.
        if (data == null)  return null;  
        
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        GZIPInputStream gunzip = null;
        String plain = null;
        
        try{
            
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(data);
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = gunzip.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            // An unknown charset name raises UnsupportedEncodingException, which is an
            // IOException, so the method then returns null, just as it does for a corrupt gzip
            // stream.
            plain = out.toString( encode );
        
        }catch(IOException e )
        {
            // 解压失败时返回null
        }finally{
            
            if( gunzip != null )
            {
                try{
                    gunzip.close();
                }catch(IOException e )
                {
                }
                
            }
            
            if( in != null )
            {
                try{
                    in.close();
                }catch(IOException e )
                {
                }
                
            }
            
            
            if( out != null )
            {
                try{

                    out.close();
                }catch(IOException e )
                {
                }

            }
            
        }
        
        return plain;
    	
    }
    
    public final static String decompressDefault ( String str )
    {
        return decompress ( str, System.getProperty("file.encoding") );
    }
    
    
}
