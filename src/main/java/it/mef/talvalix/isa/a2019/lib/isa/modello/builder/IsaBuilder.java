/*
 * Contract for assembling a ModelloIsa; implementations may throw any checked exception.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.builder;

import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;

public interface IsaBuilder {

	ModelloIsa buildModelloIsa() throws Exception;

}
