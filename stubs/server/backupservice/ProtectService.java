// Stands in for the backup server's protect service: part of a test and development stand-in, not the real service.
package backupservice;

import static backupservice.BackupServiceStandIn.text;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Map;

import org.w3c.dom.Element;

import backupservice.BackupServiceStandIn.Operation;
import backupservice.BackupServiceStandIn.Xml;

/**
 * The operation of /rdss/protect/protect/wsprotect.asmx the stand-in serves, protect2, answered in
 * the element names the app's ws/wsprotect classes read: it takes the upload at encryptedfile_path
 * from {@link ResTransferServer} and stores it in the account as a file of the system systemname at
 * the path actualfile_path\actualfile_name, backed up now. The result is UserNotFound for a wrong
 * user name or password, FileNotProperlyUploaded when no upload of lngFileSizeInBytesFromClient
 * bytes is at that physical path, BaseLineFileAlreadyUploaded when the account holds the same
 * bytes at that system and path already (nothing changes), GeneralError for a path the store
 * refuses (with argStrOutErrorDesc), else Success with the new file id in argLngBaselinePkInserted.
 */
final class ProtectService {
    static final String NAMESPACE = "http://www.safeoffsite.com.au/protect/";
    static final String PATH = "/rdss/protect/protect/wsprotect.asmx";

    private final Store store;
    private final ResTransferServer transfer;

    ProtectService(Store store, ResTransferServer transfer) {
        this.store = store;
        this.transfer = transfer;
    }

    Map<String, Operation> operations() {
        return Map.of("protect2", this::protect2);
    }

    private void protect2(Element request, Xml out) {
        Store.Account account = store.signIn(text(request, "username"), text(request, "password"));
        String system = text(request, "systemname");
        String folder = text(request, "actualfile_path");
        String name = text(request, "actualfile_name");
        String path = folder == null || name == null ? "" : folder + "\\" + name;
        String result;
        String error = null;
        long id = 0;
        if (account == null) {
            result = "UserNotFound";
        } else {
            byte[] bytes = transfer.take(text(request, "encryptedfile_path"));
            if (bytes == null || !String.valueOf(bytes.length).equals(text(request, "lngFileSizeInBytesFromClient"))) {
                result = "FileNotProperlyUploaded";
            } else if (store.files(account.userName()).stream().anyMatch(f -> f.system().equals(system)
                    && f.path().equals(path) && Arrays.equals(f.bytes(), bytes))) {
                result = "BaseLineFileAlreadyUploaded";
            } else {
                try {
                    id = store.addFile(account.userName(), system == null ? "" : system, path,
                            LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS), bytes).id();
                    result = "Success";
                } catch (IllegalArgumentException e) {
                    result = "GeneralError";
                    error = e.getMessage();
                }
            }
        }
        out.el("protect2Result", result).el("argStrOutErrorDesc", error).el("argLngBaselinePkInserted", id);
    }
}
