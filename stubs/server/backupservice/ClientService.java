// Stands in for the backup service's client service: part of a test and development stand-in, not the real service.
package backupservice;

import static backupservice.BackupServiceStandIn.child;
import static backupservice.BackupServiceStandIn.text;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import backupservice.BackupServiceStandIn.Operation;
import backupservice.BackupServiceStandIn.Xml;

/**
 * The operations of /WebApi/ClientService/ClientService.asmx the stand-in serves, answered in the
 * element names the app's ws/client classes read. Each checks the user name and password it gets
 * and answers a wrong one with a result code, not a fault. Sizes go out in KB (bytes / 1024, so 0
 * means under 1 KB), dates as yyyy-MM-ddTHH:mm:ss local time, enums by name.
 */
final class ClientService {
    static final String NAMESPACE = "lannolix.com";
    static final String PATH = "/WebApi/ClientService/ClientService.asmx";
    static final long TRIAL_SIZE_IN_MB = 5120;
    static final int MAX_PAGE_SIZE = 10000;

    /** The ResultCode values used here, with their numbers (MethodResult carries both). */
    enum Code {
        Success(0, null),
        InvalidInputParameters(2, "A required parameter is missing or invalid"),
        InvalidUserNameOrPassword(17, "Unknown user name or wrong password"),
        UserNameAlreadyTaken(25, "The user name is already taken"),
        LicenseKeyCannotBeEmpty(26, "The licence key is empty"),
        PageSizeExceedsMaxAllowedValue(33, "The page size is over " + MAX_PAGE_SIZE),
        InvalidFolderPath(34, "No such system or folder"),
        PartnerLicenseKeyNotFound(48, "The partner licence key is not known");

        final int number;
        final String message;

        Code(int number, String message) {
            this.number = number;
            this.message = message;
        }
    }

    private final Store store;
    private final String serverName;

    ClientService(Store store, String serverName) {
        this.store = store;
        this.serverName = serverName;
    }

    Map<String, Operation> operations() {
        return Map.of(
                "GetAccountInfo", this::getAccountInfo,
                "CreateTrialAccount", this::createTrialAccount,
                "CreateAccountByPartnerLicenseKey", this::createAccountByPartnerLicenseKey,
                "GetAccountSystems", this::getAccountSystems,
                "GetAccountFilesAndFolders", this::getAccountFilesAndFolders,
                "GetAccountUsedSpace", this::getAccountUsedSpace);
    }

    private void getAccountInfo(Element request, Xml out) {
        Element r = child(request, "request");
        String userName = text(r, "UserName");
        String password = text(r, "Password");
        Store.Account a = store.signIn(userName, password);
        out.open("GetAccountInfoResult");
        if (blank(userName) || blank(password)) {
            out.el("Result", "InvalidInputParameters");
        } else if (a == null) {
            out.el("Result", "InvalidUserNameOrPassword");
        } else {
            long mb = a.sizeInMB();
            out.el("Result", "Success").open("AccountInfo")
                    .el("UserName", a.userName()).el("FirstName", a.firstName()).el("Email", a.email())
                    .el("IsUltraSafe", false).el("IsProfileAvailable", false)
                    .el("AccountStatus", a.status()).el("AccountType", a.type()).el("TrialType", "TimeLimited")
                    .el("SignupDate", date(a.signupDate())).el("AccountSizeInMB", mb)
                    .el("AccountSizeText", mb % 1024 == 0 ? mb / 1024 + " GB" : mb + " MB")
                    .el("Price", "0.00").el("PaymentFrequency", "Monthly").el("BackupServerName", serverName)
                    .el("ProductType", "Consumer").el("IsMonitored", false).el("IsEntityAdministrator", false)
                    .el("IsSubaccount", false)
                    .close("AccountInfo");
        }
        out.close("GetAccountInfoResult");
    }

