/*
 * Lets an implementing type hand out its underlying Model.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

public interface IModel {
	public Model getModel();
}
