package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2013.ColloquioUnico;
import it.zallavo.entrate.sco.generale2012.Trace;

import java.util.Vector;

/**
 * Area base per il colloquio tra i vari moduli.
 * 
 */
public class AreaColloquioUnico implements ColloquioUnico {

	/**
	 * Builds an area with every amount at zero, every code and the record list null and every flag
	 * off; callers fill it through the setters before it is shared between modules.
	 */
	public AreaColloquioUnico() {
		super();
	}
	private long esistenze_unico = 0;

	/**
	 * @param v_record java.util.Vector
	 */
	public AreaColloquioUnico(java.util.Vector<?> v_record) {
		// The vector argument is ignored: records stays null until setRecords is called, so
		// passing records here does not make them visible through getRecords.
		super();
	}
	private long esistenzeUA_unico = 0;

	private long rimanenze_unico = 0;
	private long rimanenzeUA_unico = 0;
	private long costi_unico = 0;
	private long compensiAdeg_unico = 0;
	private String codAtt_F = null;
	private String codAtt_G = null;
	/**
	 * Raw Vector holding the reference given to setRecords; getRecords returns that same
	 * reference, so changes made by any module through it are seen by all the others.
	 */
	private java.util.Vector records = null;
	private boolean flag_BancheEPoste = false;
	private boolean flag_ConfermaErrori = false;
	/**
	 * Kept as an int, not a boolean, so it can carry more than two states; its meaning is left to
	 * the modules that read it.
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
	private long adeguamento_iva = 0;
	private long volumeAffari_iva = 0;
	private long imponibili_iva = 0;
	private boolean iva = false;
	private long compensi_unico = 0;

	private long spese_unico = 0;

	private long compensiTerzi_unico = 0;
	private long altreSpese_unico = 0;
	private long reddito_unico_prof = 0;
	/**
	 * The exclusion and inapplicability flags are ints paired by suffix F and G, like codAtt,
	 * modello and regime; each setter touches only its own suffix, so both sides must be set
	 * separately.
	 */
	private int flag_Esclusione_Studi_F = 0;
	private int flag_Esclusione_Parametri_F = 0;
	private int flag_Esclusione_Studi_G = 0;
	private int flag_Esclusione_Parametri_G = 0;
	private int flag_Inapplicabilita_F = 0;
	private int flag_Inapplicabilita_G = 0;
	/**
	 * Diagnostic trace shared through the area; it is null until setDiagnostico is called, and
	 * getDiagnostico then returns null.
	 */
	private Trace d = null;

	/**
	 * @return java.lang.String
	 */
	public String getCodAtt_F() {
		return codAtt_F;
	}

	/**
	 * @return java.lang.String
	 */

	public String getCodAtt_G() {
		return codAtt_G;
	}

	/**
	 * @return int
	 */

	public int getFlag_Forfetario() {
		return flag_Forfetario;
	}
	/**
	 * @return int
	 */

	public int getModello_F() {
		return modello_F;
	}
	/**
	 * @return int
	 */

	public int getModello_G() {
		return modello_G;
	}
	/**
	 * @return java.util.Vector
	 */

	public Vector getRecords() {
		// Returns the stored reference, or null if setRecords was never called.
		return records;
	}
	/**
	 * @return int
	 */

	public int getRegime_F() {
		return regime_F;
	}
	/**
	 * @return int
	 */

	public int getRegime_G() {
		return regime_G;
	}
	/**
	 * @return long
	 */

	public long getRicaviAggi_unico() {
		return ricaviAggi_unico;
	}
	/**
	 * @return long
	 */

	public long getRicaviDich_unico() {
		return ricaviDich_unico;
	}
	/**
	 * @return boolean
	 */

	public boolean isFlag_BancheEPoste() {
		return flag_BancheEPoste;
	}
	/**
	 * @return boolean
	 */

