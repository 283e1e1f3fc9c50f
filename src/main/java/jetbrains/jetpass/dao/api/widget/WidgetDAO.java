package jetbrains.jetpass.dao.api.widget;

import java.io.InputStream;

import jetbrains.jetpass.api.widget.Widget;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;

import org.jetbrains.annotations.NotNull;

/**
 * Widgets, which are uploaded as archives.
 */
public interface WidgetDAO extends MutableDAO<Widget> {

  /**
   * Reads the widget an archive holds, without creating it.
   */
  Widget previewArchive(@NotNull InputStream archive) throws DataAccessException;

  /**
   * Never null; failures come as DataAccessException instead.
   */
  @NotNull
  InputStream getArchive(@NotNull String widgetId) throws DataAccessException;

  /**
   * filePath names a file inside the widget's archive.
   */
  @NotNull
  InputStream getFileFromArchive(@NotNull String widgetId, @NotNull String filePath) throws DataAccessException;
}
