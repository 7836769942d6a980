/*
 * Turns one Dichiarativo into a String-keyed map; implementations may throw any Exception.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione;

import java.util.Map;

public interface Mapper {
	public Map<String, Object> creMappa(Dichiarativo dichiarativo) throws Exception;
}
