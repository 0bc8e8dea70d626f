package com.pelnotro.better.module_mine.data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the region table (province, city, county) that the address and school pickers show.
 */
public class CityJsonReader {

    /**
     * Returns the whole asset as UTF-8 text, or null when it cannot be read.
     */
    public String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the entry is a region code (digits only) rather than a region name.
     */
    public static boolean isCode(String value) {
        return value != null && value.matches("\\d+");
    }
}
