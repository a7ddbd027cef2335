/*
 * Runs HTTP work off the calling thread. Each public request method wraps its arguments in a task
 * Runnable and hands it to a shared cached thread pool. On the pool thread the task first puts its
 * ProgressTask in the static queue and calls wakeWaiters, then calls back into doGet, doPost or
 * doUpload. Results reach the caller's Handler as messages: what 10 carries the response text, and
 * what 20 an error text or a status code. The executor, queue and futures are static and shared by
 * every instance, while the lock and waiting flag belong to each instance.
 */
package cn.xiaoneng.util;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class HttpRequester{

    // ==================================================================================================
    // 单例
    private static HttpRequester instance = null;
    /**
     * Creates one shared instance lazily on the first call. The public constructor still allows
     * other instances, each with its own lock and waiting flag.
     */
    public static HttpRequester getInstance () {
        if ( instance == null ) {
            instance = new HttpRequester();
        }
        return instance;
    }
    
    
    // ==================================================================================================
    // 任务管理
    static ConcurrentLinkedQueue <ProgressTask>   queue         = new ConcurrentLinkedQueue <ProgressTask> ();
    private static ConcurrentMap <Future, ProgressTask>           futures       = new ConcurrentHashMap <Future, ProgressTask> ();
    /**
     * A cached pool makes a new thread whenever no idle one is free, so the number of concurrent
     * requests is not capped.
     */
    private static ExecutorService                                executor      = Executors.newCachedThreadPool ();
    private static boolean                                        ready         = true;
    private static Handler                                        mainHandler   = null;
    
    
    private Object        lock        = new Object ();
    /**
     * True until the first wakeWaiters call notifies the lock; after that, later calls do nothing
     * unless it is set true again.
     */
    private boolean       waiting     = true;

    public HttpRequester () {
        
    }
    
    
    /**
     * 异步的Get请求
     * @param task
     * @param url
     * @param handler
     */
    public void requestGet ( ProgressTask task, String url, Handler handler ) {
        
        // Each public entry point re-creates any shared structure it finds null before submitting,
        // and wakes waiters when the executor itself had to be rebuilt.
        if ( executor == null ) {
            executor = Executors.newCachedThreadPool();
            wakeWaiters();
        }
        if ( queue == null ) {
            queue = new ConcurrentLinkedQueue<ProgressTask> ();
        }
        if ( futures == null ) {
            futures = new ConcurrentHashMap<Future, ProgressTask> ();
        }
        
        // execute returns at once; the handler receives the outcome later from a pool thread.
        executor.execute( new GetTask(this,task, url, handler) );
    }
    
    
    
    /**
     * 异步的Get请求，结果后附加"@"+params
     * @param task
     * @param url
     * @param params
     * @param handler
     */
    public void requestPost ( ProgressTask task, String url, String params, Handler handler ) {
        if ( executor == null ) {
            executor = Executors.newCachedThreadPool();
            wakeWaiters();
        }
        if ( queue == null ) {
            queue = new ConcurrentLinkedQueue<ProgressTask> ();
        }
        if ( futures == null ) {
            futures = new ConcurrentHashMap<Future, ProgressTask> ();
        }

            // PostTask calls doGet with params as the body, so params are not sent; they only come
            // back appended as "@"+params to the message text.
            executor.execute( new PostTask(this,task, url, params, handler) );

    }
    
    
    
    /**
     * 异步的Post请求，发送body
     * @param task
     * @param url
     * @param handler
     * @param body
     */
    public void postBody (  ProgressTask task,String url,Handler handler,String body ) {
        if ( executor == null ) {
            executor = Executors.newCachedThreadPool();
            wakeWaiters();
        }
        if ( queue == null ) {
            queue = new ConcurrentLinkedQueue<ProgressTask> ();
        }
        if ( futures == null ) {
            futures = new ConcurrentHashMap<Future, ProgressTask> ();
        }
        
        // PostBodyTask takes the body before the url, unlike this method's argument order.
        executor.execute( new PostBodyTask(this,task,body, url, handler) );
    }
    
    
    
    
    
    
    /**
     * HTTP的Post请求
     * @param body
     * @param url
     * @param handler
     */
    final void doPost ( String body, String url, Handler handler ) {

        // Without a handler there is nowhere to report, so no connection is opened.
        if (handler == null ) {
            return;
        }

        InputStream in = null;
        DataOutputStream dos = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5 * 1000);
            // Connect timeout is 5 s and read timeout 12 s.
            connection.setReadTimeout(8 * 1000 + 4 * 1000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // This header is set even when no body is written.
            connection.setRequestProperty("Content-type", "application/x-java-serialized-object");
            // A null, empty or whitespace-only body is skipped, so the request then goes out with
            // no payload.
            if (body != null && body.trim().length() != 0) {
                dos = new DataOutputStream(connection.getOutputStream());
                // The body goes out as UTF-8, the charset the reply is read in.
                dos.write(body.getBytes("UTF-8"));
                dos.flush();
            }
            int res = connection.getResponseCode();

            // Only a 200 reply produces a message; any other status returns with nothing sent to
            // the handler.
            if (res == HttpURLConnection.HTTP_OK) {
                in = connection.getInputStream();
                int ch;
                StringBuilder sb = new StringBuilder();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                while ((ch = in.read()) != -1) {
                    // Bytes are collected and decoded as UTF-8 once the reply is complete.
                    bos.write(ch);
                }
                sb.append(new String(bos.toByteArray(), "UTF-8"));
                handler.sendMessage(handler.obtainMessage(10, sb));
            }

        }catch (Exception ex )
        {
            ex.printStackTrace();
            // Any failure, including a bad URL or a timeout, reports what 20 with a fixed English
            // text.
            handler.sendMessage(handler.obtainMessage(20, "Net Exception" ));
        }
        finally {
            try {
                if (in != null) in.close();
                if (dos != null) dos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * HTTP的Get请求
     * 
     * @param url
     * @param body
     * @param handler
     */
    final void doGet ( String url, String body, Handler handler ) {

        byte [] data = null;
        ByteArrayOutputStream bos = null;
        InputStream in = null;
        String tag = "";
        // Example: body "id=3" gives the tag "@id=3", so a 200 reply "ok" arrives as "ok@id=3";
        // the tag is also appended to every error message.
        if( body != null && body.trim().length() != 0 )
         	tag = "@"+body;
        // The tag is computed first, but a null handler still ends the call before any connection.
        if (handler == null) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5 * 1000);
            // Connect timeout is 5 s and read timeout 10 s.
            conn.setReadTimeout(8 * 1000 + 2 * 1000);
            conn.setRequestMethod("GET");
            in = conn.getInputStream();
            bos = new ByteArrayOutputStream();
            // The stream is opened before the status is read, so a status that makes
            // getInputStream throw lands in the catch, not in the else branch.
            int res = conn.getResponseCode();
            if (res == HttpURLConnection.HTTP_OK) {
                data = new byte[ 1024 * 8 ];
                String datastr = "";
                int ch;
                // Reads 8 KB at a time into memory, then decodes the whole body as UTF-8 at once,
                // so multibyte characters split across chunks stay intact.
                while ((ch = in.read(data)) != -1) {
                    bos.write ( data, 0, ch );
                }
                bos.flush();
                byte [] datae = bos.toByteArray();
                
                datastr = new String(datae, 0, datae.length, "utf-8");
                
                handler.sendMessage(handler.obtainMessage(10, datastr+tag));
            } else {
                handler.sendMessage(handler.obtainMessage(20, res+tag));
            }
            

        } catch (Exception ex) {
            // Exceptions report a fixed Chinese network-error text plus the tag as what 20.
            handler.sendMessage(handler.obtainMessage(20, "网络异常"+tag));
        } finally {
            try {
                if (in != null)
                    in.close();
                if (bos != null) bos.close();
            } catch (IOException ex1) {
                ex1.printStackTrace();
            }
        }

    }

    
    /**
     * Queues a multipart POST of text fields and files; params must be non-null, while files may
     * be null.
     */
    public void upload ( final ProgressTask task, final String url, final Handler handler, final Map <String, String> params
                        , final Map <String, File> files ) {
        if ( executor == null ) {
            executor = Executors.newCachedThreadPool();
            wakeWaiters();
        }
        if ( queue == null ) {
            queue = new ConcurrentLinkedQueue<ProgressTask> ();
        }
        if ( futures == null ) {
            futures = new ConcurrentHashMap<Future, ProgressTask> ();
        }

            executor.execute( new MultipartUploadTask (this, task, handler, url, params, files) );

    }
    
    
    /**
     * Notifies threads waiting on this instance's lock and then clears waiting; notifyAll needs
     * the lock held, hence the synchronized block.
     */
    final void wakeWaiters () {
        synchronized ( lock ) {
            if ( waiting ) {
                lock.notifyAll();
                waiting = !waiting;
            }
        }
    }
    
    
    
    
    void doUpload ( Handler handler, String url, Map <String, String> params, Map <String, File> files  ) {
        // A random UUID is the boundary that separates every part of the body.
        String BOUNDARY = UUID.randomUUID().toString();
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setReadTimeout(1000 * 15);
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("connection", "keep-alive");
            con.setRequestProperty("Charsert", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + BOUNDARY);

            StringBuilder sb = new StringBuilder();

            // Each text field becomes one part: boundary line, disposition naming the key,
            // plain-text UTF-8 headers, a blank line, the value, then CRLF.
            for (Map.Entry<String, String> entry : params.entrySet()) {

                sb.append("--");
                sb.append(BOUNDARY);
                sb.append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + "\r\n");

                sb.append("Content-Type: text/plain; charset=" + "UTF-8" + "\r\n");
                sb.append("Content-Transfer-Encoding: 8bit" + "\r\n");
                sb.append("\r\n");
                sb.append(entry.getValue());
                sb.append("\r\n");

            }
            DataOutputStream outStream = new DataOutputStream(con.getOutputStream());
            // The field text is encoded with the platform default charset here.
            outStream.write(sb.toString().getBytes());

            // send file
            if ( files != null ) {
                
                // Each file part uses its map key as the field name and the File's own name as the
                // filename, and its bytes are streamed in 10 KB chunks.
                for (Map.Entry<String, File> file : files.entrySet()) {
                    StringBuilder sb1 = new StringBuilder();
                    
                    sb1.append("--" + BOUNDARY + "\r\n");
                    // Content-Disposition: form-data; name=参数名; filename=文件名称\r\n
                    sb1.append("Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\"" + file.getValue().getName() + "\"" + "\r\n");
                    sb1.append("Content-Type: application/octet-stream; charset=" + "UTF-8" + "\r\n");
                    sb1.append("\r\n");
                    outStream.write(sb1.toString().getBytes());
                    InputStream is = new FileInputStream(file.getValue());
                    byte [] buffer = new byte [ 1024 * 10 ];
    
                    while (true) {
                        int len = is.read(buffer);
                        if (len == -1)
                            break;
                        outStream.write(buffer, 0, len);
                    }
                    is.close();
                    // 文件内容之后以\r\n结束该部分
                    
                    outStream.write("\r\n".getBytes());
                }
                
            }
            // The closing boundary carries trailing dashes and ends the body.
            String httpreq = "--" + BOUNDARY + "--" + "\r\n";
            outStream.write(httpreq.getBytes());
            outStream.flush();
            
            int resCode = con.getResponseCode();
            InputStream inStream = con.getInputStream();
            // The reply is read line by line and joined without line breaks; this joined text is
            // what the handler receives.
            InputStreamReader reader = new InputStreamReader(inStream);
            BufferedReader bReader = new BufferedReader(reader);
            
            String msg = "";
            String line;
            while ((line = bReader.readLine()) != null) {
                msg += line;
            }
            if (resCode == HttpURLConnection.HTTP_OK) {
                sb = new StringBuilder();
                int ch;
                while ((ch = inStream.read()) != -1) {
                    sb.append((char) ch);
                }
            }
            outStream.close();
            inStream.close();
            con.disconnect();
            // Any reply that gets this far is reported with what 10.
            handler.sendMessage(handler.obtainMessage(10, msg));

        } catch (java.io.IOException ex) {
            // IOExceptions from the connection, the files or the reply report a Chinese
            // network-error text; other exceptions, such as one from a null params map, are not
            // caught here.
            handler.sendMessage(handler.obtainMessage(20, "网络异常"));
        } catch (OutOfMemoryError e) {
            handler.sendMessage(handler.obtainMessage(20, "内存异常"));
        }
    }
    
    
}
