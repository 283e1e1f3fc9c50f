package jetbrains.jetpass.api.settings;

import jetbrains.jetpass.api.IdItem;

/**
 * A settings item of the server; each kind of settings (SMTP, Jabber, license...) extends it.
 */
public interface Settings extends IdItem {
}
