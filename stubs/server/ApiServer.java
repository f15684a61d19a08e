/*
 * Serves fixed JSON over HTTP on the loopback address from api-data.properties. Beyond that data,
 * it keeps its own state: it counts ad clicks, marks an exchanged code as used, and sends block
 * messages as lines to every client connected to the push socket. Successful replies wrap their
 * data with code 200, while errors carry their code in the body but still go out with HTTP status
 * 200.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the API server and push socket, answering from api-data.properties and its own state. Start:
 * java stubs/server/ApiServer.java [api port] [push port]. /admin/block?title=T&content=C pushes an account block.
 */
public class ApiServer {
    public final Properties data = new Properties();
    public final Map<String, Integer> clicks = new HashMap<>();
    private final List<PrintWriter> clients = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ServerSocket push;
    private int wrongCodes;

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090,
                args.length > 1 ? Integer.parseInt(args[1]) : 8091);
        System.out.println("API stand-in on " + server.address() + ", push socket on port " + server.pushPort());
    }

    public ApiServer(int apiPort, int pushPort) throws IOException {
        data.load(new InputStreamReader(new FileInputStream("stubs/server/api-data.properties"), UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), apiPort), 0);
        http.createContext("/", this::handle);
        http.start();
        push = new ServerSocket(pushPort, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    clients.add(new PrintWriter(new OutputStreamWriter(push.accept().getOutputStream(), UTF_8), true));
                }
            } catch (IOException stopped) {
                clients.clear();
            }
        }).start();
    }

    public String address() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public int pushPort() {
        return push.getLocalPort();
    }

    public void stop() throws IOException {
        http.stop(0);
        push.close();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
        }
        String reply = null;
        StringJoiner list = new StringJoiner(",", "[", "]");
        switch (path) {
            case "/config/api":
                reply = "{\"baseUrl\":" + str(address()) + "}";
                break;
            case "/limit/cities":
            case "/limit/config":
            case "/order/home":
                reply = data.getProperty(path.substring(1), "null");
                break;
            case "/ads":
                for (String key : new TreeSet<>(data.stringPropertyNames())) {
                    String[] ad = data.getProperty(key).split("\\|", -1);
                    if (key.startsWith("ad.") && (ad[0].isEmpty() || ad[0].equals(query.get("cityCode")))
                            && ad[1].equals(query.get("type"))) {
                        list.add("{\"uuid\":" + str(key.substring(3)) + ",\"title\":" + str(ad[2]) + ",\"img\":"
                                + str(address() + "ad.png") + ",\"link\":" + str(ad[3]) + "}");
                    }
                }
                reply = list.toString();
                break;
            case "/ads/click":
                reply = String.valueOf(clicks.merge(query.get("uuid"), 1, Integer::sum));
                break;
            case "/exchange":
                String code = "code." + query.get("code");
                String state = data.getProperty(code, "");
                if (state.isEmpty()) {
                    state = wrongCodes++ < 3 ? "60001" : "60005";
                }
                if (state.equals("0")) {
                    data.setProperty(code, "60002");
                    reply = str("已兑换 " + query.get("code"));
                } else {
                    send(exchange, "{\"code\":" + state + ",\"message\":" + str(data.getProperty("msg." + state)) + "}");
                }
                break;
            case "/admin/block":
                clients.forEach(client -> client.println("{\"type\":400,\"data\":{\"title\":" + str(query.get("title"))
                        + ",\"content\":" + str(query.get("content")) + "}}"));
                reply = String.valueOf(clients.size());
                break;
            case "/ad.png":
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(Files.readAllBytes(Paths.get("stubs/server/ad.png")));
                exchange.close();
                break;
            default:
                send(exchange, "{\"code\":404,\"message\":\"no such call\"}");
        }
        if (reply != null) {
            send(exchange, "{\"code\":200,\"message\":\"ok\",\"data\":" + reply + "}");
        }
    }

    private static void send(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String str(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
