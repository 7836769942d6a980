package it.zallavo.entrate.sfe.mod73021.calcolo;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori2025.FusioneComuni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSostituto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilio;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilioAcconto;

/**
 * Dati del frontespizio della dichiarazione.
 *
 */
public class DatiFrontespizio implements IndexCasella,IndexSoggettoAss, IndexSostituto {

	/** Prefisso personalizzazione coniuge */
	public static final String PREFIX_B = "XXB";
	/** Prefisso personalizzazione dichiarazione */
	public static final String PREFIX_X = "XXX";
	/** Prefisso personalizzazione dichiarazione integrativa */
	public static final String PREFIX_Y = "XXY";
	
	/**
	 * recCar Il tipo di record definito nella struttura dichiarazione come
	 * record B.
	 */
	public static final String recChar = "B";
	
	private ContenutoDocumento documento;
	
	/**
	 * Costruttore dei dati del frontespizio.
	 * 
	 * @param documento dati della dichiarazione
	 */
	public DatiFrontespizio(final ContenutoDocumento documento) {
		this.documento = documento;
	}
		
	/**
	 * Restituisce il valore del campo di tipo stringa appartenente al record "B".
	 * 
	 * @param index
	 *            e' l'indice del campo
	 * @return valore del campo accessibile nel record "B".
	 */
	public String S(final int index) {
		// Field keys are the record letter followed by the decimal index, so index 13 reads key
		// "B13".
		return documento.S(recChar + index);
	}
	/**
	 * Restituisce il valore del campo di tipo intero appartenente al record "B".
	 * 
	 * @param index
	 *            e' l'indice del campo
	 * @return valore del campo accessibile nel record "B".
	 */
	public int I(final int index) {
		return documento.I(recChar + index);
	}
	/**
	 * Inserisce in qualsiasi campo del record "B".
	 * 
	 * @param valore Il valore di tipo stringa del campo da inserire nel quadro B
	 * @param index L'indice del campo del record B dove inserire il valore
	 */
	public void inserisciValore(final String valore, int index) {
		// Unlike the readers above, this writes straight into the B record by numeric index rather
		// than through a "B"-prefixed key.
		documento.getRecB().impostaValore(valore, index);
	}
	
	/**
	 * Permette di sapere se il campo index esiste e ha valore.
	 * 
	 * @param index l'indice del campo da considerare
	 * @return true se il campo del record B e' valorizzato.
	 */
	public boolean esisteCampo(final int index) {
		return documento.esisteCampo(recChar + index);
	}
	
	/**
	 * Verifica se esiste almeno un campo dal <code>primo</code> indice al
	 * <code>ultimo</code>. Se il campo ha valore su un qualsiasi indice dei
	 * campi fra primo e ultimo(inclusi) allora il metodo restituira' true.
	 * 
	 * @param primo
	 *            il primo indice
	 * @param ultimo
	 *            l'ultimo indice
	 * @return true se esiste almeno un campo valorizzato.
	 */
	public boolean esisteSezione(final int primo, final int ultimo) {
		// Both bounds are inclusive, so primo == ultimo tests a single field.
		return Util.esisteAlmenoUnCampo(documento.getRecB(), primo, ultimo);
	}

	/**
	 * Recupera il campo I13 (numero ordine dichiarazione integrativa).
	 *
	 *@return dichiarazione integrativa
	 */
	public int getIntegrativa() {
		return (I(13));
	}
	
	/**
	 * @return tipo soggetto di assistenza (campo I171)
	 */
	public int getTipoSoggettoAss(){
		return (I(171));
	}
	
	/**
	 * @return motivo di non sostituzionr (campo S146)
	 */
	public String getModNoSost() {
		return( S( 146 ) );
	}
	
	/**
	 * @return flagbdi sostituzione dipendente (campo I147) 
	 */
	public int getDipNoSost() {
		return( I( 147 ) );
	}

	/**	 
	 * @return Codice Fiscale del dichiarante.
	 */
	public String getCfDichiarante(){
		return S(IndexAnagrafica.CF.getValue(Soggetto.DIC));
	}
	/**
	 * @return Codice Fiscale da personalizzazione.
	 */
	public String getCfSoggetto(Soggetto soggetto) {
		return S(IndexAnagrafica.CF.getValue(soggetto));
	}
	
	/**
	 * @return opzione per il casi particolari del soggetto.
	 */
	public int getCasiPart(Soggetto soggetto) {
		return I(IndexDomicilio.CASIPART.getValue(soggetto));
	}
	/**	 
	 * @return documento.
	 */
	public ContenutoDocumento getDocumento(){
		return this.documento;
	}
	
