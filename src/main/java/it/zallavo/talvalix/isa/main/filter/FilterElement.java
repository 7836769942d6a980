/*
 * Inclusion test for one element: true keeps it in the filtered output.
 */
package it.zallavo.talvalix.isa.main.filter;

public interface FilterElement {

	boolean isIncluded();
}
