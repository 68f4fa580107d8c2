/*
 * Keeps one socket to the game server on its own thread. run reads bytes up to each newline and
 * passes the trimmed line to receive under the canvas lock, while send, sendWithHistory and
 * sendTrade each write one command line to the same stream. receive either sets the player's coins
 * or appends a chat line to its tab, opening the tab on first use and marking it unread unless it
 * is the tab on screen.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.GameCanvas;

/**
 * The lines to and from the game server. The server sends "ID NAME TEXT", a chat line for the tab
 * with that id (-1 is the message box), and "coins N".
 */
public final class ChatNetwork implements Runnable {

    private static final ChatNetwork instance = new ChatNetwork();
    private OutputStream out;


    public static ChatNetwork getInstance() {
        return instance;
    }

    public final void connect() {
        new Thread(this).start();
    }

    public final void run() {
        try {
            StreamConnection connection = (StreamConnection) Connector.open(Config.serverAddress);
            InputStream in = connection.openInputStream();
            out = connection.openOutputStream();
            StringBuffer line = new StringBuffer();
            // Each byte becomes one char, so only single-byte text reads as sent; the loop ends
            // when the server closes the stream.
            for (int c = in.read(); c >= 0; c = in.read()) {
                if (c != '\n') {
                    line.append((char) c);
                } else {
                    synchronized (GameCanvas.class) {
                        receive(line.toString().trim());
                    }
                    line.setLength(0);
                }
            }
        } catch (Exception e) {
            System.out.println("Game server: " + e);
        }
    }

    final void receive(String line) {
        int a = line.indexOf(' ');
        int b = line.indexOf(' ', a + 1);
        if (line.startsWith("coins ")) {
            Player.coins = Integer.parseInt(line.substring(a + 1));
            return;
        }
        // For "5 guest hi there", a is 1 and b is 7, so the id is 5, the name guest and the text
        // hi there. A line with fewer than two spaces throws here, and run's catch then ends the
        // reading thread.
        int id = Integer.parseInt(line.substring(0, a));
        String name = line.substring(a + 1, b);
        ChatScreen chat = ChatScreen.getInstance();
        if (chat.findEntryById(id) == null) {
            chat.openEntry(id, name);
        }
        ChatTab tab = chat.findEntryById(id);
        Overlay.line = name + ": " + line.substring(b + 1);
        Overlay.visible = true;
        tab.addLine(Overlay.line);
        if (GameCanvas.currentScreen != chat || tab != chat.getEntry(chat.index)) {
            tab.unread = true;
            chat.refreshList();
        }
    }

    public final void send(int id, String text) {
        write("say " + id + " " + text);
    }

    public final void sendWithHistory(int id, String text) {
        write("history " + id + " " + text);
    }

    public final void sendTrade(String item, String price) {
        write("trade " + item + " " + price);
    }

    private void write(String line) {
        try {
            // Until run has opened the stream, out is null and the write falls into the catch, so
            // the line is not sent.
            out.write((line + "\n").getBytes());
            out.flush();
        } catch (Exception e) {
            System.out.println("Not sent: " + line);
        }
    }
}