	public boolean isFlag_ConfermaErrori() {
		return flag_ConfermaErrori;
	}
	/**
	 * @return boolean
	 */
	public boolean isIva() {
		return iva;
	}
	/**
	 * @param newCodAtt_F java.lang.String
	 */
	public void setCodAtt_F(java.lang.String newCodAtt_F) {
		codAtt_F = newCodAtt_F;
	}
	/**
	 * @param newCodAtt_G java.lang.String
	 */
	public void setCodAtt_G(java.lang.String newCodAtt_G) {
		codAtt_G = newCodAtt_G;
	}
	/**
	 * @param newFlag_BancheEPoste boolean
	 */
	public void setFlag_BancheEPoste(boolean newFlag_BancheEPoste) {
		flag_BancheEPoste = newFlag_BancheEPoste;
	}
	/**
	 * @param newFlag_ConfermaErrori boolean
	 */
	public void setFlag_ConfermaErrori(boolean newFlag_ConfermaErrori) {
		flag_ConfermaErrori = newFlag_ConfermaErrori;
	}
	/**
	 * @param newFlag_Forfetario int
	 */
	public void setFlag_Forfetario(int newFlag_Forfetario) {
		flag_Forfetario = newFlag_Forfetario;
	}
	/**
	 * @param newIva boolean
	 */
	public void setIva(boolean newIva) {
		iva = newIva;
	}
	/**
	 * @param newModello_F int
	 */
	public void setModello_F(int newModello_F) {
		modello_F = newModello_F;
	}
	/**
	 * @param newModello_G int
	 */
	public void setModello_G(int newModello_G) {
		modello_G = newModello_G;
	}
	/**
	 * @param newRecords java.util.Vector
	 */
	public void setRecords(java.util.Vector newRecords) {
		records = newRecords;
	}
	/**
	 * @param newRegime_F int
	 */
	public void setRegime_F(int newRegime_F) {
		regime_F = newRegime_F;
	}
	/**
	 * @param newRegime_G int
	 */
	public void setRegime_G(int newRegime_G) {
		regime_G = newRegime_G;
	}
	/**
	 * @param newRicaviAggi_unico long
	 */
	public void setRicaviAggi_unico(long newRicaviAggi_unico) {
		ricaviAggi_unico = newRicaviAggi_unico;
	}
	/**
	 * @param newRicaviDich_unico long
	 */
	public void setRicaviDich_unico(long newRicaviDich_unico) {
		ricaviDich_unico = newRicaviDich_unico;
	}
	/**
	 * @return the esistenze_unico
	 */
	public long getEsistenze_unico() {
		return esistenze_unico;
	}
	/**
	 * @param esistenze_unico the esistenze_unico to set
	 */
	public void setEsistenze_unico(long esistenze_unico) {
		this.esistenze_unico = esistenze_unico;
	}
	/**
	 * @return the adeguamento_iva
	 */
	public long getAdeguamento_iva() {
		return adeguamento_iva;
	}
	/**
	 * @param adeguamento_iva the adeguamento_iva to set
	 */
	public void setAdeguamento_iva(long adeguamento_iva) {
		this.adeguamento_iva = adeguamento_iva;
	}
	/**
	 * @return the adeguamento_unico
	 */
	public long getAdeguamento_unico() {
		return adeguamento_unico;
	}
	/**
	 * @param adeguamento_unico the adeguamento_unico to set
	 */
	public void setAdeguamento_unico(long adeguamento_unico) {
		this.adeguamento_unico = adeguamento_unico;
	}
	/**
	 * @return the compensiAdeg_unico
	 */
	public long getCompensiAdeg_unico() {
		return compensiAdeg_unico;
	}
	/**
	 * @param compensiAdeg_unico the compensiAdeg_unico to set
	 */
	public void setCompensiAdeg_unico(long compensiAdeg_unico) {
		this.compensiAdeg_unico = compensiAdeg_unico;
	}
	/**
	 * @return the costi_unico
	 */
	public long getCosti_unico() {
		return costi_unico;
	}
	/**
	 * @param costi_unico the costi_unico to set
	 */
	public void setCosti_unico(long costi_unico) {
		this.costi_unico = costi_unico;
	}
	/**
	 * @return the esistenzeUA_unico
	 */
	public long getEsistenzeUA_unico() {
		return esistenzeUA_unico;
	}
	/**
	 * @param esistenzeUA_unico the esistenzeUA_unico to set
	 */
	public void setEsistenzeUA_unico(long esistenzeUA_unico) {
		this.esistenzeUA_unico = esistenzeUA_unico;
	}
	/**
	 * @return the imponibili_iva
	 */
	public long getImponibili_iva() {
		return imponibili_iva;
	}
	/**
	 * @param imponibili_iva the imponibili_iva to set
	 */
	public void setImponibili_iva(long imponibili_iva) {
		this.imponibili_iva = imponibili_iva;
	}
	/**
	 * @return the reddito_unico
	 */
	public long getReddito_unico() {
		return reddito_unico;
	}
	/**
	 * @return the reddito_unico_prof
	 */
	public long getReddito_unico_prof() {
		return reddito_unico_prof;
	}
	/**
	 * @param reddito_unico the reddito_unico to set
	 */
	public void setReddito_unico(long reddito_unico) {
		this.reddito_unico = reddito_unico;
	}
	/**
	 * @param reddito_unico_prof the reddito_unico_prof to set
	 */
	public void setReddito_unico_prof(long reddito_unico_prof) {
		this.reddito_unico_prof = reddito_unico_prof;
	}
	/**
	 * @return the rimanenze_unico
	 */
	public long getRimanenze_unico() {
		return rimanenze_unico;
	}
	/**
	 * @param rimanenze_unico the rimanenze_unico to set
	 */
	public void setRimanenze_unico(long rimanenze_unico) {
		this.rimanenze_unico = rimanenze_unico;
	}
	/**
	 * @return the rimanenzeUA_unico
	 */
	public long getRimanenzeUA_unico() {
		return rimanenzeUA_unico;
	}
	/**
	 * @param rimanenzeUA_unico the rimanenzeUA_unico to set
	 */
	public void setRimanenzeUA_unico(long rimanenzeUA_unico) {
		this.rimanenzeUA_unico = rimanenzeUA_unico;
	}
	/**
	 * @return the volumeAffari_iva
	 */
	public long getVolumeAffari_iva() {
		return volumeAffari_iva;
	}
	/**
	 * @param volumeAffari_iva the volumeAffari_iva to set
	 */
	public void setVolumeAffari_iva(long volumeAffari_iva) {
		this.volumeAffari_iva = volumeAffari_iva;
	}
	/**
	 * @return the altreSpese_unico
	 */
	public long getAltreSpese_unico() {
		return altreSpese_unico;
	}
	/**
	 * @param altreSpese_unico the altreSpese_unico to set
	 */
	public void setAltreSpese_unico(long altreSpese_unico) {
		this.altreSpese_unico = altreSpese_unico;
	}
	/**
	 * @return the compensi_unico
	 */
	public long getCompensi_unico() {
		return compensi_unico;
	}
	/**
	 * @param compensi_unico the compensi_unico to set
	 */
	public void setCompensi_unico(long compensi_unico) {
		this.compensi_unico = compensi_unico;
	}
	/**
	 * @return the compensiTerzi_unico
	 */
	public long getCompensiTerzi_unico() {
		return compensiTerzi_unico;
	}
	/**
	 * @param compensiTerzi_unico the compensiTerzi_unico to set
	 */
	public void setCompensiTerzi_unico(long compensiTerzi_unico) {
		this.compensiTerzi_unico = compensiTerzi_unico;
	}
	/**
	 * @return the spese_unico
	 */
	public long getSpese_unico() {
		return spese_unico;
	}
	/**
	 * @param spese_unico the spese_unico to set
	 */
	public void setSpese_unico(long spese_unico) {
		this.spese_unico = spese_unico;
	}
	/**
	 * @return the flag_Esclusione_Studi_F
	 */
	public int getFlag_Esclusione_Studi_F() {
		return flag_Esclusione_Studi_F;
	}
	/**
	 * @return the flag_Esclusione_Parametri_F
	 */
	public int getFlag_Esclusione_Parametri_F() {
		return flag_Esclusione_Parametri_F;
	}
	/**
	 * @param flag_Esclusione_Studi_F the flag_Esclusione_Studi_F to set
	 */
	public void setFlag_Esclusione_Studi_F(int flag_Esclusione_Studi_F) {
		this.flag_Esclusione_Studi_F = flag_Esclusione_Studi_F;
	}
	/**
	 * @param flag_Esclusione_Parametri_F the flag_Esclusione_Parametri_F to set
	 */
	public void setFlag_Esclusione_Parametri_F(int flag_Esclusione_Parametri_F) {
		this.flag_Esclusione_Parametri_F = flag_Esclusione_Parametri_F;
	}
	/**
	 * @return the flag_Esclusione_Studi_G
	 */
	public int getFlag_Esclusione_Studi_G() {
		return flag_Esclusione_Studi_G;
	}
	/**
	 * @return the flag_Esclusione_Parametri_G
	 */
	public int getFlag_Esclusione_Parametri_G() {
		return flag_Esclusione_Parametri_G;
	}
	/**
	 * @param flag_Esclusione_Studi_G the flag_Esclusione_Studi_G to set
	 */
	public void setFlag_Esclusione_Studi_G(int flag_Esclusione_Studi_G) {
		this.flag_Esclusione_Studi_G = flag_Esclusione_Studi_G;
	}
	/**
	 * @param flag_Esclusione_Parametri_G the flag_Esclusione_Parametri_G to set
	 */
	public void setFlag_Esclusione_Parametri_G(int flag_Esclusione_Parametri_G) {
		this.flag_Esclusione_Parametri_G = flag_Esclusione_Parametri_G;
	}
	/**
	 * @return the flag_Inapplicabilita_F
	 */
	public int getFlag_Inapplicabilita_F() {
		return flag_Inapplicabilita_F;
	}
	/**
	 * @param flag_Inapplicabilita_F the flag_Inapplicabilita_F to set
	 */
	public void setFlag_Inapplicabilita_F(int flag_Inapplicabilita_F) {
		this.flag_Inapplicabilita_F = flag_Inapplicabilita_F;
	}
	/**
	 * @return the flag_Inapplicabilita_G
	 */
	public int getFlag_Inapplicabilita_G() {
		return flag_Inapplicabilita_G;
	}
	/**
	 * @param flag_Inapplicabilita_G the flag_Inapplicabilita_G to set
	 */
	public void setFlag_Inapplicabilita_G(int flag_Inapplicabilita_G) {
		this.flag_Inapplicabilita_G = flag_Inapplicabilita_G;
	}

	/**
	 * Exposes the trace under the name diagnostico although the field is named d; both accessors
	 * read and write that single field.
	 */
	public Trace getDiagnostico() {
		return d;
	}

	public void setDiagnostico(Trace d) {
		this.d = d;
	}

}