	/** 
	 * @return Codice Fiscale del sostituto
	 */
	public String getCfSostituto(){
		return S( 63 );
	}	
	
	/**
	 * @return Numero dei familiari a carico
	 * @param soggetto (DIC o CON)
	 */
	public int getSoggACarico(Soggetto soggetto) {
		return (I(IndexAnagrafica.SOGGACARICO.getValue(soggetto)));
	}

	/**
	 * ritorna se la dichiarazione e' stata redatta per non obbligo a ouseerchi si
	 * sostituto di imposta.
	 * 
	 * @return
	 */
	public boolean isModNoSost() {
		// Calling equals on the field value throws if S returns null for an absent field; any
		// other code than "A" gives false.
		return (getModNoSost().equals("A"));
	}	
	
	
	/**
	 * ritorna se la dichiarazione e' stata redatta per non possibilita' da parte del
	 * sostituto di imposta
	 * 
	 * @return
	 */
	public boolean isDipNoSost() {
		return (getDipNoSost()==1);
	}
	
	/**
	 * ritorna se e' stata presentata la dichiarazione congiunta.
	 * 
	 * @return
	 */
	public boolean isCongiunta() {
		return (I(11)==1);
	}

	/**
	 * ritorna se e' stato confermato per senza variazioni quadro DC.
	 * 
	 * @return
	 */
	public boolean isConfermata() {
		return (I(8)==1);
	}
	/**
	 * @return true se lo stato civile del dichiarante vale 6 (deceduto)
	 */
	public boolean isDefunto() {
		int val = I(IndexAnagrafica.STATOCIVILE.getValue(Soggetto.DIC));
		// Only the value 6 in the declarant's marital status field counts; the spouse's status is
		// never consulted here.
		return (val == 6 );
	}	
	
	/**
	 * @param Soggetto (DIC o CON)
	 * @return Data di nascita.
	 */
	public String getDataNascita(Soggetto soggetto) {
		return S(IndexAnagrafica.DATANASC.getValue(soggetto));
	}	
	
	/**
	 * @param soggetto
	 * @return sigla della Provincia di residenza del soggetto.
	 */
	public String getProvinciaResidenza(Soggetto soggetto) {
		return (S(IndexDomicilio.PROV.getValue(soggetto)));
	}

	public String getProvinciaResidenzaAcconto(Soggetto soggetto) {
		return (S(IndexDomicilioAcconto.PROV.getValue(soggetto)));
	}
	
	/**
	 * @param soggetto
	 * @return Codice catastale del comune di residenza del soggetto (comune ante
	 *         fusione)
	 */
	public String getCodiceComuneResidenza(Soggetto soggetto) {
		return (S(IndexDomicilio.CODCAT.getValue(soggetto)));
	}

	/**
	 * @return Codice catastale del comune di residenza del soggetto per il calcolo
	 *         dell'acconto (comune ante fusione)
	 */
	public String getCodiceComuneResidenzaAcconto(Soggetto soggetto) {
		return (S(IndexDomicilioAcconto.CODCAT.getValue(soggetto)));
	}	
	
	/**
	 * @return true se nella dichiarazione non e' indicato il quadro M, false
	 *         altrimenti
	 */
	public boolean isRecMAssente() { 
		// A value of 1 in field 199 means the M record is absent, so any other value, including an
		// unset field, reports it present.
		return (I(199)==1); 
	}
	
	/**
	 * @return codice della regione di residenza per il calcolo dell'addizionale
	 */
	public String getCodiceRegioneAddizionale(Soggetto soggetto) {
		String provRes = getProvinciaResidenza(soggetto);
		// Regional codes may come back zero-padded; one leading "0" is stripped, so "05" becomes
		// "5" while "15" stays "15".
		String cod_reg = ComuniProvincia.getRegDaProv(provRes);
		if (cod_reg.startsWith("0")) cod_reg = cod_reg.substring(1);	
		return (cod_reg);
	}
	

