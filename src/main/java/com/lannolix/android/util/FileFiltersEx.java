/*
 * Builds commons-io filters for walking the file system: one keeps readable entries that are not
 * symlinks, and the other keeps only such directories and also rejects a fixed set of system
 * paths. Two private filters cover what the library imports here do not: a wildcard test against
 * the whole path instead of the name, and a symlink test. The shared pieces are static and built
 * once, and each getter combines them into a new filter on every call.
 */
package com.lannolix.android.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.CanReadFileFilter;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.NotFileFilter;

/**
 * Custom file filters for use with FileUtils.listFiles and FileUtils.iteratefiles
 */
public class FileFiltersEx {
	public static final String TAG = FileFiltersEx.class.getName();

	private static final IOFileFilter sFilterDirectory = DirectoryFileFilter.DIRECTORY;
	private static final IOFileFilter sFilterCanRead = CanReadFileFilter.CAN_READ;
	private static final IOFileFilter sFilterNotSymlink = SymlinkFileFilter.NOTSYMLINK;
	/**
	 * These wildcards hold no '*' or '?', so each one matches only that exact path; "/proc"
	 * rejects the directory itself but not a path such as "/proc/1".
	 */
	private static final IOFileFilter sFilterExcludes = new WildcardPathFilter(new String[]{
		"/proc","/acct","/dev","/sys","/system","/tmp","/lib"
	});

	/**
	 * Get a filter for regular files and directories that can be read and are not symlinks.
	 */
	public static IOFileFilter getFileFilter() {
		// There is no directory test here, so directories pass as well; and() stops at the first
		// filter that rejects, so the symlink check runs only on readable entries.
		return FileFilterUtils.and(sFilterCanRead,sFilterNotSymlink);
	}

	/**
	 * Get a filter for directories that can be read, are not symlinks, and do not match excluded paths.
	 */
	public static IOFileFilter getRootFileFilter() {
		// The directory test comes first, so plain files are rejected before the exclusion
		// wildcards are tried.
		return FileFilterUtils.and(
			sFilterDirectory,
			sFilterCanRead,
			sFilterNotSymlink,
			FileFilterUtils.notFileFilter(sFilterExcludes)
		);
	}

	/**
	 * WildcardPathFilter
	 * Matches full path-names (not just file-names) against wildcards.
	 */
	private static class WildcardPathFilter extends AbstractFileFilter implements Serializable {
		private static final long serialVersionUID = 1L;
	    private final IOCase caseSensitivity;
	    private final String[] wildcards;
		public WildcardPathFilter(String wildcard) {
			this(wildcard, null);
		}
	    public WildcardPathFilter(String wildcard, IOCase caseSensitivity) {
	        if (wildcard == null) {
	            throw new IllegalArgumentException("The wildcard must not be null");
	        }
	        this.wildcards = new String[] { wildcard };
	        // A null case setting defaults to case-sensitive matching.
	        this.caseSensitivity = (caseSensitivity == null ? IOCase.SENSITIVE : caseSensitivity);
	    }
	    public WildcardPathFilter(String[] wildcards) {
	        this(wildcards, null);
	    }
	    public WildcardPathFilter(String[] wildcards, IOCase caseSensitivity) {
	        if (wildcards == null) {
	            throw new IllegalArgumentException("The wildcard array must not be null");
	        }
	        this.wildcards = new String[wildcards.length];
	        // The array is copied, so later changes to the caller's array do not change what this
	        // filter matches.
	        System.arraycopy(wildcards, 0, this.wildcards, 0, wildcards.length);
	        this.caseSensitivity = (caseSensitivity == null ? IOCase.SENSITIVE : caseSensitivity);
	    }
	    public WildcardPathFilter(List<String> wildcards) {
	        this(wildcards, null);
	    }
	    public WildcardPathFilter(List<String> wildcards, IOCase caseSensitivity) {
	        if (wildcards == null) {
	            throw new IllegalArgumentException("The wildcard list must not be null");
	        }
	        this.wildcards = wildcards.toArray(new String[wildcards.size()]);
	        this.caseSensitivity = (caseSensitivity == null ? IOCase.SENSITIVE : caseSensitivity);
	    }
	    @Override
	    public boolean accept(File dir, String name) {
	        return accept(new File(dir,name));
	    }
	    @Override
	    public boolean accept(File file) {
	        // getPath() returns the path as the File was built and does not make it absolute, so a
	        // relative path never matches these absolute wildcards.
	        String path = file.getPath();
	        String[] wildcards = this.wildcards;
	        // The first wildcard that matches accepts the file; an empty wildcard list accepts
	        // nothing.
	        for (String wildcard : wildcards) {
	            if (FilenameUtils.wildcardMatch(path, wildcard, caseSensitivity)) {
	                return true;
	            }
	        }
	        return false;
	    }
	    @Override
	    public String toString() {
	        StringBuilder buffer = new StringBuilder();
	        // Produces text such as "WildcardPathFilter(/proc,/acct)", with the class name from
	        // the superclass followed by the wildcards.
	        buffer.append(super.toString());
	        buffer.append('(');
	        if (wildcards != null) {
	            for (int i = 0; i < wildcards.length; i++) {
	                if (i > 0) buffer.append(',');
	                buffer.append(wildcards[i]);
	            }
	        }
	        buffer.append(')');
	        return buffer.toString();
	    }
	}

	/**
	 * SymlinkFileFilter
	 * Accepts files that are symbolic links.
	 */
	private static class SymlinkFileFilter extends AbstractFileFilter {
		private static final IOFileFilter SYMLINK = new SymlinkFileFilter();
		/**
		 * Shared instances; the outer class uses only the inverted filter.
		 */
		private static final IOFileFilter NOTSYMLINK = new NotFileFilter(SYMLINK);
	    @Override
	    public boolean accept(File file) {
	    	try {
				// An IOException is logged and treated as "not a symlink", so NOTSYMLINK then
				// accepts that file.
				return FileUtils.isSymlink(file);
			} catch (IOException e) {
				Log.e(TAG,e.getMessage(),e);
				return false;
			}
	    }
	}
}
