/*
 * Reads a stream fully into text and empties directories; readStream wraps readAll, and
 * cleanDirectory calls itself for subdirectories.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流和文件工具
 */
public class StreamUtils {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4 KiB chunks; each write copies only the count bytes actually read, so a short
        // last read adds no stale bytes.
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            // The stream is closed even when a read fails, and the IOException still reaches the
            // caller.
            inputStream.close();
        }
        // Decoding happens once at the end, so a multi-byte character split across two reads is
        // still decoded correctly.
        return out.toString("UTF-8");
    }

    /**
     * Same as readAll, but a read error gives an empty text.
     */
    public static String readStream(InputStream inputStream) {
        try {
            return readAll(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static void cleanDirectory(String path) {
        File[] files = new File(path).listFiles();
        // listFiles gives null for a missing path or a plain file, so those are left untouched.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first because delete() fails on a non-empty directory; delete
                // results are ignored, so a file that can't be removed stays without notice.
                cleanDirectory(file.getPath());
            }
            file.delete();
        }
    }
}
