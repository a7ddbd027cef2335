/*
 * Counts the lines of the loaded chapter text and stores that count as the activity's page total,
 * closing its reader however the read ends.
 */
package com.example.examda.module.eBook.newActivity;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

class PageCounter implements Runnable {
    final NEB03_EbookReadActivity activity;

    PageCounter(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileOutputStream outputStream = null;
        LineNumberReader lineNumberReader = null;
        try {
            byte[] bytes = this.activity.bookEntity.getContent().getBytes();
            // The content is re-read from memory as a stream so that LineNumberReader can split it
            // on any line terminator.
            lineNumberReader = new LineNumberReader(new InputStreamReader(new ByteArrayInputStream(bytes)));
            while (lineNumberReader.readLine() != null) {
                // pageTotal is overwritten after every line, so it ends as the total line count;
                // three lines give 3. Empty content never enters the loop and leaves pageTotal
                // unchanged.
                this.activity.pageTotal = lineNumberReader.getLineNumber();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (lineNumberReader != null) {
                try {
                    // Closing the LineNumberReader also closes the InputStreamReader and byte
                    // stream it wraps.
                    lineNumberReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
