/*
 * Reads a whole asset file into a string.
 */
package com.quavovan.liaoliaobao.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    /**
     * 读取asset目录下文件。
     *
     * @return content
     */
    public static String getJson(Context context, String fileName) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // try-with-resources closes both streams; if the asset can't be opened or read, the error
        // is printed and any bytes copied so far are returned, or an empty string if there are
        // none.
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedInputStream in = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // toString decodes the bytes with the platform's default charset.
        return outputStream.toString();
    }
}
