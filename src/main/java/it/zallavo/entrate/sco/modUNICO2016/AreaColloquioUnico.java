package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;

import java.util.Vector;

/**
 * Plain data holder for the values exchanged between the return checks and the studies checks;
 * every field starts at zero, false or null until a setter fills it.
 */
public class AreaColloquioUnico implements ColloquioUnico
{

	/**
	 * The numeric fields hold amounts as long values; nothing here checks their sign or range, so
	 * callers get back exactly what was set.
	 */
	private long esistenze_unico = 0;
	private long esistenzeUA_unico = 0;
	private long rimanenze_unico = 0;
	private long rimanenzeUA_unico = 0;
	private long costi_unico = 0;
	private long compensiAdeg_unico = 0;
	/**
	 * Both activity codes stay null until set, so callers must handle null.
	 */
	private String codAtt_F = null;
	private String codAtt_G = null;
	/**
	 * The records list is kept by reference: later changes to the vector passed to the setter are
	 * visible through the getter.
	 */
	private Vector records = null;
	private boolean flag_BancheEPoste = false;
	private boolean flag_ConfermaErrori = false;
	/**
	 * Kept as an int; the interface defines the constants RE_FORF = 1 and RG_FORF = 2 that can be
	 * compared against this value.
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
	private long superAmmor_unico_impr = 0;
	private long superAmmor_unico_auton = 0;
	private long adeguamento_iva = 0;
	private long volumeAffari_iva = 0;
	private long imponibili_iva = 0;
	private boolean iva = false;

	private long compensi_unico = 0;
	private long spese_unico = 0;
	private long compensiTerzi_unico = 0;
	private long altreSpese_unico = 0;
	private long reddito_unico_prof = 0;

	private int flag_Esclusione_Studi_F = 0;
	private int flag_Esclusione_Parametri_F = 0;
	private int flag_Esclusione_Studi_G = 0;
	private int flag_Esclusione_Parametri_G = 0;
	private int flag_Inapplicabilita_F = 0;
	private int flag_Inapplicabilita_G = 0;
	private boolean flag_NoContrImponibile_IVA = false;

	/**
	 * The trace is shared by reference and stays null until setDiagnostico is called.
	 */
	private Trace d = null;

	/** * Costruttore */
	public AreaColloquioUnico()
	{

	}

	/** * Costruttore * @param v_record */
	public AreaColloquioUnico(java.util.Vector<?> v_record)
	{

	}

	/** 
	 * Restituisce l'attributo codAtt_F.
	 * @return java.lang.String
	 */
	public java.lang.String getCodAtt_F()
	{

		return codAtt_F;
	}

	/** 
	 * Restituisce l'attributo codAtt_G.
	 * @return java.lang.String
	 */
	public java.lang.String getCodAtt_G()
	{

		return codAtt_G;
	}

	/** 
	 * Restituisce l'attributo flag_Forfetario.
	 * @return int
	 */
	public int getFlag_Forfetario()
	{

		return flag_Forfetario;
	}

	/** 
	 * Restituisce l'attributo modello_F.
	 * @return int
	 */
	public int getModello_F()
	{

		return modello_F;
	}

	/** 
	 * Restituisce l'attributo modello_G.
	 * @return int
	 */
	public int getModello_G()
	{

		return modello_G;
	}

	/** 
	 * Restituisce l'attributo records.
	 * @return java.util.Vector
	 */
	public java.util.Vector getRecords()
	{

		// Returns the same vector that was stored, or null if none was ever set.
		return records;
	}

	/** 
	 * Vedi metodo getRegime_F().
	 * @return int
	 */
	public int getRegime_F()
	{
		return regime_F;
	}

	/** 
	 * Vedi metodo getRegime_G().
	 * @return int
	 */
	public int getRegime_G()
	{
		return regime_G;
	}

