/*
 * Declares the operations on saved positions: lookup by key or of the precalculated one, searches,
 * listing, numbering, save and delete, each keyed or filtered by a PosizioniBean.
 */
package it.mef.talvalix.isa.a2019.dao.client;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;

import java.util.List;

/**
 * Accesso alle posizioni (dichiarazioni ISA) salvate.
 */
public interface PosizioniDao {

	PosizioniBean findByChiave(PosizioniBean chiave);

	PosizioniBean getPrecalcolo(PosizioniBean chiave);

	List<PosizioniBean> searchPosizioni(PosizioniBean posizioni);

	List<PosizioniBean> searchPrecompilate();

	List<PosizioniBean> findAll();

	int getNextNumeroDocumento(PosizioniBean chiave);

	void save(PosizioniBean posizione);

	void deletePosizione(PosizioniBean posizione);
}
