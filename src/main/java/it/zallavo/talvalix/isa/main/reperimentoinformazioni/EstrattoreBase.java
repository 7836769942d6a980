/*
 * Empty abstract class with no members, so it adds no behavior.
 */
package it.zallavo.talvalix.isa.main.reperimentoinformazioni;

public abstract class EstrattoreBase {
}
