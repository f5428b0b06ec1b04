/*
 * Adds nothing to FileProvider and only gives the provider its own class name.
 */
package com.lannolix.android.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
