/*
 * Stores and reads back text files in a "settings" subfolder of the given directory. save creates
 * that folder if needed, removes any old file of the same name and writes the string. load reads
 * the file line by line. Both log I/O errors instead of throwing, and load returns null when the
 * file is absent or unreadable.
 */
package com.dradator.utils.tools;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * set buffer
 */
public class JBufferFile {
    public static void save(File dir, String file, String data) {
        File settings = new File(dir, "settings");
        // mkdirs runs only when the folder is missing; if creating it fails, nothing is written
        // and nothing is logged.
        if (settings.isDirectory() || settings.mkdirs()) {
            File buffer = new File(settings, file);
            // An existing file must be deleted first; if the delete fails, the save is silently
            // skipped.
            if (!buffer.isFile() || buffer.delete()) {
                try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(buffer))) {
                    bufferedWriter.write(data);
                    bufferedWriter.flush();
                } catch (FileNotFoundException e) {
                    Log.e("FIL_MESSAGE", "JBufferFile save [FileNotFoundException]:" + e.getMessage());
                } catch (IOException e) {
                    Log.e("FIL_MESSAGE", "JBufferFile save [IOException]:" + e.getMessage());
                }
            }
        }
    }

    public static String load(File dir, String file) {
        // Builds the same path that save writes to, so a file saved under a name is found by that
        // name here.
        File buffer = new File(dir + "/settings/" + file);
        if (buffer.isFile()) {
            try {
                String line;
                StringBuilder data = new StringBuilder("");
                BufferedReader bufferedReader = new BufferedReader(new FileReader(buffer));
                while ((line = bufferedReader.readLine()) != null) {
                    // Every line gets "\n", so saving "a\nb" loads back "a\nb\n", and "\r\n"
                    // endings come back as "\n".
                    data.append(line).append("\n");
                }
                bufferedReader.close();
                return data.toString();
            } catch (IOException e) {
                Log.e("FIL_MESSAGE", "JBufferFile load [IOException]:" + e.getMessage());
            }
        }
        return null;
    }
}
