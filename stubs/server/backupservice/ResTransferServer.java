// Stands in for the backup server's upload handler: part of a test and development stand-in, not the real service.
package backupservice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import com.sun.net.httpserver.HttpExchange;

/**
 * Takes uploads at /ResTransferServer/Upload.aspx, in portions, to the physical paths
 * GetPhysicalPath hands out ({@link ParamListService}); protect2 ({@link ProtectService}) then
 * takes the uploaded bytes. A portion is a POST of {@code ?path=<physical path>&offset=<bytes
 * before it>&crc32=<its CRC-32, decimal>} with the portion as body; a POST of {@code ?path=<physical
 * path>&length=<bytes>} with no body checks the whole. The answer is HTTP 200 with the text
 * Success, ResTransferFileNotFoundOnServer (a path not handed out, or taken), ResTransferFileLengthMismatch
 * (an offset or length other than the bytes held) or ResTransferCRC32Mismatch (the portion is not
 * kept); a request that is neither gets HTTP 400.
 */
final class ResTransferServer {
    static final String PATH = "/ResTransferServer/Upload.aspx";

    /** The bytes uploaded so far to each physical path handed out. */
    private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();

    /** A new physical path to upload to. */
    String newUpload() {
        String path = "uploads\\" + UUID.randomUUID();
        uploads.put(path, new ByteArrayOutputStream());
        return path;
    }

    /** Removes the upload at the physical path and returns its bytes; null for a path not handed out. */
    byte[] take(String path) {
        ByteArrayOutputStream upload = path == null ? null : uploads.remove(path);
        return upload == null ? null : upload.toByteArray();
    }

    void upload(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String parameter : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = parameter.indexOf('=');
            if (equals > 0) {
                query.put(parameter.substring(0, equals),
                        URLDecoder.decode(parameter.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Long offset = number(query.get("offset"));
        Long crc32 = number(query.get("crc32"));
        Long length = number(query.get("length"));
        String answer = null;
        if (exchange.getRequestMethod().equals("POST") && query.get("path") != null
                && (length == null) == (offset != null && crc32 != null)) {
            ByteArrayOutputStream upload = uploads.get(query.get("path"));
            if (upload == null) {
                answer = "ResTransferFileNotFoundOnServer";
            } else {
                synchronized (upload) {
                    CRC32 crc = new CRC32();
                    crc.update(body);
                    if (upload.size() != (length != null ? length : offset)) {
                        answer = "ResTransferFileLengthMismatch";
                    } else if (length != null) {
                        answer = "Success";
                    } else if (crc.getValue() != crc32) {
                        answer = "ResTransferCRC32Mismatch";
                    } else {
                        upload.writeBytes(body);
                        answer = "Success";
                    }
                }
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(400, -1);
        } else {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static Long number(String text) {
        try {
            return text == null ? null : Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
