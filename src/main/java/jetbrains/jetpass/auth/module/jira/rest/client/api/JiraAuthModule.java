package jetbrains.jetpass.auth.module.jira.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalPasswordAuthModule;

/**
 * Auth module that checks passwords against an issue tracker server.
 */
public interface JiraAuthModule extends ExternalPasswordAuthModule {
}
