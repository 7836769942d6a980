/*
 * Empty abstract base type with no members, extended by ChildrenContainer, ElementoContainer and
 * ModelloContainer.
 */
package it.mef.talvalix.isa.a2019.beans.container;

public abstract class AbstractContainer {
}
