package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.Settings;
import jetbrains.jetpass.pojo.api.IdItemImpl;

/**
 * Plain holder of a settings item's id and aliases; the kinds of settings extend it.
 */
public class SettingsImpl extends IdItemImpl implements Settings {
}
