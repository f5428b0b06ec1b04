// Stands in for the backup service's data: part of a test and development stand-in, not the real service.
package backupservice;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The accounts and backed-up files the stand-in answers from: loaded from a data file, then kept in
 * memory (accounts and files added at run time are not written back). All methods are synchronized,
 * so concurrent requests may read and add.
 *
 * <h2>Paths</h2>
 * A file belongs to a system (a backed-up computer or device, such as "OFFICE-PC") and has a path
 * inside it, its folders and name joined by backslashes, as the app sends them to
 * GetAccountFilesAndFolders (FragmentMyCloud turns its breadcrumb "system|folder|folder" into the
 * system name and "folder\folder"):
 * <ul>
 * <li>a PC's paths start with the drive: {@code C:\Users\Demo\Documents\Budget.xlsx};</li>
 * <li>an Android device's paths start with a marker folder that itself begins with two backslashes:
 * {@code \\{ROOT}} is the device's file system root, so {@code \\{ROOT}\storage\emulated\0\DCIM\a.jpg}
 * is /storage/emulated/0/DCIM/a.jpg; {@code \\{APPS}} holds the apps, named "Name vVersion.apk";
 * {@code \\{SDCARD}} (deprecated) is relative to the external storage.</li>
 * </ul>
 * A folder exists because files are under it. Listing the path "" (a system's root) gives its
 * first-level folders ("C:", "D:", {@code \\{ROOT}}, {@code \\{APPS}}); listing a folder gives the
 * folders and files directly in it; a trailing backslash is ignored. A leading {@code \\} belongs to
 * the first folder's name (so {@code \\{ROOT}} is one name, as are share names like {@code \\NAS}).
 * Paths are compared exactly (case matters). Neither system names nor paths may contain '|', the
 * app's breadcrumb separator.
 *
 * <h2>Data file</h2>
 * UTF-8 text, one record a line, fields separated by '|'; blank lines and lines starting with '#'
 * are ignored. Dates are local time, yyyy-MM-ddTHH:mm:ss.
 * <pre>
 * account|user name|password|first name|e-mail|account size in MB|status|type|sign-up date
 * file|file id|system|path|backup date|content
 * </pre>
 * status is a UserAccountStatus name (Active, Cancelled, Expired, Inactive, Locked, Suspended), type
 * a UserAccountType name (Trial, Commercial). Each file line belongs to the account line above it;
 * file ids are unique over the whole file. The content, which may contain '|', is one of
 * {@code text:}characters (UTF-8; {@code \n} is a line break), {@code repeat:}n{@code :}characters
 * (n bytes made by repeating the characters' UTF-8 bytes) or {@code base64:}data. A file's size is
 * its content's length.
 */
public final class Store {
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Set<String> STATUSES = Set.of("Active", "Cancelled", "Expired", "Inactive", "Locked", "Suspended");
    private static final Set<String> TYPES = Set.of("Trial", "Commercial");

    public record Account(String userName, String password, String firstName, String email, long sizeInMB,
            String status, String type, LocalDateTime signupDate) {
    }

    public record StoredFile(int id, String userName, String system, String path, LocalDateTime backupDate, byte[] bytes) {
        public long size() {
            return bytes.length;
        }
    }

    /** One entry of a folder listing: a folder (size and date: the total and the latest under it) or a file. */
    public record Entry(String name, boolean folder, long size, LocalDateTime backupDate, int fileId) {
    }

    /** Keyed by the lower-cased user name: user names are not case-sensitive. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<StoredFile> files = new ArrayList<>();
    private int lastFileId;

    public static Store load(Path dataFile) throws IOException {
        Store store = new Store();
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        Account account = null;
        for (int n = 1; n <= lines.size(); n++) {
            String line = lines.get(n - 1);
            if (line.isBlank() || line.strip().startsWith("#")) {
                continue;
            }
            try {
                String[] f = line.split("\\|", line.startsWith("file|") ? 6 : -1);
                if (f[0].equals("account") && f.length == 9) {
                    account = new Account(f[1], f[2], f[3], f[4], Long.parseLong(f[5]), f[6], f[7], date(f[8]));
                    if (!STATUSES.contains(f[6]) || !TYPES.contains(f[7]) || !store.addAccount(account)) {
                        throw new IllegalArgumentException("bad status or type, or a user name used twice");
                    }
                } else if (f[0].equals("file") && f.length == 6 && account != null) {
                    int id = Integer.parseInt(f[1]);
                    if (store.file(id) != null || store.find(account.userName(), f[2], f[3]) != null) {
                        throw new IllegalArgumentException("file id or path used twice");
                    }
                    store.add(new StoredFile(id, account.userName(), f[2], f[3], date(f[4]), content(f[5])));
                } else {
                    throw new IllegalArgumentException("not an account line, or a file line after an account line");
                }
            } catch (RuntimeException e) {
                throw new IOException(dataFile + ":" + n + ": " + e.getMessage(), e);
            }
        }
        return store;
    }

    private static LocalDateTime date(String text) {
        try {
            return LocalDateTime.parse(text, DATE_FORMAT);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad date " + text);
        }
    }

    private static byte[] content(String spec) {
        if (spec.startsWith("text:")) {
            return spec.substring(5).replace("\\n", "\n").getBytes(StandardCharsets.UTF_8);
        } else if (spec.startsWith("base64:")) {
            return Base64.getDecoder().decode(spec.substring(7));
        } else if (spec.startsWith("repeat:") && spec.indexOf(':', 7) > 7) {
            int colon = spec.indexOf(':', 7);
            byte[] unit = spec.substring(colon + 1).getBytes(StandardCharsets.UTF_8);
            byte[] bytes = new byte[Integer.parseInt(spec.substring(7, colon))];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = unit[i % unit.length];
            }
            return bytes;
        }
        throw new IllegalArgumentException("content is not text:, repeat:n: or base64:");
    }

    /** The account with this user name (in any letter case), or null. */
    public synchronized Account account(String userName) {
        return userName == null ? null : accounts.get(userName.toLowerCase(Locale.ROOT));
    }

    /** The account with this user name and password, or null. */
    public synchronized Account signIn(String userName, String password) {
        Account account = account(userName);
        return account != null && account.password().equals(password) ? account : null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Adds the account unless its user name is taken; true when added. */
    public synchronized boolean addAccount(Account account) {
        return accounts.putIfAbsent(account.userName().toLowerCase(Locale.ROOT), account) == null;
    }

    /**
     * Stores a backed-up file under a new id, replacing the account's file at the same system and
     * path if there is one. Throws IllegalArgumentException for an unknown account or a path that
     * breaks the convention above.
     */
    public synchronized StoredFile addFile(String userName, String system, String path, LocalDateTime backupDate, byte[] bytes) {
        Account account = account(userName);
        String rest = path.startsWith("\\\\") ? path.substring(2) : path;
        if (account == null || system.isBlank() || system.contains("|") || path.contains("|") || rest.isEmpty()
                || rest.startsWith("\\") || rest.endsWith("\\") || rest.contains("\\\\")) {
            throw new IllegalArgumentException("no account " + userName + ", or a bad system or path: " + system + " " + path);
        }
        files.remove(find(account.userName(), system, path));
        return add(new StoredFile(lastFileId + 1, account.userName(), system, path, backupDate, bytes.clone()));
    }

    private StoredFile add(StoredFile file) {
        files.add(file);
        lastFileId = Math.max(lastFileId, file.id());
        return file;
    }

    private StoredFile find(String userName, String system, String path) {
        for (StoredFile f : files) {
            if (f.userName().equalsIgnoreCase(userName) && f.system().equals(system) && f.path().equals(path)) {
                return f;
            }
        }
        return null;
    }

    /** The file with this id, or null. */
    public synchronized StoredFile file(int id) {
        for (StoredFile f : files) {
            if (f.id() == id) {
                return f;
            }
        }
        return null;
    }

    public synchronized List<StoredFile> files(String userName) {
        List<StoredFile> result = new ArrayList<>();
        for (StoredFile f : files) {
            if (f.userName().equalsIgnoreCase(userName)) {
                result.add(f);
            }
        }
        return result;
    }

    /** The names of the systems that hold the account's files, sorted. */
    public synchronized List<String> systems(String userName) {
        Set<String> systems = new TreeSet<>();
        for (StoredFile f : files(userName)) {
            systems.add(f.system());
        }
        return new ArrayList<>(systems);
    }

    /**
     * The folders and files directly in a folder of a system ("" or null: the system's root), in no
     * particular order; null when the system or folder holds no files.
     */
    public synchronized List<Entry> list(String userName, String system, String folder) {
        folder = folder == null ? "" : folder;
        if (folder.length() > 2 && folder.endsWith("\\")) {
            folder = folder.substring(0, folder.length() - 1);
        }
        String prefix = folder.isEmpty() ? "" : folder + "\\";
        Map<String, Entry> entries = new LinkedHashMap<>();
        for (StoredFile f : files(userName)) {
            if (!f.system().equals(system) || !f.path().startsWith(prefix)) {
                continue;
            }
            String rest = f.path().substring(prefix.length());
            int end = rest.indexOf('\\', prefix.isEmpty() && rest.startsWith("\\\\") ? 2 : 0);
            if (end < 0) {
                entries.put("file " + rest, new Entry(rest, false, f.size(), f.backupDate(), f.id()));
            } else {
                String name = rest.substring(0, end);
                entries.merge("folder " + name, new Entry(name, true, f.size(), f.backupDate(), 0),
                        (a, b) -> new Entry(name, true, a.size() + b.size(),
                                a.backupDate().isAfter(b.backupDate()) ? a.backupDate() : b.backupDate(), 0));
            }
        }
        return entries.isEmpty() ? null : new ArrayList<>(entries.values());
    }
}
