package jetbrains.jetpass.dao.api.settings;

import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.settings.BackupSettings;
import jetbrains.jetpass.api.settings.ImportSettings;
import jetbrains.jetpass.api.settings.InternalSettings;
import jetbrains.jetpass.api.settings.JabberSettings;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.api.settings.Locale;
import jetbrains.jetpass.api.settings.PublicSettings;
import jetbrains.jetpass.api.settings.SMTPMessage;
import jetbrains.jetpass.api.settings.SMTPSettings;
import jetbrains.jetpass.api.settings.Settings;
import jetbrains.jetpass.api.settings.ThrottlingSettings;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The server settings, one item of each settings type, with the actions they offer.
 */
public interface SettingsDAO extends MutableDAO<Settings> {

  /**
   * May return null; check the result before iterating over it.
   */
  @Nullable
  Iterable<Locale> getAvailableLocales();

  /**
   * Each of these getters returns the one item of its settings type.
   */
  PublicSettings getPublicSettings();

  InternalSettings getInternalSettings();

  LicenseSettings getLicenseSettings();

  SMTPSettings getSMTPSettings();

  JabberSettings getJabberSettings();

  BackupSettings getBackupSettings();

  ImportSettings getImportSettings();

  ThrottlingSettings getThrottlingSettings();

  /**
   * The server's update status; the API has no type of its own for it.
   */
  Object getUpdateStatus();

  /**
   * Sends a test message to the address through the SMTP settings.
   */
  void testEmail(@NotNull String email) throws DataAccessException;

  /**
   * Counterpart of testEmail, but for a Jabber address.
   */
  void testJabber(@NotNull String jabber) throws DataAccessException;

  /**
   * Returns the backup status; targetVersion may be null.
   */
  BackupSettings.Status backup(@Nullable String targetVersion) throws DataAccessException;

  /**
   * Returns the group that was added to the license's auto-join groups.
   */
  UserGroup addAutoJoinGroup(@NotNull LicenseSettings license, @NotNull UserGroup group) throws DataAccessException;

  /**
   * The overload below adds keepUsers, which decides whether users who came in through the group
   * stay.
   */
  void removeAutoJoinGroup(@NotNull LicenseSettings license, @NotNull UserGroup group) throws DataAccessException;

  void removeAutoJoinGroup(@NotNull LicenseSettings license, @NotNull UserGroup group, boolean keepUsers) throws DataAccessException;

  /**
   * Sets the settings item back to its defaults.
   */
  Settings reset(@NotNull String settingId);

  void sendSMTPMessage(@NotNull SMTPMessage message, boolean requireEmailVerification) throws DataAccessException;
}
