package net.solroto.clickcat.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own server (the service behind http/NetUtils.java at api.example:9010), written from
 * the app's callers: the HTTP plumbing. POST /app/... (form or JSON body) goes to {@link Api}, which answers in
 * the envelope {code, message, data}; PUT/POST /oss/name stores uploaded bytes and GET /oss/name serves them
 * (stand-in for the photo storage the app uploads to).
 * It speaks HTTPS only, with the key and certificate for api.example in api.example.p12 (password clickcat),
 * beside seed.json; the test JVM trusts that certificate (pom.xml's argLine), curl takes api.example.pem.
 * Sent SMS codes go to an outbox file, not into the answers (see Api's send/code).
 * Usage: java -jar clickcat-server.jar [port] [seed.json]  (or -Dport=, -Dseed=, -Dhost=, -Dkeystore=, -Dsms=).
 */
public class Server {

    /** Uploaded files, by name (in memory). */
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static final Map<String, String> types = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "9010"));
        File seed = new File(args.length > 1 ? args[1] : System.getProperty("seed", "seed.json"));
        if (!seed.isFile()) {
            // default: seed.json beside target/, i.e. in stubs/server
            File jar = new File(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            seed = new File(jar.getParentFile().getParentFile(), "seed.json");
        }
        String host = System.getProperty("host", "127.0.0.1");
        final Api api = new Api(JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)));
        File home = seed.getAbsoluteFile().getParentFile();
        // the SMS outbox, emptied at each start: target/sms.txt beside the seed, or -Dsms=path
        api.outbox = new File(System.getProperty("sms", new File(home, "target/sms.txt").getPath()));
        api.outbox.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(api.outbox.toPath(), new byte[0]);
        File keystore = new File(System.getProperty("keystore", new File(home, "api.example.p12").getPath()));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            keys.load(in, "clickcat".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "clickcat".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer http = HttpsServer.create(new InetSocketAddress(host, port), 50);
        http.setHttpsConfigurator(new HttpsConfigurator(tls));
        // a thread per exchange, so a client that stalls in its body holds up no one else; the
        // store is used by one call at a time (synchronized on api)
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", ex -> {
            try {
                handle(api, ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.start();
        System.out.println("ClickCat server ready on https://" + host + ":" + port + " (seed " + seed + ")");
    }

    static void handle(Api api, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/oss/") && path.length() > 5) {
            String name = path.substring(5);
            if (method.equals("PUT") || method.equals("POST")) {
                files.put(name, body);
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                types.put(name, ct != null && !ct.startsWith("application/x-www-form") ? ct : contentType(name));
                System.out.println("oss " + method + " " + name + " (" + body.length + " bytes)");
                JSONObject env = new JSONObject(true);
                env.put("code", 200);
                env.put("message", "成功");
                env.put("data", "https://api.example:" + ex.getLocalAddress().getPort() + "/oss/" + name);
                send(ex, 200, "application/json;charset=utf-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(name)) {
                send(ex, 200, types.get(name), method.equals("HEAD") ? null : files.get(name));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        if (!path.startsWith("/app/")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new HashMap<>();
        form(params, ex.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
                params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        } else {
            form(params, text);
        }
        JSONObject env;
        synchronized (api) {
            env = api.handle(path.substring(4), params);
        }
        System.out.println(method + " " + path + " -> " + env.getIntValue("code")
                + (env.getIntValue("code") == 200 ? "" : " " + env.getString("message")));
        send(ex, env.getIntValue("code") == 404 ? 404 : 200, "application/json;charset=utf-8",
                env.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Parses a=1&b=2 (URL-encoded) into the map. */
    static void form(Map<String, String> params, String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
