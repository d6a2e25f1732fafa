/*
 * A stand-in for the QodeNext server, which can't be had here. It answers the RFID lookup that
 * AsyncJob makes, GET <any path>?UID=<tag>, from its own data: {"NewDataSet":{"Table0":[ROW]}},
 * where ROW is the JSON object in DIR/<tag>.json, or an empty Table0 for a tag it doesn't hold.
 *
 * Run with the JDK alone: java stubs/qodenext/QodeNextStub.java PORT DIR
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class QodeNextStub {

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String tag = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("UID=")) {
                    tag = pair.substring("UID=".length());
                }
            }
            Path row = dir.resolve(tag + ".json");
            String table = Files.isRegularFile(row) ? Files.readString(row).trim() : "";
            byte[] body = ("{\"NewDataSet\":{\"Table0\":[" + table + "]}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
