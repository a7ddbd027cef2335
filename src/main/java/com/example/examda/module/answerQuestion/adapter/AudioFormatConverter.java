/*
 * Converts a recorded WAV file to AMR by writing an AMR header and then the output of the
 * platform's AmrInputStream encoder, deleting the source afterwards. It also concatenates several
 * AMR files into one, keeping only the first file's header.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.media.AmrInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class AudioFormatConverter {

    public String convertWavToAmr(String wavUrl) throws IOException {
        FileInputStream is = null;
        AmrInputStream ais = null;
        is = new FileInputStream(wavUrl);
        ais = new AmrInputStream(is);

        // String.replace swaps every ".wav" in the path, not only the one in the extension.
        File file = new File(wavUrl.replace(".wav", ".amr"));

        try {
            // A failure here is only printed; the FileOutputStream below still tries to create the
            // file.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        OutputStream os = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        // AMR file header "#!AMR\n"
        os.write('#');
        os.write('!');
        os.write('A');
        os.write('M');
        os.write('R');
        os.write('\n');
        int temp = 0;

        // Encoded bytes are copied until read returns zero or less.
        while((temp = ais.read(buffer)) > 0){
            os.write(buffer, 0, temp);
        }
        os.close();
        ais.close();
        // The WAV source is deleted once the AMR output has been closed.
        File wavFile = new File(wavUrl);
        if(wavFile.exists()){
            wavFile.delete();
        }
        return wavUrl.replace(".wav", ".amr");
    }

    public String mergeAmrFiles(String[] fs,String outPath) throws IOException{
        File file = new File(outPath);
        FileOutputStream fos = new FileOutputStream(file);
        RandomAccessFile ra = null;
        // Three inputs, each a 6-byte header plus 100 frame bytes, give 6 + 300 = 306 bytes; an
        // empty array leaves an empty output file.
        for(int i = 0;i<fs.length;i++){
            ra = new RandomAccessFile(fs[i], "r");
            // skip the 6-byte AMR header of every file after the first
            if(i != 0){
                ra.seek(6);
            }
            byte[] buffer = new byte[8192];
            int len = 0;
            while( (len = ra.read(buffer)) != -1){
                fos.write(buffer, 0, len);
            }
            ra.close();
        }
        fos.close();
        return outPath;
    }
}
