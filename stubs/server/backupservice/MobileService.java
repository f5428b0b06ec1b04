// Stands in for the backup service's mobile service: part of a test and development stand-in, not the real service.
package backupservice;

import static backupservice.BackupServiceStandIn.text;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;

import backupservice.BackupServiceStandIn.Operation;
import backupservice.BackupServiceStandIn.Xml;

/**
 * The operation of /WebApi/MobileService/MobileService.asmx the stand-in serves, RecoverLatestVersion,
 * answered in the element names the app's ws/mobile classes read, and the downloads it hands out: a
 * file's URL is {@code <address>/download/<file id>/<token>}, and a GET of it answers the file's
 * stored bytes. A wrong user name or password, or a file id the account does not have, is answered
 * with a result code, not a fault.
 */
final class MobileService {
    static final String NAMESPACE = "lannolix.com";
    static final String PATH = "/WebApi/MobileService/MobileService.asmx";
    static final String DOWNLOAD_PATH = "/download/";

    private final Store store;
    private final String address;
    /** The tokens of the URLs handed out, with their file ids. */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    MobileService(Store store, String address) {
        this.store = store;
        this.address = address;
    }

    Map<String, Operation> operations() {
        return Map.of("RecoverLatestVersion", this::recoverLatestVersion);
    }

    private void recoverLatestVersion(Element request, Xml out) {
        Store.Account account = store.signIn(text(request, "userName"), text(request, "password"));
        Integer fileId = ClientService.integer(text(request, "fileID"));
        Store.StoredFile file = fileId == null ? null : store.file(fileId);
        if (account == null) {
            out.el("RecoverLatestVersionResult", "InvalidUserNameOrPassword");
        } else if (file == null || !file.userName().equals(account.userName())) {
            out.el("RecoverLatestVersionResult", "InvalidFileID");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.put(token, file.id());
            out.el("RecoverLatestVersionResult", "Success")
                    .el("fileUrl", address + DOWNLOAD_PATH + file.id() + "/" + token);
        }
    }

    /** Answers a GET of a URL handed out with the file's stored bytes; anything else under DOWNLOAD_PATH with 404. */
    void download(HttpExchange exchange) throws IOException {
        String[] idAndToken = exchange.getRequestURI().getPath().substring(DOWNLOAD_PATH.length()).split("/", -1);
        Integer id = idAndToken.length == 2 ? tokens.get(idAndToken[1]) : null;
        Store.StoredFile file = id == null || !idAndToken[0].equals(id.toString())
                || !exchange.getRequestMethod().equals("GET") ? null : store.file(id);
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.bytes());
            }
        }
        exchange.close();
    }
}