	/**
	 * @param codCat
	 * @param comuniFusione
	 * @return true se il codice del comune e' un comune di fusione
	 */
	public boolean isComuneFusione(String codCat, FusioneComuni.ComuneFusione[] comuniFusione) {
		// Matching is exact and case-sensitive; a null codCat throws, and an empty array always
		// yields false.
		for (FusioneComuni.ComuneFusione c : comuniFusione) {
			if (codCat.equals(c.getCodice())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @param soggetto
	 * @return comune di residenza del soggetto per il calcolo dell'addizionale comunale
	 */	
	public String getCodiceComuneAddizionale(Soggetto soggetto) {
		String retValue = this.getCodiceComuneResidenza(soggetto);
		return (retValue);
	}
	
	/**
	 * @param soggetto
	 * @return comune di residenza del soggetto per il calcolo dell'addizionale comunale
	 */
	public String getCodiceComuneAliquota(Soggetto soggetto) {
		String retValue = this.getCodiceComuneResidenza(soggetto);
		// For a merged municipality the code stored in the FUSIONE field replaces the residence
		// code, trimmed because the field may be space padded.
		if (isComuneFusione(retValue, FusioneComuni.ComuneFusioneSaldo.values())) {
			retValue = S(IndexDomicilio.FUSIONE.getValue(soggetto)).trim();
		}		
		return (retValue);
	}	
	
	/**
	 * @return codice catastale del comune di residenza per il calcolo dell'aliquota
	 *         addizionale a cui va' versato l'acconto
	 */
	public String getCodiceComuneAliquotaAcconto(Soggetto soggetto) {
		String retValue = getCodiceComuneResidenzaAcconto(soggetto);
		// An empty acconto residence falls back to the saldo aliquota code, which already applies
		// the merger substitution.
		if (retValue.equals("")) {
			retValue = getCodiceComuneAliquota(soggetto);
		} else if (isComuneFusione(retValue, FusioneComuni.ComuneFusioneSaldo.values())) { 
			retValue = S(IndexDomicilioAcconto.FUSIONE.getValue(soggetto)).trim();
		}	
		return (retValue);
	}

	/**
	 * @return codice catastale del comune di residenza per il calcolo
	 *         dell'addizionale a cui va' versato il saldo nel caso vi sia stato un
	 *         cambiamento di residenza tra il periodo d'acconto e quello del saldo
	 */
	public String getCodiceComuneAddizionaleAcconto(Soggetto soggetto) {
		String codRes = getCodiceComuneResidenzaAcconto(soggetto);
		// Unlike the aliquota variant, no merger substitution is applied here, only the empty
		// fallback to the saldo residence.
		if (codRes.equals(""))
			codRes = getCodiceComuneResidenza(soggetto);
		return (codRes);
	}
	
	/**
	 * @return posizione progressiva della sede di lavoro rapportata al n° delle
	 *         sedi nel quale si dichiarano le retribuzioni (modello CU)oppure 9 se
	 *         pnsionato o co.co.co
	 */
	public String getProgressivoSede() {
		return (S( 155));
	}

	/**
	 * Restituisce il codice del campo da inserire nel modello 730.
	 * 
	 * @param index indice del campo
	 * @return codice del campo nella dichairazione "730/[anno dichiarazione]"
	 */
	public String getCodiceCampo(final int index) {
		String retValue = null;
		// Indices 0-99 map to prefix XXB, 100-199 to XXX, and 200 and above to XXY, each with the
		// index reduced to two digits: 147 gives "XXX47", 203 gives "XXY03".
		if (index < 100) {
			retValue = PREFIX_B + Util.formNum(2, index);
		} else if (index >= 100 && index < 200) {
			retValue = PREFIX_X + Util.formNum(2, index - 100);
		} else {
			retValue = PREFIX_Y + Util.formNum(2, index - 200);
		}
		return retValue;
	}
	
	/**
	 * Calcola l'eta' di un soggetto (120 se data di nascita non presente).
	 * @param soggetto (DIC o CON)
	 * @param annoRiferimento l'anno di riferimento per il calcolo
	 * @return l'eta' del soggetto
	 */
	public int calcolaEtaSoggetto(Soggetto soggetto, final int annoRiferimento) {
		String data_nascita = getDataNascita(soggetto);
		int eta = 120;
		// The birth date is expected as eight characters with the year in positions 4-7; any other
		// length leaves the default age of 120. For "15031960" and reference year 2020 the age is
		// 60.
		if (data_nascita.length() == 8){
			eta = annoRiferimento - Util.valoreInt(data_nascita.substring(4, 8));
		}
		return (eta);
	}
	
	/**
	 * @param soggetto
	 * @return anno di nascita del soggetto
	 */
	public int getAnnoNascita(Soggetto soggetto) {
		// No length check here, so a birth date shorter than eight characters throws
		// StringIndexOutOfBoundsException.
		return (Util.valoreInt(getDataNascita(soggetto).substring(4, 8)));
	}
	
	
}
