package unnamed;

import java.util.Vector;

/**
 * The levels, and which one the main screen has selected.
 */
public final class ItemList {

    public static Vector items;
    private static final ItemList instance = new ItemList();
    /**
     * The highlighted level. MainScreen keeps it within 0 to items.size() - 1.
     */
    public int selectedIndex;


    public static ItemList getInstance() {
        return instance;
    }

    /** Reads the levels: "L name" starts a level, the lines after it are its entities. */
    public static Vector load(String name) {
        Vector levels = new Vector();
        Vector lines = ImageLoader.readLines(name);
        for (int i = 0; i < lines.size(); ++i) {
            String[] words = (String[]) lines.elementAt(i);
            // The file must start with an L line, since lastElement on an empty vector throws. An
            // L line needs a name as its second word.
            if (words[0].equals("L")) {
                levels.addElement(new Level(words[1]));
            } else {
                ((Level) levels.lastElement()).entities.addElement(words);
            }
        }
        return levels;
    }
}
