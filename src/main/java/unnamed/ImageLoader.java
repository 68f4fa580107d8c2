/*
 * Loads resources under one directory prefix, which is "/" until setDirectory changes it and
 * release resets it. It loads PNG images by name and splits text files into lines of words.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

    private static String directory = "/";


    public static void setDirectory(String dir) {
        directory = dir;
    }

    public static void release() {
        directory = "/";
    }

    public static Image load(String name) {
        try {
            // A missing image gives null rather than an exception.
            return Image.createImage(directory + name + ".png");
        } catch (IOException e) {
            return null;
        }
    }

    /** The lines of a text file, each as its words. */
    public static Vector readLines(String name) {
        Vector lines = new Vector();
        Vector words = new Vector();
        StringBuffer word = new StringBuffer();
        InputStream in = ImageLoader.class.getResourceAsStream(directory + name);
        try {
            while (true) {
                int c = in.read();
                // Any byte up to space, including tab and carriage return, ends a word, so runs of
                // blanks give no empty words.
                if (c > ' ') {
                    word.append((char) c);
                    continue;
                }
                if (word.length() > 0) {
                    words.addElement(word.toString());
                    word.setLength(0);
                }
                // Blank lines add nothing, and a last line without a newline is still kept when
                // the stream ends.
                if ((c == '\n' || c < 0) && words.size() > 0) {
                    String[] line = new String[words.size()];
                    words.copyInto(line);
                    lines.addElement(line);
                    words.removeAllElements();
                }
                if (c < 0) {
                    in.close();
                    return lines;
                }
            }
        } catch (IOException e) {
            return lines;
        }
    }
}
