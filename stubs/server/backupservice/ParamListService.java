// Stands in for the backup server's parameter list service: part of a test and development stand-in, not the real service.
package backupservice;

import static backupservice.BackupServiceStandIn.child;
import static backupservice.BackupServiceStandIn.text;

import java.util.Map;

import org.w3c.dom.Element;

import backupservice.BackupServiceStandIn.Operation;
import backupservice.BackupServiceStandIn.Xml;

/**
 * The operation of /rdss/protect/getparams/wsparamlist1.asmx the stand-in serves, GetPhysicalPath,
 * answered in the element names the app's ws/wsparamlist1 classes read: a new physical path on
 * {@link ResTransferServer} to upload a file to. A missing or wrong user name or password is
 * answered with a result, not a fault.
 */
final class ParamListService {
    static final String NAMESPACE = "http://tempuri.org/";
    static final String PATH = "/rdss/protect/getparams/wsparamlist1.asmx";

    private final Store store;
    private final ResTransferServer transfer;

    ParamListService(Store store, ResTransferServer transfer) {
        this.store = store;
        this.transfer = transfer;
    }

    Map<String, Operation> operations() {
        return Map.of("GetPhysicalPath", this::getPhysicalPath);
    }

    private void getPhysicalPath(Element request, Xml out) {
        Element r = child(request, "request");
        String userName = text(r, "UserName");
        String password = text(r, "Password");
        Store.Account account = store.signIn(userName, password);
        out.open("GetPhysicalPathResult");
        if (userName == null || password == null) {
            out.el("Result", "InvalidInputParameters");
        } else if (account == null) {
            out.el("Result", "InvalidUserNameOrPassword");
        } else {
            out.el("Result", "Success").el("PhysicalPath", transfer.newUpload());
        }
        out.close("GetPhysicalPathResult");
    }
}