	/** 
	 * Restituisce l'attributo ricaviAggi_unico.
	 * @return long
	 */
	public long getRicaviAggi_unico()
	{

		return ricaviAggi_unico;
	}

	/** 
	 * Restituisce l'attributo ricaviDich_unico.
	 * @return long
	 */
	public long getRicaviDich_unico()
	{

		return ricaviDich_unico;
	}

	/** 
	 * Restituisce l'attributo flag_BancheEPoste.
	 * @return boolean
	 */
	public boolean isFlag_BancheEPoste()
	{

		return flag_BancheEPoste;
	}

	/** 
	 * Restituisce l'attributo flag_ConfermaErrori.
	 * @return boolean
	 */
	public boolean isFlag_ConfermaErrori()
	{

		return flag_ConfermaErrori;
	}

	/** 
	 * Restituisce l'attributo iva.
	 * @return boolean
	 */
	public boolean isIva()
	{

		return iva;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo codAtt_F.
	 * @param newCodAtt_F java.lang.String
	 */
	public void setCodAtt_F(java.lang.String newCodAtt_F)
	{
		codAtt_F = newCodAtt_F;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo codAtt_G.
	 * @param newCodAtt_G java.lang.String
	 */
	public void setCodAtt_G(java.lang.String newCodAtt_G)
	{
		codAtt_G = newCodAtt_G;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo flag_BancheEPoste.
	 * @param newFlag_BancheEPoste boolean
	 */
	public void setFlag_BancheEPoste(boolean newFlag_BancheEPoste)
	{
		flag_BancheEPoste = newFlag_BancheEPoste;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo flag_ConfermaErrori.
	 * @param newFlag_ConfermaErrori boolean
	 */
	public void setFlag_ConfermaErrori(boolean newFlag_ConfermaErrori)
	{
		flag_ConfermaErrori = newFlag_ConfermaErrori;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo flag_Forfetario.
	 * @param newFlag_Forfetario int
	 */
	public void setFlag_Forfetario(int newFlag_Forfetario)
	{
		flag_Forfetario = newFlag_Forfetario;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo iva.
	 * @param newIva boolean
	 */
	public void setIva(boolean newIva)
	{
		iva = newIva;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo modello_F.
	 * @param newModello_F int
	 */
	public void setModello_F(int newModello_F)
	{
		modello_F = newModello_F;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo modello_G.
	 * @param newModello_G int
	 */
	public void setModello_G(int newModello_G)
	{
		modello_G = newModello_G;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo records.
	 * @param newRecords java.util.Vector
	 */
	public void setRecords(java.util.Vector newRecords)
	{
		// Stores the reference without copying it.
		records = newRecords;
	}

	/** 
	 * Imposta il valore che restituisce metodo getRegime_F().
	 * @param newRegime_F int
	 */
	public void setRegime_F(int newRegime_F)
	{
		regime_F = newRegime_F;
	}

	/** 
	 * Imposta il valore che restituisce metodo getRegime_G().
	 * @param newRegime_G int
	 */
	public void setRegime_G(int newRegime_G)
	{
		regime_G = newRegime_G;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo ricaviAggi_unico.
	 * @param newRicaviAggi_unico long
	 */
	public void setRicaviAggi_unico(long newRicaviAggi_unico)
	{
		ricaviAggi_unico = newRicaviAggi_unico;
	}

	/** 
	 * Inserisce il nuovo valore per l'attributo ricaviDich_unico.
	 * @param newRicaviDich_unico long
	 */
	public void setRicaviDich_unico(long newRicaviDich_unico)
	{
		ricaviDich_unico = newRicaviDich_unico;
	}

	/** 
	 * Vedi metodo getEsistenze_unico().
	 * @return long
	 */
	public long getEsistenze_unico()
	{
		return esistenze_unico;
	}

	/** 
	 * Vedi metodo getEsistenze_unico().
	 * @param esistenze_unico long
	 */
	public void setEsistenze_unico(long esistenze_unico)
	{
		this.esistenze_unico = esistenze_unico;
	}

	/** 
	 * Vedi metodo getAdeguamento_iva().
	 * @return long
	 */
	public long getAdeguamento_iva()
	{
		return adeguamento_iva;
	}

	/** 
	 * Vedi metodo getAdeguamento_iva().
	 * @param adeguamento_iva long
	 */
	public void setAdeguamento_iva(long adeguamento_iva)
	{
		this.adeguamento_iva = adeguamento_iva;
	}

	/** 
	 * Vedi metodo getAdeguamento_unico().
	 * @return long
	 */
	public long getAdeguamento_unico()
	{
		return adeguamento_unico;
	}

	/** 
	 * Vedi metodo getAdeguamento_unico().
	 * @param adeguamento_unico long
	 */
	public void setAdeguamento_unico(long adeguamento_unico)
	{
		this.adeguamento_unico = adeguamento_unico;
	}

	/** 
	 * Vedi metodo getCompensiAdeg_unico().
	 * @return long
	 */
	public long getCompensiAdeg_unico()
	{
		return compensiAdeg_unico;
	}

	/** 
	 * Vedi metodo getCompensiAdeg_unico().
	 * @param compensiAdeg_unico long
	 */
	public void setCompensiAdeg_unico(long compensiAdeg_unico)
	{
		this.compensiAdeg_unico = compensiAdeg_unico;
	}

	/** 
	 * Vedi metodo getCosti_unico().
	 * @return long
	 */
	public long getCosti_unico()
	{
		return costi_unico;
	}

	/** 
	 * Vedi metodo getCosti_unico().
	 * @param costi_unico long
	 */
	public void setCosti_unico(long costi_unico)
	{
		this.costi_unico = costi_unico;
	}

	/** 
	 * Vedi metodo getEsistenzeUA_unico().
	 * @return long
	 */
	public long getEsistenzeUA_unico()
	{
		return esistenzeUA_unico;
	}

	/** 
	 * Vedi metodo getEsistenzeUA_unico().
	 * @param esistenzeUA_unico long
	 */
	public void setEsistenzeUA_unico(long esistenzeUA_unico)
	{
		this.esistenzeUA_unico = esistenzeUA_unico;
	}

	/** 
	 * Vedi metodo getImponibili_iva().
	 * @return long
	 */
	public long getImponibili_iva()
	{
		return imponibili_iva;
	}

	/** 
	 * Vedi metodo getImponibili_iva().
	 * @param imponibili_iva long
	 */
	public void setImponibili_iva(long imponibili_iva)
	{
		this.imponibili_iva = imponibili_iva;
	}

	/** 
	 * Vedi metodo getReddito_unico().
	 * @return long
	 */
	public long getReddito_unico()
	{
		return reddito_unico;
	}

	/** 
	 * Vedi metodo getReddito_unico_prof().
	 * @return long
	 */
	public long getReddito_unico_prof()
	{
		return reddito_unico_prof;
	}

	/** 
	 * Vedi metodo setReddito_unico().
	 * @param reddito_unico long
	 */
	public void setReddito_unico(long reddito_unico)
	{
		this.reddito_unico = reddito_unico;
	}

	/** 
	 * Vedi metodo setReddito_unico_prof().
	 * @param reddito_unico_prof long
	 */
	public void setReddito_unico_prof(long reddito_unico_prof)
	{
		this.reddito_unico_prof = reddito_unico_prof;
	}

	/** 
	 * Vedi metodo getRimanenze_unico().
	 * @return long
	 */
	public long getRimanenze_unico()
	{
		return rimanenze_unico;
	}

	/** 
	 * Vedi metodo getRimanenze_unico().
	 * @param rimanenze_unico long
	 */
	public void setRimanenze_unico(long rimanenze_unico)
	{
		this.rimanenze_unico = rimanenze_unico;
	}

	/** 
	 * Vedi metodo getRimanenzeUA_unico().
	 * @return long
	 */
	public long getRimanenzeUA_unico()
	{
		return rimanenzeUA_unico;
	}

	/** 
	 * Vedi metodo getRimanenzeUA_unico().
	 * @param rimanenzeUA_unico long
	 */
	public void setRimanenzeUA_unico(long rimanenzeUA_unico)
	{
		this.rimanenzeUA_unico = rimanenzeUA_unico;
	}

	/** 
	 * Vedi metodo getVolumeAffari_iva().
	 * @return long
	 */
	public long getVolumeAffari_iva()
	{
		return volumeAffari_iva;
	}

	/** 
	 * Vedi metodo getVolumeAffari_iva().
	 * @param volumeAffari_iva long
	 */
	public void setVolumeAffari_iva(long volumeAffari_iva)
	{
		this.volumeAffari_iva = volumeAffari_iva;
	}

	/** 
	 * Vedi metodo getAltreSpese_unico().
	 * @return long
	 */
	public long getAltreSpese_unico()
	{
		return altreSpese_unico;
	}

	/** 
	 * Vedi metodo setAltreSpese_unico().
	 * @param altreSpese_unico long
	 */
	public void setAltreSpese_unico(long altreSpese_unico)
	{
		this.altreSpese_unico = altreSpese_unico;
	}

	/** 
	 * Vedi metodo getCompensi_unico().
	 * @return long
	 */
	public long getCompensi_unico()
	{
		return compensi_unico;
	}

	/** 
	 * Vedi metodo setCompensi_unico().
	 * @param compensi_unico long
	 */
	public void setCompensi_unico(long compensi_unico)
	{
		this.compensi_unico = compensi_unico;
	}

	/** 
	 * Vedi metodo getCompensiTerzi_unico().
	 * @return long
	 */
	public long getCompensiTerzi_unico()
	{
		return compensiTerzi_unico;
	}

	/** 
	 * Vedi metodo setCompensiTerzi_unico().
	 * @param compensiTerzi_unico long
	 */
	public void setCompensiTerzi_unico(long compensiTerzi_unico)
	{
		this.compensiTerzi_unico = compensiTerzi_unico;
	}


	/** 
	 * Vedi metodo getSuperAmmor_unico_impr().
	 * @return long
	 */
	public long getSuperAmmor_unico_impr()
	{
		return superAmmor_unico_impr;
	}

	/** 
	 * Vedi metodo getSuperAmmor_unico_impr().
	 * @param superAmmor_unico_impr long
	 */
	public void setSuperAmmor_unico_impr(long superAmmor_unico_impr)
	{
		this.superAmmor_unico_impr = superAmmor_unico_impr;
	}

	/** 
	 * Vedi metodo getSuperAmmor_unico_auton().
	 * @return long
	 */
	public long getSuperAmmor_unico_auton()
	{
		return superAmmor_unico_auton;
	}

	/** 
	 * Vedi metodo getSuperAmmor_unico_auton().
	 * @param superAmmor_unico_auton long
	 */
	public void setSuperAmmor_unico_auton(long superAmmor_unico_auton)
	{
		this.superAmmor_unico_auton = superAmmor_unico_auton;
	}

	/** 
	 * Vedi metodo getSpese_unico().
	 * @return long
	 */
	public long getSpese_unico()
	{
		return spese_unico;
	}

	/** 
	 * Vedi metodo getSpese_unico().
	 * @param spese_unico long
	 */
	public void setSpese_unico(long spese_unico)
	{
		this.spese_unico = spese_unico;
	}

	/** 
	 * Vedi metodo getFlag_Esclusione_Studi_F().
	 * @return int
	 */
	public int getFlag_Esclusione_Studi_F()
	{
		return flag_Esclusione_Studi_F;
	}

	/** 
	 * Vedi metodo getFlag_Esclusione_Parametri_F().
	 * @return int
	 */
	public int getFlag_Esclusione_Parametri_F()
	{
		return flag_Esclusione_Parametri_F;
	}

	/** 
	 * Vedi metodo setFlag_Esclusione_Studi_F().
	 * @param flag_Esclusione_Studi_F int
	 */
	public void setFlag_Esclusione_Studi_F(int flag_Esclusione_Studi_F)
	{
		this.flag_Esclusione_Studi_F = flag_Esclusione_Studi_F;
	}

	/** 
	 * Vedi metodo setFlag_Esclusione_Parametri_F().
	 * @param flag_Esclusione_Parametri_F int
	 */
	public void setFlag_Esclusione_Parametri_F(int flag_Esclusione_Parametri_F)
	{
		this.flag_Esclusione_Parametri_F = flag_Esclusione_Parametri_F;
	}

	/** 
	 * Vedi metodo getFlag_Esclusione_Studi_G().
	 * @return int
	 */
	public int getFlag_Esclusione_Studi_G()
	{
		return flag_Esclusione_Studi_G;
	}

	/** 
	 * Vedi metodo getFlag_Esclusione_Parametri_G().
	 * @return int
	 */
	public int getFlag_Esclusione_Parametri_G()
	{
		return flag_Esclusione_Parametri_G;
	}

	/** 
	 * Vedi metodo setFlag_Esclusione_Studi_G().
	 * @param flag_Esclusione_Studi_G int
	 */
	public void setFlag_Esclusione_Studi_G(int flag_Esclusione_Studi_G)
	{
		this.flag_Esclusione_Studi_G = flag_Esclusione_Studi_G;
	}

	/** 
	 * Vedi metodo setFlag_Esclusione_Parametri_G().
	 * @param flag_Esclusione_Parametri_G int
	 */
	public void setFlag_Esclusione_Parametri_G(int flag_Esclusione_Parametri_G)
	{
		this.flag_Esclusione_Parametri_G = flag_Esclusione_Parametri_G;
	}

	/** 
	 * Vedi metodo getFlag_Inapplicabilita_F().
	 * @return int
	 */
	public int getFlag_Inapplicabilita_F()
	{
		return flag_Inapplicabilita_F;
	}

	/** 
	 * Vedi metodo setFlag_Inapplicabilita_F().
	 * @param flag_Inapplicabilita_F int
	 */
	public void setFlag_Inapplicabilita_F(int flag_Inapplicabilita_F)
	{
		this.flag_Inapplicabilita_F = flag_Inapplicabilita_F;
	}

	/** 
	 * Vedi metodo getFlag_Inapplicabilita_G().
	 * @return int
	 */
	public int getFlag_Inapplicabilita_G()
	{
		return flag_Inapplicabilita_G;
	}

	/** 
	 * Vedi metodo setFlag_Inapplicabilita_G().
	 * @param flag_Inapplicabilita_G int
	 */
	public void setFlag_Inapplicabilita_G(int flag_Inapplicabilita_G)
	{
		this.flag_Inapplicabilita_G = flag_Inapplicabilita_G;
	}

	/** 
	 * Vedi metodo getDiagnostico().
	 * @return Trace
	 */
	public Trace getDiagnostico()
	{
		// May be null when no trace has been set.
		return d;
	}

	/** 
	 * Vedi metodo setDiagnostico().
	 * @param d Trace
	 */
	public void setDiagnostico(Trace d)
	{
		this.d = d;
	}

	/**
	 * Returns false until the setter is called.
	 */
	public boolean isFlag_NoContrImponibile_IVA()
	{
		return flag_NoContrImponibile_IVA;
	}

	/** 
	 * Vedi metodo setFlag_NoContrImponibile_IVA().
	 * @param flag_NoContrImponibile_IVA boolean
	 */
	public void setFlag_NoContrImponibile_IVA(boolean flag_NoContrImponibile_IVA)
	{
		this.flag_NoContrImponibile_IVA = flag_NoContrImponibile_IVA;
	}
}
