package stubs.gum;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * STAND-IN for the GUM, the storage unit's management port, which is a device outside this
 * project. It serves what PreCheck.checkCreateSessionSupport calls: HTTPS on 127.0.0.1,
 * POST /cgi-bin/easygui.cgi with a JSON request whose header names the service and action:
 * Auth/login (checks the user and password it was started with and answers a Session-ID header),
 * System/getSystemInfo (needs a live session; answers remoteMicrocodeUpdate as it was started with)
 * and Auth/logout. Its certificate is a self-signed one made with the JDK's keytool at start.
 *
 * <pre>java -cp stubs/target/stubs-1.0.jar stubs.gum.GumStandIn PORT USER PASSWORD REMOTE_MICROCODE_UPDATE</pre>
 */
public class GumStandIn {

    /** A JSON string member: "name":"value". */
    private static final Pattern MEMBER = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final SSLServerSocket serverSocket;
    private final String user;
    private final String password;
    private final String remoteMicrocodeUpdate;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    /**
     * Starts the stand-in on 127.0.0.1.
     * @param port the port, 0 for any free one
     * @param user the login user it accepts
     * @param password the login password it accepts
     * @param remoteMicrocodeUpdate what getSystemInfo answers as remoteMicrocodeUpdate
     * @throws Exception when it cannot start
     */
    public GumStandIn(int port, String user, String password, String remoteMicrocodeUpdate) throws Exception {
        this.user = user;
        this.password = password;
        this.remoteMicrocodeUpdate = remoteMicrocodeUpdate;
        serverSocket = (SSLServerSocket) sslContext().getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "gum-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** @return the port it listens on */
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Stops listening. */
    public void stop() throws IOException {
        serverSocket.close();
    }

    public static void main(String[] args) throws Exception {
        GumStandIn gum = new GumStandIn(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("GUM stand-in on https://127.0.0.1:" + gum.getPort() + "/cgi-bin/easygui.cgi");
        Thread.currentThread().join();
    }

    /** A TLS context with a new self-signed key made by keytool. */
    private static SSLContext sslContext() throws Exception {
        File store = File.createTempFile("gum", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "gum", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "standin", "-keypass", "standin").redirectErrorStream(true).start();
        p.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "gum-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** Serves the HTTP/1.1 requests of one connection until the client closes it. */
    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = new BufferedInputStream(s.getInputStream());
                OutputStream out = s.getOutputStream()) {
            String requestLine;
            while ((requestLine = readLine(in)) != null && !requestLine.isEmpty()) {
                Map<String, String> headers = new HashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
                byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                respond(out, requestLine, headers.get("session-id"), new String(body, StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private void respond(OutputStream out, String requestLine, String sessionId, String json) throws IOException {
        Map<String, String> members = new HashMap<>();
        for (Matcher m = MEMBER.matcher(json); m.find();) {
            members.putIfAbsent(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        }
        String call = members.get("service") + "/" + members.get("action");
        int status = 200;
        String newSession = null;
        String body = "{}";
        if (!requestLine.startsWith("POST /cgi-bin/easygui.cgi ")) {
            status = 404;
        } else if ("Auth/login".equals(call)) {
            if (user.equals(members.get("userId")) && password.equals(members.get("password"))) {
                newSession = UUID.randomUUID().toString();
                sessions.add(newSession);
            } else {
                status = 401;
            }
        } else if ("System/getSystemInfo".equals(call) || "Auth/logout".equals(call)) {
            if (sessionId == null || !sessions.contains(sessionId)) {
                status = 401;
            } else if ("Auth/logout".equals(call)) {
                sessions.remove(sessionId);
            } else {
                body = "{\"remoteMicrocodeUpdate\":\"" + remoteMicrocodeUpdate + "\"}";
            }
        } else {
            status = 400;
        }
        String response = "{\"header\":{\"service\":\"" + members.get("service") + "\",\"action\":\""
                + members.get("action") + "\",\"returnCode\":\"" + (status == 200 ? 0 : status) + "\"},\"body\":" + body + "}";
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n");
        head.append("Content-Type: application/json; charset=UTF-8\r\n");
        head.append("Content-Length: ").append(bytes.length).append("\r\n");
        if (newSession != null) {
            head.append("Session-ID: ").append(newSession).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return c == -1 && line.length() == 0 ? null : line.toString();
    }
}
