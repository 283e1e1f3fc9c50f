package jetbrains.jetpass.dao.api.security;

import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.dao.api.DAO;

/**
 * The roles held in projects; they are granted through the authority holder DAOs.
 */
public interface ProjectRoleDAO extends DAO<ProjectRole> {
}
