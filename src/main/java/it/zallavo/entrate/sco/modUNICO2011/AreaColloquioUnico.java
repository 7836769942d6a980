/*
 * Implements ColloquioUnico as a mutable carrier: one side fills the fields with setters and the
 * other reads them with getters, so values must be set before they are read. Each field has
 * exactly one getter and one setter, and no method computes, derives or validates anything.
 * Consistency between related values, such as the _F and _G pairs or the iva flag and the _iva
 * amounts, is left to the callers.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.ColloquioUnico;

import java.util.Vector;

/**
 * Holder of the values exchanged through ColloquioUnico; every field is a plain value with no
 * checks, so callers must set the values they need before reading them.
 */
public class AreaColloquioUnico implements ColloquioUnico {
	/**
	 * Amounts default to 0, flags to 0 or false, and codes and records to null until set.
	 */
	private long esistenze_unico = 0;
	private long esistenzeUA_unico = 0;
	private long rimanenze_unico = 0;
	private long rimanenzeUA_unico = 0;
	private long costi_unico = 0;
	private long compensiAdeg_unico = 0;	
	/**
	 * Fields ending in _F and _G come in pairs kept separately; setting one of a pair never
	 * touches the other.
	 */
	private java.lang.String codAtt_F = null;
	private java.lang.String codAtt_G = null;
	/**
	 * Held by reference: setRecords stores the caller's Vector, so later changes to it by the
	 * caller show through getRecords.
	 */
	private java.util.Vector records = null;
	private boolean flag_BancheEPoste = false;
	private boolean flag_ConfermaErrori = false;
	/**
	 * An int rather than a boolean, so it can hold more than two states; setFlag_Forfetario stores
	 * any int without a range check.
	 */
	private int flag_Forfetario = 0;
	private int modello_F = 0;
	private int modello_G = 0;
	private int regime_F = 0;
	private int regime_G = 0;
	private long ricaviAggi_unico = 0;
	private long adeguamento_unico = 0;	
	private long ricaviDich_unico = 0;
	private long reddito_unico = 0;
	/**
	 * Fields ending in _iva sit alongside the iva flag, but nothing here links them; setting them
	 * does not change iva.
	 */
	private long adeguamento_iva = 0;
	private long volumeAffari_iva = 0;
	private long imponibili_iva = 0;
	/**
	 * Boolean properties are read through is-prefixed getters, isIva here and likewise
	 * isFlag_BancheEPoste and isFlag_ConfermaErrori, following the JavaBeans naming rule.
	 */
	private boolean iva = false;
	private long compensi_unico = 0;
	private long spese_unico = 0;
	private long compensiTerzi_unico = 0;
	private long altreSpese_unico = 0;
	/**
	 * The four exclusion flags and the two inapplicability flags below are ints stored exactly as
	 * passed, with no check on their values.
	 */
	private int flag_Esclusione_Studi_F = 0;
	private int flag_Esclusione_Parametri_F = 0;
	private int flag_Esclusione_Studi_G = 0;
	private int flag_Esclusione_Parametri_G = 0;
	private int flag_Inapplicabilita_F = 0;
	private int flag_Inapplicabilita_G = 0;

	/**
	 * Leaves every field at its declared default; super() reaches Object's constructor, since the
	 * class only implements an interface.
	 */
	public AreaColloquioUnico() {
		super();
	}

	/**
	 * Keeps the passed Vector as the records, as setRecords does.
	 */
	public AreaColloquioUnico(Vector v_record) {
		super();
		// A null v_record gives the same state as the no-argument constructor, with getRecords
		// returning null.
		records = v_record;
	}

	/**
	 * Returns null until setCodAtt_F is called, so callers must guard against null before using
	 * the code.
	 */
	public java.lang.String getCodAtt_F() {
		return codAtt_F;
	}

	public java.lang.String getCodAtt_G() {
		return codAtt_G;
	}

	public int getFlag_Forfetario() {
		return flag_Forfetario;
	}

	public int getModello_F() {
		return modello_F;
	}

