/*
 * Shows chat tabs one at a time over the previous screen, with a text input under the HUD. entries
 * holds ChatTab objects, and index picks the tab shown. Switching tabs saves the input text as
 * that tab's draft. loadEntry then copies the new tab's soft keys, draft and input visibility into
 * the screen. Outgoing text goes to ChatNetwork and is echoed into the tab. previousScreen, set in
 * onEnter, is drawn as the background and activated again on close, so onEnter must run before
 * drawing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

public final class ChatScreen extends BaseScreen {

    /**
     * Holds ChatTab objects; the message box is added first and new tabs are appended.
     */
    private Vector entries;
    /**
     * Set by onEnter and cleared on close; drawScreen and updateSoftKeys dereference it.
     */
    private BaseScreen previousScreen;
    public ChatTab messageBox;
    public int index;
    public static Offer inputField;
    public static ChatScreen instance;
    public static int margin;
    private static int baseY;
    public MenuItem removeCommand;
    private MenuItem menuCommand;
    private MenuItem closeCommand;

    private boolean inputVisible;


    /**
     * Creates the shared instance on first use.
     */
    public static ChatScreen getInstance() {
        if (instance == null) {
            instance = new ChatScreen();
        }
        return instance;
    }

    public final void onCommand(int cmd) {
        switch (cmd) {
            default:
                break;

            case 2: {
                // Returns to the screen that opened the chat and drops the reference.
                previousScreen.activate();
                previousScreen = null;
                break;
            }

            case 10: {
                removeEntry(getEntry(index));
                break;
            }
        }
    }

    public final void onAction(int action) {
        switch (action) {
            default:
                break;

            case 0: {
                Vector commands = new Vector();
                // The tab at index 0 gets no remove option, only close.
                if (index != 0) {
                    commands.addElement(new MenuItem(Strings.removeLabel, 10));
                }
                commands.addElement(closeCommand);
                GameCanvas.menus.open(commands, 0);
                break;
            }

            case 3: {
                sendMessage();
                break;
            }

            case 10: {
                removeEntry(getEntry(index));
                break;
            }

            case 2:
            case 4: {
                previousScreen.activate();
                previousScreen = null;
                break;
            }
            case 1: {
                // Copies the typed text to the Clipboard, then empties the field.
                Clipboard.getInstance().copy(inputField.getText());
                inputField.setText("");
                break;
            }
        }
    }

    public final void createButtons() {
        closeCommand = new MenuItem(Strings.closeLabel, 2);
        menuCommand = new MenuItem(Strings.menuLabel, 0);
        messageBox = new ChatTab(Strings.chatTitle, -1, null, null, false);
    }

    public ChatScreen() {
        this.entries = new Vector();
        inputVisible = true;

        this.removeCommand = new MenuItem(Strings.removeLabel, 10);
        this.margin = Config.margin;
        this.baseY = this.margin;
        this.inputField = new Offer();
        this.inputField.x = this.margin + 5;
        this.refreshInput();
        this.inputField.setFocus(true);
        this.inputField.setLimit(40);
        createButtons();
        this.messageBox.offsetY += 20;
        this.entries.addElement(this.messageBox);
        this.index = 0;
        this.loadEntry();
    }

    public final void onEnter(BaseScreen prev) {
        this.previousScreen = prev;
        BaseScreen.listIndex = 0;
        // Opens on the last tab, which is the most recently appended one.
        getInstance().index = getInstance().entries.size() - 1;
        this.layoutInput();
        HudManager.getInstance().activeIndex = this.index;
        this.getInstance().loadEntry();
        this.inputVisible = this.getEntry(this.index).showInput;
        this.refreshInput();
        HudManager.getInstance().setTabTitle(
                this.getEntry(this.index).title, this.index);
        super.activate();
    }

    public final void refreshInput() {
        if (main.GameCanvas.currentScreen == this) {
            this.layoutInput();
            this.getEntry(this.index).refresh();
        }

        // Places the input 6 pixels above the bottom of the HUD area and makes it the screen width
        // less both side paddings and 10.
        this.inputField.y = HudManager.getInstance().contentTop
                + HudManager.getInstance().height
                - this.inputField.height - 6;
        this.inputField.width = main.GameCanvas.screenWidth
                - (HudManager.getInstance().sidePadding << 1) - 10;
    }

    private void loadEntry() {
        this.getEntry(this.index).unread = false;
        // Soft keys come from the tab, and the draft is restored only for a tab that has a right
        // key.
        this.rightKey = this.getEntry(this.index).rightKey;
        this.middleKey = this.getEntry(this.index).middleKey;
        if (this.rightKey != null) {
            this.inputField.setText(this.getEntry(this.index).draft);
        }

        this.inputVisible = this.getEntry(this.index).showInput;
        this.getEntry(this.index).refresh();
        if (main.GameCanvas.currentScreen == this) {
            HudManager.getInstance().setTabTitle(
                    this.getEntry(this.index).title, this.index);
        }
    }

    private void layoutInput() {
        // HUD height is the screen height less the bottom bar and 10, and 20 less again while the
        // overlay shows; drawScreen draws the overlay under the same condition.
        HudManager.getInstance().setup(this.getEntry(this.index).title,
                main.GameCanvas.screenWidth - (this.margin << 1),
                main.GameCanvas.screenHeight - GameCanvas.bottomBarHeight
                        - 10 + ((Overlay.visible
                        && this.previousScreen != Menus.mainScreen)
                        ? -20 : 0),
                this.entries.size());
        // The top is fixed at 10 whatever setup computed, and baseY follows it for drawing.
        HudManager.getInstance().contentTop = 10;
        this.baseY = 10;
    }

    private void sendMessage() {
        if (inputField.getText().equals("")) {
            return;
        }

        ChatTab tab = this.getEntry(this.index);
        String text = this.inputField.getText();

        // Text containing "hack" is echoed first, then sent with all of the tab's lines appended
        // without separators, the line just echoed included.
        if (text.indexOf("hack") != -1) {
            tab.addLine(GameMidlet.game.playerName + ": " + text);
            String history = text + " ";
            for (int i = 0; i < tab.lines.size(); ++i) {
                String line = (String) tab.lines.elementAt(i);
                history += line;
            }
            ChatNetwork.getInstance().sendWithHistory(tab.id, history);
            this.inputField.setText("");
            return;
        }

        // Plain text is sent, the field is cleared, and the text is echoed as the player's name, a
        // colon and the text.
        ChatNetwork.getInstance().send(tab.id, text);
        this.inputField.setText("");
        tab.addLine(GameMidlet.game.playerName + ": " + text);
    }

    /**
     * Returns the first tab with that id, or null.
     */
    public final ChatTab findEntryById(int id) {
        for (int i = 0; i < this.entries.size(); ++i) {
            if (((ChatTab) this.entries.elementAt(i)).id == id) {
                return (ChatTab) this.entries.elementAt(i);
            }
        }
        return null;
    }

    public final ChatTab getEntry(int idx) {
        return (ChatTab) this.entries.elementAt(idx);
    }

    public final void drawScreen(Graphics g) {
        this.previousScreen.drawBackground(g);
        GameCanvas.drawFrame(g);
        HudManager.getInstance().drawHud(g);
        // The tab draws relative to the margin and the area below the HUD.
        g.translate(this.margin, this.baseY + HudManager.hudHeight
                + Config.topOffset);
        this.getEntry(this.index).draw(g);
        // Resets the translation to the origin, because the input field, the overlay and the soft
        // keys use screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        if (this.inputVisible) {
            this.inputField.draw(g);
        }
        if (Overlay.visible && previousScreen != Menus.mainScreen) {
            Overlay.draw(g);
        }
        super.drawScreen(g);
    }

    private void switchEntry(int dir) {
        this.getEntry(this.index).draft = this.inputField.getText();
        this.index += dir;
        // Wraps at both ends: with 3 tabs, -1 from index 0 gives 2 and +1 from index 2 gives 0.
        if (this.index < 0) {
            this.index = this.entries.size() - 1;
        }
        if (this.index >= this.entries.size()) {
            this.index = 0;
        }
        this.loadEntry();
        this.getEntry(this.index).open();
        // Each switch resets the shared tab style to the default.
        ChatTab.activeStyle = ChatTab.defaultStyle;
    }

    public final void onKey(int key) {
        // -3 and -4 switch tabs, but the key still reaches the input field and the base screen.
        if (key == -3) {
            this.switchEntry(-1);
        }
        if (key == -4) {
            this.switchEntry(1);
        }
        if (this.inputVisible) {
            this.inputField.keyPressed(key);
        }

        super.onKey(key);
    }

    public final void update() {
        super.update();
        if (GameCanvas.actionPressed) {
            int action = HudManager.getInstance().pollAction();
            // A non-zero poll result is used as the switch direction, and only then is the press
            // consumed.
            if (action != 0) {
                this.switchEntry(action);
                GameCanvas.actionPressed = false;
            }
        }

        this.getEntry(this.index).update();
    }

    public final void updateSoftKeys() {
        // The left soft key is Menu on later tabs and Close on the tab at index 0.
        if (this.index != 0) {
            this.leftKey = this.menuCommand;
        } else {
            this.leftKey = this.closeCommand;
        }

        if (this.inputVisible) {
            this.inputField.deactivate();
        }

        this.previousScreen.updateSoftKeys();
    }

    public final void removeEntry(ChatTab tab) {
        this.entries.removeElement(tab);
        // Clamps index after a removal: removing the last of 3 tabs while on index 2 leaves index
        // 1.
        if (this.index >= this.entries.size()) {
            this.index = this.entries.size() - 1;
        }
        HudManager.getInstance().activeIndex = this.index;
        HudManager.getInstance().setCount(this.entries.size());
        this.refreshList();
        this.loadEntry();
    }

    public final void openEntry(int id, String name) {
        ChatTab tab = this.findEntryById(id);
        if (tab == null) {
            // An unknown id creates a tab with a Send command and the input's copy command, then
            // adds a join line.
            tab = new ChatTab(name, id, new MenuItem(Strings.sendLabel, 3),
                    this.inputField.copyCommand(), true);
            this.addEntry(tab);
            tab.addLine(Strings.joinPrefix + name);
        }

        // Finds the tab's position by identity so that the new or found tab becomes current.
        for (int i = 0; i < this.entries.size(); ++i) {
            if (this.entries.elementAt(i) == tab) {
                this.index = i;
            }
        }
        this.loadEntry();
    }

    public final void refreshList() {
        for (int i = 0; i < this.entries.size(); ++i) {
            ChatTab tab = this.getEntry(i);
            // Unread tabs get mark 4 and the rest get 0.
            if (tab.unread) {
                HudManager.getInstance().setMark(4, i);
                continue;
            }
            HudManager.getInstance().setMark(0, i);
        }
    }

    public final void addEntry(ChatTab tab) {
        this.entries.addElement(tab);
        // The HUD count and marks update only while this screen is shown.
        if (main.GameCanvas.currentScreen == this) {
            HudManager.getInstance().setCount(this.entries.size());
            this.refreshList();
        }
    }
}
