// Stand-in for the elevation HTTP API (not reachable here): answers GET /v1/elevation?latitude=..&longitude=..
// on 127.0.0.1 with {"elevation":[m]}, interpolated bilinearly from the coarse grid in elevation-grid.txt.
// Uses the JDK's com.sun.net.httpserver, so it runs under the JVM only (tests and the start command).
package elevation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves elevations from one grid that is read once and shared by every started server, because
 * loadGrid returns at once when the grid is already set. Each request pairs comma-separated
 * latitude and longitude values by position, interpolates each pair from the four surrounding grid
 * points, rounds the result to 0.1 m and returns all values in one JSON array. Any
 * IllegalArgumentException becomes a 400 reply with error and reason fields, and this includes the
 * NumberFormatException from an unparsable number.
 */
public class ElevationServer {

    private static final String GRID = "stubs/elevation/elevation-grid.txt";

    // Header: "... rows: lat A to B step ..; columns: lon C to D step .."; then one line of values per row.
    private static double latA, latB, lonC, lonD;
    private static double[][] grid;

    private final HttpServer server;

    private ElevationServer(HttpServer server) {
        this.server = server;
    }

    public static ElevationServer start(int port) {
        try {
            loadGrid();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/v1/elevation", ElevationServer::handle);
            s.start();
            return new ElevationServer(s);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private static synchronized void loadGrid() throws IOException {
        if (grid != null) {
            return;
        }
        Path file = Path.of(GRID);
        String text;
        if (Files.exists(file)) {
            text = Files.readString(file);
        } else {
            try (InputStream in = ElevationServer.class.getResourceAsStream("/elevation/elevation-grid.txt")) {
                if (in == null) {
                    throw new IOException("elevation grid not found: " + GRID);
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        String[] lines = text.trim().split("\n");
        String header = lines[0];
        latA = number(header, "lat ", 0);
        latB = number(header, "lat ", 1);
        lonC = number(header, "lon ", 0);
        lonD = number(header, "lon ", 1);
        List<double[]> rows = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            String[] cells = lines[i].trim().split("\\s+");
            double[] row = new double[cells.length];
            for (int j = 0; j < cells.length; j++) {
                row[j] = Double.parseDouble(cells[j]);
            }
            rows.add(row);
        }
        grid = rows.toArray(new double[0][]);
    }

    // n = 0: the number after key ("lat 90"), n = 1: the one after "to" ("to -90").
    private static double number(String header, String key, int n) {
        String[] words = header.substring(header.indexOf(key) + key.length()).replace(";", " ").split("\\s+");
        return Double.parseDouble(words[n * 2]);
    }

    private static double elevation(double lat, double lon) {
        double r = (lat - latA) / (latB - latA) * (grid.length - 1);
        double c = (lon - lonC) / (lonD - lonC) * (grid[0].length - 1);
        if (!(r >= 0 && r <= grid.length - 1 && c >= 0 && c <= grid[0].length - 1)) {
            throw new IllegalArgumentException("latitude or longitude out of range");
        }
        int r0 = Math.min((int) r, grid.length - 2);
        int c0 = Math.min((int) c, grid[0].length - 2);
        double fr = r - r0, fc = c - c0;
        double top = grid[r0][c0] * (1 - fc) + grid[r0][c0 + 1] * fc;
        double bottom = grid[r0 + 1][c0] * (1 - fc) + grid[r0 + 1][c0 + 1] * fc;
        return Math.round((top * (1 - fr) + bottom * fr) * 10) / 10.0;
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String lat = query.get("latitude"), lon = query.get("longitude");
            if (!"GET".equals(ex.getRequestMethod()) || lat == null || lon == null) {
                throw new IllegalArgumentException("GET with latitude and longitude required");
            }
            String[] lats = lat.split(","), lons = lon.split(",");
            if (lats.length != lons.length) {
                throw new IllegalArgumentException("latitude and longitude must have the same number of values");
            }
            StringBuilder sb = new StringBuilder("{\"elevation\":[");
            for (int i = 0; i < lats.length; i++) {
                // Double.toString keeps the decimal point (0.0, 3656.9), so clients read a Double.
                sb.append(i > 0 ? "," : "").append(elevation(Double.parseDouble(lats[i].trim()), Double.parseDouble(lons[i].trim())));
            }
            body = sb.append("]}").toString();
        } catch (IllegalArgumentException e) {
            code = 400;
            body = "{\"error\":true,\"reason\":\"" + e.getMessage().replace("\"", "'") + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
