// Stands in for the game's server: it listens on the port of Config.serverAddress (5050), prints
// each line the game sends, and sends each line typed on its standard input to the game.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Scanner;

public class GameServer {

    static volatile OutputStream game;

    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(5050);
        new Thread(() -> {
            Scanner typed = new Scanner(System.in);
            while (typed.hasNextLine()) {
                try {
                    game.write((typed.nextLine() + "\n").getBytes());
                    game.flush();
                } catch (Exception e) {
                    System.out.println("Not sent: no game connected");
                }
            }
        }).start();
        while (true) {
            Socket socket = server.accept();
            game = socket.getOutputStream();
            BufferedReader lines = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            for (String line; (line = lines.readLine()) != null; ) {
                System.out.println(line);
            }
        }
    }
}