	public int getModello_G() {
		return modello_G;
	}

	/**
	 * Returns the stored Vector itself, not a copy, so a reader that adds or removes elements
	 * changes the list for every holder of it; the raw type means elements need a cast.
	 */
	public java.util.Vector getRecords() {
		return records;
	}

	public int getRegime_F() {
		return regime_F;
	}

	public int getRegime_G() {
		return regime_G;
	}

	public long getRicaviAggi_unico() {
		return ricaviAggi_unico;
	}

	public long getRicaviDich_unico() {
		return ricaviDich_unico;
	}

	public boolean isFlag_BancheEPoste() {
		return flag_BancheEPoste;
	}

	public boolean isFlag_ConfermaErrori() {
		return flag_ConfermaErrori;
	}

	public boolean isIva() {
		return iva;
	}

	/**
	 * Accepts null, which puts the field back to its initial state.
	 */
	public void setCodAtt_F(java.lang.String newCodAtt_F) {
		codAtt_F = newCodAtt_F;
	}

	public void setCodAtt_G(java.lang.String newCodAtt_G) {
		codAtt_G = newCodAtt_G;
	}

	public void setFlag_BancheEPoste(boolean newFlag_BancheEPoste) {
		flag_BancheEPoste = newFlag_BancheEPoste;
	}

	public void setFlag_ConfermaErrori(boolean newFlag_ConfermaErrori) {
		flag_ConfermaErrori = newFlag_ConfermaErrori;
	}

	public void setFlag_Forfetario(int newFlag_Forfetario) {
		flag_Forfetario = newFlag_Forfetario;
	}

	public void setIva(boolean newIva) {
		iva = newIva;
	}

	public void setModello_F(int newModello_F) {
		modello_F = newModello_F;
	}

	public void setModello_G(int newModello_G) {
		modello_G = newModello_G;
	}

	/**
	 * Passing null clears the records, and getRecords then returns null.
	 */
	public void setRecords(java.util.Vector newRecords) {
		records = newRecords;
	}

	public void setRegime_F(int newRegime_F) {
		regime_F = newRegime_F;
	}

	public void setRegime_G(int newRegime_G) {
		regime_G = newRegime_G;
	}

	public void setRicaviAggi_unico(long newRicaviAggi_unico) {
		ricaviAggi_unico = newRicaviAggi_unico;
	}

	public void setRicaviDich_unico(long newRicaviDich_unico) {
		ricaviDich_unico = newRicaviDich_unico;
	}

	public long getEsistenze_unico() {
		return esistenze_unico;
	}

	/**
	 * From here on the setters name their parameter after the field, so this. is required; without
	 * it the assignment would write the parameter to itself and the field would never change.
	 */
	public void setEsistenze_unico(long esistenze_unico) {
		this.esistenze_unico = esistenze_unico;
	}

	public long getAdeguamento_iva() {
		return adeguamento_iva;
	}

	/**
	 * Sets only this amount; volumeAffari_iva and imponibili_iva keep their current values.
	 */
	public void setAdeguamento_iva(long adeguamento_iva) {
		this.adeguamento_iva = adeguamento_iva;
	}

	public long getAdeguamento_unico() {
		return adeguamento_unico;
	}

	public void setAdeguamento_unico(long adeguamento_unico) {
		this.adeguamento_unico = adeguamento_unico;
	}

	public long getCompensiAdeg_unico() {
		return compensiAdeg_unico;
	}

	public void setCompensiAdeg_unico(long compensiAdeg_unico) {
		this.compensiAdeg_unico = compensiAdeg_unico;
	}

	public long getCosti_unico() {
		return costi_unico;
	}

	public void setCosti_unico(long costi_unico) {
		this.costi_unico = costi_unico;
	}

	public long getEsistenzeUA_unico() {
		return esistenzeUA_unico;
	}

	public void setEsistenzeUA_unico(long esistenzeUA_unico) {
		this.esistenzeUA_unico = esistenzeUA_unico;
	}

	public long getImponibili_iva() {
		return imponibili_iva;
	}

