package com.lannolix.android.model;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.lannolix.android.R;
import com.lannolix.android.SosApplication;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * An entry of the backup store, addressed by a '|' separated path whose first part is the system,
 * for example "Phone|Pictures|a.jpg".
 */
public class CloudFileWrapper implements Serializable {

    /**
     * The serial UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The file path separator.
     */
    public static final char CLOUD_SEPARATOR = '|';

    /**
     * The Windows path separator.
     */
    public static final char WINDOWS_SEPARATOR = '\\';

    /**
     * The ROOT path of the WebService.
     */
    public static final String CLOUD_ROOT_PATH = "";

    /**
     * The enum type of the element.
     */
    public enum ElementType {
        System, Folder, File
    }

    /**
     * The type of the element.
     *
     * @see ElementType
     */
    private final ElementType mType;

    /**
     * The system name of the element.
     */
    private final String mSystem;

    /**
     * The name of the file.
     */
    private final String mName;

    /**
     * The path file.
     */
    private final String mPath;

    /**
     * The Date of the index update.
     */
    private final Date mDate;

    /**
     * The readable date of the index update.
     */
    private final String mReadableDate;

    /**
     * The size in bytes of the element.
     */
    private final long mSize;

    /**
     * The readable size of the element.
     */
    private final String mReadableSize;

    /**
     * The file identification.
     */
    private final long mFileID;


    /**
     * Constructor used for internal purposes.
     *
     * @param type The type of the element.
     * @param name The name of the element.
     * @param path The path of the element.
     */
    public CloudFileWrapper(ElementType type, String name, String path) {
        mType = type;
        mSystem = "";
        mName = name;
        mPath = path;
        // The date is the time of creation, while the readable date is left empty.
        mDate = new Date();
        mReadableDate = "";
        mSize = 0L;
        mReadableSize = "";
        mFileID = 0L;
    }

    /**
     * Constructor used for web service purposes.
     *
     * @param type            The type of the element.
     * @param name            The name of the element.
     * @param path            The path of the element.
     * @param system          The system where the element belongs to.
     * @param modificationDate The modification Date of the element.
     * @param size            The size of the element.
     * @param fileID          The fileID of the element.
     */
    public CloudFileWrapper(ElementType type, String name, String path, String system, Date modificationDate, long size, long fileID) {
        mType = type;
        mName = name;
        mPath = path;
        mSystem = system;
        mDate = modificationDate;
        Context context = SosApplication.getContext();
        mReadableDate = DateFormat.getDateFormat(context).format(mDate) + " " + DateFormat.getTimeFormat(context).format(mDate);
        // The server gives sizes in KB, for example 3 becomes 3072 bytes; a result of 0 means
        // below 1 KB.
        mSize = size * 1024; // bytes are provided in KBytes
        if (mSize == 0) {
            mReadableSize = context.getString(R.string.less_1kb);
        } else {
            mReadableSize = FileUtils.byteCountToDisplaySize(mSize);
        }
        mFileID = fileID;
    }

    /**
     * True if the element is a System.
     *
     * @return True if the element is a System, false in otherwise.
     */
    public boolean isSystem() {
        return (mType == ElementType.System);
    }

    /**
     * True if the element is a Folder.
     *
     * @return True if the element is a Folder, false in otherwise.
     */
    public boolean isFolder() {
        return (mType == ElementType.Folder);
    }

    /**
     * True if the element is a File.
     *
     * @return True if the element is a File, false in otherwise.
     */
    public boolean isFile() {
        return (mType == ElementType.File);
    }

    /**
     * Returns the Element Type.
     *
     * @return The element type.
     */
    public ElementType getType() {
        return mType;
    }

    /**
     * Returns the system name.
     *
     * @return The system name.
     */
    public String getSystem() {
        return mSystem;
    }

    /**
     * Returns the path of the element.
     *
     * @return The path of the element.
     */
    public String getPath() {
        return mPath;
    }

    /**
     * Returns the parent path of this element path. If the element is a system, then the parent path is a empty String.
     *
     * @return the parent path.
     */
    public String getParentPath() {
        if (isSystem()) {
            return CLOUD_ROOT_PATH;
        } else {
            // Needs a '|' in the path; without one lastIndexOf gives -1 and substring throws.
            return mPath.substring(0, mPath.lastIndexOf(CLOUD_SEPARATOR));
        }
    }

    /**
     * Returns the parent path of the specific element path. If the element is a system, then the parent path is a empty String.
     *
     * @param elementPath the element path.
     * @return the parent path.
     */
    public static String getParentPath(String elementPath) {

        if (elementPath.equals(CLOUD_ROOT_PATH)) {
            return CLOUD_ROOT_PATH;
        } else {
            // No separator means the path is a bare system name, whose parent is the root.
            if (elementPath.indexOf(CLOUD_SEPARATOR) == -1) {
                return CLOUD_ROOT_PATH; // It is a system.
            } else {
                // A path starting with its only '|' such as "|Docs" sits directly under the root.
                if (elementPath.lastIndexOf(CLOUD_SEPARATOR) == 0) {
                    return CLOUD_ROOT_PATH;  // It is a folder that belongs to root.
                } else {
                    // For example "Phone|Pictures|a.jpg" gives "Phone|Pictures".
                    return elementPath.substring(0, elementPath.lastIndexOf(CLOUD_SEPARATOR));
                }
            }
        }
    }

