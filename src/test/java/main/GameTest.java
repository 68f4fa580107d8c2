/*
 * Runs the game's MIDlet in a headless emulator against a server socket the test opens, and keeps
 * that socket's reader and writer and the game canvas in statics that the other test classes reach
 * by static import. The helpers drive the canvas directly and poll for effects, and the tests here
 * check menu selection and the line a trade sends to the server.
 */
package main;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.junit.*;
import org.microemu.app.Headless;

import unnamed.*;

/** Starts the game once as the host does, with this test's socket as the game server. */
public class GameTest {

    /**
     * Reads the lines the game sends; toGame writes lines the game receives as if from its server.
     */
    public static BufferedReader server;
    public static PrintStream toGame;
    static GameCanvas canvas;

    @BeforeClass
    public static void start() throws Exception {
        // The null check lets every test class call start from its own @BeforeClass, while only
        // the first call in the JVM launches the game.
        if (canvas == null) {
            // Port 0 takes any free port, and accept below throws SocketTimeoutException if the
            // game hasn't connected within 20 seconds.
            ServerSocket socket = new ServerSocket(0);
            socket.setSoTimeout(20000);
            // Set before the MIDlet starts so the game connects to this socket.
            Config.serverAddress = "socket://localhost:" + socket.getLocalPort();
            Headless.main(new String[] {"--usesystemclassloader", "main.GameMidlet"});
            Socket game = socket.accept();
            server = new BufferedReader(new InputStreamReader(game.getInputStream()));
            toGame = new PrintStream(game.getOutputStream(), true);
            // The display can still have no current screen when the emulator's main returns, so
            // the cast waits for one.
            await(() -> Display.getDisplay(GameMidlet.game).getCurrent() != null);
            canvas = (GameCanvas) Display.getDisplay(GameMidlet.game).getCurrent();
        }
    }

    /** Presses the keys a game tick apart. */
    public static void key(int... keys) throws InterruptedException {
        for (int k : keys) {
            canvas.keyPressed(k);
            Thread.sleep(60);
        }
    }

    public static void click(int x, int y) {
        canvas.pointerPressed(x, y);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about 5 s), fails if the condition still doesn't
        // hold, then waits one more 60 ms tick as key does.
        for (int i = 0; i < 100 && !done.getAsBoolean(); ++i) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
        Thread.sleep(60);
    }

    @Test
    public void startsOnTheMainScreenAndMovesTheSelection() throws Exception {
        assertSame(Menus.mainScreen, GameCanvas.currentScreen);
        assertEquals(2, ItemList.items.size());
        key(-2, -2);
        assertEquals(1, ItemList.getInstance().selectedIndex);
        key(-1);
        assertEquals(0, ItemList.getInstance().selectedIndex);
    }

    @Test
    public void optionsMenuOpensTheTradeThatSendsBothFields() throws Exception {
        key(-6, -2, -5);
        assertSame(Menus.mainScreen, GameCanvas.currentScreen);
        key(-6, -5, 's', 'w', 'o', 0, -2, -5);
        assertSame(GameCanvas.tradeSession, GameCanvas.currentScreen);
        key('9', -5);
        assertEquals("trade sw 9", server.readLine());
        assertNull(GameCanvas.tradeSession);
        key(-6, -5, -7);
        assertSame(Menus.mainScreen, GameCanvas.currentScreen);
    }
}