	public void setImponibili_iva(long imponibili_iva) {
		this.imponibili_iva = imponibili_iva;
	}

	public long getReddito_unico() {
		return reddito_unico;
	}

	/**
	 * The stored long is returned unchanged by getReddito_unico; no rounding or sign check is
	 * applied, so negative amounts are kept as given.
	 */
	public void setReddito_unico(long reddito_unico) {
		this.reddito_unico = reddito_unico;
	}

	public long getRimanenze_unico() {
		return rimanenze_unico;
	}

	public void setRimanenze_unico(long rimanenze_unico) {
		this.rimanenze_unico = rimanenze_unico;
	}

	public long getRimanenzeUA_unico() {
		return rimanenzeUA_unico;
	}

	public void setRimanenzeUA_unico(long rimanenzeUA_unico) {
		this.rimanenzeUA_unico = rimanenzeUA_unico;
	}

	public long getVolumeAffari_iva() {
		return volumeAffari_iva;
	}

	public void setVolumeAffari_iva(long volumeAffari_iva) {
		this.volumeAffari_iva = volumeAffari_iva;
	}

	public long getAltreSpese_unico() {
		return altreSpese_unico;
	}

	/**
	 * altreSpese_unico is a field of its own, separate from spese_unico; setting one leaves the
	 * other unchanged.
	 */
	public void setAltreSpese_unico(long altreSpese_unico) {
		this.altreSpese_unico = altreSpese_unico;
	}

	public long getCompensi_unico() {
		return compensi_unico;
	}

	public void setCompensi_unico(long compensi_unico) {
		this.compensi_unico = compensi_unico;
	}

	public long getCompensiTerzi_unico() {
		return compensiTerzi_unico;
	}

	public void setCompensiTerzi_unico(long compensiTerzi_unico) {
		this.compensiTerzi_unico = compensiTerzi_unico;
	}

	public long getSpese_unico() {
		return spese_unico;
	}

	public void setSpese_unico(long spese_unico) {
		this.spese_unico = spese_unico;
	}

	public int getFlag_Esclusione_Studi_F() {
		return flag_Esclusione_Studi_F;
	}

	public int getFlag_Esclusione_Parametri_F() {
		return flag_Esclusione_Parametri_F;
	}

	/**
	 * Sets only the studi exclusion flag for F; the parametri flag for F is held in a separate
	 * field and is left as it was.
	 */
	public void setFlag_Esclusione_Studi_F(int flag_Esclusione_Studi_F) {
		this.flag_Esclusione_Studi_F = flag_Esclusione_Studi_F;
	}

	public void setFlag_Esclusione_Parametri_F(int flag_Esclusione_Parametri_F) {
		this.flag_Esclusione_Parametri_F = flag_Esclusione_Parametri_F;
	}

	public int getFlag_Esclusione_Studi_G() {
		return flag_Esclusione_Studi_G;
	}

	public int getFlag_Esclusione_Parametri_G() {
		return flag_Esclusione_Parametri_G;
	}

	public void setFlag_Esclusione_Studi_G(int flag_Esclusione_Studi_G) {
		this.flag_Esclusione_Studi_G = flag_Esclusione_Studi_G;
	}

	public void setFlag_Esclusione_Parametri_G(int flag_Esclusione_Parametri_G) {
		this.flag_Esclusione_Parametri_G = flag_Esclusione_Parametri_G;
	}

	public int getFlag_Inapplicabilita_F() {
		return flag_Inapplicabilita_F;
	}

	public void setFlag_Inapplicabilita_F(int flag_Inapplicabilita_F) {
		this.flag_Inapplicabilita_F = flag_Inapplicabilita_F;
	}

	public int getFlag_Inapplicabilita_G() {
		return flag_Inapplicabilita_G;
	}

	/**
	 * Like every setter here, it returns nothing and throws for no int value, so these flags are
	 * never validated inside this class.
	 */
	public void setFlag_Inapplicabilita_G(int flag_Inapplicabilita_G) {
		this.flag_Inapplicabilita_G = flag_Inapplicabilita_G;
	}
}