    private void createTrialAccount(Element request, Xml out) {
        String userName = text(request, "userName");
        String password = text(request, "password");
        Code code = Code.InvalidInputParameters;
        if (!blank(userName) && !blank(password)) {
            Store.Account account = new Store.Account(userName.strip(), password, text(request, "firstName"),
                    text(request, "email"), TRIAL_SIZE_IN_MB, "Active", "Trial", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS));
            code = store.addAccount(account) ? Code.Success : Code.UserNameAlreadyTaken;
        }
        methodResult(out, "CreateTrialAccountResult", code);
    }

    /** Stands for the licence server, which the stand-in can't reach: refuses every key, adds nothing. */
    private void createAccountByPartnerLicenseKey(Element request, Xml out) {
        Code code = blank(text(request, "partnerLicenseKey")) ? Code.LicenseKeyCannotBeEmpty : Code.PartnerLicenseKeyNotFound;
        out.el("CreateAccountByPartnerLicenseKeyResult", code.name());
    }

    private void getAccountSystems(Element request, Xml out) {
        Code code = check(request);
        methodResult(out, "GetAccountSystemsResult", code);
        if (code == Code.Success) {
            out.open("systems");
            for (String system : store.systems(text(request, "userName"))) {
                out.open("SystemInfo").el("SystemName", system).close("SystemInfo");
            }
            out.close("systems");
        }
    }

    private void getAccountFilesAndFolders(Element request, Xml out) {
        String userName = text(request, "userName");
        String system = text(request, "systemName");
        Integer startIndex = integer(text(request, "startIndex"));
        Integer pageSize = integer(text(request, "pageSize"));
        Comparator<Store.Entry> order = order(text(request, "sortField"), text(request, "sortDirection"));
        String folder = text(request, "path");
        Code code = check(request);
        if (code == Code.Success) {
            code = blank(system) || order == null || startIndex == null || startIndex < 0 || pageSize == null || pageSize < 1
                    ? Code.InvalidInputParameters : pageSize > MAX_PAGE_SIZE ? Code.PageSizeExceedsMaxAllowedValue : Code.Success;
        }
        List<Store.Entry> entries = code == Code.Success ? store.list(userName, system, folder) : null;
        if (code == Code.Success && entries == null) {
            code = Code.InvalidFolderPath;
        }
        methodResult(out, "GetAccountFilesAndFoldersResult", code);
        if (entries != null) {
            entries.sort(order);
            out.el("totalCount", entries.size()).open("items");
            for (Store.Entry e : entries.subList(Math.min(startIndex, entries.size()), (int) Math.min((long) startIndex + pageSize, entries.size()))) {
                out.open("FileInfo").el("Type", e.folder() ? "Folder" : "File").el("FileID", e.fileId()).el("Name", e.name())
                        .el("FileSize", e.size() / 1024).el("SystemName", system).el("Path", folder)
                        .el("BackupDate", date(e.backupDate())).el("DeltaDetailsID", 0).close("FileInfo");
            }
            out.close("items");
        }
    }

    private void getAccountUsedSpace(Element request, Xml out) {
        Code code = check(request);
        out.el("GetAccountUsedSpaceResult", code.name());
        if (code == Code.Success) {
            long bytes = 0;
            for (Store.StoredFile f : store.files(text(request, "userName"))) {
                bytes += f.size();
            }
            out.el("usedSpaceInKB", bytes / 1024);
        }
    }

    /** Folders first, then files, each by the field in the direction asked; null for an unknown field or direction. */
    private static Comparator<Store.Entry> order(String field, String direction) {
        Comparator<Store.Entry> byName = Comparator.comparing(Store.Entry::name, String.CASE_INSENSITIVE_ORDER)
                .thenComparing(Store.Entry::name);
        Comparator<Store.Entry> byField = "Name".equals(field) ? byName
                : "Size".equals(field) ? Comparator.comparingLong(Store.Entry::size).thenComparing(byName)
                : "BackupDate".equals(field) ? Comparator.comparing(Store.Entry::backupDate).thenComparing(byName) : null;
        if (byField == null || !("Ascending".equals(direction) || "Descending".equals(direction))) {
            return null;
        }
        return Comparator.comparing((Store.Entry e) -> !e.folder())
                .thenComparing("Ascending".equals(direction) ? byField : byField.reversed());
    }

    /** The result of checking the request's userName and password. */
    private Code check(Element request) {
        String userName = text(request, "userName");
        String password = text(request, "password");
        return blank(userName) || blank(password) ? Code.InvalidInputParameters
                : store.signIn(userName, password) == null ? Code.InvalidUserNameOrPassword : Code.Success;
    }

    private static void methodResult(Xml out, String name, Code code) {
        out.open(name).el("Result", code.number).el("Code", code.name()).el("Message", code.message).close(name);
    }

    private static String date(LocalDateTime date) {
        return date.format(Store.DATE_FORMAT);
    }

    static Integer integer(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.strip());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean blank(String text) {
        return text == null || text.isBlank();
    }
}
