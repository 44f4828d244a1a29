package rest.com.rest;

import androidx.core.content.FileProvider;

/**
 * Generic FileProvider for a REST application. This file is deliberately empty, because it is only extending the
 * androidx FileProvider class.
 */
public class GenericFileProvider extends FileProvider{

}
