/*
 * Stand-in for the two API hosts that the app calls, weather-api.example and
 * weather-service.example, which do not exist. An HTTPS server on 127.0.0.1:443 that routes by
 * Host and path and answers from a JSON data file: { "host": { "/path": answer, ... }, ... }.
 * An answer that is a list holds entries to query: the entries whose fields equal all of the
 * query's parameters (harini's prov_id and sub_prov_id) are sent in the API's envelope
 * { "error", "message", "content" }, with error 1 when none match. Any other answer is sent as
 * the file has it, and a host or path that the file lacks gets 404.
 * stubs/server.p12 holds the key and certificate for both names (read from the current
 * directory), stubs/truststore.p12 the certificate alone and stubs/hosts maps both names here.
 * Run: standin.StandInServer DATA_FILE (see README.md).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    public static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();
    private final HttpsServer server;

    public StandInServer(Path dataFile) throws IOException, GeneralSecurityException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("stubs", "server.p12"))) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        JsonObject routes = data.getAsJsonObject(host);
        JsonElement answer = routes == null ? null : routes.get(path);
        int status = 200;
        String body;
        if (answer == null) {
            status = 404;
            body = "Tidak ditemukan: " + host + path;
        } else if (answer.isJsonArray()) {
            body = query(answer.getAsJsonArray(), exchange.getRequestURI().getRawQuery()).toString();
        } else {
            body = answer.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject query(JsonArray entries, String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonArray content = new JsonArray();
        for (JsonElement entry : entries) {
            boolean matches = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                JsonElement field = entry.getAsJsonObject().get(param.getKey());
                matches &= field != null && field.getAsString().equals(param.getValue());
            }
            if (matches) {
                content.add(entry);
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("error", content.size() == 0 ? 1 : 0);
        envelope.addProperty("message", content.size() == 0 ? "Data tidak ditemukan" : "");
        envelope.add("content", content);
        return envelope;
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(Paths.get(args[0]));
        System.out.println("Stand-in API hosts on https://127.0.0.1:443, answering from " + args[0]);
    }
}
