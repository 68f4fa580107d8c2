/*
 * Feeds server lines to the game through the shared socket and presses keys, then checks chat
 * tabs, unread marks, the overlay, coins and the lines the game sends back; the game takes
 * incoming lines in on its own, hence the awaits.
 */
package unnamed;

import static main.GameTest.*;
import static org.junit.Assert.*;

import main.GameCanvas;

import org.junit.*;

public class ChatTest {

    static ChatScreen chat;

    @BeforeClass
    public static void begin() throws Exception {
        start();
        chat = ChatScreen.getInstance();
    }

    /**
     * findEntryById returns null until a line for that id has arrived, so call this only after
     * waiting for one.
     */
    static String last(int id) {
        return (String) chat.findEntryById(id).lines.lastElement();
    }

    @Test
    public void serverLinesOpenTabsMarkThemUnreadAndSetCoins() throws Exception {
        toGame.println("7 Ann hi there");
        toGame.println("7 Ann again");
        toGame.println("coins 12");
        // Only coins is polled; the chat asserts below take the two lines sent before it as
        // handled by then.
        await(() -> Player.coins == 12);
        assertTrue(chat.findEntryById(7).unread && Overlay.visible);
        // Two received messages leave three lines in the entry.
        assertEquals(3, chat.findEntryById(7).lines.size());
        assertEquals("Ann: again", last(7));
        key(-7);
        assertSame(chat, GameCanvas.currentScreen);
        assertFalse(Overlay.visible || chat.findEntryById(7).unread);
        key(-3, -6);
        assertSame(Menus.mainScreen, GameCanvas.currentScreen);
    }

    @Test
    public void conversationSendsCopiesSwitchesRemovesAndCloses() throws Exception {
        toGame.println("8 Bo yo");
        await(() -> chat.findEntryById(8) != null);
        key(-5, -7);
        assertEquals(8, chat.getEntry(chat.index).id);
        key('h', 'i', -7, -7, 'h', 'a', 'c', 'k', -7);
        assertEquals("say 8 hi", server.readLine());
        // The history line joins the tab's lines with no separators: the header, then Bo: yo,
        // Player: hi and Player: hack.
        assertEquals("history 8 hack Chat with BoBo: yoPlayer: hiPlayer: hack", server.readLine());
        key('a', 'b', -5);
        assertEquals("ab", Clipboard.getInstance().text);
        key('d', -4);
        assertEquals(0, chat.index);
        click(Config.margin + 2, 12);
        await(() -> chat.index == 2);
        assertEquals("d", ChatScreen.inputField.getText());
        key(-6, -5);
        assertEquals(1, chat.index);
        key(-6, -2, -5);
        assertSame(ItemList.items.elementAt(0), GameCanvas.currentScreen);
        key(-6);
    }
}
