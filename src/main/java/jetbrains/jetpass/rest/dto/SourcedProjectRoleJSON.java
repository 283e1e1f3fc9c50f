/*
 * Adds a list of role sources to the project-role DTO. The copy constructor lets ProjectRoleJSON
 * copy the role itself, then converts each source through ProjectRoleSourceJSON.wrap. The static
 * wrap reuses an existing instance, copies any other SourcedProjectRole and maps null to null.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.security.access.ProjectRoleSource;
import jetbrains.jetpass.api.security.access.SourcedProjectRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * With no include setting, Jackson's default of a "type" property applies. With no JsonTypeName,
 * the type name is the unqualified class name.
 */
@XmlRootElement(name = "sourcedProjectRole")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = SourcedProjectRoleJSON.class)
public class SourcedProjectRoleJSON extends ProjectRoleJSON implements SourcedProjectRole {
    @XmlElement(name = "sources")
    private List<ProjectRoleSourceJSON> sources;

    public SourcedProjectRoleJSON() {
        super();
    }

    public SourcedProjectRoleJSON(@NotNull final SourcedProjectRole that) {
        // The superclass constructor copies the project-role data before the sources are added
        // here.
        super(that);
        // A null source list leaves sources null instead of an empty list.
        if (that.getSources() != null) {
            final List<ProjectRoleSourceJSON> aggregated = new ArrayList<ProjectRoleSourceJSON>();
            for (final ProjectRoleSource it : that.getSources()) {
                aggregated.add(ProjectRoleSourceJSON.wrap(it));
            }
            setSources(aggregated);
        }
    }

    @Override
    public List<ProjectRoleSourceJSON> getSources() {
        return this.sources;
    }

    @XmlTransient
    public void setSources(@Nullable final Iterable<ProjectRoleSourceJSON> sources) {
        this.sources = JsonUtils.iterableToList(sources);
    }

    /**
     * Unlike most wrap methods, this one accepts null and returns null for it.
     */
    @Nullable
    public static SourcedProjectRoleJSON wrap(@Nullable SourcedProjectRole that) {
        // instanceof is false for null, so a null argument skips both branches and reaches the
        // final return.
        if (that instanceof SourcedProjectRoleJSON) return (SourcedProjectRoleJSON) that;
        if (that != null) return new SourcedProjectRoleJSON(that);
        return null;
    }
}
