package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.module.AuthModule;

/**
 * An extension of the auth module DAO for one type of auth module; AuthModuleDAO.getPlugin finds it.
 */
public interface AuthModuleDAOPlugin<T extends AuthModule> {
}