    /**
     * Return the root path, same as the system path.
     *
     * @param elementPath the element path.
     * @return the root path, same as the system path.
     */
    public static String getRootPath(String elementPath) {

        if (elementPath.equals(CLOUD_ROOT_PATH)) {
            return elementPath; // empty
        } else {
            if (elementPath.indexOf(CLOUD_SEPARATOR) == -1) {
                return elementPath; // It is a system
            } else {
                if (elementPath.lastIndexOf(CLOUD_SEPARATOR) == 0) {
                    return elementPath;  // It is a folder that belongs to root.
                } else {
                    // Cuts at the first '|', for example "Phone|Pictures|a.jpg" gives "Phone".
                    return elementPath.substring(0, elementPath.indexOf(CLOUD_SEPARATOR));
                }
            }
        }
    }

    /**
     * Remove the System from specific element path. If the element was a System it should return a empty string.
     *
     * @param elementPath The specific element path.
     * @param separator   The new separator one to be used in the final path.
     * @return The new element path without the system.
     */
    public static String getPathWithNoSystem(String elementPath, char separator) {

        if (elementPath.equals(CLOUD_ROOT_PATH)) {
            return CLOUD_ROOT_PATH;
        } else {
            if (elementPath.indexOf(CLOUD_SEPARATOR) == -1) {
                return CLOUD_ROOT_PATH; // It is a system than not contains any child.
            } else {
                // Only true when the first '|' is the last character, for example "Phone|".
                if (elementPath.indexOf(CLOUD_SEPARATOR) == elementPath.length() - 1) {
                    return CLOUD_ROOT_PATH; // It is a system with a | as last char.
                } else {
                    // It is just a regular element.
                    return elementPath.substring(elementPath.indexOf(CLOUD_SEPARATOR) + 1).replace(CLOUD_SEPARATOR, separator);
                }
            }
        }
    }

    /**
     * Concatenate two paths to form one extended.
     *
     * @param path          The specific path.
     * @param elementToAdd  The new element to add to the path.
     * @return The element path with the new added element.
     */
    public static String concatPath(String path, String elementToAdd) {
        // No check is made for an empty path, so concatPath("", "x") gives "|x".
        return path + CLOUD_SEPARATOR + elementToAdd;
    }
    /**
     * Returns the System name of a element path provided by the parameter.
     *
     * @param elementPath The specific element path.
     * @return The system name.
     */
    public static String getSystemName(String elementPath) {
        // The path must not be null; every branch here calls methods on it.
        if (elementPath.indexOf(CLOUD_SEPARATOR) == -1) {
            return elementPath; // It is a system.
        } else {
            if (elementPath.indexOf(CLOUD_SEPARATOR) == 0) {
                return CLOUD_ROOT_PATH; // Is a root element.
            } else {
                // It is an element that belongs to the system provided.
                return elementPath.substring(0, elementPath.indexOf(CLOUD_SEPARATOR));
            }
        }
    }




    /**
     * Returns the file name.
     *
     * @return The file name.
     */
    public String getName() {
        return mName;
    }

    public String getReadableName() {
        if (isFolder()) {
            // These strings are the literal names the server uses for special folders. In Java
            // source the text holds two backslashes.
            if (mName.equals("\\\\{ROOT}")) {
                return SosApplication.getContext().getString(R.string.my_files);
            }  else if (mName.equals("\\\\{SDCARD}")) { // This is deprecated.
                return SosApplication.getContext().getString(R.string.my_sdcard_deprecated);
            }  else if (mName.equals("\\\\{APPS}")) {
                return SosApplication.getContext().getString(R.string.my_applications);
            }
        }
        return mName;
    }

    /**
     * Returns the file extension.
     *
     * @return The file extension.
     */
    public String getExt() {
        // Folders and systems report no extension.
        if (!isFile()) return "";
        return FilenameUtils.getExtension(getName());
    }

    /**
     * Returns the file size.
     *
     * @return The file size.
     */
    public long getSize() {
        return mSize;
    }

    /**
     * Returns the file readable size.
     *
     * @return The file readable size.
     */
    public String getReadableSize() {
        return mReadableSize;
    }

    /**
     * Returns the Date of the index update.
     *
     * @return The Date of the index update.
     */
    public Date getDate() {
        return mDate;
    }

    /**
     * Returns the readable date of the index update.
     *
     * @return The readable date of the index update.
     */
    public String getReadableDate() {
        return mReadableDate;
    }

    /**
     * Returns the file ID.
     *
     * @return The file ID.
     */
    public long getFileID() {
        return mFileID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Identity comes from the path alone, so size, date and type are ignored.
        return Objects.hashCode(getPath());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CloudFileWrapper)) return false;
        CloudFileWrapper other = (CloudFileWrapper) object;
        // Differing hashes rule out equality quickly; otherwise the paths themselves are compared.
        if (this.hashCode() != other.hashCode()) return false;
        return Objects.equal(getPath(), other.getPath());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("Path", getPath())
                .toString();
    }
}
