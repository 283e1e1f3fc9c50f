/*
 * Holds the paging fields of a server page response and returns them through Page, leaving only
 * the item list to subclasses. There are no setters, so these values arrive only through field
 * binding.
 */
package jetbrains.mps.webr.rpc.rest.json.common.runtime;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The paging fields common to every page response; a subclass binds its items under the
 * collection's own name and returns them from getItems.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BasePage<T> implements Page<T> {
    @XmlElement(name = "next")
    private String next;
    @XmlElement(name = "prev")
    private String prev;
    /**
     * A primitive int, so skip reads 0 when the response omits it, while top, total and
     * queriedSingleton stay null.
     */
    @XmlElement(name = "skip")
    private int skip;
    @XmlElement(name = "top")
    private Integer top;
    @XmlElement(name = "total")
    private Integer total;
    @XmlElement(name = "queriedSingleton")
    private Boolean queriedSingleton;

    @Override
    public String getNext() {
        return next;
    }

    @Override
    public String getPrev() {
        return prev;
    }

    @Override
    public int getSkip() {
        return skip;
    }

    @Override
    public Integer getTop() {
        return top;
    }

    @Override
    public Integer getTotal() {
        return total;
    }

    @Override
    public Boolean isQueriedSingleton() {
        return queriedSingleton;
    }

    /**
     * Narrows Page's Iterable to a List.
     */
    @Override
    public abstract List<T> getItems();
}
