/*
 * Each request runs on a cached thread pool and its exchange is closed afterwards; serve answers
 * 405 to methods other than GET and HEAD, 404 to paths outside the folder or to no file, and 206
 * or 416 to a byte range.
 */
package musicserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stands in for the music download host: a small HTTP server on 127.0.0.1 serving the files of one folder
 * (GET with a single Range, and HEAD). Command line: MusicFileServer FOLDER [PORT] (port 8765 by default, the
 * app's default music base URL; the app reads another base from the system property "music.base.url").
 */
public final class MusicFileServer {
    public final HttpServer server;

    /** Starts serving folder on 127.0.0.1:port (port 0 = any free port). */
    public MusicFileServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(folder, exchange);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(File folder, HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath());
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (!head && !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            return;
        }
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        long length = file.length();
        long from = 0;
        long to = length - 1;
        int code = 200;
        Headers headers = exchange.getResponseHeaders();
        headers.set("Accept-Ranges", "bytes");
        headers.set("Content-Type", "application/octet-stream");
        headers.set("ETag", "\"" + length + "-" + file.lastModified() + "\"");
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only a single range is honoured; several ranges or another unit fall back to the whole
        // file with 200, which HTTP allows.
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] parts = range.substring(6).split("-", -1);
            if (parts[0].isEmpty()) {
                from = Math.max(0, length - Long.parseLong(parts[1]));
            } else {
                from = Long.parseLong(parts[0]);
                to = parts[1].isEmpty() ? to : Math.min(to, Long.parseLong(parts[1]));
            }
            if (from > to) {
                headers.set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            headers.set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        long count = to - from + 1;
        if (head || count == 0) {
            headers.set("Content-Length", String.valueOf(count));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            int read;
            while (count > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, count))) > 0) {
                out.write(buffer, 0, read);
                count -= read;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : ".");
        MusicFileServer server = new MusicFileServer(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("Serving " + folder.getAbsolutePath() + " at http://127.0.0.1:" + server.getPort() + "/");
    }
}
